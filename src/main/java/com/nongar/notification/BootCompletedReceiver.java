/*
 * Keeps a daily reminder going: setAlarm schedules a repeating broadcast to this receiver, a boot
 * broadcast calls setAlarm again, and every other broadcast posts a notification that opens the
 * app's launcher screen.
 */
package com.nongar.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.albebex.kalima.englishtafsir.R;

/** The daily reminder: its alarm, set again after a reboot, and the notification it posts. */
public class BootCompletedReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "daily_reminder";

    /** Schedules the reminder once a day from now, replacing any earlier schedule. */
    public static void setAlarm(Context context) {
        // Request code 0 and an equal intent with FLAG_UPDATE_CURRENT give back the same
        // PendingIntent, so a repeated call replaces the alarm instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, BootCompletedReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first firing comes one day after the call, not at a set time of day, and inexact
        // repeating lets the system shift it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Alarms do not survive a reboot, so the boot broadcast only reschedules and posts
        // nothing.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            setAlarm(context);
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily reminder",
                NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        // The fixed id 1 makes a new reminder replace one that is still showing.
        manager.notify(1, notification);
    }
}
