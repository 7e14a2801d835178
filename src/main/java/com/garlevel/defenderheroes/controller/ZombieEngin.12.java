package com.garlevel.defenderheroes.controller;
import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.lanes.AllNoManLanes;
import com.garlevel.defenderheroes.model.lanes.AllWalkingLanes;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.model.powers.AllHeroPowerVect;
import com.garlevel.defenderheroes.ui.BlinkingMessenger;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.HeroRespawnShowUi;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.defenderheroes.ui.background.Background;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.util.BinaryInsertionSort;

import java.util.Vector;

public class ZombieEngin implements PowerListener ,PlayersHealListener,enginVectorsListener, OnEarthEffectListener,HeroLockedListener,EnginListener, CurrentHeroPressedListener,LaneListener ,LayeringListener{
	
	
	private EnemyWaveGeneration wavegenerate;
	private BuildingTowerBase enemyBaseGeneranFactory;
	private static ZombieEngin instance = null;
	private static int ingameState;
	
	
	private Vector cartPowerVect;
	
	private Hero currentSelectedHeroRef;

	private Vector enemyCharactersGenerationVectLane1;
	private Vector enemyCharactersGenerationVectLane2;
	private Vector enemyCharactersGenerationVectLane3;
	
	private int enemyGenerationFpsCounterLane1 ;
	private int enemyGenerationFpsCounterLane2 ;
	private int enemyGenerationFpsCounterLane3 ;
	
	private int enemyGenerationFpsLane1 ;
	private int enemyGenerationFpsLane2 ;
	private int enemyGenerationFpsLane3 ;
	
	private int enemyCountTillCurrentWave;
	
	private int startGanerationFpsCounter = 0;
	private int startGanerationFps;
	
	private Vector FireHeroPowerAllFireVect;
	private AllHeroPowerVect allHeroPowerVect;
	private AllNoManLanes allNomanLanes;
	private AllWalkingLanes allWalkLanes;
	private Background bg;
	private BottomHudListener bottomHud;
	private BgCameraMover camBgMoveManager;
	private Vector coinsVector;
	private HeroRespawnShowUi heroRespawnShowUi;
	private Vector herosVect;
	private LevelGeneretor levelGnrator;
	private Vector mineVect;
	private Vector onEarthEffectVect;
	private Vector opponentTowerWeaponVect;
	private Vector opponentWeaponVect;
	private Vector opponentsCharactersVect;
	private Vector opponentsTowersVect;
	private Vector pendingShuffleVect;
	private BuildingTowerBase playerBaseGeneranFactory;
	private Vector playerTowerWeaponVect;
	private Vector playerTreeVect;
	private Vector playerWeaponVect;
	private Vector playersBuildingsTowerVect;
	private Vector playersCharactersVect;
	private Vector powerUsingHerosNotLayerVect;
	private Vector respawningHerosNotLayerVect;
	private Vector througherVect;
	private Vector treeTilesVect;
	private Vector treeWeaponVect;
	private ScrollableContainer winCoinsContainer;
	private WinPopup winPopup;
	private HelpBox helpBox;
	
