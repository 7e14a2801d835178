/*
 * Restores game progress on start and writes it back as one byte record. Other code reaches the
 * activity through a static instance. The record is a single stream: loadRMSData reads values in
 * exactly the order saveAll writes them, so the two methods must change together. The back key is
 * routed by the canvas game state to whichever screen is open. Billing callbacks add gems, set
 * purchase flags and save.
 */
package com.garlevel.defenderheroes;

import android.os.Bundle;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.EnemyInfoSerialize;
import com.garlevel.defenderheroes.controller.ScoreSerialize;
import com.garlevel.defenderheroes.controller.ScoreStore;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.UpgradeManager;
import com.garlevel.defenderheroes.ui.GameMenu;
import com.garlevel.defenderheroes.ui.ShopUi;
import com.garlevel.defenderheroes.ui.UpgradeSmallPopupMenu;
import com.garlevel.defenderheroes.ui.UpgradesMenu;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Serilize;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class DefenderHeroesMidlet extends GameActivity {

	/**
	 * Assigned in both the constructor and onCreate, so getInstance returns the most recently
	 * constructed or created activity.
	 */
	private static DefenderHeroesMidlet instance;

	/**
	 * Publishing the instance here makes it available before onCreate runs.
	 */
	public DefenderHeroesMidlet() {
		instance = this;
	}

	public static DefenderHeroesMidlet getInstance() {
		return instance;
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Runs after super.onCreate, so the game's static state is filled before any later
		// lifecycle callback.
		loadRMSData();
	}

	/**
	 * Only a true argument saves and finishes; false does nothing at all.
	 */
	public void destroyApp(boolean arg0) {

		if (arg0) {
			saveAll();
			notifyDestroyed();
		}

	}

	/**
	 * Both vectors are reset first, so with no stored record the game starts with one empty
	 * ScoreStore per level and no enemy info; every other field keeps its prior value.
	 */
	public void loadRMSData() {
		Constant.STARS_OF_LEVEL_VECT = new Vector<ScoreStore>();
		Constant.ENEMY_ALL_VECT = new Vector<>();
		// A null result means nothing has been stored under this key yet, which selects the
		// defaults branch.
		byte rmsData[] = Util.getRmsData("gamerms");
		ByteArrayInputStream bis = null;
		if (null == rmsData) {

			// For example, if TOTAL_LEVELS_COUNT is 40, the vector holds 40 fresh ScoreStore
			// entries.
			for (int i = 0; i < Constant.TOTAL_LEVELS_COUNT; i++) {
				Constant.STARS_OF_LEVEL_VECT.addElement(new ScoreStore());
			}

		} else {
			try {
				bis = new ByteArrayInputStream(rmsData);
			} catch (Exception e) {
			}
			// All reads share one try, so an exception partway leaves the earlier fields restored
			// and the rest unchanged, and nothing is reported.
			try {

				// Each deserialize call consumes the next value from the same stream, so this
				// sequence must mirror saveAll entry by entry; reading out of order would cast a
				// value of the wrong type.
				Constant.STARS_OF_LEVEL_VECT = (Vector<ScoreStore>) ScoreSerialize.deserialize(bis,
						ScoreSerialize.getInstance());
				Constant.ENEMY_ALL_VECT = (Vector) EnemyInfoSerialize.deserialize(bis,
						EnemyInfoSerialize.getInstance());
				Constant.POWERS_TYPES_TAKEN_IN_INVENTRY = (int[][]) Serilize.deserialize(bis, null);
				Constant.HERO_TYPES_PER_LEVEL = (int[]) Serilize.deserialize(bis, null);
				// Scalars are stored boxed; they are unboxed here to match the Integer and Boolean
				// objects saveAll writes.
				LevelConstant.TOTAL_PLAYED_LEVEL = ((Integer) Serilize.deserialize(bis, null)).intValue();
				LevelConstant.GEMS_COLLECTED = ((Integer) Serilize.deserialize(bis, null)).intValue();
				UpgradeManager.CURRENT_UPGRADE_FOR_HERO_HELTH_HP = (int[]) Serilize.deserialize(bis, null);
				Constant.HERO_CURRENT_ARROW_LAYER_ID = ((Integer) Serilize.deserialize(bis, null)).intValue();
				Constant.HERO_CURRENT_SWORD_EFFECT_COLOR = ((Integer) Serilize.deserialize(bis, null)).intValue();
				UpgradeManager.CURRENT_UPGRADE_COUNT_FOR_TREE = (int[]) Serilize.deserialize(bis, null);
				UpgradeManager.CURRENT_UPGRADE_COUNT_FOR_TANK_PER_AFFECT = ((Integer) Serilize.deserialize(bis, null))
						.intValue();
				Constant.CURRENT_LEVEL_COUNT = ((Integer) Serilize.deserialize(bis, null)).intValue();
				Constant.GOOGLE_PLUS_SCORE = ((Integer) Serilize.deserialize(bis, null)).intValue();
				Constant.IS_RATED = ((Boolean) Serilize.deserialize(bis, null)).booleanValue();
				Constant.IS_CONVERTED = ((Boolean) Serilize.deserialize(bis, null)).booleanValue();
				Constant.FB_SHARED_COUNT = ((Integer) Serilize.deserialize(bis, null)).intValue();

				Constant.IS_INAPP_PURCHASE_DONE_PACK1 = ((Boolean) Serilize.deserialize(bis, null)).booleanValue();
				Constant.IS_INAPP_PURCHASE_DONE_PACK2 = ((Boolean) Serilize.deserialize(bis, null)).booleanValue();
				Constant.IS_INAPP_PURCHASE_DONE_PACK3 = ((Boolean) Serilize.deserialize(bis, null)).booleanValue();

				Constant.POWERS_TYPES_LOCK_OR_UNLOCK_IN_INVENTRY = (int[]) Serilize.deserialize(bis, null);
				Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY = (int[]) Serilize.deserialize(bis, null);
				Constant.TOWER_LOCK_OR_UNLOCK_IN_INVENTRY = (int[]) Serilize.deserialize(bis, null);
				Constant.IS_HEAL_HELP_AI = (int[]) Serilize.deserialize(bis, null);

				CharactersPowersValuesManager.HERO_UNLOCKED_ITEM_CHECK_ARR = (int[]) Serilize.deserialize(bis, null);
				CharactersPowersValuesManager.TOWER_UNLOCKED_ITEM_CHECK_ARR = (int[]) Serilize.deserialize(bis, null);
				CharactersPowersValuesManager.HERO_SLOTS_UNLOCKED_ITEM_CHECK_ARR = (int[]) Serilize
						.deserialize(bis, null);
				Constant.IS_ADDED_AT_TREE_HELP = ((Boolean) Serilize.deserialize(bis, null)).booleanValue();

				CharactersPowersValuesManager.POWER_HELP_SHOWN_CHECK_ARR = (int[]) Serilize.deserialize(bis, null);
				CharactersPowersValuesManager.RESPAWN_HELP_CHECK = ((Boolean) Serilize.deserialize(bis, null))
						.booleanValue();
				CharactersPowersValuesManager.FACEBOOK_SHARED_LEVELS_ARR = (int[]) Serilize.deserialize(bis, null);
				Constant.CLAIM_NOTIFICATION_RESET = ((Boolean) Serilize.deserialize(bis, null)).booleanValue();

				CharactersPowersValuesManager.HERO_SLOT_BY_GEMS_OPENED = (int[]) Serilize.deserialize(bis, null);
				CharactersPowersValuesManager.IS_HERO_SELECTION_SCREEN_SHOW = ((Boolean) Serilize.deserialize(bis, null))
						.booleanValue();
				CharactersPowersValuesManager.INAPP_PURCHASE_FLURRY_EVENT_DATA = (double[]) Serilize.deserialize(bis,
						null);

				Constant.IS_SCORPIAN_HELP = ((Boolean) Serilize.deserialize(bis, null)).booleanValue();

				CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD = ((Integer) Serilize.deserialize(bis, null))
						.intValue();

			} catch (Exception e1) {
			}

		}

		// bis stays null when no record existed, so close only runs after a stream was opened.
		if (null != bis) {
			try {
				bis.close();
			} catch (Exception e) {
			}
		}

		// Runs once: the gem count passes through CURRENCY_HELPER.setAtStart and IS_CONVERTED
		// becomes true, and since that flag is saved, later loads skip the conversion.
		if (!Constant.IS_CONVERTED) {
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.setAtStart(LevelConstant.GEMS_COLLECTED);
			Constant.IS_CONVERTED = true;
		}

	}

	/**
	 * Writes every persisted value in the order loadRMSData reads them. A new field must go at the
	 * same position in both methods, for example after TOTAL_ENEMIES_DEAD at the end of each. If
	 * any step throws, the record is not updated and the error is dropped.
	 */
	public void saveAll() {
		ByteArrayOutputStream bos;
		try {
			bos = new ByteArrayOutputStream();
			ScoreSerialize.serialize(Constant.STARS_OF_LEVEL_VECT, bos);
			EnemyInfoSerialize.serialize(Constant.ENEMY_ALL_VECT, bos);
			Serilize.serialize(Constant.POWERS_TYPES_TAKEN_IN_INVENTRY, bos);
			Serilize.serialize(Constant.HERO_TYPES_PER_LEVEL, bos);
			// ints are wrapped in Integer so that loading can cast them back with (Integer).
			Serilize.serialize(new Integer(LevelConstant.TOTAL_PLAYED_LEVEL), bos);

			Serilize.serialize(new Integer(LevelConstant.GEMS_COLLECTED), bos);
			Serilize.serialize(UpgradeManager.CURRENT_UPGRADE_FOR_HERO_HELTH_HP, bos);
			Serilize.serialize(new Integer(Constant.HERO_CURRENT_ARROW_LAYER_ID), bos);
			Serilize.serialize(new Integer(Constant.HERO_CURRENT_SWORD_EFFECT_COLOR), bos);
			Serilize.serialize(UpgradeManager.CURRENT_UPGRADE_COUNT_FOR_TREE, bos);
			Serilize.serialize(new Integer(UpgradeManager.CURRENT_UPGRADE_COUNT_FOR_TANK_PER_AFFECT), bos);
			Serilize.serialize(new Integer(Constant.CURRENT_LEVEL_COUNT), bos);

			Serilize.serialize(new Integer(Constant.GOOGLE_PLUS_SCORE), bos);
			Serilize.serialize(Constant.IS_RATED, bos);
			Serilize.serialize(Constant.IS_CONVERTED, bos);

			Serilize.serialize(new Integer(Constant.FB_SHARED_COUNT), bos);

			Serilize.serialize(Constant.IS_INAPP_PURCHASE_DONE_PACK1, bos);
			Serilize.serialize(Constant.IS_INAPP_PURCHASE_DONE_PACK2, bos);
			Serilize.serialize(Constant.IS_INAPP_PURCHASE_DONE_PACK3, bos);

			Serilize.serialize(Constant.POWERS_TYPES_LOCK_OR_UNLOCK_IN_INVENTRY, bos);
			Serilize.serialize(Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY, bos);
			Serilize.serialize(Constant.TOWER_LOCK_OR_UNLOCK_IN_INVENTRY, bos);

			Serilize.serialize(Constant.IS_HEAL_HELP_AI, bos);

			Serilize.serialize(CharactersPowersValuesManager.HERO_UNLOCKED_ITEM_CHECK_ARR, bos);
			Serilize.serialize(CharactersPowersValuesManager.TOWER_UNLOCKED_ITEM_CHECK_ARR, bos);
			Serilize.serialize(CharactersPowersValuesManager.HERO_SLOTS_UNLOCKED_ITEM_CHECK_ARR, bos);

			Serilize.serialize(Constant.IS_ADDED_AT_TREE_HELP, bos);
			Serilize.serialize(CharactersPowersValuesManager.POWER_HELP_SHOWN_CHECK_ARR, bos);

			Serilize.serialize(CharactersPowersValuesManager.RESPAWN_HELP_CHECK, bos);
			Serilize.serialize(CharactersPowersValuesManager.FACEBOOK_SHARED_LEVELS_ARR, bos);
			Serilize.serialize(Constant.CLAIM_NOTIFICATION_RESET, bos);

			Serilize.serialize(CharactersPowersValuesManager.HERO_SLOT_BY_GEMS_OPENED, bos);
			Serilize.serialize(CharactersPowersValuesManager.IS_HERO_SELECTION_SCREEN_SHOW, bos);

			Serilize.serialize(CharactersPowersValuesManager.INAPP_PURCHASE_FLURRY_EVENT_DATA, bos);
			Serilize.serialize(Constant.IS_SCORPIAN_HELP, bos);

			Serilize.serialize(new Integer(CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD), bos);

			bos.flush();
			// The record is replaced only after every value has been written, so a failure earlier
			// in the method leaves the previous save intact.
			Util.updateRecord("gamerms", bos.toByteArray());
			bos.close();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * super.onBackPressed is never called, so back never reaches the default Activity handling;
	 * game states not listed here ignore the key.
	 */
	@Override
	public void onBackPressed() {

		// State 22 responds to back by switching localization to English.
		if (ZombieCanvas.getGameState() == 22) {
			LocalizationManager.getInstance().forEnglishLang();
		} else if (ZombieCanvas.getGameState() == 4) {
			// Menu state 0 treats back as the exit button and state 1 as pressing no; any other
			// menu state ignores it.
			if (GameMenu.getGameState() == 0) {
				ZombieCanvas.getInstance().getGameMenu().onExitClick();
			} else if (GameMenu.getGameState() == 1) {
				ZombieCanvas.getInstance().getGameMenu().onNoPress();
			}
		} else if (ZombieCanvas.getGameState() == 11) {
			ZombieCanvas.getInstance().getChallengesMenu().backPress();
		} else if (ZombieCanvas.getGameState() == 13) {

			ZombieCanvas.getInstance().getUpgradesSelectionUi();

			// Upgrade state 0 acts as the left soft key, state 2 goes back, and state 1 goes
			// through the small popup.
			if (UpgradesMenu.getUpgradeState() == 0) {
				ZombieCanvas.getInstance().getUpgradesSelectionUi().lskButtonFun();
			} else {
				ZombieCanvas.getInstance().getUpgradesSelectionUi();
				if (UpgradesMenu.getUpgradeState() == 2) {
					ZombieCanvas.getInstance().getUpgradesSelectionUi().backPress();
				} else {
					ZombieCanvas.getInstance().getUpgradesSelectionUi();
					if (UpgradesMenu.getUpgradeState() == 1) {
						// With the popup state at 0, back leaves the popup view; any other popup
						// state is first reset to 0, so a second back press then leaves.
						if (UpgradeSmallPopupMenu.getSmallPopupState() == 0) {
							ZombieCanvas.getInstance().getUpgradesSelectionUi().onBackOfSmallPopup();
						} else {
							UpgradeSmallPopupMenu.setSmallPopupState(0);
						}
					}
				}

			}

		} else if (ZombieCanvas.getGameState() == 14) {
			ZombieCanvas.getInstance().getHeroSelectionUI().onBackPress();
		} else if (ZombieCanvas.getGameState() == 15) {
			// The shop is reached through its own singleton rather than through the canvas.
			ShopUi.getInstance().backPress();
		} else if (ZombieCanvas.getGameState() == 9) {

			// in-game states in which back does not pause the engine
			if ((ZombieEngin.getIngameState() == 27)
					|| (ZombieEngin.getIngameState() == 28)
					|| (ZombieEngin.getIngameState() == 30)
					|| (ZombieEngin.getIngameState() == 24)
					|| (ZombieEngin.getIngameState() == 40)
					|| (ZombieEngin.getIngameState() == 25)
					|| (ZombieEngin.getIngameState() == 26)
					|| (ZombieEngin.getIngameState() == 31)
					|| (ZombieEngin.getIngameState() == 32)
					|| (ZombieEngin.getIngameState() == 33)
					|| (ZombieEngin.getIngameState() == 34)
					|| (ZombieEngin.getIngameState() == 38)
					|| (ZombieEngin.getIngameState() == 36)
					|| (ZombieEngin.getIngameState() == 37)
					|| (ZombieEngin.getIngameState() == 43)
					|| (ZombieEngin.getIngameState() == 44)
					|| (ZombieEngin.getIngameState() == 46)
					|| (ZombieEngin.getIngameState() == 39)
					|| (ZombieEngin.getIngameState() == 48)

			) {

				// Of the states listed above, only 27 reacts: it restarts background sound and
				// returns to the earlier in-game state. The other listed states ignore back
				// instead of pausing.
				if (ZombieEngin.getIngameState() == 27) {

					SoundController.playBGSound();
					// If the previous state was also 27, returning to it would keep the game in
					// 27, so state 23 is used instead.
					if (ZombieEngin.getIngameStatePrev() != 27) {

						ZombieEngin.setIngameState(ZombieEngin.getIngameStatePrev());
					} else {
						ZombieEngin.setIngameState(23);
					}

				}

			} else {
				// Any in-game state not listed above pauses the engine on back.
				ZombieCanvas.getInstance().enginPause();
			}

		}

	}

	public void pauseApp() {

	}

	@Override
	public void currencyReceived(int purchasedCurrency) {
		// CURRENCY_HELPER computes the new total from the current gems and the purchased amount,
		// and the result is saved at once.
		LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsByAdd(LevelConstant.GEMS_COLLECTED,
				purchasedCurrency);
		saveAll();
	}

	@Override
	public void itemPurchaseSuccess(String sku) {
		// Index 0 is checked apart from the pack chain below, so it marks the premium version and
		// none of the pack branches match it.
		if (getSKUIndex(sku) == 0) {
			showToast("Thanks for purchasing.");
			ShopUi.setPremiumVersion();

		}
		// Each pack credits the first element of its gem array. Its purchase flag is set after
		// currencyReceived has already saved, so the flag reaches storage at the next saveAll.
		if (getSKUIndex(sku) == PACK1_BUY_ITEM) {
			showToast("Thanks for purchasing.");
			currencyReceived(LevelConstant.VALUE_PACK_GEMS[0]);
			Constant.IS_INAPP_PURCHASE_DONE_PACK1 = true;
		} else if (getSKUIndex(sku) == PACK2_BUY_ITEM) {
			showToast("Thanks for purchasing.");
			currencyReceived(LevelConstant.SUPER_PACK_GEMS[0]);
			Constant.IS_INAPP_PURCHASE_DONE_PACK2 = true;
		} else if (getSKUIndex(sku) == PACK3_BUY_ITEM) {
			showToast("Thanks for purchasing.");
			currencyReceived(LevelConstant.PREMIUM_PACK_GEMS[0]);
			Constant.IS_INAPP_PURCHASE_DONE_PACK3 = true;
		}
	}

	@Override
	public void nothingRetured() {

	}

	@Override
	public void itemPurchaseFailed() {
		showToast("Purchase failed.");
	}

	/**
	 * These values follow the positions of the entries returned by initCatalog: 0 is the ad-free
	 * item, 1 to 3 are the gem packs.
	 */
	public static final int ADDREE_ITEM = 0;
	public static final int PACK1_BUY_ITEM = 1;
	public static final int PACK2_BUY_ITEM = 2;
	public static final int PACK3_BUY_ITEM = 3;

	@Override
	public AppOnBillingActivity.CatalogEntry[] initCatalog() {
		return new AppOnBillingActivity.CatalogEntry[] {
				new AppOnBillingActivity.CatalogEntry("com.garlevel.defenderheroes.adfree", "Go Ad Free",
						AppOnBillingActivity.Managed.MANAGED),
				new AppOnBillingActivity.CatalogEntry("com.garlevel.defenderheroes.pack1",
						"Get 1000 Gems for .99$ only.", AppOnBillingActivity.Managed.UNMANAGED),
				new AppOnBillingActivity.CatalogEntry("com.garlevel.defenderheroes.pack2",
						"Get 3500 Gems for 2.99$ only.", AppOnBillingActivity.Managed.UNMANAGED),
				new AppOnBillingActivity.CatalogEntry("com.garlevel.defenderheroes.pack3",
						"Get 7500 Gems for 5.99$ only.", AppOnBillingActivity.Managed.UNMANAGED), };
	}

	@Override
	public void showReward(int dayCount) {
		// Only stores the day count; nothing here grants a reward.
		Constant.CURRENT_DAY_COUNT = dayCount;
	}

	@Override
	public void onSignInSucceeded() {
		// The flag is cleared after one use, so later sign-ins do not open the leaderboard again
		// unless something sets it again.
		if (showLeaderBoard) {
			GameActivity.getInstance().leaderBoard();
			showLeaderBoard = false;
		}
	}

	@Override
	public void onSignInFailed() {

	}

}
