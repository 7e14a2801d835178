package com.garlevel.defenderheroes;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDexApplication;

/**
 * Extends MultiDexApplication; onCreate makes the channel that the game's notifications are posted in
 * (Android 8 and later show none without one).
 */
public class MyApplication extends MultiDexApplication {
    public static final String NOTIFICATION_CHANNEL = "defenderheroes";

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                NOTIFICATION_CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build());
    }
}
