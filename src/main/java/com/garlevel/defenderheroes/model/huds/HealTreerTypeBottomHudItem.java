/*
 * Bottom-HUD button for the heal tree. It owns a cooldown of LevelConstant.HEAL_TREE_COOLDOWN and
 * paints its icon with a red tint that shrinks as the cooldown runs. A press followed by a release
 * on the item, once the cooldown has finished, resets the counter and rearms the unlock effect.
 * checkPowerOpen reports readiness only when the caller has the power and the cooldown is done.
 */
package com.garlevel.defenderheroes.model.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.PaintUtil;

public class HealTreerTypeBottomHudItem extends BottomHudItem{

	private HelpListener helpListenr;
	private CurrentHeroPressedListener currentHeroPressedListener;
	
	private int healTreeIndex ;
	private int typeOfHeroUsesPower;
   
	
	
	public HealTreerTypeBottomHudItem(HelpListener helpListener, CurrentHeroPressedListener currentHeroPressedListener) {
		this.helpListenr = helpListener;
		this.currentHeroPressedListener = currentHeroPressedListener;
	}
	
    @Override
    public void setBallImgX(int bottomHudItemY) {

    }

    @Override
    public void setBallImgY(int bottomHudItemY) {

    }
    @Override
    public void paintBottomHudItem(Canvas canvas, Paint paint) {
    	if (image!=null) {

    		// height of the icon part still covered by the cooldown tint
    		int result = 0;
    		if(cooldown.getFps()!=0){
    			// Example: icon height 100, counter 25, fps 100 gives result = 100 - 25 = 75, so
    			// the tinted clip covers the top 75 rows and shrinks as the counter rises. The fps
    			// check avoids division by zero and leaves result at 0.
    			result = ( image.getHeight() ) - (int)(image.getHeight() * cooldown.getCounter() / (cooldown.getFps()));
    		}
    		
    		if (!cooldown.isCoolDownCompleted()) {
    			// The whole icon is drawn dimmed first. The red-tinted copy is then drawn only
    			// inside the clip, and save/restore keeps that clip from affecting later drawing.
    			paint.setAlpha(150);
    			GraphicsUtil.drawBitmap(canvas, image.getImage(), bottomHudItemX , bottomHudItemY , 0, paint);
				
    			canvas.save();
    			canvas.clipRect(bottomHudItemX, bottomHudItemY, bottomHudItemX + image.getWidth(), bottomHudItemY + result);
    			GraphicsUtil.drawBitmap(canvas, image.getImage(), bottomHudItemX, bottomHudItemY, 0, PaintUtil.getInstance().getPaintRedCooldownTint());
				canvas.restore();
    		} else {
				GraphicsUtil.drawBitmap(canvas, image.getImage(), bottomHudItemX, bottomHudItemY, 0);
    		}
    		if (isSelected) {
    		}
    	}
    	paintUnlockEffect(canvas, paint);
	}

    @Override
    public void setIndexAsPerType(int bottomHuditemIndex, int typeOfHeroUsesPower, int typeIndex) {
	this.typeOfHeroUsesPower = typeOfHeroUsesPower;
	healTreeIndex = bottomHuditemIndex;
	// The cooldown is created here during BottomHudItem.init, so it exists before any update or
	// paint call.
	cooldown = new CoolDownHandler(LevelConstant.HEAL_TREE_COOLDOWN);
     }

    @Override
    public boolean checkPowerOpen(boolean isHavePower) {
	if (!isHavePower) {
	    return false;
	}
	if (!cooldown.isCoolDownCompleted()) {
	    return false;
	}
	return true;
    }

    @Override
    public boolean checkOneAlliceOpen(boolean isAlliceOpened) {
	return false;
    }

    public void unSetUpHelp() {
	
    }

    @Override
    public void healCooldownHpsMadeLessForHelp(int helpDelayFPS) {
	// Replaces the cooldown length with helpDelayFPS; the counter itself is left as it is.
	cooldown.setFPS(helpDelayFPS);
    }

    @Override
    public void updateCoolDownAfterHelpShown() {
	// Order matters: the cooldown advances first, so setEffect can see a completion on the same
	// frame, and the effect animation steps after that.
	updateCooldown();
	setEffect();
	updateUnlockEffect();
    }

    @Override
    public void allAlliesCoolDownMadeLess(int helpDelayFPS) {
	
    }

    @Override
    public void allAlliesCoolDownMadeOriginal(int helpDelayFPS) {
	
    }

    public boolean checkCoinsNotSubtractAtAlliceHelpShowing() {
	return false;
    }

    @Override
    public boolean handlePointerPressedBHud(int x, int y) {
	if (isInItemRect(x, y)) {
	    isItemSelected = (true);

	    return true;
	}
	return false;
    }

    @Override
    public boolean handlePointerReleasedBHud(int x, int y, int moveX, int moveY, boolean rightButtonMoved) {
	// A release counts only after a press inside the item. If the cooldown is still running, the
	// selection is dropped without a reset, but the event is still reported as handled.
	if (isItemSelected) {
	    if (isCoolDownCompleted()) {
		unSetUpHelp();
		// Restarting the counter at 0 begins a new cooldown, and setEffectShowFalse lets the
		// unlock effect play again when that cooldown ends.
		initCoolDown();
		setEffectShowFalse();
	    }

	    isItemSelected = false;

	    return true;
	}
	return false;
    }

	@Override
	public void handlePointerDraggedBHud(int x, int y) {
		
	}
}
