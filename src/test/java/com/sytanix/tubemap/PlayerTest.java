/*
 * Robolectric tests that drive MainActivity, MapsActivity, BrowserActivity and Contact through
 * playback, saving, back and up navigation, deep links, notifications, the in-app browser and the
 * contact form. Before each test, host() calls Host.start and resets the static flags that
 * MainActivity and MapsActivity keep, so one test's flags cannot steer the next. The private
 * helpers build screens (open), wait for list rows (rows), act on rows and views (tap, longPress,
 * drag, showTab) and read results back (id, column, savedRows, sharedText, assertOpens). Most
 * checks take the player from the video fragment and assert on its current video id and playing
 * state after each user action.
 */
package com.sytanix.tubemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.StandInPlayer;
import com.sytanix.tubemap.Browser.BrowserActivity;
import com.sytanix.tubemap.DataBase.SavedVideoProvider;
import com.sytanix.tubemap.Youtube.VideoFragment;
import com.sytanix.tubemap.Youtube.VideoItem;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Playing a video, its controls, the Saved tab, back and up, deep links, the browser, contact. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The Robolectric application; its package manager, content resolver, shared preferences and
     * clipboard are what the tests change or read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void host() {
        // Host.start runs before each test; the helpers below later wait on the app with
        // Host.waitFor and Host.settle.
        Host.start();
        // statics the app keeps across screens (and the sandbox across tests)
        MainActivity.repeatOn = false;
        MainActivity.playerOpen = false;
        MainActivity.returningFromBack = false;
        MainActivity.returningSmall = false;
        MainActivity.openedFromList = false;
        MapsActivity.videoPaused = false;
    }

    /**
     * Makes the YouTube app appear installed or absent through the shadow package manager; with it
     * absent, a tapped row opens BrowserActivity instead of the player, as the first test shows.
     */
    private void youTube(boolean installed) {
        if (installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.google.android.youtube";
            shadowOf(app.getPackageManager()).installPackage(info);
        } else {
            shadowOf(app.getPackageManager()).removePackage("com.google.android.youtube");
        }
    }

    /** MainActivity with the extras MapsActivity.openMain sends for Dhaka, plus the given ones. */
    private ActivityController<MainActivity> open(Intent intent) {
        // The extras go onto the caller's intent, so deep-link and notification intents keep their
        // own action, data and extras and gain the location ones; setClass points the intent at
        // MainActivity, and setup runs create, start and resume.
        intent.setClass(app, MainActivity.class).putExtra("locate", "23.8103,90.4125")
                .putExtra("range", 10000).putExtra("region", "BD");
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The list of a tab once it shows more than three rows. */
    private static ListView rows(MainActivity main, int tab) throws Exception {
        // Tab 2 is the Saved page with its own list id; tabs 0 and 1 use R.id.listView inside
        // their own fragments.
        ListView list = main.pagerAdapter.getItem(tab).getView().findViewById(tab == 2 ? R.id.savedList : R.id.listView);
        // More than three rows are needed because the tests reach positions up to 3; if rows never
        // arrive, waitFor returns false and the assert fails.
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3));
        // Settling and then running the looper for a second lets row views be laid out before
        // callers read list children.
        Host.settle();
        idle();
        return list;
    }

    /**
     * Reads a named column from the Cursor the adapter returns at that position, for the Saved
     * list and the browser history, whose items are cursor rows.
     */
    private static String column(ListView list, int pos, String name) {
        Cursor row = (Cursor) list.getItemAtPosition(pos);
        return row.getString(row.getColumnIndex(name));
    }

    /**
     * The Most Popular and Most Viewed lists hold VideoItem objects, so the id comes from the item
     * and not from a cursor.
     */
    private static String id(ListView list, int pos) {
        return ((VideoItem) list.getItemAtPosition(pos)).getVideoId();
    }

    /** The row as the list shows it (bound by the list's adapter when it is below the fold). */
    private static View row(ListView list, int pos) {
        // getChildAt counts only visible children, so the position is offset by the first visible
        // one; position 5 with position 3 at the top gives child 2.
        View child = list.getChildAt(pos - list.getFirstVisiblePosition());
        // A row scrolled out of view gives null, so the adapter binds a new view and clicks still
        // get a real row view with its child buttons.
        return child != null ? child : list.getAdapter().getView(pos, null, list);
    }

    private static void tap(ListView list, int pos) throws Exception {
        // performItemClick goes through the list's item-click listener as a finger tap would;
        // settling afterwards lets the player or the started activity react before the asserts.
        list.performItemClick(row(list, pos), pos, list.getItemIdAtPosition(pos));
        Host.settle();
    }

    private static void longPress(ListView list, int pos) {
        // Calls the long-click listener directly; on the Saved list it opens the confirm dialog
        // that ShadowAlertDialog reads.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, pos), pos, list.getItemIdAtPosition(pos));
    }

    /** Taps a tab; the page scroll ends over the next two frames, which Robolectric does not draw. */
    private static void showTab(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
        // Each computeScroll moves the pager's scroller one step; two calls do the two frames
        // named above, so the selected page is in place.
        main.findViewById(R.id.viewpager).computeScroll();
        main.findViewById(R.id.viewpager).computeScroll();
        idle();
    }

    /**
     * The player is held by the VideoFragment in R.id.video_fragment_container; the cast fails if
     * the screen has no such fragment.
     */
    private static StandInPlayer player(FragmentActivity activity) {
        return (StandInPlayer) ((VideoFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.video_fragment_container)).player;
    }

    /** Runs the main thread for a second of animations and posted work. */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Puts a finger on the view, moves it dx pixels to the right and lifts it. */
    private static void drag(View view, float dx) {
        // All three events share the down time t, with the move 50 ms and the lift 100 ms later,
        // starting at (50, 20) in view coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        // With dx 0 only down and up are sent, which the video box takes as a tap: in the controls
        // test it brings the small box back to full width.
        if (dx != 0) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50 + dx, 20, 0));
            // The looper runs after the move so the box follows the finger before it is lifted.
            idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50 + dx, 20, 0));
        idle();
    }

    /**
     * Counts the provider rows whose videoid matches, so a second save of one video would give 2
     * and a removal 0.
     */
    private int savedRows(String videoId) {
        int rows = 0;
        // try-with-resources closes the cursor once the count is done.
        try (Cursor c = app.getContentResolver().query(SavedVideoProvider.CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                rows += videoId.equals(c.getString(c.getColumnIndex("videoid"))) ? 1 : 0;
            }
        }
        return rows;
    }

    private static String sharedText(Intent chooser) {
        // A share is sent through a chooser; the text sits on the intent wrapped in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void assertOpens(Class<?> screen, String url, Intent started) {
        // The started intent names its target only by component, so class names are compared.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
    }

    @Test
    public void tappingAVideoPlaysTheListFromThatRowOrOpensTheBrowser() throws Exception {
        youTube(true);
        MainActivity main = open(new Intent()).get();
        ListView list = rows(main, 0);
        // Row 1 is chosen so both next and previous have a neighbour in the list.
        tap(list, 1);
        StandInPlayer player = player(main);
        assertEquals(id(list, 1), player.getCurrentVideoId());
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, main.findViewById(R.id.video_box).getVisibility());

        // next moves to row 2, and the static MainActivity.videoId follows the player's current
        // video.
        player.next();
        assertEquals(id(list, 2), player.getCurrentVideoId());
        assertEquals(id(list, 2), MainActivity.videoId);
        // Two previous steps from row 2 land on row 0.
        player.previous();
        player.previous();
        assertEquals(id(list, 0), player.getCurrentVideoId());

        // The norepeat button turns repeat on, and a toast says so; after that next stays on row 0
        // instead of moving to row 1.
        main.findViewById(R.id.norepeat).performClick();
        assertEquals("Video repeat enabled", ShadowToast.getTextOfLatestToast());
        player.next();
        assertEquals(id(list, 0), player.getCurrentVideoId());

        // the player service lets the player go: the new one is set up with the list again
        player.release();
        tap(list, 2);
        assertEquals(id(list, 2), player(main).getCurrentVideoId());

        // With YouTube gone, a tap opens BrowserActivity on the mobile watch page of that row.
        youTube(false);
        tap(list, 3);
        assertOpens(BrowserActivity.class, "https://m.youtube.com/watch?v=" + id(list, 3),
                shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void playerControlsSaveShareShrinkGoFullscreenAndClose() throws Exception {
        youTube(true);
        ActivityController<MainActivity> controller = open(new Intent());
        MainActivity main = controller.get();
        ListView list = rows(main, 0);
        tap(list, 0);
        StandInPlayer player = player(main);
        // After next, row 1 plays, and the save click below must act on row 1 and not on row 0,
        // which was tapped.
        player.next();
        View save = main.findViewById(R.id.notLoved);
        View unsave = main.findViewById(R.id.videoloveddd);

        // save and unsave act on the video now playing; the icon follows the video
        save.performClick();
        assertEquals(1, savedRows(id(list, 1)));
        assertEquals(0, savedRows(id(list, 0)));
        player.previous();
        // Back on row 0, which is not saved, the save icon shows; forward on row 1 the unsave icon
        // shows.
        assertEquals(View.VISIBLE, save.getVisibility());
        player.next();
        assertEquals(View.VISIBLE, unsave.getVisibility());
        unsave.performClick();
        assertEquals(0, savedRows(id(list, 1)));
        assertEquals(View.VISIBLE, save.getVisibility());

        main.findViewById(R.id.share).performClick();
        assertEquals("https://www.youtube.com/watch?v=" + id(list, 1), sharedText(shadowOf(main).getNextStartedActivity()));

        View box = main.findViewById(R.id.video_box);
        // The full width is read before shrinking so that the tap restoring it can be checked.
        int fullWidth = box.getWidth();
        main.findViewById(R.id.small_view).performClick();
        idle();
        // smallWidth is the box width once small_view is clicked.
        assertEquals(MainActivity.smallWidth, box.getWidth());
        float x = box.getX();
        // A 100-pixel drag of the small box ends within one pixel of where it began, and playback
        // goes on.
        drag(box, 100);
        assertEquals(x, box.getX(), 1);
        assertTrue(player.isPlaying());
        drag(box, 0);
        assertEquals(fullWidth, box.getWidth());
        main.findViewById(R.id.small_view).performClick();
        idle();
        // A 300-pixel drag in small mode pushes the box past the full width and pauses playback.
        drag(box, 300);
        assertFalse(player.isPlaying());
        assertTrue(box.getX() > fullWidth);

        tap(list, 2);
        // Turning to landscape while row 2 plays makes the box fill the height and hides the close
        // button.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        idle();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, box.getLayoutParams().height);
        assertEquals(View.GONE, main.findViewById(R.id.close_button).getVisibility());
        // Back in landscape does not finish the screen; it sets the box to the small width
        // instead.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(MainActivity.smallWidth, box.getLayoutParams().width);
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();

        // close_video stops playback and makes the box INVISIBLE rather than GONE.
        main.findViewById(R.id.close_video).performClick();
        idle();
        assertFalse(player(main).isPlaying());
        assertEquals(View.INVISIBLE, box.getVisibility());
    }

    @Test
    public void savedTabListsNewestFirstPlaysAndActsOnARow() throws Exception {
        youTube(true);
        // Three saves are put straight into the provider, out of time order, so the Saved tab's
        // sorting is tested.
        String[][] earlier = {{"PtYgjmUhBel", "2024-01-05"}, {"AD6_Wj9Kfzj", "2023-06-05"}, {"gCfrL1spNxn", "2024-02-05"}};
        for (String[] save : earlier) {
            ContentValues values = new ContentValues();
            values.put("title", "Saved " + save[0]);
            values.put("videoid", save[0]);
            values.put("time", save[1] + " 10:00:00");
            app.getContentResolver().insert(SavedVideoProvider.CONTENT_URI, values);
        }
        MainActivity main = open(new Intent()).get();
        showTab(main, 1);
        ListView viewed = rows(main, 1);
        // Finds the row of video 31iEl2hpChY in Most Viewed, then plays and saves it from the
        // player.
        int street = 0;
        while (!id(viewed, street).equals("31iEl2hpChY")) {
            street++;
        }
        tap(viewed, street);
        main.findViewById(R.id.notLoved).performClick();

        // the Saved tab, already built beside Most Viewed, reloads when the user goes to it
        showTab(main, 2);
        ListView list = rows(main, 2);
        // The expected order is by save time, newest first, and differs from insertion order; the
        // video saved during the test comes first.
        String[] newestFirst = {"31iEl2hpChY", "gCfrL1spNxn", "PtYgjmUhBel", "AD6_Wj9Kfzj"};
        for (int i = 0; i < 4; i++) {
            assertEquals(newestFirst[i], column(list, i, "videoid"));
        }
        // The row shows the title stored with the save.
        assertEquals("Saved gCfrL1spNxn", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());

        // Playing from the Saved tab queues the saved list, so next goes to row 1.
        tap(list, 0);
        StandInPlayer player = player(main);
        assertEquals("31iEl2hpChY", player.getCurrentVideoId());
        player.next();
        assertEquals("gCfrL1spNxn", player.getCurrentVideoId());

        // A long press on the last row opens a dialog; its negative button keeps the save, and its
        // positive button deletes only that video.
        longPress(list, 3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, savedRows("AD6_Wj9Kfzj"));
        longPress(list, 3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, savedRows("AD6_Wj9Kfzj"));
        assertEquals(1, savedRows("PtYgjmUhBel"));
        // The list reloads after the delete; the wait passes once three rows remain.
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 3));

        // Row 0 is the video saved earlier in this test; its buttons open related videos, copy and
        // share its watch address, and unsave it.
        View row = row(list, 0);
        String watch = "https://www.youtube.com/watch?v=31iEl2hpChY";
        row.findViewById(R.id.related).performClick();
        // The related button starts a screen with the video id in the related extra.
        assertEquals("31iEl2hpChY", shadowOf(main).getNextStartedActivity().getStringExtra("related"));
        row.findViewById(R.id.copy_layout).performClick();
        assertEquals(watch, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        row.findViewById(R.id.share_layout).performClick();
        assertEquals(watch, sharedText(shadowOf(main).getNextStartedActivity()));
        row.findViewById(R.id.saved).performClick();
        assertEquals(0, savedRows("31iEl2hpChY"));
        assertEquals("Removed from saved list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeepsTheVideoInTheMapsMiniBoxAndClosesTheOtherScreens() throws Exception {
        youTube(true);
        // A maps screen is set up and stopped first, so it is behind MainActivity when that
        // finishes.
        ActivityController<MapsActivity> maps = Robolectric.buildActivity(MapsActivity.class).setup();
        Host.settle();
        maps.pause().stop();
        ActivityController<MainActivity> controller = open(new Intent());
        ListView list = rows(controller.get(), 0);
        tap(list, 2);
        // Back while a video plays finishes the list screen; the maps screen, once resumed, shows
        // the same video still playing in its mini box.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        maps.restart().start().resume();
        Host.settle();
        View mini = maps.get().findViewById(R.id.video_box);
        assertEquals(View.VISIBLE, mini.getVisibility());
        assertEquals(id(list, 2), player(maps.get()).getCurrentVideoId());
        assertTrue(player(maps.get()).isPlaying());

        // a tap on the mini box brings the video back to the list screen, where it goes on
        drag(mini, 0);
        // The tap starts an activity, and that intent builds the new MainActivity as the system
        // would.
        Intent resume = shadowOf(maps.get()).getNextStartedActivity();
        maps.pause().stop();
        MainActivity resumed = Robolectric.buildActivity(MainActivity.class, resume).setup().get();
        Host.settle();
        assertEquals(id(list, 2), player(resumed).getCurrentVideoId());
        assertTrue(player(resumed).isPlaying());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the playlist listener comes 1.5 s later
        // With the listener attached, next moves on to row 3 of the first list.
        player(resumed).next();
        assertEquals(id(list, 3), MainActivity.videoId);

        // The related, channel and search screens each finish on back.
        Intent[] others = {new Intent().putExtra("related", "PtYgjmUhBel"),
                new Intent().putExtra("chanelid", "UC8cL6j5IXAAjlsHUqJoUD_-").putExtra("chaneltitle", "Riverbank Rhythms"),
                new Intent().putExtra("search", true)};
        for (Intent other : others) {
            MainActivity screen = open(other).get();
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
        MainActivity related = open(others[0]).get();
        // The toolbar home item (up) also finishes the related screen.
        shadowOf(related).clickMenuItem(android.R.id.home);
        assertTrue(related.isFinishing());

        // With hide set in the hidemap preferences, MapsActivity finishes at once and starts
        // MainActivity, where back then finishes; commit writes the flag before the screen is
        // built.
        app.getSharedPreferences("hidemap", Context.MODE_PRIVATE).edit().putBoolean("hide", true).commit();
        MapsActivity hidden = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertTrue(hidden.isFinishing()); // no map screen to go back to
        MainActivity first = Robolectric.buildActivity(MainActivity.class, shadowOf(hidden).getNextStartedActivity()).setup().get();
        first.onBackPressed();
        assertTrue(first.isFinishing());
    }

    @Test
    public void aPlayingVideoGoesOnInTheRelatedScreenAndBackOnTheList() throws Exception {
        youTube(true);
        ActivityController<MainActivity> screen = open(new Intent());
        ListView list = rows(screen.get(), 0);
        tap(list, 1);
        row(list, 1).findViewById(R.id.related).performClick();
        // Related is opened from row 1's button while row 1 plays, and the new screen carries on
        // that video in the small box.
        Intent relatedIntent = shadowOf(screen.get()).getNextStartedActivity();
        screen.pause().stop();
        ActivityController<MainActivity> related = Robolectric.buildActivity(MainActivity.class, relatedIntent).setup();
        Host.settle();
        assertEquals(id(list, 1), player(related.get()).getCurrentVideoId());
        assertTrue(player(related.get()).isPlaying());
        assertEquals(MainActivity.smallWidth, related.get().findViewById(R.id.video_box).getLayoutParams().width);

        // Back on related and then restarting the first screen resumes the same video with its
        // list, so next reaches row 2.
        related.get().onBackPressed();
        related.pause().stop().destroy();
        screen.restart().start().resume();
        Host.settle();
        StandInPlayer player = player(screen.get());
        assertEquals(id(list, 1), player.getCurrentVideoId());
        assertTrue(player.isPlaying());
        player.next();
        assertEquals(id(list, 2), MainActivity.videoId);
    }

    @Test
    public void deepLinkAndNotificationOpenTheirVideoAndAnUpdateOpensTheApk() throws Exception {
        youTube(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=PtYgjmUhBel"));
        // The watch link must resolve to MainActivity through the manifest before it is opened.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        MainActivity linked = open(link).get();
        assertEquals("PtYgjmUhBel", player(linked).getCurrentVideoId());
        assertTrue(player(linked).isPlaying());
        assertEquals(View.VISIBLE, linked.findViewById(R.id.video_box).getVisibility());
        // A mobile host and a time parameter still give the video id.
        MainActivity timed = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.youtube.com/watch?v=gCfrL1spNxn&t=42"))).get();
        assertEquals("gCfrL1spNxn", player(timed).getCurrentVideoId());

        // Notification intents carry the video id in postID.
        ActivityController<MainActivity> notified = open(new Intent().putExtra("notification", true)
                .putExtra("postID", "31iEl2hpChY").putExtra("title", "Street Food Night Walk in Old Dhaka"));
        assertEquals("31iEl2hpChY", player(notified.get()).getCurrentVideoId());
        assertEquals(View.VISIBLE, notified.get().findViewById(R.id.video_box).getVisibility());
        // A second notification, delivered to the running screen through onNewIntent, switches the
        // video.
        notified.newIntent(new Intent(app, MainActivity.class).putExtra("notification", true).putExtra("postID", "AD6_Wj9Kfzj"));
        idle();
        assertEquals("AD6_Wj9Kfzj", player(notified.get()).getCurrentVideoId());

        // The postID value update opens the browser on the app download instead of playing a
        // video.
        MainActivity update = open(new Intent().putExtra("notification", true).putExtra("postID", "update")).get();
        assertOpens(BrowserActivity.class, "http://vendorsite.example/app/tubemap.apk", shadowOf(update).getNextStartedActivity());
    }

    @Test
    public void browserShowsTheUrlKeepsAndReopensHistoryAndContactWritesAnEmail() throws Exception {
        String first = "https://m.youtube.com/watch?v=PtYgjmUhBel";
        String second = "https://m.youtube.com/channel/UC8cL6j5IXAAjlsHUqJoUD_-";
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(app, BrowserActivity.class).putExtra("url", first)).setup().get();
        WebView web = browser.findViewById(R.id.browser_web);
        TextView url = browser.findViewById(R.id.browser_url);
        assertEquals(first, url.getText().toString());
        // onPageFinished is called by hand because the shadow WebView loads no pages; the two
        // calls update the url bar and give the two history rows counted below.
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, first);
        web.loadUrl(second); // a link followed in the page
        shadowOf(web).getWebViewClient().onPageFinished(web, second);
        assertEquals(second, url.getText().toString());

        browser.findViewById(R.id.browser_history_button).performClick();
        ListView history = browser.findViewById(R.id.browser_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(2, history.getAdapter().getCount());
        // History order is not assumed; the row holding the first url is found through its
        // hsitoryurl column.
        int pos = column(history, 0, "hsitoryurl").equals(first) ? 0 : 1;
        tap(history, pos);
        // Tapping a history row loads that url and hides the history list.
        assertEquals(first, url.getText().toString());
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, history.getVisibility());

        // about_email on the list screen starts Contact; its send button wraps an ACTION_SENDTO
        // mailto intent with subject and message in a chooser.
        MainActivity main = open(new Intent()).get();
        main.findViewById(R.id.about_email).performClick();
        Contact contact = Robolectric.buildActivity(Contact.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) contact.findViewById(R.id.contact_message)).setText("Hello");
        contact.findViewById(R.id.contact_send).performClick();
        Intent email = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:contact@site.example", email.getDataString());
        assertEquals("TubeMap", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
