package com.garlevel.defenderheroes.controller;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.ui.HeroRespawnShowUi;
import com.garlevel.defenderheroes.ui.IngameMenu;
import com.garlevel.defenderheroes.ui.RespawnPopup;
import com.garlevel.defenderheroes.ui.VictoryControl;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.SoundController;

public class ZombieEngin implements  PowerListener, PlayersHealListener,   enginVectorsListener, OnEarthEffectListener, HeroLockedListener, EnginListener , CurrentHeroPressedListener , LaneListener, LayeringListener  {


	
	private static int ingameState;

	private RespawnPopup  respawnPopup;
	
	private IngameMenu ingame_menu;
	
	
	private boolean isWinAds=false;
	private int victoryY;	
	private VictoryControl victoryControl;
	
	private boolean isVectoryUp;
	private LevelGeneretor levelGnrator;
	private HeroRespawnShowUi heroRespawnShowUi;
	/**
	 * Number of slots case 1 checks.
	 */
	private int zombiesGtLoadingCountPerTime=2;
	
	/**
	 * Sprites loaded so far; also the index of the next slot to check.
	 */
	private int zombiesGtLoadCheckCount;
	
	private boolean isCamSetForHeroBaseLose;

	private static ZombieEngin instance;
	
	private static int ingameStatePrev;
	
	
	@Override
	public void setWhenOriginalState() {
		heroRespawnShowUi.setXYAtStateChange(respawnPopup.getHeroType());
		
	}
	
