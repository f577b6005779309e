/*
 * Drives MainActivity under Robolectric against the local API server, checking the loaded lists,
 * paging and retries, search, row actions, menus and dialogs. Before each test, host starts the
 * server and resets MainActivity's shared statics and key list. Screens are then opened through
 * open with the intents place builds. Helpers simulate drags, taps, drawers, popups and dialog
 * buttons and then let time pass with later, which alternates real sleeps for the network threads
 * with advances of the main looper's clock. The tests that pause the Choreographer step the clock
 * with frames instead. Assertions read list rows, toasts, started intents and the saved-video
 * provider.
 */
package com.sytanix.tubemap;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sytanix.tubemap.DataBase.SavedVideoProvider;
import com.sytanix.tubemap.Youtube.ApiKeys;
import com.sytanix.tubemap.Youtube.VideoItem;
import com.sytanix.tubemap.Youtube.VideoListFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The main screen's jobs, driven as a user drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    /**
     * Both use a range of 10000 and region BD; WORLD passes "worldwide" where DHAKA passes
     * coordinates.
     */
    static final Intent WORLD = place("worldwide", 10000), DHAKA = place("23.8103,90.4125", 10000);

    @Before
    public void host() {
        Host.start();
        // shared statics as MapsActivity leaves them
        MainActivity.categoryId = -1;
        MainActivity.searchQuery = "-1d";
        MainActivity.searchOpened = false;
        MainActivity.openedFromList = false;
        MainActivity.apiKeys.clear();
        // The key list is refilled because failed loads remove keys from apiKeys, and a shortened
        // list would otherwise carry into the next test.
        MainActivity.apiKeys.addAll(asList(ApiKeys.apiKeys));
    }

    @After
    public void restore() {
        // Only the native-graphics tests switch these flags on; turning them off keeps later tests
        // on the default view shadows.
        if (ShadowView.useRealGraphics()) {
            ShadowView.setUseRealDrawTraversals(false);
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** The extras MapsActivity.openMain sends. */
    static Intent place(String locate, int range) {
        return new Intent().putExtra("locate", locate).putExtra("range", range).putExtra("region", "BD");
    }

    static MainActivity open(Intent intent) throws Exception {
        // setup takes the activity through create, start, resume and visible, and later(300) then
        // gives the first requests time to answer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        later(300);
        return main;
    }

    /** Lets the network answer and the clock run on by ms, then a few frames. */
    static void later(long ms) throws Exception {
        // Each settle idles the looper over about two seconds of real time (40 sleeps of 50 ms),
        // so a call blocks for about four seconds whatever ms is.
        Host.settle();
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
        Host.settle();
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
    }

    /** With paused frames: runs frames (a pending layout holds replies back) until done. */
    static void frames(BooleanSupplier done) throws Exception {
        // Runs at most 200 rounds of 20 ms on both clocks, about four seconds, and returns quietly
        // if done never holds, leaving the caller's assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, MILLISECONDS);
            Thread.sleep(20);
        }
    }

    static VideoListFragment tab(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        return (VideoListFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
    }

    static List<String> ids(Activity a, int tab) {
        ListView list = tab(a, tab).listView;
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getCount includes header and footer rows; any row whose item is not a VideoItem is
            // left out, so only videos are counted.
            if (list.getItemAtPosition(i) instanceof VideoItem) {
                ids.add(((VideoItem) list.getItemAtPosition(i)).getVideoId());
            }
        }
        return ids;
    }

    static List<String> tabs(Activity a) {
        List<String> titles = new ArrayList<>();
        // Titles come back in depth-first view order.
        for (TextView t : find(a.findViewById(R.id.tabs), TextView.class, new ArrayList<>())) {
            titles.add(t.getText().toString());
        }
        return titles;
    }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static String title(Activity a) {
        return String.valueOf(((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
    }

    static void menu(Activity a, int item) throws Exception {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        later(0);
    }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    static Intent started(Activity a) throws Exception {
        // Waits up to about five seconds for an intent, then takes it off the queue so the next
        // call sees the following one; returns null if none came.
        Host.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        // The walk is depth first with the root included, so a root of the wanted type comes first
        // in the result.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            find(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    /** Scrolls the drawers to the item so named and taps it. */
    static void drawer(Activity a, String name) throws Exception {
        for (RecyclerView list : find(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                // RecyclerView binds only the rows in view, so each position is scrolled to and
                // the list is measured and laid out at its current size before its holder is
                // looked up.
                list.scrollToPosition(p);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(p);
                // A row matches when any of its TextViews holds exactly the name.
                if (item != null && find(item.itemView, TextView.class, new ArrayList<>()).stream()
                        .anyMatch(t -> name.contentEquals(t.getText()))) {
                    item.itemView.performClick();
                    later(0);
                    return;
                }
            }
        }
        fail("no drawer item " + name);
    }

    /** A drag of dy pixels, held still before lifting so nothing flings. */
    static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        // An upward drag starts 20 px above the bottom edge and a downward one 20 px below the
        // top, so the whole distance stays inside the view.
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() - 20 : 20;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 20; k++) {
            // The finger moves dy/10 per step, reaches dy at k = 10 and holds there for ten more
            // moves; with dy = -600 it moves 60 px every 50 ms for 500 ms, then rests 500 ms, so
            // the lift carries no velocity.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 50, MotionEvent.ACTION_MOVE, x, y + dy * Math.min(k, 10) / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    static void scrollUntil(ListView list, String message) {
        // Each drag moves the list 600 px toward its end; scrolling stops after 30 drags or once
        // the latest toast is the message, for example "Loading Page: 2".
        for (int k = 0; k < 30 && !message.equals(toast()); k++) {
            drag(list, -600);
        }
    }

    /** A pull down on the list, held until the spinner lets go. */
    static void pull(VideoListFragment tab) throws Exception {
        drag(tab.getView().findViewById(R.id.swipe_container), 700);
        // The loop ends once the reload started by the pull hides the list, or after 20 steps of
        // 20 ms.
        for (int i = 0; i < 20 && tab.listView.getVisibility() == View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(20, MILLISECONDS);
        }
        later(300);
    }

    static void longPress(ListView list, View row) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The touch lands 50 px below the row's top, inside the row, and the clock moves 1000 ms
        // before the lift, past the long-press timeout, so the list performs a long click.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, row.getTop() + 50, 0));
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, row.getTop() + 50, 0));
        later(0);
    }

    static MaterialDialog dialog() { return (MaterialDialog) ShadowDialog.getLatestDialog(); }

    static void press(DialogAction button) throws Exception {
        dialog().getActionButton(button).performClick();
        later(0);
    }

    /** Taps an item of the dialog's list. */
    static void pick(int position) throws Exception {
        // findViewHolderForAdapterPosition finds only bound rows, so the position must be in view
        // in the dialog's list.
        dialog().getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        later(0);
    }

    /** Taps the entry of the popup menu on screen. */
    static void popup(Activity a, String entry) throws Exception {
        // A popup menu sits in its own window, the last one the window manager added; its first
        // ListView holds the entries, and each is matched by its first TextView.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ListView list = find(windows.get(windows.size() - 1), ListView.class, new ArrayList<>()).get(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, new ArrayList<>()).get(0).getText().toString().equals(entry)) {
                list.performItemClick(list.getChildAt(i), i, i);
                later(0);
                return;
            }
        }
        fail("no popup entry " + entry);
    }

    /** The saved video's title and rating, or null. */
    static String saved(String videoId) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(SavedVideoProvider.CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                if (videoId.equals(c.getString(c.getColumnIndex("videoid")))) {
                    // For example, the first Dhaka row gives "Street Food Night Walk in Old Dhaka
                    // 97.55".
                    return c.getString(c.getColumnIndex("title")) + " " + c.getString(c.getColumnIndex("rating"));
                }
            }
            return null;
        }
    }

    /** With the YouTube app installed, taps the row and gives the playlist the tap hands on. */
    static List<String> playlistOfTap(ListView list, int pos) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        list.performItemClick(list.getChildAt(pos), pos, 0);
        later(0);
        // playlistIds is static, so it holds whatever the latest tap left there.
        return MapsActivity.playlistIds;
    }

    /** Points the app at a closed port: no API, no key list. */
    static void serverDown() {
        ApiServer.stop();
        // Requests sent after this fail to connect until Host.start brings the server back.
        System.setProperty(ApiServer.PROPERTY, "http://127.0.0.1:9");
    }

    @Test
    public void tabsListThePlaceInRangeAndTheWorldWithTheSavedVideos() throws Exception {
        // Stored before the screen opens, so the Saved tab shows it as its first row.
        ContentValues v = new ContentValues();
        v.put("title", "Penguin Beach Morning");
        v.put("videoid", "iHp6bR1IqfE");
        RuntimeEnvironment.getApplication().getContentResolver().insert(SavedVideoProvider.CONTENT_URI, v);

        MainActivity main = open(DHAKA);
        assertEquals(asList("Most Popular", "Most Viewed", "Saved"), tabs(main));
        // Most Viewed for Dhaka holds these five videos in this order; the next assertion shows
        // Most Popular has the same five in another order.
        assertEquals(asList("31iEl2hpChY", "PtYgjmUhBel", "AD6_Wj9Kfzj", "gCfrL1spNxn", "aA7am2ZUD7Q"), ids(main, 1));
        assertEquals(new HashSet<>(ids(main, 1)), new HashSet<>(ids(main, 0)));
        View row = tab(main, 1).listView.getChildAt(0);
        assertEquals("Street Food Night Walk in Old Dhaka", text(row, R.id.title));
        assertEquals("Views: 1534200", text(row, R.id.views));
        assertEquals("Rating: 97.55", text(row, R.id.likes));
        // A BitmapDrawable means the thumbnail came back through the image loader and was set on
        // the row.
        assertTrue(((ImageView) row.findViewById(R.id.imgNetwork)).getDrawable() instanceof BitmapDrawable);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        later(0);
        assertEquals("Penguin Beach Morning", text(((ListView) main.findViewById(R.id.savedList)).getChildAt(0), R.id.title));

        // round the middle of Bangladesh: one video within 10 km, all seven within 500 km
        assertEquals(asList("yVmihA_2O76"), ids(open(place("23.685,90.3563", 10000)), 0));
        assertEquals(7, ids(open(place("23.685,90.3563", 500000)), 0).size());

        MainActivity world = open(WORLD);
        assertEquals(asList("QlY7Zkuvqdt", "sZfYcMMDktX"), ids(world, 0).subList(0, 2)); // most likes
        assertEquals(asList("QlY7Zkuvqdt", "jp1vRt-1fjO"), ids(world, 1).subList(0, 2)); // most views
        // Twenty rows is the first page; later pages are added only by scrolling, as the paging
        // test shows.
        assertEquals(20, ids(world, 1).size());
    }

    @Test
    public void categoryDrawerReloadsBothListTabs() throws Exception {
        MainActivity main = open(WORLD);
        drawer(main, "Travel & Events");
        later(300);
        // The category changes the title of main itself, so a category tap reloads the current
        // screen instead of starting another.
        assertEquals("Travel & Events", title(main));
        assertEquals(asList("Most Popular", "Most Viewed", "Saved"), tabs(main));
        // Both tabs hold the same eight videos of the category, in two orders.
        assertEquals(asList("nRH9ucAUsdM", "9a9SkpXz9w3", "ZSgqbjG3uhk", "ws8phP9nhFy", "cXQLioDnkHI", "Jr3J1TWDtkw",
                "U8po-799Nks", "yVmihA_2O76"), ids(main, 0));
        assertEquals(asList("9a9SkpXz9w3", "nRH9ucAUsdM", "ws8phP9nhFy", "ZSgqbjG3uhk", "U8po-799Nks", "cXQLioDnkHI",
                "Jr3J1TWDtkw", "yVmihA_2O76"), ids(main, 1));
    }

    @Test
    public void countryDrawerAndWorldwideOpenTheListsOfThatPlace() throws Exception {
        MainActivity main = open(DHAKA);
        drawer(main, "Bangladesh");
        // Unlike a category, a country starts a new screen; its intent carries the country's
        // centre and region, and opening it gives the same single video as the 10 km range round
        // the middle of Bangladesh.
        Intent bangladesh = started(main);
        assertEquals("23.685,90.3563", bangladesh.getStringExtra("locate"));
        assertEquals("BD", bangladesh.getStringExtra("region"));
        assertEquals(asList("yVmihA_2O76"), ids(open(bangladesh), 0));

        drawer(main, "Worldwide");
        Intent world = started(main);
        assertEquals("worldwide", world.getStringExtra("locate"));
        assertEquals(20, ids(open(world), 0).size());
    }

    @Test
    public void searchSuggestsThenSubmitOrPickOpensResultsAndVoiceFillsTheQuery() throws Exception {
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.activityInfo = new ActivityInfo();
        recogniser.activityInfo.packageName = "voice.app";
        recogniser.activityInfo.name = "voice.app.Listen";
        // Registered before open, because MaterialSearchView decides once, in its constructor,
        // whether to offer the voice button.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
        MainActivity main = open(WORLD);
        menu(main, R.id.action_search);
        ((EditText) main.findViewById(R.id.search_text)).setText("mar");
        later(0);
        ListView suggestions = main.findViewById(R.id.search_suggestions);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(1, suggestions.getCount());
        // The lower-case "mar" matches only "Marimba" here, so suggestion matching ignores case.
        assertEquals("Township Marimba Band Rehearsal", suggestions.getItemAtPosition(0));
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        // Picking a suggestion starts a new screen whose title, and so its query, is the picked
        // text.
        MainActivity picked = open(started(main));
        assertEquals("Township Marimba Band Rehearsal", title(picked));
        assertEquals(asList("ouHgxzNNAL5"), ids(picked, 0));

        menu(picked, R.id.action_search);
        EditText query = picked.findViewById(R.id.search_text);
        query.setText("night");
        // onEditorAction with an action id reaches the listener with a null event, which the
        // search view accepts as a submit.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainActivity night = open(started(picked));
        assertTrue(picked.isFinishing()); // one search screen at a time
        assertEquals("night", title(night));
        assertEquals(5, ids(night, 0).size());
        assertEquals(5, ids(night, 1).size());

        menu(night, R.id.action_search);
        query = night.findViewById(R.id.search_text);
        // The new screen's field starts empty, so this submits an empty query, which is refused
        // with a toast and starts nothing.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please input search keyword", toast());
        assertNull(shadowOf(night).getNextStartedActivity());

        menu(night, R.id.action_search);
        // Voice is visible because the field is empty and a recogniser was registered; the click
        // starts it for a result.
        night.findViewById(R.id.search_voice).performClick();
        Intent voice = shadowOf(night).getNextStartedActivity();
        // The result arrives through the activity's onActivityResult; the spoken text only fills
        // the field and starts no new screen.
        shadowOf(night).receiveResult(voice, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(asList("Penguin"))));
        assertEquals("Penguin", query.getText().toString());
        assertNull(shadowOf(night).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagingSwipeRefreshAndRetryWithOtherKeysAfterAFailedLoad() throws Exception {
        // frames only as the clock moves (the footer's spinner is endless); drawn, which moves the pull spinner
        ShadowChoreographer.setPaused(true);
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        MainActivity main = open(WORLD);
        VideoListFragment popular = tab(main, 0);
        ListView list = popular.listView;
        // Page 2 brings the list to 40 rows, page 3 adds 9 more for 49, and a further scroll only
        // reports the last page.
        String[] toasts = {"Loading Page: 2", "Loading Page: 3", "Reached to the last page"};
        int[] rows = {40, 49, 49};
        for (int page = 0; page < 3; page++) {
            scrollUntil(list, toasts[page]);
            later(300);
            assertEquals(toasts[page], toast());
            assertEquals(rows[page], new HashSet<>(ids(main, 0)).size());
        }
        // After the last page, the loading footer is removed.
        assertEquals(0, list.getFooterViewsCount());

        // The pull needs the list at its top, so it is moved back to the first row first.
        list.setSelection(0);
        later(0);
        pull(popular);
        assertEquals(20, new HashSet<>(ids(main, 0)).size()); // page one again

        serverDown();
        // With the server down, the reload started by this pull fails on every retry.
        pull(popular);
        View refresh = popular.getView().findViewById(R.id.refresh);
        // The refresh button appears only after the retries give up, so frames are run until then.
        frames(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals("Error Loading videos.. Try again later", toast());
        // four retries, each dropping the key it failed with (never the first)
        assertTrue(MainActivity.apiKeys.size() >= 24 && MainActivity.apiKeys.size() < 28);
        assertEquals(0, ids(main, 0).size());

        // The server is started again before the tap, so the refresh load succeeds with a first
        // page of 20.
        Host.start();
        refresh.performClick();
        later(300);
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(20, ids(main, 0).size());

        // a tap plays from the rows shown, not from the ids of the lists before the pulls
        assertEquals(ids(main, 0), playlistOfTap(list, 0));
    }

    @Test
    public void rowActionsDescriptionChannelRelatedCopyShareSaveAndUnsave() throws Exception {
        MainActivity main = open(DHAKA);
        ListView list = tab(main, 1).listView;
        View row = list.getChildAt(0); // 31iEl2hpChY
        String description = "Fuchka, bakarkhani and lemon tea: a slow walk through the lanes after sunset, with prices for every stall.";
        longPress(list, row);
        assertEquals("Description", dialog().getTitleView().getText().toString());
        assertEquals(description, dialog().getContentView().getText().toString());
        dialog().dismiss();
        // The overflow button opens a popup whose Description entry shows the same dialog as the
        // long press.
        row.findViewById(R.id.overflow).performClick();
        later(0);
        popup(main, "Description");
        assertEquals(description, dialog().getContentView().getText().toString());
        dialog().dismiss();

        row.findViewById(R.id.copy_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.youtube.com/watch?v=31iEl2hpChY", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Video url Copied", toast());
        row.findViewById(R.id.share_layout).performClick();
        // Sharing goes through a chooser; the ACTION_SEND intent is carried in its EXTRA_INTENT
        // extra.
        Intent share = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.youtube.com/watch?v=31iEl2hpChY", share.getStringExtra(Intent.EXTRA_TEXT));

        // The save button toggles: the first click stores the title and rating in the provider,
        // the second deletes the row again.
        row.findViewById(R.id.saved).performClick();
        assertEquals("Video saved", toast());
        assertEquals(View.VISIBLE, row.findViewById(R.id.videosaved).getVisibility());
        assertEquals("Street Food Night Walk in Old Dhaka 97.55", saved("31iEl2hpChY"));
        row.findViewById(R.id.saved).performClick();
        assertEquals("Removed from saved list", toast());
        assertNull(saved("31iEl2hpChY"));

        row.findViewById(R.id.related).performClick();
        MainActivity related = open(started(main));
        assertEquals(asList("Related", "Saved"), tabs(related));
        // The related list is compared as a set, so only which videos appear is checked, not their
        // order.
        assertEquals(new HashSet<>(asList("aA7am2ZUD7Q", "RS_6ilI8ihN", "7s8Stqcbnr3", "wIScGebcy8F", "sZfYcMMDktX")),
                new HashSet<>(ids(related, 0)));
        ViewPager pages = related.findViewById(R.id.viewpager);
        pages.setCurrentItem(1, true); // a swipe: the pager settles on Saved, the last of its two pages
        later(0);
        assertEquals(1, pages.getCurrentItem());

        row.findViewById(R.id.overflow).performClick();
        later(0);
        popup(main, "More videos from this channel");
        MainActivity channel = open(started(main));
        // The channel screen replaces main, which is finishing once it has been started.
        assertTrue(main.isFinishing());
        assertEquals(asList("Recent", "Most Viewed", "Saved"), tabs(channel));
        // Recent and Most Viewed hold the same five channel videos in two orders.
        assertEquals(asList("wIScGebcy8F", "RS_6ilI8ihN", "sZfYcMMDktX", "31iEl2hpChY", "7s8Stqcbnr3"), ids(channel, 0));
        assertEquals(asList("sZfYcMMDktX", "31iEl2hpChY", "7s8Stqcbnr3", "wIScGebcy8F", "RS_6ilI8ihN"), ids(channel, 1));
    }

    @Test
    public void menuHowToUseHideOrShowTheMapAboutAndContact() throws Exception {
        MainActivity main = open(WORLD);
        // The "How to use" menu opens a list dialog: item 0 plays a video in the browser, item 1
        // opens a web page, item 2 toggles the map and item 3 shows About.
        menu(main, R.id.howtouse);
        pick(0);
        Intent video = started(main);
        assertEquals("com.sytanix.tubemap.Browser.BrowserActivity", video.getComponent().getClassName());
        assertEquals("https://m.youtube.com/watch?v=aA7am2ZUD7Q", video.getStringExtra("url"));
        menu(main, R.id.howtouse);
        pick(1);
        assertTrue(started(main).getStringExtra("url").contains("/tubemap-an-android-app-to-explore-the-video-world/"));

        menu(main, R.id.howtouse);
        pick(2);
        assertEquals("Hide map at start?", dialog().getTitleView().getText().toString());
        press(DialogAction.POSITIVE);
        assertEquals("Map will be hidden on app restart", toast());
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertEquals("worldwide", shadowOf(maps).getNextStartedActivity().getStringExtra("locate")); // no map at start

        menu(main, R.id.howtouse);
        // Once the map is hidden, item 2's label becomes the option to show it again.
        assertEquals("Show the map at start", dialog().getItems().get(2).toString());
        pick(2);
        press(DialogAction.POSITIVE);
        assertEquals("Map will be shown first on app restart", toast());
        // The default passed is true, so reading false proves the preference was written.
        assertFalse(main.getSharedPreferences("hidemap", Context.MODE_PRIVATE).getBoolean("hide", true));

        menu(main, R.id.howtouse);
        pick(3);
        assertEquals("TubeMap", text(dialog().getCustomView(), R.id.about_title));
        dialog().getCustomView().findViewById(R.id.about_email).performClick();
        assertEquals(Contact.class.getName(), started(main).getComponent().getClassName());
        dialog().dismiss();
        drawer(main, "Contact");
        assertEquals(Contact.class.getName(), started(main).getComponent().getClassName());
        drawer(main, "About");
        // About from the drawer shows the same custom view as the menu's item 3.
        assertEquals(View.VISIBLE, dialog().getCustomView().findViewById(R.id.about_title).getVisibility());
    }

    @Test
    public void aPlaceWithoutVideosShowsTheEmptyText() throws Exception {
        MainActivity osaka = open(place("34.6937,135.5023", 10000));
        assertEquals(0, ids(osaka, 0).size());
        // With no videos, the page shows its empty text view instead of rows.
        assertEquals(View.VISIBLE, tab(osaka, 0).getView().findViewById(R.id.noHistory).getVisibility());
    }

    @Test
    public void aPageThatFailsOnceIsFetchedAgainNotPageOne() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity main = open(WORLD);
        scrollUntil(tab(main, 0).listView, "Loading Page: 2");
        serverDown();
        ShadowLooper.idleMainLooper(250, MILLISECONDS); // page 2 is asked for and fails
        // This real second lets the network thread fail the page 2 request before the server
        // returns.
        Thread.sleep(1000);
        Host.start(); // the retry finds the server again
        // The retry asks for page 2 again; 40 distinct rows mean page 2 arrived, whereas a reload
        // of page one would leave 20.
        frames(() -> ids(main, 0).size() > 20);
        assertEquals(40, new HashSet<>(ids(main, 0)).size());

        // page 3 fails until loading gives up; the refresh button then asks for page 3, not page one
        scrollUntil(tab(main, 0).listView, "Loading Page: 3");
        serverDown();
        ShadowLooper.idleMainLooper(250, MILLISECONDS);
        View refresh = tab(main, 0).getView().findViewById(R.id.refresh);
        frames(() -> refresh.getVisibility() == View.VISIBLE);
        Host.start();
        refresh.performClick();
        frames(() -> ids(main, 0).size() > 40);
        // 49 is the 40 rows already shown plus the nine of page 3.
        assertEquals(49, new HashSet<>(ids(main, 0)).size());
    }

    @Test
    public void withFewKeysAndNoKeyListTheLoadGivesUpWithTheRefreshButton() throws Exception {
        ShadowChoreographer.setPaused(true); // a spinner left running would hold the frames
        // Only the first three keys, indices 0 to 2, are kept.
        MainActivity.apiKeys.subList(3, MainActivity.apiKeys.size()).clear();
        serverDown();
        View page = tab(open(WORLD), 0).getView();
        frames(() -> page.findViewById(R.id.refresh).getVisibility() == View.VISIBLE); // two failed requests
        assertEquals(View.VISIBLE, page.findViewById(R.id.refresh).getVisibility());
        // The progress spinner is hidden when loading gives up and the refresh button shows.
        assertEquals(View.GONE, page.findViewById(R.id.progress_view).getVisibility());
    }

    @Test
    public void aPrivateResultIsLeftOutAndADislikedVideoRatesZero() throws Exception {
        MainActivity toronto = open(place("43.6532,-79.3832", 10000));
        ListView list = tab(toronto, 0).listView;
        // Two videos are listed for Toronto; the private result is left out.
        assertEquals(asList("Dz_TddJ8HyS", "B-LK777pzNk"), ids(toronto, 0));
        assertEquals("Rating: 98.73", text(list.getChildAt(0), R.id.likes));
        assertEquals("Rating: 0", text(list.getChildAt(1), R.id.likes)); // 2900 likes, 3500 dislikes
        // A tap on the second row still passes every row shown, in list order.
        assertEquals(ids(toronto, 0), playlistOfTap(list, 1));
    }

    @Test
    public void refreshButtonWithoutNetworkAsksToConnectUntilItCan() throws Exception {
        serverDown();
        MainActivity main = open(WORLD);
        View refresh = tab(main, 0).getView().findViewById(R.id.refresh);
        // The load at open has already failed, so the refresh button shows without waiting.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored later in this test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        refresh.performClick();
        later(0);
        assertEquals("No internet connection..", dialog().getTitleView().getText().toString());
        // With no network, the positive button only reports failure and the dialog stays open for
        // another try.
        press(DialogAction.POSITIVE);
        assertEquals("Connection failed", toast());
        assertTrue(dialog().isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        Host.start();
        // The same dialog's positive button now finds a network, confirms the connection and loads
        // the first page.
        press(DialogAction.POSITIVE);
        later(300);
        assertEquals("Connection established", toast());
        assertEquals(20, ids(main, 0).size());
    }
}
