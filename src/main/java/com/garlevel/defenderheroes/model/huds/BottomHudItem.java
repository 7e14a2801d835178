/*
 * Base for a bottom-HUD button that draws an icon, gates its action on a CoolDownHandler and plays
 * an ItemUnlockEffect when the cooldown finishes. init stores the start position and images, then
 * calls the subclass hook setIndexAsPerType before building the unlock effect; the heal-tree
 * subclass creates its cooldown in that hook. Each frame the owner can call updateCooldown,
 * setEffect and updateUnlockEffect and then paint through paintBottomHudItem. Touches go to the
 * abstract press, drag and release handlers, which hit-test with isInItemRect.
 */
package com.garlevel.defenderheroes.model.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.ui.ItemUnlockEffect;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Util;

public abstract class BottomHudItem {

    protected ImageLoadInfo bgIconImg;

    protected ImageLoadInfo image;

    protected ImageLoadInfo lockedImage;

    /**
     * Not created here: setIndexAsPerType or setCoolDown must supply it before any cooldown method
     * or setEffect is called.
     */
    protected CoolDownHandler cooldown;

    protected boolean isSelected;

    /**
     * Current top-left position used for painting and hit testing; the setters can move it, while
     * initBottomHudItemX and initBottomHudItemY keep the position passed to init.
     */
    protected int bottomHudItemX;

    protected int bottomHudItemY;
    
    private int initBottomHudItemX;

    protected int initBottomHudItemY;

    protected ItemUnlockEffect unlockEffect;

    /**
     * Extra pixels added to the background icon's width and height when hit-testing touches.
     */
    protected int touchPadding;

    private int index;

    /**
     * Pressed state held between a press and a release; it is separate from isSelected.
     */
    protected boolean isItemSelected;

    protected UpperHudListener upperHudListen;
    
    protected boolean isVisible;	
    
    public void init( int initBottomHudItemX,int initBottomHudItemY, int effectX, int effectY, ImageLoadInfo image,
	    ImageLoadInfo lockedImage,int index, int typeOfHeroUsesPower, int touchPadding, UpperHudListener upperHudListen,
	    ImageLoadInfo bgIconImg, int typeIndex, int unlockEffectParam) {
    	this.initBottomHudItemX = initBottomHudItemX;
    	this.bottomHudItemX = initBottomHudItemX;
    	this.initBottomHudItemY = initBottomHudItemY;
    	this.bottomHudItemY = initBottomHudItemY;
    	
	this.image = image;
	this.lockedImage = lockedImage;
	this.bgIconImg = bgIconImg;

	isItemSelected = false;
	this.index = index;
	// Runs before unlockEffect exists, so an override must not use the unlock effect.
	setIndexAsPerType(index, typeOfHeroUsesPower, typeIndex);

	unlockEffect = new ItemUnlockEffect();

	unlockEffect.init(effectX, effectY, unlockEffectParam);
	this.touchPadding = touchPadding;

	this.upperHudListen = upperHudListen;
    }


    public abstract void setBallImgX(int bottomHudItemY);

    public abstract void setBallImgY(int bottomHudItemY);

    public boolean isCoolDownCompleted() {
	return cooldown.isCoolDownCompleted();
    }

    public void updateCooldown() {
	cooldown.updateCoolDown();
    }

    public void initCoolDown() {
	cooldown.setCounter(0);
    }

    public abstract void paintBottomHudItem(Canvas canvas, Paint paint);

    public void paintUnlockEffect(Canvas canvas, Paint paint) {
	unlockEffect.paintItemUnlockEffect(paint, canvas);
    }

    /**
     * Starts the unlock effect only once per finished cooldown. effectShown stays true on later
     * frames, so the effect does not restart until setEffectShowFalse rearms it, for example after
     * the item is used and its counter is reset.
     */
    public void setEffect() {
	if (!unlockEffect.isEffectShown() && isCoolDownCompleted()) {
	    unlockEffect.setEffectShown(true);
	    unlockEffect.resetUnlockEffect();
	}
    }

    public void updateUnlockEffect() {
	unlockEffect.updateItemUnlockEffect();

    }