	public void addOpponentSoldiersByWave() { 
		// Queued lanes drain first. A new wave is built only when all three lane queues and the
		// live opponent list are empty, waves remain, and checkStartGenraCondi allows it, so waves
		// never overlap.
		if (!enemyCharactersGenerationVectLane1.isEmpty() || !enemyCharactersGenerationVectLane2.isEmpty() || !enemyCharactersGenerationVectLane3.isEmpty()) {
			addEnemyOfLane1ToOponentVect();
			addEnemyOfLane2ToOponentVect();
			addEnemyOfLane3ToOponentVect();
		} else if (opponentsCharactersVect.isEmpty() && !levelGnrator.isAllCharacterWavesFinished() &&  checkStartGenraCondi() ) {
			// Lane 1 numbering starts at enemyCountTillCurrentWave, lane 2 after lane 1's count,
			// and lane 3 after both. With 10 earlier enemies and wave counts of 4, 3 and 5, the
			// lanes start at 10, 14 and 17, and the running total then becomes 22.
			wavegenerate.generateCharacterWave(enemyCountTillCurrentWave, levelGnrator.getCurrentWaveCountPerLevel(), enemyCharactersGenerationVectLane1, levelGnrator.getEnemyCountForWaveOfLane1(), levelGnrator.getEnemyTypeArrForWaveForLane1(),levelGnrator.getEnemyHelthIncreaseArrForWaveForLane1(),levelGnrator.getEnemyDamageIncreaseArrForWaveForLane1(),levelGnrator.getEnemyGeneranFpsForWaveForLane1(),levelGnrator.getEnemyLaneIndexArrForWaveForLane1(), levelGnrator.getEnemySpawnerSpawnTypeArrForWaveForLane1(), levelGnrator.getEnemySpawnerSpawnCountArrForWaveForLane1(), levelGnrator.getEnemyChestGemsArrForWaveForLane1(), levelGnrator.getEnemyChestGemsArrOnceOrMultiForWaveForLane1(), 1);
			wavegenerate.generateCharacterWave(enemyCountTillCurrentWave + levelGnrator.getEnemyCountForWaveOfLane1(), levelGnrator.getCurrentWaveCountPerLevel(), enemyCharactersGenerationVectLane2, levelGnrator.getEnemyCountForWaveOfLane2(), levelGnrator.getEnemyTypeArrForWaveForLane2(),levelGnrator.getEnemyHelthIncreaseArrForWaveForLane2(),levelGnrator.getEnemyDamageIncreaseArrForWaveForLane2(),levelGnrator.getEnemyGeneranFpsForWaveForLane2(),levelGnrator.getEnemyLaneIndexArrForWaveForLane2(), levelGnrator.getEnemySpawnerSpawnTypeArrForWaveForLane2(), levelGnrator.getEnemySpawnerSpawnCountArrForWaveForLane2(), levelGnrator.getEnemyChestGemsArrForWaveForLane2(), levelGnrator.getEnemyChestGemsArrOnceOrMultiForWaveForLane2(), 2);
			wavegenerate.generateCharacterWave(enemyCountTillCurrentWave + levelGnrator.getEnemyCountForWaveOfLane1() + levelGnrator.getEnemyCountForWaveOfLane2(), levelGnrator.getCurrentWaveCountPerLevel(), enemyCharactersGenerationVectLane3, levelGnrator.getEnemyCountForWaveOfLane3(), levelGnrator.getEnemyTypeArrForWaveForLane3(),levelGnrator.getEnemyHelthIncreaseArrForWaveForLane3(),levelGnrator.getEnemyDamageIncreaseArrForWaveForLane3(),levelGnrator.getEnemyGeneranFpsForWaveForLane3(),levelGnrator.getEnemyLaneIndexArrForWaveForLane3(), levelGnrator.getEnemySpawnerSpawnTypeArrForWaveForLane3(), levelGnrator.getEnemySpawnerSpawnCountArrForWaveForLane3(), levelGnrator.getEnemyChestGemsArrForWaveForLane3(), levelGnrator.getEnemyChestGemsArrOnceOrMultiForWaveForLane3(), 3);
			
			// This sum is taken before increaseWaveAfterWaveComplete, from the same getters that
			// sized the three calls above.
			enemyCountTillCurrentWave += levelGnrator.getEnemyCountForWaveOfLane1() + levelGnrator.getEnemyCountForWaveOfLane2() + levelGnrator.getEnemyCountForWaveOfLane3();
			levelGnrator.increaseWaveAfterWaveComplete();
			
			// This check runs after increaseWaveAfterWaveComplete, so it compares the updated wave
			// count with the total. The values 3 and 4 select the blinker kind.
			if(levelGnrator.getCurrentWaveCountPerLevel() == levelGnrator.getTotalWaveCountPerLevel()){
				BlinkingMessenger.getInstance().initBlinker(3, levelGnrator.getCurrentWaveCountPerLevel(),levelGnrator.getTotalWaveCountPerLevel());
			}else{
				BlinkingMessenger.getInstance().initBlinker(4, levelGnrator.getCurrentWaveCountPerLevel(),levelGnrator.getTotalWaveCountPerLevel());
			}
			
			initGenerationFps();
		}
		
		// Counts up once per call and stops at startGanerationFps.
		if(startGanerationFpsCounter < startGanerationFps){
			startGanerationFpsCounter++;
		}
	}

	
	/**
	 * Lanes 2 and 3 below follow the same steps with their own queue, counter and interval.
	 */
	public void addEnemyOfLane1ToOponentVect() {
		if (!enemyCharactersGenerationVectLane1.isEmpty()) {
			enemyGenerationFpsCounterLane1++;
			Characters characters = ((Characters)enemyCharactersGenerationVectLane1.elementAt(0));
			// This runs on every call before the comparison, so the interval compared is always
			// the head character's getGenerationFps (or the help value). It replaces whatever
			// initGenerationFps set.
			initGenerationFps1(characters.getGenerationFps());
			// The counter climbs once per call while the queue is non-empty. With an interval of
			// 30, the head enemy moves to opponentsCharactersVect on the 30th call and the counter
			// restarts at 0, so each lane releases at most one enemy per call.
			if (enemyGenerationFpsCounterLane1 >= enemyGenerationFpsLane1) {
				opponentsCharactersVect.addElement(characters);
				enemyCharactersGenerationVectLane1.removeElement(characters);
				enemyGenerationFpsCounterLane1 = 0;
			}
		}
	}
	
