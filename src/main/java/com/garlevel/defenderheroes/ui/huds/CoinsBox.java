/*
 * Draws and handles touches for a top HUD strip: a gem-count box on the left, a shop icon at that
 * box's right edge, a second box at the right screen edge showing a localized label, and a
 * ClaimButton whose timer and green claim state are drawn over them. initCoinBox must run first,
 * because it fixes the positions that painting and hit tests read. Each frame, update refreshes
 * the claim button, caches whether a rewarded video is available and copies
 * ClaimButton.IS_CLAIM_BUTTON_SHOWN into isClaimButtonShow. While that flag is set, touches reach
 * only the claim button. Releasing on the shop icon asks ZombieCanvas to switch to the shop, and
 * releasing on the right box logs an analytics event and sets a state on the screen named by
 * stateBy.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.ClaimButton;
import com.garlevel.defenderheroes.ui.HeroSelectionMenu;
import com.garlevel.defenderheroes.ui.UpgradesMenu;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

public class CoinsBox {

	/**
	 * Origin passed to initCoinBox; every position below is offset from it by UPPER_HUD_PADDING.
	 */
	private int startX;
	private int startY;
	private int coinTextX;
	private int coinTextY;
	/**
	 * Right edge of the gem bar image; the shop icon is drawn SHOP_MARK_PADDING to the left of it.
	 */
	private int coinBoxLastX;
	private int coinBoxShopMarkY;
	private int coinBoxHeight;
	private int imageY;
	private int imageX;
	/**
	 * Width of the shop hit rectangle, which starts at imageX, so a press on the gem box or on the
	 * icon selects the shop.
	 */
	private int touchWidth;
	private boolean isSelectedShopMark;
	/**
	 * Set only for the duration of the setScreenState call made from a release on the right box.
	 */
	private boolean isTapjoyOpened = false;
	private int freeImageY;
	private int freeImageX;
	private int freeTextX;
	private int freeTextY;
	private boolean isSelectedFree;

	private int buttonBasicX;
	private ClaimButton claimButton = new ClaimButton();

	private AlertDialog myVideoDialogBox;

	private boolean isVideoAvailable;

	/**
	 * One of BY_HERO_SELECT_SCREEN or BY_UPGRADE_SCREEN; it chooses which screen setScreenState
	 * drives.
	 */
	private int stateBy;

	public static final int BY_HERO_SELECT_SCREEN = 0;
	public static final int BY_UPGRADE_SCREEN = 1;

	/**
	 * Snapshot of ClaimButton.IS_CLAIM_BUTTON_SHOWN; while true, shop and right-box input is
	 * skipped.
	 */
	private boolean isClaimButtonShow;
	
	public void initCoinBox(int x, int y, int stateBy) {
		this.stateBy = stateBy;
		startX = x;
		startY = y;
		// Gem count, used here only to measure text size for centering.
		int str = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		Constant.MENU_GFONT_FIRST.setColor(6);
		coinBoxHeight = Constant.UPPER_HUD_PADDING + Constant.GEMS_BAR_GOLD_IMG.getHeight();
		// Centers the count inside the bar after a left inset: with a 120 px image,
		// COIN_BOX_PADDING 10 and 40 px of text, (120-10-40)>>1 = 35, so the text starts 45 px
		// right of the image's left edge.
		coinTextX = startX + Constant.UPPER_HUD_PADDING + Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST
						.getStringWidth("" + str)) >> 1);
		// Vertical centering is computed once here; paintGems recomputes only the x position.
		coinTextY = startY + Constant.UPPER_HUD_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight("" + str)) >> 1);

		coinBoxLastX = startX + Constant.UPPER_HUD_PADDING + Constant.GEMS_BAR_GOLD_IMG.getWidth();
		coinBoxShopMarkY = startY + Constant.UPPER_HUD_PADDING;
		imageY = startY + Constant.UPPER_HUD_PADDING;

		imageX = startX + Constant.UPPER_HUD_PADDING;
		touchWidth = coinBoxLastX - startX + Constant.COINS_CONVERT_ICON_IMG.getWidth();
		isSelectedShopMark = false;
		isSelectedFree = false;

		// The right box is anchored to the screen's right edge and does not depend on x.
		freeImageX = Constant.SCREEN_WIDTH - Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.UPPER_HUD_PADDING;
		freeImageY = startY + Constant.UPPER_HUD_PADDING;
		Constant.MENU_GFONT_FIRST.setColor(6);
		freeTextX = freeImageX
				+ Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST
						.getStringWidth((" " + LocalizationManager
								.getStringFromTextVector(83)))) >> 1);
		freeTextY = freeImageY + ((Constant.GEMS_BAR_GOLD_IMG.getHeight() - Constant.MENU_GFONT_FIRST
				.getStringHeight((" " + LocalizationManager.getStringFromTextVector(83)))) >> 1);
		
		// The claim button is placed at the shop icon's x, so it overlaps the icon.
		buttonBasicX = coinBoxLastX - Constant.SHOP_MARK_PADDING;
		claimButton.init(buttonBasicX, imageY, Constant.COIN_BOX_PADDING, buttonBasicX + Constant.COINS_CONVERT_ICON_IMG.getWidth() - Constant.COIN_BOX_CLAIM_PADDING,
				Constant.COIN_BOX_PADDING_TIMER);
		
		// Cleared so input is not blocked until update or a release reads the static flag again.
		isClaimButtonShow = false;
		
		
	}

	/**
	 * Layer order: the green claim state is drawn after the shop icon so it covers it.
	 * coinBoxClaimPaint and coinBoxOtherPaint split these same layers so a caller can draw the
	 * claim layer separately.
	 */
	public void paintCoin(Canvas canvas, Paint paint) {

		paintGems(canvas, paint);
		claimButton.paintTimer(canvas, paint, true);
		shopMark(canvas, paint);
		claimButton.paintClaimGreen(canvas, paint, true);
		paintFree(canvas, paint);


	}

	public void coinBoxClaimPaint(Canvas canvas, Paint paint){
		claimButton.paintClaimGreen(canvas, paint, true);
	}
	
	public void coinBoxOtherPaint(Canvas canvas, Paint paint){
		paintGems(canvas, paint);
		claimButton.paintTimer(canvas, paint, true);
		shopMark(canvas, paint);
		paintFree(canvas, paint);
	}
	
	public int getClaimHelpX(){
		return claimButton.getClaimHelpX();
	}
	
	public int getClaimHelpY(){
		return claimButton.getClaimHelpY();
	}
	
	public void initClaimY() {
		claimButton.initY();
	}
	
	/**
	 * The claim button updates before its static flag is copied, so isClaimButtonShow reflects
	 * this frame's state.
	 */
	public void update(){
		claimButton.update();
		updateVideoAds();
		updateClaimVariable();
		
	}
	
	private void updateClaimVariable(){
		if(ClaimButton.IS_CLAIM_BUTTON_SHOWN){
			isClaimButtonShow = true;
		}else{
			isClaimButtonShow = false;
		}
	}
	
	/**
	 * Same as update but without refreshing the video availability.
	 */
	public void updateClaimOnly() {
		claimButton.update();
		updateClaimVariable();
	}

	public void paintGems(Canvas canvas, Paint paint){
		Constant.MENU_GFONT_FIRST.setColor(6);
		String str1 = ""+Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		// Recomputed on every paint because the number of digits in the count can change.
		coinTextX = startX + Constant.UPPER_HUD_PADDING + Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST
						.getStringWidth(""+str1)) >> 1);
		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_BAR_GOLD_IMG.getImage(), imageX, imageY, 0);
		// The gem icon is drawn over the bar at the same origin.
		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_ON_HUDD_IMG.getImage(), imageX, imageY, 0);
		Constant.MENU_GFONT_FIRST.drawString(canvas, ""+str1, coinTextX, coinTextY, 0, paint);
	}
	
	public void paintFree(Canvas canvas, Paint paint){
		Constant.MENU_GFONT_FIRST.setColor(6);
		// Recomputed on every paint from localized text 83 with a leading space, so a change in
		// the text stays centered.
		freeTextX = freeImageX
				+ Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST
						.getStringWidth((" " + LocalizationManager
								.getStringFromTextVector(83)))) >> 1);
		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_BAR_GOLD_IMG.getImage(), freeImageX, freeImageY, 0);
		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_ON_HUDD_IMG.getImage(), freeImageX, freeImageY, 0);
		Constant.MENU_GFONT_FIRST.setColor(6);
		Constant.MENU_GFONT_FIRST.drawString(canvas, (" " + LocalizationManager
				.getStringFromTextVector(83)), freeTextX, freeTextY, 0, paint);
	}
	
	public void shopMark(Canvas canvas, Paint paint){
		GraphicsUtil.drawBitmap(canvas, Constant.COINS_CONVERT_ICON_IMG.getImage(), coinBoxLastX - Constant.SHOP_MARK_PADDING, coinBoxShopMarkY, 0);
	}
	
	
	/**
	 * The claim button always receives the press; the shop and right box receive it only while no
	 * claim is shown.
	 */
	public void pointerPressCoinBox(int pX, int pY){
		if(!isClaimButtonShow){
			pointerPresshopMark(pX, pY);
			pointerPressFree(pX, pY);
		}
			
			claimButton.pointerPressClaim(pX, pY);

	}
	public void pointerPressClaimOnly(int pX, int pY){
		claimButton.pointerPressClaim(pX, pY);
	}

	public void pointerReleasedCoinBox(int pX, int pY){
		if (!isClaimButtonShow) {
			pointerReleasedhopMark(pX, pY);
			pointerReleasedFree(pX, pY);
		}

		claimButton.pointerReleasedClaim(pX, pY);
		// Re-reads the flag right after the claim release, so a claim that just closed unblocks
		// input without waiting for update.
		updateClaimVariable();
		
	}
	
	public void pointerReleasedClaimOnly(int pX, int pY){
		claimButton.pointerReleasedClaim(pX, pY);
	}
	
	public void pointerDraggedCoinBox(int pX, int pY){
		if (!isClaimButtonShow) {
			pointerDraggedhopMark(pX, pY);
			pointerDraggedFree(pX, pY);
		}

		claimButton.pointerDraggedClaim(pX, pY);
		
	}
	
	public void pointerDraggedClaimOnly(int pX, int pY){
		claimButton.pointerDraggedClaim(pX, pY);
	}

	public boolean isIsClaimButtonShow() {
		return isClaimButtonShow;
	}

	/**
	 * Cleared first, so a press outside cancels any earlier selection.
	 */
	private void pointerPresshopMark(int pX, int pY) {
		isSelectedShopMark = false;
		if (Util.isInRect(imageX, coinBoxShopMarkY, touchWidth, Constant.COINS_CONVERT_ICON_IMG.getHeight(), pX, pY)) {
			isSelectedShopMark = true;		}
	}

	private void pointerDraggedhopMark(int pX, int pY) {

	}

	/**
	 * Position is not checked on release; a release anywhere after a press inside opens the shop.
	 * In state 15 the selection stays set until the next press clears it.
	 */
	private void pointerReleasedhopMark(int pX, int pY) {
		if (isSelectedShopMark) {
			// 15 is the shop screen state
			if (ZombieCanvas.getGameState() != 15) {
				try {
					SoundController.playButttonSelectionSound();
					ZombieCanvas.getInstance().initIsStateChangedToshop();
				} catch (Exception e) {
					e.printStackTrace();
				}
				isSelectedShopMark = false;
			}
		}
	}
	
	
	private void pointerPressFree(int pX, int pY) {
		isSelectedFree = false;
		if (Util.isInRect(freeImageX, freeImageY, Constant.GEMS_BAR_GOLD_IMG.getWidth(),
				Constant.GEMS_BAR_GOLD_IMG.getHeight(), pX, pY)) {
			isSelectedFree = true;
		}
	}

	private void pointerDraggedFree(int pX, int pY) {

	}

	/**
	 * Without a network, GameActivity.noNetwork is called instead of setScreenState.
	 */
	private void pointerReleasedFree(int pX, int pY) {
		if (isSelectedFree) {
			if (ZombieCanvas.getGameState() != 15) {
				try {
					if (!GameActivity.getInstance().isCheckNetwork()) {
						GameActivity.getInstance().noNetwork();
					}
					else if(!isTapjoyOpened){
						isTapjoyOpened = true;
						SoundController.playButttonSelectionSound();
						setScreenState();
						isTapjoyOpened = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				isSelectedFree = false;
			}
		}
	}
	
	
	/**
	 * Any other stateBy value does nothing. The level is logged one-based, so CURRENT_LEVEL_COUNT
	 * 0 is sent as "1".
	 */
	private void setScreenState(){
		switch (stateBy) {
		case BY_HERO_SELECT_SCREEN:
			Analytics.getInstance().logEventWithData("Heroes screen - free gems clicked", 
					new String[] { "user id", "launch count", "Level" },
					new String[] { FlurryAnalyticsData.getInstance().getUserID(),
									 FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
									 (Constant.CURRENT_LEVEL_COUNT+1) + "" });
			HeroSelectionMenu.setSmallPopupState(3);
			
			break;
		case BY_UPGRADE_SCREEN:
			Analytics.getInstance().logEventWithData("upgrade screen - free gems clicked", 
					new String[] { "user id", "launch count", "Level" },
					new String[] { FlurryAnalyticsData.getInstance().getUserID(),
									FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
									 (Constant.CURRENT_LEVEL_COUNT+1) + "" });
			UpgradesMenu.setUpgradeState(2);
			break;
		}
	}
	
	public void videoAdsCall() {
		// Everything is saved before a video or the popup is shown.
		DefenderHeroesMidlet.getInstance().saveAll();
		onvideoPointerPressed();

	}

	private void updateVideoAds() {
		// Cached per update, so onvideoPointerPressed sees availability only as fresh as the last
		// update call.
		isVideoAvailable = RewardedVideoAd.getInstance().isRewardedVideoAdAvailable();
	}
	
	private void onvideoPointerPressed() {
		if(isVideoAvailable){
			GameActivity.showRewardedAddVideo();
		}else{
			showPopUp();
		}
		
	}


	
	 
	 public void showPopUp() {
			// Posted to GameActivity's handler so the dialog is built and shown on that handler's
			// thread, not the caller's.
			GameActivity.getHandler().post(new Runnable() {
				@Override
				public void run() {
					noVideoAdAvialable().show();
				}
			});

		}
		
		
		public AlertDialog noVideoAdAvialable(){
			// A new dialog is built on each call and replaces the field, which the button and key
			// listeners use to dismiss it.
			myVideoDialogBox = null;
			myVideoDialogBox = new AlertDialog.Builder(DefenderHeroesMidlet.getInstance()).setTitle("Not Avialable")
					.setMessage("Sorry! No Videos available this time. Please come back later.")
			        .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int whichButton) {
								SoundController.playButttonSelectionSound();
				        		myVideoDialogBox.dismiss();	
				        }
			        })
			        .setOnKeyListener(new DialogInterface.OnKeyListener() {
						
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				        	if(keyCode == KeyEvent.KEYCODE_BACK ){
								SoundController.playButttonSelectionSound();
				        		myVideoDialogBox.dismiss();			        		
				        	}
				        	// Returning false leaves the back key to the dialog's default handling
				        	// as well.
				        	return false;
						}
					}).create();

				myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
				    @Override
				    public void onDismiss(DialogInterface dialog) {
				    }
				});	
			return myVideoDialogBox;
	}
	 
	public int getCoinBoxHeight() {
		return coinBoxHeight;
	}

	public void setCoinBoxHeight(int coinBoxHeight) {
		this.coinBoxHeight = coinBoxHeight;
	}

	public int getCoinTextX() {
		return coinTextX;
	}

	public void setCoinTextX(int coinTextX) {
		this.coinTextX = coinTextX;
	}

	public int getCoinTextY() {
		return coinTextY;
	}

	public void setCoinTextY(int coinTextY) {
		this.coinTextY = coinTextY;
	}

	public int getCoinBoxLastX() {
		return coinBoxLastX;
	}

	public void setCoinBoxLastX(int coinBoxLastX) {
		this.coinBoxLastX = coinBoxLastX;
	}
}
