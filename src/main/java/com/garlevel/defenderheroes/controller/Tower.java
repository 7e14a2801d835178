/*
 * A tower that, while not broken, locks onto a character within a horizontal range of its x
 * position. While it holds a target it adds arrow weapons to a shared weapon list on a fixed
 * update cadence and turns its archer sprite toward that target. updateBuildingOrTower runs
 * targeting and then firing, and drawBuildingOrTower paints the tower, the archer and a collapse
 * effect. Once setIsBroken(true) is called, updateBrokenEffect moves the tower down each update,
 * paintTower clips it so it sinks below its base line, and checkBrokenEffectOver reports when the
 * sink has covered the full height. attackOnRef holds the locked target and is shared by
 * targeting, firing and drawing.
 */
package com.garlevel.defenderheroes.controller;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.ArrowByEffectWeapon;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Util;

import java.util.Vector;

public class Tower extends BuildingTowerBase{

	private ImageLoadInfo			towerImage;
	private boolean					isAttacking;
	/**
	 * Either TOWER_OF_ENEMY or TOWER_OF_PLAYER; it picks the archer frame table, the stand frame
	 * and the health bar colour.
	 */
	private int						towerTypeOf;

	/**
	 * Distance on either side of getX() that checkRangeLimit accepts.
	 */
	private int						attackRange;

	/**
	 * The locked target; null means the tower searches the character list on the next update.
	 */
	private RangeLockable				attackOnRef;

	private int						weaponId;
	/**
	 * One of the TOWER_STATE_ constants; only ATTACKING lets damagesRefCharacter run and selects
	 * the aimed archer frame.
	 */
	private int						towerState;
	public static final int			TOWER_STATE_NOT_ATTACKING	= 1;
	public static final int			TOWER_STATE_ATTACKING		= 2;
	private RangeLockable				RefLockedBy;
	private Effect					arrowEffect;
	private int						arrowLayerId;
	private EffectLayer				arrowEffectLayer;

	public static final int			TOWER_OF_ENEMY				= 1;
	public static final int			TOWER_OF_PLAYER				= 2;
	private Effect					towerBrokenEffect;
	private boolean					isBroken;
	/**
	 * Starts at 0 and grows by the broken height factor on each broken update.
	 */
	private int						brokenHeight;
	/**
	 * Follows factoryY while intact, then grows by the same step as brokenHeight once broken.
	 */
	private int						brokenY;
	private int						buildingBlinkCounter		= 0;
	/**
	 * An arrow fires when fpsCounter is 0, and the counter wraps after reaching fpsToGenerate, so
	 * one arrow leaves per fpsToGenerate + 1 firing updates.
	 */
	private int						fpsToGenerate;
	private int						fpsCounter;
	/**
	 * Rows of {angle, frameId}, which getFrameIdFromArray scans as if sorted by ascending angle.
	 */
	private int[][]					archerFrameAndAngleArr;
	private int						towerArcherStandframeId;
	private int						towerArcherAttackframeId;
	private GTantra					towerArcherGt;

