/*
 * Tests the home screen as the launcher reaches it: it schedules the daily reminder, opens the
 * kalima list after a delay, and its drawer and back-press menu act and then close as asserted.
 * Starting from the manifest's launcher intent rather than naming manuPage also proves that
 * manuPage is the launcher. Robolectric shadows record the started intents, popups, toasts and
 * dialogs that the assertions read.
 */
package com.albebex.kalima.englishtafsir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ManuPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest's launcher intent names, as the launcher does. */
    @SuppressWarnings("unchecked")
    private Activity startFromLauncher() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loads the launcher's class by name so that buildActivity can create it; the cast cannot
        // be checked at compile time.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void launcherStartsHomeWhichSchedulesReminderAndOpensKalimaList() throws Exception {
        Activity home = startFromLauncher();

        assertTrue(home instanceof manuPage);
        assertEquals(app.getString(R.string.homepage), home.getActionBar().getTitle());
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Starting home alone sets one alarm, the daily reminder.
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        home.findViewById(R.id.kalima_btn).performClick();
        // The button's start waits on the main looper, so nothing is started until 500 ms of idle
        // time have passed.
        assertNull(shadowOf(home).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ListClassNew.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("id", 0));
    }

    @Test
    public void drawerOpensFromToggleAndItsItemsActThenClose() throws Exception {
        Activity home = startFromLauncher();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        ViewGroup navView = home.findViewById(R.id.nav_view);

        // toggle finds the navigation button by its "open" description, which the drawer toggle
        // sets while the drawer is closed.
        toggle(home).performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Back with the drawer open only closes it.
        home.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // No popup menu appeared, so that back press did nothing but close the drawer.
        assertNull(shadowOf(app).getLatestPopupWindow());

        toggle(home).performClick();
        // nav_view's children are picked by index: 2 is share and 3 is about, as the checks after
        // each click show.
        navView.getChildAt(2).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the ACTION_SEND intent under EXTRA_INTENT, and that intent holds the
        // store link text.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));
        // Each item also closes the drawer.
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        toggle(home).performClick();
        navView.getChildAt(3).performClick();
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("About & Credit", shadowOf(about).getTitle().toString());
        TextView message = about.findViewById(android.R.id.message);
        // Links in the HTML message must be tappable, so its movement method is checked.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        assertTrue(message.getText().toString().contains("freepik"));
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void backOpensMenuWhoseFeedbackToastsWithoutMailAndExitFinishes() throws Exception {
        Activity home = startFromLauncher();

        // With the drawer closed, back opens a popup menu instead of leaving.
        home.onBackPressed();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.dlg_feedback).performClick();
        // No email app is installed under Robolectric, so feedback shows this toast, and the menu
        // closes.
        assertEquals("No email client installed.", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isShowing());

        home.onBackPressed();
        menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.dlg_exit).performClick();
        assertFalse(menu.isShowing());
        assertTrue(home.isFinishing());
    }

    private View toggle(Activity home) {
        ArrayList<View> found = new ArrayList<>();
        // The navigation button has no text, so it is found by its content description.
        home.findViewById(R.id.toolbar).findViewsWithText(found, app.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // get(0) throws if no toolbar view carries the open description.
        return found.get(0);
    }
}
