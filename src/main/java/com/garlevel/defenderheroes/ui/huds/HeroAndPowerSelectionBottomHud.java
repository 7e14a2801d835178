/*
 * Thin wrapper around a PowerUpBottomHud: every method forwards to it, covering listeners, sizing,
 * update, painting, pointer events and queries about open power slots. setListeners keeps its own
 * references and also hands them to the inner HUD.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;

public class HeroAndPowerSelectionBottomHud {

	private PowerUpBottomHud powerupBottomHud = new PowerUpBottomHud();
	private PowerListener powerAddListen;
	private UpperHudListener upperHudListen;
	private HelpListener helpListenr;
	private CurrentHeroPressedListener currentHeroListener;
	private HelpListener powerHelpListenr;

	public HeroAndPowerSelectionBottomHud() {

	}

	public void setListeners(PowerListener powerAddListen, UpperHudListener upperHudListen, HelpListener helpListenr,
			CurrentHeroPressedListener currentHeroListener, HelpListener powerHelpListenr) {
		this.powerAddListen = powerAddListen;
		this.upperHudListen = upperHudListen;
		this.helpListenr = helpListenr;
		this.currentHeroListener = currentHeroListener;
		this.powerHelpListenr = powerHelpListenr;
		powerupBottomHud.setListeners(powerAddListen, upperHudListen, helpListenr, currentHeroListener, powerHelpListenr);
	}

	/**
	 * The width argument is ignored. The inner width is the screen width minus HUD_BOTTOM_PADDING
	 * and twice HUD_PADDING, e.g. 800 - (20 + 2*10) = 760.
	 */
	public void init(int width) {

		powerupBottomHud.init(Constant.SCREEN_WIDTH - (Constant.HUD_BOTTOM_PADDING + (Constant.HUD_PADDING << 1)));

	}
	
	
	public void removeAll(){
		powerupBottomHud.removedAll();
	}
	
	
	public void update(){
		powerupBottomHud.updatePowerUpBottomHud();
	}
	
	/**
	 * The inner method takes paint before canvas.
	 */
	public void pain(Canvas canvas, Paint paint){
		powerupBottomHud.paintPowerUpBottomHud(paint, canvas);

	}
	
	public CoolDownHandler getheroCooldown(int place) {
		return powerupBottomHud.getheroCooldown(place);
	}
	
	
	/**
	 * Returns the inner result unchanged; true means the bottom HUD handled the press.
	 */
	public boolean handlePointerPressed(int pX, int pY, boolean isTouchMode) {
		if (powerupBottomHud.handlePointerPressedBHud(pX, pY, isTouchMode)) {
			return true;
		} 
		
		return false;
	}

	/**
	 * The pointer id is passed last to the inner handler.
	 */
	public boolean handlePointerReleased(int pX, int pY, int pId, boolean isTouchMode) {
		
		if (powerupBottomHud.handlePointerReleasedBHud(pX, pY, isTouchMode, pId)) {
			return true;
		} 
		
		return false;
	}
	public void handlePointerDragged(int pX, int pY) {
		powerupBottomHud.handlePointerDraggedBHud(pX, pY);
	}
	public PowerTypeBottomHudItem checkAnyPowerOpen(){
		return powerupBottomHud.checkAnyPowerOpen();
	}
	
	public PowerTypeBottomHudItem checkAnyPowerOpenForAllPower(){
		return  powerupBottomHud.checkAnyPowerOpenForAll();
	}
	
	public boolean checkOnePowerOpen(){
		return powerupBottomHud.checkOnePowerOpen();
	}
	
	public int  firstPowerUpX(){
		return powerupBottomHud.firstPowerUpX();
	}
	

	public int  healPowerUpX(){
		return powerupBottomHud.healPowerUpX();
	}

}
