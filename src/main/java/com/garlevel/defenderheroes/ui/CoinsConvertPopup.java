/*
 * Runs the popup that spends collected gems on one of three fixed packs.
 * loadCoinsConvertPopupContainers builds the UI once from a menu file. After that, the caller
 * forwards paint, key and pointer input through the matching methods. Taps reach event, which maps
 * the pressed control to a pack index into LevelConstant.REQD_GEMS and CONVERTED_COINS and calls
 * okPress. A successful purchase or the close control returns the game to ZombieEngin's previous
 * in-game state.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.huds.CoinBoxWithoutLeft;
import com.garlevel.gtantra.GTantra;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.SoundController;

public class CoinsConvertPopup implements EventManager{
	
	
	/**
	 * Set by every constructor call, so getInstance returns the most recently created popup unless
	 * setInstance replaces it.
	 */
	private static CoinsConvertPopup instance;
	
	
	private ScrollableContainer containr;
	
	/**
	 * Guard for convertCoinsToGems: while it is true, further conversions are ignored. okPress,
	 * onNoClick and initCoinsConvert set it back to false.
	 */
	public boolean idGemsAdded;
	
	private NinePatchPNGBox bgCorner;
	
	private ScrollableContainer bgContainer; 
	
	
	private CoinBoxWithoutLeft cBox = new CoinBoxWithoutLeft();
	/**
	 * Pixels by which the coin box is moved up and left of the background container's top-left
	 * corner.
	 */
	private int additionalPading = 6;
	
	
	/**
	 * Indices into LevelConstant.REQD_GEMS and CONVERTED_COINS; the same index pairs a pack's gem
	 * cost with its coin amount.
	 */
	private static final int GOLD_COINS_PACK1 = 0;
	private static final int GOLD_COINS_PACK2 = 1;
	private static final int GOLD_COINS_PACK3 = 2;
	
	public CoinsConvertPopup() {
		instance = this;
	}
	
	

	public void initCoinsConvert(){
		
		idGemsAdded = false; 
	}
	

	public void loadCoinsConvertPopupContainers() throws Exception {
		
		// These resource slots are filled before the container is loaded from the menu file and
		// cleared once it is built.
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST );
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST );
		ResourceManager.getInstance().setImageResource(5, Constant.BACK_ICON_IMG.getImage() ); 
		ResourceManager.getInstance().setImageResource(6, Constant.BUTTON2_IMG.getImage() ); 
		ResourceManager.getInstance().setImageResource(7, Constant.BUTTON2_IMG.getImage() ); 
		ResourceManager.getInstance().setImageResource(8, Constant.SMALL_CORNER_BOX_1_IMG.getImage() ); 
		ResourceManager.getInstance().setImageResource(9, Constant.SMALL_CORNER_BOX_1_IMG.getImage() ); 
		ResourceManager.getInstance().setImageResource(10, Constant.SMALL_CORNER_BOX_1_IMG.getImage() ); 
		ResourceManager.getInstance().setImageResource(11, Constant.SMALL_CORNER_BOX_1_IMG.getImage() ); 
		
		ResourceManager.getInstance().setImageResource(12, Constant.GEMS_IMG.getImage() ); 
		ResourceManager.getInstance().setImageResource(13, Constant.GEMS_IMG.getImage() ); 
		
		ResourceManager.getInstance().setImageResource(17, Constant.UPGRADE_BUTTON_IMG.getImage() );
		ResourceManager.getInstance().setImageResource(18, Constant.UPGRADE_BUTTON_IMG.getImage() );
		ResourceManager.getInstance().setImageResource( 25, Constant.CLOSE_IMG.getImage() );
		
		bgCorner = new NinePatchPNGBox(  
				Constant.SMALL_CORNER_BOX_1_IMG.getImage(), 	Constant.SMALL_CORNER_BOX_2_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_8_IMG.getImage(), 	0xFF9E5F26, 
				Constant.SMALL_CORNER_BOX_9_IMG.getImage(),		Constant.SMALL_CORNER_BOX_6_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_4_IMG.getImage(),		Constant.SMALL_CORNER_BOX_3_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_5_IMG.getImage(),		Constant.SMALL_CORNER_BOX_7_IMG.getImage()
				 );

		// The container is given the 360x640 layout size along with the real screen size and the
		// touch flag.
		containr = Util.loadContainer(GTantra.getFileByteData("/earn_gems.menuex", DefenderHeroesMidlet.getInstance()),360,640,Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT,ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);		
		
		ResourceManager.getInstance().clear();
		
		localizeExitPopup();
		bgContainer = (ScrollableContainer) Util.findControl(containr, 24 );
		
		Util.reallignContainer(containr);
		
		// The coin box is placed after realignment, from bgContainer's final on-screen position
		// minus additionalPading. For example, with bgContainer at (40, 100) it starts at (34,
		// 94).
		cBox.initCoinBox(Util.getActualX(bgContainer)-additionalPading, Util.getActualY(bgContainer)-additionalPading, false);
	}
	 
	/**
	 * Pack labels 29, 36 and 42 read localized text 79, a space, the pack's coin amount and a
	 * trailing '|'. Cost labels 45, 49 and 52 show the bare REQD_GEMS number.
	 */
	public void localizeExitPopup(){
		((TextControl) Util.findControl( containr, 29 )).setText(  LocalizationManager.getStringFromTextVector(79) + " "+LevelConstant.CONVERTED_COINS[0]+ "|" );
		((TextControl) Util.findControl( containr, 36 )).setText(  LocalizationManager.getStringFromTextVector(79) + " "+LevelConstant.CONVERTED_COINS[1]+ "|" );
		((TextControl) Util.findControl( containr, 42 )).setText(  LocalizationManager.getStringFromTextVector(79) + " "+LevelConstant.CONVERTED_COINS[2]+ "|" );
		TextControl gemTextControl =((TextControl) Util.findControl( containr, 45 ));
		gemTextControl.setText(  ""+LevelConstant.REQD_GEMS[0] );
		gemTextControl.setUseFontHeight(false);
		gemTextControl =((TextControl) Util.findControl( containr, 49 ));
		gemTextControl.setText(  ""+LevelConstant.REQD_GEMS[1] );
		gemTextControl.setUseFontHeight(false);
		gemTextControl =((TextControl) Util.findControl( containr, 52 ));
		gemTextControl.setText(  ""+LevelConstant.REQD_GEMS[2] );
		gemTextControl.setUseFontHeight(false);
	}
	
	
	public void cleanUp(){
		if( containr!=null){
			containr.cleanup();
		}
	}
	
	/**
	 * Drawing order matters: the nine-patch background goes under the container's controls at
	 * bgContainer's current bounds, and the coin box is drawn last, on top.
	 */
	public void paintCoinsConvertPopup(Canvas canvas, Paint paint){
		
		bgCorner.paint(canvas, Util.getActualX(bgContainer), Util.getActualY(bgContainer), bgContainer.getWidth(), bgContainer.getHeight(), paint);
		containr.paintUI(canvas, paint);
		cBox.paintCoin(canvas, paint);
	}

	
	@Override
	public void event(Event event) {
		// Only event id 4 is handled. prepareDisplay runs for it before the source id picks a pack
		// (44, 47, 50) or the close control (60); other source ids do nothing more.
		switch (event.getEventId()) {
			case 4:{
							Util.prepareDisplay(containr);
							switch( event.getSource().getId() ){
								case 44:{
										okPress(LevelConstant.REQD_GEMS[GOLD_COINS_PACK1], LevelConstant.CONVERTED_COINS[GOLD_COINS_PACK1]);
								break;
								}
								case 47:{
									okPress(LevelConstant.REQD_GEMS[GOLD_COINS_PACK2], LevelConstant.CONVERTED_COINS[GOLD_COINS_PACK2]);
									break;
								}
								case 50:{
									okPress(LevelConstant.REQD_GEMS[GOLD_COINS_PACK3], LevelConstant.CONVERTED_COINS[GOLD_COINS_PACK3]);
								break;
								}
								case 60:{
									SoundController.playButttonSelectionSound();
									onNoClick();
								break;
								}
								
							}
							break;
				}
			}
	}
	
	/**
	 * Arguments arrive as (gem cost, coin amount). The stored gem total is decoded through
	 * CURRENCY_HELPER and compared with the cost. With 30 gems, a cost of 25 converts and leaves
	 * the popup. A cost of 40 stays on the popup, stops sound 0 and clears the in-game purchase
	 * sound flag.
	 */
	public void okPress(int retrievedCoinCost, int gemsValue){
		SoundController.playButttonSelectionSound();
		
		int totalAmount = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		if( totalAmount >= retrievedCoinCost){
			SoundController.playBGSound();
			convertCoinsToGems(retrievedCoinCost, gemsValue);
			idGemsAdded = false;
			ZombieEngin.setIngameState(  ZombieEngin.getIngameStatePrev());
		}
		else if(totalAmount < retrievedCoinCost){
			Constant.IS_SOUNDON_AT_INGAME_PURCHASE_SCREEN = false;
			SoundController.soundStopController( 0 );
		} 
	}


	public void onNoClick() {
		SoundController.playBGSound();
		idGemsAdded = false;
		ZombieEngin.setIngameState(  ZombieEngin.getIngameStatePrev());
	} 
	
	/**
	 * GEMS_COLLECTED is replaced by getGemsBySub of its current value and coinCost. The flag is
	 * raised first, so a repeat call before it is reset changes nothing.
	 */
	public void convertCoinsToGems( int coinCost, int GemAmount  ) {
		
		if( !idGemsAdded ){
			idGemsAdded = true;
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsBySub( LevelConstant.GEMS_COLLECTED, coinCost);
		}
		
	}

	

	/**
	 * Keys go only to the container, while the pointer methods below pass each event to the
	 * container first and then to the coin box.
	 */
	public void keyPressCoinsConvertPopup(int keyCode, int key) {
		containr.keyPressed(keyCode, key);
	}

	public void keyReleaseCoinsConvertPopup(int keyCode, int key) {
		containr.keyReleased(keyCode, key);
	}
	
	public void keyRepeatedCoinsConvertPopup(int keyCode, int key) {
		containr.keyRepeated(keyCode, key);
	}
	
	public void pointerPressCoinsConvertPopup(int x, int y) {
		containr.pointerPressed(x, y);
		cBox.pointerPressCoinBox(x, y);
	}
	
	public void pointerReleaseCoinsConvertPopup(int x, int y) {
		containr.pointerReleased(x, y);
		cBox.pointerReleasedCoinBox(x, y);
	}
	
	public void pointerDraggedCoinsConvertPopup(int x, int y) {
		containr.pointerDragged(x, y);
		cBox.pointerDraggedCoinBox(x, y);
	}
	
	
	
	public static CoinsConvertPopup getInstance() {
		return instance;
	}



	public static void setInstance(CoinsConvertPopup instance) {
		CoinsConvertPopup.instance = instance;
	}

	

}
