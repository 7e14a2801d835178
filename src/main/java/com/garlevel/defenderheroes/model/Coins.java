/*
 * Runs a dropped gem chest from the moment it falls until its gems are credited. initCoin sets
 * screen-space bounce bounds from camera and shake offsets, and for a positive count plays a drop
 * sound and prepares the gems-added effect. updateCoins drops and bounces the chest to its rest
 * line, then repeats a one-second hold, a large hop and a small hop, counting finished holds in
 * fpsCounter. A tap found by isPressedOnChect, or fpsCounter reaching fps, makes checkCondiToAdd
 * true. addCoinsValue then credits the gems once, and the effect and a rising count string play
 * until checkIsOver reports the effect finished. With a count of zero or less nothing is drawn or
 * updated, and checkCondiToAdd is true at once.
 */
package com.garlevel.defenderheroes.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.listeners.CollisionCheckListener;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.Effect;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class Coins implements YPositionar, CollisionCheckListener{

	private int coinX;
	private int coiny;
	private int width;
	private int height;
	private int coinsCount;
	private boolean isCollectedByHero;
	private boolean isCoinAdded;
	/**
	 * Shared by every chest; it must be set before addCoinsValue credits gems, since that calls
	 * resetEffect on it.
	 */
	private static UpperHudListener upperHudListen;
	private boolean isCoinOnGround;
	private boolean isPressed;
	private int fps;
	private int fpsCounter;
	
	private int chestX;
	private int chestY;
	private Effect gemsAddedTringEffect;
	private boolean isGemsAddedTring;
	private int chestEffectY;
	private int chestEffectX;
	/**
	 * increment and decrement select the bounce direction; both false means the current movement
	 * has ended.
	 */
	private boolean decrement =false;
	private boolean increment = true;
	private int minAnimCounter =50;
	/**
	 * Starting at 101, the first update lowers it to 50 (101 - 51) and the second sets it to 100,
	 * so the fall begins on the second update.
	 */
	private int animCounter =101 ;
	private int minAnimY =0;
	private int maxAnimY =0 ;
	private boolean hasFall =false;
	private int coinsThrownByEnemyOnceOrMulti;
	private int rmsIndex;
	private int charWidth;
	private int charHeight;
	private int reducer;
	private int jumpAtposition;
	private int collectableY;
	private boolean isCollectedSoundPlayed;
	private long holdTime;
	/**
	 * Milliseconds a landed chest rests before the next large hop.
	 */
	private int CHEST_ANIM_TIME =1000;
	private int chestStringY;
	private int chestStringX;
	

	public void initCoin(int x, int y,int missPosX, int missPosY,
			int rmsIndex, int coinCount,int arrParmIndex,int coinsThrownByEnemyOnceOrMulti,int rmsIndexCoin) {
		this.coinsThrownByEnemyOnceOrMulti= coinsThrownByEnemyOnceOrMulti;
		this.rmsIndex=rmsIndexCoin;
		isCoinOnGround= false;
		this.coinsCount = coinCount;
		this.coinX = x ;
		this.coiny = y;
		// Stored as the character size; charHeight/4 is the step size of the first fall.
		this.charWidth = missPosX;
		this.charHeight = missPosY;
		width =Constant.CHESE_IMG.getWidth();
		height =Constant.CHESE_IMG.getHeight();
		fps = Constant.COINS_KEEP_FPS;
		fpsCounter =0;
		isCollectedByHero= false;
		isCoinAdded = false;
		isPressed = false;
		// These bounds are screen y: world y minus camera y plus the shake offset. With
		// COINS_HEIGHT_PADDING 64, the chest starts 64 above minAnimY, maxAnimY is 16 above it,
		// and reducer is 2.
		maxAnimY = coiny -Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor() - (Constant.COINS_HEIGHT_PADDING >> 2);
		minAnimY = coiny -Constant.CAMERA.getCamY()+ Constant.SHAKE_SCREEN.getYReducedFactor() ;
		reducer = Constant.COINS_HEIGHT_PADDING >> 5;
		collectableY = coiny -Constant.CAMERA.getCamY()+ Constant.SHAKE_SCREEN.getYReducedFactor() - Constant.COINS_HEIGHT_PADDING ;
		isCollectedSoundPlayed  = false;
		// The effect is created only for a positive count, and every later use of it sits behind
		// the same check.
		if (!checkIsGemsZero()){
			SoundController.playChestDropSmallSound();
			try {
				gemsAddedTringEffect = Constant.OTHER_EFFECTS_GROUP
						.createEffect(Constant.COINS_CHANGE_EFFECT_ID);
				gemsAddedTringEffect.reset();
				isGemsAddedTring = false;
			} catch (Exception e) {
			}
		}
		
	}
	
	private boolean checkIsGemsZero(){
		if(coinsCount <= 0){
			return true;
		} 
		return false;
	}
	
	@Override
	public void paint(Canvas canvas,Paint paint) {
		paintCoins(canvas,paint);
	}

	public void paintCoins(Canvas canvas,Paint paint) {
		if (!checkIsGemsZero()) {
			// The chest image shows until the gems are added; after that only the effect and
			// string draw, and they stop once the effect finishes.
			if (!isCoinAdded) {
				DrawingFactory.drawCoins(Constant.CHESE_IMG.getImage(), canvas, chestX, chestY, Constant.CHESE_IMG.getWidth(), Constant.CHESE_IMG.getHeight(), 0, true,animCounter,paint);
			}

			if (!isGemsAddedTring && isCoinAdded) {

				DrawingFactory.drawChestGemsAddEffect(gemsAddedTringEffect, canvas, chestEffectX, chestEffectY, Constant.CHESE_IMG.getWidth(), Constant.CHESE_IMG.getHeight(), 0 , false,false,-50,paint);
				Constant.MENU_GFONT_FIRST.setColor(5);
				DrawingFactory.drawChestString(Constant.MENU_GFONT_FIRST,"+"+ coinsCount+"-", canvas, chestStringX, chestStringY,Constant.CHESE_IMG.getWidth(), Constant.CHESE_IMG.getHeight(), 0,paint);
			}
		}
	}
	
	public void setHoldTime(){
		holdTime = System.currentTimeMillis();
	}
	public long getHoldTime(){
		return holdTime;
	}
	public void updateCoins(Vector vect) {
		if (!checkIsGemsZero()) {
			// chestX stays in world x (isPressedOnChect subtracts the camera), while chestY is
			// screen y because collectableY is; the chest's bottom rests on collectableY.
			chestX = coinX;
			chestY = collectableY - Constant.CHESE_IMG.getHeight();
			chestEffectX = chestX + (Constant.CHESE_IMG.getWidth() >> 1);
			chestEffectY = chestY + (Constant.CHESE_IMG.getHeight() >> 1);
			Constant.MENU_GFONT_FIRST.setColor(5);
			chestStringX = (chestEffectX - (Constant.MENU_GFONT_FIRST.getStringWidth("+" + coinsCount) >> 1));
			chestStringY = chestY;
			if (isCoinAdded && !isGemsAddedTring) {
				if (gemsAddedTringEffect.getTimeFrameId() <= gemsAddedTringEffect
						.getMaximamTimeFrame()) {
					if (!isCollectedSoundPlayed) {
						SoundController.playChestCollectedSound();
						isCollectedSoundPlayed = true;
					}
					// chestStringY is reset to chestY on each call, so the string's rise is the
					// frame id times the speed, not a running sum.
					chestStringY -= gemsAddedTringEffect.getTimeFrameId()
							* Constant.COINS_STRING_UPDATE_SPEED;
					// Flagging the last frame stops both this block and the drawing in paintCoins.
					if (gemsAddedTringEffect.getTimeFrameId() == gemsAddedTringEffect
							.getMaximamTimeFrame()) {
						isGemsAddedTring = true;
					}
					gemsAddedTringEffect.updateEffect(false);
				}
			}
			// A tap freezes the bounce where it is.
			if (!isPressed) {
				if (!hasFall) {
					// First phase: fall to minAnimY in steps of charHeight/4, rise to maxAnimY,
					// then fall back. At the bottom the hop height is set and hasFall starts the
					// second phase.
					if (animCounter == minAnimCounter) {
						animCounter = 100;
					}
					if (animCounter == 100) {
						if (increment) {
							if (collectableY < minAnimY) {
								collectableY += (charHeight >> 2);
							} else {
								collectableY = minAnimY;
								increment = false;
								decrement = true;
							}
						} else if (decrement) {
							if (collectableY > maxAnimY) {
								collectableY -= (charHeight >> 2);
							} else {
								collectableY = maxAnimY;
								increment = false;
								decrement = false;
							}
						} else {
							if (collectableY < minAnimY) {
								collectableY += (charHeight >> 2);
							} else {
								collectableY = minAnimY;
								jumpAtposition = reducer << 3;
								setHoldTime();
								hasFall = true;
							}
						}

					} else {
						if (animCounter > minAnimCounter) {
							animCounter -= 51;
						}
					}
				} else {
					// Second phase, where a smaller y is higher: rise jumpAtposition above
					// minAnimY and return, in steps of reducer*2. A large hop (reducer*8) is
					// followed by a small one (reducer*2), then a hold; with reducer 2 that is 16
					// px, then 4 px, at 4 px per step.
					if (increment) {
						if (collectableY > minAnimY - jumpAtposition) {
							collectableY -= (reducer << 1);
						} else {
							collectableY = minAnimY - jumpAtposition;
							increment = false;
							decrement = true;
						}
					} else if (decrement) {
						if (collectableY < minAnimY) {
							collectableY += (reducer << 1);
						} else {
							collectableY = minAnimY;
							if (jumpAtposition == reducer << 1) {
								increment = false;
								decrement = false;
								setHoldTime();
							} else {
								jumpAtposition = reducer << 1;
								increment = true;
								decrement = false;
							}
						}
					} else {
						// Once CHEST_ANIM_TIME ms have passed since the hold began, a new large
						// hop starts and fpsCounter counts the finished hold.
						long currentTime = System.currentTimeMillis(); 
						if( currentTime - getHoldTime() > CHEST_ANIM_TIME){
							jumpAtposition = reducer << 3;
							increment = true;
							decrement = false;
							fpsCounter++;
						}
					}

				}
			}
		}
	}
	
	public boolean checkIsOver(){
		if (isGemsAddedTring) {
			return true;
		}
		return false;
	}
	
	public boolean checkCondiToAdd(){
		if(!checkIsGemsZero()){
			if(isPressed){
				return true;
			}
			// fps holds COINS_KEEP_FPS, a number of holds, so the chest becomes addable after that
			// many holds even without a tap.
			return fpsCounter >= fps ? true:false;
		}else {
			return true;
		}
		
	}
	
	
	/**
	 * Only the first tap inside the chest image counts; the x test shifts chestX by the camera x.
	 */
	public boolean isPressedOnChect(int x , int y){
		if(!isPressed && Util.isInRect(chestX - Constant.CAMERA
				.getCamX(), chestY, Constant.CHESE_IMG.getWidth(),
				Constant.CHESE_IMG.getHeight(), x, y)){
			isPressed =true;
			return true;
		}return false;
		
	}
	
	public void addCoinsValue(){
		// The isCoinAdded guard means the gems and GOOGLE_PLUS_SCORE are credited once per chest.
		if(!isCoinAdded){
			if (!checkIsGemsZero()){
				isCoinAdded = true;
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER
					.getGemsByAdd(LevelConstant.GEMS_COLLECTED, coinsCount);
	        Constant.GOOGLE_PLUS_SCORE += coinsCount;
				upperHudListen.resetEffect();
			
			}
		}
	}
	
	private boolean isCoinOnGround(){
		if(!isCoinOnGround){
			isCoinOnGround = true;
			return true;
		}
		return false;
	}
	
	public int getCoinX() {
		return coinX;
	}

	public int getCoiny() {
		return coiny;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getCoinsCount() {
		return coinsCount;
	}

	public void setCoinsCount(int coinsCount) {
		this.coinsCount = coinsCount;
	}

	@Override
	public int getObjectPositionY() {
		return coiny;
	}

	public boolean isCollectedByHero() {
		return isCollectedByHero;
	}

	public void setCollectedByHero(boolean isCollectedByHero) {
	}

	@Override
	public int getObjX() {
		return coinX;
	}

	@Override
	public int getObjY() {
		return coiny;
	}

	@Override
	public int getObjWidth() {
		return width;
	}

	@Override
	public int getObjHeight() {
		return height;
	}

	public static UpperHudListener getUpperHudListen() {
		return upperHudListen;
	}

	public static void setUpperHudListen(UpperHudListener upperHudListen) {
		Coins.upperHudListen = upperHudListen;
	}

	public int getCoinsThrownByEnemyOnceOrMulti() {
		return coinsThrownByEnemyOnceOrMulti;
	}

	public void setCoinsThrownByEnemyOnceOrMulti(
			int coinsThrownByEnemyOnceOrMulti) {
		this.coinsThrownByEnemyOnceOrMulti = coinsThrownByEnemyOnceOrMulti;
	}

	public int getRmsIndex() {
		return rmsIndex;
	}

	public void setRmsIndex(int rmsIndex) {
		this.rmsIndex = rmsIndex;
	}

	@Override
	public int getObjCollideCheckWidth() {
		return 0;
	}

}