	public void addEnemyOfLane2ToOponentVect() {
		if (!enemyCharactersGenerationVectLane2.isEmpty()) {
			enemyGenerationFpsCounterLane2++;
			Characters characters = ((Characters)enemyCharactersGenerationVectLane2.elementAt(0));
			initGenerationFps2(characters.getGenerationFps());
			if (enemyGenerationFpsCounterLane2 >= enemyGenerationFpsLane2) {
				opponentsCharactersVect.addElement(characters);
				enemyCharactersGenerationVectLane2.removeElement(characters);
				enemyGenerationFpsCounterLane2 = 0;
			}
		}
	}
	
	public void addEnemyOfLane3ToOponentVect() {
		if (!enemyCharactersGenerationVectLane3.isEmpty()) {
			enemyGenerationFpsCounterLane3++;
			Characters characters = ((Characters)enemyCharactersGenerationVectLane3.elementAt(0));
			initGenerationFps3(characters.getGenerationFps());
			if (enemyGenerationFpsCounterLane3 >= enemyGenerationFpsLane3) {
				opponentsCharactersVect.addElement(characters);
				enemyCharactersGenerationVectLane3.removeElement(characters);
				enemyGenerationFpsCounterLane3 = 0;
			}
		}
	}
	
	/**
	 * In help mode, lanes 1 and 3 release an enemy on every call (interval 1) and lane 2 on every
	 * second call (interval 2).
	 */
	public void initGenerationFps1(int gneraFps){
		if (helpBox.isHelpGiveToEnemyGenerate()) {
			enemyGenerationFpsLane1 = 1;	
		}else{
			enemyGenerationFpsLane1 = gneraFps;
		}
	}
	
	public void initGenerationFps2(int gneraFps){
		if (helpBox.isHelpGiveToEnemyGenerate()) {
			enemyGenerationFpsLane2 = 2;	
		}else{
			enemyGenerationFpsLane2 = gneraFps;
		}
	}
	
	public void initGenerationFps3(int gneraFps){
		if (helpBox.isHelpGiveToEnemyGenerate()) {
			enemyGenerationFpsLane3 = 1;	
		}else{
			enemyGenerationFpsLane3 = gneraFps;
		}
	}
	
