/*
 * Checks with Robolectric's shadows that repeated setAlarm calls keep one daily alarm, that a boot
 * broadcast restores it, and that the alarm's own intent posts one notification that opens
 * manuPage with the reminder text.
 */
package com.albebex.kalima.englishtafsir;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.nongar.notification.BootCompletedReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void alarmSurvivesBootAndPostsNotificationThatOpensTheApp() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        BootCompletedReceiver.setAlarm(app);
        // The second call must replace the alarm, not add another.
        BootCompletedReceiver.setAlarm(app);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getIntervalMs());

        // Taking the alarm off imitates a reboot clearing it, so the size of 1 checked next comes
        // from the boot broadcast.
        alarms.getNextScheduledAlarm();
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms.getScheduledAlarms().size());

        // The alarm's saved intent carries no boot action, so onReceive takes the notification
        // path.
        Intent fired = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        new BootCompletedReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        // The launch intent for the package names manuPage, so tapping the notification opens the
        // home screen.
        assertEquals(manuPage.class.getName(), opens.getComponent().getClassName());
        assertEquals(app.getString(R.string.reminder_text), posted.extras.getString(Notification.EXTRA_TEXT));
    }
}
