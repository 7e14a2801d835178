/*
 * Draws either a gems timer bar or, while the static flag IS_CLAIM_BUTTON_SHOWN is set, a scaled
 * claim button, and turns a press and release on that button into a gem reward. init must run
 * before anything is painted or updated. Each update() polls GameActivity for the timer text, and
 * "Available" raises the flag. A press inside the button arms the selection, and a release while
 * the button is shown sets a mark. The next update() then plays the sound, clears the flag, adds
 * the hourly gems, saves and notifies GameActivity. It also starts a "+N" text that rises from a
 * quarter of the screen height.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.util.GameActivity;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.SoundController;

public class ClaimButton {
	
	/**
	 * Shared by every instance and by static callers: true while the claim button replaces the
	 * timer bar, raised by update() when the timer reads "Available" and cleared by
	 * setAtReleaseValues().
	 */
	public static boolean IS_CLAIM_BUTTON_SHOWN;
	
	/**
	 * Last constructed ClaimButton, set by the constructor; getInstance() returns null until one
	 * has been built.
	 */
	private static ClaimButton instance;
	
	private ImageLoadInfo timeShowBar;
	private ImageLoadInfo claimButton;

	private int basicX, basicY;
	
	private String timerString;
	private String networkString = " Network";
	private String checkString = "Check";
	private String claimString;
	private String addedGems;
	
	private int timerBarX, timerBarY;
	private int shiftPadding;
	private int claimX, claimY;
	private int claimWidth, claimHeight;
	private int timerX, timerXTime;
	/**
	 * Set only by a press inside the button, and read by pointerReleasedClaim() so that a release
	 * counts only after a matching press.
	 */
	private boolean isSelectedShopMark;
	/**
	 * Set by the release handler and consumed by the next update(), so the claim runs in the
	 * update pass rather than inside the touch callback.
	 */
	private boolean isReleaseMark;
	private boolean isClaimAnimStart;
	/**
	 * Percentage scale for the claim image, so a 200-pixel-wide image is drawn and hit-tested as
	 * 150 pixels.
	 */
	private int claimScalePer;
	private int claimAddedGemsY;
	private String defaultString;

	public ClaimButton() {
		setInstance(this);
	}
	/**
	 * stringWidth is the width reserved at the bar's left edge, and the time text is centred in
	 * the remaining width.
	 */
	public void init(int x, int y, int shiftPadding, int claimX, int stringWidth) {
		basicX = x;
		basicY = y;
		this.shiftPadding = shiftPadding;
		claimScalePer = 75;
		timeShowBar = Constant.GEMS_BAR_GOLD_IMG;
		claimButton = Constant.UPGRADE_BUTTON_IMG;
		claimString = new String("claim");
		timerString = GameActivity.getInstance().getTimeOftimerRewards();
		Constant.MENU_GFONT_FIRST.setColor(28);
		timerBarX = basicX;
		// Centre of the bar area right of the padding: basicX 10, padding 40 and a 200-wide bar
		// give 10 + 40 + 80 = 130.
		timerX =basicX+shiftPadding+  ((timeShowBar.getWidth() - shiftPadding) >> 1);
		timerXTime = basicX+stringWidth + ((timeShowBar.getWidth() - stringWidth) >> 1);
		
		isReleaseMark = false;
		isClaimAnimStart = false;
		addedGems = new String("+"+LevelConstant.GEMS_ADD_AT_EACH_HOUR);
		setGemsEffectY();
		this.claimX = claimX;
		claimY = basicY;
		claimWidth = claimButton.getWidth()*claimScalePer/100;
		claimHeight = claimButton.getHeight()*claimScalePer/100;
		defaultString = "59 : 58";
	
	}
	
	private void setGemsEffectY() {
		// Start height of the rising "+N" text, a quarter of the screen, so 800 gives 200.
		claimAddedGemsY = Constant.SCREEN_HEIGHT >> 2;
	}
	
	public void paintClaimGreen(Canvas canvas, Paint paint, boolean localVisible) {
		if(localVisible){
			if(IS_CLAIM_BUTTON_SHOWN){
				paint.setAlpha(255);
				GraphicsUtil.drawBitmap(canvas, claimButton.getImage(), claimX, claimY, 0, true, claimScalePer, paint);
				Constant.MENU_GFONT_FIRST.setColor(38);
				Constant.MENU_GFONT_FIRST.drawString(canvas, claimString, claimX+((claimButton.getWidth() - Constant.MENU_GFONT_FIRST.getStringWidth(claimString)) >> 1)	
						, claimY + Constant.CLAIM_PADDING  + (claimHeight >>1) - (Constant.MENU_GFONT_FIRST.getStringHeight(claimString) >> 1), 0, paint);	
			}
		}
			
	}
	
	public int getClaimHelpX() {
		return claimX + (claimButton.getWidth()>>1);
	}
	
	public int getClaimHelpY() {
		// Point half a button height below the button's bottom edge: claimY 100 and height 60 give
		// 100 + 60 + 30 = 190.
		return claimY+claimButton.getHeight()+(claimButton.getHeight()>>1);
	}

	public void paintTimer(Canvas canvas, Paint paint, boolean visible) {
		
		if(visible){
			if(IS_CLAIM_BUTTON_SHOWN==false){
				GraphicsUtil.drawBitmap(canvas, timeShowBar.getImage(), timerBarX, timerBarY, 0);		
				GraphicsUtil.drawBitmap(canvas, Constant.GEMS_IMG.getImage(), timerBarX, timerBarY, 0);
	
				Constant.MENU_GFONT_FIRST.setColor(28);
				// The "Check Network" status is split into two words drawn above and below the
				// bar's vertical centre.
				if(timerString.equals("Check Network")){
						Constant.MENU_GFONT_FIRST.setColor(28);
						Constant.MENU_GFONT_FIRST.drawString(canvas, checkString, timerX - (Constant.MENU_GFONT_FIRST.getStringWidth(checkString)>>1), (timerBarY+((timeShowBar.getHeight()>>1)) - Constant.MENU_GFONT_FIRST.getStringHeight(checkString)-Constant.NETWORK_CHECK_STRING_PADDING), 0, paint);
						Constant.MENU_GFONT_FIRST.drawString(canvas, networkString, timerX - (Constant.MENU_GFONT_FIRST.getStringWidth(networkString)>>1), (timerBarY+((timeShowBar.getHeight()>>1))), 0, paint);
	
				}else if(timerString.equals("Fetching")){
					
					Constant.MENU_GFONT_FIRST.setColor(29);
					Constant.MENU_GFONT_FIRST.drawString(canvas, defaultString, timerXTime - (Constant.MENU_GFONT_FIRST.getStringWidth(defaultString)>>1), (timerBarY+((timeShowBar.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(timerString))>>1)), 0, paint);
					
				}else if(timerString.equals("Available")){
					
					Constant.MENU_GFONT_FIRST.setColor(29);
					Constant.MENU_GFONT_FIRST.drawString(canvas, defaultString, timerXTime - (Constant.MENU_GFONT_FIRST.getStringWidth(defaultString)>>1), (timerBarY+((timeShowBar.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(defaultString))>>1)), 0, paint);
					
				}else{
					Constant.MENU_GFONT_FIRST.setColor(29);
					Constant.MENU_GFONT_FIRST.drawString(canvas, timerString, timerXTime - (Constant.MENU_GFONT_FIRST.getStringWidth(defaultString)>>1), (timerBarY+((timeShowBar.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(defaultString))>>1)), 0, paint);
					
				}
				
			}
			// Outside the flag check, so the rising gem text keeps drawing after the claim hides
			// the button.
			paintAddedGems(canvas, paint);
		}
		
	}
	
	public void paintAddedGems(Canvas canvas, Paint paint){
		if(isClaimAnimStart){
			Constant.MENU_GFONT_FIRST.setColor(35);
			Constant.MENU_GFONT_FIRST.drawString(canvas, addedGems, basicX+(timeShowBar.getWidth()>>1)
					- (Constant.MENU_GFONT_FIRST.getStringWidth(addedGems)>>1), claimAddedGemsY, 0, paint);
			GraphicsUtil.drawBitmap(canvas, Constant.GEMS_FOR_BUTTON_IMG.getImage(), basicX+(timeShowBar.getWidth()>>1)
					- (Constant.MENU_GFONT_FIRST.getStringWidth(addedGems)>>1)+(Constant.MENU_GFONT_FIRST.getStringWidth(addedGems)), claimAddedGemsY, 0, true, 100, paint);
		}
	}

	public void initY() {
		// timerBarY is set only here and in update(), so painting before either of them draws the
		// bar at y 0.
		timerBarY = basicY;
	}

	public void update(){
		
		// On a claim frame the timer is not polled and the bar position is not reset. The flag is
		// cleared there, so the following update polls again.
		if(isReleaseMark){
			setAtReleaseValues();
			isReleaseMark = false;
		}else{
			if(!IS_CLAIM_BUTTON_SHOWN){
				timerString = GameActivity.getInstance().getTimeOftimerRewards();
				// Raising the flag here hides the timer bar and lets the press and release
				// handlers accept touches.
				if(timerString.equals("Available")){
					setTimerComplete(true);
				}
				GameActivity.getInstance().checkAndSetComplete();
			}
			timerBarX = basicX;
			timerBarY = basicY;
		}
		
		updateClaimEffect();
		
	}
	
	public void setClaimStart() {
		isClaimAnimStart = true;
	}
	
	public void updateClaimEffect() {
		// the "+gems" text rises until it leaves the top of the screen
		if(claimAddedGemsY <= 0){
			isClaimAnimStart= false;
		}else if ( isClaimAnimStart) {
			Constant.MENU_GFONT_FIRST.setColor(35);  
			claimAddedGemsY -= Constant.MENU_GFONT_FIRST.getStringHeight(addedGems)>>1;
		}
		
	}
	
	public void pointerDraggedClaim(int x, int y) {

	}

	public boolean pointerPressClaim(int x, int y) {
		if(IS_CLAIM_BUTTON_SHOWN){
			isSelectedShopMark = false;
			// The hit box uses the scaled size plus CLAIM_PADDING_PRESS on the right and bottom.
			if(Util.isInRect(claimX, claimY, claimWidth+Constant.CLAIM_PADDING_PRESS, claimHeight+Constant.CLAIM_PADDING_PRESS, x, y)){
			    System.out.println("cBox.isIsClaimButtonShow 1111===");
			    // Resets the rising text to a quarter screen so the claim that follows starts its
			    // animation from there.
			    setGemsEffectY();
			    isSelectedShopMark = true;
				return true;
			}
			}

		return false;
	}

	public static void setTimerComplete(boolean isTimerC) {
		// Has the same effect as a plain assignment.
		if(IS_CLAIM_BUTTON_SHOWN!=isTimerC){
			IS_CLAIM_BUTTON_SHOWN = isTimerC;
		}
	}

	private void setClaimFirst() {
		if(Constant.CLAIM_NOTIFICATION_RESET==true){
			Constant.CLAIM_NOTIFICATION_RESET = false;
		}
	}
	
	private void setAtReleaseValues(){
		SoundController.playClaimSound();
		timerString = defaultString;
		setClaimFirst();
		// Clearing the flag first hides the button and makes both pointer handlers refuse further
		// touches. timerString holds defaultString until the next poll.
		ClaimButton.setTimerComplete(false);
		
		// The hourly amount is added through CURRENCY_HELPER and stored back before the state is
		// saved.
		LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsByAdd(LevelConstant.GEMS_COLLECTED, LevelConstant.GEMS_ADD_AT_EACH_HOUR);
		DefenderHeroesMidlet.getInstance().saveAll();
		GameActivity.getInstance().callRewardClaim();
		setClaimStart();
		isSelectedShopMark = false;
	}
	
	public boolean pointerReleasedClaim(int x, int y) {
		
		// The release position is not tested; the earlier press inside the button decides.
		if(isSelectedShopMark){
			if(IS_CLAIM_BUTTON_SHOWN){
			isReleaseMark = true;
			return true;
			}
		}

		return false;
	}

	public static ClaimButton getInstance() {
		return instance;
	}

	public static void setInstance(ClaimButton instance) {
		ClaimButton.instance = instance;
	}

}
