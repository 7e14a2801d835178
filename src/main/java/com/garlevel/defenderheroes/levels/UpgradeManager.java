/*
 * Tracks how many stat upgrades each of seven hero types and three tower types has bought, and
 * turns those counts into the boosted health, damage, cooldown and ability values held in the
 * shared Constant arrays. Both tables hold cumulative bonuses over the base values in
 * LevelConstant and CharactersPowersValuesManager, so an applied stat is base plus the bonus row
 * of the last level bought. init must run once the static counts are set: it picks current and
 * previous rows per type through initPerLevel, then rewrites the boosted arrays. Purchases check
 * the coin balance, apply the current row, charge its cost, advance the count and call the
 * midlet's saveAll.
 */
package com.garlevel.defenderheroes.levels;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;

public class UpgradeManager {

	// [upgrade level][hero type] = { coins, health, damage, cooldown, ability damage, ability time, recommended level }
	public int[][][] heroHelthDamageUpgrade = { 
			{ { 250, 100, 5, 50, 40, 0, 11 },
					{ 250, 75, 20, 25, 40, 20, 12 },
					{ 250, 200, 25, 100, 50, 10, 15 },
					{ 250, 100, 30, 0,   9,  0, 17 },
					{ 250, 150, 0,  100, 0, 50, 19 },
					
				{ 450, 100, 15, 25, 40, 10, 25 },
				{ 550, 100, 10, 10, 25,  0, 30 }
				
				
				
				},

			{
					 { 450, 200, 10, 100, 70, 0, 22 },
					   { 450, 150, 40, 50, 80, 50, 26 },
					   { 450, 400, 50, 200, 100, 10, 28 },
					  { 550, 200, 60, 50, 16, 0, 31 },
					  { 550, 300, 0, 150, 0, 100, 33 },
					  
					  { 550, 200, 30, 50, 80, 0, 34 },
					   { 600, 200, 20, 10, 50, 0, 36 }
					
										  
					
			}
	};

	// [upgrade level][tower type] = { coins, health, damage, recommended level }
	private int[][][] towerUpgrade = {
			  {{100, 250,10,17},{100, 250,10,23,},{100, 250,10,32}}, 
			  
			  {{500, 500,20,18},{500, 500,20,24},{500, 500,20,33}}, 
			  
			  {{1500, 1000,50,19},{1500, 1000,50,25},{1500, 1000,50,34}},
			  
			  {{1500, 1000,50,26},{1500, 1000,50,27},{1500, 1000,50,35}}, 
			  
			  {{1500, 1000,50,30},{1500, 1000,50,31},{1500, 1000,50,36}}, 
			   
	};

	/**
	 * Number of hero upgrade levels (2, the outer length of heroHelthDamageUpgrade) and of tower
	 * upgrade levels (5); a count equal to one of these means every level of that kind is bought.
	 */
	private int totalUpgradesForHero;
	private int totalUpgradesForTree;

	/**
	 * Column indexes into a hero row; the cost sits in column 0 of both hero and tower rows.
	 */
	public static final int COINS_ID_FOR_HERO_HELTH_UPGRADE = 0;
	public static final int HELTH_ID_FOR_HERO_UPGRADE = 1;
	public static final int DAMAGE_ID_FOR_UPGRADE = 2;
	public static final int COOLDOWN_ID_FOR_UPGRADE = 3;
	private static final int COINS_ID_FOR_TREE_UPGRADE = 0;
	private static final int HELTH_STEP_UP_ID_FOR_TREE_UPGRADE = 1;
	private static final int DAMAGE_STEP_UP_ID_FOR_TREE_UPGRADE = 2;

	private static final int ABILITY_DAMAGE_STEP_UP_ID_FOR_UPGRADE = 4;
	private static final int ABILITY_TIME_STEP_UP_ID_FOR_UPGRADE = 5;

	private static UpgradeManager instance;

	/**
	 * Column holding the recommended level in a hero row and in a tower row; the recommend methods
	 * match it against maxActive plus one.
	 */
	private static final int RECOMMENDED_UPGRADE_FOR_HERO = 6;
	private static final int RECOMMENDED_UPGRADE_FOR_TREE = 3;

