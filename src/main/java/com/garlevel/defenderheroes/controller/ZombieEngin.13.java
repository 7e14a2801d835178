package com.garlevel.defenderheroes.controller;

import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.Coins;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.ShuffleClass;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.ui.EachPowerUpHelp;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.HeroRespawnShowUi;
import com.garlevel.defenderheroes.ui.IngameMenu;
import com.garlevel.defenderheroes.ui.LosePopup;
import com.garlevel.defenderheroes.ui.PowerActiveUi;
import com.garlevel.defenderheroes.ui.RespawnPopup;
import com.garlevel.defenderheroes.ui.ScorpianHelpUi;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.huds.UpperHud;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundController;
import java.util.Vector;

/**
 * Implements the listener interfaces so that heroes, HUDs and popups call back into this one
 * engine. Every input handler branches on the static ingameState, which all instances share.
 */
public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener, OnEarthEffectListener, HeroLockedListener, EnginListener, CurrentHeroPressedListener, LaneListener, LayeringListener {

	private static int ingameState;
	private BottomHudListener bottomHud;
	private BgCameraMover camBgMoveManager;
	private Vector coinsVector;
	private Hero currentSelectedHeroRef;
	private HeroRespawnShowUi heroRespawnShowUi;
	private boolean heroRespawnShowUiCheck;
	private Vector herosVect;
	private IngameMenu ingame_menu;
	private LevelGeneretor levelGnrator;
	private LosePopup losePopup;
	private Vector opponentsCharactersVect;
	private PowerActiveUi powerShowUi;
	private RespawnPopup respawnPopup;
	private ScorpianHelpUi scorpianHelp;
	private UpperHud upperHud;
	private WinPopup winPopup;
	private HelpBox helpBox;
	private EachPowerUpHelp helpForAllPowers;

	public void keyPressedEngin(int keyCode, int keyAction) {

		// right softkey opens the in-game menu unless a popup or animation state is active
		if (com.garlevel.util.Util.isRightSoftkeyPressed(keyCode, keyCode)
				&& getIngameState() != 27
				&& getIngameState() != 28
				&& getIngameState() != 30
				&& getIngameState() != 24
				&& getIngameState() != 40
				&& getIngameState() != 25
				&& getIngameState() != 26
				&& getIngameState() != 31
				&& getIngameState() != 32
				&& getIngameState() != 33
				&& getIngameState() != 38
				&& getIngameState() != 39
				&& getIngameState() != 36
				&& getIngameState() != 37
				&& getIngameState() != 43
				&& getIngameState() != 44
				&& getIngameState() != 46
				) {
			SoundController.playButttonSelectionSound();
			// State 27 is the one the switch below hands to ingame_menu. The return stops the same
			// softkey press from reaching the menu now.
			setIngameState(27);
			return;
		}

		// States 27, 24, 25 and 46 forward keys to the in-game menu, lose popup, win popup and
		// heroes. Other states ignore keys.
		switch (ingameState) {
		case 23:
			if (!isLoseByAny() && !isLevelFinished() && ingameState != 43
					&& ingameState != 38
					&& ingameState != 33) {

				// Down opens the bottom HUD only while no hero is moving. The break keeps this
				// press from also reaching the heroes.
				if (com.garlevel.util.Util.isDownPressed(keyAction) && !bottomHud.isIsActive() &&  !checkAnyHeroMoving() ){
					bottomHud.setIsActive(true);
					bottomHud.setIsKeyUsed(true);
					break;
				}
				if (!bottomHud.isIsActive()) {
					callAllHerosKeyPressed(keyCode, keyAction);
				} else {
					bottomHud.keyPressedBottomHud(keyAction, findCurrentSelectedHeroIndex());
				}
			}
			break;
		case 27:
			ingame_menu.keyPressIngameMenu(keyCode, keyAction);
			break;

		case 24:
			losePopup.keyPressLoseMenu(keyCode, keyAction);
			break;
		case 25:
			winPopup.keyPressWinMenu(keyCode, keyAction);
			break;
		case 46:
			callAllHerosKeyPressed(keyCode, keyAction);
			break;
		}
	}

	public void keyReleasedEngin(int keyCode, int keyAction) {
		switch (ingameState) {
		case 23:
			if (!isLoseByAny() && !isLevelFinished() && ingameState != 43
					&& ingameState != 38
					&& ingameState != 39
					&& ingameState != 33) {
				if (!bottomHud.isIsActive()) {
					callAllHerosKeyReleased(keyCode, keyAction);
				} else {
					bottomHud.keyReleasedBottomHud(keyAction);
				}
			}
			break;
		case 27:
			ingame_menu.keyReleaseIngameMenu(keyCode, keyAction);
			break;
		case 24:
			losePopup.keyReleaseLoseMenu(keyCode, keyAction);
			break;
		case 25:
			winPopup.keyReleaseWinMenu(keyCode, keyAction);
			break;
		case 46:
			callAllHerosKeyReleased(keyCode, keyAction);
			break;
		}

	}

	public void keyRepeatedEngin(int keyCode, int keyAction) {
		switch (ingameState) {
		case 23:
			if (!isLoseByAny() && !isLevelFinished() && ingameState != 43
					&& ingameState != 38
					&& ingameState != 39
					&& ingameState != 33) {
				bottomHud.isIsActive();
			}

			break;
		case 27:
			ingame_menu.keyRepeatedIngameMenu(keyCode, keyAction);
			break;
		case 24:
			losePopup.keyRepeatedLoseMenu(keyCode, keyAction);
			break;
		case 25:
			winPopup.keyRepeatedWinMenu(keyCode, keyAction);
			break;
		}
	}

	private boolean checkAnyHeroMoving(){
		for (int j = 0; j < herosVect.size(); j++) {
			Hero heroTemp = (Hero) herosVect.elementAt(j);
			
			if (heroTemp.isHeroMoving()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * currentSelectedHeroRef must be non-null here, because equals is called on it.
	 */
	private boolean checkCurrentHeroMoving(Hero heroTemp) {
		return (currentSelectedHeroRef.equals(heroTemp))
				&& (heroTemp.isHeroMoving());
	}

	private boolean checkAnyHeroIsInCollisionRect(int x , int y, Hero heroTemp) {
		if (isHeroOtherThanRespawnStateAndHeroPressed(heroTemp, x, y)) {
			return true;
		}
		return false;
	}

	private boolean checkCurrentHero(Hero heroTemp) {
		if ((currentSelectedHeroRef.equals(heroTemp))) {
			return true;
		}
		return false;
	}

	private boolean isAnyHeroPressed(int x , int y, Hero heroTempToCheck) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero heroTemp = (Hero) herosVect.elementAt(i);
			if (isHeroOtherThanRespawnStateAndHeroPressed(heroTemp, x, y) && !heroTempToCheck.equals(heroTemp)) {
				return true;
			}
		}
		return false;
	}

	public int getWaveCountCurr() {
		return levelGnrator.getCurrentWaveCountPerLevel();
	}

	@Override
	public boolean isFinalWaveOfFirstLevel() {
		// True once the current wave count reaches the level's total wave count.
		if (levelGnrator.getCurrentWaveCountPerLevel() == levelGnrator.getTotalWaveCountPerLevel())
			return true;
		return false;
	}

	private void callAllHerosPointerReleased(int x, int y) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero heroTemp = (Hero) herosVect.elementAt(i);
			heroTemp.pointerReleasedHero(x, y, bottomHud.getBottomHudStartingY(), checkCurrentHeroMoving(heroTemp));
		}
	}

	/**
	 * Among heroes under the pointer that are not in character state 6, the one with the largest
	 * getY() wins. If none is hit, element 0 stays the candidate and still gets
	 * heroPointerPressed. An empty vector returns false without calling any hero.
	 */
	private boolean heroPressed(int x, int y) {
		if (herosVect.size() > 0) {
			Hero currenHeroTemp = (Hero) herosVect.elementAt(0);
			for (int i = 0; i < herosVect.size(); i++) {
				Hero heroTemp = (Hero) herosVect.elementAt(i);
				if (isHeroOtherThanRespawnStateAndHeroPressed(currenHeroTemp, x, y)) {
					if (isHeroOtherThanRespawnStateAndHeroPressed(heroTemp, x, y)) {
						if (heroTemp.getY() > currenHeroTemp.getY()) {
							currenHeroTemp = heroTemp;
						}
					}

				} else {
					if (isHeroOtherThanRespawnStateAndHeroPressed(heroTemp, x, y)) {
						currenHeroTemp = heroTemp;
					}
				}
			}
			if (currenHeroTemp.heroPointerPressed(x, y, checkAnyHeroIsInCollisionRect(x, y, currenHeroTemp), isAnyHeroPressed(x, y, currenHeroTemp))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A hero in character state 6 never counts as pressed, whatever its rectangle.
	 */
	private boolean isHeroOtherThanRespawnStateAndHeroPressed(Hero heroTemp, int x, int y) {
		return heroTemp.isHeroPressed(x, y) && heroTemp.getCharacterState() != 6;
	}

	@Override
	public boolean checkIsTreeIconPressedAtHelp() {
		return bottomHud.checkIsTreeIconPressedAtHelp();
	}
	
	private boolean isAnyCoinClicked(int x, int y) {
		for (int i = 0; i < coinsVector.size(); i++) {
			Coins coin = ((Coins) coinsVector.elementAt(i));
			if (coin.isPressedOnChect(x, y))
				return true;
		}
		return false;

	}

	private boolean isHeroPress;
	private int pressedX;
	private int pressedY;
	private boolean isTreeGeneratedOnTile;
	private int pointerPressedNotificationX;
	private int pointerPressedNotificationY;
	private int isPointerPressedCounter;
	private boolean isPointerPressed;
	private long timeAtPress;
	/**
	 * Handlers are tried in a fixed order and the first one that consumes the press returns true:
	 * help box, upper HUD, then per-state handling, then the pause button, then the power popup.
	 * Reordering changes which element wins an overlapping touch.
	 */
	public boolean pointerPressedEngin(int x, int y) {
		

		if (helpBox.pointerPressHelp(x, y)){
			return true;
		}
		
		if (getIngameState() != 46 && getIngameState() != 24 &&
				getIngameState() != 40 && getIngameState() != 26 && 
				getIngameState() != 31 && 
				getIngameState() != 32 && getIngameState() != 33 &&
				getIngameState() != 34 && 
				getIngameState() != 35 &&
				getIngameState() != 38 && getIngameState() != 39 &&
				getIngameState() != 36 && getIngameState() != 37 &&
				getIngameState() != 43 && getIngameState() != 44 &&
				upperHud.pointerPresUpperHud(x, y))
			return true;
		
		switch (ingameState) {
		case 23:
			if (getIngameState() != 27 && getIngameState() != 46
					&& getIngameState() != 24
					&& getIngameState() != 40
					&& getIngameState() != 25
					&& getIngameState() != 26
					&& getIngameState() != 31
					&& getIngameState() != 32
					&& getIngameState() != 33
					&& getIngameState() != 34
					&& getIngameState() != 35
					&& getIngameState() != 38
					&& getIngameState() != 39
					&& getIngameState() != 36
					&& getIngameState() != 37
					&& getIngameState() != 43
					&& getIngameState() != 44
					&& isAnyCoinClicked(x, y)) {
				return true;
			}
			
			// Reset on every press in state 23, so the flag only reflects the current press.
			heroRespawnShowUiCheck = false;
			if (heroRespawnShowUi.handlePointerPressed(x, y)){
				heroRespawnShowUiCheck = true;
				return true;
			}
			if (!checkHelpPointerHandleCondi()) {
				break;
			}

			// The notification point is stored even when the level is finished. Only the hero, HUD
			// and camera handling below is skipped in that case.
			pointerPressedNotificationX = x;
			pointerPressedNotificationY = y;
			isPointerPressedCounter = 0;
			isPointerPressed = true;

			if (isLevelFinished() || ingameState == 43 ||
					ingameState == 38 || ingameState == 33) {
				break;
			}
			pressedX = x;
			pressedY = y;
			
			if (camBgMoveManager.IsisBgPressed()) {
				break;
			}
			
			// When this check is false, isHeroPress keeps the value from the previous press.
			if (helpBox.isOtherThanTreeHudPressed()) {
				isHeroPress = heroPressed(pressedX, pressedY);
			}
			
			if (isHeroPress){
				break;
			}

			
			isTreeGeneratedOnTile = false;
			boolean isBottomPress = bottomHud.handlePointerPressedBHud(x, y);
			// The bottom HUD is not activated while the drag-hero hand help is showing. A press
			// outside the HUD closes an open HUD.
			if (isBottomPress && !helpBox.checkIsHandDraggHeroHelpOn()) {
				bottomHud.setIsActive(true);
			} else if (!isBottomPress && bottomHud.isIsActive()) {
				bottomHud.setIsActive(false);
			}
			
	        // A camera drag starts only when the press is not on the bottom HUD or the pause
	        // button area. timeAtPress records when it began.
	        if (!isBottomPress && !helpBox.checkIsHandDraggHeroHelpOnAfterHeal() && helpBox.isOtherThanTreeHudPressed() && !checkIngameButtonRect(x,y)){
				timeAtPress = (System.currentTimeMillis());
	        	camBgMoveManager.pointerPressBgCameraMover(x, y);
	        }
			
			break;
		case 27:
			ingame_menu.pointerPressIngameMenu(x, y);
			break;
			
		case 47:
			if (!helpBox.isRespawnPopup()){
				heroRespawnShowUi.handlePointerPressed(x, y);
			}
			break;
		case 34:
			respawnPopup.pointerPress(x, y);
			break;
		case 24:
			losePopup.pointerPressLoseMenu(x, y);
			break;
		case 25:
			winPopup.pointerPressWinMenu(x, y);
			break;
		case 48:
			scorpianHelp.pointerPressPopup(x, y);
			break;
		}
		
		// Checked after the switch, so a pause tap is seen in any state the gate inside allows.
		// The power popup gets the press only if pause did not take it.
		if (pointerPressForIngameButton(x, y)){
			return true;
		}
		powerShowUi.pointerPressPopup(x, y);
		
		return false;
	}
	
	private boolean isPausePressed = false;
	private boolean pointerPressForIngameButton(int x, int y){
		// Cleared on every press so that a release only pauses after a press that landed on the
		// button.
		isPausePressed = false;
		if (!isHeroPress && helpBox.isIngamePauseShow() && helpForAllPowers.isIngamePauseShow()){
			if (getIngameState() != 27 && getIngameState() != 30
				&& getIngameState() != 46
				&& getIngameState() != 24
				&& getIngameState() != 40
				&& getIngameState() != 25
				&& getIngameState() != 26
				&& getIngameState() != 31
				&& getIngameState() != 32
				&& getIngameState() != 33
				&& getIngameState() != 34
				&& getIngameState() != 35
				&& getIngameState() != 38
				&& getIngameState() != 39
				&& getIngameState() != 36
				&& getIngameState() != 37
				&& getIngameState() != 43
				&& getIngameState() != 44
				){
				// The hit area is the pause image grown by twice the padding on each axis, placed
				// at the right edge just below the upper HUD. For example, with screen width 480,
				// button width 40 and X padding 5, x = 480 - 40 - 10 = 430 and width = 50.
				if (com.garlevel.util.Util.isInRect(Constant.SCREEN_WIDTH - Constant.PAUSE_BUTTON.getWidth() - (Constant.INGAME_ARROW_X_PADDING << 1), 
						upperHud.getUpperHudTotalHeight(), Constant.PAUSE_BUTTON.getWidth() + (Constant.INGAME_ARROW_X_PADDING << 1), 			
						Constant.PAUSE_BUTTON.getHeight() + (Constant.INGAME_ARROW_Y_PADDING << 1), x, y)) {
					// Pressing only loads an ad and marks the press. The menu itself opens on
					// release.
					GameActivity.apponAds.loadAd(1);
					isPausePressed = true;
					return true;
				}
				
			}
		}
		
		return false;
	}

	private boolean pointerReleaseForIngameButton(int x, int y){
		if (isPausePressed){
			// Data is saved before the state switches to the in-game menu (27).
			saveRMSData();
			SoundController.playButttonSelectionSound();
			setIngameState(27);
			isPausePressed = false;
			return true;
		}
		return false;
	}
	

	/**
	 * This must match the rectangle in pointerPressForIngameButton, or a pause tap would also
	 * start a camera drag.
	 */
	private boolean checkIngameButtonRect(int x, int y){
			if (com.garlevel.util.Util.isInRect(Constant.SCREEN_WIDTH - Constant.PAUSE_BUTTON.getWidth() - (Constant.INGAME_ARROW_X_PADDING << 1), 
					upperHud.getUpperHudTotalHeight(), Constant.PAUSE_BUTTON.getWidth() + (Constant.INGAME_ARROW_X_PADDING << 1), 			
					Constant.PAUSE_BUTTON.getHeight() + (Constant.INGAME_ARROW_Y_PADDING << 1), x, y)) {
				return true;
			}
		return false;
	}
	
	/**
	 * All enemies are first marked unselected (-1). Then only the first enemy in vector order
	 * whose rectangle holds the point gets 0 and is returned. Returns null when none is hit.
	 */
	public RangeLockable enemyPointerRelease(int x, int y) {
		for (int i = 0; i < opponentsCharactersVect.size(); ++i) {
			EnemySoldiers enemyTemp = (EnemySoldiers) (opponentsCharactersVect.elementAt(i));
			enemyTemp.setIsEnemySelectedCounter(-1);
		}

		for (int i = 0; i < opponentsCharactersVect.size(); ++i) {
			EnemySoldiers enemyTemp = (EnemySoldiers) (opponentsCharactersVect.elementAt(i));
			if (enemyTemp.handlePointerToCheckInEnemyRect(x, y)) {
				enemyTemp.setIsEnemySelectedCounter(0);
				return enemyTemp;
			}
		}
		return null;

	}

	@Override
	public boolean checkAnyEnemyPressed() {
		for (int i = 0; i < opponentsCharactersVect.size(); ++i) {
			EnemySoldiers enemyTemp = (EnemySoldiers) (opponentsCharactersVect.elementAt(i));
			if (enemyTemp.isEnemyPressedShowing()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean checkAnyEnemyInRoundForHelp(int pointerPressedNotificationX, int pointerPressedNotificationY) {
		for (int i = 0; i < opponentsCharactersVect.size(); ++i) {
			EnemySoldiers enemyTemp = (EnemySoldiers) (opponentsCharactersVect.elementAt(i));
			if (enemyTemp.handlePointerToCheckInEnemyRect(pointerPressedNotificationX, pointerPressedNotificationY)) {
				return true;
			}
		}
		return false;
	}

	private void heroPointerReleased(int x, int y, RangeLockable enemy, boolean helpOn) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero heroTemp = (Hero) herosVect.elementAt(i);
			heroTemp.heroPointerReleased(x, y, checkCurrentHero(heroTemp), enemy, helpOn);
		}
	}

	/**
	 * All respawn icon getters look up the hero type currently held by respawnPopup.
	 */
	@Override
	public int getRespawnIconX() {
		return heroRespawnShowUi.getRespawnHeroX(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconY() {
		return heroRespawnShowUi.getRespawnHeroY(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconYEnd() {
		return heroRespawnShowUi.getRespawnHeroYEnd(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconFocusX() {
		return heroRespawnShowUi.getRespawnHeroFocusX(respawnPopup.getHeroType());
	}
	
	@Override
	public int getRespawnIconFocusY() {
		return heroRespawnShowUi.getRespawnHeroFocusY(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconFocusWidth() {
		return heroRespawnShowUi.getRespawnHeroFocusWidth(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconFocusHeight() {
		return heroRespawnShowUi.getRespawnHeroFocusHeight(respawnPopup.getHeroType());
	}
	
	private boolean isAnyHeroOtherThanCurrentInRect(Hero exceptThis) {
		for (int j = 0; j < herosVect.size(); j++) {
			Hero heroTemp = (Hero) herosVect.elementAt(j);
			if (heroTemp.checkAvailableForShuffle(exceptThis)) {
				return true;
			}
		}
		return false;
	}
	
	private void setCurrentNotMoveByShuffle(){
		currentSelectedHeroRef.setMovingByShuffle(false);
	}

	@Override
	public void addAllToOverlappingRemoveLogic(Hero from, Vector hero, Vector removedHero) {
		addHeroInOverlapingAtAttack(from, hero, removedHero);
		changeXYofHeroByOverlapRemoveLogic(from, hero, removedHero);
	}

	private void removeIfEndedBefortPriorityAndSort(Hero from) {
		// This check is true for any non-null hero, so only a null argument skips the removal.
		if (from  instanceof Hero){
			removeAfterDied(from);
			for (int j = 0; j < herosVect.size(); j++) {
				Hero heroTemp = (Hero) herosVect.elementAt(j);
				heroTemp.removeIfEndedBefortPriorityAndSort(from);
			}
		}
	}
	
	public void changeXYofHeroByOverlapRemoveLogic(Hero from, Vector hero, Vector removedHero) {
		from.setMoveAtOverlapping( hero, removedHero);
	}

	/**
	 * Runs only if another hero is available to shuffle with. The shuffle engine is reset first,
	 * then the selected hero is registered and added. X positions change only after shuffleAll has
	 * run.
	 */
	@Override
	public void addAllToShuffle(Hero from) {
		if (isAnyHeroOtherThanCurrentInRect(from)) {
			ShuffleClass.getInst().initEngine();
			setCurrentSelectedToShuffleLogic(from);
			addToShuffle(from);
			shuffleAll();
			changeXOfShuffled(from);
		}
	}

	private void shuffleAll(){
		ShuffleClass.getInst().shuffleAll();
	}
	
	
	
}
