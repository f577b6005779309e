/*
 * Robolectric tests that drive MapsActivity through its toolbar menu, navigation drawer, dialogs,
 * search box, map taps, location updates and the floating mini player, then check the map's
 * marker, circle and camera, the shared static query fields and the intents it starts. Each test
 * builds a fresh activity with start() and lets the main looper run with idle(), because dialogs,
 * map callbacks and drawer clicks only take effect once queued tasks run. Work that finishes off
 * the main thread, such as place lookups and key fetches, is polled with Host.waitFor. The helpers
 * at the end find views, open menus and pick list rows so that the tests read as user steps.
 */
package com.sytanix.tubemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.youtube.player.StandInPlayer;
import com.sytanix.tubemap.Browser.BrowserActivity;
import com.sytanix.tubemap.Youtube.ApiKeys;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs each test against a simulated Android framework, so system services, dialogs,
 * toasts and started activities can be inspected through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    /**
     * One application instance serves as the source of system services, the package manager,
     * permissions and the "rateapp" preferences in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void host() {
        // The static fields below keep their values between tests, so they are reset here to put
        // every test at the worldwide query with region BD and no video paused or open.
        Host.start();
        MapsActivity.videoPaused = false;
        MainActivity.playerOpen = false;
        MapsActivity.locationQuery = "worldwide";
        MapsActivity.regionCode = "BD";
    }

    /**
     * With the default network present, start shows no dialog; dropping the active network makes
     * the next start show the offline dialog first and the rate dialog second.
     */
    @Test
    public void startShowsTheMapScreenTheOfflineDialogAndTheRateDialog() {
        MapsActivity maps = start();
        Toolbar toolbar = maps.findViewById(R.id.toolbar);
        assertEquals("TubeMap", toolbar.getTitle().toString());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_search));
        assertNotNull(find(maps.findViewById(R.id.material_drawer_layout), "Worldwide"));
        assertEquals(View.VISIBLE, maps.findViewById(R.id.fab).getVisibility());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how the code sees being offline; the old NetworkInfo is kept so
        // it can be restored further down.
        shadowOf(cm).setActiveNetworkInfo(null);
        maps = start();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals("No internet connection..", title(shown.get(0)));
        assertEquals("Rate App!!", title(shown.get(1)));
        ((MaterialDialog) shown.get(0)).getActionButton(DialogAction.POSITIVE).performClick();
        // The retry handler's result only appears after the looper runs, so each click is followed
        // by idle().
        idle();
        assertNotNull(find(maps.rootLayout, "Connection failed"));
        // Retrying while still offline reports failure and opens a fresh offline dialog, so the
        // test must click the newest dialog, not the first one.
        MaterialDialog again = latest();
        assertEquals("No internet connection..", title(again));
        shadowOf(cm).setActiveNetworkInfo(online);
        again.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertNotNull(find(maps.rootLayout, "Connection established"));
        ((MaterialDialog) shown.get(1)).getActionButton(DialogAction.NEUTRAL).performClick();
        assertEquals("Thank you soo much for rating TubeMap <3", getTextOfLatestToast());
        assertEquals(-1, app.getSharedPreferences("rateapp", Context.MODE_PRIVATE).getInt("open", 0));
    }

    /**
     * Typing offers suggestions, the search action puts the place on the map, and a picked
     * suggestion hides the search view and moves the map there.
     */
    @Test
    public void placeSearchShowsSuggestionsAndPutsThePlaceOnTheMap() throws Exception {
        MapsActivity maps = start();
        GoogleMap map = map(maps);
        View searchView = maps.findViewById(R.id.search_view);
        EditText text = searchView.findViewById(R.id.search_text);
        ListView suggestions = searchView.findViewById(R.id.search_suggestions);
        menu(maps, R.id.action_search);
        assertEquals(View.VISIBLE, searchView.getVisibility());
        text.setText("New Y");
        // Suggestions arrive asynchronously, so the test polls until New York is the first row
        // instead of reading the list at once.
        assertTrue(Host.waitFor(() -> newYorkFirst(suggestions)));
        assertEquals(View.VISIBLE, suggestions.getVisibility());

        text.setText("Dhaka");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> map.getMarkers().size() == 1));
        // A searched place gets the default 10000 m circle with camera zoom 11, and locationQuery
        // becomes "lat,lng" from the marker.
        assertPlace(map, 23.8103, 90.4125, 10000, 11);
        assertEquals("Dhaka, Bangladesh", map.getMarkers().get(0).getTitle());
        assertEquals("23.8103,90.4125", MapsActivity.locationQuery);
        assertEquals("BD", MapsActivity.regionCode);

        menu(maps, R.id.action_search);
        text.setText("New Y");
        assertTrue(Host.waitFor(() -> newYorkFirst(suggestions)));
        // performItemClick needs a row view, so the adapter builds row 0 without a parent view to
        // stand in as the clicked row.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertEquals(View.GONE, searchView.getVisibility());
        // Picking a suggestion looks the place up again, so locationQuery changes only after that
        // lookup finishes.
        assertTrue(Host.waitFor(() -> "40.7128,-74.006".equals(MapsActivity.locationQuery)));
        assertPlace(map, 40.7128, -74.006, 10000, 11);
        assertEquals("US", MapsActivity.regionCode);

        menu(maps, R.id.action_search);
        text.setText("Atlantis");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> "No location found".equals(getTextOfLatestToast())));
        // A place that cannot be found only shows a toast; the marker, circle and camera from the
        // New York search stay as they were.
        assertPlace(map, 40.7128, -74.006, 10000, 11);
    }

    /**
     * The map opens on the device location, a tap moves the marker, the my-location button and the
     * Home drawer entry go back to the device, and location updates follow the activity lifecycle.
     */
    @Test
    public void mapTapMyLocationButtonAndHomePutTheMarker() {
        // The fine location permission and an enabled GPS provider with a known fix must be in
        // place before the activity is built, so that its first placement uses 23.75, 90.39.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(location(23.75, 90.39));
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).setup();
        MapsActivity maps = controller.get();
        // setup() runs create, start and resume, but the first placement happens in queued
        // callbacks, so the looper has to run before the map is read.
        idle();
        GoogleMap map = map(maps);
        assertPlace(map, 23.75, 90.39, 10000, 11);

        // A tap replaces the old marker and circle, which is why assertPlace still finds exactly
        // one of each.
        map.click(new LatLng(51.5, -0.12));
        assertPlace(map, 51.5, -0.12, 10000, 11);
        assertEquals("51.5,-0.12", MapsActivity.locationQuery);

        // The activity's handler returns false for the my-location button, yet it has already
        // moved the marker back to the last device fix.
        assertFalse(map.clickMyLocationButton());
        assertPlace(map, 23.75, 90.39, 10000, 11);
        assertEquals("23.75,90.39", MapsActivity.locationQuery);

        // Home reads the newest fix, so the new simulated location 40.7, -74.0 is where the marker
        // lands, not the starting fix.
        shadowOf(lm).simulateLocation(location(40.7, -74.0));
        drawer(maps, "Home");
        assertPlace(map, 40.7, -74.0, 10000, 11);

        // the location updates run while the map is on screen; the client goes with the screen
        assertTrue(maps.apiClient.getLocationListeners().contains(maps));
        // Pausing must drop the activity as a location listener and resuming must add it again;
        // destroy must also leave the client disconnected.
        controller.pause();
        assertFalse(maps.apiClient.getLocationListeners().contains(maps));
        controller.resume();
        assertTrue(maps.apiClient.getLocationListeners().contains(maps));
        controller.pause().stop().destroy();
        assertFalse(maps.apiClient.isConnected());
    }

    /**
     * The range list sets the circle radius and zoom together and remembers the chosen row, while
     * the free-entry dialog rejects input that is not a number or is out of range.
     */
    @Test
    public void rangeListAndFreeEntrySetTheRangeAndRedrawTheCircle() {
        MapsActivity maps = start();
        GoogleMap map = map(maps);
        map.click(new LatLng(23.8103, 90.4125));
        menu(maps, R.id.range);
        MaterialDialog list = latest();
        // Row 3 of the range list gives a 50000 m radius with zoom 9; the range takes effect only
        // when the positive button is pressed.
        pick(list, 3);
        list.getActionButton(DialogAction.POSITIVE).performClick();
        assertPlace(map, 23.8103, 90.4125, 50000, 9);
        menu(maps, R.id.range);
        // When the range menu opens again, row 3 is preselected, so the choice lives on in the
        // activity.
        assertEquals(3, latest().getSelectedIndex());

        enterRange(maps, "ten");
        assertEquals("Input a vaild number", getTextOfLatestToast());
        // 2000000 m is 2000 km, over the 1000 km upper limit, so it is rejected and the 50000 m
        // circle from before stays.
        enterRange(maps, "2000000");
        assertEquals("Vaild range is .1-1000Km", getTextOfLatestToast());
        assertPlace(map, 23.8103, 90.4125, 50000, 9);
        // An accepted entry of 250000 m draws that radius and sets zoom 7, so a larger range gives
        // a lower zoom: 10000 gives 11, 50000 gives 9 and 250000 gives 7.
        enterRange(maps, "250000");
        assertPlace(map, 23.8103, 90.4125, 250000, 7);
    }

    /**
     * Country entries look the country up and set the region code, the Worldwide and Contact
     * entries start other screens, and About opens a dialog that can be opened again.
     */
    @Test
    public void drawerCountriesWorldwideContactAndAbout() throws Exception {
        MapsActivity maps = start();
        GoogleMap map = map(maps);
        // A country gets its own radius and zoom from the lookup, not the default: Bangladesh
        // gives 14757 m at zoom 11 and Japan gives 37793 m at zoom 9.
        drawer(maps, "Bangladesh");
        assertTrue(Host.waitFor(() -> map.getMarkers().size() == 1));
        assertPlace(map, 23.685, 90.3563, 14757, 11);
        assertEquals("BD", MapsActivity.regionCode);

        // "All Countries" has to be clicked first so that the Japan row exists among the drawer's
        // children.
        drawer(maps, "All Countries");
        drawer(maps, "Japan");
        assertTrue(Host.waitFor(() -> "JP".equals(MapsActivity.regionCode)));
        assertPlace(map, 36.2048, 138.2529, 37793, 9);

        drawer(maps, "Worldwide");
        Intent main = next(maps);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("worldwide", main.getStringExtra("locate"));
        drawer(maps, "Contact");
        assertEquals(Contact.class.getName(), next(maps).getComponent().getClassName());
        drawer(maps, "About");
        MaterialDialog about = latest();
        assertNotNull(about.getCustomView().findViewById(R.id.about_site));
        about.getActionButton(DialogAction.POSITIVE).performClick();
        // About must open again after its positive button has closed it, so the latest dialog is
        // showing once more.
        drawer(maps, "About");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * After a search, the floating button starts MainActivity with the current query, the default
     * 10000 m range and the found region, and no "resume" extra because no video is open.
     */
    @Test
    public void fabOpensTheVideoListOfTheChosenPlace() throws Exception {
        MapsActivity maps = start();
        menu(maps, R.id.action_search);
        EditText text = maps.findViewById(R.id.search_text);
        text.setText("Paris");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> "FR".equals(MapsActivity.regionCode)));
        maps.findViewById(R.id.fab).performClick();
        Intent main = next(maps);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(MapsActivity.locationQuery, main.getStringExtra("locate"));
        assertEquals(10000, main.getIntExtra("range", 0));
        assertEquals("FR", main.getStringExtra("region"));
        assertFalse(main.hasExtra("resume"));
    }

    /**
     * Rows of the how-to list: 0 opens the tutorial video, 1 the blog post and 3 the About dialog,
     * all in BrowserActivity, while 2 turns on the hide-map setting.
     */
    @Test
    public void howToUseVideoBlogHideMapAndAboutLinks() {
        MapsActivity maps = start();
        howTo(maps, 0);
        assertEquals("https://m.youtube.com/watch?v=aA7am2ZUD7Q", browserUrl(next(maps)));
        howTo(maps, 1);
        assertEquals("http://apps.example/2017/08/01/tubemap-an-android-app-to-explore-the-video-world/", browserUrl(next(maps)));

        howTo(maps, 3);
        View about = latest().getCustomView();
        about.findViewById(R.id.about_site).performClick();
        assertEquals("http://site.example", browserUrl(next(maps)));
        about.findViewById(R.id.about_apps).performClick();
        assertEquals("market://developer?id=site.example", next(maps).getDataString());
        about.findViewById(R.id.about_email).performClick();
        assertEquals(Contact.class.getName(), next(maps).getComponent().getClassName());

        // Hide-map is tested last because it changes how later starts behave, not the current
        // screen.
        howTo(maps, 2);
        latest().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Map will be hidden on app restart", getTextOfLatestToast());
        // With the map hidden, a new MapsActivity starts MainActivity at the worldwide query at
        // once and finishes itself.
        MapsActivity second = start();
        Intent main = next(second);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("worldwide", main.getStringExtra("locate"));
        assertTrue(second.isFinishing());
    }

    /**
     * When MainActivity left a video open, coming back shows the mini player at the saved video
     * and position; a tap reopens it full size, and a sideways drag closes it.
     */
    @Test
    public void miniPlayerShowsReopensTheVideoFullSizeAndFlingsAway() {
        ActivityController<MapsActivity> screen = Robolectric.buildActivity(MapsActivity.class).setup();
        MapsActivity maps = screen.get();
        View box = maps.findViewById(R.id.video_box);
        assertEquals(View.GONE, box.getVisibility());
        // The static fields are set while the activity is stopped, because the mini player is set
        // up when the activity comes back.
        screen.pause().stop();
        // what MainActivity leaves when the user comes back from the second video at 42 s
        MapsActivity.playlistIds = new ArrayList<>(Arrays.asList("jp1vRt-1fjO", "RS_6ilI8ihN", "5KXSc7Tvo_h"));
        MapsActivity.videoIndex = 1;
        MainActivity.playerOpen = true;
        MainActivity.playbackPosition = 42000;
        // restart, start and resume is the path back from MainActivity, and it is here that the
        // activity reads playerOpen and the playlist.
        screen.restart().start().resume();
        idle();
        assertEquals(View.VISIBLE, box.getVisibility());
        // videoIndex 1 picks the second playlist id, and 42000 ms is playbackPosition passed on
        // unchanged.
        StandInPlayer player = (StandInPlayer) maps.videoFragment.player;
        assertEquals("RS_6ilI8ihN", player.getCurrentVideoId());
        assertEquals(42000, player.getCurrentTimeMillis());
        assertTrue(player.isPlaying());

        // A press and release at the same x is a tap, which opens MainActivity with "resume" set
        // and no "small" extra.
        touch(box, MotionEvent.ACTION_DOWN, 60);
        touch(box, MotionEvent.ACTION_UP, 60);
        Intent main = next(maps);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("resume", false));
        assertFalse(main.hasExtra("small"));
        // While a video is open, the floating button also resumes it, and additionally passes
        // "small".
        maps.findViewById(R.id.fab).performClick();
        main = next(maps);
        assertTrue(main.getBooleanExtra("resume", false) && main.getBooleanExtra("small", false));

        // A 400 px move to the side between press and release dismisses the box: playback stops
        // and both the open flag and videoBoxShown are cleared.
        touch(box, MotionEvent.ACTION_DOWN, 60);
        touch(box, MotionEvent.ACTION_MOVE, 460);
        touch(box, MotionEvent.ACTION_UP, 460);
        assertFalse(player.isPlaying());
        assertFalse(MainActivity.playerOpen);
        assertFalse(maps.videoBoxShown);
    }

    /**
     * At start, the API key list and the tutorial video id are loaded from the server, and the
     * server id replaces whatever videoId held before.
     */
    @Test
    public void howToVideoIdAndApiKeysComeFromTheServer() throws Exception {
        // Clearing the list first means the key list checked below can only come from the startup
        // fetch.
        MainActivity.apiKeys.clear();
        MapsActivity maps = start();
        assertTrue(Host.waitFor(() -> MainActivity.apiKeys.equals(Arrays.asList("LOCAL-devkey-01-7f3a9c2e",
                "LOCAL-devkey-02-b81d04f6", "LOCAL-devkey-03-4ce9a711", "LOCAL-devkey-04-0d5f6b38"))));
        // Because the tutorial row is picked after this assignment, the expected link shows that
        // opening the menu fetches the id again.
        maps.videoId = "an old id";
        menu(maps, R.id.howtouse);
        Host.settle();
        pick(latest(), 0);
        assertEquals("https://m.youtube.com/watch?v=aA7am2ZUD7Q", browserUrl(next(maps)));
    }

    // ---- more rules and error branches

    @Test
    public void withTheYouTubeAppTheTutorialPlaysInItsPlayer() {
        // A PackageInfo for the YouTube app package makes the tutorial start that app's player
        // with the video id and the default developer key, not the browser.
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(app.getPackageManager()).installPackage(youtube);
        MapsActivity maps = start();
        howTo(maps, 0);
        Intent player = next(maps);
        assertEquals("com.google.android.youtube", player.getPackage());
        assertEquals("aA7am2ZUD7Q", player.getStringExtra("video_id"));
        assertEquals(ApiKeys.defaultApiKey, player.getStringExtra("developer_key"));
    }

    /**
     * With no marker on the map, both the range list and free entry only show "No location
     * pointed" and draw no circle.
     */
    @Test
    public void rangeWithoutAPlaceSaysSo() {
        MapsActivity maps = start();
        GoogleMap map = map(maps);
        menu(maps, R.id.range);
        MaterialDialog list = latest();
        pick(list, 0);
        list.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("No location pointed", getTextOfLatestToast());
        // Clearing the toasts makes sure the second assertion sees a new toast from free entry,
        // not the one the range list left.
        ShadowToast.reset();
        enterRange(maps, "5000");
        assertEquals("No location pointed", getTextOfLatestToast());
        assertTrue(map.getCircles().isEmpty());
    }

    /**
     * The rate dialog appears according to the stored launch count, and once the user has rated,
     * later starts no longer show it.
     */
    @Test
    public void rateDialogComesAtItsCountsAndStopsOnceRated() {
        // A count of 8 makes the next start show nothing and the start after it show the dialog.
        app.getSharedPreferences("rateapp", Context.MODE_PRIVATE).edit().putInt("open", 8).commit();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // Only the second start here shows the dialog; its positive button opens the Play Store
        // page for this package.
        MapsActivity maps = start();
        MaterialDialog rate = latest();
        rate.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.sytanix.tubemap", next(maps).getDataString());
        // The shown-dialog record is cleared so that a null latest dialog proves that the start
        // after rating showed none.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- helpers

    private static MapsActivity start() {
        // A new activity is built for each call, and the looper runs so that dialogs and callbacks
        // queued while it was created have already run.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        idle();
        return maps;
    }

    private static String title(Dialog dialog) {
        return ((MaterialDialog) dialog).getTitleView().getText().toString();
    }

    /**
     * Checks the row count first, so the method returns false instead of failing while suggestions
     * have not yet arrived.
     */
    private static boolean newYorkFirst(ListView suggestions) {
        return suggestions.getCount() > 0 && "New York, United States".equals(suggestions.getItemAtPosition(0));
    }

    private static MaterialDialog latest() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 500 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static GoogleMap map(MapsActivity maps) {
        // The lambda can only write to an effectively final holder, so a one-element array
        // receives the map, and idle() lets the async callback fill it.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    /**
     * Passes only when exactly one marker and one circle exist; it compares the camera's latitude
     * and zoom but not its longitude.
     */
    private static void assertPlace(GoogleMap map, double lat, double lng, double range, float zoom) {
        assertEquals(1, map.getMarkers().size());
        assertEquals(lat, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(lng, map.getMarkers().get(0).getPosition().longitude, 1e-9);
        assertEquals(1, map.getCircles().size());
        assertEquals(range, map.getCircles().get(0).getRadius(), 1e-9);
        assertEquals(lat, map.getCameraTarget().latitude, 1e-9);
        assertEquals(zoom, map.getCameraZoom(), 1e-9);
    }

    private static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static void pick(MaterialDialog dialog, int position) {
        // Clicks the row's item view as a user would, after the list has been laid out so the view
        // holder for that position exists.
        layOut(dialog.getRecyclerView()).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Lays the list out tall enough to hold every row. */
    private static RecyclerView layOut(RecyclerView list) {
        // RecyclerView creates views only for rows that fit its laid-out height, so a tall EXACTLY
        // size binds every row and no view holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 60000);
        return list;
    }

    private static void howTo(MapsActivity maps, int item) {
        menu(maps, R.id.howtouse);
        pick(latest(), item);
    }

    private static void enterRange(MapsActivity maps, String value) {
        menu(maps, R.id.range);
        // The neutral button of the range list opens the free-entry AlertDialog, whose EditText is
        // found by class because it has no id.
        latest().getActionButton(DialogAction.NEUTRAL).performClick();
        idle();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(input.getWindow().getDecorView(), EditText.class)).setText(value);
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks the drawer entry of this name (the last, as a sub-item may repeat a featured name). */
    private static void drawer(MapsActivity maps, String name) {
        // The list is laid out first, so that every drawer entry, including expanded sub-items, is
        // among its children.
        RecyclerView list = layOut(maps.findViewById(R.id.material_drawer_recycler_view));
        View item = null;
        // The loop goes through every child instead of stopping at the first match, so the last
        // matching row wins; if nothing matches, item stays null and the click throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name) != null) {
                item = list.getChildAt(i);
            }
        }
        item.performClick();
        idle();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String browserUrl(Intent intent) {
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    private static void touch(View view, int action, float x) {
        // The press time and event time are both 0, and y is fixed at 40, so only the action and x
        // differ between a tap and a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40, 0));
        idle();
    }

    private static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** The first view under root showing this text, or of this class. */
    private static View find(View root, Object what) {
        // A Class argument matches by type; any other argument matches a TextView whose text
        // equals it, so the root itself is tested before its children.
        if (what instanceof Class ? ((Class<?>) what).isInstance(root)
                : root instanceof TextView && what.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Children are searched depth first in order, so the first match found in layout order is
        // returned, and null comes back when no view matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