	/**
	 * Levels bought so far per hero type (seven) and per tower type (three), each from 0 up to the
	 * matching total; being static, whatever values sit here when init runs decide the rows it
	 * picks.
	 */
	public static int[] CURRENT_UPGRADE_FOR_HERO_HELTH_HP = new int[7];
	public static int[] CURRENT_UPGRADE_COUNT_FOR_TREE = new int[3];
	/**
	 * Counts upgrades of hero type 2 and picks an entry of percentAffectOnTankForDamage; 0 means
	 * none bought yet.
	 */
	public static int CURRENT_UPGRADE_COUNT_FOR_TANK_PER_AFFECT ;

	/**
	 * Per type, the table row of the next level to buy (current) and of the last level bought
	 * (prev); these are the table's own row arrays, not copies, so writing into them would change
	 * the tables.
	 */
	private int[][] heroHelthHpUpgradeCurrent, treeCurrentUpgrade;
	private int[][] heroHelthHpUpgradePrev, treePrevUpgrade;
	/**
	 * Tank damage percent after one to five tank upgrades, indexed by the count minus one.
	 */
	private int[] percentAffectOnTankForDamage = new int[]{30,40,45,50,60};
	
	/**
	 * Each construction replaces the shared instance returned by getInstance.
	 */
	public UpgradeManager() {
		instance = this;
	}

	/**
	 * Must run before any method that reads the row arrays, since they stay null until here.
	 */
	public void init() {
		heroHelthHpUpgradeCurrent = new int[7][6];
		heroHelthHpUpgradePrev = new int[7][6];
		// Width 1 + 2 = 3 covers the cost, health and damage columns; a type with a bought level
		// gets its row replaced by a four-column table row.
		treeCurrentUpgrade = new int[3][HELTH_STEP_UP_ID_FOR_TREE_UPGRADE + DAMAGE_STEP_UP_ID_FOR_TREE_UPGRADE];
		treePrevUpgrade = new int[3][HELTH_STEP_UP_ID_FOR_TREE_UPGRADE + DAMAGE_STEP_UP_ID_FOR_TREE_UPGRADE];
		totalUpgradesForHero = heroHelthDamageUpgrade.length;
		totalUpgradesForTree = towerUpgrade.length;
		// Runs after allocation so that types at count 0 keep zeroed prev rows, which makes the
		// loops below apply the base values unchanged.
		initPerLevel();
		// Rebuilds each boosted array as base plus the prev bonus; power-up rows are created on
		// first use, and every entry of a hero's row gets the same bonus.
		for (int i = 0; i < LevelConstant.POWER_EFFECTS_NEW_HERO_DAMAGE.length; i++) {
			if (Constant.POWERUP_DAMAGE_STEP_UP_ARR[i] == null)
				Constant.POWERUP_DAMAGE_STEP_UP_ARR[i] = new int[LevelConstant.POWER_EFFECTS_NEW_HERO_DAMAGE[i].length];
			for (int j = 0; j < LevelConstant.POWER_EFFECTS_NEW_HERO_DAMAGE[i].length; j++) {
				Constant.POWERUP_DAMAGE_STEP_UP_ARR[i][j] = LevelConstant.POWER_EFFECTS_NEW_HERO_DAMAGE[i][j]
						+ heroHelthHpUpgradePrev[i][ABILITY_DAMAGE_STEP_UP_ID_FOR_UPGRADE];
			}
		}

		for (int i = 0; i < LevelConstant.POWER_REMAIN_TIME.length; i++) {
			if (Constant.POWERUP_TIME_STEP_UP_ARR[i] == null)
				Constant.POWERUP_TIME_STEP_UP_ARR[i] = new int[LevelConstant.POWER_REMAIN_TIME[i].length];
			for (int j = 0; j < LevelConstant.POWER_REMAIN_TIME[i].length; j++) {
				Constant.POWERUP_TIME_STEP_UP_ARR[i][j] = LevelConstant.POWER_REMAIN_TIME[i][j]
						+ heroHelthHpUpgradePrev[i][ABILITY_TIME_STEP_UP_ID_FOR_UPGRADE];
			}
		}

		for (int i = 0; i < LevelConstant.HERO_POWER_UP_COOL_DOWN_FPS_ARR.length; i++) {
			if (Constant.POWERUP_COOLDOWN_STEP_DOWN_ARR[i] == null)
				Constant.POWERUP_COOLDOWN_STEP_DOWN_ARR[i] = new int[LevelConstant.HERO_POWER_UP_COOL_DOWN_FPS_ARR[i].length];
			for (int j = 0; j < LevelConstant.HERO_POWER_UP_COOL_DOWN_FPS_ARR[i].length; j++) {
				// The cooldown bonus shortens the value: base 100 with a prev cooldown bonus of 50
				// gives 50.
				Constant.POWERUP_COOLDOWN_STEP_DOWN_ARR[i][j] = LevelConstant.HERO_POWER_UP_COOL_DOWN_FPS_ARR[i][j]
						- heroHelthHpUpgradePrev[i][COOLDOWN_ID_FOR_UPGRADE];
			}
		}

		for (int i = 0; i < LevelConstant.HERO_LIFE_ARR.length; i++) {
			Constant.HERO_LIFE_STEP_UP_ARR[i] = LevelConstant.HERO_LIFE_ARR[i] + heroHelthHpUpgradePrev[i][HELTH_ID_FOR_HERO_UPGRADE];
		}

		for (int i = 0; i < LevelConstant.HERO_DAMAGE_ARR.length; i++) {
			Constant.HERO_DAMAGE_STEP_UP_PER_TYPE_ARR[i] = LevelConstant.HERO_DAMAGE_ARR[i]
					+ heroHelthHpUpgradePrev[i][DAMAGE_ID_FOR_UPGRADE];
		}

		for (int i = 0; i < CharactersPowersValuesManager.TOWER_HEALTH_PER_TYPE_ARR.length; i++) {
			Constant.TREE_HEALTH_STEP_UP_ARR[i] = CharactersPowersValuesManager.TOWER_HEALTH_PER_TYPE_ARR[i]
					+ treePrevUpgrade[i][HELTH_STEP_UP_ID_FOR_TREE_UPGRADE];
		}

		for (int i = 0; i < LevelConstant.TOWER_DAMAGE_PER_TYPE_ARR.length; i++) {
			Constant.TREE_DAMAGE_STEP_UP_PER_TYPE_ARR[i] = LevelConstant.TOWER_DAMAGE_PER_TYPE_ARR[i]
					+ treePrevUpgrade[i][DAMAGE_STEP_UP_ID_FOR_TREE_UPGRADE];
		}

	}

