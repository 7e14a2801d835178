/*
 * Produces a vertical screen-shake offset that callers read each frame through getYReducedFactor.
 * setShaking(true) starts a cycle from 0 going up. update steps the offset by factor up to three
 * times factor and back to 0, while updateDifferently steps by half the factor and bounces
 * counterMaxForDestroy times before latching isShakingForDrstroy. init must run first to set the
 * step sizes, and the most recently constructed object becomes the static instance.
 */
package com.garlevel.util;

import com.garlevel.defenderheroes.controller.Constant;

public class ShakeTheScreen {
	
	private static int UP_DIR=0;
	private static int DOWN_DIR=1;
	private int dir;
	private int yReducingFactor=0;
	private int factor;
	private int factorForDestroy;
	private int factorMax;
	private int factorForDestroyMax;
	private boolean isShaking;
	private boolean isShakingForDrstroy=false;
	private int counterMaxForDestroy;
	private int counterForDestroy=0;
	private static ShakeTheScreen instance;
	
	
	/**
	 * Each construction replaces the shared instance that getInstance returns.
	 */
	public ShakeTheScreen() {
		instance = this;
	}
	
	public void init(){
		yReducingFactor=0;
		factor= Constant.SHAKE_FACTOR;
		factorMax=3*factor;
		factorForDestroy=(Constant.SHAKE_FACTOR);
		factorForDestroy=factorForDestroy>>1;
		factorForDestroyMax=(factorForDestroy<<1);
		dir=UP_DIR;
		counterMaxForDestroy=2;
	}
	
	public int getYReducedFactor(){
		if(isShaking){
			return yReducingFactor;					
		}else{
			return 0;
		}
	}

	
	public void changeDir(){
		// Turning and stopping happen only when the offset lands exactly on these values, so it
		// must move in whole steps of factor starting from 0.
		if(factorMax==yReducingFactor){
			if(dir!=DOWN_DIR){
				dir=DOWN_DIR;
			}
		}
		
		if(yReducingFactor==0){
			isShaking=false;
		}
	}
	
	public void changeDirForDiff(){
		// With SHAKE_FACTOR 4, the step is 2 and the peak is 4, so offsets run 2, 4, 2, 0, 2, 4,
		// 2, 0, and the second return to 0 ends the shake and resets the counter.
		if(counterForDestroy<counterMaxForDestroy){
		if(factorForDestroyMax==yReducingFactor){
			if(dir!=DOWN_DIR){
				dir=DOWN_DIR;
			}
		}
		
		if(yReducingFactor==0){
			if(dir!=UP_DIR){
				dir=UP_DIR;
			counterForDestroy++;
			}
		}
		
		if(counterForDestroy==counterMaxForDestroy&&yReducingFactor==0){
			isShaking=false;
			isShakingForDrstroy=true;
			counterForDestroy=0;
		}
		}
	}
	
	public void update(){
		if(isShaking){
			if(dir==UP_DIR){
				yReducingFactor+=factor;
			}else{
				yReducingFactor-=factor;
			}
			changeDir();
		}
	}
	
	public void updateDifferently(){
		if(isShaking){
			// Once latched, isShakingForDrstroy blocks further steps until it is cleared through
			// the setter.
			if(!isShakingForDrstroy){
				if(dir==UP_DIR){
					yReducingFactor+=factorForDestroy;
				}else if(dir==DOWN_DIR){
					yReducingFactor-=factorForDestroy;
				}
				changeDirForDiff();					
			}			
		}
	}	
	
	public void setIsShakingForDrstroy(boolean isShakingForDrstroy) {
		this.isShakingForDrstroy = isShakingForDrstroy;
	}

	public boolean isShakingForDrstroy() {
		return isShakingForDrstroy;
	}

	public boolean isShaking() {
		return isShaking;
	}

	public void setShaking(boolean isShaking) {
		this.isShaking = isShaking;
		if(isShaking){
			yReducingFactor=0;
			dir=UP_DIR;
		}
	}
	
	public static ShakeTheScreen getInstance(){
		return instance;
	}

	public static void setInstance(ShakeTheScreen instance) {
		ShakeTheScreen.instance = instance;
	}

	public void setyReducingFactor(int yReducingFactor) {
		this.yReducingFactor = yReducingFactor;
	}

	
}
