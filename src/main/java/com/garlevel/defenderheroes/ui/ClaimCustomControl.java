/*
 * A CustomControl that shows, in a box the size of the claim image, either the gems timer bar with
 * its status text or the centred claim button. Each update() polls GameActivity for the timer text
 * and shows the button exactly when that text equals "Available". It also anchors the bar to the
 * box's bottom-right corner. The control keeps its own shown-flag and never touches ClaimButton's
 * static flag. setClaimStart() starts a "+N" text that rises from a quarter of the screen height,
 * and updateClaimEffect() moves it and resets it.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.ImageLoadInfo;

public class ClaimCustomControl extends CustomControl{

	private ImageLoadInfo timeShowBar;
	private ImageLoadInfo claimButton;

	private String timerString;
	private String networkString = " Network";
	private String checkString = "Check";
	private String claimString;
	private String addedGems;
	
	private int timerBarX, timerBarY;
	private int timerX;
	private int claimY;
	private boolean isClaimButtonShown;
	private boolean isClaimAnimStart;

	/**
	 * Refreshed only by getPreferredWidth() and getPreferredHeight(); paint() centres the button
	 * in these, so 10 by 10 is used until they are called or when there is no image.
	 */
	private int width = 10, height = 10; 
	
	@Override
	public int getClassCode() {
		return -1;
	}
	/**
	 * isClaimButtonShown stays false until the first update(), so the timer bar is painted first.
	 */
	public void init() {
		
		timeShowBar = Constant.GEMS_BAR_GOLD_IMG;
		claimButton = Constant.UPGRADE_BUTTON_IMG;
		
		isClaimButtonShown = false;
		claimString = new String("claim");
		timerString = GameActivity.getInstance().getTimeOftimerRewards();
		Constant.MENU_GFONT_FIRST.setColor(28);
		// Initial text centre, later replaced by update(): with a padding of 40 and a 200-wide bar
		// it is 40 + 80 = 120.
		timerBarX = Constant.COIN_BOX_PADDING+  ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING) >> 1);
		timerX = timerBarX;
		
		width = 10; height = 10; 
		isClaimAnimStart = false;
		addedGems = new String("+"+LevelConstant.GEMS_ADD_AT_EACH_HOUR);
		initClaimY();
	}
	
	private void initClaimY() {
		claimY = Constant.SCREEN_HEIGHT >> 2; 									  
	}
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		
		// The bar and its text are drawn only while the button is hidden, and the button only
		// while it is shown.
		if(!isClaimButtonShown){
			GraphicsUtil.drawBitmap(canvas, timeShowBar.getImage(), timerBarX, timerBarY, 0);		
			GraphicsUtil.drawBitmap(canvas, Constant.GEMS_IMG.getImage(), timerBarX, timerBarY, 0);

			Constant.MENU_GFONT_FIRST.setColor(28);
			if(timerString.equals("Check Network")){
					Constant.MENU_GFONT_FIRST.setColor(28);
					Constant.MENU_GFONT_FIRST.drawString(canvas, checkString, timerX - (Constant.MENU_GFONT_FIRST.getStringWidth(checkString)>>1), (timerBarY+((timeShowBar.getHeight()>>1)) - Constant.MENU_GFONT_FIRST.getStringHeight(checkString)-Constant.NETWORK_CHECK_STRING_PADDING), 0, paint);
					Constant.MENU_GFONT_FIRST.drawString(canvas, networkString, timerX - (Constant.MENU_GFONT_FIRST.getStringWidth(networkString)>>1), (timerBarY+((timeShowBar.getHeight()>>1))), 0, paint);

			}else if(timerString.equals("Fetching")){
				Constant.MENU_GFONT_FIRST.setColor(28);
				Constant.MENU_GFONT_FIRST.drawString(canvas, "Fetching", timerX - (Constant.MENU_GFONT_FIRST.getStringWidth("Fetching")>>1), (timerBarY+((timeShowBar.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight("Fetching"))>>1)), 0, paint);
			}else{
				Constant.MENU_GFONT_FIRST.setColor(29);
				Constant.MENU_GFONT_FIRST.drawString(canvas, timerString, timerX - (Constant.MENU_GFONT_FIRST.getStringWidth(timerString)>>1), (timerBarY+((timeShowBar.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(timerString))>>1)), 0, paint);
			}
			
		}else{
			// Centred in width by height, so a box equal to the image size draws it at 0,0.
			GraphicsUtil.drawBitmap(canvas, claimButton.getImage(), (width - claimButton.getWidth()) >>1, (height - claimButton.getHeight()) >>1, 0);
			
			Constant.MENU_GFONT_FIRST.setColor(38);
			Constant.MENU_GFONT_FIRST.drawString(canvas, claimString, (width - Constant.MENU_GFONT_FIRST.getStringWidth(claimString)) >> 1	
					, (height - Constant.MENU_GFONT_FIRST.getStringHeight(claimString)) >> 1, 0, paint);
			
			
		}
		
		
	}
	
	public void paintAddedGems(Canvas canvas, Paint paint){
		if(isClaimAnimStart){
			Constant.MENU_GFONT_FIRST.setColor(35);
			// The x offset is the control's screen position from Util.getActualX() plus half its
			// width, with the gem icon placed after the text.
			Constant.MENU_GFONT_FIRST.drawString(canvas, addedGems, Util.getActualX(this)+(width>>1)
					- (Constant.MENU_GFONT_FIRST.getStringWidth(addedGems)>>1), claimY, 0, paint);
			GraphicsUtil.drawBitmap(canvas, Constant.GEMS_FOR_BUTTON_IMG.getImage(), Util.getActualX(this)+(width>>1)
					- (Constant.MENU_GFONT_FIRST.getStringWidth(addedGems)>>1)+(Constant.MENU_GFONT_FIRST.getStringWidth(addedGems)), claimY, 0, true, 100, paint);
		}
	}

	public void update(){
		
		timerString = GameActivity.getInstance().getTimeOftimerRewards();
		// As in ClaimButton, the timer source reporting "Available" shows the claim button.
		isClaimButtonShown = timerString.equals("Available");
		Constant.MENU_GFONT_FIRST.setColor(28);
		// The bar's right and bottom edges meet the box's: a 200 by 80 button and a 150 by 50 bar
		// give a bar at 50,30 and a text centre of 50 + 40 + 55 = 145 with a padding of 40.
		timerX = claimButton.getWidth() - Constant.GEMS_BAR_GOLD_IMG.getWidth()+Constant.COIN_BOX_PADDING+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING) >> 1);
		timerBarX = claimButton.getWidth() - Constant.GEMS_BAR_GOLD_IMG.getWidth();
		timerBarY = claimButton.getHeight() - Constant.GEMS_BAR_GOLD_IMG.getHeight();
		
		updateClaimEffect();
		
	}
	
	public void setClaimStart() {
		isClaimAnimStart = true;
	}
	
	public void updateClaimEffect() {
		// the "+gems" text rises until it leaves the top of the screen, then resets
		if(claimY <= 0){
			isClaimAnimStart= false;
			initClaimY();
		}else if ( isClaimAnimStart) {
			Constant.MENU_GFONT_FIRST.setColor(35);  
			claimY -= Constant.MENU_GFONT_FIRST.getStringHeight(addedGems)>>1;
		}
		
	}

	public boolean isIsClaimButtonShown() {
		return isClaimButtonShown;
	}
	
	@Override
	public int getPreferredHeight() {
		if(claimButton != null){
			// Caches the height for paint() as a side effect, as getPreferredWidth() does for the
			// width.
			height = claimButton.getHeight();
		}else{
			height = 10;
		}
		
		return height;
	}
	@Override
	public int getPreferredWidth() {
		if(claimButton != null){
			width = claimButton.getWidth();
		}else{
			width = 10;
		}
		
		return width;
	}

}