	public void initGenerationFps(){	
		
		// Counters restart at 0 on every lane, so a new wave begins counting from zero.
		if (helpBox.isHelpGiveToEnemyGenerate()) {
			enemyGenerationFpsLane1 = 1;
			enemyGenerationFpsCounterLane1 = 0;
			enemyGenerationFpsLane2 = 2;
			enemyGenerationFpsCounterLane2 = 0 ;
			enemyGenerationFpsLane3 = 1;
			enemyGenerationFpsCounterLane3 = 0;
		}else{
			// Outside help mode, each lane gets its own random interval between 24 and 36.
			enemyGenerationFpsLane1 = com.garlevel.util.Util.getRandomNumber(24, 36);
			enemyGenerationFpsCounterLane1 = 0;
			enemyGenerationFpsLane2 = com.garlevel.util.Util.getRandomNumber(24, 36);
			enemyGenerationFpsCounterLane2 = 0 ;
			enemyGenerationFpsLane3 = com.garlevel.util.Util.getRandomNumber(24, 36);
			enemyGenerationFpsCounterLane3 = 0;
		}
		
		
		
	}
	
	public void checkLevelWin() { //condition for level end
		try {
			
			// States 43, 38 and 39 skip the win check entirely.
			if (ingameState != 43 && ingameState != 38 && ingameState != 39) {
				
				 // This is the same condition as isLevelFinished: all waves issued, every lane
				 // queue drained and no opponent left.
				 if((opponentsCharactersVect.isEmpty() && enemyCharactersGenerationVectLane1.isEmpty() && enemyCharactersGenerationVectLane2.isEmpty() && enemyCharactersGenerationVectLane3.isEmpty() && levelGnrator.isAllCharacterWavesFinished())) {
					currentSelectedHeroRef.setWinAnim();
					    int wonStars;
					    ScoreStore storymode;	    
					    
						goldCoinsAddedAtWin();
						increaseTotalPlayedLevels();
						wonStars = findStarsCount();
					    
					    storymode = (ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);			    
					    storymode.increseWinRepeatCount();

					    
						// Only a better result replaces the stored stars, while the win repeat
						// count rises on every win.
						if (wonStars > storymode.getPerLevelStarsCollected()) {
							storymode.setPerLevelStarsCollected(wonStars);
						}
						
						ZombieCanvas.getInstance().callAllOpenChecking();
						
						// Saving comes after the stars and the repeat count are updated, so the
						// stored data includes this win.
						saveRMSData();
						ZombieCanvas.getInstance().setHeroDiscribDoneAfterWin();
						
						winPopup.loadWinContainers();
						winPopup.resetWinPopup(wonStars,0);
						winCoinsContainer = winPopup.getCoinsShowingContainer();
						winSoundSet();
					heroForceFullOnEarth();
					// This is set last. If any step above throws, the exception is swallowed and
					// the state stays unchanged.
					setIngameState(33);
				}
			}		
		} catch (Exception e) {
		}
	}
	
		
	/**
	 * Clears per-level lists and helpers before a new level. allHeroPowerVect, allWalkLanes,
	 * allNomanLanes and bg are used without a null check, so they must exist, while bottomHud,
	 * heroRespawnShowUi and playerBaseGeneranFactory may be null.
	 */
	public void removeAllBeforeLevelInit() {

		if (!playersCharactersVect.isEmpty()) {
			playersCharactersVect.removeAllElements();
		}

		if (!playersBuildingsTowerVect.isEmpty()){
			playersBuildingsTowerVect.removeAllElements();
		}

		if (!opponentsCharactersVect.isEmpty()){
			opponentsCharactersVect.removeAllElements();
		}
		
		if (!powerUsingHerosNotLayerVect.isEmpty()){
			powerUsingHerosNotLayerVect.removeAllElements();
		}
		
		if (!respawningHerosNotLayerVect.isEmpty()){
			respawningHerosNotLayerVect.removeAllElements();
		}
		
		if (!opponentsTowersVect.isEmpty()) {
			opponentsTowersVect.removeAllElements();
		}
		

		enemyBaseGeneranFactory = null;	
		

		if (!coinsVector.isEmpty()){
			coinsVector.removeAllElements();
		}
		
		if (!playerTreeVect.isEmpty()){
			playerTreeVect.removeAllElements();
		}
		
		// This sorted list is reached through a static getter on BinaryInsertionSort rather than
		// held by this engine, so it is cleared here as well.
		if(!BinaryInsertionSort.getvSortedEmoticons().isEmpty()) {
			BinaryInsertionSort.getvSortedEmoticons().removeAllElements();
		}

		if (!playerWeaponVect.isEmpty()) {
			playerWeaponVect.removeAllElements();
		}

		if (!opponentWeaponVect.isEmpty()) {
			opponentWeaponVect.removeAllElements();
		}

		if (!playerTowerWeaponVect.isEmpty()) {
			playerTowerWeaponVect.removeAllElements();
		}

		if (!opponentTowerWeaponVect.isEmpty()) {
			opponentTowerWeaponVect.removeAllElements();
		}
		
		if(!treeWeaponVect.isEmpty()) {
			treeWeaponVect.removeAllElements();
		}

		if (!througherVect.isEmpty()) {
			througherVect.removeAllElements();
		}

		if(!mineVect.isEmpty()) {
			mineVect.removeAllElements();
		}
		
		if(!FireHeroPowerAllFireVect.isEmpty()) {
			FireHeroPowerAllFireVect.removeAllElements();
		}
		
		if(!onEarthEffectVect.isEmpty()) {
			onEarthEffectVect.removeAllElements();
		}


		if (bottomHud != null) {
			bottomHud.removeAll();
		}
		
		if(heroRespawnShowUi != null){
			heroRespawnShowUi.removedAll();
		}
		
		allHeroPowerVect.removeAll();
		
		if (!cartPowerVect.isEmpty()){
			cartPowerVect.removeAllElements();
		}
		
		
		if (!enemyCharactersGenerationVectLane1.isEmpty()){
			enemyCharactersGenerationVectLane1.removeAllElements();
		}

		if (!enemyCharactersGenerationVectLane2.isEmpty()){
			enemyCharactersGenerationVectLane2.removeAllElements();
		}

		if (!enemyCharactersGenerationVectLane3.isEmpty()){
			enemyCharactersGenerationVectLane3.removeAllElements();
		}

		allWalkLanes.removeAllLanes();
		allNomanLanes.removeAllLanes();
		
		bg.remove();

		if (!herosVect.isEmpty()){
			herosVect.removeAllElements();
		}
		
		if (!pendingShuffleVect.isEmpty()){
			pendingShuffleVect.removeAllElements();
		}
		
		if (!treeTilesVect.isEmpty()){
			treeTilesVect.removeAllElements();
		}

		// The cast throws ClassCastException unless playerBaseGeneranFactory is a PlayerBase.
		if(playerBaseGeneranFactory != null) {
			((PlayerBase)playerBaseGeneranFactory).removeAllParticle();	
		}
		
		removeAllFromOverlappingVect();
		
		
	}
	
