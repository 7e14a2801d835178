/*
 * Holds the game's tuning tables as public static fields: per-type stats for enemies, heroes and
 * towers, power effects, rewards, prices and timings. Arrays indexed by the same kind of entity
 * run in parallel, so the entry at one index in each enemy array describes the same enemy type.
 * Most fields are not final, and port() rewrites the range and speed arrays in place by the
 * character scale percentage from Constant, so values read before it runs are unscaled.
 */
package com.garlevel.defenderheroes.levels;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.util.Util;

public class LevelConstant {
	
	public static final int UPGRADE_HERO_LEVEL = 5;
	public static final int UPGRADE_POWER_LEVEL = 7;
	public static final int UPGRADE_ALLIES_LEVEL = 8;
	public static final int UPGRADE_TOWER_LEVEL = 8;
	
	public static final int POWER_SELECTION_HELP = 2;
	public static final int ALLIES_SELECTION_HELP = 3;
	public static final int TOWER_HELP = 5;
	
	public static int SPEED_1_FIX = 16384;
	
	public static int[] SPAWNER_FPS = {89, 90};
	public static int HEALING_FPS = 2;
	public static int HEAL_HELTH_BY = 2;
	
	public static int FIRE_MAN_BALL_GENERATION_FPS = 40;
	public static int MONKEY_ATTACK_FPS = 13;
	public static int TOWER_STUNN_BULLETS_COUNT = 3;
	public static int GOBLIN_LEADER_ATTACK_FPS = 20;
	public static int STUN_BASIC_ENEMY_STEADY_FPS = 20;
	
	public static int GEMS_FOR_LAST_SLOT = 200;
	public static int GEMS_COLLECTED = 100;
	
	public static int TOTAL_PLAYED_LEVEL = 0;
	
	public static int GEMS_ADD_AT_EACH_HOUR = 50;
	public static int GEMS_ADD_AT_TIME_IN_HOUR = 1;
	
	public static int[] PATH_WIDTH_PER_LEVEL = {4, 4};
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Nine enemy types share these six parallel arrays, so adding a type needs an entry in each;
	 * for example type 4 has range 25, health 200 and damage 100, and first appears at level 19.
	 */
	public static int[] ENEMY_RANGE_ARR = {15, 20, 60, 80, 25, 100, 45, 90, 20, };
	public static int[] ENEMY_MOVING_SPEED_ARR = {15384, 10768, 8768, 27000, 49152, 32768, 16384, 32768, 25000, };
	public static int[] ENEMY_HELTH_ARR = {80, 120, 700, 100, 200, 750, 1200, 700, 5,  };
	public static int[] ENEMY_DAMAGE_ARR = {8, 12, 20, 10, 100, 50, 80, 70, 15, };
	public static int[] ENEMY_INTRODUCED_AT_LEVEL_ARR = {0, 1, 3, 8, 19, 26, 32, 13, 5, };
	public static int[] COINS_GIVEN_PER_ENEMY_TYPE_ARR = {7, 12, 20, 40, 50, 60, 70, 80, 15, }; 
	
	/**
	 * Seven heroes, indexed 0 to 6 as returned by HerosGiven.herosGivenPerLevel;
	 * HERO_OPEN_AT_LEVEL_ARR gives the level where each index first appears there.
	 */
	public static int[] HERO_LIFE_ARR = {250, 150, 700, 500, 750, 400, 500, };
	public static int[] HERO_DAMAGE_ARR = {5, 20, 40, 100, 1, 10, 50, };
	public static int[] HERO_MOVING_SPEED_ARR = {65536, 81920, 32768, 40960, 65536, 49152, 32768, };
	public static int[] HERO_RANGE_ARR = {30, 100, 20, 130, 80, 100, 110, };
	public static int[] HERO_LINE_OF_SIGHT_RANGE_ARR = {60, 140, 40, 140, 130, 150, 140, };
	public static int[] HERO_PRIORITY_ARR = {1, 6, 2, 3, 4, 7, 5, };
	public static int[] HERO_RESPAWN_FPS_ARR= {1200, 1200, 1200, 1200, 1200,  1200, 1200, };
	public static int PERCENT_AFFECT_TANK = 20;
	public static int[] HERO_OPEN_AT_LEVEL_ARR = {1, 2, 4, 8, 14, 20, 27, };
	
