/*
 * Runs the player's base: it animates and draws the gate fence with its three lightning lines, the
 * heal ("zeal") zone with its looping effects and particles, the base health bar, and a staged
 * destruction sequence once the base is flagged broken. The constructor and initAtRevive look up
 * shapes from the effect groups and create every effect; updateBuildingOrTower is the per-frame
 * update and drawBuildingOrTower, paintFenceDown and drawBTHelthBar draw the results. Destruction
 * begins when setIsBaseBroken(true) is called; updateBrokenGateEffect then steps the gate blasts,
 * the building and dust effects and three chained extra blasts until baseFinished is set, which
 * checkBlinkingOver reports. Each update also tells every hero in lane index 1 within the heal
 * range to heal.
 */
package com.garlevel.defenderheroes.controller;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.ui.AllZealParticles;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EPolygon;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.BijliLine;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.SAT;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class PlayerBase extends BuildingTowerBase {

	private EnginListener enginListenr;

	private boolean isGenerationEffectStart;

	private LaneListener laneListenr;

	private int blinkCheckCounter;
	/**
	 * Counts draw calls made while the base is broken; drawBuildingOrTower increments it once per
	 * call in that state.
	 */
	private int blinkCounter;
	private int zealFallEffectX;
	private int zealFallEffectY;
	private int zealHealEffectX;
	private int zealHealEffectY;
	private int zealWaterEffectX;
	private int zealWaterEffectY;
	private int blinkCheckFps;
	private boolean isShownWhileBlink;
	private boolean isBaseBroken;
	private int blinkMaxCount;
	private boolean baseFinished;
	/**
	 * The two gate blasts that open the destruction sequence; the frame of element 0 decides when
	 * every later stage may start.
	 */
	private Effect[] baseBrokenEffect;
	private EShape[] gateBlastCollisionRect;
	/**
	 * Three extra castle blasts played one after another once the dust effect has finished, each
	 * drawn at its own lane rect.
	 */
	private Effect[] baseDestroyEffectArrExtra;
	private EShape[] baseBlastCollisionRectArrExtra;
	/**
	 * Per-blast start flags; a flag, once set, stays true until initAtRevive rebuilds the array.
	 */
	private boolean[] isBaseDestroyEffectArrExtra;
	/**
	 * Random value from getRandomNumber(40, 50) per extra blast, passed negated to Effect.paint.
	 */
	private int[] baseDestroyEffectArrExtraPer;
	/**
	 * Random angle per extra blast: getRandomNumber(0, 45) for the first two and
	 * getRandomNumber(320, 350) for the third.
	 */
	private int[] baseDestroyEffectArrExtraAngle;
	private Effect buildingBrokenEffect;
	private Effect baseDustEffect;
	private Effect zealFallEffect;
	private Effect zealWaterEffect;
	private Effect zealHealEffect;
	private Effect healAtRectPositionEffect;
	private EShape collisionRectFirstLane;
	/**
	 * Width of the first-lane rect, used as the draw width of the zeal water effect.
	 */
	private int collisionRectFirstLaneWidth;
	private EShape helthBarCollisionRect;
	private EShape blastCollisionRect;
	/**
	 * Health bar origin in world coordinates; Y is shifted by BG_PORT_Y_VALUE like every other
	 * rect Y in this class, and the camera offset is applied at draw time.
	 */
	private int helthBarStartY;
	private int helthBarStartX;
	/**
	 * Bounds of the zeal rect, cached from its shape so the heal checks and getters need no lookup
	 * each frame.
	 */
	private EPolygon zealPoly;
	private Effect zealPolyEffect;
	private EShape zealPolyRect;
	private int zealPolyX;
	private int zealPolyY;
	private int zealPolyWidth;
	private int zealPolyHeight;
	/**
	 * Built once in the constructor from the camera and shake offsets in effect at that moment.
	 */
	private Path zealPath;
	/**
	 * Holds the three BijliLine objects; their end points are re-randomized by initXYOfEffect.
	 */
	private Vector bijliLine;
	private int fenceArrowX;
	/**
	 * Full width in pixels of the health bar, the scale that health is mapped onto.
	 */
	private int castleHelthBarWidth;
	private int startFps;

	private int fenceX;
	private int fenceY;

	private AllZealParticles zealParticles;

	/**
	 * Alpha pulse for the gate while the base is under attack at the ending: it moves by
	 * alphIncrease between alphMin and alphMax, and the start value of 150 lies below alphMin, so
	 * the first climb runs 150, 160 … 250, then clamps to 255.
	 */
	private int alph;
	private int alphIncrease;
	private int alphMin;
	private int alphMax;

	private boolean isIncrease;

	/**
	 * Gate polygon used in the SAT overlap tests with heroes and enemies.
	 */
	private EPolygon polyShape;
	/**
	 * Alpha of the zeal rect, pulsed between 40 and 100 by updateZealPolyAlpha.
	 */
	private int polyAlph;
	private int polyAlphaIncreaseBy = 10;
	private boolean isIncreaseZealPolyAlpha;

	
	/**
	 * Source of the hero list for the heal-range and gate-overlap checks.
	 */
	private CurrentHeroPressedListener currentHeroPressedListener;
	/**
	 * Alpha chosen for the fence image on each paintFenceDown call.
	 */
	private int alphaForGate;
	public PlayerBase(CurrentHeroPressedListener currentHeroPressedListener) {
		EShape rect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.BASE_FENCE_RECT_ID);
		// Width reaches from the base start to three quarters across the fence image; for example
		// a fence rect at x 400 and an image 80 wide give 400 + 60 - PLAYER_BASE_START_X.
		width = rect.getX() + (Constant.HERO_BASE_FENCE_2_IMG.getWidth() * 3) / 4 - Constant.PLAYER_BASE_START_X;
		height = Constant.PLAYER_BASE_HEIGHT;
		
		
		blinkCheckFps = Constant.BASE_BLINK_FPS;
		isShownWhileBlink = true;
		isBaseBroken = false;
		blinkMaxCount = 24;
		baseFinished = false;
		// Any exception from a lookup or cast is printed and construction continues, leaving the
		// fields after the failing step unset.
		try {
			baseBrokenEffect = new Effect[2];
			gateBlastCollisionRect = new EShape[2];
			for (int i = 0; i < 2; i++) {
				baseBrokenEffect[i] = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.BASE_BROKEN_BLAST_EFFECT);
				baseBrokenEffect[i].reset();
				gateBlastCollisionRect[i] = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.BLAST_ON_GATE_EFFECT_RECT_ID[i]);				
			}
			baseDestroyEffectArrExtra = new Effect[3];
			baseBlastCollisionRectArrExtra = new EShape[3];
			isBaseDestroyEffectArrExtra = new boolean[3];
			baseDestroyEffectArrExtraPer = new int[3];
			baseDestroyEffectArrExtraAngle = new int[3];
			// The two halves of the angle rule give the first two blasts one tilt range and the
			// last blast another.
			for (int i = 0; i < 3; i++) {
				baseDestroyEffectArrExtra[i] = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.CASTLE_BROKEN_EFFECT_ID);
				baseDestroyEffectArrExtra[i].reset();
				baseBlastCollisionRectArrExtra[i] = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.BLAST_ON_GATE_EFFECT_ON_LANE_RECT_ID[i]);
				isBaseDestroyEffectArrExtra[i] = false;
				baseDestroyEffectArrExtraPer[i] = Util.getRandomNumber(40, 50);
				if (i != 2) {
					baseDestroyEffectArrExtraAngle[i] = Util.getRandomNumber(0, 45);
				} else {
					baseDestroyEffectArrExtraAngle[i] = Util.getRandomNumber(320, 350);
				}
			}

			buildingBrokenEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.CASTLE_BROKEN_EFFECT_ID);
			buildingBrokenEffect.reset();
			baseDustEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.BASE_DUST_EFFECT_ID);
			baseDustEffect.reset();

			zealFallEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.ZEAL_FALL_EFFECT_ID);
			zealFallEffect.reset();
			zealWaterEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.ZEAL_WATER_EFFECT_ID);
			zealWaterEffect.reset();
			zealHealEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.ZEAL_HEAL_EFFECT_NEW_ID);
			zealHealEffect.reset();

			healAtRectPositionEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.POSITION_HEAL_EFFECT_ID);
			healAtRectPositionEffect.reset();

			collisionRectFirstLane = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FIRST_THIRD_LANE_RECT_ID);
			collisionRectFirstLaneWidth = collisionRectFirstLane.getWidth();


			helthBarCollisionRect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.BASE_HELTH_BAR_RECT_ID);
			blastCollisionRect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_HEAL_EFFECT_RECT_ID);
			helthBarStartY = helthBarCollisionRect.getY() + Constant.BG_PORT_Y_VALUE;
			// The bar's left edge is the rect X minus half the width of the third health bar
			// image.
			helthBarStartX = helthBarCollisionRect.getX() - (Constant.HELTH_BAR_BASE_3_IMG.getWidth() >> 1);
			
			
			// The zeal polygon is filled white.
			zealPoly = (EPolygon) EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_POLY_ID);
			zealPoly.setBgColor(Color.WHITE);
			zealPolyEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(3);
			zealPolyEffect.reset();
			zealPolyRect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_POLY_RECT_ID);
			zealPolyX = zealPolyRect.getX();
			zealPolyY = zealPolyRect.getY() + Constant.BG_PORT_Y_VALUE;
			zealPolyWidth = zealPolyRect.getWidth();
			zealPolyHeight = zealPolyRect.getHeight();
			
			// Converts the zeal polygon into an Android Path at screen position, subtracting the
			// camera and adding the shake Y factor once, here only.
			zealPath = EffectUtil.getPathNormal((EPolygon) EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_POLY_ID), zealPolyX - Constant.CAMERA.getCamX(),	
					zealPolyY - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor());
			
			bijliLine = new Vector();
			for(int i=0; i< 3; i++){
				BijliLine line = new BijliLine(i);
				bijliLine.addElement(line);
			}
			
			fenceArrowX = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FENCE_SHOW_ARROW_X).getX();
		} catch (Exception e) {
			e.printStackTrace();
		}
		isCastleBrokenSoundPlayed = false;
		castleHelthBarWidth = Constant.HELTH_BAR_BASE_2_IMG.getWidth();

		
		startFps = 30;


		healTreeRange = Constant.HERO_BASE_LEFT_LIMIT;
		// The right edge of the zeal rect is the upper X bound of the heal range used by both heal
		// checks.
		healTreeRangeToStand = zealPolyX + zealPolyWidth;

		this.currentHeroPressedListener = currentHeroPressedListener;
		// Must run after the try block, since it initializes the lightning lines created there.
		initXYOfEffect();

		
		fenceX = rect.getX();
		fenceY = rect.getY() + Constant.BG_PORT_Y_VALUE;

		zealParticles = new AllZealParticles();
		zealParticles.init();
		
		isIncrease = true;
		alph = 150;
		alphIncrease = 10;
		alphMin = 190;
		alphMax = 255;
		
	
		polyShape = (EPolygon) EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.BASE_GATE_POLY_ID); 
		
		polyAlph = 40;
		isIncreaseZealPolyAlpha = true;
	}

	/**
	 * The fence image is centered on fenceX; false is returned only when both its left and right
	 * edges, converted to screen X, are outside 0..SCREEN_WIDTH. For example fenceX 500, image
	 * width 100, camera 0 and screen width 480 give a left edge of 450, which is inside, so the
	 * result is true.
	 */
	public boolean gateInScreen() {
		if (((fenceX - (Constant.HERO_BASE_FENCE_RED_2_IMG.getWidth() >> 1)) - Constant.CAMERA.getCamX() < 0 || (fenceX - (Constant.HERO_BASE_FENCE_RED_2_IMG.getWidth() >> 1))
				- Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH)
				&& ((fenceX + (Constant.HERO_BASE_FENCE_RED_2_IMG.getWidth() >> 1)) - Constant.CAMERA.getCamX() < 0 || (fenceX + (Constant.HERO_BASE_FENCE_RED_2_IMG.getWidth() >> 1))
						- Constant.CAMERA.getCamX() > Constant.SCREEN_WIDTH)) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Screen X of the right edge of the fence image, using the same half-width offset as
	 * gateInScreen.
	 */
	public int getGateXInScreen() {
		return fenceX + (Constant.HERO_BASE_FENCE_RED_2_IMG.getWidth() >> 1) - Constant.CAMERA.getCamX();
	}

	/**
	 * Places the fall and water effects at X 0 and the heal effect at its rect, each with Y
	 * shifted by BG_PORT_Y_VALUE, then gives each lightning line new random end points.
	 */
	private void initXYOfEffect() {

		EShape rect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_FALL_EFFECT_RECT_ID);

		zealFallEffectX = 0;
		zealFallEffectY = rect.getY() + Constant.BG_PORT_Y_VALUE;

		rect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_WATER_EFFECT_RECT_ID);

		zealWaterEffectX = 0;
		zealWaterEffectY = rect.getY() + Constant.BG_PORT_Y_VALUE;

		rect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_HEAL_EFFECT_RECT_ID);

		zealHealEffectX = rect.getX();
		zealHealEffectY = rect.getY() + Constant.BG_PORT_Y_VALUE;

		
		EShape rect1 = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FENCE_FIRST_RECT_ID);
		EShape rect2 = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FENCE_SECOND_RECT_ID);
		
		int fenceX1 = rect1.getX();
		int fenceY1 = rect1.getY() + Constant.BG_PORT_Y_VALUE;
		int fenceX2 = rect2.getX();
		int fenceY2 = rect2.getY() + Constant.BG_PORT_Y_VALUE;
		// each line runs from a random point on the first fence rect to a random point on the second
		for(int i=0; i< bijliLine.size(); i++){
			((BijliLine)bijliLine.elementAt(i)).init(fenceX1 + Util.getRandomNumber(0, rect1.getWidth())  , fenceY1, fenceX2 + Util.getRandomNumber(0, rect2.getWidth()), fenceY2);
		}
	}

	@Override
	public void initAtRevive() {
		baseFinished = false;
		blinkCheckFps = Constant.BASE_BLINK_FPS;
		isShownWhileBlink = true;
		isBaseBroken = false;
		blinkMaxCount = 24;
		try {
			baseBrokenEffect = new Effect[2];
			gateBlastCollisionRect = new EShape[2];
			for (int i = 0; i < 2; i++) {
				baseBrokenEffect[i] = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.BASE_BROKEN_BLAST_EFFECT);
				baseBrokenEffect[i].reset();
				gateBlastCollisionRect[i] = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.BLAST_ON_GATE_EFFECT_RECT_ID[i]);				
			}

			baseDestroyEffectArrExtra = new Effect[3];
			baseBlastCollisionRectArrExtra = new EShape[3];
			isBaseDestroyEffectArrExtra = new boolean[3];
			baseDestroyEffectArrExtraPer = new int[3];
			baseDestroyEffectArrExtraAngle = new int[3];
			for (int i = 0; i < 3; i++) {
				baseDestroyEffectArrExtra[i] = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.CASTLE_BROKEN_EFFECT_ID);
				baseDestroyEffectArrExtra[i].reset();
				baseBlastCollisionRectArrExtra[i] = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.BLAST_ON_GATE_EFFECT_ON_LANE_RECT_ID[i]);
				isBaseDestroyEffectArrExtra[i] = false;
				baseDestroyEffectArrExtraPer[i] = Util.getRandomNumber(40, 50);
				if (i != 2) {
					baseDestroyEffectArrExtraAngle[i] = Util.getRandomNumber(0, 45);
				} else {
					baseDestroyEffectArrExtraAngle[i] = Util.getRandomNumber(320, 350);
				}
			}

			buildingBrokenEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.CASTLE_BROKEN_EFFECT_ID);
			buildingBrokenEffect.reset();
			baseDustEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.BASE_DUST_EFFECT_ID);
			baseDustEffect.reset();

			zealFallEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.ZEAL_FALL_EFFECT_ID);
			zealFallEffect.reset();
			zealWaterEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.ZEAL_WATER_EFFECT_ID);
			zealWaterEffect.reset();
			zealHealEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.ZEAL_HEAL_EFFECT_NEW_ID);
			zealHealEffect.reset();

			healAtRectPositionEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.POSITION_HEAL_EFFECT_ID);
			healAtRectPositionEffect.reset();

			collisionRectFirstLane = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FIRST_THIRD_LANE_RECT_ID);
			collisionRectFirstLaneWidth = collisionRectFirstLane.getWidth();
			

			helthBarCollisionRect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.BASE_HELTH_BAR_RECT_ID);
			blastCollisionRect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_HEAL_EFFECT_RECT_ID);
			helthBarStartY = helthBarCollisionRect.getY() + Constant.BG_PORT_Y_VALUE;
			helthBarStartX = helthBarCollisionRect.getX();
		} catch (Exception e) {
			e.printStackTrace();
		}
		isCastleBrokenSoundPlayed = false;
		castleHelthBarWidth = Constant.HELTH_BAR_BASE_2_IMG.getWidth();

		zealParticles.init();
		startFps = 30;
		initXYOfEffect();
		
	}

	@Override
	public void setAfterInit() {
		
	}

	@Override
	public void setIsBroken(boolean b) {

	}

	@Override
	public void setGenerationEffectStart() {
		if (isGenerationEffectStart == false) {
			isGenerationEffectStart = true;
		}
		
	}

	@Override
	public void updateBuildingOrTower(boolean attackWithFence, Vector enemySoldierVect, Vector heroVector) {
		
		
		checkIsInAttackRange(heroVector, attackWithFence);
		updateBloodSmall();
		updatePlayerGenerationEffect();
	
		updateHealTreeEffect();					

	}

	
	@Override
	public void drawBuildingOrTower(Canvas c, Paint paint) {

		if (isBaseBroken == false) {
			paintPlayerGenerationEffect(c, paint);
			paintHealTreeEffect(c, paint);
			
		} else if (isBaseBroken == true) {

			// The destroyed background appears once gate blast 0 has ended and stays while the
			// building effect has not passed its last frame.
			if (isBaseBroken == true && buildingBrokenEffect.getTimeFrameId() <= buildingBrokenEffect.getMaximamTimeFrame()
					&& baseBrokenEffect[0].getTimeFrameId() >= baseBrokenEffect[0].getMaximamTimeFrame()) {
				DrawingFactory.drawBgPart(c, Constant.BG_BASE_SIDE_DESTROY.getImage(), 0, Constant.BG_DESTROY_PORT_Y_VALUE, Constant.BG_BASE_SIDE_DESTROY.getWidth(),
						Constant.BG_BASE_SIDE_DESTROY.getHeight(), paint);
			}

			paint.setColor(Color.BLACK);
			// Darkens the whole screen with black at alpha 50 while the base is broken.
			GraphicsUtil.fillRectWithAlpha(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, c, paint, 50);

			paintBrokenOnEarthEffect(c, paint);
			blinkCounter++;
			
			for (int i = 0; i < baseBrokenEffect.length; i++) {
				baseBrokenEffect[i].getTimeFrameId();
				baseBrokenEffect[i].getMaximamTimeFrame();
			}

			// Extra blasts are drawn only after the dust effect ends, and each only while it is
			// flagged and still short of its last frame.
			if (baseDustEffect.getTimeFrameId() >= baseDustEffect.getMaximamTimeFrame()) {

				for (int i = 0; i < baseDestroyEffectArrExtra.length; i++) {
					if (isBaseDestroyEffectArrExtra[i] && baseDestroyEffectArrExtra[i].getTimeFrameId() < baseDestroyEffectArrExtra[i].getMaximamTimeFrame()) {
						baseDestroyEffectArrExtra[i].paint(c, baseBlastCollisionRectArrExtra[i].getX() - Constant.CAMERA.getCamX(), baseBlastCollisionRectArrExtra[i].getY()
								+ Constant.BG_PORT_Y_VALUE - Constant.CAMERA.getCamY() , false, baseDestroyEffectArrExtraAngle[i], -baseDestroyEffectArrExtraPer[i], 0, 0, paint, false);
					}
				}				
			}
		}
	}
	
	/**
	 * Steps the destruction sequence once per call: while gate blast 0 runs, both gate blasts
	 * advance; after that the building effect and dust advance; when the building effect has ended
	 * and the dust is done, the extra blasts are started in turn and advanced; when the last extra
	 * blast reaches its end, baseFinished stops all further stepping.
	 */
	public void updateBrokenGateEffect(){

		if (isBaseBroken) {
			// The castle sound plays once per broken state, guarded by isCastleBrokenSoundPlayed.
			playCastleDestroySound();
		}
		if (isBaseBroken == true && baseFinished == false) {

			if (buildingBrokenEffect.getTimeFrameId() < buildingBrokenEffect.getMaximamTimeFrame()) {
				if (baseBrokenEffect[0].getTimeFrameId() >= baseBrokenEffect[0].getMaximamTimeFrame()) {
					buildingBrokenEffect.updateEffect(false);
				} else if (baseBrokenEffect[0].getTimeFrameId() < baseBrokenEffect[0].getMaximamTimeFrame()) {
					for (int i = 0; i < baseBrokenEffect.length; i++) {
						baseBrokenEffect[i].updateEffect(false);
					}
				}
			} else if (baseDustEffect.getTimeFrameId() >= baseDustEffect.getMaximamTimeFrame()) {
				for (int i = 0; i < baseDestroyEffectArrExtra.length; i++) {
					// Passing i - 1 is harmless for i = 0, since index 0 is handled without
					// reading the earlier element.
					setisBaseDestroyEffectArrExtra(i - 1, i);
					if (isBaseDestroyEffectArrExtra[i]) {
						baseDestroyEffectArrExtra[i].updateEffect(false);
					}
				}
			}
			if (baseDustEffect.getTimeFrameId() < baseDustEffect.getMaximamTimeFrame() && baseBrokenEffect[0].getTimeFrameId() >= baseBrokenEffect[0].getMaximamTimeFrame()) {
				baseDustEffect.updateEffect(false);
			}
			if (baseDestroyEffectArrExtra[baseDestroyEffectArrExtra.length - 1].getTimeFrameId() >= baseDestroyEffectArrExtra[baseDestroyEffectArrExtra.length - 1].getMaximamTimeFrame()) {
				baseFinished = true;
			}
		}
	}

	@Override
	public boolean checkBrokenEffectOver() {
		
		return true;
	}

	// each extra blast starts once the previous one reaches its last frame
	private void setisBaseDestroyEffectArrExtra(int before, int index) {
		// The loop calls this before advancing blast i, so blast i - 1 has already been advanced
		// in the same pass when its frame is compared with its maximum minus one.
		if (index == 0) {
			isBaseDestroyEffectArrExtra[0] = true;
		} else {
			if (baseDestroyEffectArrExtra[before].getTimeFrameId() == baseDestroyEffectArrExtra[before].getMaximamTimeFrame() - 1) {
				isBaseDestroyEffectArrExtra[index] = true;
			}
		}

	}

	/**
	 * Drawn in this order: fall, water, the pulsing zeal rect, then paintTest.
	 */
	public void paintHealTreeEffect(Canvas c, Paint paint) {
		DrawingFactory.drawZealFallEffect(zealFallEffect, c, zealFallEffectX, zealFallEffectY, false, false, paint);
		DrawingFactory.drawZealEffect(zealWaterEffect, c, zealWaterEffectX, zealWaterEffectY, collisionRectFirstLaneWidth, false, false, paint);
		paintZealPoly(c, paint);
		paintTest(c, paint);
	}
	
	public void paintZealPoly(Canvas c, Paint paint){		
		paint.setColor(Color.WHITE);
		// Alpha is set after the color because setColor also replaces the alpha.
		paint.setAlpha(polyAlph);
		DrawingFactory.drawZealRect(zealPolyX, zealPolyY, zealPolyWidth, zealPolyHeight, c, paint);
		// Restores full alpha so later draws with the shared Paint are not faded.
		paint.setAlpha(255); 
		
	}

	public int getZealPolyX() {
		return zealPolyX;
	}

	public int getZealPolyY() {
		return zealPolyY;
	}

	public int getZealPolyWidth() {
		return zealPolyWidth;
	}

	public int getZealPolyHeight() {
		return zealPolyHeight;
	}

	/**
	 * Vertical center of the zeal rect; Y 300 with height 60 gives 330.
	 */
	public int zealHealBoxCenterY() {		
		return (zealPolyY + (zealPolyHeight >> 1));
	}

	
	/**
	 * Moves polyAlph by 10 per call: 40 rises to 100 in six calls, the seventh holds 100 and
	 * turns, six more reach 40 and the next holds and turns, so one full cycle takes 14 calls.
	 */
	public void updateZealPolyAlpha(){
		if(isIncreaseZealPolyAlpha){
			if(polyAlph < 100){
				polyAlph += polyAlphaIncreaseBy;				
			}else{
				polyAlph = 100;
				isIncreaseZealPolyAlpha = false;
			}
		}else{
			if(polyAlph > 40){
				polyAlph -= polyAlphaIncreaseBy;				
			}else{
				polyAlph = 40;
				isIncreaseZealPolyAlpha = true;
			}
		}
	}
	
	/**
	 * From 255 the pulse falls 245 … 195, then 185 is clamped to 190 and the direction flips;
	 * outside the attack state the alpha sits at alphMin and the next pulse starts by rising.
	 */
	public void updateAlpha(){
		if(checkAnyAttackingFence()){
	    	if(isIncrease){
	    		alph += alphIncrease;
	    	}else{
	    		alph -= alphIncrease;
	    	}
	    	
	    	if(alph >= alphMax && isIncrease){
	    		isIncrease = false;
	    		alph = alphMax;
	    	}else if(alph <= alphMin && !isIncrease){
	    		isIncrease = true;
	    		alph = alphMin;
	    	}
		}else{
			isIncrease = true;
    		alph = alphMin;
		}
		
			
    }
	
	
	
	public void paintFenceUp(Canvas c, Paint paint) {
		
		// Heal effect drawn centered on the zeal rect and sized to it.
		DrawingFactory.drawZealHealEffect(healAtRectPositionEffect, c, zealPolyX + (zealPolyWidth >> 1), zealPolyY + (zealPolyHeight >> 1), zealPolyWidth, zealPolyHeight,
				false, false, paint);
	}

	/**
	 * True only when both global flags IS_ENDING and IS_ATTACKING_BASE are set.
	 */
	private boolean checkAnyAttackingFence(){
		if(Constant.IS_ENDING && Constant.IS_ATTACKING_BASE){
			return true;
		}
		return false;
	}
	
	/**
	 * True when any hero's box overlaps the gate polygon; the loop stops at the first hit.
	 */
	public boolean checkFenceCondi() {
		int collidAbleWidth = Constant.HERO_BASE_FENCE_2_IMG.getWidth();
		Vector heroVect = currentHeroPressedListener.getVectOfHeros();
		for(int j=0; j< heroVect.size(); j++){
			Hero hero = (Hero) heroVect.elementAt(j);
			if(checkIsHeroInPolyAreaOfGate(hero)){
				return true;
			}			
		}
		return false;
	}
	
	public void paintFenceDown(Canvas c, Paint paint) {
		// A hero overlapping the gate always gives alpha 145; otherwise the fence uses 225, or the
		// pulsing alph while under attack.
		if (!checkAnyAttackingFence()) {
			if (checkFenceCondi()) {
				alphaForGate = 145;
			} else {
				alphaForGate = 225;
			}
		} else {
			if (checkFenceCondi()) {
				alphaForGate = 145;
			} else {
				alphaForGate = alph;
			}
		}

		// Under attack the red fence is drawn, with a grey tint and lines in a fixed translucent
		// ARGB color while the base is broken and gate blast 0 has not passed its end, else
		// normally with red lines; outside the attack state the normal fence and lines in a fixed
		// opaque color are used.
		if (checkAnyAttackingFence()) {
			if (isBaseBroken == true && baseBrokenEffect[0].getTimeFrameId() <= baseBrokenEffect[0].getMaximamTimeFrame()) {
				DrawingFactory.drawHeroBaseFenceDestroyImg(Constant.HERO_BASE_FENCE_RED_2_IMG.getImage(), c, fenceX, fenceY,
						Constant.HERO_BASE_FENCE_RED_2_IMG.getWidth(), Constant.HERO_BASE_FENCE_RED_2_IMG.getHeight(), PaintUtil.getInstance().getPaintGreyTint(), alphaForGate);
			} else {
				DrawingFactory.drawHeroBaseFenceImg(Constant.HERO_BASE_FENCE_RED_2_IMG.getImage(), c, fenceX, fenceY, Constant.HERO_BASE_FENCE_RED_2_IMG.getWidth(),
						Constant.HERO_BASE_FENCE_RED_2_IMG.getHeight(), paint, alphaForGate);
			}
			
			for(int i=0; i< bijliLine.size(); i++){
				BijliLine line = (BijliLine) bijliLine.elementAt(i);
				if (isBaseBroken == true && baseBrokenEffect[0].getTimeFrameId() <= baseBrokenEffect[0].getMaximamTimeFrame()) {
					line.paint(c, paint, 0xaa000000);
				}else{
					line.paint(c, paint, Color.RED);
				}
			}
			
		} else {
			DrawingFactory.drawHeroBaseFenceImg(Constant.HERO_BASE_FENCE_2_IMG.getImage(), c, fenceX, fenceY, Constant.HERO_BASE_FENCE_2_IMG.getWidth(),
					Constant.HERO_BASE_FENCE_2_IMG.getHeight(), paint, alphaForGate);
			
			for(int i=0; i< bijliLine.size(); i++){
				BijliLine line = (BijliLine) bijliLine.elementAt(i);
				line.paint(c, paint, 0xff43fbf3);
			}
			
		}

	}

	/**
	 * Only the zeal rect pulse runs on this path.
	 */
	public void updateAtHealFirstHelp(){
		updateZealPolyAlpha();
	}
	
	/**
	 * Advances all looping zeal effects, both alpha pulses, the particles and the lightning lines
	 * once.
	 */
	public void updatePlayerGenerationEffect() {
		
		updateZealFall();
		updateZealWater();
		updateZealHeal();
		updateZealPolyAlpha();
		updateAlpha();
		updateParticle();
		updateBijliLine();
	}

	public void updateBijliLine(){
		for(int i=0; i< bijliLine.size(); i++){
			((BijliLine) bijliLine.elementAt(i)).update();
		}
	}
	
	/**
	 * Both checks run in the same call, so the effect is reset on the very call it reaches its
	 * last frame, and it loops without end.
	 */
	public void updateZealFall() {
		if (zealFallEffect.getTimeFrameId() < zealFallEffect.getMaximamTimeFrame()) {
			zealFallEffect.updateEffect(false);
		}
		if (zealFallEffect.getTimeFrameId() >= zealFallEffect.getMaximamTimeFrame()) {
			zealFallEffect.reset();
		}

	}

	public void updateZealWater() {
		if (zealWaterEffect.getTimeFrameId() < zealWaterEffect.getMaximamTimeFrame()) {
			zealWaterEffect.updateEffect(false);
		}
		if (zealWaterEffect.getTimeFrameId() >= zealWaterEffect.getMaximamTimeFrame()) {
			zealWaterEffect.reset();
		}

	}

	public void updateZealHeal() {
		if (zealHealEffect.getTimeFrameId() < zealHealEffect.getMaximamTimeFrame()) {
			zealHealEffect.updateEffect(false);
		}
		if (zealHealEffect.getTimeFrameId() >= zealHealEffect.getMaximamTimeFrame()) {
			zealHealEffect.reset();
		}

		// The heal effect at the rect position loops the same way.
		if (healAtRectPositionEffect.getTimeFrameId() < healAtRectPositionEffect.getMaximamTimeFrame()) {
			healAtRectPositionEffect.updateEffect(false);
		}
		if (healAtRectPositionEffect.getTimeFrameId() >= healAtRectPositionEffect.getMaximamTimeFrame()) {
			healAtRectPositionEffect.reset();
		}

	}

	public void paintPlayerGenerationEffect(Canvas c, Paint paint) {

	}

	public void updateParticle() {
		zealParticles.update();
	}

	public void removeAllParticle() {
		zealParticles.removeAll();
	}

	public void paintZealParticle(Canvas c, Paint paint) {
		zealParticles.paint(c, paint);
	}

	private int healTreeRange;
	private int healTreeRangeToStand;

	/**
	 * Runs the hero heal pass each frame.
	 */
	public void updateHealTreeEffect() {
		checkAnyHeroIsInTreeRangeSetHeal();
	}

	/**
	 * Every hero gets exactly one of the two calls on each pass, so a hero leaving the range is
	 * told so on the next update.
	 */
	public void checkAnyHeroIsInTreeRangeSetHeal() {

		Vector heroVect = currentHeroPressedListener.getVectOfHeros();

		for (int i = 0; i < heroVect.size(); i++) {
			Hero hero = (Hero) heroVect.elementAt(i);
			if (checkIsInHealTreeRange(hero)) {
				hero.setHealWhenHeroInHealTreeRange();
			} else {
				hero.setHealVariableWhenOutofRangeDone();
			}
		}
	}

	/**
	 * Only lane index 1 can heal. The hero is in range when its left edge (center minus half
	 * width) or its center lies in 0..healTreeRangeToStand, when the box straddles 0, or when the
	 * range end lies between left edge and center. With range 200 and width 60, a hero at x 220
	 * has left edge 190 and is in range; at x 240 the left edge is 210 and every test fails.
	 */
	public boolean checkIsInHealTreeRange(Hero hero) {

		if (hero.getCharacterLane().getLaneIndex() == 1) {
			int heroWidth = hero.getWidth() >> 1;
			if ((hero.getX() - heroWidth >= 0 && hero.getX() - heroWidth <= healTreeRangeToStand) || (hero.getX() >= 0 && hero.getX() <= healTreeRangeToStand)
					|| (hero.getX() - heroWidth <= 0 && hero.getX() >= 0) || (healTreeRangeToStand >= hero.getX() - heroWidth && healTreeRangeToStand <= hero.getX())) {
				return true;
			}
		}

		return false;

	}
	
	/**
	 * Needs setLaneListenr to have been called first, since laneListenr has no other assignment.
	 */
	public boolean checkInHealTreeRangeByXY(int x, int y){
		if (laneListenr.getLaneWhenXYChanges(x, y).getLaneIndex() == 1) {
			if ((x >= 0 && x <= healTreeRangeToStand)) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * X just past the heal range, offset by the hero's full width from factoryX + healTreeRange.
	 */
	public int getHeroXOutOfHealTree(Hero hero){
		return factoryX + healTreeRange + hero.getWidth();
	}
	public int getHealTreeRangeToStand() {
		return healTreeRangeToStand;
	}

	/**
	 * Dust and building effects are drawn at the base position only after gate blast 0 ends and
	 * until the sequence is finished.
	 */
	public void paintBrokenOnEarthEffect(Canvas c, Paint paint) {
		if (isBaseBroken == true && !baseFinished && baseDustEffect.getTimeFrameId() <= baseDustEffect.getMaximamTimeFrame()
				&& baseBrokenEffect[0].getTimeFrameId() >= baseBrokenEffect[0].getMaximamTimeFrame()) {

			DrawingFactory.drawOtherEffect(baseDustEffect, c, factoryX, factoryY, false, false, paint);
			
		}
		if (isBaseBroken && !baseFinished && buildingBrokenEffect.getTimeFrameId() <= buildingBrokenEffect.getMaximamTimeFrame()
				&& baseBrokenEffect[0].getTimeFrameId() >= baseBrokenEffect[0].getMaximamTimeFrame()) {

			DrawingFactory.drawOtherEffect(buildingBrokenEffect, c, factoryX, factoryY, false, false, paint);
		}
	}

	private boolean isCastleBrokenSoundPlayed;

	/**
	 * Guards the sound so repeated calls while broken play it once; initAtRevive clears the guard.
	 */
	public void playCastleDestroySound() {
		if (!isCastleBrokenSoundPlayed) {
			SoundController.playCastleDestroySound();
			isCastleBrokenSoundPlayed = true;
		}
	}

	@Override
	public void drawBTHelthBar(Canvas c, Paint paint) {

		 // The fill width scales health to bar pixels with a cast to int: width 200, health 50 of
		 // 100 gives normalHealth 100. A negative result is clamped to 0, and the clip below then
		 // covers X 100..200 of the bar for the second image.
		 int totalHealthInPerHundred = (int) (castleHelthBarWidth * factoryHelth / helthAtGeneration) * 100;
		 int healthPercent = totalHealthInPerHundred / castleHelthBarWidth;
		 int normalHealth = (int) (castleHelthBarWidth * factoryHelth / helthAtGeneration);
		
		if (normalHealth < 0) {
			normalHealth = 0;
		}

		DrawingFactory.drawBaseHelthBar(Constant.HELTH_BAR_BASE_2_IMG.getImage(), c, helthBarStartX, helthBarStartY, width, castleHelthBarWidth, normalHealth,
				Constant.HELTH_BAR_BASE_2_IMG.getHeight(), 0xff008204, 0xff18f71e, 0xff666666, (castleHelthBarWidth >> 1), paint);
		
		// the lost part of the bar is drawn over with the second image
		c.save();
		c.clipRect(helthBarStartX + normalHealth - Constant.CAMERA.getCamX(), helthBarStartY, helthBarStartX + castleHelthBarWidth - Constant.CAMERA.getCamX(), helthBarStartY + getHeight());

		DrawingFactory
				.drawBaseHelthBar(Constant.HELTH_BAR_BASE_3_IMG.getImage(), c, helthBarStartX, helthBarStartY, width, castleHelthBarWidth,
						normalHealth, Constant.HELTH_BAR_BASE_3_IMG.getHeight(), 0xffffDC00, 0xffffDC00, 0xffffDC00, (castleHelthBarWidth >> 1), paint);

		// Restoring the canvas removes the clip so later drawing is not confined to the bar.
		c.restore();
	}

	@Override
	public void generateCharacterByUnitsGeneranType(Vector enemySoldierVector, int lane, int generateCharacter) {
		
	}

	@Override
	public boolean checkIsInAttackRange(Vector heroVector, boolean attackWithFence) {
		return false;
	}

	public int getAttackOrStandDir() {
		
		return 0;
	}

	@Override
	public boolean isIsBroken() {
		
		return true;
	}

	public boolean isIsBaseBroken() {
		return isBaseBroken;
	}

	public void setIsBaseBroken(boolean isBaseBroken) {
		this.isBaseBroken = isBaseBroken;
	}

	/**
	 * True only after updateBrokenGateEffect has set baseFinished while the base is broken.
	 */
	public boolean checkBlinkingOver() {
		if (isBaseBroken == true && baseFinished == true) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isOfFlyType() {		
		return false;
	}

	/**
	 * Builds the hero's box as four corners in clockwise order: centered on the hero's X and
	 * spanning its full width, from the feet at Y up by its height, and tests it against the gate
	 * polygon with SAT.
	 */
	public boolean checkIsHeroInPolyAreaOfGate(Hero hero){
		  int[] yPoints = polyShape.getYPoints();
          int xPoints[] = polyShape.getXPoints();
         
          int x = hero.getX();
          int y = hero.getY();
          int width =hero.getWidth()>>1;
          
          int heroXpoints[]= new int[]{
                  x - width ,
                  x + width ,
                  x + width ,
                  x - width
          }; 
          int heroYpoints[] = new int[]{
          		y - hero.getHeight(),
          		y - hero.getHeight(),
          		y ,
          		y 
          }; 
          
          boolean isCollision = SAT.sat(xPoints, yPoints, heroXpoints, heroYpoints);
          
         if(isCollision){
        	 return true;
         }
		 
		return false;
		
	}
	
	/**
	 * Unlike the hero box, the enemy box reaches left from the enemy's X by its collide width, so
	 * X is its right edge.
	 */
	public boolean checkIsInPolyAreaOfGate(EnemySoldiers enemy) {

		int[] yPoints = polyShape.getYPoints();
		int xPoints[] = polyShape.getXPoints();

		int x = enemy.getX();
		int y = enemy.getY();
		int width = enemy.getCollideCheckWidth();

		int heroXpoints[] = new int[] {
				x - width,
				x,
				x,
				x - width
		};
		int heroYpoints[] = new int[] {
				y - enemy.getHeight(),
				y - enemy.getHeight(),
				y,
				y
		};

		boolean isCollision = SAT.sat(xPoints, yPoints, heroXpoints, heroYpoints);

		if (isCollision) {
			return true;
		}

		return false;

	}


	public void paintTest(Canvas c, Paint p){
			
	}

	@Override
	public int getCollideCheckWidth() {
		return width;
	}

	@Override
	public int getX() {
		return factoryX;
	}

	@Override
	public EnginListener getEnginListenr() {
		return enginListenr;
	}

	@Override
	public void setEnginListenr(EnginListener enginListenr) {
		this.enginListenr = enginListenr;
	}	

	public boolean isGenerationEffectStart() {
		return isGenerationEffectStart;
	}
	public void setGenerationEffectStart(boolean isGenerationEffectStart) {
		this.isGenerationEffectStart = isGenerationEffectStart;
	}

	public LaneListener getLaneListenr() {
		return laneListenr;
	}
	public void setLaneListenr(LaneListener laneListenr) {
		this.laneListenr = laneListenr;
	}

	public int getFenceX() {
		return fenceX;
	}
	public void setFenceX(int fenceX) {
		this.fenceX = fenceX;
	}

	public int getFenceY() {
		return fenceY;
	}
	public void setFenceY(int fenceY) {
		this.fenceY = fenceY;
	}

	
	
	
}
