/*
 * Plays a revive effect at a fixed screen point and sets the health of enemies inside its
 * collision shape to zero. Each update advances the effect, then setCurrentTFAndRect picks that
 * frame's collision shape from REVIVE_POWER_CRECT_IDS_ARR. The enemy scan then adds newly covered
 * living enemies to attackOnRefVect, and giveDamage acts on that list. Enemies are checked only
 * once the time frame reaches the table's first frame id, and an enemy already collected is not
 * added again.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;

import java.util.Vector;

public class RevivePowerEffect {

	/**
	 * Screen position the effect is drawn at; the range check adds the shape's x offset to powerX.
	 */
	private int powerX;
	private int powerY;
	/**
	 * Enemies caught by the effect; the contains check keeps each character in it at most once.
	 */
	private Vector attackOnRefVect;
	private EffectGroup eGroup;
	private int effectId;
	private Effect powerEffect;
	
	/**
	 * Collision shape for the latest frame inside the table range; it keeps its last value while
	 * the frame is outside that range.
	 */
	private EShape currentCRect;
	private int currentCRectWidth;
	private int currentCRectHeight;
	private int currentTimeFrame;
	
	/**
	 * 
	 * @param effect
	 * @param effectId
	 * @param xp x position of power with respect to screen
	 * @param yp y position of power with respect to screen
	 */
	public RevivePowerEffect(EffectGroup effect, int effectId, int xp, int yp) {
		this.eGroup = effect;
		this.effectId = effectId;
		this.powerX = xp;
		this.powerY = yp;
			try {
				// If creation throws, the exception is only printed and construction carries on
				// with powerEffect unset.
				powerEffect = (effect.createEffect(effectId) );
				powerEffect.reset();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		attackOnRefVect = new Vector();
	}

	
	public void paintPowerEffect(Canvas canvas,Paint paint) {
		int tf = powerEffect.getTimeFrameId();
		int cRectId = 0;
		if( tf<Constant.REVIVE_POWER_CRECT_IDS_ARR[0][0])
			cRectId = Constant.REVIVE_POWER_CRECT_IDS_ARR[0][1];
		DrawingFactory.drawCharacterEffect(powerEffect, canvas, powerX, powerY, 10 ,10, false, false,paint, 0);
	}
	
	
	
	public boolean isHeroVisibleFrameOfEffect(){
		// True only on the single frame id the constant names, not on the frames after it.
		return powerEffect.getTimeFrameId()==Constant.REVIVE_HERO_STAND_TIME_FRAME_ID;
	}
	
	public void updatePowerEffect(Vector enemyList, Vector charList) {
		powerEffect.updateEffect(false);
		// Runs after updateEffect so the shape matches the frame just advanced to, and before the
		// range scan that uses it.
		setCurrentTFAndRect();//to get rect of current tf to hurt enem
		udateAndCheckIsInAttackRange(enemyList, charList);
		
	}
	
	public void setCurrentTFAndRect(){
		
				currentTimeFrame = powerEffect.getTimeFrameId();
				// Frames before the first or after the last table entry leave the shape unchanged;
				// with entries for frames 3 to 7, frame 2 or 8 returns here.
				if(currentTimeFrame < Constant.REVIVE_POWER_CRECT_IDS_ARR[0][0] || currentTimeFrame > Constant.REVIVE_POWER_CRECT_IDS_ARR[Constant.REVIVE_POWER_CRECT_IDS_ARR.length-1][0])
					return;
				// Rows are indexed by offset from the first frame, so frame 5 with a first entry
				// at frame 3 uses row 2; the table therefore needs one row per consecutive frame.
				currentCRect = EffectUtil
						.findShape(
								eGroup,
								Constant.REVIVE_POWER_CRECT_IDS_ARR[powerEffect
										.getTimeFrameId()
										- Constant.REVIVE_POWER_CRECT_IDS_ARR[0][0]][1]);
				currentCRectWidth = currentCRect.getWidth();
				currentCRectHeight = currentCRect.getHeight();
	}
	 
		
	public boolean checkCondiForEffectFinished() {
		return powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame();
	}
	
	public boolean checkRangeInOneDirection(int xStart, int width) {

	 // Only x is compared, inclusive at both ends: powerX 100, shape x 20 and width 50 accept x
	 // from 120 to 170.
	 if(xStart >= powerX +currentCRect.getX() && xStart <= powerX + currentCRect.getX() + currentCRectWidth)// the start position is in the rect of the effect
	  return true;
		return false;
	}
	

	public boolean udateAndCheckIsInAttackRange(Vector enemyList, Vector animalsList) {

		if (!enemyList.isEmpty()) {
			for (int i = 0; i < enemyList.size(); i++) {
				Characters character = (Characters) enemyList.elementAt(i);
				
				// Dead enemies are skipped so they are never collected.
				if(character.getHelth() <= 0)
					continue;
				if(attackOnRefVect.contains(character))
					continue;
				// Before the first collision frame currentCRect may still be unset, so no range
				// test runs then.
				if(currentTimeFrame < Constant.REVIVE_POWER_CRECT_IDS_ARR[0][0])
					continue;
				if (checkRangeInOneDirection(character.getX(), character.getWidth())) {

					attackOnRefVect.addElement(character);
				} 
			}
		}
		
		// Runs on every update even when nothing was added, so it acts on enemies collected
		// earlier.
		giveDamage();
		
		return false;

	}
	
	
	 public void giveDamage() {
		// Acts only when the effect's frame equals the one setCurrentTFAndRect stored in this
		// update; that value is stored before any early return.
		if(!attackOnRefVect.isEmpty() && powerEffect.getTimeFrameId() == currentTimeFrame) {
			for (int i = 0; i < attackOnRefVect.size(); i++) {
				RangeLockable lockable = (RangeLockable)attackOnRefVect.elementAt(i);
				Characters character = (Characters)lockable;
				// A living collected character is killed outright by setting its health to 0,
				// whatever the power's damage.
				if (lockable.getHelth() > 0) 
					lockable.setHelth(0);
				else if(lockable.getHelth() <= 0) 
					attackOnRefVect.removeElement(null);
			}
		}
		 
	}

}
