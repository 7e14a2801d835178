package com.garlevel.defenderheroes.controller;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.ui.EachPowerUpHelp;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.defenderheroes.ui.background.Background;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.util.SoundController;
import com.garlevel.util.SoundManager;
import java.util.Vector;

public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener, OnEarthEffectListener,
		HeroLockedListener, EnginListener, CurrentHeroPressedListener, LaneListener, LayeringListener {

	private static int ingameState;

	private Background bg;
	private BgCameraMover camBgMoveManager;
	private LevelGeneretor levelGnrator;

	private int patchCounter = 0;
	private boolean isRightLeftMovingBlinkShown = true;
	private int rightLeftMovingBlinkShowCounter = 0;
	private int patchCheck = 60;
	private Vector herosVect;
	private Vector playersCharactersVect;
	private Vector playerWeaponVect;
	
	private Vector opponentsCharactersVect;
	private Vector opponentsTowersVect;
	private Vector enemyCharactersGenerationVectLane1;
	private Vector enemyCharactersGenerationVectLane2;
	private Vector enemyCharactersGenerationVectLane3;
	private Vector coinsVector;

	private ScrollableContainer winCoinsContainer;
	private WinPopup winPopup;
	private BuildingTowerBase enemyBaseGeneranFactory;

	private Hero currentSelectedHeroRef;
	private int heroDieOrSelectedByHudEndX;
	private int heroDieOrSelectedByHudStartX;
	
	private HelpBox helpBox;
	
	private EachPowerUpHelp helpForAllPowers;

	public void paintLeftHalfBorder(Canvas canvas, Paint paint) {
		if (isRightLeftMovingBlinkShown) {
			paint.setColor(-5632);
			for (int i = 0; i < 3; i++) {
				// Three nested one-pixel outlines, inset by 0, 1 and 2, frame the left half of the
				// screen. Each width is (SCREEN_WIDTH >> 1) - 2i, so the sides stay even.
				GraphicsUtil.drawRect(i, i, (Constant.SCREEN_WIDTH >> 1) - (2 * i), Constant.SCREEN_HEIGHT - (2 * i), canvas, paint);
			}
		}
		// The counter is zeroed and then raised to 1, so visibility flips on the first call and
		// then every third call after it.
		if (rightLeftMovingBlinkShowCounter % 3 == 0) {
			isRightLeftMovingBlinkShown = !isRightLeftMovingBlinkShown;

			rightLeftMovingBlinkShowCounter = 0;
		}

		rightLeftMovingBlinkShowCounter++;
	}

	/**
	 * After this, the next paint draws the border and then hides it.
	 */
	public void resetMovingBorderBlinkCounter() {
		isRightLeftMovingBlinkShown = true;
		rightLeftMovingBlinkShowCounter = 0;
	}

	public boolean checkHelpPauseUpdateCondi() {
		if(helpBox.isGamePausedForHelp()){
			return true;
		}
		if(helpForAllPowers.isGamePausedForHelp()){
			return true;
		}
		return false;
	}
	
	public boolean checkHelpPointerHandleCondi() {
		if(helpBox.isGameNotHandlePointerForHelp()){
			return false;
		}
		if(helpForAllPowers.isGameNotHandlePointerForHelp()){
			return false;
		}
		return true;
	}
	
	@Override
	public boolean isHeroAttackPowerUsingWithJump(Hero hero) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero charc = (Hero) herosVect.elementAt(i);
			// Heroes are matched by character type, not by reference.
			if(charc.getCharType() == hero.getCharType()){
				if(charc.isHeroAttackPowerUsingWithJump()){
					return true;
				}
			}
		}
		return false;
	}

	public void patchFunForWinScreen() {
		if (opponentsCharactersVect.isEmpty() && enemyCharactersGenerationVectLane1.isEmpty()
				&& enemyCharactersGenerationVectLane2.isEmpty() && enemyCharactersGenerationVectLane3.isEmpty()
				&& levelGnrator.isAllCharacterWavesFinished()) {
			// The win is shown only after this counter reaches patchCheck, counting frames in
			// which every queue is empty and all waves are done.
			patchCounter++;
		}

		if (patchCounter >= patchCheck) {

			// no win screen while one of these states is showing
			if (ingameState != 24 && ingameState != 40 && ingameState != 43 && ingameState != 38
					&& ingameState != 39 && ingameState != 27 && ingameState != 28 && ingameState != 30
					&& ingameState != 33 && ingameState != 34 && ingameState != 48 && ingameState != 47
					&& ingameState != 35 && ingameState != 25) {
				if (opponentsCharactersVect.isEmpty() && enemyCharactersGenerationVectLane1.isEmpty()
						&& levelGnrator.isAllCharacterWavesFinished()) {
					currentSelectedHeroRef.setWinAnim();
					goldCoinsAddedAtWin();
					increaseTotalPlayedLevels();

					int starsCollected = findStarsCount();
					ScoreStore scoreStore = ((ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT));
					scoreStore.increseWinRepeatCount();
					// The stored star count is only ever raised, never lowered by a weaker repeat
					// win.
					if (starsCollected > scoreStore.getPerLevelStarsCollected()) {
						scoreStore.setPerLevelStarsCollected(starsCollected);
						
					}

					ZombieCanvas.getInstance().callAllOpenChecking();
					// This runs after the star and repeat-count updates so the save includes them.
					saveRMSData();
					ZombieCanvas.getInstance().setHeroDiscribDoneAfterWin();
					try{
						winPopup.loadWinContainers();
						}catch (Exception e) {
						}
					// This runs after loadWinContainers so the coins container read next comes
					// from the freshly loaded popup.
					winPopup.resetWinPopup(starsCollected, 0);
					winCoinsContainer = winPopup.getCoinsShowingContainer();
					winSoundSet();
					heroForceFullOnEarth();
					// The state changes last, once all win bookkeeping is done.
					setIngameState(33);
				}
			}
		}
	}

	public void updateHeroOnlyAtFirstLevelHeroHelp() {

		// Only the first player character is updated. The others stay frozen during this help.
		for (int i = 0; i < playersCharactersVect.size(); i++) {
			if (i == 0) {
				Characters chars = (Characters) playersCharactersVect.elementAt(i);

				chars.update(checkAnyHeroMoving(), playerWeaponVect, opponentsCharactersVect, opponentsTowersVect,
						coinsVector);
			}
		}
	}
	
	public void stopAllSoundsAtInit() {
		// Only sounds that are actually playing get a stop call.
		if (SoundManager.getInstance().isPlaying(28)) {
			SoundController.soundStopController(28);
		}
		if (SoundManager.getInstance().isPlaying(32)) {
			SoundController.soundStopController(32);
		}
		if (SoundManager.getInstance().isPlaying(35)) {
			SoundController.soundStopController(35);
		}
		if (SoundManager.getInstance().isPlaying(38)) {
			SoundController.soundStopController(38);
		}
		if (SoundManager.getInstance().isPlaying(53)) {
			SoundController.soundStopController(53);
		}
	}
	
	private void test() {
		for (int i = 0; i < playersCharactersVect.size(); i++) {
			Characters chars = (Characters) playersCharactersVect.elementAt(i);
			if( chars instanceof Hero){
			}
		}
	}

	private boolean isCurrentHeroInCurrCamera(Hero hero) {
		// Both camera edges are inclusive.
		if(camBgMoveManager.getBgX() <= hero.getX() && (camBgMoveManager.getBgX() + Constant.SCREEN_WIDTH >= hero.getX())){
			return true;
		}
		return false;
	}
	
	private void updateCameraWhenHeroDraggedOutOfScreen() {
		camBgMoveManager.updateAndCameraPanAtHeroDieOrHeroSelectedByHud(heroDieOrSelectedByHudStartX, heroDieOrSelectedByHudEndX);
	}

	private boolean isAnyHeroInRespawnState() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			if(h.getCharacterState() == 6){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean isAnyHeroInRespawnStateStartedTimer() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			// State 6 alone is not enough. The respawn counter must also have left zero.
			if(h.getCharacterState() == 6 && h.getRespawnFPS().getCounter() != 0){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean isHeroInRespawnStateByType(int type) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			if(h.getCharType() == type){
				if(h.getCharacterState() == 6){
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public boolean isAnyEnemyInPowerRangeOfHeroType(int type) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			if(h.getCharType() == type){
				if(h.isAnyEnemyInPowerRange(opponentsCharactersVect)){
					return true;
				}
			}
			
		}
		return false;
	}
	
	@Override
	public boolean isAnyEnemyInPowerRangeOfHeroTypeForAllPowerCheck(int type) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			// Only heroes in state 2 or 3 are considered.
			if(h.getCharacterState() == 2 || h.getCharacterState() == 3){
				if(h.getCharType() == type){
					if(h.isAnyEnemyInPowerRangeForAllPower(opponentsCharactersVect)){
						return true;
				}
			}
		}
		}
		return false;
	}
	
	@Override
	public int enemyGateXForLimit() {
		// The cast throws ClassCastException unless the factory is an EnemyBase.
		return ((EnemyBase)enemyBaseGeneranFactory).enemyGateXForLimit();
	}
	
	@Override
	public int getTotalPathWidth() {
		return bg.getTotalPathWidth();
	}
	
	public void checkGemsAddAtOneHour() {
		long currTime = System.currentTimeMillis();
		// Elapsed milliseconds plus the pending offset become whole minutes. For example, 150000
		// ms gives 150 s, which gives 2 minutes.
		long diff = (currTime - Constant.GEMS_ADD_START_TIME + Constant.GEMS_ADD_CHECK_DIFF_ADD) / 1000;
		diff /= 60;
		// Only the remainder within the hour is tested, so 61 minutes gives 1 and adds no gems.
		long min = Math.abs(diff % 60);
		if (min >= 2) {
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsByAdd(LevelConstant.GEMS_COLLECTED
					, LevelConstant.GEMS_ADD_AT_EACH_HOUR);
			// The start time and offset are reset after each award, so counting restarts from now.
			Constant.GEMS_ADD_START_TIME = System.currentTimeMillis();
			Constant.GEMS_ADD_CHECK_DIFF_ADD = 0;
		}
	}
	
	private void gameDurationIncrease(){
		CharactersPowersValuesManager.LEVEL_DURATION ++;
	}
	
	public int gameDuration(){
		// Frame count is turned into whole seconds with integer division. For example, 95 frames
		// at 30 FPS gives 3.
		return CharactersPowersValuesManager.LEVEL_DURATION / Constant.FPS;
	}
	
	private boolean isSwordAndScorpianPresentNotDie() {
		if(Constant.IS_SCORPIAN_HELP){
			if(isSwordPresentNotDie()){
				for (int i = 0; i < opponentsCharactersVect.size(); i++) {
					if(((Characters)opponentsCharactersVect.elementAt(i)).getCharType() == 8){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	private boolean isSwordPresentNotDie() {
		if(Constant.IS_SCORPIAN_HELP){
			for (int i = 0; i < herosVect.size(); i++) {
				if(((Hero)herosVect.elementAt(i)).getCharType() == 0){
					return true;
				}
			}
		}
		return false;
	}
	
	public void setScorpianHelp() {
		// Help needs the flag, a type-0 hero, and a type-8 opponent all present together.
		if(isSwordAndScorpianPresentNotDie()){
			if(ingameState != 48){
				// The flag is cleared so this help fires only once. State 48 is never re-entered
				// while already active.
				Constant.IS_SCORPIAN_HELP = false;
				setIngameState(48);
			}
		}
	}
}
