/*
 * Launches the game and inspects Robolectric's alarm and notification shadows. The daily alarm is
 * found by its receiver class and its time checked against a window around launch; firing it must
 * post a notification and schedule the next one. The stored supply time is then backdated and the
 * game restarted, which must add the hourly gems and post the supply notification. Notification
 * indices 0 and 1 follow posting order.
 */
package com.garlevel.notifican;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.MyApplication;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.util.GlobalStorage;

/**
 * The start schedules the daily "come back" notification a day (and ten minutes) ahead; when it comes, it is
 * posted and the next one is scheduled 21 to 27 hours ahead. Supplies: a start 59 minutes after the last supply
 * adds the gems and posts its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationAndSuppliesTest {

	private static final long HOUR = 60 * 60 * 1000;

	/**
	 * Returns the first scheduled alarm whose pending intent targets BYDailyNotifyReceiver, or
	 * null; called again after firing to read the rescheduled alarm.
	 */
	private static ShadowAlarmManager.ScheduledAlarm dailyAlarm(ShadowAlarmManager alarms) {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(BYDailyNotifyReceiver.class.getName())) {
				return alarm;
			}
		}
		return null;
	}

	@Test
	public void dailyNotificationAndSuppliesArePosted() throws Exception {
		long before = System.currentTimeMillis();
		GameHost host = new GameHost().launch();
		long after = System.currentTimeMillis();
		Context context = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

		ShadowAlarmManager.ScheduledAlarm daily = dailyAlarm(alarms);
		assertNotNull(daily);
		assertTrue(shadowOf(daily.operation).isImmutable());
		// 87,000,000 ms is 24 hours (86,400,000) plus 10 minutes (600,000); bounding by clock
		// reads before and after launch allows for however long launch took.
		assertTrue(daily.triggerAtTime >= before + 87000000 && daily.triggerAtTime <= after + 87000000);
		alarms.fireAlarm(daily);
		host.frames(1);
		Notification posted = notifications.getNotification(0);
		assertNotNull(posted);
		assertEquals(MyApplication.NOTIFICATION_CHANNEL, posted.getChannelId());
		assertTrue(Arrays.asList(BYDailyNotifyReceiver.notificationTexts)
				.contains(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
		long next = dailyAlarm(alarms).triggerAtTime - System.currentTimeMillis();
		// The next alarm must fall 21 to 27 hours from now, with 10 seconds of slack at each end.
		assertTrue(next > 21 * HOUR - 10000 && next < 27 * HOUR + 10000);

		int gems = GameHost.gems();
		// The stored time lies 59 minutes 30 seconds back, 3,570,000 ms.
		GlobalStorage.getInstance().addValue("ENTRY_FOR_STORING_TIME", new Date(System.currentTimeMillis() - 59 * 60 * 1000 - 30000));
		host.restart();
		// The restart reads that time back and adds LevelConstant.GEMS_ADD_AT_EACH_HOUR once.
		assertEquals(gems + LevelConstant.GEMS_ADD_AT_EACH_HOUR, GameHost.gems());
		posted = notifications.getNotification(1);
		assertNotNull(posted);
		assertEquals(MyApplication.NOTIFICATION_CHANNEL, posted.getChannelId());
		assertEquals("Supplies added ,you may play now.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}
}