	public Tower(int attackRange, int weaponId, int layerId, ImageLoadInfo towerImage, int towerTypeOf) {
		this.towerImage = towerImage;

		this.towerTypeOf = towerTypeOf;
		this.width = towerImage.getWidth();
		this.height = towerImage.getHeight();
		isAttacking = false;

		this.attackRange = attackRange;
		this.weaponId = weaponId;
		towerState = TOWER_STATE_NOT_ATTACKING;
		// Any failure while creating the effects is swallowed, and the effect fields stay as they
		// were.
		try {
			arrowEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.TOWER_ARROW_EFFECT_INDEX);

			arrowLayerId = layerId;
			arrowEffectLayer = (EffectLayer) arrowEffect.getEffectLayers().elementAt(arrowLayerId);

			towerBrokenEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.BUILDING_TOWER_BROKEN_EFFECT_ID);
			towerBrokenEffect.reset();
			towerBrokenEffect.setBgColor(-394764);
		} catch (Exception e) {
		}
		isBroken = false;
		brokenHeight = 0;
		fpsToGenerate = Constant.TOWER_ARROW_GENERATION_FPS;
		
		fpsCounter = 0;

		if (this.towerTypeOf == TOWER_OF_PLAYER) {
			archerFrameAndAngleArr = Constant.PLAYER_ARCHER_ON_TOWER_FRAMES_AND_ANGLE_ARR;
			towerArcherGt = null;
			towerArcherAttackframeId = towerArcherStandframeId = Constant.PLAYER_TOWER_ARCHER_STAND_FRAME_ID;
		} else {
			archerFrameAndAngleArr = Constant.ENEMY_ARCHER_ON_TOWER_FRAMES_AND_ANGLE_ARR;
			towerArcherGt = null;
			towerArcherAttackframeId = towerArcherStandframeId = Constant.ENEMY_TOWER_ARCHER_STAND_FRAME_ID;
		}
	}

	/**
	 * Only the target is cleared; the next checkIsInAttackRange call finds a new one.
	 */
	public void initAtRevive() {
		attackOnRef = null;
	}

	/**
	 * Aims from the archer's spot (getX(), factoryY - height) at the target's vertical middle, y
	 * minus half its height. attackOnRef must be non-null.
	 */
	public int setFrameId() {
		towerArcherAttackframeId = getFrameIdFromArray(Util.getSlope(getX(),
				factoryY - height, attackOnRef.getObjX(),
				attackOnRef.getObjY()
						- (attackOnRef.getObjHeight() >> 1)));
		return towerArcherAttackframeId;
	}

	/**
	 * Finds the adjacent pair of rows whose angles bracket the given angle and returns the frame
	 * of the nearer one, with ties going to the upper row. With rows {0,5},{45,6}: angle 20 gives
	 * 20 < 25, so frame 5; angle 30 gives 30 not < 15, so frame 6. Angles below the first row or
	 * at or above the last row fall back to the stand frame.
	 */
	public int getFrameIdFromArray(int angle) {
		for (int i = 0; i < archerFrameAndAngleArr.length - 1; i++) {
			if (archerFrameAndAngleArr[i][0] <= angle) {
				if (angle < archerFrameAndAngleArr[i + 1][0]) {
					if ((angle - archerFrameAndAngleArr[i][0]) < (archerFrameAndAngleArr[i + 1][0] - angle)) {
						return archerFrameAndAngleArr[i][1];
					} else {
						return archerFrameAndAngleArr[i + 1][1];
					}
				}
			}
		}
		return towerArcherStandframeId;
	}

	/**
	 * A target with no health is dropped but the state stays ATTACKING, so the next update can
	 * lock another. After firing, a target that has left the range is also dropped.
	 */
	public void damagesRefCharacter(boolean isPlayerTeam, Vector weaponList) {
		if (attackOnRef != null) {
			if (checkCondiBeforeCheckAttackRange(isPlayerTeam, attackOnRef)) {
				if (attackOnRef.getHelth() > 0) {
					// The weapon is generated before setFrameId, and both read attackOnRef.
					if (fpsCounter == 0) {
						isAttacking = true;
						weaponList.addElement(generateWeapon());
						setFrameId();
					}
					// With fpsToGenerate 3 the counter runs 0 (fire), 1, 2, 3 and then resets to
					// 0, so an arrow fires every fourth call.
					if (fpsCounter >= fpsToGenerate) {
						fpsCounter = 0;
					} else {
						fpsCounter++;
					}
				} else {
					attackOnRef = null;
				}
			} else {
				attackOnRef = null;
				setState(TOWER_STATE_NOT_ATTACKING);
			}
			if (attackOnRef != null) {
				if (!checkRangeLimit(attackOnRef.getObjX(), attackOnRef.getObjWidth())) {
					attackOnRef = null;
				}

			}
		} else if (towerState != TOWER_STATE_NOT_ATTACKING) {
			setState(TOWER_STATE_NOT_ATTACKING);
		}
	}

	/**
	 * Accepts every object here, so each team check passes.
	 */
	public boolean checkCondiBeforeCheckAttackRange(boolean isPlayerTeam, RangeLockable object) {
		return true;
	}

	/**
	 * A broken tower neither targets nor fires, but its collapse and small blood effects keep
	 * updating.
	 */
	public void updateBuildingOrTower(boolean isPlayerTeam, Vector weaponList, Vector characterList) {
		if (!isBroken) {
			checkIsInAttackRange(characterList, isPlayerTeam);
			if (towerState == Tower.TOWER_STATE_ATTACKING) {
				damagesRefCharacter(isPlayerTeam, weaponList);
			}
		}
		updateBrokenEffect();
		updateBloodSmall();
	}

	public boolean checkIsInAttackRange(Vector characterList, boolean isPlayerTeam) {
		if (attackOnRef == null) {

			if (!characterList.isEmpty()) {

				Characters object;
				// The first qualifying character in list order is locked, not the nearest one.
				for (int i = 0; i < characterList.size(); i++) {
					object = (Characters) characterList.elementAt(i);

					if (checkCondiBeforeCheckAttackRange(isPlayerTeam, object) && !object.isEnded()) {
						if (checkRangeLimit(object.getX(), object.getWidth())) {
							attackOnRef = object;
							isAttacking = false;
							setState(TOWER_STATE_ATTACKING);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	public void setState(int towerState) {
		this.towerState = towerState;
	}

	/**
	 * Only weaponId 1 builds a weapon: an arrow that starts a padding above the archer and aims at
	 * the target's vertical middle, drawn with this tower's single arrowEffect and layer.
	 */
	public Weapons generateWeapon() {
		Weapons generateObj = null;
		switch (weaponId) {
		case 1:
			generateObj = new ArrowByEffectWeapon(Constant.HERO_EFFECTS_GROUP, getX(), factoryY - height
					- Constant.TOWER_ARCHER_ARROW_PADDING, attackOnRef.getObjX(), attackOnRef.getObjY()
					- (attackOnRef.getObjHeight() >> 1), Constant.ARROW_UPDATE_SPEED, arrowEffect, arrowEffectLayer,
					Constant.TOWER_CURRENT_ARROW_CRECT_ID, true, 0);
			break;
		}
		generateObj.initWeapon(getDamage(), attackOnRef, null, this, 0);
		return generateObj;
	}

	public void drawBuildingOrTower(Canvas g, Paint paint) {
		paintTower(g, paint);
		paintBrokenEffect(g, paint);

	}

	/**
	 * When broken, the clip's bottom is brokenY - brokenHeight. Both grow by the same step from
	 * factoryY and 0, so the bottom stays at factoryY while the image moves down, and the tower
	 * appears to sink into the ground. The clip top also includes the archer frame height, so the
	 * archer sinks with it.
	 */
	public void paintTower(Canvas g, Paint paint) {
		if (isBroken) {
			g.save();
			g.clipRect(getX() - (width >> 1) - Constant.CAMERA.getCamX(), brokenY - height - towerArcherGt.getFrameHeight(towerArcherStandframeId), getX()
					- (width >> 1) - Constant.CAMERA.getCamX() +width,  brokenY - height - towerArcherGt.getFrameHeight(towerArcherStandframeId)+ (height - brokenHeight)+ towerArcherGt.getFrameHeight(towerArcherStandframeId));
			
			
			DrawingFactory.drawBuildingOrTower(g, towerImage.getImage(), getX(), brokenY, width, height, paint);
			paintArcherOnTower(g, paint, brokenY - height);
			g.restore();
		} else {

			if (!isBroken) {
				DrawingFactory.drawBuildingOrTower(g, towerImage.getImage(), getX(), factoryY, width, height, paint);
				paintArcherOnTower(g, paint, factoryY - height);
			}
		}

		// Counts the draw calls made while the tower is broken.
		if (isBroken) {
			buildingBlinkCounter++;
		}
	}

	public void paintArcherOnTower(Canvas g, Paint paint, int y) {
		if (towerState == TOWER_STATE_ATTACKING) {
			DrawingFactory.drawCharacter(towerArcherGt, towerArcherAttackframeId, g, getX(), y, width, height, paint);
		} else {
			DrawingFactory.drawCharacter(towerArcherGt, towerArcherStandframeId, g, getX(), y, width, height, paint);
		}
	}

	public void paintBrokenEffect(Canvas g, Paint paint) {
		// The collapse effect is drawn only until its time frame passes the effect's maximum.
		if (isBroken && towerBrokenEffect.getTimeFrameId() <= towerBrokenEffect.getMaximamTimeFrame()) {
			DrawingFactory.drawOtherEffect(towerBrokenEffect, g, getX(), factoryY, false, false, paint);
		}

	}

	public void updateBrokenEffect() {
		if (isBroken) {
			towerBrokenEffect.updateEffect(true);
			brokenY = brokenY + Constant.BUILDING_TOWER_BROKEN_HEIGHT_FACTOR;
			brokenHeight = brokenHeight + Constant.BUILDING_TOWER_BROKEN_HEIGHT_FACTOR;
		} else {
			brokenY = factoryY;
		}
	}

	/**
	 * An inclusive interval on x. For a tower at x 100 with range 50, x values from 50 to 150 are
	 * in range.
	 */
	public boolean checkRangeLimit(int x, int width) {

		if (x >= getX() - attackRange && x <= getX() + attackRange) {
			return true;
		}
		return false;
	}

	public void drawBTHelthBar(Canvas g, Paint paint) {

		// Bar fill is proportional to remaining health. For example, a bar width of 60 with 30 of
		// 120 health gives 15. Negative results are clamped to 0.
		int healthWidth = (int) ( Constant.BUILDING_HELTH_BAR_WIDTH * factoryHelth/ helthAtGeneration);
		if(healthWidth<0){
			healthWidth = 0;
		}
		// Green for the player and red for the enemy; any other type draws no bar.
		if (towerTypeOf == TOWER_OF_PLAYER) {
			DrawingFactory.drawBuildingOrTowerHelthBar(g, getX(), factoryY - height
					- towerArcherGt.getFrameHeight(towerArcherStandframeId) - Constant.HELTH_BAR_SHOWING_PADDING, width,
					Constant.BUILDING_HELTH_BAR_WIDTH, healthWidth, Constant.HELTH_BAR_HEIGHT, Color.GREEN,
					Constant.BUILDING_HELTH_BAR_WIDTH >> 1, paint);
		} else if (towerTypeOf == TOWER_OF_ENEMY) {
			DrawingFactory.drawBuildingOrTowerHelthBar(g, getX(), factoryY - height
					- towerArcherGt.getFrameHeight(towerArcherStandframeId) - Constant.HELTH_BAR_SHOWING_PADDING, width,
					Constant.BUILDING_HELTH_BAR_WIDTH, healthWidth, Constant.HELTH_BAR_HEIGHT, Color.RED,
					Constant.BUILDING_HELTH_BAR_WIDTH >> 1, paint);
		}
	}

	public RangeLockable getAttackOnRef() {
		return attackOnRef;
	}

	public void setAttackOnRef(RangeLockable attackOnRef) {
		this.attackOnRef = attackOnRef;
	}

	public RangeLockable getRefLockedBy() {
		return RefLockedBy;
	}

	public void setRefLockedBy(RangeLockable refLockedBy) {
		RefLockedBy = refLockedBy;
	}

	public int getTowerTypeOf() {
		return towerTypeOf;
	}

	public boolean checkBrokenEffectOver() {
		return brokenHeight >= height;
	}

	public boolean isIsBroken() {
		return isBroken;
	}

	/**
	 * The collapse sound plays on every call, including setIsBroken(false).
	 */
	public void setIsBroken(boolean isBroken) {
		playCollapseSound();
		this.isBroken = isBroken;
	}

	@Override
	public int getCollideCheckWidth() {
		// Collision uses a quarter of the image width.
		return width >> 2;
	}
	
	@Override
	public int getX() {
		return factoryX;
	}
	
	@Override
	public void setAfterInit() {

	}

	@Override
	public void generateCharacterByUnitsGeneranType(Vector characterList,
			int unitsGeneranType, int unitNumber) {

	}

	@Override
	public boolean checkIsHealing() {
		
		return false;
	}

	public void setBottomHudListenr(BottomHudListener bottomHudListener) {

	}

	@Override
	public void setEnginListenr(EnginListener enginListener) {

	}

	@Override
	public EnginListener getEnginListenr() {

		return null;
	}

	@Override
	public void setGenerationEffectStart() {

	}

	@Override
	public boolean isOfFlyType() {
		return false;
	}

}
