/*
 * An attack shown as an effect-engine `Effect` instead of a frame animation. `init` records
 * position and size, copies the hit and sound frame lists, and creates the effect from the given
 * group by id. `update` advances the effect, and the frame checks compare its current time frame
 * against those lists. `isOver` reports when it has reached or passed its maximum time frame.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.listeners.Attacker;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;

public class EffectTypeAttack extends Attacker {
	
	private Effect charEffect;
	private int attackEffectId;
	private int[] attackingFramesArray;
	private int[] attackingSoundFramesArray;
	private EffectGroup charEffectGroup;
	
	/**
	 * The frame arrays are copied element by element, so later changes to the caller's arrays
	 * don't affect this attack. A null array leaves the matching field unset. If effect creation
	 * throws, the trace is printed and `charEffect` keeps its previous value.
	 */
	@Override
	public void init(int  _x, int  _y, int width, int height, boolean isOfContinuousType, int attackEffectId, int[] attackingFrameArray, int[] attackingSoundFramesArray, EffectGroup charEffectGroup, GTantra charGT){
		this._x = _x;
		this._y = _y;
		this.width=width;
		this.height=height;
		this.isContinuousEffectOrAnim = isOfContinuousType;
		this.attackEffectId = attackEffectId;
		if(attackingFrameArray!=null){
		this.attackingFramesArray = new int[attackingFrameArray.length];
		for(int i=0;i<attackingFrameArray.length;i++){
			this.attackingFramesArray[i]=attackingFrameArray[i];
		}
		}
		if(attackingSoundFramesArray!=null){
		this.attackingSoundFramesArray = new int[attackingSoundFramesArray.length];
		for(int i=0;i<attackingSoundFramesArray.length;i++){
			this.attackingSoundFramesArray[i]=attackingSoundFramesArray[i];
		}
        }
		try {
			this.charEffectGroup = charEffectGroup;
			charEffect = this.charEffectGroup.createEffect(this.attackEffectId);
			charEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Swaps in an effect built elsewhere and rewinds it. `attackObjectType` becomes the id that
	 * `getEffectAnimId` reports, and `characterAt` is not used.
	 */
	@Override
	public void reinitWithDiffEffectAnim(Effect attackEffect, int attackObjectType, int characterAt) {
		this.attackEffectId=attackObjectType;
		this.charEffect=attackEffect;
		charEffect.reset();
		
	}
	
	public boolean isAttackEffectAnimNull(){
		if(charEffect==null){
			return true;
		}
		return false;
	}

	/**
	 * True when the current time frame equals any entry in the hit list; with frames {4, 9}, time
	 * frames 4 and 9 both report a hit.
	 */
	@Override
	public boolean isAtAttackingFrameOrTimeFrame() {
		for (int i = 0; i < attackingFramesArray.length; i++) {
			if (charEffect.getTimeFrameId() == attackingFramesArray[i]) {
				return true;
			}
		}
		return false;

	}

	@Override
	public boolean isAtSoundAttackingFrameOrTimeFrame() {
		for (int i = 0; i < attackingSoundFramesArray.length; i++) {
			if (charEffect.getTimeFrameId() == attackingSoundFramesArray[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses >= so an effect that steps past its maximum still counts as over, whereas `isReachMax`
	 * is true only at exactly the maximum.
	 */
	@Override
	public boolean isOver() {
		return  charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame();
	}


	@Override
	public void paintAttacking(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, isContinuousEffectOrAnim, false, paint, 0);
	}

	public void reset(){
		charEffect.reset();
	}
	@Override
	public void update() {
		charEffect.updateEffect(isContinuousEffectOrAnim);
	}
	@Override
	public Effect getEffectObject() {
		return charEffect;
	}

	/**
	 * Effect-based attacks have no `GAnim`, so this is null and `getCurrentFrame` is -1; progress
	 * is read from `currentTFIdOrAnimationCurrentCycleId` instead.
	 */
	@Override
	public GAnim getAnimObject() {
		return null;
	}
	@Override
	public int getCurrentFrame() {
		return -1;
	}
	@Override
	public int currentTFIdOrAnimationCurrentCycleId() {
		return charEffect.getTimeFrameId();
	}
	@Override
	public boolean isReachMax() {
		return charEffect.getTimeFrameId() == charEffect.getMaximamTimeFrame();
	}
	@Override
	public void setEffectColor(int color) {
		charEffect.setBgColor(color);
	}
	@Override
	public int getEffectAnimId() {
		return attackEffectId;
	}

}