    /**
     * In the shown subclasses, the touch handlers return true when this item took the event.
     */
    public abstract boolean handlePointerReleasedBHud(int x, int y, int moveX, int moveY, boolean rightButtonMoved);
    public abstract boolean handlePointerPressedBHud(int x, int y);    
    public abstract boolean checkPowerOpen(boolean isHavePower);
    public abstract void setIndexAsPerType(int bottomHuditemIndex, int typeOfHeroUsesPower, int typeIndex);
    public abstract void updateCoolDownAfterHelpShown();
    /**
     * Cooldown hooks used around help display: the heal-tree item replaces its cooldown length in
     * the first one, and the hero-select button leaves all of them empty.
     */
    public abstract void healCooldownHpsMadeLessForHelp(int helpDelayFPS);
    public abstract void allAlliesCoolDownMadeLess(int helpDelayFPS);
    public abstract void allAlliesCoolDownMadeOriginal(int helpDelayFPS);
    public abstract boolean checkOneAlliceOpen(boolean isAlliceOpened);
    public abstract void handlePointerDraggedBHud(int x, int y);
    

    public void setEffectShowFalse() {
	unlockEffect.setEffectShown(false);
    }

    /**
     * Tests the touch against a rectangle at the current position whose size is the background
     * icon's size plus touchPadding. For example, a 64-pixel icon with padding 10 gives a 74-pixel
     * hit area in each direction. bgIconImg must be set.
     */
    public boolean isInItemRect(int x, int y) {

	if (Util.isInRect(bottomHudItemX, bottomHudItemY, bgIconImg.getWidth() + touchPadding, bgIconImg.getHeight()
		+ touchPadding, x, y)) {
	    return true;
	} else {
	    return false;
	}
    }

    public int getBottomHudItemX() {
	return bottomHudItemX;
    }

    public void setBottomHudItemX(int bottomHudItemX) {
	this.bottomHudItemX = bottomHudItemX;
    }

    public int getBottomHudItemY() {
	return bottomHudItemY;
    }

    public void setBottomHudItemY(int bottomHudItemY) {
	this.bottomHudItemY = bottomHudItemY;
    }

    public boolean isIsSelected() {
	return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
	this.isSelected = isSelected;
    }

    /**
     * Returns 0 instead of failing when no icon image is set; the height getter does the same.
     */
    public int getWidthOfIcon() {
	if (image != null) {
	    return image.getWidth();
	}
	return 0;
    }

    public int getHeightOfIcon() {
	if (image != null) {
	    return image.getHeight();
	}
	return 0;
    }

    public ImageLoadInfo getImage() {
	return image;
    }

    public void setImage(ImageLoadInfo image) {
	this.image = image;
    }

    public ImageLoadInfo getBgIconImg() {
	return bgIconImg;
    }

    public void setBgIconImg(ImageLoadInfo bgIconImg) {
	this.bgIconImg = bgIconImg;
    }

    public CoolDownHandler getCoolDown() {
	return cooldown;
    }

    public void setCoolDown(CoolDownHandler cooldown) {
	this.cooldown = cooldown;
    }

    public void setEffectY(int y) {
	unlockEffect.setEffectY(y);
    }

    public void setEffectX(int x) {
	unlockEffect.setEffectX(x);
    }

    public ItemUnlockEffect getUnlockEffect() {
	return unlockEffect;
    }

    public void setUnlockEffect(ItemUnlockEffect unlockEffect) {
	this.unlockEffect = unlockEffect;
    }

    public UpperHudListener getUpperHudListen() {
	return upperHudListen;
    }

    public void setUpperHudListen(UpperHudListener upperHudListen) {
	this.upperHudListen = upperHudListen;
    }

    public boolean isItemSelected() {
	return isItemSelected;
    }

    public void setItemSelected(boolean isItemSelected) {
	this.isItemSelected = isItemSelected;
    }

    public int getIndex() {
	return index;
    }

    public void setIndex(int index) {
	this.index = index;
    }


	public int getInitBottomHudItemY() {
		return initBottomHudItemY;
	}


	public void setInitBottomHudItemY(int initBottomHudItemY) {
		this.initBottomHudItemY = initBottomHudItemY;
	}


	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}


	public int getInitBottomHudItemX() {
		return initBottomHudItemX;
	}


	public void setInitBottomHudItemX(int initBottomHudItemX) {
		this.initBottomHudItemX = initBottomHudItemX;
	}

    
}
