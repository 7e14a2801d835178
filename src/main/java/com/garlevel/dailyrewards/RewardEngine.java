/*
 * Decides whether to offer a daily reward by comparing a time fetched over NTP with the time and
 * day-of-month stored at the previous check. checkReward loads the stored day counter, keeps the
 * callback, context and persistence flag, and starts a thread that runs this object. run fetches
 * the server time, then starts or advances the counter. It ends by calling showReward with the
 * counter or by calling nothingRetured; all stored values pass through GlobalStorage as strings.
 */
package com.garlevel.dailyrewards;

import android.content.Context;

import com.garlevel.util.GlobalStorage;

import java.net.InetAddress;
import java.sql.Date;
import java.util.Calendar;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

public class RewardEngine implements Runnable {

    public static final String TIME_SERVER = "time-a.nist.gov";

    private Context conext;

    private static String ENTRY_FOR_STORING_DAY_COUNTER = "ENTRY_FOR_STORING_DAY_COUNTER";
    private static String ENTRY_FOR_STORING_DAY_SERVER = "ENTRY_FOR_STORING_DAY_SERVER";

    private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER";

    private int daysCounter = 1;
    private long serverStoredDate = -1;
    private int serverStoredDayOfMonth = -1;

    private long currentServerDate = -1;

    private boolean isRewardShown = false;
    private static Object sync = new Object();
    private boolean updateDatabase = false;

    public static final int MAX_REWARDS_DAYS = 6;

    RewardCallBack callBack;

    /**
     * Resets the counter to -1, meaning no stored counter, before reading the stored string, so a
     * missing entry sends run down its first-day branch. If the stored value fails to parse, the
     * exception is caught here and the worker thread is not started.
     */
    public void checkReward(RewardCallBack callBack, Context conext,
                            boolean updateDatabase) {
        this.updateDatabase = updateDatabase;
        this.callBack = callBack;
        this.conext = conext;

        try {
            daysCounter = -1;
            if (GlobalStorage.getInstance().getValue(
                    ENTRY_FOR_STORING_DAY_COUNTER) != null) {
                daysCounter = Integer.parseInt((String) GlobalStorage
                        .getInstance().getValue(ENTRY_FOR_STORING_DAY_COUNTER));
            }
            new Thread(this).start();
        } catch (Exception e) {
        }
    }

    /**
     * Any network or parse failure propagates to run, which reports nothingRetured.
     */
    private void storeAndUpdateDatesFromServer() throws Exception {

        // The previous time and day are read before the new ones are written below, so run still
        // compares against the last check.
        if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME) != null) {
            serverStoredDate = Long.parseLong((String) GlobalStorage
                    .getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME));
            serverStoredDayOfMonth = Integer.parseInt((String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_SERVER));

        }

        NTPUDPClient timeClient = new NTPUDPClient();
        timeClient.setDefaultTimeout(10000);

        // A system property can override the server in host or host:port form; without a port the
        // standard NTP port 123 is used, and host:1234 queries port 1234.
        String[] timeServer = System.getProperty("defenderheroes.timeserver", TIME_SERVER).split(":");
        InetAddress inetAddress = InetAddress.getByName(timeServer[0]);
        TimeInfo timeInfo = timeClient.getTime(inetAddress, timeServer.length > 1 ? Integer.parseInt(timeServer[1]) : 123);
        long returnTime = timeInfo.getMessage().getTransmitTimeStamp().getTime();
        currentServerDate = returnTime;

        int day = getDay(returnTime);

        if (updateDatabase) {
            GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_SERVER_TIME,
                    currentServerDate + "");
            GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_SERVER,
                    day + "");
        }

    }

    @Override
    public void run() {
        try {
            storeAndUpdateDatesFromServer();
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.nothingRetured();
            }
            return;
        }

        // With no stored counter, a successful fetch starts the streak at day 1 and offers it at
        // once, skipping the date comparison.
        if (daysCounter == -1) {
            if (currentServerDate != -1) {
                daysCounter = 1;
                if (updateDatabase) {
                    GlobalStorage.getInstance().addValue(
                            ENTRY_FOR_STORING_DAY_COUNTER, daysCounter + "");
                }
            }
            if (callBack != null && daysCounter != -1) {
                showReward();
                return;
            }

        }

        // Example: with stored day 14 and counter 3, a later time on day 15 raises the counter to
        // 4 and fires showReward(4); day 14 again, or an earlier time, fires nothingRetured
        // instead.
        if (currentServerDate != -1 && serverStoredDate != -1) {
            int day = getDay(currentServerDate);
            if (serverStoredDayOfMonth == day) {
                if (callBack != null) {
                    callBack.nothingRetured();
                }
                return;
            } else if (currentServerDate > serverStoredDate) {
                daysCounter++;
                if (updateDatabase) {
                    GlobalStorage.getInstance().addValue(
                            ENTRY_FOR_STORING_DAY_COUNTER, daysCounter + "");
                }
            } else {
                if (callBack != null) {
                    callBack.nothingRetured();
                }
                return;
            }
        }
        if (callBack != null && daysCounter != -1) {
            showReward();
        } else if (callBack != null) {

            callBack.nothingRetured();

        }

    }

    /**
     * The isRewardShown flag lets one engine offer the reward at most once, and calls are
     * serialized on both the instance and a class-wide lock.
     */
    private synchronized void showReward() {

        synchronized (sync) {

            if (!isRewardShown) {
                callBack.showReward(daysCounter);
                isRewardShown = true;
            }
        }

    }

    /**
     * Returns the day of the month, 1 to 31, in the device's default time zone; the checks compare
     * this value, not the full date.
     */
    private int getDay(long returnTime) {
        Date date = new Date(returnTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
