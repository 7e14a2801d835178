/*
 * Starts level 1 past its base help and drives the pause menu with taps, the back key, and the
 * activity's pause and resume callbacks. The test compares ingame state 27, reached by pausing,
 * with 23, reached by resuming. A snapshot string of the wave count and every enemy position shows
 * whether the field moved between two reads.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.util.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class IngameMenuTest {

	/**
	 * Equal snapshots mean no enemy moved and none was added or removed, in the same wave.
	 */
	private static String field() {
		String s = "wave " + ZombieEngin.getInstance().getWaveCountCurr();
		for (Object o : (Vector<?>) ZombieEngin.getInstance().getEnemyCharactersVect()) {
			s += " " + ((Characters) o).getX() + "," + ((Characters) o).getY();
		}
		return s;
	}

	@Test
	public void pauseButtonBackKeyAndBackgroundPauseAndResumeKeepsTheLevelWhereItWas() throws Exception {
		GameHost host = LevelOne.start();
		LevelOne.closeBaseHelp(host);
		host.frames(3);

		host.tap(1209, 127); // pause button
		assertEquals(27, ZombieEngin.getIngameState());
		String paused = field();
		host.frames(10);
		// Ten frames while paused must leave the snapshot unchanged.
		assertEquals(paused, field());

		host.tap(640, 300); // Resume
		assertEquals(23, ZombieEngin.getIngameState());
		host.frames(3);
		// Three frames after Resume must change it.
		assertNotEquals(paused, field());

		// The back key toggles: the first press pauses, the second resumes.
		host.back();
		assertEquals(27, ZombieEngin.getIngameState());
		host.back();
		assertEquals(23, ZombieEngin.getIngameState());

		// Sending the activity to the background pauses the level. Coming back keeps it paused
		// rather than resuming.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(host.activity());
		assertEquals(27, ZombieEngin.getIngameState());
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(host.activity());
		host.frames(5);
		assertEquals(27, ZombieEngin.getIngameState());

		boolean soundOff = SoundManager.getInstance().isSoundOff();
		host.tap(456, 490); // Sound
		assertEquals(!soundOff, SoundManager.getInstance().isSoundOff());
		host.tap(808, 490); // Home
		// Home leaves the level's state 9 at once and reaches the main menu's state 4 within 80
		// frames.
		assertFalse(ZombieCanvas.getGameState() == 9);
		assertEquals(true, host.untilState(4, 80));
	}
}
