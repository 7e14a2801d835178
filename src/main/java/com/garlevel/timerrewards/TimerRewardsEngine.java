/*
 * Tracks one countdown per reward currency, posts a notification when a countdown ends, and
 * reports each reward's state to the UI. Countdowns are measured against server time from
 * GlobalTimer: the server time at which a countdown started is saved in GlobalStorage, so a
 * countdown survives restarts. startTimerRewardEngine or initRewardTimer wait until GlobalTimer
 * reports status 2, then localInitRewardTimer turns the saved server start into a local start
 * time. It then sets a wake-up alarm that comes back to onReceive and showAlert, and a
 * java.util.Timer task that marks the reward claimable. getCurrentTimeText polls the shared static
 * status array for display, and rewardClaimed clears the saved start and begins a new countdown.
 */
package com.garlevel.timerrewards;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garlevel.defenderheroes.MyApplication;
import com.garlevel.defenderheroes.R;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.util.GlobalStorage;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class TimerRewardsEngine extends BroadcastReceiver {

    /**
     * Used by showAlert when the broadcast carries no currency index.
     */
    private static final int DEFAULT_REWARD_CURRENCY = 0;

    /**
     * These three strings are what getCurrentTimeText returns in place of a countdown for the
     * available, error and loading states.
     */
    public static final String CHECK_NETWORK_STRING = "Check Network";
    public static final String CHECK_AVAILABLE_STRING = "Available";
    public static final String CHECK_FETCHING_STRING = "Fetching";

    // All reward currencies
    private static String[] REWARD_CURRENCY = new String[]{"Gems"};

    // All timers for these reward currencies
    private static int[] REWARD_CURRENCY_TIMER = new int[]{3598000};


    public static final int MILLIES_IN_SEC = 1000;
    public static final int MILLIES_IN_MIN = 60 * MILLIES_IN_SEC;
    public static final int MILLIES_IN_HOUR = 60 * MILLIES_IN_MIN;
    public static final int MILLIES_IN_DAY = 24 * MILLIES_IN_HOUR;


    /**
     * The "xx" placeholder is replaced with the currency name in showAlert, e.g. "Your Gems are
     * here, come back and collect them."
     */
    private static String MESSAGE_TEXT = "Your xx are here, come back and collect them.";

    private static int EXTRA_CHECK_TIME = 2000;

    TimerRewardListener timerRewardListener;

    /**
     * Static, so every instance of this class shares the same per-currency status, including
     * receiver instances. It holds one of the STATUS_ constants.
     */
    private static int[] CURRENCY_STATUS = new int[REWARD_CURRENCY_TIMER.length];
    /**
     * The currency name is appended to form the GlobalStorage key, e.g. "REWARD_TIME_SERVER_Gems".
     * The value is the server time in ms, stored as a string.
     */
    private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER_";
    private long serverStoredDate = -1;

    /**
     * Local System.currentTimeMillis() value at which each countdown is treated as having started.
     * It is shifted back by the server-measured elapsed time.
     */
    private static long[] rewardStartTimer = new long[REWARD_CURRENCY_TIMER.length];
    private static final int MY_NOTIFICATION_ID = 1000;

    /**
     * One Timer per currency, owned by this instance. It is created on first use and reused for
     * later countdowns.
     */
    Timer[] timers = new Timer[REWARD_CURRENCY_TIMER.length];

    /**
     * Returns true, and marks the currency claimable, only when server time is known and more than
     * the countdown length has passed since the stored server start. If no start is stored, it
     * returns false.
     */
    private boolean localCheck(int timerIndex) {
        // global timer status 2: server time is available
        if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 2) {
            String currency = REWARD_CURRENCY[timerIndex];
            if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME + currency) != null) {
                serverStoredDate = Long.parseLong((String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME + currency));
                if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime() - serverStoredDate > REWARD_CURRENCY_TIMER[timerIndex]) {
                    CURRENCY_STATUS[timerIndex] = STATUS_AVAIABLE_TO_CLAIM;
                    return true;
                }
            }
        }
        return false;
    }

    private static final String TIMER_DELIM = " : ";

    /**
     * Uses request code 0 and an intent naming only this receiver. Extras are not compared when
     * matching, so this identifies the same PendingIntent that resetAlarm registers for index 0.
     */
    public static void cancelAlarms(Context context) {
        try {
            Intent i = new Intent(context, TimerRewardsEngine.class);
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("Timer", "alert received: ");
        // The receiver can run when the app process was started only for this broadcast, so
        // storage may not be initialised yet.
        if (!GlobalStorage.getInstance().isInit()) {
            GlobalStorage.getInstance().init(context, false);
        }
        if (intent.getExtras() != null) {
            int index = Integer.valueOf(intent.getExtras().getInt(CURENTY_DATA));
        }
        showAlert(context, intent);
    }

    private static final String CURENTY_DATA = "reward_data_index";

    private static final int STATUS_AVAIABLE_TO_CLAIM = 2;

    private static final int STATUS_LOADING = 0;

    private static final int STATUS_ERROR = 1;

    private static final int STATUS_PROGRESS = 3;

    // Night lasts from 23:00 until 10:00
    private boolean isNight() {
        boolean night = false;
        try {
            float hour = Float.parseFloat(new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis())));
            if (hour >= 23 || hour <= 10) {
                night = true;
            }
        } catch (Exception e) {
        }
        return night;
    }

    /**
     * Every failure, such as a missing launch intent, is caught and dropped silently, so no
     * notification appears in that case.
     */
    private void showAlert(Context context, Intent intent) {
        try {
            String instruction = MESSAGE_TEXT;
            int index = -1;
            if (intent.getExtras() != null) {
                index = Integer.valueOf(intent.getExtras().getInt(CURENTY_DATA));
                Log.v("Timer", "extra data not null: " + index);
            }
            if (index == -1) {
                Log.v("Timer", "setting default currency " + DEFAULT_REWARD_CURRENCY);
                index = DEFAULT_REWARD_CURRENCY;
            }
            Log.v("Timer", "final " + index);

            String replaceString = instruction.replaceAll("xx", REWARD_CURRENCY[index]);
            Log.v("Timer", "final text" + replaceString);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Tapping the notification opens the app's launcher activity. FLAG_ACTIVITY_NEW_TASK
            // is needed because the activity is started from outside an activity context.
            Intent intent1 = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MyApplication.NOTIFICATION_CHANNEL);
            builder.setContentText(replaceString);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(replaceString));
            builder.setContentTitle(context.getResources().getText(R.string.app_name));
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.drawable.icon);

            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));

            Notification notification = builder.build();

            notification.defaults |= Notification.DEFAULT_SOUND;
            // The notification id is 1000 plus the currency index. Each currency therefore has its
            // own notification, and a repeat alert for the same currency replaces the earlier one.
            index = index + MY_NOTIFICATION_ID;
            notificationManager.notify(index, notification);
            Log.v("Timer", "alert shown: ");
        } catch (Exception e) {
        }

    }

    /**
     * Schedules a wake-up broadcast to this receiver at wall-clock time `time`. The index is used
     * as the request code and also carried as an extra, so each currency keeps a separate alarm.
     */
    public static void resetAlarm(Context context, int index, long time) {
        try {
            Log.v("Timer", "alert set: ");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, TimerRewardsEngine.class);
            intent.putExtra(CURENTY_DATA, index);
            // FLAG_UPDATE_CURRENT reuses an existing PendingIntent for this index, so setting the
            // alarm again replaces the earlier one rather than adding a second.
            PendingIntent sender = PendingIntent.getBroadcast(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, sender);
        } catch (Exception e) {
        }
    }

    public void setTimerRewardListener(TimerRewardListener timerRewardListener) {
        this.timerRewardListener = timerRewardListener;

    }

    public boolean isRewardAvaiable(int rewardIndex) {
        return CURRENCY_STATUS[rewardIndex] == STATUS_AVAIABLE_TO_CLAIM;
    }

    /**
     * Returns a status word, or the remaining time for a countdown in progress. In the progress
     * branch it also runs localCheck and calls timerCompleted once when the server time shows the
     * countdown has ended.
     */
    public String getCurrentTimeText(int index) {
        GlobalTimer.getGlobalTimerInst().tryToRevive();
        if (CURRENCY_STATUS[index] == STATUS_AVAIABLE_TO_CLAIM) {
            return CHECK_AVAILABLE_STRING;
        } else if (CURRENCY_STATUS[index] == STATUS_ERROR) {
            return CHECK_NETWORK_STRING;
        } else if (CURRENCY_STATUS[index] == STATUS_LOADING) {
            return CHECK_FETCHING_STRING;
        } else {
            int previousStatus = CURRENCY_STATUS[index];
            if (localCheck(index)) {
                if (timerRewardListener != null) {
                    if (previousStatus != STATUS_AVAIABLE_TO_CLAIM) {
                        CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
                        if (timerRewardListener != null) {
                            timerRewardListener.timerCompleted(index);
                        }
                    }
                }
            }

            // Remaining ms on the local clock. With the default length of 3598000 ms, the minute
            // branch is taken because 3598000 is below MILLIES_IN_HOUR. For example, 125000 ms
            // remaining gives 125 s and 2 min, shown as "02 : 05".
            long timePending = (rewardStartTimer[index] + REWARD_CURRENCY_TIMER[index]) - System.currentTimeMillis();
            long seconds = (timePending / 1000);
            long minutes = (seconds / 60);
            long hours = (minutes / 60);
            if (REWARD_CURRENCY_TIMER[index] >= MILLIES_IN_HOUR) {
                if (hours >= 24) {
                    long days = (hours / 24);
                    if (days > 1) {
                        return days + " days";
                    } else {
                        return days + " day";
                    }
                } else {
                    return getconvertToTwo("" + hours) + TIMER_DELIM + getconvertToTwo("" + (minutes % 60)) + TIMER_DELIM + getconvertToTwo("" + (seconds % 60));
                }
            } else if (REWARD_CURRENCY_TIMER[index] >= MILLIES_IN_MIN) {
                return getconvertToTwo("" + (minutes % 60)) + TIMER_DELIM + getconvertToTwo("" + (seconds % 60));
            } else {
                return getconvertToTwo("" + (seconds % 60));
            }
        }
    }

    /**
     * Left-pads with zeros to at least two characters, e.g. "5" becomes "05". Longer strings are
     * returned unchanged.
     */
    private String getconvertToTwo(String value) {
        while (value.length() < 2) {
            value = "0" + value;
        }
        return value;
    }

    /**
     * Removing the stored server start makes localInitRewardTimer record a fresh start, so the
     * next countdown begins now.
     */
    public void rewardClaimed(int index, Context context) {
        GlobalStorage.getInstance().remove(ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index]);
        CURRENCY_STATUS[index] = STATUS_LOADING;
        initRewardTimer(context, index);
        // If the status is still claimable after re-initialisation, it is mapped from
        // GlobalTimer's status instead: 1 gives loading, 0 gives error, and any other value gives
        // progress.
        if (CURRENCY_STATUS[index] == STATUS_AVAIABLE_TO_CLAIM) {
            if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 1) {
                CURRENCY_STATUS[index] = STATUS_LOADING;
            } else if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 0) {
                CURRENCY_STATUS[index] = STATUS_ERROR;
            } else {
                CURRENCY_STATUS[index] = STATUS_PROGRESS;
            }
        }

    }

    /**
     * Overwrites the shared countdown length for currency 0: 270000 ms (4 min 30 s) when
     * Constant.CLAIM_NOTIFICATION_RESET is set, otherwise 3598000 ms (59 min 58 s).
     */
    public void setTimeForFirstAndOther() {

        if (Constant.CLAIM_NOTIFICATION_RESET) {
            REWARD_CURRENCY_TIMER[0] = 4 * MILLIES_IN_MIN + 30 * MILLIES_IN_SEC;
        } else {
            REWARD_CURRENCY_TIMER[0] = 59 * MILLIES_IN_MIN + 58 * MILLIES_IN_SEC;
        }

    }

    /**
     * Sets up one currency. If server time is already known it starts at once; otherwise it
     * registers a listener with GlobalTimer and asks it to fetch the time.
     */
    public void initRewardTimer(final Context context, final int index) {

        setTimeForFirstAndOther();
        if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 2) {
            localInitRewardTimer(context, index);
        } else {
            // A reward that is already claimable keeps that status while server time is being
            // fetched or fails.
            if (CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM) {
                CURRENCY_STATUS[index] = STATUS_LOADING;
            }
            GlobalTimer.getGlobalTimerInst().setTimerListener(new GlobalTimerListener() {

                @Override
                public void timerAvailable() {
                    localInitRewardTimer(context, index);
                }

                @Override
                public void timerError() {
                    if (CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM) {
                        CURRENCY_STATUS[index] = STATUS_ERROR;
                    }
                }
            });
            GlobalTimer.getGlobalTimerInst().prepareTimer();
        }
    }

    /**
     * Same as initRewardTimer, but for every currency. Currencies that are already claimable are
     * skipped, so their status is kept.
     */
    public void startTimerRewardEngine(final Context context) {
        if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 2) {
            for (int i = 0; i < REWARD_CURRENCY.length; i++) {

                if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 2) {
                    if (CURRENCY_STATUS[i] != STATUS_AVAIABLE_TO_CLAIM) {
                        CURRENCY_STATUS[i] = STATUS_LOADING;
                        localInitRewardTimer(context, i);
                    }
                }
            }
        } else {
            // In this branch, every currency, including claimable ones, is reset to loading until
            // the listener reports the outcome.
            for (int i = 0; i < REWARD_CURRENCY.length; i++) {
                CURRENCY_STATUS[i] = STATUS_LOADING;
            }
            GlobalTimer.getGlobalTimerInst().setTimerListener(new GlobalTimerListener() {

                @Override
                public void timerAvailable() {
                    for (int i = 0; i < REWARD_CURRENCY.length; i++) {
                        if (CURRENCY_STATUS[i] != STATUS_AVAIABLE_TO_CLAIM) {
                            CURRENCY_STATUS[i] = STATUS_LOADING;
                            localInitRewardTimer(context, i);
                        }
                    }
                }

                @Override
                public void timerError() {
                    for (int i = 0; i < REWARD_CURRENCY.length; i++) {
                        if (CURRENCY_STATUS[i] != STATUS_AVAIABLE_TO_CLAIM) {
                            CURRENCY_STATUS[i] = STATUS_ERROR;
                        }
                    }
                }
            });
            GlobalTimer.getGlobalTimerInst().prepareTimer();
        }
    }

    /**
     * Synchronized so that listener callbacks and direct calls on the same instance do not set up
     * the same countdown at once.
     */
    private synchronized void localInitRewardTimer(Context context, final int index) {
        if (!GlobalStorage.getInstance().isInit()) {
            GlobalStorage.getInstance().init(context, true);
        }
        if (CURRENCY_STATUS[index] == STATUS_AVAIABLE_TO_CLAIM) {
            return;
        }
        // A stored server start means a countdown is resuming; otherwise a new one starts now.
        if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index]) != null) {
            if (localCheck(index)) {
                CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
                if (timerRewardListener != null) {
                    timerRewardListener.timerCompleted(index);
                }
                return;
            }
            serverStoredDate = Long.parseLong((String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index]));
            // Maps server elapsed time onto the local clock. If server now is 10,000,000 and the
            // stored start is 9,400,000, elapsed is 600,000, so the start becomes now minus
            // 600,000. With a length of 3598000, 2,998,000 ms remain.
            rewardStartTimer[index] = System.currentTimeMillis() - (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime() - serverStoredDate);

        } else {
            // A new countdown records the local start and persists the current server time under
            // the currency's key.
            rewardStartTimer[index] = System.currentTimeMillis();
            GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index],
                    "" + GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime());
        }

        // The alarm ensures a notification even if the process is gone when the countdown ends,
        // while the Timer task below updates status inside a running process.
        resetAlarm(context, index, rewardStartTimer[index] + REWARD_CURRENCY_TIMER[index]);

        if (timers[index] == null) {
            timers[index] = new Timer();
        }
        // The delay is the remaining local time. When it fires, the task always marks the reward
        // claimable, and it notifies the listener only if one is set and the reward was not
        // already claimable.
        timers[index].schedule(new TimerTask() {
            @Override
            public void run() {
                if (timerRewardListener != null && CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM) {
                    CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
                    timerRewardListener.timerCompleted(index);
                } else {
                    CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
                }
            }
        }, ((rewardStartTimer[index] + REWARD_CURRENCY_TIMER[index]) - System.currentTimeMillis()));
        // Marked as in progress only after the alarm and task are scheduled. Earlier returns leave
        // the claimable status untouched.
        CURRENCY_STATUS[index] = STATUS_PROGRESS;

    }
}
