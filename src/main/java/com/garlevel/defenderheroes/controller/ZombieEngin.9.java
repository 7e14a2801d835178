package com.garlevel.defenderheroes.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.lanes.AllWalkingLanes;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.model.powers.FireHeroPowerAllFire;
import com.garlevel.defenderheroes.model.weapon.ArrowByEffectWeapon;
import com.garlevel.defenderheroes.model.weapon.FireBallWeapon;
import com.garlevel.defenderheroes.model.weapon.RockWeapon;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.LosePopup;
import com.garlevel.defenderheroes.ui.camera.CutScanCameraLeft;
import com.garlevel.defenderheroes.ui.huds.UpperHud;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.util.BinaryInsertionSort;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundController;
import java.util.Vector;

/**
 * The engine owns the vectors of characters, weapons and buildings for both sides. It paints them
 * in a fixed layer order and drives the win, lose and revive states through setIngameState.
 */
public class ZombieEngin implements PowerListener, PlayersHealListener,  enginVectorsListener, OnEarthEffectListener, HeroLockedListener, EnginListener, CurrentHeroPressedListener, LaneListener, LayeringListener {

	private Vector playersCharactersVect, opponentsCharactersVect;
	private Vector playerWeaponVect, opponentWeaponVect;
	private Vector playerTowerWeaponVect, opponentTowerWeaponVect;
	private Vector respawningHerosNotLayerVect;

	private Vector playersBuildingsTowerVect, opponentsTowersVect;
	private Vector treeWeaponVect;
	private Vector herosVect;

	private BuildingTowerBase playerBaseGeneranFactory;
	private BuildingTowerBase enemyBaseGeneranFactory;

	private UpperHud upperHud;
	private BottomHudListener bottomHud;
	private ScrollableContainer loseCoinsContainer;
	private Hero currentSelectedHeroRef;
	private HelpBox helpBox;

	private AllWalkingLanes allWalkLanes;
	private Vector powerUsingHerosNotLayerVect;
	private CutScanCameraLeft cutScanLeftAtLose;
	private int currentDiedCharIndex;
	private static int ingameState;

	private LevelGeneretor levelGnrator;
	private boolean isCamSetForHeroBaseLose;
	private boolean isDiamondsAdded = false;
	private boolean reviveByBase;
	private LosePopup losePopup;
	