	public void hideNotifyForCurrHeroReleaseValueSet(){
		if(helpBox.checkHelpAtShowNotify()){
			// The release flag is set only when help allows it and the game is in none of the
			// listed states.
			if (getIngameState()!=27 &&
				 getIngameState()!=28 &&
				 getIngameState()!=30 &&
				 getIngameState()!=24 &&
				 getIngameState()!=40 &&
				 getIngameState()!=25 &&
				 getIngameState()!=26 &&
				 getIngameState()!=31 &&
				 getIngameState()!=32 &&
				 getIngameState()!=33 &&
				 getIngameState()!=34 &&
				 getIngameState()!=35 &&
				 getIngameState()!=38 &&
				 getIngameState()!=39 &&
				 getIngameState()!=36 &&
				 getIngameState()!=37 &&
				 getIngameState()!=43 &&
				 getIngameState()!=44 &&
				 getIngameState()!=46) {
				Constant.SHOW_NOTIFY_RELEACES_CURRENT_HERO = true;
			}
			
		}
	}
	
	
	@Override
	public void atRespawnPopupCurrentHeroDraggRemove() {
		// Every selected hero is released, not just the first. Walk-lane drag is always cleared,
		// but no-man-lane drag only when the tree icon was pressed.
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if(hero.checkIsCurrentHeroSelected()) {
				hero.releaseHeroAtShowNotify();
			}
		}
		allWalkLanes.setNoDragged();
		if(bottomHud.checkTrueTreeIconPressed()) {
			bottomHud.setFalseTreeIconPressed();
			allNomanLanes.setNoDragged();
		}
	}
	
	
	/**
	 * Returns true when a hero or the tree icon was released, and only the first selected hero is
	 * released. The flag is reset only on the hero path, so after a tree-icon release it stays
	 * true.
	 */
	public boolean currentHeroDraggRemoveAtShowNotify(){
		if(Constant.SHOW_NOTIFY_RELEACES_CURRENT_HERO == true){
		helpBox.atShowNotifyCallValueForDraggHelp();
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if(hero.checkIsCurrentHeroSelected()) {
				Constant.SHOW_NOTIFY_RELEACES_CURRENT_HERO = false;
				hero.releaseHeroAtShowNotify();
				allWalkLanes.setNoDragged();
				return true;
			}
		}
		if(bottomHud.checkTrueTreeIconPressed()) {
			bottomHud.setFalseTreeIconPressed();
			allNomanLanes.setNoDragged();
			return true;
		}
		}
		return false;
	}
	
	

	@Override
	public boolean isScrollReachEnemyBase() {
		if(camBgMoveManager.isScrollReachEnemyBase()) {
		return true;
		}
		return false;
	}

	@Override
	public boolean isScrollReachHeroBase() {
		if(camBgMoveManager.isScrollReachHeroBase()) {
		return true;
		}
		return false;
	}

	@Override
	public void scrollForHelp(int moveX) {
		camBgMoveManager.scrollForHelp(moveX);
	}
	
	
	public boolean isLoseByAny() { // true when the current hero has died or the player base is destroyed
		
		// A hero loss needs both health of zero or less and checkCondiForDieEffect.
		if (currentSelectedHeroRef.getHelth() <= 0 && currentSelectedHeroRef.checkCondiForDieEffect()) {
			return true;
		} else {
			// player base
			BuildingTowerBase playerBase = (BuildingTowerBase) playersBuildingsTowerVect.elementAt(0);

			if (playerBase.getHelth() <= 0 && playerBase instanceof PlayerBase) {
				return true;
			} else {
				return false;
			}
		}
	}

	
	public boolean isLevelFinished() { // true when all waves are finished and no enemy is left
		if (opponentsCharactersVect.isEmpty() && enemyCharactersGenerationVectLane1.isEmpty() && enemyCharactersGenerationVectLane2.isEmpty() && enemyCharactersGenerationVectLane3.isEmpty() && levelGnrator.isAllCharacterWavesFinished()) {
			return true;
		} else {
			return false;
		}
	}
	
	
	
	private void callAllHerosKeyReleased(int keyType, int keyCode){
		for (int i = 0; i < herosVect.size(); i++) {
			((Hero)herosVect.elementAt(i)).keyReleasedHero(keyCode);
		}
	}
	private void callAllHerosKeyPressed(int keyType, int keyCode){
		for (int i = 0; i < herosVect.size(); i++) {
			((Hero)herosVect.elementAt(i)).keyPressedHero(keyCode);
		}
	}
	

}
