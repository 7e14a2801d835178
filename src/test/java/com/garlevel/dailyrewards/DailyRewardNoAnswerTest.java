package com.garlevel.dailyrewards;

import static org.junit.Assert.assertEquals;

import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.GameMenu;

/**
 * No answer from the time server (its setting points at a closed port): the game goes on to the main menu with
 * no daily popup.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardNoAnswerTest {

	@Test
	public void noAnswerNoPopup() throws Exception {
		GameHost.startTimeServer(); // launch() then leaves the setting as this test makes it
		int closedPort;
		try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("defenderheroes.timeserver", "127.0.0.1:" + closedPort);
		GameHost host = new GameHost().launch();
		DailyRewardTest.toMainMenu(host);
		assertEquals(GameMenu.STATE_MAIN_MENU, GameMenu.getGameState());
		assertEquals(-1, Constant.CURRENT_DAY_COUNT);
		assertEquals(100, GameHost.gems());
	}
}
