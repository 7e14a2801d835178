/*
 * Represents the player's own building on the battlefield. It draws the building image with its
 * icon at factoryX/factoryY, plus a health bar, a countdown timer and a hero-generation effect
 * above it. Once setIsBroken(true) is called, each updateBuildingOrTower tick pushes the drawing
 * down while paintBuilding clips it at the original ground line, so the building sinks out of
 * view. checkBrokenEffectOver reports when the sink has covered the full height. The attack-range
 * check and the input and listener hooks are empty here.
 */
package com.garlevel.defenderheroes.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import static com.garlevel.defenderheroes.controller.Constant.*;

import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.effectengine.Effect;
import com.garlevel.util.ImageLoadInfo;

import java.util.Vector;

public class PlayerBuilding extends BuildingTowerBase {
	public ImageLoadInfo buildingImg = null;

	public ImageLoadInfo iconImg;
	/**
	 * pixels sunk so far; checkBrokenEffectOver compares it with height
	 */
	private int brokenHeight = 0;
	public Effect playerGenerationEffect;
	private Effect buildingBrokenEffect;
	/** true once the building has collapsed */
	private boolean isBroken;


	private int countDownAngleFactor = 0;
	private int buildingBlinkCounter = 0;
	/**
	 * baseline y used while broken; every non-broken update resets it to factoryY, so the sink
	 * starts from the resting position
	 */
	private int brokenY;
	