	/**
	 * Static so callers without a reference can switch state. Every call dereferences instance,
	 * because the else branch below clears isWinAds for any state other than 33, so instance must
	 * be set before the first call.
	 */
	public static void setIngameState(int st){
		
		// Saved before the change so the state that was left can still be read.
		ingameStatePrev = ingameState;
		ingameState = st;
		if(ingameState == 27||ingameState == 30){
			SoundController.soundStopController(0);
			instance.ingame_menu.setSoundImage();
		}
		if(ingameState == 27){
			
			instance.checkDiffForGemsAddAtHourLogic();
			instance.ingame_menu.resetAnim();
			
			
		}
		if(ingameState == 33){
		
			instance.isWinAds=true;
			// Centres the victory image vertically: a screen 320 high and an image 120 high give
			// (320-120)>>1 = 100.
			instance.victoryY = (Constant.SCREEN_HEIGHT-Constant.VICTORY_IMG.getHeight())>>1;
			instance.victoryControl.initForImage(instance.findStarsCount(), true, (Constant.SCREEN_WIDTH-Constant.VICTORY_IMG.getWidth())>>1,instance.victoryY);
			instance.isVectoryUp = false;
		}else{
			instance.isWinAds=false;
		}
		if(ingameState == 34){
			instance.heroRespawnShowUi.setAtStateChange();
		}
		
		if(ingameState == 47 || ingameState == 39){
			instance.isCamSetForHeroBaseLose= false;
			
		}
	}
	
	
	// Loads the enemy sprites of the level in stages, a few per call
	public void loadAllEnemyGt(int stateCase) {
		// Case 0 must run first: it sets up the current level and its enemy types before the other
		// cases index those per-level arrays.
		switch (stateCase) {
		case 0:{
			
			Constant.PERCENT_BASIC_AFFECT_DEFENDER_DAMAGE =  ZombieCanvas.getInstance().getUpgradeManager().getPercentAffectOnTankForDamagePerUpgrade();
			levelGnrator.initLevelCurr(Constant.CURRENT_LEVEL_COUNT, true);
			
			levelGnrator.getAllEnemyTypesPerLevel();		
			
			EnemyUnitGtEffectGroupArrfillRuntime();
		
		}break;		
			
		case 1:{
			// The counter both counts loaded sprites and gives the next slot index for the later
			// cases, so loading assumes the slots are ordered by ascending enemy type.
			zombiesGtLoadCheckCount=0;
			
			
			for (int i = 0; i < zombiesGtLoadingCountPerTime; i++) {				
				if(i<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[i]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]<1){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[i].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i],  Constant.ENEMY_UNITS_GT_PER_LEVEL[i]);
							zombiesGtLoadCheckCount++;
					}
				}
			}
		}break;
	
		case 2:{
			// The loop bound is re-read on every pass and grows with each load, so this keeps
			// loading consecutive qualifying slots until one fails the type check or the array
			// ends, not just two.
			for (int i = zombiesGtLoadCheckCount; i < zombiesGtLoadCheckCount+zombiesGtLoadingCountPerTime; i++) {				
				if(i<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[i]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]<4){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[i].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i],  Constant.ENEMY_UNITS_GT_PER_LEVEL[i]);
							zombiesGtLoadCheckCount++;
					}
				}
			}
		}break;
		case 3:{
			// As in case 2, the bound grows with each load, so a run of qualifying slots all load
			// in this one call.
			for (int i = zombiesGtLoadCheckCount; i < zombiesGtLoadCheckCount+zombiesGtLoadingCountPerTime; i++) {				
				if(i<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[i]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]<6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[i].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i],  Constant.ENEMY_UNITS_GT_PER_LEVEL[i]);
							zombiesGtLoadCheckCount++;
					}
				}
			}
		}break;
		case 4:{
			
				// Cases 4 to 8 each load at most one slot of type 6 or above per call; a slot that
				// fails the check leaves the counter where it is.
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		case 5:{
			
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		case 6:{
			
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		case 7:{
			
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){

							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		case 8:{
			
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		default:
			break;
		}
		

	}

	
	/**
	 * Copies the selection into the per-level array, which must be at least as long, then packs it
	 * while keeping the heroes' relative order, e.g. {-1,3,-1,5} becomes {3,5,-1,-1}.
	 */
	public void doSortHeroTypePerLevelArray() {
		for (int j = 0; j < Constant.HERO_TYPES_AT_HERO_SELECTION.length; j++) {
			Constant.HERO_TYPES_PER_LEVEL[j] = Constant.HERO_TYPES_AT_HERO_SELECTION[j] ;
		}

		// Move the selected heroes to the front, leaving the empty slots (-1) at the end
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length-1; i++) {
			for (int j = i+1; j < Constant.HERO_TYPES_PER_LEVEL.length; j++) {
				if ( Constant.HERO_TYPES_PER_LEVEL[i] == -1
						&& Constant.HERO_TYPES_PER_LEVEL[j] != -1
						) {
					Constant.HERO_TYPES_PER_LEVEL[i] = Constant.HERO_TYPES_PER_LEVEL[j];
					Constant.HERO_TYPES_PER_LEVEL[j] = -1;
				}

				
			}
		}
		
	}
	
	
	

	
	    public void doFillPower(){
	   
		// Rebuilt on every call, so powers left from an earlier level are dropped: five rows of
		// three slots, all empty (-1).
		Constant.POWERS_TYPES_TAKEN_IN_INVENTRY = new int[][]{
				{-1, -1, -1},
				{-1, -1, -1},
				{-1, -1, -1},
				{-1, -1, -1},
				{-1, -1, -1},
		};
		
		// Row i follows hero slot i, so HERO_TYPES_PER_LEVEL may hold at most five entries. Rows
		// for empty slots stay all -1, and only column 0 gets the hero's default power.
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if (Constant.HERO_TYPES_PER_LEVEL[i] != -1) {
				Constant.POWERS_TYPES_TAKEN_IN_INVENTRY[i][0] = CharactersPowersValuesManager.HERO_DEFAULT_POWER_TYPE[Constant.HERO_TYPES_PER_LEVEL[i]];
			}
			
		}
		// Persists the new inventory right away.
		DefenderHeroesMidlet.getInstance().saveAll();
			
	}



	}
