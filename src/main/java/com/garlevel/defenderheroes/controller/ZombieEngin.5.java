package com.garlevel.defenderheroes.controller;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.IngameMenu;
import com.garlevel.defenderheroes.ui.LosePopup;
import com.garlevel.defenderheroes.ui.PowerActiveUi;
import com.garlevel.defenderheroes.ui.RespawnPopup;
import com.garlevel.defenderheroes.ui.ScorpianHelpUi;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.util.ImageLoadInfo;

/**
 * Holds the in-game popups and menus, and builds or releases the per-level art and effect arrays
 * kept in Constant.
 */
public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener, OnEarthEffectListener,
		HeroLockedListener, EnginListener, CurrentHeroPressedListener, LaneListener, LayeringListener  {

	private HelpBox helpBox;

	private IngameMenu ingame_menu;

	private WinPopup winPopup;
	private LosePopup losePopup;

	private RespawnPopup respawnPopup;

	private PowerActiveUi powerShowUi;

	private ScorpianHelpUi scorpianHelp;

	/**
	 * Releases the per-level images, GTantra data and effect groups, then the UI containers.
	 * powerShowUi, scorpianHelp, ingame_menu, winPopup, respawnPopup, losePopup and helpBox must
	 * all be non-null when this runs.
	 */
	public void unloadPlayerGtAndImages() {
		Constant.PAUSE_BUTTON.clear();
		Constant.REPLAY_BUTTON.clear();
		Constant.SHOP_BUTTON.clear();

		Constant.HERO_SELECTED_CROSS_IMG.clear();
		Constant.HERO_SELECTED_RING_IMG.clear();
		Constant.HERO_SELECTED_ARROW_HEAD_IMG.clear();

		Constant.DANGER_IMG.clear();
		Constant.VICTORY_IMG.clear();
		Constant.VICTORY_STAR_IMG.clear();
		Constant.RECOMENDED_UPGRADE_IMG.clear();

		Constant.RESPOWN_BAR_1_IMG.clear();
		Constant.RESPOWN_BAR_2_IMG.clear();
		
		Constant.CHESE_IMG.clear();

		// This icon is only cleared when a tree type is present.
		if (isTreeTypePresent()) {
			CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.clear();
		}

		Constant.BG_PLAYER_BASE_SIDE_IMG.clear();
		Constant.BG_ENEMY_BASE_SIDE_IMG.clear();
		Constant.BG_RECURSIVE_IMG.clear();
		Constant.HERO_BASE_FENCE_2_IMG.clear();
		Constant.HERO_BASE_FENCE_RED_2_IMG.clear();
		Constant.BG_BASE_SIDE_DESTROY.clear();
		powerShowUi.cleanUp();
		Constant.HELTH_BAR_BASE_2_IMG.clear();
		Constant.HELTH_BAR_BASE_3_IMG.clear();
		Constant.PERCENT_BAR_IMG.clear();
		Constant.HERO_HELTH_BAR_IMG.clear();
		Constant.ENEMY_HELTH_BAR_IMG.clear();
		Constant.COOLDOWN_HELTH_BAR_IMG.clear();
		Constant.COOLDOWN_BASE_HELTH_BAR_IMG.clear();

		Constant.ENEMY_HERO_BASE_HELTH_BAR_IMG.clear();

		Constant.FB_SHARE_ICON_IMG.clear();
		Constant.FB_SHARE_SELECTION_ICON_IMG.clear();

		Constant.UPGRADE_ICON_IMG.clear();

		Constant.ZEAL_GT.unload();

		// GTantra slots are unloaded and then nulled. Effect group slots are only dropped. The
		// loop indexes the effect group array by the GT array's length, so that array must be
		// non-null and at least as long.
		if (Constant.PLAYER_UNITS_GT_PER_LEVEL != null) {
			for (int alliesTypeIndex = 0; alliesTypeIndex < Constant.PLAYER_UNITS_GT_PER_LEVEL.length; alliesTypeIndex++) {
				if (Constant.PLAYER_UNITS_GT_PER_LEVEL[alliesTypeIndex] != null) {
					Constant.PLAYER_UNITS_GT_PER_LEVEL[alliesTypeIndex].unload();
					Constant.PLAYER_UNITS_GT_PER_LEVEL[alliesTypeIndex] = null;
				}
				if (Constant.PLAYER_UNITS_EFFECTGROUPS_PER_LEVEL[alliesTypeIndex] != null) {
					Constant.PLAYER_UNITS_EFFECTGROUPS_PER_LEVEL[alliesTypeIndex] = null;
				}
			}
		}
		// Same rule applies to the tree effect group array.
		if (Constant.TREE_GT_PER_LEVEL != null) { 
			for (int treeType = 0; treeType < Constant.TREE_GT_PER_LEVEL.length; treeType++) {
				if (Constant.TREE_GT_PER_LEVEL[treeType] != null) {
					Constant.TREE_GT_PER_LEVEL[treeType].unload();
					Constant.TREE_GT_PER_LEVEL[treeType] = null;
				}
				if (Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeType] != null) {
					Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeType] = null;
				}
			}
		}
		// Same rule applies to the hero effect group array.
		if (Constant.HERO_GTS_PER_LEVEL != null) {
			for (int heroType = 0; heroType < Constant.HERO_GTS_PER_LEVEL.length; heroType++) {
				if (Constant.HERO_GTS_PER_LEVEL[heroType] != null) {
					Constant.HERO_GTS_PER_LEVEL[heroType].unload();
					Constant.HERO_GTS_PER_LEVEL[heroType] = null;
				}
				if (Constant.HERO_EFFECTGROUPS_PER_LEVEL[heroType] != null) {
					Constant.HERO_EFFECTGROUPS_PER_LEVEL[heroType] = null;
				}
			}
		}
		if (Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL != null) {
			for (int alliesTypeIndex = 0; alliesTypeIndex < Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL.length; alliesTypeIndex++) {
				if (Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[alliesTypeIndex] != null) {
					Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[alliesTypeIndex] = null;
				}
			}
		} 
		// WIN_GT is unloaded and then nulled, so it must be loaded again before this method runs a
		// second time.
		Constant.WIN_GT.unload();
		Constant.WIN_GT = null;
		Constant.HERO_EFFECTS_GROUP = null;
		Constant.POWERSTART_EFFECTS_GROUP = null;
		Constant.ENEMY_DIE_EFFECTGP = null;
		Constant.ZEAL_EFFECTS_GROUP = null;
		Constant.STUN_EFFECTS_GROUP = null;
		Constant.HERO_DIE_EFFECTS_GROUP = null;
		Constant.WIN_EFFECTS_GROUP = null;
		Constant.vICTORY_EFFECTS_GROUP = null;
		Constant.ZEAL_EFFECTS_GROUP = null;
		scorpianHelp.cleanUp();
		ingame_menu.cleanUpContainer();
		winPopup.cleanupContainer();
		respawnPopup.cleanUpContainer();
		losePopup.cleanupContainer();
		helpBox.cleanUp();
	 
	}
 
	/**
	 * Puts gt in resource slot 0 so the effect group can resolve its frames, then clears the
	 * manager so the slot does not carry into the next load. If the name is null, the result is
	 * null. An index outside 0 to 8 loads without setting the slot. If loading throws, the trace
	 * is printed, clear is skipped and null is returned.
	 */
	public EffectGroup loadingEnemyEffectGroup(int alliesTypeIndex, GTantra gt) {
		EffectGroup effectEnemy = null;
		String effectName = CharactersPowersValuesManager.ENEMY_CHARACTER_EFFECT_NAMES_ARR[alliesTypeIndex];
		if (effectName == null) {
			return null;

		}
		switch (alliesTypeIndex) {

		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 1:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 2:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 3:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 4:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 5:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 6:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 7:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 8:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;

		}

		try {
			effectEnemy = (EffectGroup) effectGpLoadForCharactersPorting(effectEnemy,
					CharactersPowersValuesManager.ENEMY_CHARACTER_EFFECT_NAMES_ARR[alliesTypeIndex]);
			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return effectEnemy;

	}

	/**
	 * Same sequence as the enemy loader, with cases 0 to 6. A null name returns null before the
	 * resource manager is touched.
	 */
	public EffectGroup loadingHerosEffectGroup(int heroTypeIndex, GTantra gt) {
		EffectGroup effectHero = null;
		String effectName = CharactersPowersValuesManager.HERO_EFFECT_NAMES_ARR[heroTypeIndex];
		if (effectName == null) {
			return null;
		}
		switch (heroTypeIndex) {

		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 1:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 2:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 3:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 4:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 5:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 6:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;

		}

		try {
			effectHero = (EffectGroup) effectGpLoadForCharactersPorting(effectHero,
					CharactersPowersValuesManager.HERO_EFFECT_NAMES_ARR[heroTypeIndex]);
			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return effectHero;
	}

	/**
	 * Dispatches on alliesType 0 to 6 to the per-hero loader. Any other value returns null.
	 */
	public EffectGroup loadingPowerEffectGroup(int effetEnemyIndex, GTantra gt, int alliesType) {
		EffectGroup effectGroup = null;
		if (CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[effetEnemyIndex] == null) {
			return null;
		}
		switch (alliesType) {

		case 0:
			effectGroup = loadPowerOfSwordManHero(effetEnemyIndex, alliesType, gt);
			break;
		case 1:
			effectGroup = loadPowerOfArcherHero(effetEnemyIndex, alliesType, gt);
			break;
		case 2:
			effectGroup = loadPowerOfDefenderHero(effetEnemyIndex, alliesType, gt);
			break;
		case 3:
			effectGroup = loadPowerOfFireHero(effetEnemyIndex, alliesType, gt);
			break;
		case 4:
			effectGroup = loadPowerOfStunnererHero(effetEnemyIndex, alliesType, gt);
			break;
		case 5:
			effectGroup = loadPowerOfTraperHero(effetEnemyIndex, alliesType, gt);
			break;
		case 6:
			effectGroup = loadPowerOfCannanHero(effetEnemyIndex, alliesType, gt);
			break;
		}

		return effectGroup;
	}

	/**
	 * gt goes into slot 0 only when effetEnemyIndex is 0. Other indices load with whatever the
	 * slot already holds.
	 */
	public EffectGroup  loadPowerOfArcherHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}

	public EffectGroup  loadPowerOfSwordManHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}
	public EffectGroup  loadPowerOfStunnererHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}
	public EffectGroup  loadPowerOfCannanHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return artPower;

	}

	public EffectGroup  loadPowerOfTraperHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}

	public EffectGroup  loadPowerOfFireHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;

		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}

	/**
	 * Unlike the other per-hero loaders, this one has no null-name check, so the name goes
	 * straight to the loader.
	 */
	public EffectGroup  loadPowerOfDefenderHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}

	/**
	 * Compacts each inventory row by dropping -1 slots. For example, inventory row {3, -1, 5}
	 * writes 3 and 5 to the front of POWERS_TYPES_PER_LEVEL and sets the count to 2. Entries past
	 * the count keep whatever they held before.
	 */
	public void countAlliesTypesPowersCarriedPerLevel() {
		for (int i = 0; i < Constant.TOTAL_POWER_CARRIED_PER_LEVEL.length; i++) {
			Constant.TOTAL_POWER_CARRIED_PER_LEVEL[i] = 0;
		}
		for (int alliesCarried = 0; alliesCarried < Constant.POWERS_TYPES_TAKEN_IN_INVENTRY.length; alliesCarried++) {
			for (int invSlotNumber = 0; invSlotNumber < Constant.POWERS_TYPES_TAKEN_IN_INVENTRY[alliesCarried].length; invSlotNumber++) {
				if (Constant.POWERS_TYPES_TAKEN_IN_INVENTRY[alliesCarried][invSlotNumber] != -1) {
					Constant.POWERS_TYPES_PER_LEVEL[alliesCarried][Constant.TOTAL_POWER_CARRIED_PER_LEVEL[alliesCarried]] = Constant.POWERS_TYPES_TAKEN_IN_INVENTRY[alliesCarried][invSlotNumber];
					Constant.TOTAL_POWER_CARRIED_PER_LEVEL[alliesCarried]++;

				}

			}
		}
		// Trees are compacted the same way: {-1, 2, 4} gives TREE_TYPES_PER_LEVEL starting {2, 4}
		// and a count of 2.
		Constant.TOTAL_TREES_CARRIED_PER_LEVEL = 0;
		for (int i = 0; i < Constant.TREE_TYPES_TAKEN_IN_INVENTRY.length; i++) {
			if (Constant.TREE_TYPES_TAKEN_IN_INVENTRY[i] != -1) {
				Constant.TREE_TYPES_PER_LEVEL[Constant.TOTAL_TREES_CARRIED_PER_LEVEL] = Constant.TREE_TYPES_TAKEN_IN_INVENTRY[i];
				Constant.TOTAL_TREES_CARRIED_PER_LEVEL++;
			}
		}
	}

	/**
	 * The counts must be computed first, because every array built below is sized from them.
	 */
	public void imgArrfillRuntime() {
		countAlliesTypesPowersCarriedPerLevel();
		Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_POWER_CARRIED_PER_LEVEL.length][];
		for (int arrIndex = 0; arrIndex < Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL.length; arrIndex++) {
			Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL[arrIndex] = new ImageLoadInfo[Constant.TOTAL_POWER_CARRIED_PER_LEVEL[arrIndex]];
			for (int secondArrIndex = 0; secondArrIndex < Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL[arrIndex].length; secondArrIndex++) {
				// Uses HERO_TYPES_PER_LEVEL[arrIndex] as the hero type, so that entry must be set
				// for every power row, and each compacted power type must be a valid column for
				// that hero.
				Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL[arrIndex][secondArrIndex] = CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[Constant.HERO_TYPES_PER_LEVEL[arrIndex]][Constant.POWERS_TYPES_PER_LEVEL[arrIndex][secondArrIndex]];
			}
		}
		// Trees Icon Imgs
		Constant.TREE_TYPES_ICONS_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_TREES_CARRIED_PER_LEVEL];
		Constant.TREE_TYPES_ICONS_LOCK_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_TREES_CARRIED_PER_LEVEL];
		for (int index = 0; index < Constant.TREE_TYPES_ICONS_IMG_PER_LEVEL.length; index++) {
			Constant.TREE_TYPES_ICONS_IMG_PER_LEVEL[index] = CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY[Constant.TREE_TYPES_PER_LEVEL[index]];
			Constant.TREE_TYPES_ICONS_LOCK_IMG_PER_LEVEL[index] = CharactersPowersValuesManager.TREE_TYPES_ICONS_LOCK_IMG_ARRAY[Constant.TREE_TYPES_PER_LEVEL[index]];
		}

		// Power Effect groups
		Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL = new EffectGroup[Constant.TOTAL_POWER_CARRIED_PER_LEVEL.length][];
		for (int i = 0; i < Constant.POWERS_TYPES_PER_LEVEL.length; i++) {
			if (Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i] == null) {
				Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i] = new EffectGroup[Constant.POWERS_TYPES_PER_LEVEL[i].length];
			}
			for (int j = 0; j < Constant.POWERS_TYPES_PER_LEVEL[i].length; j++) {
				if (Constant.POWERS_TYPES_PER_LEVEL[i][j] != -1) {
					Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i][j] = new EffectGroup();
				}
			}
		}

	}

	/**
	 * Both icon arrays hold TOTAL_HEROS_CARRIED_PER_LEVEL entries, and each of those
	 * HERO_TYPES_PER_LEVEL entries must be a valid icon index.
	 */
	public void imgArrfillRuntimeForHero() {
		Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_HEROS_CARRIED_PER_LEVEL];
		for (int index = 0; index < Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL.length; index++) {
			Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[index] = CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[Constant.HERO_TYPES_PER_LEVEL[index]];
		}

		Constant.HERO_LOCK_TYPES_ICONS_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_HEROS_CARRIED_PER_LEVEL];
		for (int index = 0; index < Constant.HERO_LOCK_TYPES_ICONS_IMG_PER_LEVEL.length; index++) {
			Constant.HERO_LOCK_TYPES_ICONS_IMG_PER_LEVEL[index] = CharactersPowersValuesManager.HERO_TYPES_ICONS_LOCKED_IMG[Constant.HERO_TYPES_PER_LEVEL[index]];
		}

	}

	/**
	 * Both arrays are sized by TOTAL_TREES_CARRIED_PER_LEVEL, but the loop walks the whole
	 * TREE_TYPES_PER_LEVEL array. Every entry at or past that count must be -1, or the index runs
	 * past the new arrays. countAlliesTypesPowersCarriedPerLevel does not reset that tail.
	 */
	public void treeGtEffectGroupArrfillRuntime() {
		// Trees Gts
		Constant.TREE_GT_PER_LEVEL = new GTantra[Constant.TOTAL_TREES_CARRIED_PER_LEVEL];

		Constant.TREE_EFFECTGROUPS_PER_LEVEL = new EffectGroup[Constant.TOTAL_TREES_CARRIED_PER_LEVEL];
		for (int index = 0; index < Constant.TREE_TYPES_PER_LEVEL.length; index++) {
			if (Constant.TREE_TYPES_PER_LEVEL[index] != -1) {
				Constant.TREE_GT_PER_LEVEL[index] = new GTantra();
				Constant.TREE_EFFECTGROUPS_PER_LEVEL[index] = new EffectGroup();
			}
		}

	}

}