	public PlayerBuilding( ImageLoadInfo iconImg, int number ) {
		
		width = TOWER_WIDTH;
		height = TOWER_HEIGHT;
		
		this.iconImg = iconImg;
		// if effect creation fails, the exception is only printed and any effect field not yet
		// assigned stays null
		try {
			playerGenerationEffect = HERO_EFFECTS_GROUP.createEffect(BUILDING_PLAYER_GENERATION_EFFECT_ID);
			playerGenerationEffect.reset();
			playerGenerationEffect.setBgColor(0xFFF9F9F4);
			
			buildingBrokenEffect = HERO_EFFECTS_GROUP.createEffect(BUILDING_TOWER_BROKEN_EFFECT_ID);
			buildingBrokenEffect.reset();
			buildingBrokenEffect.setBgColor(0xFFF9F9F4);
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		isBroken = false;
		
	}

	
	@Override
	public boolean checkIsInAttackRange( Vector damageances,boolean iscountDdownFlag) {
	
		return false;
	}

	

	@Override
	public void generateCharacterByUnitsGeneranType(Vector unitsGroup,int unitType, int mapId) {
		
	}

	public void updatePlayergenerationEffect(){
		// advances only while frames remain, so the effect plays once and then holds;
		// drawBTHelthBar uses the same test to stop drawing it
		if( playerGenerationEffect.getTimeFrameId() < playerGenerationEffect
				.getMaximamTimeFrame()){
			playerGenerationEffect.updateEffect(false);
		}
		
	}
	
	public void paintBrokenEffect(Canvas canvas, Paint paint){
		// uses <= unlike the generation effect, so the last frame of the collapse is still drawn
		if(isBroken && buildingBrokenEffect.getTimeFrameId() <= buildingBrokenEffect.getMaximamTimeFrame()  ){
			DrawingFactory.drawOtherEffect(buildingBrokenEffect, canvas, factoryX, factoryY, false, false, paint);
		}
	}
	
	public void updateBrokenEffect() {
		if(isBroken){
			buildingBrokenEffect.updateEffect(true);
			// brokenY and brokenHeight grow by the same step, so brokenY - brokenHeight stays at
			// factoryY throughout the collapse
			brokenY += BUILDING_TOWER_BROKEN_HEIGHT_FACTOR;
			brokenHeight += BUILDING_TOWER_BROKEN_HEIGHT_FACTOR;
		}else{
			brokenY = factoryY;
		}
	}

	public void keyPressedBuilding(int keyCode)	{

	}

	public void keyReleasedBuilding(int keyCode){
		
	}

	public void pointerPressedBuilding(int x, int y){
		
	}

	public void pointerReleasedBuilding(int x, int y){
	
	}

	public void pointerDraggedBuilding(int x, int y){
		
	}

	@Override
	public void updateBuildingOrTower(boolean damagingBuildingTower , Vector damageances, Vector counterTowers) {
		// the result is ignored; this class always returns false
		checkIsInAttackRange( counterTowers, damagingBuildingTower);
		updateBrokenEffect();
		updateBloodSmall();
	}

	public void drawBuildingOrTower(Canvas canvas, Paint paint) {
		paintBuilding(canvas, paint);
		paintBrokenEffect(canvas, paint);
	}


	public void paintBuilding(Canvas canvas, Paint paint){
		if(isBroken){
			// clip so the building sinks out of view while collapsing
			canvas.save();
			// the clip spans the image width and runs from brokenY - height down to brokenY -
			// brokenHeight; e.g. height 100, after sinking 30: top factoryY - 70, bottom factoryY,
			// so the lowest 30 pixels fall below the ground line and are cut off
			canvas.clipRect(factoryX - (width >> 1) - CAMERA.getCamX(), brokenY
					- height, factoryX - (width >> 1) - CAMERA.getCamX()+ width, 
					brokenY - height  +(height - brokenHeight));
			DrawingFactory.drawBuildingOrTower(canvas, buildingImg.getImage(), factoryX,
					brokenY, width, height, paint);
			DrawingFactory.drawBuildingAliceIcon(canvas, iconImg.getImage(),
					factoryX, brokenY, width, height, factoryX,
					brokenY - height, iconImg.getWidth(), iconImg
							.getHeight(), paint);

			canvas.restore();
			
			}else if (!isBroken){
			DrawingFactory.drawBuildingOrTower(canvas, buildingImg.getImage(), factoryX,
					factoryY, width, height, paint);
			DrawingFactory.drawBuildingAliceIcon(canvas, iconImg.getImage(),
					factoryX, factoryY, width, height, factoryX,
					factoryY - height, iconImg.getWidth(), iconImg
							.getHeight(), paint);

		}
		
		if(isBroken){
			buildingBlinkCounter++;
		}
		
	}

	public void drawBTHelthBar(Canvas canvas, Paint paint) {

		// the bar length scales with remaining health, e.g. health 50 of 100 with a 40-pixel bar
		// gives 20; negative health is clamped to 0 below
		int drawLen = (int) (factoryHelth * BUILDING_HELTH_BAR_WIDTH / helthAtGeneration);

		if (drawLen < 0) {
			drawLen = 0;
		}
		
		DrawingFactory.drawBuildingOrTowerHelthBar(canvas, factoryX, factoryY - height - HELTH_BAR_SHOWING_PADDING,
				width, BUILDING_HELTH_BAR_WIDTH, drawLen, HELTH_BAR_HEIGHT, 0xFF00FF00, 
				BUILDING_HELTH_BAR_WIDTH >> 1, paint);
		
		// the timer circle sits above the health bar, with diameter twice the radius; x is shifted
		// left by the radius to centre it on factoryX
		DrawingFactory.drawBuildingTimer(canvas, factoryX - BUILDING_TIMER_RADIUS, factoryY-height - HELTH_BAR_SHOWING_PADDING
				- HELTH_BAR_HEIGHT - (BUILDING_TIMER_RADIUS << 1), BUILDING_TIMER_RADIUS << 1, 
				BUILDING_TIMER_RADIUS << 1, 360, countDownAngleFactor, paint);
		
		if( playerGenerationEffect.getTimeFrameId() < playerGenerationEffect
				.getMaximamTimeFrame()){	
			DrawingFactory.drawOtherEffect(playerGenerationEffect, canvas, factoryX, factoryY, false, false, paint);
		}
		
		
	}

	@Override
	public EnginListener getEnginListenr() {
		return null;
	}

	@Override
	public void setEnginListenr(EnginListener enginListenr) {

	}

	

	@Override
	public void setAfterInit() {

	}

	@Override
	public void initAtRevive() {

	}

	@Override
	public void setGenerationEffectStart() {

	}


	@Override
	public boolean checkBrokenEffectOver() {
		// true once the building has sunk by at least its full height
		return brokenHeight >= height;
	}


	@Override
	public boolean isIsBroken() {
		return isBroken ;
	}


	@Override
	public void setIsBroken(boolean isBroken) {
		// the collapse sound plays on every call, whatever value is passed
		playCollapseSound();
		this.isBroken = isBroken;
	}


	@Override
	public int getCollideCheckWidth() {
		// collisions use a quarter of the drawn width, e.g. 80 gives 20
		return width >> 2;
	}


	@Override
	public int getX() {
		return factoryX ;
	}


	@Override
	public boolean isOfFlyType() {
		return false;
	}


	public void setBottomHudListenr(BottomHudListener listener) {
		
	}


}
