/*
 * Drives the app end to end under Robolectric: launch resolves the manifest's launcher, and
 * openCategory taps a launcher row and follows the started intent into MainListview. The static
 * helpers text, follow and sharedText are shared with StoriesTest. Every expected string and count
 * comes from the database shipped in the assets, so a change to that asset changes these tests.
 * setUp must swap the AsyncTask executor before any activity is built. The cards show a filtered
 * text while share, copy and send carry the stored one, and several tests compare the two.
 */
package com.pelnefen.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Jobs 1 to 6: the launcher, a category's cards, the card buttons, the long-press copy, the
 * message pager and the database helper.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusFlowTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AddTask runs at once, so its rows are listed when setup() has idled the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the launcher activity that the manifest declares, as the README's start does. */
    private Activity launch() throws Exception {
        // Resolving the launcher from the manifest makes these tests follow whichever activity is
        // declared there, rather than naming a class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the list rows are laid out and
        // getChildAt can reach them.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Casts without checking, so an id that is missing or is not a TextView fails with a
     * NullPointerException or a ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // in order, and a null here fails on getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Passes the position as the item id too; getChildAt(position) matches the adapter position
     * only while the list is unscrolled, which holds for these short lists.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Opens the category at the given row of the launcher. */
    private MainListview openCategory(int row) throws Exception {
        Activity launcher = launch();
        tap((ListView) launcher.findViewById(R.id.msg_list), row);
        return follow(launcher, MainListview.class);
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so it throws when nothing has been copied yet.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser, so the ACTION_SEND intent that holds the text is nested
        // under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void launcherListsTheCategoriesOfTheShippedDatabase() throws Exception {
        ListView list = launch().findViewById(R.id.msg_list);

        // The adapter holds all four categories, while the loop below reads only the rows that are
        // laid out.
        assertEquals(4, list.getAdapter().getCount());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(text(row, R.id.title)).append(" | ").append(text(row, R.id.subtitle)).append('\n');
        }
        System.out.print(rows);
        // cat_id 27 is left out.
        assertEquals("Attitude | 3 Messages\nFriendship | 2 Messages\nFunny | 3 Messages\n"
                + "Motivation | 2 Messages\n", rows.toString());
        View thumb = list.getChildAt(1).findViewById(R.id.imageView1);
        assertEquals(R.drawable.ztwo,
                shadowOf(((ImageView) thumb).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aCategoryShowsItsMessagesAsNumberedCards() throws Exception {
        MainListview messages = openCategory(2);

        // Row 2 of the launcher is Funny, whose id 3 arrives in MainListview.pos.
        assertEquals(3, messages.pos);
        assertEquals("Funny", messages.getSupportActionBar().getTitle());
        // The loading dialog was shown and already dismissed, because AddTask ran to its end
        // during setup.
        assertEquals("LOADING...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ListView list = messages.findViewById(R.id.msg_list);
        assertEquals(3, list.getAdapter().getCount());
        // textView1 numbers the cards from 1, one above the list position.
        assertEquals("1", text(list.getChildAt(0), R.id.textView1));
        // The shown text swaps a few words.
        assertEquals("crap happens, so I keep smiling.", text(list.getChildAt(0), R.id.textView2));
        assertEquals("2", text(list.getChildAt(1), R.id.textView1));
        assertEquals("Monday tried to kick my back and missed.", text(list.getChildAt(1), R.id.textView2));
        assertEquals("I assume every day runs on coffee and good jokes.", text(list.getChildAt(2), R.id.textView2));
    }

    @Test
    public void cardButtonsShareCopyAndSendTheUnalteredText() throws Exception {
        MainListview messages = openCategory(2);
        View card = ((ListView) messages.findViewById(R.id.msg_list)).getChildAt(0);

        card.findViewById(R.id.share).performClick();
        // The share carries the stored word, not the one the card shows.
        assertEquals("Shit happens, so I keep smiling.", sharedText(messages));
        // The card's broadcast reaches MainListview, which asks for a new ad since none is loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(messages.mInterstitialAd);

        card.findViewById(R.id.copy).performClick();
        assertEquals("Shit happens, so I keep smiling.", clipboard());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.whatsapp).performClick();
        Intent send = shadowOf(messages).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Shit happens, so I keep smiling.", send.getStringExtra(Intent.EXTRA_TEXT));

        // Without that app the send fails and says so.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent, and Robolectric's package manager knows no com.whatsapp.
        card.findViewById(R.id.whatsapp).performClick();
        // Nothing was recorded as started, and the toast shows that the failure was caught.
        assertNull(shadowOf(messages).getNextStartedActivity());
        assertEquals("Error: please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressCopiesThatMessage() throws Exception {
        MainListview messages = openCategory(2);
        ListView list = messages.findViewById(R.id.msg_list);

        // True means a context menu was built for the second row; idling lets its dialog appear
        // before the click.
        assertTrue(list.showContextMenuForChild(list.getChildAt(1)));
        shadowOf(Looper.getMainLooper()).idle();
        // menu_share: Share, the pager's Copy, and this list's Copy.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        // The copy takes the stored text of row 1, not the swapped word the card shows.
        assertEquals("Monday tried to kick my ass and missed.", clipboard());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    private static String pageText(FragmentPagerSupport pager) {
        // The pager keeps neighbouring fragments alive, so several are attached at once, and only
        // the one whose mNum equals the current item shows the page; the helper gives null if none
        // matches.
        ViewPager viewPager = pager.findViewById(R.id.pager);
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (((FragmentPagerSupport.ArrayListFragment) f).mNum == viewPager.getCurrentItem()) {
                return text(f.getView(), R.id.pageText);
            }
        }
        return null;
    }

    private static Menu menu(FragmentPagerSupport pager) {
        // Idling first lets the invalidated options menu be built into the appcompat action bar
        // Toolbar before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) pager.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    @Test
    public void pagerStepsThroughTheCategoryAndSharesOrCopiesTheMessage() throws Exception {
        MainListview messages = openCategory(2);
        // Tapping the second card opens the pager at that card, shown as 2/3.
        tap((ListView) messages.findViewById(R.id.msg_list), 1);
        FragmentPagerSupport pager = follow(messages, FragmentPagerSupport.class);

        assertEquals("Funny", pager.getSupportActionBar().getTitle());
        assertEquals("Monday tried to kick my back and missed.", pageText(pager));
        assertEquals("2/3", text(pager.getWindow().getDecorView(), R.id.content_header));
        pager.findViewById(R.id.goto_last).performClick();
        // Only the whole word is swapped: "assume" stays.
        assertEquals("I assume every day runs on coffee and good jokes.", pageText(pager));
        assertEquals("3/3", text(pager.getWindow().getDecorView(), R.id.content_header));
        pager.findViewById(R.id.goto_first).performClick();
        pager.findViewById(R.id.goto_first).performClick();
        // After two presses from 3/3, the pager is back on the first message.
        assertEquals("crap happens, so I keep smiling.", pageText(pager));
        assertEquals("1/3", text(pager.getWindow().getDecorView(), R.id.content_header));

        Menu menu = menu(pager);
        assertTrue(menu.performIdentifierAction(R.id.action_share_item, 0));
        assertEquals("Shit happens, so I keep smiling.", sharedText(pager));
        // The item with id bookmark copies the current message, as the clipboard and the toast
        // show.
        assertTrue(menu.performIdentifierAction(R.id.bookmark, 0));
        assertEquals("Shit happens, so I keep smiling.", clipboard());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagerMenuFollowsTheMessagesBookmark() throws Exception {
        // Row 0 of the launcher is Attitude, with three messages.
        MainListview messages = openCategory(0);
        ListView list = messages.findViewById(R.id.msg_list);
        tap(list, 0);
        // The first message is not bookmarked, so its pager menu has the action_copy item.
        assertNotNull(menu(follow(messages, FragmentPagerSupport.class)).findItem(R.id.action_copy));
        // The third message is bookmarked: menu_share1, without the list's copy.
        tap(list, 2);
        assertNull(menu(follow(messages, FragmentPagerSupport.class)).findItem(R.id.action_copy));
    }

    @Test
    public void helperCopiesTheAssetOnlyWhereNoDatabaseIsAndMarksMessages() throws Exception {
        File db = app.getDatabasePath("Main");
        db.getParentFile().mkdirs();
        // A placeholder file stands where the database would be, so the copy must leave an
        // existing file alone.
        try (FileOutputStream out = new FileOutputStream(db)) {
            out.write("kept".getBytes());
        }
        SqlLiteDbHelper_new helper = new SqlLiteDbHelper_new(app);
        helper.CopyDataBaseFromAsset();
        assertEquals("kept", new String(Files.readAllBytes(db.toPath())));

        // With the file gone, openDataBase copies the asset before opening it.
        assertTrue(db.delete());
        helper.openDataBase().close();
        // setRead and setLike each set their column to 1 for the given _id in the stored file,
        // which a fresh open then sees.
        helper.setRead(7);
        helper.setLike(8);
        SQLiteDatabase copy = helper.openDataBase();
        Cursor c = copy.rawQuery("SELECT _id, Read, Like FROM Messages WHERE Read = 1 OR Like = 1", null);
        // Exactly two rows means the shipped asset marks no message as read or liked.
        assertEquals(2, c.getCount());
        c.moveToFirst();
        // Each row reads as _id, Read, Like: 7 is read only, and 8 is liked only.
        assertEquals("7 1 0", c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2));
        c.moveToNext();
        assertEquals("8 0 1", c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2));
        c.close();
        copy.close();
    }
}
