/*
 * Shared start-up for the ui tests. start launches the app and taps through language, the daily
 * reward, hero selection and Next into level 1's play state. closeBaseHelp then clears the base
 * help. closeBaseHelp must follow start, because it reads the help box of the running level.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;

/** Test set-up: a fresh record in which the sword hero's intro was seen, then level 1 through the menus. */
final class LevelOne {

	static GameHost start() throws Exception {
		GameHost host = new GameHost().launch();
		host.frames(20);
		host.tap(180, 250); // English
		assertTrue(host.untilState(4, 80));
		host.tap(640, 662); // the day's reward
		host.frames(2);
		// Marks the sword hero's unlock as seen and saves it before Play, so hero selection does
		// not stop on that hero's intro.
		CharactersPowersValuesManager.HERO_UNLOCKED_ITEM_CHECK_ARR[0] = 1;
		DefenderHeroesMidlet.getInstance().saveAll();
		host.tap(640, 540); // Play
		assertTrue(host.untilState(14, 40));
		host.tap(1110, 737); // Next
		// 23 is the in-game playing state, which the other tests also expect once a level runs.
		assertTrue(host.untilIngameState(23, 80));
		return host;
	}

	/** Taps the base help's OK until the fountain and fence steps are closed. */
	static void closeBaseHelp(GameHost host) {
		HelpBox help = ZombieEngin.getInstance().getHelpBox();
		for (int i = 0; i < 10 && !help.isIsHelpShown(); i++) {
			host.frames(1);
		}
		assertTrue(help.isIsHelpShown());
		// Taps OK without stepping frames, one step per tap, and stops once no help shows. The
		// 20-tap cap turns a stuck help into a failed assertion.
		for (int i = 0; i < 20 && help.isIsHelpShown(); i++) {
			host.tap(640, 456);
		}
		assertFalse(help.isIsHelpShown());
	}
}