	public static int[] HERO_CHANGE_COINS = {50, 50, 50, 50, 50, };
	public static int[] HERO_RESPAWN_GEMS_ARR = {200, 200, 200, 200, 200, 200, 200, };
	public static int[] HERO_RANGE_START_FROM_BACK_ARR = {30, 20, 25, 30, 20, 20, 25, };
	
	/**
	 * The outer index is the hero index and each inner array holds one value, which is why port()
	 * loops over the outer array and scales each inner array separately.
	 */
	public static int[][] POWER_EFFECTS_NEW_ATTACK_RANGE = {{100, }, {120, }, {100, }, {80, }, {150, }, {100, }, {150, }, };
	public static int[][] HERO_POWER_UP_COOL_DOWN_FPS_ARR = {{650, },{450, },{1000, },{700, },{800, },{150, },{750, },  };
	public static int[][] POWER_EFFECTS_NEW_HERO_DAMAGE = {{80,},  {40,},  {120,},  {16,},  {50,},  {200,},  {175,},  };
	public static int[][] POWER_REMAIN_TIME = {{0, },{200, },{0, },{30, },{150, },{100, },{7, }, };
	
	public static int[] TOWER_RANGE_PER_TYPE_ARR = {40, 30, 50, };
	public static int[] TOWER_DAMAGE_PER_TYPE_ARR = {30, 15, 20, };
	public static int[] TOWER_COOL_DOWN_FPS_ARR = {250, 350,400, };
	/**
	 * Towers are indexed 0 to 2 across these arrays; tower 0 opens at level 16, tower 1 at 24 and
	 * tower 2 at 31.
	 */
	public static int[] TOWER_OPEN_LEVEL_PER_TYPE_ARR = {16, 24, 31, };
	public static int[] COINS_TO_USED_TOWER_TYPE_ARR = {50, 50, 50, };
	
	public static int[] REWARDS_PER_DAY = {10, 50, 100, 150, 250, 100,  };
	
	public static final int[] VALUE_PACK_GEMS = {1000, 0,};
	public static final int[] SUPER_PACK_GEMS = {3500, 500, };
	public static final int[] PREMIUM_PACK_GEMS = {7500, 1500};
	
	public static final int FB_LIKE_CURRENCY_VALUE = 50;
	public static final int FB_SHARE_CURRENCY_VALUE = 100;
	
	public static double[] INAPP_PURCHASEARR = {0.99, 0.99, 2.99, 5.99};
	
	public static final int[] REQD_GEMS = {50, 100, 400};
	public static final int[] CONVERTED_COINS = {100, 250, 600};
	
	public static int HEAL_TREE_COOLDOWN = 60;
	
	
	
	
	// Scales ranges and speeds by the character scale percentage
	public static void port() {
		// The percentage is read once and applied to every array below; only range and speed
		// tables are passed, so health, damage, cooldown and coin values keep their declared
		// numbers.
		int per = Constant.getCharacterRelatedScalePer();
		for (int i = 0; i < POWER_EFFECTS_NEW_ATTACK_RANGE.length; i++) {
			Util.portArray(POWER_EFFECTS_NEW_ATTACK_RANGE[i], per);
		}
		Util.portArray(ENEMY_RANGE_ARR, per);
		Util.portArray(ENEMY_MOVING_SPEED_ARR, per);
		Util.portArray(HERO_MOVING_SPEED_ARR, per);
		Util.portArray(HERO_RANGE_ARR, per);
		Util.portArray(HERO_LINE_OF_SIGHT_RANGE_ARR, per);
		Util.portArray(HERO_RANGE_START_FROM_BACK_ARR, per);
		Util.portArray(TOWER_RANGE_PER_TYPE_ARR, per);
	}
}
