package com.garlevel.defenderheroes.controller;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.Cart;
import com.garlevel.defenderheroes.model.Coins;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.model.powers.ArrowOfArcherThrougher;
import com.garlevel.defenderheroes.model.powers.FireHeroPowerAllFire;
import com.garlevel.defenderheroes.model.powers.Mine;
import com.garlevel.defenderheroes.model.tree.Tree;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.RespawnPopup;
import com.garlevel.defenderheroes.ui.background.Background;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.camera.Camera;
import com.garlevel.defenderheroes.ui.huds.UpperHud;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.util.BinaryInsertionSort;
import java.util.Vector;

public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener, OnEarthEffectListener, HeroLockedListener, EnginListener, CurrentHeroPressedListener, LaneListener, LayeringListener {

	private static int ingameState;
	private LevelGeneretor levelGnrator;

	private BuildingTowerBase playerBaseGeneranFactory;

	private Vector opponentsCharactersVect;
	private Vector playersCharactersVect;

	private Vector herosVect;

	private Vector playerWeaponVect;
	private Vector opponentWeaponVect;
	private Vector playerTowerWeaponVect;
	private Vector opponentTowerWeaponVect;

	private Vector playersBuildingsTowerVect;
	private Vector opponentsTowersVect;
	private Vector playerTreeVect;
	private Vector througherVect;
	private Vector FireHeroPowerAllFireVect;

	private UpperHud upperHud;

	private Background bg;

	private Hero currentSelectedHeroRef;

	private Vector mineVect;

	/**
	 * Stops the destroy shake only when the loss came from the base.
	 */
	private void forBaseDestroy() {
		if (reviveByBase) {
			Constant.SHAKE_SCREEN.setIsShakingForDrstroy(false);
		}
	}

	private boolean reviveByBase = false;

	private BgCameraMover camBgMoveManager;

	public boolean checkGemsForRevive() {
		// A revive is allowed when the gem cost is less than or equal to the gems collected, so
		// equal amounts qualify.
		if (levelGnrator.getGemsAtReviveForCurrentLevel(upperHud.getPercentGameCompleted()) <= Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED)) {
			return true;
		}
		return false;
	}

	private void toRemoveHero(Characters characters) {

		if (characters instanceof Hero) {
			herosVect.removeElement(characters);

		}
	}

	@Override
	public boolean checkAllHerosInRespawnState() {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			// 6: respawn state
			if (hero.getCharacterState() != 6) {
				return false;
			}

		}
		return true;

	}

	public int checkHerosCountInRespawnState() {
		int count = 0;

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			if (hero.getCharacterState() == 6) {
				count++;
			}

		}
		return count;

	}

	public int checkHerosCountAliveState() {

		// Counts heroes not in respawn state; for example, 3 heroes with 1 respawning gives 2.
		return herosVect.size() - checkHerosCountInRespawnState();

	}

	public int getBaseHelth() {
		// Drops the low 14 bits of the stored health; for example, a stored 163840 reads as 10.
		return (int) (playerBaseGeneranFactory.getHelth() >> 14);
	}

	private Hero respawningHero;

	/**
	 * Requires respawningHero to be non-null. Once the hero may be removed, it goes to state 7 and
	 * the game to state 23.
	 */
	public void respawnUpdate() {
		if (!respawningHero.checkCondiForRemoving()) {
			respawningHero.updateRespawnCounter();
		} else {
			currentRespawned();
			setIngameState(23);
		}
	}

	public void currentRespawned() {
		// State 7 follows a finished respawn, and the hero slot is freed for the next one.
		respawningHero.setCharacterState(7);
		setRespawnHeroNull();

	}

	@Override
	public void setspawnAfterHelp() {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			hero.setSpawnStateAfterSomeHelpfinish();

		}

	}

	public void setRespawnHeroNull() {
		respawningHero = null;
	}

	private int diedEnemyCount = 0;

	public void removeAfterLifeEnd() {

		for (int i = 0; i < playersCharactersVect.size(); i++) {
			Characters characters = (Characters) playersCharactersVect.elementAt(i);

			if (characters.getHelth() <= 0) {
				// The last remaining hero is never put into respawn. Its death ends the level
				// instead, and the continue keeps it in both vectors.
				if ((characters instanceof Hero) && herosVect.size() == 1) {
					// outside these states the death of the last hero fails the level
					if (!((ingameState == 43) || (ingameState == 33) || (ingameState == 34)
							|| (ingameState == 48) || (ingameState == 47) || (ingameState == 35))) {
						if (characters.checkCondiForDieEffect()) {

							removeIfEndedBefortPriorityAndSort((Hero)characters);

							reviveByBase = false;

							// Coins are added before saving so the saved data includes them, and
							// both happen before the revive check.
							goldCoinsAddedAtLose();
							saveRMSData();
							checkReviveCondiAndRevive();

						}
						continue;
					}
				}

				if (!(characters instanceof Hero) || ((characters instanceof Hero) && (herosVect.size() > 1))) {

					if (characters instanceof Hero) {

						if (characters.checkCondiForDieEffect()) {
							// Only one hero respawns at a time. Other dead heroes keep health <= 0
							// and are checked again on each call until setRespawnHeroNull clears
							// this slot.
							if (respawningHero == null) {
								removeIfEndedBefortPriorityAndSort((Hero)characters);
								characters.setCharacterState(6);
								((Hero) characters).setRespawnFPS();
								respawningHero = (Hero) characters;
								// An exception from the popup is swallowed, but the gem time and
								// state 34 below still apply.
								try{
								CharactersPowersValuesManager.TOTAL_HEROS_DEAD++; 	
								atRespawnPopupCurrentHeroDraggRemove();
								respawnPopup.loadPopUp(characters.getCharType(), characters.getCharacterGT(), this, true,false);
								}catch (Exception e) {
									
								}
								checkDiffForGemsAddAtHourLogic();
								setIngameState(34);

							}

						}

						if (characters.checkCondiForRemoving()) {
							// Once the dead hero may be removed it goes to state 7, but it stays
							// in both vectors.
							characters.setCharacterState(7);
						}

					} else {
						if (characters.checkCondiForDieEffect()) {
							removeIfEndedBefortPriorityAndSort((Hero)characters);

							characters.setCharacterState(5);
						}
						if (characters.checkCondiForRemoving()) {
							playersCharactersVect.removeElement(characters);
							toRemoveHero(characters);

						}

					}

				}

			}

		}

		for (int i = 0; i < opponentsCharactersVect.size(); i++) {
			Characters characters = (Characters) opponentsCharactersVect.elementAt(i);

			if (characters.getHelth() <= 0) {
				// This runs on every call while the death effect plays, so the flag makes each
				// dead enemy drop its chest only once.
				if (!characters.isIsCoinsGenerated()) {

					characters.setIsCoinsGenerated(true);
					addCoinInVect(characters);

				}

				if (characters.checkCondiForDieEffect()) {

					characters.setCharacterState(5);
				}
				if (characters.checkCondiForRemoving()) {

					CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD++;
					// Enemies spawned by a spawner are not counted, so only the level's own
					// enemies are compared against totalEnemysOfLevel below.
					if (!((EnemySoldiers) characters).isSpawnBySpawner()) {
						diedEnemyCount++;
					}
					opponentsCharactersVect.removeElement(characters);

				}

			}

		}

		for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
			BuildingTowerBase characters = (BuildingTowerBase) playersBuildingsTowerVect.elementAt(i);

			if (characters.getHelth() <= 0) {

				if (characters instanceof PlayerBase) {

					// outside these states a destroyed base fails the level
					if (!((ingameState == 38) || (ingameState == 39) || (ingameState == 33)
							|| (ingameState == 34) || (ingameState == 48) || (ingameState == 47)
							|| (ingameState == 35))) {
						// Marks this loss as coming from the base rather than the last hero;
						// forBaseDestroy reads this flag.
						reviveByBase = true;

						goldCoinsAddedAtLose();
						saveRMSData();
						checkReviveCondiAndRevive();

						// Skips the broken handling below, so a destroyed PlayerBase stays in the
						// vector.
						continue;
					}

				}

				if (!characters.isIsBroken()) {

					characters.setIsBroken(true);

				}

				if (characters.checkBrokenEffectOver()) {
					playersBuildingsTowerVect.removeElement(characters);

				}

			}

		}

		for (int i = 0; i < opponentsTowersVect.size(); i++) {
			BuildingTowerBase characters = (BuildingTowerBase) opponentsTowersVect.elementAt(i);

			if (characters.getHelth() <= 0) {

				// A Tower plays its broken effect before it is removed. Any other opponent
				// building is dropped at once.
				if (characters instanceof Tower) {

					if (!characters.isIsBroken()) {

						characters.setIsBroken(true);

					}

					if (characters.checkBrokenEffectOver()) {
						opponentsTowersVect.removeElement(characters);

					}

				} else {
					opponentsTowersVect.removeElement(characters);

				}

			}

		}

		for (int i = 0; i < playerTreeVect.size(); i++) {
			Tree trees = (Tree) playerTreeVect.elementAt(i);

			if (trees.getHelth() <= 0) {

				playerTreeVect.removeElement(trees);

			}
		}

		for (int i = 0; i < playerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) playerWeaponVect.elementAt(i);

			if (weapon.isIsRemoving()) {

				playerWeaponVect.removeElement(weapon);

			}

		}

		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) opponentWeaponVect.elementAt(i);

			if (weapon.isIsRemoving()) {

				opponentWeaponVect.removeElement(weapon);
			}

		}

		for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) playerTowerWeaponVect.elementAt(i);

			if (weapon.isIsRemoving()) {

				playerTowerWeaponVect.removeElement(weapon);

			}

		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) opponentTowerWeaponVect.elementAt(i);

			if (weapon.isIsRemoving()) {

				opponentTowerWeaponVect.removeElement(weapon);
			}

		}

		for (int i = 0; i < treeWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) treeWeaponVect.elementAt(i);
			if (weapon != null) {
				if (weapon.isIsRemoving()) {

					treeWeaponVect.removeElement(weapon);

				}
			}

		}

		for (int j = 0; j < througherVect.size(); j++) {
			ArrowOfArcherThrougher through = (ArrowOfArcherThrougher) througherVect.elementAt(j);

			if (through.isIsRemoving()) {
				througherVect.removeElement(through);
				// The shared sorted draw list holds its own reference, so removing the object from
				// its own vector alone would leave it in that list.
				BinaryInsertionSort.getvSortedEmoticons().removeElement(through);
			}

		}
		
		for (int k = 0; k < mineVect.size(); k++) {
			Mine mine = (Mine) mineVect.elementAt(k);

			if (mine.isIsRemoving()) {

				mineVect.removeElement(mine);
				BinaryInsertionSort.getvSortedEmoticons().removeElement(mine);

			}

		}
		for (int l = 0; l < FireHeroPowerAllFireVect.size(); l++) {
			FireHeroPowerAllFire fireallys= (FireHeroPowerAllFire) FireHeroPowerAllFireVect.elementAt(l);

			if (fireallys.isIsRemoving()) {

				FireHeroPowerAllFireVect.removeElement(fireallys);
				BinaryInsertionSort.getvSortedEmoticons().removeElement(fireallys);

			}

		}

		
		if (!cartPowerVect.isEmpty()) {
			for (int i = 0; i < cartPowerVect.size(); i++) {
				Cart mine = (Cart) cartPowerVect.elementAt(i);

				if (mine.checkReachToEnd()) {

					cartPowerVect.removeElement(mine);

				}
			}
		}
		
		
		for (int i = 0; i < coinsVector.size(); i++) {
			Coins coins = (Coins) coinsVector.elementAt(i);
			
			if(coins.checkCondiToAdd()){
				if(coins.getCoinsThrownByEnemyOnceOrMulti() == 1){
					
					((EnemyInfoStore)Constant.ENEMY_ALL_VECT.elementAt(coins.getRmsIndex())).setAddedOnce(true);
				}
				coins.addCoinsValue();
			}else {
				// Coins that are not yet ready are collected anyway once every counted enemy of
				// the level has died.
				if(diedEnemyCount == levelGnrator.totalEnemysOfLevel()){
					coins.addCoinsValue();
				}
			}
		
			if (coins.checkIsOver()) {
				coinsVector.removeElement(coins);
			}
		}
		
		// Heroes are never taken out of the sorted draw list here. Other characters leave it only
		// after they are both removable and at zero health.
		for (int i = 0; i < BinaryInsertionSort.getvSortedEmoticons().size(); i++) {
			
			
			if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Characters) {
				if(!(BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Hero)){
				Characters	characters = (Characters) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				if(characters.checkCondiForRemoving()){
					if(characters.getHelth() <=0){
						if(!(characters instanceof Hero) || ((characters instanceof Hero) && herosVect.size() > 0))	{
						BinaryInsertionSort.getvSortedEmoticons().removeElement(characters);}
						
						
					}}
				
				}

			}else  if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Cart) {
				
				Cart	cart = (Cart) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				
				if(cart.checkReachToEnd()){
				
					BinaryInsertionSort.getvSortedEmoticons().removeElement(cart);
				}
			
				
			}else  if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof OnEarthEffect) {
				
				OnEarthEffect	onearthEffect = (OnEarthEffect) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				
				if(onearthEffect.isEffectOver()){
				
					BinaryInsertionSort.getvSortedEmoticons().removeElement(onearthEffect);
				}
			
				
			}else  if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Coins) {
				
				Coins	coins = (Coins) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				
				if(coins.checkIsOver()){
				
					BinaryInsertionSort.getvSortedEmoticons().removeElement(coins);
				}
			
				
			}else if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof FireHeroPowerAllFire) {
				
				FireHeroPowerAllFire	fireAllys = (FireHeroPowerAllFire) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				
				if(fireAllys.isIsRemoving()){
				
					BinaryInsertionSort.getvSortedEmoticons().removeElement(fireAllys);
				}
			
				
			}else if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Weapons) {
				for (int col = 0; col < playerWeaponVect.size(); col++) {
					Weapons weapon = (Weapons) playerWeaponVect.elementAt(col);

					if (isWeaponLayered(weapon)) {
						if(weapon.isIsRemoving()){
							BinaryInsertionSort.getvSortedEmoticons().removeElement(weapon);
						}
					}

				}


				for (int col = 0; col < opponentWeaponVect.size(); col++) {
					Weapons weapon = (Weapons) opponentWeaponVect.elementAt(col);


					if (isWeaponLayered(weapon)) {
						if(weapon.isIsRemoving()){
							BinaryInsertionSort.getvSortedEmoticons().removeElement(weapon);
						}
					}

				}
			}
			
			}

		for (int i = 0; i < onEarthEffectVect.size(); i++) {
			OnEarthEffect onearthEffect = (OnEarthEffect) onEarthEffectVect.elementAt(i);

			if (onearthEffect.isEffectOver()) {

				onEarthEffectVect.removeElement(onearthEffect);

			}

		}

	}

	private Vector treeWeaponVect;
	private Vector cartPowerVect;
	private HelpBox helpBox;
	private RespawnPopup respawnPopup;
	
	private Hero getHeroByType(int type) {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			if (hero.getCharType() == type) {
				return hero;
			}

		}
		return null;
	}

	@Override
	public void respawnPopupOnClick(int id) {
		
		// While the respawn help is showing, the camera is rebuilt to start half a screen width
		// past the left path limit; for example, limit 0 and width 480 gives 240.
		if(helpBox.isRespawnState()){
			Constant.CAMERA = new Camera();
			camBgMoveManager.initBgCameraMover((Constant.WALKING_PATH_LEFT_LIMIT + (Constant.SCREEN_WIDTH >> 1)), 0, false, bg.getTotalPathWidth());
		
		}
		
		// getHeroByType returns null when no hero in herosVect has this type.
		respawningHero = getHeroByType(id);
		try{
			atRespawnPopupCurrentHeroDraggRemove();
			
			// The first respawn popup after the help ends marks the respawn help as finished.
			if(!helpBox.isRespawnPopup()){
				helpBox.setRespawnHelpFinished();
				
		respawnPopup.loadPopUp(id, getHeroByType(id).getCharacterGT(), this, false,true);}
		else{
			
			respawnPopup.loadPopUp(id, getHeroByType(id).getCharacterGT(), this, false,false);
			}
		
		
		}catch (Exception e) {
			
		}
		checkDiffForGemsAddAtHourLogic();
		setIngameState(34);
		

	}


	private void checkDiffForGemsAddAtHourLogic() {
		
		// Adds the time elapsed since GEMS_ADD_START_TIME to the running total; for example, start
		// 1000 and now 4500 adds 3500 ms. Math.abs keeps the total from shrinking if the clock
		// reads earlier than the start.
		Constant.GEMS_ADD_CHECK_DIFF_ADD += Math.abs(System.currentTimeMillis() - Constant.GEMS_ADD_START_TIME);
		
	}

	/**
	 * Returns the position in herosVect by equals, or -1.
	 */
	private int indexOf(Characters characters) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			if (hero.equals((Hero) characters)) {
				return i;
			}

		}
		return -1;
	}

	@Override
	public int getHeroType(int i) {

		for (int k = 0; k < Constant.HERO_TYPES_PER_LEVEL.length; k++) {

			if (i == k) {
				if (isHeroAvailable(Constant.HERO_TYPES_PER_LEVEL[k])) {
					return Constant.HERO_TYPES_PER_LEVEL[k];
				}
			}

		}

		return -1;
	}

	private boolean isHeroAvailable(int type) {
		for (int k = 0; k < herosVect.size(); k++) {
			Hero hero = (Hero) herosVect.elementAt(k);
			if (hero.getCharType() == type) {

				if (hero.getHelth() > 0) {
					return true;
				}

			}

		}
		return false;
	}

	@Override
	public int findCurrentSelectedHeroIndex() {

		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {

			if (Constant.HERO_TYPES_PER_LEVEL[i] == currentSelectedHeroRef.getCharType()) {

				return Constant.HERO_TYPES_PER_LEVEL[i];
			}
		}
		return -1;
	}

	@Override
	public int getHeroAttackOrStandDirByCharType(int charType) {

		for (int k = 0; k < herosVect.size(); k++) {
			Hero hero = (Hero) herosVect.elementAt(k);

			if (charType == hero.getCharType()) {

				return hero.getAttackOrStandDir();

			}

		}
		return -1;

	}

	@Override
	public int findHeroId(int charTye) {

		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {

			if (Constant.HERO_TYPES_PER_LEVEL[i] == charTye) {

				return i;
			}
		}
		return -1;
	}

	private Vector onEarthEffectVect;
	private Vector coinsVector;

	/**
	 * Returns the position in ENEMY_ALL_VECT of the first unused record matching all four keys, or
	 * -1 when none matches or the vector is empty.
	 */
	public int isAvailInRms(int levelCount, int enemyCount, int lane, int waveCount) {

		if (Constant.ENEMY_ALL_VECT.size() > 0) {

			for (int i = 0; i < Constant.ENEMY_ALL_VECT.size(); i++) {

				EnemyInfoStore infoStore = (EnemyInfoStore) Constant.ENEMY_ALL_VECT.elementAt(i);
				if (!infoStore.isAddedOnce()) {
					if (infoStore.getLevelCount() == levelCount) {

						if (infoStore.getWaveCount() == waveCount) {

							if (infoStore.getEnemyCountForWave() == enemyCount) {
								if (infoStore.getEnemyLaneIdAtStart() == lane) {
									return i;
								}
							}
						}
					}

				}

			}

		}

		return -1;

	}

	public void addCoinInVect(Characters characters) {

		EnemySoldiers soldier = (EnemySoldiers) characters;
		int index = isAvailInRms(Constant.CURRENT_LEVEL_COUNT, soldier.getEnemyInWaveCount(), soldier.getLaneIdAtStartForInfoStore(), soldier.getEnemyGeneratedInWaveCount());

		// Mode 0 drops the chest on every kill. Mode 1 drops it only while an unused stored record
		// exists. Without a positive gem value, no coin is created.
		if (soldier.getChestGems() > 0 && ((soldier.getChestGemsOnceOrMulti() == 0) || ((soldier.getChestGemsOnceOrMulti() == 1) && index != -1))) {
			Coins coins = new Coins();
			coins.initCoin(characters.getX(), characters.getY(), characters.getWidth(), characters.getHeight(), CharactersPowersValuesManager.ENEMY_COINS_ANIM_ID[characters.getCharType()],
					soldier.getChestGems(), characters.getCharType(), soldier.getChestGemsOnceOrMulti(), index);
			coinsVector.addElement(coins);
		}
	}

	/**
	 * Both flags become true if any enemy is attacking the base, and are cleared only when none
	 * is.
	 */
	public void isAttackingOnBaseOrHeroEnding() {
		boolean attacking = false;

		for (int i = 0; i < opponentsCharactersVect.size(); i++) {

			Characters character = (Characters) opponentsCharactersVect.elementAt(i);
			if (character.isAttackingBase()) {
				attacking = true;
				Constant.IS_ENDING = true;
				Constant.IS_ATTACKING_BASE = true;

			}
		}
		if (!attacking) {
			Constant.IS_ENDING = false;
			Constant.IS_ATTACKING_BASE = false;
		}
	}


}
