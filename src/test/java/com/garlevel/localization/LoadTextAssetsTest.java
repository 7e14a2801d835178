/*
 * Loads packaged text assets through LoadText: the full game text file into a vector for two
 * languages, one text by id in a third language, and the language screen's file. Ids from
 * GameTextIds and LanguageIds index straight into the loaded vector.
 */
package com.garlevel.localization;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;

@RunWith(RobolectricTestRunner.class)
public class LoadTextAssetsTest {

	@Before
	public void activity() {
		// LoadText reads the assets through DefenderHeroesMidlet.getInstance(); building the activity sets it.
		Robolectric.buildActivity(DefenderHeroesMidlet.class);
	}

	/**
	 * Fills a new vector with the file's texts in the given language; the assertions rely on
	 * vector index matching text id.
	 */
	private static Vector<Object> load(String file, int language) {
		Vector<Object> texts = new Vector<Object>();
		new LoadText().loadText(texts, file, language);
		return texts;
	}

	@Test
	public void textsLoadInEnglishAndGerman() {
		for (int language : new int[] { LocalizationManager.LANGUAGE_ENGLISH, LocalizationManager.LANGUAGE_GERMAN }) {
			Vector<Object> texts = load("alltextfile", language);
			// One entry per id from 0 to SCORPIAN_COUNTER_HELP_TEXT, so that id must be the file's
			// last.
			assertEquals(GameTextIds.SCORPIAN_COUNTER_HELP_TEXT + 1, texts.size());
			// The German load is checked against the same English strings as the English one.
			assertEquals("Select Level", texts.get(GameTextIds.CHALLENGES_BUTTON_TEXT));
			assertEquals("OK", texts.get(GameTextIds.RATE_OK_TEXT));
			assertEquals("Not enough gems", texts.get(GameTextIds.NOT_ENOUGH_GEMS_TEXT));
			assertEquals("Scorpion", texts.get(GameTextIds.ENEMY_9_NAME_TEXT));
		}
		// The three-argument loadText returns one text by id instead of filling a vector.
		assertEquals("Remove hero", new LoadText().loadText("alltextfile", GameTextIds.REMOVE_PLAYER_TEXT,
				LocalizationManager.LANGUAGE_CHINESE));
	}

	@Test
	public void languageScreenTextsLoad() {
		Vector<Object> texts = load("langselectn", LocalizationManager.LANGUAGE_ENGLISH);
		assertEquals("English", texts.get(LanguageIds.ENGLISH));
		assertEquals("Select Language", texts.get(LanguageIds.SELECT_LANGUAGE));
	}
}
