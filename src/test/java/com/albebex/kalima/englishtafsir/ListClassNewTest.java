/*
 * Opens ListClassNew with each list id from 1 to 4, checks its title and rows, then follows a
 * tapped row into KalimaActivity, SurahActivity through the VideoPreview choice, or DescActivity,
 * and checks the text shown there. The last test covers the banner when offline, the empty list
 * without extras and the toolbar's up button. Every screen is built with setup(), which takes it
 * through create, start and resume so its views exist.
 */
package com.albebex.kalima.englishtafsir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListClassNewTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private ListClassNew startList(int id) {
        // The id extra picks the list: 1 kalimas, 2 surahs, 3 benefits, 4 stories.
        return Robolectric.buildActivity(ListClassNew.class, new Intent(app, ListClassNew.class).putExtra("id", id)).setup().get();
    }

    /** Taps a row, lets its press animation run, and returns the intent that the tap started. */
    private Intent tapRow(Activity list, int position) {
        shadowOf((ListView) list.findViewById(R.id.list_data)).performItemClick(position);
        // The row's start is delayed; advancing the paused main looper by 500 ms runs it, and
        // without this no started intent would be recorded yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(list).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String rowText(Activity list, int position, int view) {
        // getChildAt counts laid-out children from the first visible row, so it matches the
        // adapter position only while the list is at the top, as it is after setup.
        return ((TextView) ((ListView) list.findViewById(R.id.list_data)).getChildAt(position).findViewById(view)).getText().toString();
    }

    private static String shownText(Activity screen) {
        return ((TextView) screen.findViewById(R.id.content_text)).getText().toString();
    }

    @Test
    public void kalimaListOpensTheTappedKalimaText() {
        ListClassNew list = startList(1);
        assertEquals("5 Kalima", list.getActionBar().getTitle());
        assertEquals(5, ((ListView) list.findViewById(R.id.list_data)).getAdapter().getCount());
        // Row index 1 shows number 2, one above its index.
        assertEquals("2", rowText(list, 1, R.id.number));
        assertEquals("Kalima Shahadat", rowText(list, 1, R.id.name));

        Intent started = tapRow(list, 1);
        // The tapped index 1 is sent as kalima 2.
        assertEquals(2, started.getIntExtra("kalima", 0));
        KalimaActivity kalima = start(KalimaActivity.class, started);
        // The title comes from the intent's name extra, not from the row text "Kalima Shahadat".
        assertEquals("Second Kalima: Shahadat", kalima.getActionBar().getTitle());
        assertTrue(shownText(kalima).startsWith("أَشْهَدُ"));
        assertTrue(shownText(kalima).contains("Ashhadu an la ilaha illallahu"));
    }

    @Test
    public void surahListAsksMeaningOrTafsirAndShowsTheChosenText() {
        ListClassNew list = startList(2);
        assertEquals("25 Small Surah", list.getActionBar().getTitle());
        assertEquals(5, ((ListView) list.findViewById(R.id.list_data)).getAdapter().getCount());
        // Surah rows show the surah's own number, here 108, not a running count.
        assertEquals("108", rowText(list, 1, R.id.number));
        assertEquals("Al-Kawthar", rowText(list, 1, R.id.name));
        assertEquals("الكوثر", rowText(list, 1, R.id.ar_name));

        // A surah tap starts no screen by itself; it shows the VideoPreview dialog, and the button
        // picked there starts SurahActivity.
        assertNull(tapRow(list, 1));
        DialogFragment preview = (DialogFragment) list.getFragmentManager().findFragmentByTag("VideoPreview");
        assertTrue(preview.getDialog().isShowing());
        preview.getDialog().findViewById(R.id.tafsirBtn).performClick();
        // Idling runs the dismissal queued by the click, after which the dialog is gone or hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.getDialog() == null || !preview.getDialog().isShowing());

        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SurahActivity.class.getName(), started.getComponent().getClassName());
        // The tafsir button's word arrives as the tag, which SurahActivity uses as the column to
        // read.
        assertEquals("tafsir", started.getStringExtra("tag"));
        SurahActivity surah = start(SurahActivity.class, started);
        assertEquals("Al-Kawthar", surah.getActionBar().getTitle());
        assertTrue(shownText(surah).startsWith("Revealed to comfort the Prophet"));
    }

    @Test
    public void benefitsListShowsTheStringNamedByTheRow() {
        ListClassNew list = startList(3);
        assertEquals("Benefits & Blessings", list.getActionBar().getTitle());
        assertEquals(app.getResources().getStringArray(R.array.surahTitle).length,
                ((ListView) list.findViewById(R.id.list_data)).getAdapter().getCount());
        // For row index 2 the number shown is 3, while the id sent is S_2.
        assertEquals("3", rowText(list, 2, R.id.number));

        Intent started = tapRow(list, 2);
        // S_2 names a string resource that DescActivity finds with getIdentifier, so the shown
        // text equals R.string.S_2.
        assertEquals("S_2", started.getStringExtra("id"));
        DescActivity desc = start(DescActivity.class, started);
        assertEquals("Surah Al-Mulk", desc.getActionBar().getTitle());
        assertEquals(app.getString(R.string.S_2), shownText(desc));
    }

    @Test
    public void storyListFromTheDatabaseShowsAllRowsOfTheTappedStory() {
        ListClassNew list = startList(4);
        assertEquals("Stories Of Quran", list.getActionBar().getTitle());
        // Opening the list already copied quran.db to this path, so the test reads that copy to
        // count the distinct story ids.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("quran.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor stories = db.rawQuery("select count(distinct _id) from story_name", null);
        stories.moveToFirst();
        // The list has one row per story, while story_name may hold several rows for one _id.
        assertEquals(stories.getInt(0), ((ListView) list.findViewById(R.id.list_data)).getAdapter().getCount());
        stories.close();
        db.close();
        assertEquals("Prophet Yunus and the Whale", rowText(list, 0, R.id.name));

        Intent started = tapRow(list, 0);
        assertEquals("1", started.getStringExtra("id"));
        DescActivity desc = start(DescActivity.class, started);
        assertEquals("Prophet Yunus and the Whale", desc.getActionBar().getTitle());
        // DescActivity joins a story's rows with a blank line between them, so story 1 splits back
        // into its two rows, in order.
        String[] parts = shownText(desc).split("\n\n");
        assertEquals(2, parts.length);
        assertTrue(parts[0].startsWith("Prophet Yunus left his people"));
        assertTrue(parts[1].startsWith("In the darkness he called out"));
    }

    @Test
    public void bannerHidesOfflineAndUpArrowGoesBack() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(View.VISIBLE, startList(1).findViewById(R.id.layout_adview).getVisibility());

        // A null active network means offline, and a list built then hides the banner.
        shadowOf(cm).setActiveNetworkInfo(null);
        ListClassNew list = Robolectric.buildActivity(ListClassNew.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.layout_adview).getVisibility());
        // Without extras nothing is listed and the database stays closed.
        assertNull(((ListView) list.findViewById(R.id.list_data)).getAdapter());
        assertNull(list.myDbHelper);

        ViewGroup toolbar = list.findViewById(R.id.toolbar);
        // The up button is the toolbar's ImageButton child; clicking it must finish the list.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(list.isFinishing());
    }
}
