/*
 * Bottom-HUD item with no painting, cooldown or touch behaviour of its own: each inherited hook is
 * empty or returns false. It holds the listeners given to setListeners and a hero unique id. It
 * answers currentSelectedHeroIndex by asking its CurrentHeroPressedListener.
 */
package com.garlevel.defenderheroes.model.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.HeroHudListener;
import com.garlevel.defenderheroes.ui.listeners.HeroSelectMainButtonListener;
import com.garlevel.defenderheroes.ui.listeners.PowerHudListener;

public class HeroSelectMainButton extends BottomHudItem implements HeroSelectMainButtonListener{
	
	public HeroSelectMainButton() {
		
	}
	
	private HelpListener helpListenr;

	private HeroHudListener heroHudListener;
	private CurrentHeroPressedListener currentHeroListener;
	
	private PowerHudListener powerHudListener;
	
	private int heroUniqueId;
	
	
	/**
	 * All four listeners are replaced together. currentSelectedHeroIndex needs currentHeroListener
	 * set here or through setCurrentHeroListener before it is called.
	 */
	public void setListeners(HelpListener helpListenr, HeroHudListener heroHudListener,
			CurrentHeroPressedListener currentHeroListener,PowerHudListener powerHudListener) {
		this.helpListenr = helpListenr;
		this.heroHudListener = heroHudListener;
		this.currentHeroListener = currentHeroListener;
		this.powerHudListener=powerHudListener;
	}
    

    @Override
    public void setBallImgX(int bottomHudItemY) {

    }

    @Override
    public void setBallImgY(int bottomHudItemY) {

    }

    /**
     * Returns false for any input, so this button never reports a power as ready.
     */
    @Override
    public boolean checkPowerOpen(boolean isHavePower) {
	return false;
    }

    @Override
    public boolean checkOneAlliceOpen(boolean isAlliceOpened) {
		return false;
    }

    public void unSetUpHelp() {
    	
    }

    @Override
    public void allAlliesCoolDownMadeLess(int helpDelayFPS) {
    	
    }

    @Override
    public void allAlliesCoolDownMadeOriginal(int helpDelayFPS) {
    	
    }

    @Override
    public void paintBottomHudItem(Canvas canvas, Paint paint) {
    	
	}

    @Override
    public void setIndexAsPerType(int bottomHuditemIndex, int typeOfHeroUsesPower, int typeIndex) {
    	
    }

    @Override
    public void updateCoolDownAfterHelpShown() {
    	
    }

    @Override
    public void healCooldownHpsMadeLessForHelp(int helpDelayFPS) {
	
    }


    /**
     * Returns false so this item never reports a press or release as handled.
     */
    @Override
    public boolean handlePointerPressedBHud(int x, int y) {
		return false;
    	
    }

    @Override
    public boolean handlePointerReleasedBHud(int x, int y, int moveX, int moveY, boolean rightButtonMoved) {
		return false;
    }

    public boolean checkCoinsNotSubtractAtAlliceHelpShowing() {
    	return false;
	}

	@Override
	public int currentSelectedHeroIndex() {
		// Delegates entirely to the listener; this class keeps no selection state of its own.
		return currentHeroListener.findCurrentSelectedHeroIndex();
	}


	

	@Override
	public void handlePointerDraggedBHud(int x, int y) {

	}


	public HeroHudListener getHeroHudListener() {
		return heroHudListener;
	}


	public CurrentHeroPressedListener getCurrentHeroListener() {
		return currentHeroListener;
	}


	public void setCurrentHeroListener(CurrentHeroPressedListener currentHeroListener) {
		this.currentHeroListener = currentHeroListener;
	}


	/**
	 * heroUniqueId is only stored and returned; nothing in this class reads it.
	 */
	public int getHeroUniqueId() {
		return heroUniqueId;
	}


	public void setHeroUniqueId(int heroUniqueId) {
		this.heroUniqueId = heroUniqueId;
	}


}
