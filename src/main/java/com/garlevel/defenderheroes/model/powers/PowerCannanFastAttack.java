/*
 * Runs a cannon power in three phases, all driven from udateAndCheckIsInAttackRange through
 * updatePowerEffect. First a start effect plays over the hero while a stand-start animation runs.
 * Then the power animation plays animRepeatCountMax times. Last, the character's standing
 * animation is held briefly before checkCondiForSetOriginalState reports completion.
 * isStartEffectFinished gates both the animation phases and addBomb, so nothing is thrown before
 * the start effect ends, and isBombGanerated limits addBomb to one batch per loop until updateAnim
 * clears it on each restart.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.BombMassDamageByParabolaHtWeaponForCannanPowerup;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class PowerCannanFastAttack extends Power {

	private Effect powerStartEffect;
	/**
	 * Parabola heights indexed by bomb number; with bombCountMax at 1 only the first height, 10,
	 * is used, and a bombCountMax above 3 would run past this array.
	 */
	private int arrOfHt[]={ 10,8,5 };
	private boolean isStartSoundPlay=false;
	
	private int powerUsingAnimId;
	private int animRepeatCount;
	private int animRepeatCountMax;
	private int bombCountMax;
	
	
	private int lastlyStandAnimCount;//lastlyStandAnimCount > lastlyStandAnimCountMax iff Anim repeated finished ,means lastlyStand animRepeat Count reached
	private int lastlyStandAnimCountMax;
	
	
	private int lastlyStandFPSCount;// when AnimRepeatCountFinished ,after that just after some fps should start lastlyStandAnimCount

	private boolean isStartEffectFinished;
	private boolean isBombGanerated;
	/**
	 * The hero starts on the stand-start animation; powerAnimId is only switched in by
	 * checkPowerStartEffect once the start effect has run its frames.
	 */
	public PowerCannanFastAttack(GTantra gt,int powerAnimId ) {
		super();
		heroGt=gt;
		powerUsingAnimId=powerAnimId;
		heroPowerUsingAnim =new GAnim(heroGt, CharactersPowersValuesManager.CANNAN_HERO_STAND_START_ANIM_ID);
		
		animRepeatCountMax=3;
		animRepeatCount=0;
		
		bombCountMax=1;
		isBombGanerated=false;
		// With this at 0 the hold phase ends when lastlyStandAnimCount reaches 1, and that count
		// only rises once lastlyStandFPSCount exceeds 3, so the held stand lasts five updateAnim
		// calls: FPS counts 0 to 3 pass without counting and the fifth call counts.
		lastlyStandAnimCountMax=0;
		lastlyStandAnimCount=0;
		lastlyStandFPSCount=0;
		isStartEffectFinished=false;
		isStartSoundPlay=false;
	}

	public void update() {
		
	}

	@Override
	public void setValues() {
		try {
			// Any exception is swallowed and leaves powerStartEffect null, which
			// checkPowerStartEffect checks for.
			powerStartEffect = Constant.POWERSTART_EFFECTS_GROUP.createEffect(CharactersPowersValuesManager.POWER_START_EFFECT_ID);
			powerStartEffect.reset();
		}catch (Exception e) {
		}
		
	}

	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(heroPowerUsingAnim, heroGt, canvas, powerUsingHeroRef.getX(), powerUsingHeroRef.getY(), powerUsingHeroRef.getWidth(), powerUsingHeroRef.getHeight(), paint, 0);
		if(!isStartEffectFinished){
		// Drawn raised by half the hero's height, and only until the start effect finishes.
		DrawingFactory.drawCharacterEffectWithPer(powerStartEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY()-(powerUsingHeroRef.getHeight()>>1), powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint,CharactersPowersValuesManager.POWER_START_EFFECTS_SCALE_PER[powerUsingHeroRef.getCharType()][powerType],attackOrStandDir);
		}
	}


	public void checkPowerStartEffect() {
		if(powerStartEffect!=null){
		
			// The finish test runs before updateEffect, so completion is seen on the call after
			// the effect reaches its last frame, and the hero then switches to the power
			// animation.
			if(!isStartEffectFinished&&powerStartEffect.getTimeFrameId()>=powerStartEffect.getMaximamTimeFrame()){
				isStartEffectFinished=true;
				heroPowerUsingAnim.reInit(powerUsingAnimId);
			}
			
			
			
			
			powerStartEffect.updateEffect(false);
			// playSound guards itself with isStartSoundPlay, so the power-use sound plays on the
			// first call only.
			playSound();
		
		}
	}
	
	public boolean isIsStartEffectFinished() {
		return isStartEffectFinished;
	}

	
	private void playSound() {
		if(!isStartSoundPlay){
			SoundController.playAnyPowerUseSound();
			isStartSoundPlay=true;;
		}
	}

	@Override
	public void updatePowerEffect() {
		// updateAnim runs before checkPowerStartEffect, so on the call that switches to the power
		// animation, that animation is not advanced until the next call.
		updateAnim();
		checkPowerStartEffect();
	}

	public void updateAnim(){
		if(isStartEffectFinished){
			if(!AnimRepeatCountFinished()){
				if(!heroPowerUsingAnim.isAnimationOver()){
					heroPowerUsingAnim.updateFrame(false);
				}else{
					// Each completed loop counts once: after loops 1 and 2 the animation resets
					// and isBombGanerated is cleared so another bomb can be thrown; after loop 3
					// the standing animation is loaded instead.
					animRepeatCount++;
					if(AnimRepeatCountFinished()){
						//after the power effect stand at last stand of character for some time
						heroPowerUsingAnim.reInit(powerUsingHeroRef.getCharacterStandingAnimID());
					}else{
						heroPowerUsingAnim.reset();
						isBombGanerated=false;
					}
				}
				
			}else{
				//show last stand for some time
				if(!LastlyAnimRepeatCountFinished()){
					if(!heroPowerUsingAnim.isAnimationOver()){
						heroPowerUsingAnim.updateFrame(false);
					}
					
					
					if(lastlyStandFPSCount>3){
						lastlyStandAnimCount++;
					}
					
					lastlyStandFPSCount++;
				}
			}
		}else
		heroPowerUsingAnim.updateFrame(true);
	}
	
	public void addBomb(Vector vectCharacterAdded, Vector vAddedBoss, Vector vAddPowerTextToRun) {

		// Needs the power phase, a loop still to run, the damage frame of the current cycle with
		// no bomb yet this loop, and the power animation rather than the stand-start or standing
		// one.
		if (isStartEffectFinished&& !AnimRepeatCountFinished() &&  checkBombThrowFrame() && checkBombThrowAnim()) {//BOMB ADD
			int freezTime = powerUsingHeroRef.getBomberFlyVelo();
			int angleInDegree = powerUsingHeroRef.getBombTheta();

			for (int i = 0; i < bombCountMax; i++) {

				Effect effect = null;
				try {
					effect = eGroup.createEffect(powerUsingHeroRef.getBombFreezFlyEffectId());
					effect.reset();

				} catch (Exception e) {

				}
				Point bombCollionRectPts = powerUsingHeroRef.getBomberStartCollisionRect();

				Weapons bombWeapons=new BombMassDamageByParabolaHtWeaponForCannanPowerup(powerUsingHeroRef.getX(), powerUsingHeroRef.getY(), arrOfHt[i], angleInDegree, effect, freezTime,
						powerUsingHeroRef.getCharacterLane().getLaneIndex(), bombCollionRectPts, attackOrStandDir);
				bombWeapons.initWeapon(newDamage,null,null, powerUsingHeroRef, attackOrStandDir);
				vectCharacterAdded.addElement(bombWeapons);
				SoundController.playCannanPowerSound();
				// Each further bomb in a batch would fly 25 degrees higher with freezTime lowered
				// by the reduce factor; for example, a theta of 30 gives 30, 55, 80.
				angleInDegree = angleInDegree + 25;
				freezTime = (freezTime - CharactersPowersValuesManager.CANNAN_POWER_UPDATE_VELOCITY_REDUCE_FACTOR);

			}
			isBombGanerated=true;
		}
	}
	
	public boolean checkBombThrowFrame(){
		return !isBombGanerated&&heroPowerUsingAnim.getAnimationCurrentCycle() == timeFrameIdForDamage ;
	}
	
	public boolean checkBombThrowAnim(){
		return heroPowerUsingAnim.getAnimId() == powerUsingAnimId ;
	}

	public boolean AnimRepeatCountFinished(){
		return (animRepeatCount>=animRepeatCountMax);
	}
	
	public boolean LastlyAnimRepeatCountFinished(){
		return (lastlyStandAnimCount>lastlyStandAnimCountMax);
	}
	
	@Override
	public boolean checkCondiForSetOriginalState() {
		// True only after the held stand finishes, which comes after all power loops.
		if (LastlyAnimRepeatCountFinished()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean udateAndCheckIsInAttackRange(Vector enemyRefVect, Vector enemyBossGirl) {
		// All animation and start-effect progress for this power is driven from here; it never
		// reports an enemy in range.
		updatePowerEffect();
		return false;
	}

	public boolean checkAtDamageRangeInOneDirection(RangeLockable enemyChar) {
		return false;
	}

	public int getAnimRepeatCount() {
		return animRepeatCount;
	}

	public void setAnimRepeatCount(int animRepeatCount) {
		this.animRepeatCount = animRepeatCount;
	}

	public int getAnimRepeatCountMax() {
		return animRepeatCountMax;
	}

	public void setAnimRepeatCountMax(int animRepeatCountMax) {
		this.animRepeatCountMax = animRepeatCountMax;
	}

	@Override
	public void initYRect() {
		
	}

	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
		
	}

	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return false;
	}

	public void giveDamage() {
		
	}

	@Override
	public void setAllEnemyNotAffectedPower(Vector enemyRefVect) {
		
	}

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}
	
}
