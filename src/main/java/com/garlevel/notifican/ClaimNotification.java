/*
 * Posts a "Gems are here" notification when a reward timer of one hour, or 70 minutes, runs out,
 * and formats the time left on that timer for display. resetAlarm stores the start time and
 * duration in static fields and registers a one-shot alarm that delivers back to this receiver,
 * whose onReceive posts the notification. getCurrentTimeText reads those static fields, so it
 * reports a real countdown only after resetAlarm has run in the same process. setComplete depends
 * on getCurrentTimeText having filled in timeString and on a listener having been set.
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
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.timerrewards.TimerRewardListener;

import java.util.Random;

public class ClaimNotification extends BroadcastReceiver {
    /**
     * Millisecond spans used to choose the countdown format and the alarm delay.
     */
    public static final int MILLIES_IN_HOUR = 60 * 60 * 1000;
    public static final int MILLIES_IN_MIN = 60 * 1000;
    public static final int MILLIES_IN_SEC = 1000;
    public static final int MILLIES_IN_DAY = 1000 * 60 * 60 * 24;
    private static final String TIMER_DELIM = ":";
    /**
     * A timer text equal to this value counts as complete in timeCompleteCheck.
     */
    public static final String DIFAULT_TIME = "00:00:01";

    /**
     * The xx placeholder is replaced with "Gems" before the message is posted.
     */
    private static String MESSAGE_TEXT = "Your xx are here, come back and collect them.";
    public static Random random = new java.util.Random();

    private String timeString;

    /**
     * These are static so that resetAlarm's scheduling and the countdown text on any instance
     * share one timer.
     */
    private static long timeEnd;
    private static long timeCheck;
    private static long startTime;
    /**
     * Shown in place of the countdown once the deadline has passed.
     */
    private String showString = "00:00:00";
    private TimerRewardListener timerRewardListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        showNotification(context);
    }

    /**
     * Returns a value in [min, max) by taking a random int modulo the span, and returns 0 when
     * both bounds are equal.
     */
    public static int getRandomNumber(int min, int max) {
        if (max == min) {
            return 0;
        }
        random.setSeed(System.currentTimeMillis());
        return min + Math.abs(Math.abs(random.nextInt()) % (max - min));
    }

    private void showNotification(Context context) {

        String showText = MESSAGE_TEXT.replaceAll("xx", "Gems");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MyApplication.NOTIFICATION_CHANNEL);
        builder.setContentText(showText);
        builder.setSmallIcon(R.drawable.icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(showText));
        builder.setContentTitle(context.getResources().getText(R.string.app_name));
        builder.setAutoCancel(true);
        builder.setContentIntent(intent);
        Notification notification = builder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        // Uses notification id 0, the same id BYDailyNotifyReceiver uses, so either notification
        // replaces the other if it is still shown.
        notificationManager.notify(0, notification);
    }


    /**
     * Arms the claim alarm only while Constant.CLAIM_NOTIFICATION_RESET is set, then clears the
     * flag so later calls do nothing until something sets it again.
     */
    public void claimInit(Context context) {
        if (Constant.CLAIM_NOTIFICATION_RESET) {
            resetAlarm(context, false);
            Constant.CLAIM_NOTIFICATION_RESET = false;
        }

    }

    /**
     * Sets the flag and takes the same path as claimInit, so the alarm is always re-armed from now
     * and the flag ends up cleared.
     */
    public void claimReset(Context context) {
        Constant.CLAIM_NOTIFICATION_RESET = true;
        if (Constant.CLAIM_NOTIFICATION_RESET) {
            resetAlarm(context, false);
            Constant.CLAIM_NOTIFICATION_RESET = false;
        }
    }


    private boolean timeCompleteCheck() {
        // timeString must already have been assigned by getCurrentTimeText; until then it is null.
        if (timeString.equals(DIFAULT_TIME)) {
            return true;
        }
        return false;
    }

    public void setComplete() {
        if (timeCompleteCheck()) {
            // Reports completion with argument 0; the listener must be supplied first through
            // setTimerRewardListener.
            timerRewardListener.timerCompleted(0);
        }
    }

    public String getTimeString() {
        return timeString;
    }

    /**
     * Computes the seconds left from startTime + timeCheck, then picks the format by the timer's
     * total length rather than by the time remaining: HH:MM:SS for hour-long timers, MM:SS for
     * minute-long ones, and SS otherwise. For example, 3725 s left on a one-hour timer gives
     * miniTimer 62 and hourTimer 1, so the text is "01:02:05".
     */
    public String getCurrentTimeText() {
        long curr = System.currentTimeMillis();
        long timerLeft = (startTime + timeCheck) - curr;
        timerLeft = timerLeft / 1000;
        long miniTimer = timerLeft / 60;
        long hourTimer = miniTimer / 60;

        // Both resetAlarm paths set timeCheck to at least one hour, so timers armed there always
        // take this branch.
        if (timeCheck >= ClaimNotification.MILLIES_IN_HOUR) {
            // With 24 or more hours left, the text becomes a whole-day count; for example, 50
            // hours gives "2 days".
            if (hourTimer >= 24) {
                hourTimer = hourTimer / 24;
                if (hourTimer > 1) {
                    timeString = hourTimer + " days";
                } else {
                    timeString = hourTimer + " day";
                }
                return timeString;
            }
            timeString = getconvertToTwo("" + hourTimer);
            timeString += TIMER_DELIM + getconvertToTwo("" + miniTimer % 60);
            timeString += TIMER_DELIM + getconvertToTwo("" + timerLeft % 60);
        } else if (timeCheck >= ClaimNotification.MILLIES_IN_MIN) {
            timeString = getconvertToTwo("" + miniTimer % 60);
            timeString += TIMER_DELIM + getconvertToTwo("" + timerLeft % 60);
        } else {
            timeString = getconvertToTwo("" + timerLeft % 60);
        }
        // After the deadline, timerLeft is negative and the modulo parts would carry minus signs,
        // such as -5 % 60 giving "-5", so the fixed zero text replaces them.
        if (timerLeft < 0) {
            timeString = showString;
        }

        return timeString;
    }

    /**
     * Left-pads with zeros to at least two characters; longer strings such as "125" pass through
     * unchanged.
     */
    private String getconvertToTwo(String str) {
        while (str.length() < 2) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * Records the current time as startTime and sets timeCheck to 70 minutes when isOverride is
     * true, or one hour otherwise. It then schedules an RTC_WAKEUP broadcast to this receiver at
     * timeEnd. Request code 0 with FLAG_UPDATE_CURRENT replaces an earlier pending claim alarm
     * instead of adding another, and any exception is caught and discarded.
     */
    public static void resetAlarm(Context context, boolean isOverride) {
        try {
            startTime = System.currentTimeMillis();
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent alarmReceiverIntent = new Intent(context, ClaimNotification.class);
            PendingIntent recurringDownload;
            if (isOverride) {
                timeCheck = 70 * ClaimNotification.MILLIES_IN_MIN;
                timeEnd = System.currentTimeMillis() + timeCheck;
                recurringDownload = PendingIntent.getBroadcast(context, 0, alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeEnd, recurringDownload);
            } else {
                timeCheck = ClaimNotification.MILLIES_IN_HOUR;
                timeEnd = System.currentTimeMillis() + timeCheck;
                recurringDownload = PendingIntent.getBroadcast(context, 0, alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeEnd, recurringDownload);
            }
        } catch (Exception e) {

        }
    }

    public TimerRewardListener getTimerRewardListener() {
        return timerRewardListener;
    }

    public void setTimerRewardListener(TimerRewardListener timerRewardListener) {
        this.timerRewardListener = timerRewardListener;
    }
}
