package com.sytanix.tubemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.support.design.widget.TabLayout;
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
import com.sytanix.tubemap.Browser.BrowserActivity;
import com.sytanix.tubemap.DataBase.SavedVideoProvider;
import com.sytanix.tubemap.Youtube.ApiKeys;
import com.sytanix.tubemap.Youtube.VideoItem;
import com.sytanix.tubemap.Youtube.VideoListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/** The main screen's lists, drawers, search, paging, row actions and menu, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    static final String DHAKA = "23.8103,90.4125";
    static final List<String> DHAKA_BY_VIEWS = Arrays.asList("31iEl2hpChY", "PtYgjmUhBel", "AD6_Wj9Kfzj", "gCfrL1spNxn", "aA7am2ZUD7Q");

    @Before
    public void host() {
        Host.start();
        // what MapsActivity leaves in the shared statics before it opens this screen
        MainActivity.categoryId = -1;
        MainActivity.searchQuery = "-1d";
        MainActivity.searchOpened = false;
        MainActivity.openedFromList = false;
        MainActivity.apiKeys.clear();
        MainActivity.apiKeys.addAll(Arrays.asList(ApiKeys.apiKeys));
    }

    @After
    public void restore() {
        if (ShadowView.useRealGraphics()) {
            ShadowView.setUseRealDrawTraversals(false);
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    static Intent place(String locate, int range, String region) {
        return new Intent().putExtra("locate", locate).putExtra("range", range).putExtra("region", region);
    }

    static MainActivity open(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        later(300);
        return main;
    }

    /** Lets the clock run on by ms (delayed posts, animations) and the network answer. */
    static void later(long ms) throws Exception {
        Host.settle();
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        Host.settle();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    static VideoListFragment tab(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        return (VideoListFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
    }

    static List<String> ids(Activity a, int tab) {
        ListView list = tab(a, tab).listView;
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof VideoItem) {
                ids.add(((VideoItem) list.getItemAtPosition(i)).getVideoId());
            }
        }
        return ids;
    }

    static List<String> tabTitles(Activity a) {
        TabLayout tabs = a.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String title(Activity a) {
        return String.valueOf(((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
    }

    static Intent started(Activity a) throws Exception {
        Host.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** Scrolls the drawers' lists to the item named so and taps it. */
    static void drawer(Activity a, String name) throws Exception {
        for (RecyclerView list : find(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(p);
                TextView label = item == null ? null : item.itemView.findViewById(R.id.material_drawer_name);
                if (label != null && name.contentEquals(label.getText())) {
                    item.itemView.performClick();
                    later(0);
                    return;
                }
            }
        }
        fail("no drawer item " + name);
    }

    /** A finger drag of dy pixels on the view, held still before lifting so nothing flings. */
    static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() - 20 : 20;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 20; k++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 50, MotionEvent.ACTION_MOVE, x, y + dy * Math.min(k, 10) / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A finger held on the row until it counts as a long press. */
    static void longPress(ListView list, View row) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        later(0);
    }

    /** A pull down on the top of the tab's list, held until the spinner lets go. */
    static void pull(VideoListFragment tab) throws Exception {
        drag(tab.getView().findViewById(R.id.swipe_container), 700);
        for (int i = 0; i < 20 && tab.listView.getVisibility() == View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        later(300);
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the item of a MaterialDialog list. */
    static void pick(MaterialDialog d, int position) throws Exception {
        later(0);
        d.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        later(0);
    }

    /** Taps the entry of the popup menu on screen. */
    static void popup(Activity a, String entry) throws Exception {
        later(0);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (ListView list : find(windows.get(windows.size() - 1), ListView.class, new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), TextView.class, new ArrayList<>()).get(0).getText().toString().equals(entry)) {
                    list.performItemClick(list.getChildAt(i), i, i);
                    later(0);
                    return;
                }
            }
        }
        fail("no popup entry " + entry);
    }

    /** The saved row of the video as title and rating, or null. */
    static String saved(String videoId) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(SavedVideoProvider.CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                if (videoId.equals(c.getString(c.getColumnIndex("videoid")))) {
                    return c.getString(c.getColumnIndex("title")) + " " + c.getString(c.getColumnIndex("rating"));
                }
            }
            return null;
        }
    }

    @Test
    public void tabsListThePlaceInRangeAndTheWorldWithTheSavedVideos() throws Exception {
        ContentValues v = new ContentValues();
        v.put("title", "Penguin Beach Morning");
        v.put("views", "1320000");
        v.put("rating", "99.63");
        v.put("videoid", "iHp6bR1IqfE");
        RuntimeEnvironment.getApplication().getContentResolver().insert(SavedVideoProvider.CONTENT_URI, v);

        MainActivity main = open(place(DHAKA, 10000, "BD"));
        assertEquals(Arrays.asList("Most Popular", "Most Viewed", "Saved"), tabTitles(main));
        assertEquals(DHAKA_BY_VIEWS, ids(main, 1));
        assertEquals(5, ids(main, 0).size());
        View row = tab(main, 1).listView.getChildAt(0);
        assertEquals("Street Food Night Walk in Old Dhaka", text(row, R.id.title));
        assertEquals("Views: 1534200", text(row, R.id.views));
        assertEquals("Rating: 97.55", text(row, R.id.likes));
        assertTrue(((ImageView) row.findViewById(R.id.imgNetwork)).getDrawable() instanceof BitmapDrawable);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        later(300);
        ListView savedList = main.findViewById(R.id.savedList);
        assertEquals("Penguin Beach Morning", text(savedList.getChildAt(0), R.id.title));

        // 10 km round the middle of Bangladesh holds one video; 500 km holds all seven
        assertEquals(Arrays.asList("yVmihA_2O76"), ids(open(place("23.685,90.3563", 10000, "BD")), 0));
        assertEquals(7, ids(open(place("23.685,90.3563", 500000, "BD")), 0).size());

        MainActivity world = open(place("worldwide", 10000, "BD"));
        assertEquals(20, ids(world, 0).size());
        assertEquals(Arrays.asList("QlY7Zkuvqdt", "sZfYcMMDktX"), ids(world, 0).subList(0, 2));
        assertEquals(Arrays.asList("QlY7Zkuvqdt", "jp1vRt-1fjO"), ids(world, 1).subList(0, 2));
    }

    @Test
    public void categoryDrawerReloadsBothListTabs() throws Exception {
        MainActivity main = open(place("worldwide", 10000, "BD"));
        drawer(main, "Travel & Events");
        later(300);
        assertEquals("Travel & Events", title(main));
        assertEquals(Arrays.asList("Most Popular", "Most Viewed", "Saved"), tabTitles(main));
        List<String> travel = Arrays.asList("9a9SkpXz9w3", "nRH9ucAUsdM", "ws8phP9nhFy", "ZSgqbjG3uhk", "U8po-799Nks",
                "cXQLioDnkHI", "Jr3J1TWDtkw", "yVmihA_2O76");
        assertEquals(travel, ids(main, 1));
        assertEquals(Arrays.asList("nRH9ucAUsdM", "9a9SkpXz9w3", "ZSgqbjG3uhk", "ws8phP9nhFy", "cXQLioDnkHI",
                "Jr3J1TWDtkw", "U8po-799Nks", "yVmihA_2O76"), ids(main, 0));
    }

    @Test
    public void countryDrawerOpensTheListsOfThatPlace() throws Exception {
        MainActivity main = open(place(DHAKA, 10000, "BD"));
        drawer(main, "Bangladesh");
        Intent bangladesh = started(main);
        assertEquals("23.685,90.3563", bangladesh.getStringExtra("locate"));
        assertEquals("BD", bangladesh.getStringExtra("region"));
        assertEquals(Arrays.asList("yVmihA_2O76"), ids(open(bangladesh), 0));

        drawer(main, "Worldwide");
        Intent world = started(main);
        assertEquals("worldwide", world.getStringExtra("locate"));
        assertEquals("QlY7Zkuvqdt", ids(open(world), 0).get(0));
    }

    @Test
    public void searchSuggestsSubmitsPicksAndTakesVoice() throws Exception {
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.activityInfo = new android.content.pm.ActivityInfo();
        recogniser.activityInfo.packageName = "voice.app";
        recogniser.activityInfo.name = "voice.app.Listen";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
        MainActivity main = open(place("worldwide", 10000, "BD"));
        EditText query = main.findViewById(R.id.search_text);
        ListView suggestions = main.findViewById(R.id.search_suggestions);

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        query.setText("mar");
        later(0);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(1, suggestions.getCount());
        assertEquals("Township Marimba Band Rehearsal", suggestions.getItemAtPosition(0));
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        Intent picked = started(main);
        assertTrue(picked.getBooleanExtra("search", false));
        MainActivity found = open(picked);
        assertEquals("Township Marimba Band Rehearsal", title(found));
        assertEquals(Arrays.asList("ouHgxzNNAL5"), ids(found, 0));

        ((Toolbar) found.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText again = found.findViewById(R.id.search_text);
        again.setText("night");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainActivity night = open(started(found));
        assertTrue(found.isFinishing());
        assertEquals("night", title(night));
        assertEquals(5, ids(night, 0).size());
        assertEquals(5, ids(night, 1).size());

        ((Toolbar) night.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText empty = night.findViewById(R.id.search_text);
        empty.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please input search keyword", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(night).getNextStartedActivity());

        ((Toolbar) night.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        night.findViewById(R.id.search_voice).performClick();
        Intent voice = shadowOf(night).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        shadowOf(night).receiveResult(voice, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Penguin"))));
        assertEquals("Penguin", empty.getText().toString());
        assertNull(shadowOf(night).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagingRefreshAndRetryAfterAFailedLoad() throws Exception {
        // frames only as the clock moves (so the footer's endless spinner cannot spin the looper),
        // and drawn, which is what moves the pull-to-refresh spinner on
        ShadowChoreographer.setPaused(true);
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        MainActivity main = open(place("worldwide", 10000, "BD"));
        VideoListFragment popular = tab(main, 0);
        ListView list = popular.listView;
        int[] sizes = {40, 49, 49};
        String[] toasts = {"Loading Page: 2", "Loading Page: 3", "Reached to the last page"};
        for (int page = 0; page < 3; page++) {
            for (int k = 0; k < 30 && !toasts[page].equals(ShadowToast.getTextOfLatestToast()); k++) {
                drag(list, -600);
            }
            later(300);
            assertEquals(toasts[page], ShadowToast.getTextOfLatestToast());
            assertEquals(sizes[page], ids(main, 0).size());
        }
        assertEquals(0, list.getFooterViewsCount());

        list.setSelection(0);
        later(0);
        pull(popular);
        assertEquals(20, ids(main, 0).size());

        // neither the API nor the key list can be reached
        ApiServer.stop();
        System.setProperty(ApiServer.PROPERTY, "http://127.0.0.1:9");
        pull(popular);
        View refresh = popular.getView().findViewById(R.id.refresh);
        for (int i = 0; i < 200 && refresh.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // frames, which let the replies through
            Thread.sleep(20);
        }
        assertEquals("Error Loading videos.. Try again later", ShadowToast.getTextOfLatestToast());
        // four retries, each dropping the key it failed with (the first key is never dropped)
        assertTrue(MainActivity.apiKeys.size() >= ApiKeys.apiKeys.length - 4 && MainActivity.apiKeys.size() < ApiKeys.apiKeys.length);
        assertEquals(0, ids(main, 0).size());

        Host.start();
        refresh.performClick();
        later(300);
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(20, ids(main, 0).size());
    }

    @Test
    public void rowActionsDescribeOpenChannelAndRelatedCopyShareAndSave() throws Exception {
        MainActivity main = open(place(DHAKA, 10000, "BD"));
        ListView list = tab(main, 1).listView;
        View row = list.getChildAt(0);
        longPress(list, row);
        assertEquals("Description", dialog().getTitleView().getText().toString());
        assertTrue(dialog().getContentView().getText().toString().length() > 0);
        String description = dialog().getContentView().getText().toString();
        dialog().dismiss();

        row.findViewById(R.id.overflow).performClick();
        popup(main, "Description");
        assertEquals(description, dialog().getContentView().getText().toString());
        dialog().dismiss();

        row.findViewById(R.id.copy_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.youtube.com/watch?v=31iEl2hpChY", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Video url Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.share_layout).performClick();
        Intent share = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.youtube.com/watch?v=31iEl2hpChY", share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.saved).performClick();
        assertEquals("Video saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row.findViewById(R.id.videosaved).getVisibility());
        assertEquals("Street Food Night Walk in Old Dhaka 97.55", saved("31iEl2hpChY"));
        row.findViewById(R.id.saved).performClick();
        assertEquals("Removed from saved list", ShadowToast.getTextOfLatestToast());
        assertNull(saved("31iEl2hpChY"));

        row.findViewById(R.id.related).performClick();
        MainActivity related = open(started(main));
        assertEquals(Arrays.asList("Related", "Saved"), tabTitles(related));
        List<String> relatedIds = ids(related, 0);
        assertEquals(5, relatedIds.size());
        assertFalse(relatedIds.contains("31iEl2hpChY"));

        row.findViewById(R.id.overflow).performClick();
        popup(main, "More videos from this channel");
        Intent channel = started(main);
        assertTrue(main.isFinishing());
        MainActivity recent = open(channel);
        assertEquals(Arrays.asList("Recent", "Most Viewed", "Saved"), tabTitles(recent));
        assertEquals(Arrays.asList("wIScGebcy8F", "RS_6ilI8ihN", "sZfYcMMDktX", "31iEl2hpChY", "7s8Stqcbnr3"), ids(recent, 0));
        assertEquals("sZfYcMMDktX", ids(recent, 1).get(0));
    }

    @Test
    public void menuHowToHideOrShowTheMapAboutAndContact() throws Exception {
        MainActivity main = open(place("worldwide", 10000, "BD"));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.howtouse, 0);
        pick(dialog(), 0);
        Intent video = started(main);
        assertEquals(BrowserActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://m.youtube.com/watch?v=aA7am2ZUD7Q", video.getStringExtra("url"));
        toolbar.getMenu().performIdentifierAction(R.id.howtouse, 0);
        pick(dialog(), 1);
        assertTrue(started(main).getStringExtra("url").contains("tubemap-an-android-app"));

        toolbar.getMenu().performIdentifierAction(R.id.howtouse, 0);
        pick(dialog(), 2);
        assertEquals("Hide map at start?", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Map will be hidden on app restart", ShadowToast.getTextOfLatestToast());
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        Intent start = shadowOf(maps).getNextStartedActivity();
        assertEquals("worldwide", start.getStringExtra("locate"));

        toolbar.getMenu().performIdentifierAction(R.id.howtouse, 0);
        assertEquals("Show the map at start", dialog().getItems().get(2).toString());
        pick(dialog(), 2);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Map will be shown first on app restart", ShadowToast.getTextOfLatestToast());
        assertFalse(main.getSharedPreferences("hidemap", Context.MODE_PRIVATE).getBoolean("hide", true));

        toolbar.getMenu().performIdentifierAction(R.id.howtouse, 0);
        pick(dialog(), 3);
        View about = dialog().getCustomView();
        assertNotNull(about.findViewById(R.id.about_title));
        about.findViewById(R.id.about_email).performClick();
        assertEquals(Contact.class.getName(), started(main).getComponent().getClassName());
        dialog().dismiss();

        drawer(main, "Contact");
        assertEquals(Contact.class.getName(), started(main).getComponent().getClassName());
        drawer(main, "About");
        assertEquals(View.VISIBLE, dialog().getCustomView().findViewById(R.id.about_title).getVisibility());
    }
}