	/**
	 * Picks each type's current and prev rows from its bought count. Example: hero 0 with count 1
	 * gets current = level-1 row (cost 450, health 200) and prev = level-0 row (health 100).
	 */
	public void initPerLevel() {
		for (int i = 0; i < heroHelthHpUpgradeCurrent.length; i++) {
			int upgradeId = CURRENT_UPGRADE_FOR_HERO_HELTH_HP[i];
			// With every level bought there is no next row, so current reuses the last one; prev
			// is then the last row as well, and the step-up differences come out as zero.
			if (upgradeId == totalUpgradesForHero) {
				heroHelthHpUpgradeCurrent[i] = heroHelthDamageUpgrade[totalUpgradesForHero - 1][i];
			} else {
				heroHelthHpUpgradeCurrent[i] = heroHelthDamageUpgrade[upgradeId][i];
			}
			// At count 0 prev is left as it is, which right after init is the zeroed row.
			if (upgradeId - 1 != -1) {
				heroHelthHpUpgradePrev[i] = heroHelthDamageUpgrade[upgradeId - 1][i];
			}
		}

		for (int i = 0; i < treeCurrentUpgrade.length; i++) {
			int upgradeId = CURRENT_UPGRADE_COUNT_FOR_TREE[i];
			if (upgradeId == totalUpgradesForTree) {
				treeCurrentUpgrade[i] = towerUpgrade[totalUpgradesForTree - 1][i];
			} else {
				treeCurrentUpgrade[i] = towerUpgrade[upgradeId][i];
			}

			if (upgradeId - 1 != -1) {
				treePrevUpgrade[i] = towerUpgrade[upgradeId - 1][i];
			}
		}
	}

