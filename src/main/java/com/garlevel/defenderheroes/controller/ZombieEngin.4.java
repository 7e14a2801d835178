package com.garlevel.defenderheroes.controller;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.ui.ScorpianHelpUi;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.util.Resources;

public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener, OnEarthEffectListener, HeroLockedListener, EnginListener , CurrentHeroPressedListener, LaneListener, LayeringListener{
	
	private ScorpianHelpUi scorpianHelp;
	
	
	public void loadAllPlayerGtAndEffects(int index) {
		switch (index) {
		case 0:
			heroUnitGtEffectGroupArrfillRuntime();
			imgArrfillRuntimeForHero();
			treeGtEffectGroupArrfillRuntime();
			break;
			
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			
			if(Constant.HERO_GTS_PER_LEVEL.length >= index && Constant.HERO_GTS_PER_LEVEL[(index-1)] != null){
				// Step indexes 1 to 5 map to hero slots 0 to 4. The length check keeps index-1
				// inside the array, and an empty slot is skipped rather than created.
				Constant.HERO_GTS_PER_LEVEL[(index -1)].Load(GTantra.getFileByteData(CharactersPowersValuesManager.HERO_GT_NAMES_ARR[(Constant.HERO_TYPES_PER_LEVEL[(index-1)])], DefenderHeroesMidlet.getInstance()), true, true);
				Constant.HERO_EFFECTGROUPS_PER_LEVEL[(index -1)] = loadingHerosEffectGroup(Constant.HERO_TYPES_PER_LEVEL[(index-1)], Constant.HERO_GTS_PER_LEVEL[(index-1)]);
			}
			break;
			
		case 6:
		case 7:
			break;
		case 8:
			
			try {
				// Each effect is parsed while the resources registered just before it are in
				// place. The clear after each load keeps them from leaking into the next effect.
				Constant.HERO_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.HERO_EFFECTS_GROUP, "/hero.effect");
				ResourceManager.getInstance().clear();
				
				Constant.POWERSTART_EFFECTS_GROUP =effectGpLoadForCharactersPorting(Constant.POWERSTART_EFFECTS_GROUP, "/powerStart.effect");
				ResourceManager.getInstance().clear();
				
				Constant.WIN_GT = new GTantra();
				Constant.WIN_GT.Load(GTantra.getFileByteData("/indication.GT", DefenderHeroesMidlet.getInstance()), true, true);
				// The win effect expects the indication GT as GTantra resource 1, module image 13
				// as image 1, and the danger image as image 2. These must all be set before
				// win.effect is parsed.
				ResourceManager.getInstance().setGTantraResource(1, Constant.WIN_GT);
				ResourceManager.getInstance().setImageResource(1, Constant.WIN_GT.getModuleImage(13));
				ResourceManager.getInstance().setImageResource(2, Constant.DANGER_IMG.getImage());
				Constant.WIN_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.WIN_EFFECTS_GROUP, "/win.effect");
				ResourceManager.getInstance().clear();

				// The victory effect reads its image from resource slot 0, which the previous
				// clear has emptied.
				ResourceManager.getInstance().setImageResource(0, Constant.VICTORY_IMG.getImage());
				Constant.vICTORY_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.vICTORY_EFFECTS_GROUP, "/victory.effect");
				ResourceManager.getInstance().clear();
				
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			
			
			break;

		case 9:
			for (int i = 0; i < Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL.length; i++) {
				
				if(Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i] != null){
					for (int j = 0; j < Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i].length; j++) {
						
						// Only groups already allocated for a slot with a hero type other than -1
						// are rebuilt. The rebuild uses that slot's GT, so the hero GTs from steps
						// 1 to 5 must be loaded first.
						if(Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i][j] != null
								&& Constant.HERO_TYPES_PER_LEVEL[i] !=  -1){
							
							Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i][j] = loadingPowerEffectGroup(Constant.POWERS_TYPES_PER_LEVEL[i][j], Constant.HERO_GTS_PER_LEVEL[i], Constant.HERO_TYPES_PER_LEVEL[i]);
						}
					}
				}
			}
			break;
			
		case 10:
			try {
				Constant.ENEMY_DIE_EFFECTGP = effectGpLoadForCharactersPorting(Constant.ENEMY_DIE_EFFECTGP, "/zombies_die.effect");
				ResourceManager.getInstance().clear();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			
			break;
			
		case 11:
			// This must run before step 12, which registers ZEAL_GT as GTantra resource 0 for
			// zeal.effect.
			Constant.ZEAL_GT.Load(GTantra.getFileByteData("/zeal.GT", DefenderHeroesMidlet.getInstance()), true, true);
			
			break;
			
		case 12:
			try {
			// The player base side image fills both slots 0 and 2.
			ResourceManager.getInstance().setImageResource(0, Constant.BG_PLAYER_BASE_SIDE_IMG.getImage());
			ResourceManager.getInstance().setImageResource(1, Constant.HERO_BASE_FENCE_2_IMG.getImage());
			ResourceManager.getInstance().setImageResource(2, Constant.BG_PLAYER_BASE_SIDE_IMG.getImage());
			ResourceManager.getInstance().setImageResource(3, Constant.BG_ENEMY_BASE_SIDE_IMG.getImage());
			
			ResourceManager.getInstance().setGTantraResource(0, Constant.ZEAL_GT);
			Constant.ZEAL_EFFECTS_GROUP = EffectUtil.loadEffectForBg(GTantra.getFileByteData("/zeal.effect", DefenderHeroesMidlet.getInstance()));
			ResourceManager.getInstance().clear();
			
			
			Constant.HERO_DIE_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.HERO_DIE_EFFECTS_GROUP, "/die_hero.effect");
			ResourceManager.getInstance().clear();
			
			
			// The stun effect is loaded only when some hero slot holds type 4. Otherwise
			// STUN_EFFECTS_GROUP keeps its earlier value.
			if(checkIsStunnerPresent()){
				Constant.STUN_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.STUN_EFFECTS_GROUP, "/stunOnEnemy.effect");
				ResourceManager.getInstance().clear();
			}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
	
	// Loads the effect with a resolution-specific offset; keeps the old group if loading fails.
	private EffectGroup effectGpLoadForCharactersPorting(EffectGroup gpName, String effName) {
		try {
			// lres loads with an offset of -67, mres with -55, and any other directory loads with
			// no offset.
			if(Resources.getResDirectory().equals("lres")){
				return EffectUtil.loadEffect(GTantra.getFileByteData(effName, DefenderHeroesMidlet.getInstance()), -67);
			}else if(Resources.getResDirectory().equals("mres")){
				return EffectUtil.loadEffect(GTantra.getFileByteData(effName, DefenderHeroesMidlet.getInstance()), -55);
			}else{
				return EffectUtil.loadEffect(GTantra.getFileByteData(effName, DefenderHeroesMidlet.getInstance()));
			}
		
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return gpName;
	}


	private boolean checkIsStunnerPresent() {
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if(Constant.HERO_TYPES_PER_LEVEL[i] == 4)
				return true;
		}
		
		return false;
	}
	private boolean checkIsStunnerTowerPresent() {
		for (int i = 0; i < Constant.TREE_TYPES_PER_LEVEL.length; i++) {
			if(Constant.TREE_TYPES_PER_LEVEL[i] == 1)
				return true;
		}
		
		return false;
	}
	
	private boolean isSwordPresent() {
		if(Constant.IS_SCORPIAN_HELP) {
			for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
				if(Constant.HERO_TYPES_PER_LEVEL[i] == 0)
					return true;
			}
		}
		return false;
	}
	
	private boolean isScorpianSwordPresent() {
		// Both the help flag and a type 0 hero are required before the enemy list is searched for
		// type 8.
		if(Constant.IS_SCORPIAN_HELP && isSwordPresent()) {
			for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
				if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] == 8)
					return true;
			}
		}
		
		return false;
	}


	private int scorpianPresentId() {
		for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
			if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] == 8)
				return i;
		}
		
		return -1;
	}


	private int swordPresentId() {
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if(Constant.HERO_TYPES_PER_LEVEL[i] == 0)
				return i;
		}
		
		return -1;
	}
	/**
	 * Uses the first slot holding a type 0 hero and the first slot holding a type 8 enemy. Any
	 * exception is discarded and the popup is left unloaded.
	 */
	public void loadScorpianHelpUi(){
		if(isScorpianSwordPresent()){
			
			try {
				scorpianHelp.loadPopupContainers(Constant.HERO_GTS_PER_LEVEL[swordPresentId()], CharactersPowersValuesManager.HERO_WALKING_RIGHT_ANIM_ID_BY_TYPE[Constant.HERO_TYPES_PER_LEVEL[swordPresentId()]], Constant.ENEMY_UNITS_GT_PER_LEVEL[scorpianPresentId()], CharactersPowersValuesManager.ENEMY_WALKING_ANIM_ID_BY_TYPE[Constant.ALL_ENEMY_TYPES_PER_LEVEL[scorpianPresentId()]], true);
			} catch (Exception e) {

			}
			
			
		}
	}
	
	
	
	/**
	 * Cases 0 to 2 are identical and load only tree slots that exist and are already non-null.
	 * Other indexes do nothing.
	 */
	public void loadAllTreeGtEffects(int treeIndex){
		
		switch (treeIndex) {
		case 0:
			if(Constant.TREE_GT_PER_LEVEL.length > treeIndex){
				
				if(Constant.TREE_GT_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_GT_PER_LEVEL[treeIndex].Load(GTantra.getFileByteData(CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]], DefenderHeroesMidlet.getInstance()), true, true);
				}
				// The effect group is replaced only when its slot is already non-null. It uses the
				// tree GT loaded just above.
				if(Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] = loadingTreesEffectGroup(Constant.TREE_TYPES_PER_LEVEL[treeIndex], Constant.TREE_GT_PER_LEVEL[treeIndex]);
				}	
			}
			break;
		case 1:
			if(Constant.TREE_GT_PER_LEVEL.length > treeIndex){
				
				if(Constant.TREE_GT_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_GT_PER_LEVEL[treeIndex].Load(GTantra.getFileByteData(CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]], DefenderHeroesMidlet.getInstance()), true, true);
				}
				if(Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] = loadingTreesEffectGroup(Constant.TREE_TYPES_PER_LEVEL[treeIndex], Constant.TREE_GT_PER_LEVEL[treeIndex]);
				}	
			}
			break;
		case 2:
			if(Constant.TREE_GT_PER_LEVEL.length > treeIndex){
				
				if(Constant.TREE_GT_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_GT_PER_LEVEL[treeIndex].Load(GTantra.getFileByteData(CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]], DefenderHeroesMidlet.getInstance()), true, true);
				}
				if(Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] = loadingTreesEffectGroup(Constant.TREE_TYPES_PER_LEVEL[treeIndex], Constant.TREE_GT_PER_LEVEL[treeIndex]);
				}	
				
			}
			
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Returns null when the tree type has no effect name or when loading throws.
	 */
	public EffectGroup loadingTreesEffectGroup(int treeType, GTantra gtTantra) {
		String imageName = CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[treeType];
		EffectGroup effectGroup = null;
		if(imageName != null ){
			
			// Tree types 0 to 2 register the GT as resource 0 before the effect is parsed. Any
			// other type is parsed without it.
			switch (treeType) {
			case 0:
				ResourceManager.getInstance().setGTantraResource(0, gtTantra);
				
				break;
			case 1:
				ResourceManager.getInstance().setGTantraResource(0, gtTantra);
				
				break;
				
			case 2:
				ResourceManager.getInstance().setGTantraResource(0, gtTantra);
				
				break;
			default:
				break;
			}
			
			try {
				effectGroup = EffectUtil.loadEffect(GTantra.getFileByteData(CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[treeType], DefenderHeroesMidlet.getInstance()));
				ResourceManager.getInstance().clear();
				
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return effectGroup;
	}
	
	
	
	/**
	 * Unloads each enemy GT and nulls every slot, keeping the arrays. Later null checks then treat
	 * the slots as empty.
	 */
	public void unloadEnemy(){
		if(Constant.ENEMY_UNITS_GT_PER_LEVEL != null){
			for (int i = 0; i < Constant.ENEMY_UNITS_GT_PER_LEVEL.length; i++) {
				if(Constant.ENEMY_UNITS_GT_PER_LEVEL[i] != null){
					Constant.ENEMY_UNITS_GT_PER_LEVEL[i].unload();
					Constant.ENEMY_UNITS_GT_PER_LEVEL[i] = null;
				}
			}
		}
		if(Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL != null){
			for (int i = 0; i < Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL.length; i++) {
				if(Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] != null){
					// Effect groups are only dropped and get no unload call.
					Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] = null;
				}
			}
		}
	}
}
