/*
 * Opens the first level's hero selection and checks that the timer runs with no claim shown. It
 * then backdates the stored timer start by an hour so the next frames show Claim. Tapping Claim
 * must add the hourly gems and restart the timer. The restarted timer's alarm, found by its target
 * class, is then fired and must post an immutable notification on the app's channel.
 */
package com.garlevel.timerrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.MyApplication;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.ClaimButton;
import com.garlevel.util.GlobalStorage;

/**
 * The timer reward in the hero selection's coin box: the bar counts down; once the time is up (the stored start of
 * the timer lies an hour back) Claim adds the gems and the timer starts again; at its end the alarm posts the
 * notification.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerRewardTest {

	@Test
	public void claimGivesItsGemsOnlyOnceTheTimerIsUp() throws Exception {
		GameHost host = new GameHost().launch();
		host.toMainMenu();
		host.tap(640, 540); // Play: the first level's hero selection
		assertTrue(host.untilState(14, 100));
		int gems = GameHost.gems();
		host.frames(5);
		assertFalse(ClaimButton.IS_CLAIM_BUTTON_SHOWN);
		// Any seconds are accepted, so the countdown has started but five frames have not used a
		// minute.
		assertTrue(host.activity().getTimeOftimerRewards().matches("59 : \\d\\d"));
		assertEquals(gems, GameHost.gems());

		// The timer start is stored as a string of epoch milliseconds; one hour back is 3,600,000
		// ms.
		GlobalStorage.getInstance().addValue("REWARD_TIME_SERVER_Gems", "" + (System.currentTimeMillis() - 60 * 60 * 1000));
		host.frames(2);
		assertTrue(ClaimButton.IS_CLAIM_BUTTON_SHOWN);
		int h = Constant.UPGRADE_BUTTON_IMG.getHeight(); // the claim button, drawn at 75 %
		// The button's top lies 1.5 h above claimHelpY and it is 0.75 h tall, so adding 3h/8 hits
		// its vertical centre; with h = 80 the tap lands 90 px above claimHelpY.
		host.tap(ClaimButton.getInstance().getClaimHelpX(), ClaimButton.getInstance().getClaimHelpY() - h - (h >> 1) + h * 3 / 8);
		host.frames(1);
		assertEquals(gems + LevelConstant.GEMS_ADD_AT_EACH_HOUR, GameHost.gems());
		assertFalse(ClaimButton.IS_CLAIM_BUTTON_SHOWN);
		// Right after the restart the display must read 59 minutes and fifty-some seconds.
		assertTrue(host.activity().getTimeOftimerRewards().matches("59 : 5\\d"));

		// the restarted timer's alarm, at its end, posts the notification
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm timerEnd = null;
		// Without a break, the loop keeps the last matching alarm in the list.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(TimerRewardsEngine.class.getName())) {
				timerEnd = alarm;
			}
		}
		assertNotNull(timerEnd);
		// Android 12 and later refuse pending intents that do not say whether they are mutable
		assertTrue(shadowOf(timerEnd.operation).isImmutable());
		// Expected 59 minutes 58 seconds, 3,598,000 ms, from now, within 10 seconds.
		assertTrue(Math.abs(timerEnd.triggerAtTime - (System.currentTimeMillis() + (59 * 60 + 58) * 1000)) < 10000);
		alarms.fireAlarm(timerEnd);
		host.frames(1);
		Notification posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
		assertNotNull(posted);
		assertEquals(MyApplication.NOTIFICATION_CHANNEL, posted.getChannelId());
		assertTrue(shadowOf(posted.contentIntent).isImmutable());
	}
}
