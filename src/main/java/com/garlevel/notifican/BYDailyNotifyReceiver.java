/*
 * Posts a daily reminder notification with one of a fixed set of messages, then schedules itself
 * again. When the alarm fires, onReceive builds a notification that opens the app's launch
 * activity, and resetAlarm registers a new one-shot RTC_WAKEUP alarm aimed at this same receiver,
 * so each delivery arms the next. Both alarm paths use request code 0 with FLAG_UPDATE_CURRENT, so
 * a new schedule replaces any pending one rather than adding a second.
 */
package com.garlevel.notifican;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.garlevel.defenderheroes.MyApplication;
import com.garlevel.defenderheroes.R;
import com.garlevel.util.Util;

import java.util.Random;

public class BYDailyNotifyReceiver extends BroadcastReceiver {

    /**
     * Candidate message bodies; one is picked at random for each notification.
     */
    static String[] notificationTexts = {"Protect the Enchanted Fountain! Return to your battleground.","Prepare for battle! Slay those evil monsters.","Fight for honour and glory! The heroes are waiting!",};

    public static Random random = new java.util.Random();

    @Override
    public void onReceive(Context context, Intent intent) {

        showNotification(context);
    }

    /**
     * Returns a value in [min, max) by taking a nonnegative random int modulo the span; for min 0
     * and max 3 the result is 0, 1 or 2. Equal bounds return 0, which also avoids a modulo by
     * zero.
     */
    public static int getRandomNumber(int min, int max) {
        if (max == min) {
            return 0;
        }
        random.setSeed(System.currentTimeMillis());
        return min + Math.abs(Math.abs(random.nextInt()) % (max - min));
    }

    private void showNotification(Context context) {

        String showText;

        NotificationManager notificationManager =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent =  context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new  NotificationCompat.Builder(context, MyApplication.NOTIFICATION_CHANNEL);
        // Passing the array length as the exclusive upper bound keeps the index within the array.
        showText = notificationTexts[getRandomNumber(0, notificationTexts.length)];
        builder.setContentText(showText);
        builder.setSmallIcon(R.drawable.icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(showText));
        builder.setContentTitle(context.getResources().getText(R.string.app_name));
        builder.setAutoCancel(true);
        builder.setContentIntent(intent);
        Notification notification = builder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        // The fixed id 0 makes a new reminder replace one still shown; ClaimNotification also
        // posts with id 0, so the two notifications replace each other.
        notificationManager.notify(0, notification);
        // Rescheduling here keeps the daily chain going, and false selects the randomised delay.
        resetAlarm(context , false);

    }

    /**
     * Schedules the next reminder broadcast. When isOverride is true the alarm uses a fixed offset
     * from now; otherwise it uses a 24-hour base moved by a random number of whole hours. Any
     * exception, such as a null system service, is caught and discarded, so a failure here leaves
     * no new alarm and reports nothing.
     */
    public static void resetAlarm(Context context , boolean isOverride) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent alarmReceiverIntent = new Intent(context, BYDailyNotifyReceiver.class);
            PendingIntent recurringDownload;
            long timeStamp;

            if (isOverride) {
                timeStamp = 87000000;
                recurringDownload = PendingIntent.getBroadcast(context, 0,alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeStamp, recurringDownload);
            } else {

                // about one day later, shifted 1-3 hours earlier or later
                int randome = Util.getRandomNumber(1, 4);
                int plus = Util.getRandomNumber(0, 2);
                long time = 0;
                // plus chooses the direction: 0 subtracts randome hours from 24, and any other
                // value adds them. For example, randome 2 gives 22 hours when plus is 0 and 26
                // hours otherwise.
                if (plus == 0) {
                    time  = (1* 24 * AlarmManager.INTERVAL_HOUR) - randome * AlarmManager.INTERVAL_HOUR;
                } else {
                    time  = (1* 24* AlarmManager.INTERVAL_HOUR) + randome * AlarmManager.INTERVAL_HOUR;
                }

                recurringDownload = PendingIntent.getBroadcast(context, 0,alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, recurringDownload);
            }


        } catch (Exception e) {

        }
    }
}