	/**
	 * Example: one tank upgrade gives count 1 and a result of 30. The count must stay within 0 to
	 * 5, the base case plus the array's five entries.
	 */
	public int getPercentAffectOnTankForDamagePerUpgrade() {
		if(CURRENT_UPGRADE_COUNT_FOR_TANK_PER_AFFECT == 0) {
			return LevelConstant.PERCENT_AFFECT_TANK;
		}
		return percentAffectOnTankForDamage[CURRENT_UPGRADE_COUNT_FOR_TANK_PER_AFFECT-1];
	}
	/**
	 * Finds the level whose recommended value equals maxActiveHero + 1, whose hero is unlocked and
	 * has bought exactly that many levels; returns {hero type, level} or {-1, -1}. The recommended
	 * values are all distinct, so at most one entry matches: maxActiveHero 10 gives 11, hero 0 at
	 * level 0.
	 */
	public int[] recommendedHeroUpgrade(int maxActiveHero) {
		int param = maxActiveHero + 1;
		int[] array = { -1, -1 };
		for (int i = 0; i < heroHelthDamageUpgrade.length; i++) {
			for (int j = 0; j < heroHelthDamageUpgrade[i].length; j++) {
				if (heroHelthDamageUpgrade[i][j][RECOMMENDED_UPGRADE_FOR_HERO] == param && checkHeroOpend(j)
						&& heroHelthHpCurrentUpgradeCount(j) == i) {
					array[0] = j;
					array[1] = i;
				}
			}
		}
		return array;
	}

	/**
	 * Same search over towers: maxActiveTower 16 gives 17, which is tower 0 at level 0 if it is
	 * unlocked and has no upgrades.
	 */
	public int[] recommendedTowerUpgrade(int maxActiveTower) {
		int param = maxActiveTower + 1;
		int[] array = { -1, -1 };
		for (int i = 0; i < towerUpgrade.length; i++) {
			for (int j = 0; j < towerUpgrade[i].length; j++) {
				if (towerUpgrade[i][j][RECOMMENDED_UPGRADE_FOR_TREE] == param && checkTowerOpend(j)
						&& towerCurrentUpgradeCount(j) == i) {
					array[0] = j;
					array[1] = i;
				}
			}
		}
		return array;
	}

	/**
	 * Any nonzero inventory flag counts as unlocked.
	 */
	public boolean checkHeroOpend(int heroType) {
		return Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[heroType] == 0 ? false : true;
	}

	public boolean checkTowerOpend(int towerType) {
		return Constant.TOWER_LOCK_OR_UNLOCK_IN_INVENTRY[towerType] == 0 ? false : true;
	}

	/**
	 * Buys the current level when the balance read through CURRENCY_HELPER.getOriginal covers its
	 * cost; otherwise nothing changes and nothing reports the refusal.
	 */
	public void checkAndDoHeroHelthHpUpgrade(int heroType) {
		int totalCoins = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		if (heroHelthHpUpgradeCurrent[heroType][COINS_ID_FOR_HERO_HELTH_UPGRADE] <= totalCoins) {
			Constant.HERO_LIFE_STEP_UP_ARR[heroType] = LevelConstant.HERO_LIFE_ARR[heroType]
					+ heroHelthHpUpgradeCurrent[heroType][HELTH_ID_FOR_HERO_UPGRADE];

			Constant.HERO_DAMAGE_STEP_UP_PER_TYPE_ARR[heroType] = LevelConstant.HERO_DAMAGE_ARR[heroType]
					+ heroHelthHpUpgradeCurrent[heroType][DAMAGE_ID_FOR_UPGRADE];
			// Only entry 0 of each power-up row is updated here, while init sets every entry.
			Constant.POWERUP_COOLDOWN_STEP_DOWN_ARR[heroType][0] = LevelConstant.HERO_POWER_UP_COOL_DOWN_FPS_ARR[heroType][0]
					- heroHelthHpUpgradeCurrent[heroType][COOLDOWN_ID_FOR_UPGRADE];

			Constant.POWERUP_DAMAGE_STEP_UP_ARR[heroType][0] = LevelConstant.POWER_EFFECTS_NEW_HERO_DAMAGE[heroType][0]
					+ heroHelthHpUpgradeCurrent[heroType][ABILITY_DAMAGE_STEP_UP_ID_FOR_UPGRADE];

			Constant.POWERUP_TIME_STEP_UP_ARR[heroType][0] = LevelConstant.POWER_REMAIN_TIME[heroType][0]
					+ heroHelthHpUpgradeCurrent[heroType][ABILITY_TIME_STEP_UP_ID_FOR_UPGRADE];

			// Cost and bonuses come from the current row before it advances; moving the charge or
			// the stat updates below the row shift would charge and apply the next level instead.
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsBySub(LevelConstant.GEMS_COLLECTED,
					heroHelthHpUpgradeCurrent[heroType][COINS_ID_FOR_HERO_HELTH_UPGRADE]);
			CURRENT_UPGRADE_FOR_HERO_HELTH_HP[heroType]++;
			
			if(isOfTank(heroType)) {
				CURRENT_UPGRADE_COUNT_FOR_TANK_PER_AFFECT++;
			}

			// Rows advance only while a next level exists; after the final purchase current and
			// prev stay where they were.
			if (CURRENT_UPGRADE_FOR_HERO_HELTH_HP[heroType] < totalUpgradesForHero) {
				heroHelthHpUpgradePrev[heroType] = heroHelthHpUpgradeCurrent[heroType];
				heroHelthHpUpgradeCurrent[heroType] = heroHelthDamageUpgrade[CURRENT_UPGRADE_FOR_HERO_HELTH_HP[heroType]][heroType];
			}

			DefenderHeroesMidlet.getInstance().saveAll();

		}

	}

