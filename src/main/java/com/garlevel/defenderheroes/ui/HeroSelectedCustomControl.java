/*
 * Draws one hero slot of a selection screen and tracks that slot's state. Each paint draws an oval
 * pedestal and then picks one of three views. A slot that is not opened shows a lock image, plus a
 * box with the gem cost when the slot can be unlocked with gems. An opened, used slot shows the
 * hero's GTantra animation, a cross icon and a spawn effect. An opened, unused slot shows only a
 * removal effect. init() must run before setCurrFramOrImgHeight() and paint(), initForGt()
 * supplies the animation and effects, and updateIt() is called repeatedly to start the sounds.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.SoundController;

public class HeroSelectedCustomControl extends CustomControl{
	
	private ImageLoadInfo imgIcon, crossIcon;
	
	private int crossX, crossY, crossWidth, crossHeight;
	/**
	 * Only when this is true does an opened, unused slot paint its removal effect.
	 */
	private boolean isRemoved = false;
	private boolean isSlotOpened= false;
	private boolean isSlotUseded=false;
	/**
	 * With -1, playSound matches no case, so no hero sound plays until a type is set.
	 */
	private int  heroType = -1;
	
	/** GTantra animation */
	private GTantra gt;
	private Effect  produceCharEffect, removeCharEffect;
	private GAnim gAnim;
	private int frameId;
	private boolean isStartsound;
	private boolean isCharactersound;
	private int scalePercent;
	private boolean isOfLockAndUseGems;
	/**
	 * Cross icon scale: a 20px icon becomes 130*20/100 = 26px wide.
	 */
	private int crossScalePercent=130;
	
	/** The c width. */
	private int cWidth;
	
	/** The c height. */
	private int cHeight;
	
	private int gemsBoxWidth, gemsBoxHeight;
	private int gemsBoxStringWidth, gemsBoxStringHeight;
	private int roundHeidht = Constant.ROUND_HEIGHT_FOR_HERO_SELECT_SCREEN;
	private int roundWidth = Constant.ROUND_WIDTH_FOR_HERO_SELECT_SCREEN;
	private int gemsX, gemsY;
	private int widthGems, heightGems;
	private int gemsScalePercent = 65;

	
	/** GetClassCode:return HeroSelectedCustomControl ClassCode */
	@Override
	public int getClassCode() {
		return -1;
	}

	public HeroSelectedCustomControl() {
		
	}
	/**
	 * initForGt function: set GT frame
	 */
	public void initForGt(GTantra frameInfo, int frameId, int scalePercent, int state, boolean isRemove) {
		gt = frameInfo;
		this.frameId = frameId;
		gAnim=new GAnim(gt, frameId);
		this.scalePercent = scalePercent;
		// With isRemove false the spawn effect is null, so paintEffect and updateIt do nothing and
		// effctSpawnCondi returns true, which lets the hero paint at once.
		if(isRemove) {
			try {
				produceCharEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
				produceCharEffect.reset();
				// Clearing both flags lets updateIt play the spawn sound and then the hero sound
				// again for the new hero.
				isStartsound = false;
				isCharactersound = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			produceCharEffect = null;
		}
		// The removal effect is rebuilt on every call; if creation throws, the previous
		// removeCharEffect, or null, is kept.
		try {
			removeCharEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_REMOVE_SELECT_SCREEN_EFFECT_ID);
			removeCharEffect.reset();
		} catch (Exception e) {
			
		}
	}
	/**
	 * Dropping gt makes paintByGt skip drawing, and makes getPreferred* return 10 for an opened,
	 * used slot.
	 */
	public void setAllclear() {
		gt = null;
		gAnim = null;
	}
	/**
	 * init function:set small image crose and lock
	 */
	public void init() {
		
		imgIcon = Constant.LOCK_GEMS_IMG;
		crossIcon=Constant.NO_ICON_IMG;
		// These scaled sizes set the size of the cross hit box in isPressedOnCross.
		crossWidth = crossScalePercent *crossIcon.getWidth() /100;
		crossHeight = crossScalePercent *crossIcon.getHeight() /100;
		widthGems = Constant.GEMS_FOR_BUTTON_IMG.getWidth() * gemsScalePercent /100;
		heightGems  = Constant.GEMS_FOR_BUTTON_IMG.getHeight() * gemsScalePercent /100 ;
		Constant.MENU_GFONT_FIRST.setColor(39);
		gemsBoxStringWidth =  Constant.MENU_GFONT_FIRST.getStringWidth(LevelConstant.GEMS_FOR_LAST_SLOT+"");
		// Box width is the cost text plus the gem icon plus padding, plus the width of one extra
		// "9" digit as slack.
		gemsBoxWidth =gemsBoxStringWidth + widthGems +Constant.SLOT_STRING_PADDING;
		gemsBoxWidth += Constant.MENU_GFONT_FIRST.getStringWidth("9");
		Constant.MENU_GFONT_FIRST.setColor(39);
		gemsBoxStringHeight =  Constant.MENU_GFONT_FIRST.getStringHeight(LevelConstant.GEMS_FOR_LAST_SLOT+"");
		// The box is twice the text height, so centring the text leaves half a line above and
		// below it.
		gemsBoxHeight= gemsBoxStringHeight << 1  ;
	}

	public void setIsOfLockAndUseGems(boolean isOfLockAndUseGems) {
		this.isOfLockAndUseGems = isOfLockAndUseGems;
	}

	public boolean getIsOfLockAndUseGems() {
		return isOfLockAndUseGems;
	}

	/**
	 * setCurrFramOrImgHeight function: set char hight and width sot that user control can be set
	 */
	public void setCurrFramOrImgHeight(int cHeight, int cWidth) {
		this.cHeight = cHeight;
		this.cWidth = cWidth;
		// init() must have run first, because crossIcon is read here. Example: cWidth 100 and a
		// 20px icon scaled to 26 gives crossX = 100 - 13 - padding, and cHeight 120 gives crossY =
		// 120 - (26>>2 = 6) - padding.
		crossX = cWidth-(((crossScalePercent )*crossIcon.getWidth()/100) >>1)-Constant.HERO_SELECTION_CROSS_WIDTH_PADDING;
		crossY =this.cHeight-(((crossScalePercent )*crossIcon.getHeight()/100) >>2)-Constant.HERO_SELECTION_CROSS_HEIGHT_PADDING;
	}
	/**
	 * playSound function: play the select sound of the given hero type
	 */
	public void playSound(int heroType) {
		// Types 0 to 6 each map to one select sound; any other value plays nothing.
		switch (heroType) {
		case 0:
			SoundController.playSwordmanSelectSound();
			break;
		case 1:
			SoundController.playArcherSelectSound();
			break;
		case 2:
			SoundController.playTankSelectSound();
			break;
		case 3:
			SoundController.playFiremanSelectSound();
			break;
		case 4:
			SoundController.playStunnerSelectSound();
			break;
		case 5:
			SoundController.playMinerSelectSound();
			break;
		case 6:
			SoundController.playCannanSelectSound();
			break;
		}
	}
	/**
	 * paint function: paint the selected char in the bottom
	 */
	public void paint(Canvas canvas, Paint paint) {
		paint.setAlpha(255);
		paint.setColor(0xFF625A47);
		// The darker oval is drawn first and shifted down by the padding, so the lighter oval
		// centred on cHeight covers it and leaves a dark band below.
		GraphicsUtil.fillArc(canvas, (cWidth >>1)-(roundWidth >>1), (cHeight-(roundHeidht >>1) +Constant.HERO_SELECT_ROUND_PADDING), roundWidth, roundHeidht, 0, 360, paint);
		paint.setColor(0xFF9B9281);
		GraphicsUtil.fillArc(canvas, (cWidth >>1)-(roundWidth >>1), (cHeight-(roundHeidht >>1)), roundWidth, roundHeidht, 0, 360, paint);
		paint.setAlpha(255);
		if(isSlotOpened){
			if(isSlotUseded) {
				
				paintByGt(canvas, paint);
				
				// The cross is drawn after the hero so it stays on top, and the spawn effect is
				// drawn last over both.
				GraphicsUtil.drawBitmap(canvas, crossIcon.getImage(), crossX, crossY, 0,true, crossScalePercent, PaintUtil.getInstance().getPaintRedTint());
				paintEffect(canvas, paint);
			}else {
				paintRemoveEffect(canvas, paint);
			}
		}else {
			paintByImage(canvas, paint);
		}
	}
	public void paintEffect(Canvas g, Paint paint) {
		// The effect is drawn only while its time frame is below the maximum; after that it
		// disappears.
		if (produceCharEffect != null && produceCharEffect.getTimeFrameId() < produceCharEffect.getMaximamTimeFrame()) {
			produceCharEffect.paint(g, cWidth >> 1 , cHeight, false, 0, 40,0,0, paint, true);
		}
	}
	/**
	 * This returns false when there is no spawn effect, so callers cannot treat a missing effect
	 * as finished.
	 */
	public boolean isEffectOver() {
		if (produceCharEffect != null) {
			return !(produceCharEffect.getTimeFrameId() < produceCharEffect.getMaximamTimeFrame()); 
		}
		return false;
	}
	public void paintRemoveEffect(Canvas g, Paint paint) {
		if (removeCharEffect !=null && isRemoved && removeCharEffect.getTimeFrameId() < removeCharEffect.getMaximamTimeFrame()) {
			removeCharEffect.paint(g, cWidth >> 1 , cHeight, false, 0, 40,0,0, paint, true);
		}
	}
	/**
	 * updateIt function: play the spawn sound, then the hero's select sound once the spawn effect is far enough
	 */
	public void updateIt() {
		// The first call plays the spawn sound. A later call plays the hero sound once the spawn
		// effect reaches frame 4. Each sound plays once per initForGt.
		if (produceCharEffect != null) {
			if(!isStartsound)
			{
				SoundController.playHeroSelectAtSound();
				isStartsound = true;
			}
			if(isStartsound && ! isCharactersound && effctSpawnCondi()){
				playSound(heroType);
				isCharactersound = true;
			}
		}
	}
	
	public boolean effctSpawnCondi(){
		
		if (produceCharEffect != null) {
			
			// The hero stays hidden, and its sound waits, until the spawn effect reaches time
			// frame 4.
			return produceCharEffect.getTimeFrameId() >= 4;
		}
		return true;
	}
	/**
	 * paintByGt function: used to paint the animation of char
	 */
	public void paintByGt(Canvas g,Paint paint) {
		if (gt != null && effctSpawnCondi()) {
			DrawingFactory.drawCharacterAnimAtUpgrade(gt, gAnim, frameId, scalePercent, g, cWidth >> 1, cHeight,cWidth, cHeight, paint);
		}
	}
	/**
	 * paintByImage function
	 */
	public void paintByImage(Canvas g, Paint paint) {
		// A gem-unlockable lock is raised by 7/8 of its height and shifted by SLOT_OPEN_PADDING,
		// leaving room for the cost box below it.
		if(isOfLockAndUseGems==true) {
			GraphicsUtil.drawBitmap(g, imgIcon.getImage(), (cWidth >> 1) - (imgIcon.getWidth() >> 1) + Constant.SLOT_OPEN_PADDING,
					cHeight - ((imgIcon.getHeight() * 7) / 8),0);
			Constant.MENU_GFONT_FIRST.setColor(39);
			paint.setColor(0x99000000);
			// The box top is at cHeight minus an eighth of the lock height, and the box is centred
			// horizontally.
			GraphicsUtil.fillRectWithAlpha((cWidth >> 1) - (gemsBoxWidth >> 1), cHeight - (imgIcon.getHeight() >> 3), gemsBoxWidth,
					gemsBoxHeight, g, paint,200);
			Constant.MENU_GFONT_FIRST.setColor(39);
			// Text x is the box left plus half the spare width. For example, cWidth 100, box 60
			// and text 20 give 50 - 30 + 20 = 40.
			Constant.MENU_GFONT_FIRST.drawString(g, LevelConstant.GEMS_FOR_LAST_SLOT +"" , (cWidth>>1) -( gemsBoxWidth >>1 )
			+ ( (gemsBoxWidth - gemsBoxStringWidth)>>1)
					, cHeight - (imgIcon.getHeight() >> 3) + ( (gemsBoxHeight - gemsBoxStringHeight)>>1), 0, paint);
			GraphicsUtil.drawBitmap(g, Constant.GEMS_FOR_BUTTON_IMG.getImage(),
					(cWidth>>1) -( gemsBoxWidth >>1 ) + ( (gemsBoxWidth - gemsBoxStringWidth)>>1) 
					+Constant.MENU_GFONT_FIRST .getStringWidth(LevelConstant.GEMS_FOR_LAST_SLOT +"" ) + Constant.SLOT_STRING_PADDING,
					cHeight - (imgIcon.getHeight() >> 3) + ( (gemsBoxHeight - heightGems)>>1)-Constant.HERO_SLOT_GEMS_PADDING , 0, true, gemsScalePercent, paint);
		} else {
			// A plain lock is raised by 3/4 of its height, with no cost box.
			GraphicsUtil.drawBitmap(g, imgIcon.getImage(), (cWidth >> 1) - (imgIcon.getWidth() >> 1),
					cHeight - ((imgIcon.getHeight() * 3) / 4), 0);
		}
	}
	public boolean isPressedOnCross(int px,int py) {
		
		// The hit box is in screen coordinates, using the control's actual position plus crossX
		// and crossY. It extends left and up by the padding, and it also grows by the same amount,
		// so its right and bottom edges stay at the scaled cross size.
		if(com.garlevel.util.Util.isInRect(Util.getActualX(this)+crossX-Constant.HERO_SELECTED_CROSS_PADDING,
				Util.getActualY(this)+crossY-Constant.HERO_SELECTED_CROSS_PADDING, crossWidth+Constant.HERO_SELECTED_CROSS_PADDING,
				crossHeight+Constant.HERO_SELECTED_CROSS_PADDING, px, py)) {
			return true;
		}
		return false;
	}
	
	/** getPreferredHeight:for getting preferred height. */
	public int getPreferredHeight() {
		if(isSlotOpened){
			if(isSlotUseded) {
				if(gt == null) {
					return 10;
				}
				// cHeight is filled only while it is 0, so a value from setCurrFramOrImgHeight or
				// an earlier call is kept.
				if (cHeight == 0) {
					cHeight = gt.getFrameHeight(frameId, true, scalePercent);
				}
			}else {
				if (imgIcon == null) {
					return 10;
				}
				if (cHeight == 0) {
					cHeight = imgIcon.getHeight();
				}
			}
		}else
		{
			if (imgIcon == null) {
				return 10;
			}
			if (cHeight == 0) {
				cHeight = imgIcon.getHeight();
			}
		}
		gemsY = cHeight + ( roundWidth >> 1);
		// The pedestal oval is centred on cHeight, so half its height is added below the content.
		return cHeight + ( roundHeidht >> 1);
	}

	/** getPreferredWidth:for getting Preferred Width. */
	public int getPreferredWidth() {
		if(isSlotOpened){
			if(isSlotUseded) {
				if(gt == null) {
					return 10;
				}
				// The same lazy fill as the height: the frame width is taken only when cWidth is
				// still 0.
				if (cWidth == 0) {
					cWidth = gt.getFrameWidth(frameId, true, scalePercent);
				}
			}else {
				if (imgIcon == null) {
					return 10;
				}
				if (cWidth == 0) {
					cWidth = imgIcon.getWidth();
				}
			}
		}else
		{
			if (imgIcon == null) {
				return 10;
			}
			if (cWidth == 0) {
				cWidth = imgIcon.getWidth();
			}
		}
		gemsX = cWidth >> 1;
		return cWidth;
	}

	public boolean isSlotOpened() {
		return isSlotOpened;
	}

	public void setSlotOpened(boolean isSlotOpened) {
		this.isSlotOpened = isSlotOpened;
	}
	public int getHeroType() {
		return heroType;
	}
	public void setHeroType(int heroType) {
		this.heroType = heroType;
	}
	public boolean isSlotUseded() {
		return isSlotUseded;
	}
	public void setSlotUseded(boolean isSlotUseded) {
		this.isSlotUseded = isSlotUseded;
	}
	public boolean isRemoved() {
		return isRemoved;
	}
	public void setRemoved(boolean isRemoved) {
		this.isRemoved = isRemoved;
	}
}