	/**
	 * Clears the played flag once the play time has passed since the recorded counter, so this
	 * sound can be played again. The other *SoundPlayingCondi methods follow the same pattern.
	 */
	public void enemySpawnerAttackSoundPlayingCondi(){
		if(Constant.IS_ENEMY_SPAWNER_ATTACK_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.ENEMY_SPAWNER_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_SPAWNER_ATTACK_SOUND_PLAY_TIME)
				Constant.IS_ENEMY_SPAWNER_ATTACK_SOUND_PLAYED = false;
		}
	}
	
	public void stunTowerThrowSoundPlayingCondi(){
		if(Constant.STUN_TOWER_THROW_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.STUN_TOWER_THROW_SOUND_PLAY_TIME_COUNTER >= Constant.STUN_TOWER_THROW_SOUND_PLAY_TIME)
				Constant.STUN_TOWER_THROW_SOUND_PLAYED = false;
		}
	}
	
	public void stunnHitTowerSoundPlayingCondi(){
		if(Constant.STUNN_TOWER_HIT_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.STUNN_TOWER_HIT_SOUND_PLAY_TIME_COUNTER >= Constant.STUNN_TOWER_HIT_SOUND_PLAY_TIME)
				Constant.STUNN_TOWER_HIT_SOUND_PLAYED = false;
		}
	}
	
	public void earthAttackTowerSoundPlayingCondi(){
		if(Constant.EARTH_ATTACK_TOWER_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.EARTH_ATTACK_TOWER_SOUND_PLAY_TIME_COUNTER >= Constant.EARTH_ATTACK_TOWER_SOUND_PLAY_TIME)
				Constant.EARTH_ATTACK_TOWER_SOUND_PLAYED = false;
		}
	}
	
	public void bombAttackTowerSoundPlayingCondi(){
		if(Constant.BOMB_ATTACK_TOWER_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.BOMB_ATTACK_TOWER_SOUND_PLAY_TIME_COUNTER >= Constant.BOMB_ATTACK_TOWER_SOUND_PLAY_TIME)
				Constant.BOMB_ATTACK_TOWER_SOUND_PLAYED = false;
		}
	}
	
	public void bombBlastTowerSoundPlayingCondi(){
		if(Constant.BOMB_BLAST_TOWER_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.BOMB_BLAST_TOWER_SOUND_PLAY_TIME_COUNTER >= Constant.BOMB_BLAST_TOWER_SOUND_PLAY_TIME)
				Constant.BOMB_BLAST_TOWER_SOUND_PLAYED = false;
		}
	}
	
	public void towerPlacedSoundPlayingCondi(){
		if(Constant.TOWER_PLACED_TOWER_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.TOWER_PLACED_SOUND_PLAY_TIME_COUNTER >= Constant.TOWER_PLACED_SOUND_PLAY_TIME)
				Constant.TOWER_PLACED_TOWER_SOUND_PLAYED = false;
		}
	}
	
	public void enemyStonemanAttackSoundPlayingCondi(){
		if(Constant.IS_ENEMY_STONE_MAN_ATTACK_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.ENEMY_STONE_MAN_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_STONE_MAN_ATTACK_SOUND_PLAY_TIME)
				Constant.IS_ENEMY_STONE_MAN_ATTACK_SOUND_PLAYED = false;
		}
	}
	
	public void playerDieSoundPlayingCondi(){
		if(Constant.IS_ALLIES_DIE_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.ALLIES_DIE_SOUND_PLAY_TIME_COUNTER >= Constant.ALLIES_DIE_SOUND_PLAY_TIME)
				Constant.IS_ALLIES_DIE_SOUND_PLAYED = false;
		}
	}
	

	public void adsCondi() {
		GameActivity.apponAds.loadAd(1);
	}

	/**
	 * The sleep blocks the calling thread for 200 ms before the hero is grounded and state 24 is
	 * set.
	 */
	public void resetGameOverPopup() {
		adsCondi();
		losePopup.localizeOther();
		loseCoinsContainer = losePopup.getCoinsShowingContainer();
		
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		heroForceFullOnEarth();
		setIngameState(24);
	}

	public void heroForceFullOnEarth() {
		currentSelectedHeroRef
				.setPowerShowingCharY(currentSelectedHeroRef.getBaseY());
	}
	
	/**
	 * Grounds the hero and sets character state 2 for the win screen.
	 */
	public void heroForceFullOnEarthAtWin() {
		currentSelectedHeroRef
				.setPowerShowingCharY(currentSelectedHeroRef.getBaseY());
		currentSelectedHeroRef.setCharacterState(2);
	}

	/**
	 * The flag limits this to one setup per engine. The cut scene starts at the current locked
	 * camera X and heads to CAMERA_START.
	 */
	public void setCameraOnLoseByBase() {
		if (!isCamSetForHeroBaseLose) {
			cutScanLeftAtLose.initCutScanLeft(
					Constant.CAMERA.getLockObject().getLockedX(), Constant.CAMERA_START);
			Constant.CAMERA.lockObject(cutScanLeftAtLose);
			isCamSetForHeroBaseLose = true;
		}

	}
	public int findStarsCount() {
		int starsCount = 0;
		// Multiplying by 100L keeps the product in long, so a large health cannot overflow int
		// before the division. The result is truncated: 59 of 80 gives 73%, which earns 2 stars,
		// not 3.
		int playerHelthPercent = (int)(playerBaseGeneranFactory.getHelth()*100L / playerBaseGeneranFactory.getOriginalHelth());
		
		if(playerHelthPercent >= 75 ){
			starsCount = 3;
		}else 
			if(playerHelthPercent >= 50 ){
			starsCount = 2;
		}else
			if(playerHelthPercent >= 25 ){
			starsCount = 1;
		}
		
		
		return starsCount;
	}
	
	

	public void goldCoinsAddedAtWin() {
		long playerBaseHealthPercent = playerBaseGeneranFactory.getHelth() * 100L / playerBaseGeneranFactory.getOriginalHelth();

		// isDiamondsAdded limits the gem update to once per engine for both the win and lose
		// paths. The amount added here is 0.
		if (!isDiamondsAdded) {
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER
					.getGemsByAdd(LevelConstant.GEMS_COLLECTED, 0);
			isDiamondsAdded = true;
		}
	}

	public void goldCoinsAddedAtLose() {
		
		if (!isDiamondsAdded) {
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER
					.getGemsByAdd(LevelConstant.GEMS_COLLECTED, 0);
			isDiamondsAdded = true;
		}
	}

	public void increaseTotalPlayedLevels() {
		// The level count only advances when the level just played is the newest one reached, and
		// never past the last index. With 20 levels, TOTAL_PLAYED_LEVEL stops at 19. IS_UNLOCKED
		// is reset to false in every other case.
		if (LevelConstant.TOTAL_PLAYED_LEVEL == Constant.CURRENT_LEVEL_COUNT &&
				LevelConstant.TOTAL_PLAYED_LEVEL < (Constant.TOTAL_LEVELS_COUNT-1)) {
			LevelConstant.TOTAL_PLAYED_LEVEL++;
			Constant.IS_UNLOCKED = true;
		}else{
			Constant.IS_UNLOCKED = false;
		}
	
	}

	public void saveRMSData() {
		DefenderHeroesMidlet.getInstance().saveAll();
	}

	public void paintHeroRoundOnEnemy(Canvas canvas, Paint paint) {
		for (int i = 0; i < herosVect.size(); i++) {
			((Hero) herosVect.elementAt(i)).paintCrossCircle(canvas, paint);
		}
	}

	public void paintAllCharacters(Canvas canvas, Paint paint) {

		paintHeroBaseFenceDown(canvas, paint);

		for (int i = 0; i < opponentsTowersVect.size(); i++) {
			((BuildingTowerBase) opponentsTowersVect.elementAt(i)).paintBuildingOrTower(canvas, paint);
		}
		for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
			BuildingTowerBase building = ((BuildingTowerBase) playersBuildingsTowerVect.elementAt(i));
			if(building instanceof PlayerBase){
				int state = ZombieEngin.ingameState;
				// State 39 is set by checkReviveCondiAndRevive and state 43 by notRevive. When the
				// base was the cause of the loss, the player base is left out of the frame in
				// those states.
				if((state == 39 || state == 43) && reviveByBase){
					continue;
				}
			}
			building.paintBuildingOrTower(canvas, paint);
		}

		// Entries are painted in the sorted order, so a later entry draws over an earlier one.
		for (int i = 0; i < BinaryInsertionSort.getvSortedEmoticons().size(); i++) {
			YPositionar yPositionar = (YPositionar) BinaryInsertionSort
					.getvSortedEmoticons().elementAt(i);
			// Enemy soldiers and the all-fire power are clipped to the enemy base path. The
			// save/restore pair keeps that clip from reaching anything drawn later.
			if (yPositionar instanceof EnemySoldiers || yPositionar instanceof FireHeroPowerAllFire) {
				canvas.save();
				canvas.clipPath(((EnemyBase) enemyBaseGeneranFactory).getPathEnemyBase());
				yPositionar.paint(canvas, paint);
				canvas.restore();
			} else {

				yPositionar.paint(canvas, paint);
			}

		}
		
		
		if(enemyBaseGeneranFactory!=null)
			enemyBaseGeneranFactory.paintBuildingOrTower(canvas, paint);

		for (int i = 0; i < playerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) playerWeaponVect.elementAt(i);
			// Arrow, rock and fireball weapons are skipped in this pass.
			// paintAllCharactersAtRevive draws every weapon with no such filter.
			if(!isWeaponLayered(weapon)){
				weapon.paintWeapon(canvas, paint);
			}
		}
		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) opponentWeaponVect.elementAt(i);
			if(!isWeaponLayered(weapon)){
				weapon.paintWeapon(canvas, paint);
			}
		}

		for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
			((Weapons) playerTowerWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			((Weapons) opponentTowerWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < treeWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) treeWeaponVect.elementAt(i);
			if (weapon != null) {
				weapon.paintWeapon(canvas, paint);
			}
		}
		
		if( playerBaseGeneranFactory != null)
			((PlayerBase)playerBaseGeneranFactory).paintZealParticle( canvas, paint);
			
		paintHeroRoundOnEnemy(canvas, paint);
		// The upper fence is drawn after the hero markers, so it covers them. The dimmed hero
		// overlays come after it here, but before it in the revive painter.
		paintHeroBaseFenceUp(canvas, paint);

		paintPowerUsingHerosNotLayerVect(canvas, paint);
		paintRespawnHerosNotLayerVect(canvas, paint);
		paintBloodNotificationAtBase( canvas, paint) ;
	}

	@Override
	public EnemyBase getEnemyBase() {
		return (EnemyBase) enemyBaseGeneranFactory;
	}
	
	public void paintHeroBaseFenceUp(Canvas canvas, Paint paint) {
		((PlayerBase) playerBaseGeneranFactory).paintFenceUp(canvas, paint);
	}

	public void paintHeroBaseFenceDown(Canvas canvas, Paint paint) {
		// The lower fence is drawn only while the help box is showing the base gate.
		if (helpBox.isGateShowingAtBaseHelp()) {
			((PlayerBase) playerBaseGeneranFactory)
					.paintFenceDown(canvas, paint);
		}
	}
	@Override
	public void playerBaseUpdateBijliLineAtBaseFenceHelp() {
		((PlayerBase) playerBaseGeneranFactory).updateBijliLine();
	}

	public void paintPowerUsingHerosNotLayerVect(Canvas canvas, Paint paint) {
		// The 0xBB alpha dims the whole screen under these heroes. If both this vector and
		// respawningHerosNotLayerVect hold heroes, two overlays are drawn and the darkening
		// stacks.
		if (!powerUsingHerosNotLayerVect.isEmpty()) {
			paint.setColor(0xBB000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);

			for (int i = 0; i < powerUsingHerosNotLayerVect.size(); i++) {
				((Hero) powerUsingHerosNotLayerVect.elementAt(i)).paint(canvas,	paint);
			}
		}

	}

	public void paintRespawnHerosNotLayerVect(Canvas canvas, Paint paint) {
		if (!respawningHerosNotLayerVect.isEmpty()) {
			paint.setColor(0xBB000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);

			for (int i = 0; i < respawningHerosNotLayerVect.size(); i++) {
				((Hero) respawningHerosNotLayerVect.elementAt(i)).paint(canvas,
						paint);
			}
		}

	}

	
	/**
	 * Returns true only for arrow-by-effect, rock and fireball weapons.
	 */
	private boolean isWeaponLayered(Weapons weapon) {
		if(weapon instanceof ArrowByEffectWeapon ||
			 weapon instanceof RockWeapon ||
		        weapon instanceof FireBallWeapon){
			
			return true;
		}
		return false;
	}

	public void paintAllCharactersAtRevive(Canvas canvas, Paint paint) {

		paintHeroBaseFenceDown(canvas, paint);
		for (int i = 0; i < opponentsTowersVect.size(); i++) {
			((BuildingTowerBase) opponentsTowersVect.elementAt(i)).paintBuildingOrTower(canvas, paint);
		}
		for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
			((BuildingTowerBase) playersBuildingsTowerVect.elementAt(i)).paintBuildingOrTower(canvas, paint);
		}

		// the first sorted entry is not painted while reviving
		for (int i = 0; i < BinaryInsertionSort.getvSortedEmoticons().size(); i++) {
			if (i != 0) {
				YPositionar yPositionar = (YPositionar) BinaryInsertionSort
						.getvSortedEmoticons().elementAt(i);
				if (yPositionar instanceof EnemySoldiers || yPositionar instanceof FireHeroPowerAllFire) {
					canvas.save();
					canvas.clipPath(((EnemyBase) enemyBaseGeneranFactory).getPathEnemyBase());
					yPositionar.paint(canvas, paint);
					canvas.restore();
				} else {
					yPositionar.paint(canvas, paint);
				}
			}
		}

		enemyBaseGeneranFactory.paintBuildingOrTower(canvas, paint);
		for (int i = 0; i < playerWeaponVect.size(); i++) {
			((Weapons) playerWeaponVect.elementAt(i)).paintWeapon(canvas, paint);
		}
		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			((Weapons) opponentWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
			((Weapons) playerTowerWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			((Weapons) opponentTowerWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < treeWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) treeWeaponVect.elementAt(i);
			if (weapon != null) {
				weapon.paintWeapon(canvas, paint);
			}
		}
		paintHeroRoundOnEnemy(canvas, paint);
		
		paintPowerUsingHerosNotLayerVect(canvas, paint);
		paintRespawnHerosNotLayerVect(canvas, paint);
		paintHeroBaseFenceUp(canvas, paint);
		paintBloodNotificationAtBase( canvas, paint) ;
	}

	@Override
	public void updateAtHealFirstHelp() {
		((PlayerBase) playerBaseGeneranFactory).updateAtHealFirstHelp();
		
	}

	@Override
	public int getZealPolyX() {
		return ((PlayerBase) playerBaseGeneranFactory).getZealPolyX();
	}

	@Override
	public int getZealPolyY() {
		return ((PlayerBase) playerBaseGeneranFactory).getZealPolyY();
	}
	
	@Override
	public int getZealPolyWidth() {
		return ((PlayerBase) playerBaseGeneranFactory).getZealPolyWidth();
	}

	@Override
	public int getZealPolyHeight() {
		return ((PlayerBase) playerBaseGeneranFactory).getZealPolyHeight();
	}
	
	

	/**
	 * Player buildings spawn into the lane picked by getRandomNumber, using the building index
	 * chosen on the bottom HUD. Opponent towers always use index -1 and lane 0. The enemy base is
	 * given no target vector.
	 */
	public void autoGenerateByUnitsType() {
		for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
			((BuildingTowerBase) playersBuildingsTowerVect.elementAt(i))
					.generateCharacterByUnitsGeneranType(playersCharactersVect,
							bottomHud.getBuildingIndex(), com.garlevel.util.Util.getRandomNumber(0, allWalkLanes.getMaxLanesCount()));
		}

		for (int i = 0; i < opponentsTowersVect.size(); i++) {
			((BuildingTowerBase) opponentsTowersVect.elementAt(i))
					.generateCharacterByUnitsGeneranType(
							opponentsCharactersVect, -1, 0);
		}
		enemyBaseGeneranFactory.generateCharacterByUnitsGeneranType(null, -1, 0);
	}

	public void loseSoundSet() {
		SoundController.soundStopController(0);
		SoundController.playLoseSound();
	}

	public void ReviveSoundSet() {
		SoundController.soundStopController(0);
		SoundController.playHeroDieSound();
		
	}

	public void winSoundSet() {
		SoundController.soundStopController(0);
		SoundController.playWinSound();
	}

	/**
	 * The base flag picks the outcome: state 38 for a lost hero, state 43 for a lost base. Any
	 * exception is caught and ignored, in which case the state may stay unchanged.
	 */
	public void notRevive() {
	  try{	
		if (!reviveByBase) {
			losePopup.resetLose(0, 0, currentDiedCharIndex, "Hero");
			currentSelectedHeroRef.setGameOverEffectByHero();
			loseSoundSet();
			setIngameState(38);
		} else {
			
			losePopup.resetLose(0, 1, currentDiedCharIndex, "Base");
			currentSelectedHeroRef.setGameOverEffectByHero();
			loseSoundSet();
			setIngameState(43);
		}
	  }catch (Exception e) {
		
	}
	}

	/**
	 * Loss bookkeeping runs before the revive state is entered. The new lose count is written to
	 * both the constant and the level store.
	 */
	public void checkReviveCondiAndRevive() {
		ScoreStore levelStore = (ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);
		Constant.GAME_LOSE_COUNT_CURRENT_LEVEL = levelStore.getPerLevelLoseCount() + 1;
		levelStore.setPerLevelLoseCount(Constant.GAME_LOSE_COUNT_CURRENT_LEVEL);
		levelStore.increseLoseRepeatCount();
		
		// Gems offered for reviving depend on how much of the level is complete.
		levelGnrator.getGemsAtReviveForCurrentLevel(upperHud.getPercentGameCompleted());
		heroForceFullOnEarth();
		try {
			// A failure while loading the lose containers is ignored, so the revive still
			// proceeds.
			losePopup.loadLoseContainers();
		} catch (Exception e) {

		}
		forBaseDestroy();
		currentSelectedHeroRef.setCharacterState(17);
		// State 39 hides the player base while reviveByBase is set.
		setIngameState(39);
	}

}