	/**
	 * Tower counterpart of the hero purchase: same balance check, stat update, charge, count and
	 * row advance, with no tank counter.
	 */
	public void checkAndDoTowerUpgrade(int towerType) {
		int totalCoins = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		if (treeCurrentUpgrade[towerType][COINS_ID_FOR_TREE_UPGRADE] <= totalCoins) {
			Constant.TREE_HEALTH_STEP_UP_ARR[towerType] = CharactersPowersValuesManager.TOWER_HEALTH_PER_TYPE_ARR[towerType]
					+ treeCurrentUpgrade[towerType][HELTH_STEP_UP_ID_FOR_TREE_UPGRADE];

			Constant.TREE_DAMAGE_STEP_UP_PER_TYPE_ARR[towerType] = LevelConstant.TOWER_DAMAGE_PER_TYPE_ARR[towerType]
					+ treeCurrentUpgrade[towerType][DAMAGE_STEP_UP_ID_FOR_TREE_UPGRADE];

			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsBySub(LevelConstant.GEMS_COLLECTED,
					treeCurrentUpgrade[towerType][COINS_ID_FOR_TREE_UPGRADE]);
			CURRENT_UPGRADE_COUNT_FOR_TREE[towerType]++;
			if (CURRENT_UPGRADE_COUNT_FOR_TREE[towerType] < totalUpgradesForTree) {
				treePrevUpgrade[towerType] = treeCurrentUpgrade[towerType];
				treeCurrentUpgrade[towerType] = towerUpgrade[CURRENT_UPGRADE_COUNT_FOR_TREE[towerType]][towerType];
			}
			DefenderHeroesMidlet.getInstance().saveAll();

		}
	}

	public int heroHelthHpCurrentUpgradeCount(int heroType) {
		
		return CURRENT_UPGRADE_FOR_HERO_HELTH_HP[heroType];
	}

	public int towerCurrentUpgradeCount(int towerType) {
		return CURRENT_UPGRADE_COUNT_FOR_TREE[towerType];
	}


	public int heroHelthHpCoinsForcurrentUpgrade(int heroType) {
		return heroHelthHpUpgradeCurrent[heroType][COINS_ID_FOR_HERO_HELTH_UPGRADE];
	}

	public int towerCoinsForcurrentUpgrade(int towerType) {
		return treeCurrentUpgrade[towerType][COINS_ID_FOR_TREE_UPGRADE];
	}

	/**
	 * Returns four entries all set to 1; the type argument is not read.
	 */
	public int[] buildingHelthTimeStepUpValuesForcurrentUpgrade(int type) {
		int[] values = new int[4];
		values[0] = 1;
		values[1] = 1;
		values[2] = 1;
		values[3] = 1;
		return values;
	}

