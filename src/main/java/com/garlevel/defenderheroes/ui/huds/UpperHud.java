/*
 * Draws and drives the in-game top bar: a gem count panel on the left that can blink and play a
 * coin effect, a percentage bar on the right, a shop icon and a claim button. init must run after
 * construction and before any update or paint, since it creates the coin effect and computes every
 * position. updateUpperHud then recomputes the percentage and text positions, and paintUpperHud
 * layers the pieces in a fixed order. Touches go to the claim button first and only fall through
 * to the gem panel area, where a press and a later release switch to the shop. Other components
 * restart the effect and the blink through the UpperHudListener methods.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.ClaimButton;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

public class UpperHud implements UpperHudListener{

	private boolean isHelthRegainHelpShown = false;


	/**
	 * Stays false until the first resetEffect call, so the coin effect is never painted before
	 * something has triggered it.
	 */
	private boolean silverCoinsEffectShown = false;

	private Effect silverCoinsEffect;

	/**
	 * Top-left corner of the gem count text; the coin effect is centred on the text starting from
	 * this point.
	 */
	private int silverCoinsEffectX, silverCoinsEffectY;


	private int coinBlinkFps =Constant.COIN_BLINK_FPS;
	/**
	 * Starting one past coinBlinkFps means no blink runs until resetBlinkCounter sets this to
	 * zero; paintCoinBar then counts it back up past the limit.
	 */
	private int coinBlinkCounter = coinBlinkFps +1;
	/**
	 * Current blink phase, flipped on every fourth counter step while a blink runs.
	 */
	public boolean isShown = false;


	/**
	 * Whole-number percent, truncated, and set only when the level total is non-zero.
	 */
	private int percentGameCompleted;

	/**
	 * coinBoxConverMarkX is the right edge of the gem panel; the shop icon and the claim button
	 * sit at this value minus SHOP_MARK_PADDING.
	 */
	private int coinBoxConverMarkX, imgX, imgY , imgWaveX, imgWaveY;

	/**
	 * upperHudEndY is the panel image height without the top padding; upperHudTotalHeight adds
	 * INGAME_ARROW_Y_PADDING to it.
	 */
	private int upperHudTotalHeight, upperHudEndY;

	private int currentColor;
	private int waveStringX, waveStringY;
	// for claim button
	private int  buttonBasicX;
	private ClaimButton claimButton;
	/**
	 * Set when a press lands on the gem panel area, so that the next release switches to the shop.
	 */
	private boolean isSelected ;

	


	public UpperHud()
	{
		claimButton= new ClaimButton(); 
	}

	public void init()
	{
		isSelected = false;
		imgY = Constant.UPPER_HUD_PADDING;
		imgX = Constant.UPPER_HUD_PADDING;
		Constant.MENU_GFONT_FIRST.setColor(6);
		try {
			silverCoinsEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.COINS_CHANGE_EFFECT_ID);
			silverCoinsEffect.reset();

		} catch (Exception e) {
			e.printStackTrace();
		}

		int original = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		// Centres the count in the part of the panel to the right of COIN_BOX_PADDING. With a
		// panel 120 wide, padding 30 and text 20 wide, the offset is 30 + (120 - 30 - 20) / 2 = 65
		// past UPPER_HUD_PADDING.
		silverCoinsEffectX =  Constant.UPPER_HUD_PADDING + Constant.COIN_BOX_PADDING +((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST.getStringWidth(""+original))>>1);
		silverCoinsEffectY =  Constant.UPPER_HUD_PADDING +((Constant.GEMS_BAR_GOLD_IMG.getHeight()- Constant.MENU_GFONT_FIRST.getStringHeight(""+original))>>1);

		upperHudTotalHeight = Constant.GEMS_BAR_GOLD_IMG.getHeight() + Constant.INGAME_ARROW_Y_PADDING;
		upperHudEndY = Constant.GEMS_BAR_GOLD_IMG.getHeight();
		
		coinBoxConverMarkX = imgX  +Constant.GEMS_BAR_GOLD_IMG.getWidth();
		// Mirrors the gem panel against the right screen edge, using the same panel width and
		// padding.
		imgWaveX = Constant.SCREEN_WIDTH -Constant.GEMS_BAR_GOLD_IMG.getWidth() -Constant.UPPER_HUD_PADDING;
		imgWaveY = Constant.UPPER_HUD_PADDING;


		waveStringY = imgWaveY + ((Constant.GEMS_BAR_GOLD_IMG.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight("100%"))>>1);
		// Uses whatever percentGameCompleted holds now, which is zero before the first update;
		// updateUpperHud recomputes this x as the digit count changes.
		waveStringX = imgWaveX + Constant.COIN_BOX_PADDING +((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST.getStringWidth(""+percentGameCompleted+"%"))>>1);

		// for claim button
		buttonBasicX = coinBoxConverMarkX-Constant.SHOP_MARK_PADDING;
		// The claim button is anchored at the shop icon's x and the panel's top; initY is called
		// after init here, and again through initClaimY.
		claimButton.init(buttonBasicX, imgY,Constant.COIN_BOX_PADDING,buttonBasicX +Constant.COINS_CONVERT_ICON_IMG.getWidth()-Constant.COIN_BOX_CLAIM_PADDING,Constant.COIN_BOX_PADDING_TIMER );
		claimButton.initY();
	}

	@Override
	public void resetEffect()
	{
		// Restarts only when the effect has run out or has never been shown, so a trigger that
		// arrives during a running effect lets that effect finish.
		if(silverCoinsEffect.getTimeFrameId() >= silverCoinsEffect.getMaximamTimeFrame()||silverCoinsEffectShown == false)
		{

			silverCoinsEffect.reset();
			silverCoinsEffectShown = true;
		}
	}

	public void updateUpperHud(int levelTotalCoins,int coinsObtainedTillNow)
	{
		int original = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		if(levelTotalCoins!=0)
			percentGameCompleted =( ((coinsObtainedTillNow<<14)*100)/(levelTotalCoins<<14));
		Constant.MENU_GFONT_FIRST.setColor(6);
		// Both text x positions are recomputed on every update because the text width changes with
		// the number of digits; the y positions are kept from init.
		silverCoinsEffectX =  Constant.UPPER_HUD_PADDING + Constant.COIN_BOX_PADDING +(((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING  - Constant.MENU_GFONT_FIRST.getStringWidth(""+original)))>>1);
		waveStringX = imgWaveX + Constant.COIN_BOX_PADDING +((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST.getStringWidth(""+percentGameCompleted+"%"))>>1);
		updateClaim();
	}

	@Override
	public void resetBlinkCounter()
	{

		// A blink that is already running is not restarted. Setting isShown to false makes the
		// first blink frame hide the panel.
		if(coinBlinkCounter > coinBlinkFps )
		{
			coinBlinkCounter  = 0 ;
			isShown = false;
		}
	}
	/**
	 * The paint order sets the layering: gem panel, claim timer, shop icon, paintClaimGreen,
	 * percentage bar, and finally the coin effect on top. discrBool decides whether the shop icon
	 * is drawn and is also passed to both claim button paints.
	 */
	public void paintUpperHud(Canvas c,  Paint p,boolean isWaveActive,boolean discrBool)
	{

		int original = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		// coin pannel
		paintCoinBar(c,p, original);
		
		claimButton.paintTimer(c, p, discrBool);

		// convert coin bar
		coinsConvertMark( c,   p,discrBool);  
		
		claimButton.paintClaimGreen(c,p, discrBool);

		// wave completion bar
		paintWaveCompletionBar(c,p,isWaveActive);



		// effect shown 
		effectShownAtCoinsCollectedOrUsed(c, p, original);


	}

	public void initClaimY()
	{
		claimButton.initY();

	} 
	public void updateClaim()
	{
		claimButton.update();

	}
	private void paintWaveCompletionBar(Canvas c,  Paint p , boolean isWaveActive)
	{
		if(isWaveActive == true)
		{

			Constant.MENU_GFONT_FIRST.setColor(6);
			GraphicsUtil.drawBitmap(c, Constant.GEMS_BAR_GOLD_IMG.getImage(), imgWaveX, imgWaveY, 0);
			GraphicsUtil.drawBitmap(c, Constant.PERCENT_BAR_IMG.getImage(), imgWaveX, imgWaveY, 0);
			Constant.MENU_GFONT_FIRST.drawString(c,""+percentGameCompleted+"%", waveStringX, waveStringY, 5,p);

		}



	}
	private void paintCoinBar(Canvas c,  Paint p, int coinsObtainedTillNow)
	{

		// While the counter is within coinBlinkFps, the panel is drawn only in its shown phase.
		// From zero, frame 0 is hidden and flips isShown on, frames 1 to 4 draw, frame 4 flips it
		// off, frames 5 to 8 are hidden, and so on. The counter advances only here, so a blink
		// lasts coinBlinkFps + 1 painted frames. The parameter receives the gem count from
		// paintUpperHud.
		if( coinBlinkCounter <= coinBlinkFps)
		{
			if(isShown == true)
			{
				// panel
				Constant.MENU_GFONT_FIRST.setColor(6);
				GraphicsUtil.drawBitmap(c, Constant.GEMS_BAR_GOLD_IMG.getImage(), imgX, imgY, 0);
				GraphicsUtil.drawBitmap(c, Constant.GEMS_ON_HUDD_IMG.getImage(), imgX, imgY, 0);
				// coins collected text
				Constant.MENU_GFONT_FIRST.drawString(c, ""+coinsObtainedTillNow, silverCoinsEffectX, silverCoinsEffectY, 0,p);

			}
			if(coinBlinkCounter%4 ==0)
			{
				isShown = !isShown;
			}	
			coinBlinkCounter++;
		}
		else
		{
			// panel
			Constant.MENU_GFONT_FIRST.setColor(6);
			GraphicsUtil.drawBitmap(c, Constant.GEMS_BAR_GOLD_IMG.getImage(), imgX, imgY, 0);
			GraphicsUtil.drawBitmap(c, Constant.GEMS_ON_HUDD_IMG.getImage(), imgX, imgY, 0);
			// coins collected text
			Constant.MENU_GFONT_FIRST.drawString(c, ""+coinsObtainedTillNow, silverCoinsEffectX, silverCoinsEffectY, 0,p);

		}

	}
	private void effectShownAtCoinsCollectedOrUsed( Canvas c,  Paint p, int coinsObtainedTillNow)
	{
		Constant.MENU_GFONT_FIRST.setColor(6);

		// Painted only between a resetEffect call and the effect's last time frame, and centred on
		// the count text by adding half its width and half its height.
		if( silverCoinsEffect.getTimeFrameId() < silverCoinsEffect.getMaximamTimeFrame() && silverCoinsEffectShown== true)
		{
			silverCoinsEffect.paint(c,  silverCoinsEffectX+(Constant.MENU_GFONT_FIRST.getStringWidth(""+coinsObtainedTillNow)>>1),silverCoinsEffectY+(Constant.MENU_GFONT_FIRST.getStringHeight(""+coinsObtainedTillNow)>>1), false, true, p);

		}
	}

	public int getHelpArrowOfHelthY()
	{
		// Bottom edge of the gem panel image, without UPPER_HUD_PADDING.
		return Constant.GEMS_BAR_GOLD_IMG.getHeight();
	}
	public int getHelpArrowOfHelthX()
	{
		// Midpoint of the gap between the two panels, which works out to about half the screen
		// width. A screen 800 wide, a panel 120 wide and padding 10 give 130 + (800 - 240 - 20) /
		// 2 = 400.
		return Constant.GEMS_BAR_GOLD_IMG.getWidth()+Constant.UPPER_HUD_PADDING +((Constant.SCREEN_WIDTH - Constant.GEMS_BAR_GOLD_IMG.getWidth()- Constant.GEMS_BAR_GOLD_IMG.getWidth()-(Constant.UPPER_HUD_PADDING<<1))>>1);
	}
	public boolean isIsHelthRegainHelpShown() {
		return isHelthRegainHelpShown;
	}

	public int getPercentGameCompleted() {
		return percentGameCompleted;
	}
	public int getUpperHudTotalHeight() {
		return upperHudTotalHeight;
	}

	@Override
	public int getUpperHudEndY() {
		return upperHudEndY;
	}
	public void coinsConvertMark(Canvas c, Paint p, boolean discrBool)
	{
		if (discrBool) {

			GraphicsUtil.drawBitmap(c, Constant.COINS_CONVERT_ICON_IMG.getImage(), coinBoxConverMarkX-Constant.SHOP_MARK_PADDING, imgY, 0);

		}

	    
	}
	public boolean pointerPresUpperHud(int x ,int y)
	{
		// The claim button gets the touch first; the gem panel area is tested only when the claim
		// button declines it.
		if (claimButton.pointerPressClaim(x, y)) {
			return true;
		}
		return pointerPressCoinsConvertMark(x, y);
		
	}
	public boolean pointerReleasedUpperHud(int x, int y)
	{
		if (claimButton.pointerReleasedClaim(x, y)) {
			return true;
		}
		return 	pointerReleasedCoinsConvertMark(x, y);
	}
	public void pointerDraggedUpperHud(int x ,int y)
	{
		pointerDraggedCoinsConvertMark(x, y);
		claimButton.pointerDraggedClaim(x, y);
	}
	private boolean pointerPressCoinsConvertMark(int x ,int y)
	{
		// The hit area starts at the gem panel's corner and spans the panel width plus the shop
		// icon width, with the shop icon's height.
		if (Util.isInRect(imgX, imgY,Constant.GEMS_BAR_GOLD_IMG.getWidth() +Constant.COINS_CONVERT_ICON_IMG .getWidth() , Constant.COINS_CONVERT_ICON_IMG .getHeight(), x, y)) {
			isSelected = true;
			return true;
		}
		return false;
	}
	private boolean pointerReleasedCoinsConvertMark(int x, int y)
	{
		// Any release after a press on the area plays the button sound and asks ZombieCanvas for
		// the shop state, wherever the release lands. isSelected is cleared even if that call
		// throws.
		if (isSelected) {
			try {
				Constant.SOUND_STOP_AT_SHOP_BUTTON = true;
				SoundController.playButttonSelectionSound();
				ZombieCanvas.getInstance().initIsStateChangedToshop();
			} catch (Exception e) {
				e.printStackTrace();
			}
			isSelected = false;
			return true;
		}
		return false;
	}
	private void pointerDraggedCoinsConvertMark(int x, int y)
	{
		
		
	}
	
}
