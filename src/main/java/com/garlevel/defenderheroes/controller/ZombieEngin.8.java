package com.garlevel.defenderheroes.controller;
import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.CoolDownHandler;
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
import com.garlevel.defenderheroes.ui.BlinkingMessenger;
import com.garlevel.defenderheroes.ui.CutScanBlackBox;
import com.garlevel.defenderheroes.ui.EachPowerUpHelp;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.HeroRespawnShowUi;
import com.garlevel.defenderheroes.ui.LosePopup;
import com.garlevel.defenderheroes.ui.PowerActiveUi;
import com.garlevel.defenderheroes.ui.RespawnPopup;
import com.garlevel.defenderheroes.ui.ScorpianHelpUi;
import com.garlevel.defenderheroes.ui.VictoryControl;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.defenderheroes.ui.background.Background;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.camera.CameraEnd;
import com.garlevel.defenderheroes.ui.camera.CameraStart;
import com.garlevel.defenderheroes.ui.camera.CutScanCameraLeft;
import com.garlevel.defenderheroes.ui.huds.UpperHud;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import java.util.Vector;

public class ZombieEngin implements PowerListener, PlayersHealListener,
		enginVectorsListener, OnEarthEffectListener, HeroLockedListener,
		EnginListener, CurrentHeroPressedListener, LaneListener,
		LayeringListener {

	private PowerActiveUi powerShowUi;
	private VictoryControl victoryControl;
	private CutScanCameraLeft cutScanLeftAtLose;
	private CutScanBlackBox cutScanBlackBox;
	private BgCameraMover camBgMoveManager;
	private WinPopup winPopup;

	private EachPowerUpHelp helpForAllPowers;

	private HelpBox helpBox;

	private HeroRespawnShowUi heroRespawnShowUi;

	private RespawnPopup respawnPopup;

	private boolean reviveByBase;
	private int victoryY;
	private boolean isVectoryUp;
	private boolean isWinAds = false;
	private int playerBaseShWidth;
	private int playerBaseXForClip;
	private int enemyBaseShWidth;
	private int enemyBaseYForClip;
	private BuildingTowerBase playerBaseGeneranFactory;
	private BottomHudListener bottomHud;
	private Vector herosVect;
	private Hero currentSelectedHeroRef;
	private UpperHud upperHud;
	private ScorpianHelpUi scorpianHelp;
    private int cutScanStartFps = Constant.CUT_SCAN_START_FPS;

	private int cutScanStartCounter;

	private static int ingameState;
	
	private Background bg;
	private Hero respawningHero;

	private LosePopup losePopup;

    private AllWalkingLanes allWalkLanes;
    private LevelGeneretor levelGnrator;

	private int diedEnemyCount = 0;

	public void updateEngin() throws Exception {
		if (getIngameState() != 27
				&& getIngameState() != 28
				&& getIngameState() != 30
				&& getIngameState() != 24
				&& getIngameState() != 40
				&& getIngameState() != 41
				&& getIngameState() != 25
				&& getIngameState() != 32
				&& getIngameState() != 33
				&& getIngameState() != 34
				&& getIngameState() != 34
				&& getIngameState() != 38
				&& getIngameState() != 36
				&& getIngameState() != 37
				&& getIngameState() != 43
				&& getIngameState() != 44) {

			helpBox.updateHelp();
			if (!checkHelpPauseUpdateCondi()) {
				helpForAllPowers.updateHelp();
			}
		}
		// Runs every frame before the state switch, so sound stopping for win, lose and revive
		// happens whatever state is active.
		ZombieCanvas.getInstance().stopAllSoundsAtWinLoseRevive();
		// The camera is not advanced in states 27, 25, 24 and 40; every other state moves it, at a
		// separate speed in state 47.
		if (getIngameState() != 27
				&& getIngameState() != 25
				&& getIngameState() != 24
				&& getIngameState() != 40) {
			if (getIngameState() == 47) {
				Constant.CAMERA
						.update(Constant.CAMERA_SPEED_AT_HELP_RESPAWN);
			} else {

				Constant.CAMERA
						.update(Constant.CAMERA_SPEED_AT_BUILDING_BLOCK);
			}
		}
		addIntoPaintingVector();
		 // Recomputed every frame from the current path width. For example, a total path width of
		 // 2000 and an enemy base width of 300 give 1700.
		 enemyBaseYForClip = bg.getTotalPathWidth() - enemyBaseShWidth;
		 playerBaseXForClip =  playerBaseShWidth;
		 switch (getIngameState()) {
			case 46 :
			{
				bg.update();
				updateHeroOnlyAtFirstLevelHeroHelp();
				helpUpdate();
				if(isMovingHelpFinished()){
					// Starts the camera mover at the walking path's left limit plus half the
					// screen width before play resumes in state 23.
					camBgMoveManager.initBgCameraMover(Constant.WALKING_PATH_LEFT_LIMIT+(Constant.SCREEN_WIDTH>>1), 0, false, bg.getTotalPathWidth());
	 			    setIngameState(23);
				}
		     	break;
			}
			
			// game running
			case 23 :
			{
				gameDurationIncrease();
				
				// While the help pause holds, the background, HUD and auto generation are frozen,
				// but updateAll below still runs.
				if(!checkHelpPauseUpdateCondi()){
					bg.update();
					bottomHud.updateBottomHud();
					 if(respawnPopup.isDraggIconAtRespawn()) {
					 	respawnPopup.updateForDragg();
					 	heroRespawnShowUi.updateDraggIcon(respawnPopup.getHeroType(),
					 	                                  respawnPopup.getDraggX(),
					 	                                  respawnPopup.getDraggY());
					 } else {
					 	heroRespawnShowUi.updateHeroBottomHud(isAnyHeroInRespawnState());
					 }
					autoGenerateByUnitsType();
					
				}
				// Waves are gated only by the drag help check, not by the help pause, so they can
				// be added while other updates are frozen.
				if(getAddWaveUpgateAtHelpOfDragg(true)) {
					addOpponentSoldiersByWave();
				}
				updateAll();
				if(!checkHelpPauseUpdateCondi()){
					checkDamageOfWeapon();
					removeAfterLifeEnd();
					isAttackingOnBaseOrHeroEnding();
					checkLevelWin();
					allWalkLanes.update();
					camBgMoveManager.updateAfterRelease();
					powerShowUi.update();
					setScorpianHelp();
				}
				if(helpBox.blinkBoxPaintCondiAtHelp()) {
					BlinkingMessenger.getInstance().update();
				}
				bottomHud.alliceKeyHelpUpdated();
				helpUpdate();
				isHeroLocked();
				Constant.SHAKE_SCREEN.update();
				break;
			}
			
			// lose popup
			case 24 :
			{
				losePopup.update();
				afterWinLoseSoundCompleteAgainSetSound();
				break;
			}
			
			// win popup
			case 25 :
			{
				updatevictoryTimeFrameRotatingAngle();
			    winPopup.updateWinMenu();
			    afterWinLoseSoundCompleteAgainSetSound();
				break;
			}
			
			case 32 :
			{
				Constant.CUT_SCAN_RIGHT.initCutScanRight(Constant.CAMERA_BG_MOVER, (Constant.SCREEN_WIDTH>>2));
				Constant.CAMERA.lockObject(Constant.CUT_SCAN_RIGHT);
				setIngameState(23);
				break;
			}
			
			// victory animation before the win popup
			case 33 :
			{
				gameDurationIncrease();
				victoryControl.update();
				updateVictoryY();
				updatevictoryTimeFrameRotatingAngle();
				try {
					if (isVectoryUp) {
						heroForceFullOnEarthAtWin();
						setIngameState(25);
					}
				} catch (Exception e) {
				}
				break;
			}
			
			// respawn countdown popup
			case 34 :
			{
				gameDurationIncrease();
				int minSecondVal = 0;
				int minute = 0;
				int second = 1;
				// Subtraction binds tighter than the shift, so this is (fps - counter) >> 14, then
				// / 18. For example, a difference of 589824 gives 36, then 2.
				minSecondVal = (int) (respawningHero.getRespawnFPS()
						.getFps() - respawningHero.getRespawnFPS().getCounter() >> 14)
						/ 18;
				// A zero result is shown as 0:01, so the countdown popup never displays 0:00.
				if (minSecondVal != 0) {
					int lastDigitOfMinSec = minSecondVal % 18;
					if (lastDigitOfMinSec >= 5) {
						minSecondVal = minSecondVal + 1;
					}
					minute = (minSecondVal / 60);
					second = (minSecondVal % 60);
				} else {
					minute = 0;
					second = 1;
				}
				respawnPopup.update(minute,
						second, (int) (respawningHero.getRespawnFPS().getFps() >> 14),
						(int) (respawningHero.getRespawnFPS().getCounter() >> 14));
			// The first countdown frame lays out the respawn HUD and anchors the drag line at the
			// icon of the respawning hero's type. The done-once flag stops this from repeating.
			if(!heroRespawnShowUi.isIsDoneOnce()) {
					heroRespawnShowUi.updateHeroBottomHud(isAnyHeroInRespawnState());
					heroRespawnShowUi.resetYBySpawnerHeroFirst();
					heroRespawnShowUi.setIsDoneOnceTrue();
					respawnPopup.initDraggLine(heroRespawnShowUi.getXOfHetoType(respawnPopup.getHeroType()),
                                   heroRespawnShowUi.getYOfHetoType(respawnPopup.getHeroType()));
				}
				break;
			}
			// dragging the respawned hero
			case 35 :
			{
				gameDurationIncrease();
				respawnPopup.updateForDragg();
				heroRespawnShowUi.updateDraggIcon(respawnPopup.getHeroType(), respawnPopup.getDraggX(), respawnPopup.getDraggY()); 
				break;
			}
			case 38 :
			{
				gameDurationIncrease();
				if(currentSelectedHeroRef.isOverEffectsCompletedComplete()) {
					resetGameOverPopup();
				}
				
				break;
			}
			case 39 :
			{
				
				gameDurationIncrease();
				// Only a base revive plays the shake and broken-gate sequence. Otherwise the state
				// ends at once through notRevive.
				if(reviveByBase) {
					Constant.SHAKE_SCREEN.updateDifferently();
					((PlayerBase)playerBaseGeneranFactory).updateBrokenGateEffect();
					setCameraOnLoseByBase();
					PlayerBase base = (PlayerBase)playerBaseGeneranFactory;
					// Shaking starts only once the camera has reached x <= 0 and no shake of
					// either kind is running.
					if(Constant.CAMERA.getCamX()<=0 && !Constant.SHAKE_SCREEN.isShakingForDrstroy()&&!Constant.SHAKE_SCREEN.isShaking()) {
			        	Constant.SHAKE_SCREEN.setShaking(true);
	 				}
					// Marks the base broken once, after the destroy shake begins with the camera
					// at the left edge.
					if(Constant.CAMERA.getCamX()<=0 && Constant.SHAKE_SCREEN.isShakingForDrstroy()&& !base.isIsBaseBroken()) {
			       ((PlayerBase)base).setIsBaseBroken(true);
	 				}
					if(base.checkBlinkingOver()) {
						notRevive();
					}
				} else {
					notRevive();
				}
				
				break;
			}
			
			case 43 :
			{
				gameDurationIncrease();
				resetGameOverPopup();
				break;
			}
				
			case 44 :
			{
				// Waits cutScanStartFps frames at the end camera before the left cut scan takes
				// over. The counter is then reset for the next phase.
				if (Constant.CAMERA.getLockObject() instanceof CameraEnd) {
					cutScanStartCounter += 1;
					if (cutScanStartCounter == cutScanStartFps) {
						cutScanLeftAtLose.initCutScanLeft(Constant.CAMERA_END.getLockedX(), Constant.CAMERA_START);
						Constant.CAMERA.forceLockObject(cutScanLeftAtLose);
						cutScanStartCounter = 0;
					}
				}
				if (Constant.CAMERA.getLockObject() instanceof CameraStart
						|| Constant.CAMERA.getLockObject().getLockedX() <= 0) {
					cutScanStartCounter += 1;
				}
				// The black box moves only after the camera reaches the start and a further
				// cutScanStartFps frames have passed, which gives a pause before it slides.
				if ((Constant.CAMERA.getLockObject() instanceof CameraStart
						|| Constant.CAMERA.getLockObject().getLockedX() <= 0)
						&& cutScanStartCounter > cutScanStartFps) {
					cutScanBlackBox.update();
				}
				// Play resumes in state 23 only after the black box has left the screen.
				if (cutScanBlackBox.checkCutScanBoxOutOfScreen()) {
					resetMovingBorderBlinkCounter();
					camBgMoveManager.initBgCameraMover(Constant.WALKING_PATH_LEFT_LIMIT+(Constant.SCREEN_WIDTH>>1), 0, false, bg.getTotalPathWidth());
	 			    setIngameState(23);
				}
				break;
			}
			case 47 :
			{
				gameDurationIncrease();
				setCameraOnLoseByBase();
				  if(respawnPopup.isDraggIconAtRespawn()) {
				  	respawnPopup.updateForDragg();
				  	heroRespawnShowUi.updateDraggIcon(respawnPopup.getHeroType(),
				  	                                  respawnPopup.getDraggX(),
				  	                                  respawnPopup.getDraggY());
				  } else {
				  	heroRespawnShowUi.updateHeroBottomHud(isAnyHeroInRespawnState());
				  	helpBox.setCamFinished();
				  }
				break;
			}
			case 41 :
			{
					// The hero passes through character state 18 and then 2 within this one frame.
					currentSelectedHeroRef.setCharacterState(18);
					if(reviveByBase) {
						Constant.CUT_SCAN_RIGHT.initCutScanRight(Constant.CAMERA_BG_MOVER, (Constant.SCREEN_WIDTH>>2));
						Constant.CAMERA.lockObject(Constant.CUT_SCAN_RIGHT);
					}
					currentSelectedHeroRef.setCharacterState(2);
					// State 23 is set first, and then one update pass runs here, so this frame
					// still advances the game.
					setIngameState(23);
					
					if (!checkHelpPauseUpdateCondi()) {
						bg.update();
						autoGenerateByUnitsType();
						addOpponentSoldiersByWave();
						updateAll();
						checkDamageOfWeapon();
						removeAfterLifeEnd();
						isAttackingOnBaseOrHeroEnding();
						checkLevelWin();
					}
					isHeroLocked();
				
				
				break;
			}
			
			case 48:
			{
				scorpianHelp.update();
				break;
			}
		 
		}
		addIntoPaintingAtPowerOutOfLayering();
		addIntoPaintingAtRespawnOutOfLayering();
		upperHud.updateUpperHud(levelGnrator.totalEnemysOfLevel(), diedEnemyCount);
		patchFunForWinScreen();
		soundCondiUpdate();
	}
	
	
	@Override
	public void checkReviveCondiAndReviveForRespawnAllDie() {
		// Cleared before reviving, so the revive takes the path without the base-broken sequence.
		reviveByBase = false;
		checkReviveCondiAndRevive();
	}
	

	/**
	 * Applies only after all stars are over. The ads call runs once, because isWinAds is cleared
	 * straight after.
	 */
	private void updateVictoryY() {
		if (victoryControl.isAllStarsOver()) {
			if(isWinAds) {
				adsCondi();
				isWinAds = false;
			}
			victoryControl.setVictoryY(victoryY);
			// Moves up by VICTORY_Y_PADDING each frame and clamps to 0. For example, a start of
			// 100 with a padding of 30 gives 70, 40, 10, then 0. Reaching 0 sets isVectoryUp,
			// which state 33 uses to enter state 25.
			if (victoryY - Constant.VICTORY_Y_PADDING > 0) {
				victoryY -= Constant.VICTORY_Y_PADDING;
			} else {
				victoryY = 0;
				isVectoryUp = true;
			}
		}
	}

	/**
	 * Copies the bottom HUD cooldown of each hero's type onto that hero. Ended heroes are skipped.
	 */
	private void setCooldownToHero() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (!hero.isEndedCharacter()) {
				CoolDownHandler cooldwon = bottomHud
						.getheroCooldown(findHeroId(hero.getCharType()));
				hero.updateHeroCooldown(cooldwon.getFps(),
						cooldwon.getCounter(),
						cooldwon.getOneStartValIfNotWantZero());
			}
		}
	}

	
	/**
	 * Each call clears a "sound played" flag once its minimum gap has elapsed, which lets that
	 * sound be triggered again.
	 */
	private void soundCondiUpdate() {
		heroDamageSoundPlayingCondi();
		coinsSoundPlayingCondi();
		chestPickSoundPlayingCondi();
		enemyDieSoundPlayingCondi();
		enemySmallAttackSoundPlayingCondi();
		enemyAxeAttackSoundPlayingCondi();
		enemyMonkeyAttackSoundPlayingCondi();
		enemyRockHitSoundPlayingCondi();
		enemyBullRunnSoundPlayingCondi();
		enemyBullAttackSoundPlayingCondi();
		enemyCartThrowSoundPlayingCondi();
		enemyCartRunnSoundPlayingCondi();
		enemyCartAttackSoundPlayingCondi();
		enemySpawnerAttackSoundPlayingCondi();
		enemyStonemanAttackSoundPlayingCondi();
		stunTowerThrowSoundPlayingCondi();
		stunnHitTowerSoundPlayingCondi();
		earthAttackTowerSoundPlayingCondi();
		bombAttackTowerSoundPlayingCondi();
		bombBlastTowerSoundPlayingCondi();
		towerPlacedSoundPlayingCondi();
		playerDieSoundPlayingCondi();
	}


	/**
	 * Timing uses wall-clock milliseconds since the stored play time, so the gap does not depend
	 * on frame rate. The flag stays set until at least HERO_DAMAGE_SOUND_PLAY_TIME ms have passed.
	 */
	public void heroDamageSoundPlayingCondi() {
		if (Constant.IS_HERO_DAMAGE_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.HERO_DAMAGE_SOUND_PLAY_TIME_COUNTER >= Constant.HERO_DAMAGE_SOUND_PLAY_TIME) {
				Constant.IS_HERO_DAMAGE_SOUND_PLAYED = false;
			}
		}
	}

	public void coinsSoundPlayingCondi() {
		if (Constant.IS_COINS_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.COINS_SOUND_PLAY_TIME_COUNTER >= Constant.COINS_SOUND_PLAY_TIME) {
				Constant.IS_COINS_SOUND_PLAYED = false;
			}
		}
	}

	public void chestPickSoundPlayingCondi() {
		if (Constant.IS_CHEST_PICK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.CHEST_PICK_SOUND_PLAY_TIME_COUNTER >= Constant.CHEST_PICK_SOUND_PLAY_TIME) {
				Constant.IS_CHEST_PICK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyDieSoundPlayingCondi() {
		if (Constant.IS_ENEMY_DIE_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_DIE_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_DIE_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_DIE_SOUND_PLAYED = false;
			}
		}
	}

	public void enemySmallAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_SMALL_ATTACK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_SMALL_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_SMALL_ATTACK_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_SMALL_ATTACK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyAxeAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_AXE_ATTACK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_AXE_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_AXE_ATTACK_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_AXE_ATTACK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyMonkeyAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_MONKEY_ATTACK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_MONKEY_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_MONKEY_ATTACK_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_MONKEY_ATTACK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyRockHitSoundPlayingCondi() {
		if (Constant.IS_ENEMY_ROCK_HIT_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_ROCK_HIT_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_ROCK_HIT_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_ROCK_HIT_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyBullRunnSoundPlayingCondi() {
		if (Constant.IS_ENEMY_BULL_RUNN_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_BULL_RUNN_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_BULL_RUNN_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_BULL_RUNN_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyBullAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_BULL_ATTACK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_BULL_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_BULL_ATTACK_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_BULL_ATTACK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyCartThrowSoundPlayingCondi() {
		if (Constant.IS_ENEMY_CART_THROW_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_CART_THROW_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_CART_THROW_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_CART_THROW_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyCartRunnSoundPlayingCondi() {
		if (Constant.IS_ENEMY_CART_RUNN_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_CART_RUNN_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_CART_RUNN_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_CART_RUNN_SOUND_PLAYED = false;
			}
		}
	}

	/**
	 * Uses the cart bomb flag and timers.
	 */
	public void enemyCartAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_CART_BOMB_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_CART_BOMB_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_CART_BOMB_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_CART_BOMB_SOUND_PLAYED = false;
			}
		}
	}


}