	/**
	 * Returns four pairs of present value and gain from the next level: health, damage, ability
	 * damage and ability time, the ability pairs using entry 0 of the power-up rows. Example: hero
	 * 1 at count 0 has a zeroed prev and current {250, 75, 20, 25, 40, 20, 12}, giving gains 75,
	 * 20, 40 and 20.
	 */
	public int[] heroHelthHpStepUpValuesForcurrentUpgrade(int type) {
		int[] values = new int[8];
		values[0] = LevelConstant.HERO_LIFE_ARR[type] + heroHelthHpUpgradePrev[type][HELTH_ID_FOR_HERO_UPGRADE];
		values[1] = heroHelthHpUpgradeCurrent[type][HELTH_ID_FOR_HERO_UPGRADE] - heroHelthHpUpgradePrev[type][HELTH_ID_FOR_HERO_UPGRADE];

		values[2] = LevelConstant.HERO_DAMAGE_ARR[type] + heroHelthHpUpgradePrev[type][DAMAGE_ID_FOR_UPGRADE];
		values[3] = heroHelthHpUpgradeCurrent[type][DAMAGE_ID_FOR_UPGRADE] - heroHelthHpUpgradePrev[type][DAMAGE_ID_FOR_UPGRADE];

		int prevAbilityDamage = LevelConstant.POWER_EFFECTS_NEW_HERO_DAMAGE[type][0]
				+ heroHelthHpUpgradePrev[type][ABILITY_DAMAGE_STEP_UP_ID_FOR_UPGRADE];
		int currentAnilityDamage = heroHelthHpUpgradeCurrent[type][ABILITY_DAMAGE_STEP_UP_ID_FOR_UPGRADE]
				- heroHelthHpUpgradePrev[type][ABILITY_DAMAGE_STEP_UP_ID_FOR_UPGRADE];

		int prevAbilityTime = LevelConstant.POWER_REMAIN_TIME[type][0]
				+ heroHelthHpUpgradePrev[type][ABILITY_TIME_STEP_UP_ID_FOR_UPGRADE];
		int currentAbilityTime = heroHelthHpUpgradeCurrent[type][ABILITY_TIME_STEP_UP_ID_FOR_UPGRADE]
				- heroHelthHpUpgradePrev[type][ABILITY_TIME_STEP_UP_ID_FOR_UPGRADE];

		values[4] = prevAbilityDamage;
		values[5] = currentAnilityDamage;
		values[6] = prevAbilityTime;
		values[7] = currentAbilityTime;
		return values;
	}

	/**
	 * Present health, health gain, present damage and damage gain. Tower 0 at count 1 shows base
	 * health plus 250 and a health gain of 500 - 250 = 250.
	 */
	public int[] towerHelthDamageStepUpForcurrentUpgrade(int type) {
		int[] values = new int[4];

		values[0] = CharactersPowersValuesManager.TOWER_HEALTH_PER_TYPE_ARR[type] + treePrevUpgrade[type][HELTH_STEP_UP_ID_FOR_TREE_UPGRADE];
		values[1] = treeCurrentUpgrade[type][HELTH_STEP_UP_ID_FOR_TREE_UPGRADE] - treePrevUpgrade[type][HELTH_STEP_UP_ID_FOR_TREE_UPGRADE];

		values[2] = LevelConstant.TOWER_DAMAGE_PER_TYPE_ARR[type] + treePrevUpgrade[type][DAMAGE_STEP_UP_ID_FOR_TREE_UPGRADE];
		values[3] = treeCurrentUpgrade[type][DAMAGE_STEP_UP_ID_FOR_TREE_UPGRADE]
				- treePrevUpgrade[type][DAMAGE_STEP_UP_ID_FOR_TREE_UPGRADE];

		return values;
	}

	/**
	 * Null until the constructor has run.
	 */
	public static UpgradeManager getInstance() {
		return instance;
	}

	public int getTotalUpgradesForHero() {
		return totalUpgradesForHero;
	}

	public int getTotalUpgradesForTower() {
		return totalUpgradesForTree;
	}
	
	

	public int[] getPercentAffectOnTankForDamage() {
		return percentAffectOnTankForDamage;
	}

	public void setPercentAffectOnTankForDamage(int[] percentAffectOnTankForDamage) {
		this.percentAffectOnTankForDamage = percentAffectOnTankForDamage;
	}

	/**
	 * Type 2 is the only hero type counted toward the tank percent.
	 */
	private boolean isOfTank(int heroType) {
		return (heroType == 2) ? true:false;
	}

}
