/*
 * Posts one notification saying supplies were added. Tapping it opens the app's launch activity
 * and dismisses the notification. It plays the default sound.
 */
package com.garlevel.supply;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.garlevel.defenderheroes.MyApplication;
import com.garlevel.defenderheroes.R;

public class SupplyAlerts {
	/**
	 * Because the id is fixed, a new alert replaces any earlier one still showing.
	 */
	private static final int MY_NOTIFICATION_ID = 1;

	private static final String MESSAGE = "Supplies added ,you may play now.";

	public static void showAlert(Context me) {
		// Any exception is swallowed, so a failure to post simply shows nothing.
		try {
			NotificationManager notificationManager = (NotificationManager) me
					.getSystemService(Context.NOTIFICATION_SERVICE);

			Intent notificationIntent = me
					.getPackageManager()
					.getLaunchIntentForPackage(me.getPackageName());

			notificationIntent
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			// The pending intent can be used once, is immutable, and updates the extras of a
			// matching earlier intent.
			PendingIntent intent = PendingIntent
					.getActivity(
							me,
							0,
							notificationIntent,
							PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			
			
		    NotificationCompat.Builder nb=new NotificationCompat.Builder(me, MyApplication.NOTIFICATION_CHANNEL);
		    nb.setContentText(MESSAGE);
			nb.setSmallIcon(R.drawable.icon);
			nb.setLargeIcon(BitmapFactory.decodeResource(
					me.getResources(), R.drawable.icon));
			 nb.setStyle(new NotificationCompat.BigTextStyle().bigText(MESSAGE));
			nb.setContentTitle(me.getResources().getText(R.string.app_name));
			
			nb.setAutoCancel(true);
			nb.setContentIntent(intent);
			Notification n=nb.build();
			// Adds the default sound to the defaults flags of the built notification.
			n.defaults |= Notification.DEFAULT_SOUND;
			notificationManager.notify(MY_NOTIFICATION_ID, n);

		} catch (Exception e) {
		}

	}

}
