/*
 * Runs a sticky foreground service that posts a custom notification with five shortcut buttons,
 * each reopening MainActivity with its own action string. onCreate builds the notification once
 * through showNotification and calls startForeground with id 1000; START_STICKY lets the system
 * restart the service, which runs onCreate again and rebuilds the notification. The shortcut icons
 * are loaded asynchronously by Picasso into the shared RemoteViews, and each load re-posts
 * notification id 1000 so the icons appear as they arrive.
 */
package com.elrivia.wifibooster.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.elrivia.wifibooster.R;
import com.elrivia.wifibooster.ui.MainActivity;

import com.squareup.picasso.Picasso;

public class UpdateNotificationService extends Service {
    /**
     * Shared by the notification and by every Picasso load, which all set images on this same
     * instance.
     */
    RemoteViews remoteViews;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Used only for the Android 8.0+ channel; setPriority on the builder covers older versions.
     */
    int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;


    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        showNotification(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing is done per start; the notification is built in onCreate, which a sticky restart
        // runs again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null so the service cannot be bound; it runs only as a started service.
        return null;
    }

    public void showNotification(Context context) {
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK replaces
        // whatever task MainActivity already had.
        Intent homeIntent = new Intent(context, MainActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeIntent.setAction("return_home");
        // Request codes 0 to 4 and distinct actions keep the five PendingIntents apart;
        // FLAG_UPDATE_CURRENT refreshes an existing one with the same identity instead of making a
        // new one.
        PendingIntent homePendingIntent = PendingIntent.getActivity(
                context,
                0,
                homeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        Intent boosterIntent = new Intent(context, MainActivity.class);
        boosterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        boosterIntent.setAction("return_booster");
        PendingIntent boostPendingIntent = PendingIntent.getActivity(
                context,
                1,
                boosterIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        Intent deviceIntent = new Intent(context, MainActivity.class);
        deviceIntent.setAction("return_device");
        deviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent scanPendingIntent = PendingIntent.getActivity(
                context,
                2,
                deviceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        Intent speedTestIntent = new Intent(context, MainActivity.class);
        speedTestIntent.setAction("return_speedtest");
        speedTestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent speedtestPendingIntent = PendingIntent.getActivity(
                context,
                3,
                speedTestIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        Intent settingsIntent = new Intent(context, MainActivity.class);
        settingsIntent.setAction("Settings");
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent settingsPendingIntent = PendingIntent.getActivity(
                context,
                4,
                settingsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.b4);

        remoteViews.setOnClickPendingIntent(R.id.fr, homePendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.f5, boostPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.fb, scanPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.fn, speedtestPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.g4, settingsPendingIntent);


        // Channels exist only from Android 8.0; creating one that already exists with this id does
        // not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "WiFi Booster";

            NotificationChannel channel = new NotificationChannel("Booster-channel", name, channelImportance);
            notificationManager.createNotificationChannel(channel);
        }

        // The channel id must match the one created above for the notification to post on 8.0+;
        // setOnlyAlertOnce stops the five icon updates from alerting again.
        builder = new NotificationCompat.Builder(this, "Booster-channel")
                .setSmallIcon(R.drawable.gx)
                .setContent(remoteViews)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
        ;
        // Picasso sets the loaded image on the view and re-notifies with id 1000, the same id as
        // startForeground, so it updates the foreground notification rather than adding another.
        Picasso.with(context)
                .load(R.drawable.dt)
                .into(remoteViews, R.id.d6, 1000, builder.build());

        Picasso.with(context)
                .load(R.drawable.dr)
                .into(remoteViews, R.id.c7, 1000, builder.build());
        Picasso.with(context)
                .load(R.drawable.ds)
                .into(remoteViews, R.id.cf, 1000, builder.build());
        Picasso.with(context)
                .load(R.drawable.dv)
                .into(remoteViews, R.id.ck, 1000, builder.build());
        Picasso.with(context)
                .load(R.drawable.du)
                .into(remoteViews, R.id.d0, 1000, builder.build());

        // Posts at once, before the Picasso loads above have necessarily completed; they update
        // this notification as each one finishes.
        startForeground(1000, builder.build());
    }
}
