/*
 * Runs the video browsing screen. It holds a tabbed pager of video lists, a category drawer on the
 * left, a country drawer on the right, a search bar with live suggestions, and a YouTube player
 * box that can be full-size, fullscreen or shrunk into a draggable small box in the bottom-right
 * corner. Choosing a country or a search term does not change the screen in place: it starts a new
 * MainActivity, and that instance's onCreate rebuilds the pager from intent extras and from static
 * fields that carry the current video, playlist position and return flags across instances.
 * onPause releases the player and onResume initialises a new one, resuming at the saved position
 * and the MapsActivity playlist index. Interstitial and bottom banner ads are requested around
 * searches, location changes and whenever no video is active.
 */
package com.sytanix.tubemap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.sytanix.tubemap.Browser.BrowserActivity;
import com.sytanix.tubemap.DataBase.SavedVideoProvider;
import com.sytanix.tubemap.Search.MaterialSearchView;
import com.sytanix.tubemap.Youtube.ApiKeys;
import com.sytanix.tubemap.Youtube.SavedVideosFragment;
import com.sytanix.tubemap.Youtube.Touchcontrol;
import com.sytanix.tubemap.Youtube.VideoFragment;
import com.sytanix.tubemap.Youtube.VideoItem;
import com.sytanix.tubemap.Youtube.VideoListFragment;
import com.sytanix.tubemap.network.VolleySingleton;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the player's fullscreen listener, so fullscreen changes reach onFullscreen, which
 * stores the flag and re-runs updateLayout. Most state that crosses screens lives in static
 * fields: a MainActivity started from this one reads what this one left, and any later instance
 * overwrites it.
 */
public class MainActivity extends AppCompatActivity
        implements YouTubePlayer.OnFullscreenListener {

    /**
     * Static view references are shared by every MainActivity instance in the task. onCreate and
     * onResume rebind them to the current layout. Static helpers such as showBars and hideBars act
     * on whichever instance bound them last.
     */
    public static View videoBox;
    public static View closeButton;
    /**
     * Stretched to MATCH_PARENT in every full-size and small player layout, so it must be assigned
     * before any of those layouts run; setSize reads its LayoutParams directly.
     */
    public static ListView listView;
    public static LinearLayout adViewBottom;
    /**
     * Items of the current playlist. Every read uses MapsActivity.videoIndex as the position, so
     * that index must stay inside the list for the playlist callbacks, insertLoved and removeFvrt.
     */
    public static ArrayList<VideoItem> videoList;
    public static NativeExpressAdView bottomAdView;
    public static ImageView closeAdView;

    /**
     * Metadata of the video now in the player. Notifications, onNewIntent and playlist moves
     * overwrite it. insertLoved stores it with fallbacks for null values, and share and removeFvrt
     * use videoId.
     */
    public static String videoTitle;
    public static String videoViews;
    public static String videoRating;
    public static String videoId;
    public static String videoUrl;
    /**
     * Two icon pairs, each used as a two-state toggle. The handlers show one icon of a pair and
     * hide the other; after an exception they hide both.
     */
    public static ImageView notLovedView;
    public static ImageView lovedView;
    public static ImageView repeatView;
    public static ImageView noRepeatView;
    /**
     * Query fragments for list requests. One of them is copied into the static chartParam just
     * before a VideoListFragment is constructed, so each tab is created with its own order.
     */
    public String mostPopularParam="&chart=mostPopular";
    public String viewCountParam="&order=viewCount";
    /**
     * Tab titles used by setupPager, and by the category drawer when it replaces tabs 0 and 1.
     */
    public String mostPopularTitle="Most Popular";
    String mostViewedTitle="Most Viewed";
    String lovedTitle="Loved";
    String visitedTitle="Visited";
    /**
     * Shared order fragment. setupPager and the category drawer switch it immediately before each
     * list fragment is created. Every path shown here leaves it on viewCountParam.
     */
    public static String chartParam="&chart=mostPopular";

    private CoordinatorLayout coordinatorLayout;
    /**
     * categoryId -1 and searchQuery "-1d" are the "none selected" values. onBackPressed writes
     * them back, so the next screen starts with no category and no search.
     */
    public static boolean startMapVisible=true;
    public static int categoryId=-1;
    public static String searchQuery="-1d";
    /**
     * Set to "search" while setupPager builds the main list tabs.
     */
    public static String searchType="search";
    /**
     * Set by updateLayout while the player is fullscreen, and cleared at each onResume.
     */
    public boolean keepVideoVisible=false;
    /**
     * True only while setupPager constructs the two main list fragments; it is false again before
     * setupPager returns.
     */
    public static boolean loadingSearch=false;
    public static int searchCount=0;
    /**
     * Current player box size. smallview derives the small box height from videoHeight, and
     * measures it from the box first if it is still 0.
     */
    public static int videoWidth;
    public static int videoHeight;

    /**
     * Box sizes recorded per orientation when the box is first shown while hidden. They stay 0
     * until measured. onConfigurationChanged copies a pair into videoWidth and videoHeight only
     * when both values of the pair are nonzero.
     */
    public static int portraitWidth;
    public static int portraitHeight;
    public static int landscapeWidth;
    public static int landscapeHeight;


    /**
     * Position saved just before the player is released in onPause, onBackPressed or the up
     * button. loadPlaylist and loadVideos receive it again after negative values are clamped to 0.
     */
    public static int playbackPosition =0;
    public static int spareCount=0;
    /**
     * "-1" means no related video or no channel. onCreate replaces it with the intent extra when
     * present and then turns on relatedMode or channelMode.
     */
    public static String relatedVideoId="-1";
    public static String channelId="-1";
    private boolean notificationOpen=false;
    /**
     * One-shot flag for the next instance or resume. onPause and the back and up paths set it when
     * a video was active. The next onCreate turns it into resumeVideo and clears it, and onResume
     * clears it after restoring the box.
     */
    public static boolean returningFromBack=false;
    /**
     * Set only in onPause, next to returningFromBack. The next onCreate turns it into smallMode,
     * so that resume uses the small view.
     */
    public static boolean returningSmall=false;
    public static int spareValue=0;
    /**
     * Small-view geometry computed by smallview. onPause and onResume compare the box width with
     * smallWidth to tell whether the box is already small, and onResume moves a small box back to
     * smallX.
     */
    public static int smallWidth=0;
    public static float smallX=0;
    /**
     * Interstitial pacing. Each search adds 1 to adClickCount. When an ad loads with adClickCount
     * at or above adThreshold, the ad is shown, the count returns to 0 and the threshold grows by
     * 2. Ads therefore need 2, then 4, then 6 searches.
     */
    public static int adClickCount=0;
    public static int adThreshold=2;
    /**
     * True once this screen has launched a search. A further search from a screen with the flag
     * set finishes that screen, so search screens do not pile up on top of the first one.
     */
    public static boolean searchOpened=false;
    /**
     * Checked together with isPlaying() to decide whether a video counts as active. The close and
     * swipe-away paths set it to false.
     */
    public static boolean playerOpen=false;
    /**
     * Names of the private preference files read in onCreate and written by the map dialogs.
     */
    private final String rateAppPrefsName="rateapp";
    private final String notificationPrefsName="notification";
    /**
     * Notification time read from preferences in onCreate; it defaults to 21:00.
     */
    public int notifHour;
    public int notifMinute;
    public int orderIndex=0;
    public static ArrayList<String> pendingIds=new ArrayList<String>();
    public static ArrayList<String> apiKeys=new ArrayList<String>();
    public static String currentChannel;
    public static String currentDescription;
    public static boolean freshStart=true;
    public static boolean openedFromList=false;
    /**
     * When true, the playlist next and previous callbacks keep MapsActivity.videoIndex unchanged,
     * so the same item is cued again.
     */
    public static boolean  repeatOn=false;
    /**
     * Last value reported through onFullscreen. When it is set, onBackPressed leaves fullscreen
     * before doing anything else.
     */
    private boolean isFullscreen;
    /**
     * Filled from the "resume" extra or from returningFromBack. When true, onCreate reloads the
     * MapsActivity playlist at playbackPosition.
     */
    public boolean resumeVideo =false;

    /**
     * Looked up in onCreate from the fragment container. Almost every player path dereferences it
     * without a null check, so the layout must contain it.
     */
    private VideoFragment videoFragment;

    /**
     * One-shot flag read by smallview: when set, smallview skips its scale-in animation and clears
     * the flag. onCreate fills it from the "small" extra or from returningSmall.
     */
    public boolean smallMode;


    Toolbar toolbar;
    /**
     * Extras of a notification-opened screen. postId is also the id of the video loaded for that
     * notification.
     */
    private String postTitle,postId,thumbUrl;
    /**
     * Vertical position of the box, captured right after smallview lays out the small box.
     */
    float videoY;
    public static AppBarLayout appBarLayout;
    /**
     * Horizontal position of the small box right after smallview. Swipes that fall short of a
     * dismissal snap back to it.
     */
    float videoStartX =0;
    /**
     * Holds the marker written when the box is dismissed off-screen: -10000 after a right swipe or
     * onPause, 1000 after a left swipe.
     */
    public float videoX=0;
    /**
     * The drawer-close listeners resume a paused video only while this is true. Closing or swiping
     * away the player sets it to false, and smallview sets it back to true.
     */
    private boolean autoPlay=true;
    private Drawer drawer;
    private AccountHeader accountHeader;
    private ConstraintLayout aboutLayout;
    /**
     * smallView is true while the box is in the small layout. searchMode comes from the "search"
     * extra and selects the search tab layout in setupPager.
     */
    private boolean smallView=false,searchMode=false;

    /**
     * Rebuilt by setupPager. showCategory then replaces entries in its lists in place.
     */
    SectionsPagerAdapter pagerAdapter;
    MaterialSearchView searchView;
    /**
     * Set to true by smallview and not cleared in this class.
     */
    public static boolean smallViewShown=false;

    public static TabLayout tabLayout;
    /**
     * Replaced by a new object on every loadAd call; requestAd acts on the latest one.
     */
    public InterstitialAd interstitialAd;
    public static ViewPager viewPager;
    /**
     * Height of the screen area outside the visible window frame, measured by the global layout
     * listener in onCreate. Once it is nonzero it is never measured again.
     */
    int keyboardHeight=0;
    /**
     * Switched on by the "related" and "chanelid" extras. Either one changes the pager tabs, hides
     * the share icon, shows the up button and skips the drawers.
     */
    public boolean relatedMode=false,channelMode=false;
    /**
     * Title shown in channel mode; onCreate replaces it with the "chaneltitle" extra when present.
     */
    public String channelTitle="Chanel Videos";
    View rootView;
    /**
     * Location extras forwarded to the next instance. locationQuery is "worldwide" or "lat,lng",
     * and searchRange is the radius value produced by openLocation.
     */
    public String locationQuery="worldwide";
    public int searchRange=10000;
    /**
     * Two-letter region code, replaced by the geocoding result before each restart.
     */
    public String regionCode="BD";
    ImageView shareView;
    /**
     * Read from the hide-map preference in onCreate. When true, back always finishes the screen
     * and the how-to menu offers to show the map instead of hiding it.
     */
    public boolean hideMapAtStart=false;
    private final String hideMapPrefsName="hidemap";
    /**
     * Bottom margin of the small box, in pixels. It is 15 normally, and keyboardHeight + 15 or 475
     * while the search view is open.
     */
    int videoBottomMargin=15;

    /**
     * Latest suggestion request. fetchSuggestions replaces it on every keystroke and queues the
     * new one.
     */
    JsonArrayRequest suggestRequest;


    /**
     * Replaces one tab with a fresh VideoListFragment. The title and categoryId are stored first.
     * notifyDataSetChanged then makes the pager call getItemPosition, which returns POSITION_NONE
     * for the dropped fragment, so the pager rebuilds that page from getItem.
     */
    private void showCategory(int categoryId,String title,int pos,String tabTitle){
        setTitle(title);
        // Static, so the new fragment and any other reader see the selected category; -1 means all
        // categories.
        MainActivity.categoryId=categoryId;
        VideoListFragment fragment=new VideoListFragment();
        pagerAdapter.titles.set(pos,tabTitle);
        pagerAdapter.fragments.set(pos,fragment);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Fills a new SectionsPagerAdapter according to the mode flags, which must already be set.
     * Search and plain browsing get Most Popular, Most Viewed and Saved. Related mode gets Related
     * and Saved. Channel mode gets Recent, Most Viewed and Saved. Saved is the last tab in every
     * layout, which the page-scroll listener in onCreate depends on.
     */
    private void setupPager(ViewPager viewPager,String mostPopularTitle){

        // searchMode is tested first, so a search screen always gets the three-tab layout even if
        // related or channel extras are also present.
        if(!searchMode) {
            if(!relatedMode && !channelMode) {
                pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
                // loadingSearch stays true only while the two list fragments are constructed.
                loadingSearch=true;
                searchType="search";
                // chartParam is switched before each constructor call: tab 0 is created while it
                // holds the popular chart, and tab 1 while it holds the view-count order.
                chartParam=mostPopularParam;
                pagerAdapter.addFragment(new VideoListFragment(), mostPopularTitle);
                chartParam=viewCountParam;
                pagerAdapter.addFragment(new VideoListFragment(),mostViewedTitle);
                pagerAdapter.addFragment(new SavedVideosFragment(), "Saved");
                viewPager.setAdapter(pagerAdapter);
                loadingSearch=false;
            }
            else {
                // Related mode uses a single list tab plus the Saved tab.
                if(relatedMode){
                    pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
                    pagerAdapter.addFragment(new VideoListFragment(), "Related");
                    pagerAdapter.addFragment(new SavedVideosFragment(), "Saved");
                    viewPager.setAdapter(pagerAdapter);
                }
                else if(channelMode){
                    // Channel mode titles the screen with channelTitle. It orders the first tab by
                    // date, then switches to the view-count order for the second.
                    pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
                    setTitle(channelTitle);
                    chartParam="&order=date";
                    pagerAdapter.addFragment(new  VideoListFragment(), "Recent");
                    chartParam=viewCountParam;
                    pagerAdapter.addFragment(new VideoListFragment(),"Most Viewed");
                    pagerAdapter.addFragment(new SavedVideosFragment(), "Saved");
                    viewPager.setAdapter(pagerAdapter);
                }
            }
        }
        else {
            // searchQuery was URL-encoded when the search was submitted, so it is decoded for the
            // title: "cat+videos" becomes "cat videos".
            setTitle(URLDecoder.decode(searchQuery));

            pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
            loadingSearch=true;
            searchType="search";
            chartParam=mostPopularParam;
            pagerAdapter.addFragment(new VideoListFragment(), mostPopularTitle);
            chartParam=viewCountParam;
            pagerAdapter.addFragment(new VideoListFragment(),mostViewedTitle);
            pagerAdapter.addFragment(new SavedVideosFragment(), "Saved");
            viewPager.setAdapter(pagerAdapter);
            loadingSearch=false;
        }

    }

    /**
     * Builds the left category drawer around accountHeader, which must already be built. It then
     * builds a country drawer and appends it on the right with Gravity.END. Both drawers resume a
     * paused video when closed, and both click handlers return false, leaving the click to the
     * drawer library's default handling.
     */
    private void setupDrawer(Toolbar toolbar,Bundle savedInstanceState){


        // The category drawer is kept in the drawer field; the country drawer is reachable only
        // through append.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withOnDrawerListener(new Drawer.OnDrawerListener() {
                    @Override
                    public void onDrawerOpened(View view) {

                    }

                    @Override
                    public void onDrawerSlide(View view, float v) {

                    }

                    // Closing the drawer starts playback when the player is not playing and
                    // autoPlay is true, so a player the user closed stays paused.
                    @Override
                    public void onDrawerClosed(View view) {
                        // The exception is ignored because videoFragment or its player may be
                        // unavailable, for example after onPause released the player.
                        try {
                            if (!videoFragment.isPlaying()) {
                                if (autoPlay) {
                                    videoFragment.play();
                                }
                            }

                        }catch(Exception e){

                        }
                    }
                })
                .withToolbar(toolbar)
                .withActionBarDrawerToggleAnimated(true)
                .withItemAnimator(new AlphaCrossFadeAnimator())

                .withAccountHeader(accountHeader)
                .addDrawerItems((new PrimaryDrawerItem().withName("All Videos").withIcon(R.drawable.video).withIdentifier(0L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Music").withIcon(R.drawable.video).withIdentifier(10L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Entertainment").withIcon(R.drawable.video).withIdentifier(24L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Comedy").withIcon(R.drawable.video).withIdentifier(23L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Sports").withIcon(R.drawable.video).withIdentifier(17L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Education").withIcon(R.drawable.video).withIdentifier(27L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Gaming").withIcon(R.drawable.video).withIdentifier(20L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Movies").withIcon(R.drawable.video).withIdentifier(30L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("News & Politics").withIcon(R.drawable.video).withIdentifier(25L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Science&Technology").withIcon(R.drawable.video).withIdentifier(28L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Film & Animation").withIcon(R.drawable.video).withIdentifier(1L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Autos & Vehicles").withIcon(R.drawable.video).withIdentifier(2L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Pets & Animals").withIcon(R.drawable.video).withIdentifier(15L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Travel & Events").withIcon(R.drawable.video).withIdentifier(19L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("People & Blogs").withIcon(R.drawable.video).withIdentifier(22L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Howto & Style").withIcon(R.drawable.video).withIdentifier(26L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Nonprofits & Activism").withIcon(R.drawable.video).withIdentifier(29L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Shows").withIcon(R.drawable.video).withIdentifier(43L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Trailers").withIcon(R.drawable.video).withIdentifier(44L).withSelectable(true))
                )

                //listener for the category drawer
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // Each drawer identifier doubles as the category id passed to showCategory.
                    // Every branch replaces tab 0 and then tab 1, setting chartParam before each
                    // call so each new fragment is built with its own order.
                    @Override
                    public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {

                        // A null item leaves the tabs unchanged.
                        if (iDrawerItem != null) {
                            // Identifier 0 maps to category -1, the "all categories" value, and
                            // restores the "All Videos" title.
                            if (iDrawerItem.getIdentifier() == 0) {
                                chartParam = mostPopularParam;
                                showCategory(-1, "All Videos", 0, mostPopularTitle);

                                // The second call repeats the same title and category id; it
                                // changes only the tab position and the order.
                                chartParam = viewCountParam;
                                showCategory(-1, "All Videos", 1, mostViewedTitle);

                            } else if (iDrawerItem.getIdentifier() == 10) {
                                chartParam = mostPopularParam;
                                showCategory(10, "Music", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(10, "Music", 1, mostViewedTitle);

                            } else if (iDrawerItem.getIdentifier() == 24) {
                                chartParam = mostPopularParam;
                                showCategory(24, "Entertainment", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(24, "Entertainment", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 23) {
                                chartParam = mostPopularParam;
                                showCategory(23, "Comedy", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(23, "Comedy", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 17) {
                                chartParam = mostPopularParam;
                                showCategory(17, "Sports", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(17, "Sports", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 27) {
                                chartParam = mostPopularParam;
                                showCategory(27, "Education", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(27, "Education", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 36) {
                                chartParam = mostPopularParam;
                                showCategory(36, "Drama", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(36, "Drama", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 20) {
                                chartParam = mostPopularParam;
                                showCategory(20, "Gaming", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(20, "Gaming", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 30) {
                                chartParam = mostPopularParam;
                                showCategory(30, "Movies", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(30, "Movies", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 39) {
                                chartParam = mostPopularParam;
                                showCategory(39, "Horror", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(39, "Horror", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 40) {
                                chartParam = mostPopularParam;
                                showCategory(40, "Sci Fi/Fantasy", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(40, "Sci Fi/Fantasy", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 31) {
                                chartParam = mostPopularParam;
                                showCategory(31, "Anime/Animation", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(31, "Anime/Animation", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 25) {
                                chartParam = mostPopularParam;
                                showCategory(25, "News & Politics", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(25, "News & Politics", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 18) {
                                chartParam = mostPopularParam;
                                showCategory(18, "ShortMovies", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(18, "ShortMovies", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 28) {
                                chartParam = mostPopularParam;
                                showCategory(28, "Science & Technology", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(28, "Science & Technology", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 1) {
                                chartParam = mostPopularParam;
                                showCategory(1, "Film & Animation", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(1, "Film & Animation", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 2) {
                                chartParam = mostPopularParam;
                                showCategory(2, "Autos & Vehicles", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(2, "Autos & Vehicles", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 15) {
                                chartParam = mostPopularParam;
                                showCategory(15, "Pets & Animals", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(15, "Pets & Animals", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 19) {
                                chartParam = mostPopularParam;
                                showCategory(19, "Travel & Events", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(19, "Travel & Events", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 21) {
                                chartParam = mostPopularParam;
                                showCategory(21, "Videoblogging", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(21, "Videoblogging", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 22) {
                                chartParam = mostPopularParam;
                                showCategory(22, "People & Blogs", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(22, "People & Blogs", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 26) {
                                chartParam = mostPopularParam;
                                showCategory(26, "Howto & Style", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(26, "Howto & Style", 1, mostViewedTitle);
                            } else if (iDrawerItem.getIdentifier() == 29) {
                                chartParam = mostPopularParam;
                                showCategory(29, "Nonprofits&Activism", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(29, "Nonprofits&Activism", 1, mostViewedTitle);
                            }else if (iDrawerItem.getIdentifier() == 32) {
                                chartParam = mostPopularParam;
                                showCategory(32, "Action/Adventure", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(32, "Action/Adventure", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.getIdentifier() == 33) {
                                chartParam = mostPopularParam;
                                showCategory(33, "Classics", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(33, "Classics", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.getIdentifier() == 35) {
                                chartParam = mostPopularParam;
                                showCategory(35, "Documentary", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(35, "Documentary", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.getIdentifier() == 37) {
                                chartParam = mostPopularParam;
                                showCategory(37, "Family", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(37, "Family", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.getIdentifier() == 38) {
                                chartParam = mostPopularParam;
                                showCategory(38, "Foreign", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(38, "Foreign", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.getIdentifier() == 41) {
                                chartParam = mostPopularParam;
                                showCategory(41, "Thriller", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(41, "Thriller", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.getIdentifier() == 42) {
                                chartParam = mostPopularParam;
                                showCategory(42, "Shorts", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(42, "Shorts", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.getIdentifier() == 43) {
                                chartParam = mostPopularParam;
                                showCategory(43, "Shows", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(43, "Shows", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.getIdentifier() == 44) {
                                chartParam = mostPopularParam;
                                showCategory(44, "Trailers", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(44, "Trailers", 1, mostViewedTitle);
                            }

                        }

                        // Returns false to leave the click to the drawer library's default
                        // handling, after the tabs have been replaced.
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)

                .build();
        // The country drawer is built without the toolbar and then appended to the right of the
        // category drawer. Its identifiers are 1 to 19 for the short list and the info entries,
        // and 1001 to 1250 for the expandable full list.
        new DrawerBuilder()
                .withActivity(this)
                .withOnDrawerListener(new Drawer.OnDrawerListener() {
                    @Override
                    public void onDrawerOpened(View view) {

                    }

                    @Override
                    public void onDrawerSlide(View view, float v) {

                    }

                    // Same resume-on-close behaviour as the category drawer.
                    @Override
                    public void onDrawerClosed(View view) {
                        try {
                            if (!videoFragment.isPlaying()) {
                                if (autoPlay) {
                                    videoFragment.play();
                                }
                            }

                        }catch(Exception e){

                        }
                    }
                })
                .addDrawerItems((new PrimaryDrawerItem().withName("Worldwide").withIcon(R.drawable.video).withIdentifier(1L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Bangladesh").withIcon(R.drawable.bd).withIdentifier(2L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("United States").withIcon(R.drawable.usa).withIdentifier(3L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("United Kingdom").withIcon(R.drawable.uk).withIdentifier(4L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Canada").withIcon(R.drawable.canada).withIdentifier(5L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("India").withIcon(R.drawable.india).withIdentifier(6L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Sweden").withIcon(R.drawable.sweden).withIdentifier(7L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Japan").withIcon(R.drawable.japan).withIdentifier(8L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Australia").withIcon(R.drawable.australia).withIdentifier(9L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Germany").withIcon(R.drawable.germany).withIdentifier(10L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Netherlands").withIcon(R.drawable.netherlands).withIdentifier(11L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("South Africa").withIcon(R.drawable.southafrica).withIdentifier(12L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Singapore").withIcon(R.drawable.singapore).withIdentifier(13L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Brazil").withIcon(R.drawable.brazil).withIdentifier(14L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Finland").withIcon(R.drawable.finland).withIdentifier(15L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("France").withIcon(R.drawable.france).withIdentifier(16L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("Switzerland").withIcon(R.drawable.switzerland).withIdentifier(17L).withSelectable(true)),

                        ((new ExpandableDrawerItem()).withName("All Countries").withIdentifier(1000L).withSelectable(false)
                                .withSubItems((new SecondaryDrawerItem().withName("Afghanistan").withLevel(2).withIdentifier(1001L)),
                                        (new SecondaryDrawerItem().withName("Åland Islands").withLevel(2).withIdentifier(1002L)),
                                        (new SecondaryDrawerItem().withName("Albania").withLevel(2).withIdentifier(1003L)),
                                        (new SecondaryDrawerItem().withName("Algeria").withLevel(2).withIdentifier(1004L)),
                                        (new SecondaryDrawerItem().withName("American Samoa").withLevel(2).withIdentifier(1005L)),
                                        (new SecondaryDrawerItem().withName("Andorra").withLevel(2).withIdentifier(1006L)),
                                        (new SecondaryDrawerItem().withName("Angola").withLevel(2).withIdentifier(1007L)),
                                        (new SecondaryDrawerItem().withName("Anguilla").withLevel(2).withIdentifier(1008L)),
                                        (new SecondaryDrawerItem().withName("Antarctica").withLevel(2).withIdentifier(1009L)),
                                        (new SecondaryDrawerItem().withName("Antigua and Barbuda").withLevel(2).withIdentifier(1010L)),
                                        (new SecondaryDrawerItem().withName("Argentina").withLevel(2).withIdentifier(1011L)),
                                        (new SecondaryDrawerItem().withName("Armenia").withLevel(2).withIdentifier(1012L)),
                                        (new SecondaryDrawerItem().withName("Aruba").withLevel(2).withIdentifier(1013L)),
                                        (new SecondaryDrawerItem().withName("Australia").withLevel(2).withIdentifier(1014L)),
                                        (new SecondaryDrawerItem().withName("Austria").withLevel(2).withIdentifier(1015L)),
                                        (new SecondaryDrawerItem().withName("Azerbaijan").withLevel(2).withIdentifier(1016L)),
                                        (new SecondaryDrawerItem().withName("Bahamas").withLevel(2).withIdentifier(1017L)),
                                        (new SecondaryDrawerItem().withName("Bahrain").withLevel(2).withIdentifier(1018L)),
                                        (new SecondaryDrawerItem().withName("Bangladesh").withLevel(2).withIdentifier(1019L)),
                                        (new SecondaryDrawerItem().withName("Barbados").withLevel(2).withIdentifier(1020L)),
                                        (new SecondaryDrawerItem().withName("Belarus").withLevel(2).withIdentifier(1021L)),
                                        (new SecondaryDrawerItem().withName("Belgium").withLevel(2).withIdentifier(1022L)),
                                        (new SecondaryDrawerItem().withName("Belize").withLevel(2).withIdentifier(1023L)),
                                        (new SecondaryDrawerItem().withName("Benin").withLevel(2).withIdentifier(1024L)),
                                        (new SecondaryDrawerItem().withName("Bermuda").withLevel(2).withIdentifier(1025L)),
                                        (new SecondaryDrawerItem().withName("Bhutan").withLevel(2).withIdentifier(1026L)),
                                        (new SecondaryDrawerItem().withName("Bolivia (Plurinational State of)").withLevel(2).withIdentifier(1027L)),
                                        (new SecondaryDrawerItem().withName("Bonaire, Sint Eustatius and Saba").withLevel(2).withIdentifier(1028L)),
                                        (new SecondaryDrawerItem().withName("Bosnia and Herzegovina").withLevel(2).withIdentifier(1029L)),
                                        (new SecondaryDrawerItem().withName("Botswana").withLevel(2).withIdentifier(1030L)),
                                        (new SecondaryDrawerItem().withName("Bouvet Island").withLevel(2).withIdentifier(1031L)),
                                        (new SecondaryDrawerItem().withName("Brazil").withLevel(2).withIdentifier(1032L)),
                                        (new SecondaryDrawerItem().withName("British Indian Ocean Territory").withLevel(2).withIdentifier(1033L)),
                                        (new SecondaryDrawerItem().withName("Virgin Islands (British)").withLevel(2).withIdentifier(1035L)),
                                        (new SecondaryDrawerItem().withName("Virgin Islands (U.S.)").withLevel(2).withIdentifier(1036L)),
                                        (new SecondaryDrawerItem().withName("Brunei Darussalam").withLevel(2).withIdentifier(1037L)),
                                        (new SecondaryDrawerItem().withName("Bulgaria").withLevel(2).withIdentifier(1038L)),
                                        (new SecondaryDrawerItem().withName("Burkina Faso").withLevel(2).withIdentifier(1039L)),
                                        (new SecondaryDrawerItem().withName("Burundi").withLevel(2).withIdentifier(1040L)),
                                        (new SecondaryDrawerItem().withName("Cambodia").withLevel(2).withIdentifier(1041L)),
                                        (new SecondaryDrawerItem().withName("Cameroon").withLevel(2).withIdentifier(1042L)),
                                        (new SecondaryDrawerItem().withName("Canada").withLevel(2).withIdentifier(1043L)),
                                        (new SecondaryDrawerItem().withName("Cabo Verde").withLevel(2).withIdentifier(1044L)),
                                        (new SecondaryDrawerItem().withName("Cayman Islands").withLevel(2).withIdentifier(1045L)),
                                        (new SecondaryDrawerItem().withName("Central African Republic").withLevel(2).withIdentifier(1046L)),
                                        (new SecondaryDrawerItem().withName("Chad").withLevel(2).withIdentifier(1047L)),
                                        (new SecondaryDrawerItem().withName("Chile").withLevel(2).withIdentifier(1048L)),
                                        (new SecondaryDrawerItem().withName("China").withLevel(2).withIdentifier(1049L)),
                                        (new SecondaryDrawerItem().withName("Christmas Island").withLevel(2).withIdentifier(1050L)),
                                        (new SecondaryDrawerItem().withName("Cocos (Keeling) Islands").withLevel(2).withIdentifier(1051L)),
                                        (new SecondaryDrawerItem().withName("Colombia").withLevel(2).withIdentifier(1052L)),
                                        (new SecondaryDrawerItem().withName("Comoros").withLevel(2).withIdentifier(1053L)),
                                        (new SecondaryDrawerItem().withName("Congo").withLevel(2).withIdentifier(1054L)),
                                        (new SecondaryDrawerItem().withName("Congo (Democratic Republic of the)").withLevel(2).withIdentifier(1055L)),
                                        (new SecondaryDrawerItem().withName("Cook Islands").withLevel(2).withIdentifier(1056L)),
                                        (new SecondaryDrawerItem().withName("Costa Rica").withLevel(2).withIdentifier(1057L)),
                                        (new SecondaryDrawerItem().withName("Croatia").withLevel(2).withIdentifier(1058L)),
                                        (new SecondaryDrawerItem().withName("Cuba").withLevel(2).withIdentifier(1059L)),
                                        (new SecondaryDrawerItem().withName("Curaçao").withLevel(2).withIdentifier(1060L)),
                                        (new SecondaryDrawerItem().withName("Cyprus").withLevel(2).withIdentifier(1061L)),
                                        (new SecondaryDrawerItem().withName("Czech Republic").withLevel(2).withIdentifier(1062L)),
                                        (new SecondaryDrawerItem().withName("Denmark").withLevel(2).withIdentifier(1063L)),
                                        (new SecondaryDrawerItem().withName("Djibouti").withLevel(2).withIdentifier(1064L)),
                                        (new SecondaryDrawerItem().withName("Dominica").withLevel(2).withIdentifier(1065L)),
                                        (new SecondaryDrawerItem().withName("Dominican Republic").withLevel(2).withIdentifier(1066L)),
                                        (new SecondaryDrawerItem().withName("Ecuador").withLevel(2).withIdentifier(1067L)),
                                        (new SecondaryDrawerItem().withName("Egypt").withLevel(2).withIdentifier(1068L)),
                                        (new SecondaryDrawerItem().withName("El Salvador").withLevel(2).withIdentifier(1069L)),
                                        (new SecondaryDrawerItem().withName("Equatorial Guinea").withLevel(2).withIdentifier(1070L)),
                                        (new SecondaryDrawerItem().withName("Eritrea").withLevel(2).withIdentifier(1071L)),
                                        (new SecondaryDrawerItem().withName("Estonia").withLevel(2).withIdentifier(1072L)),
                                        (new SecondaryDrawerItem().withName("Ethiopia").withLevel(2).withIdentifier(1073L)),
                                        (new SecondaryDrawerItem().withName("Falkland Islands (Malvinas)").withLevel(2).withIdentifier(1074L)),
                                        (new SecondaryDrawerItem().withName("Faroe Islands").withLevel(2).withIdentifier(1075L)),
                                        (new SecondaryDrawerItem().withName("Fiji").withLevel(2).withIdentifier(1076L)),
                                        (new SecondaryDrawerItem().withName("Finland").withLevel(2).withIdentifier(1077L)),
                                        (new SecondaryDrawerItem().withName("France").withLevel(2).withIdentifier(1078L)),
                                        (new SecondaryDrawerItem().withName("French Polynesia").withLevel(2).withIdentifier(1080L)),
                                        (new SecondaryDrawerItem().withName("French Southern Territories").withLevel(2).withIdentifier(1081L)),
                                        (new SecondaryDrawerItem().withName("Gabon").withLevel(2).withIdentifier(1082L)),
                                        (new SecondaryDrawerItem().withName("Gambia").withLevel(2).withIdentifier(1083L)),
                                        (new SecondaryDrawerItem().withName("Georgia").withLevel(2).withIdentifier(1084L)),
                                        (new SecondaryDrawerItem().withName("Germany").withLevel(2).withIdentifier(1085L)),
                                        (new SecondaryDrawerItem().withName("Ghana").withLevel(2).withIdentifier(1086L)),
                                        (new SecondaryDrawerItem().withName("Gibraltar").withLevel(2).withIdentifier(1087L)),
                                        (new SecondaryDrawerItem().withName("Greece").withLevel(2).withIdentifier(1088L)),
                                        (new SecondaryDrawerItem().withName("Greenland").withLevel(2).withIdentifier(1089L)),
                                        (new SecondaryDrawerItem().withName("Grenada").withLevel(2).withIdentifier(1090L)),
                                        (new SecondaryDrawerItem().withName("Guam").withLevel(2).withIdentifier(1092L)),
                                        (new SecondaryDrawerItem().withName("Guatemala").withLevel(2).withIdentifier(1093L)),
                                        (new SecondaryDrawerItem().withName("Guernsey").withLevel(2).withIdentifier(1094L)),
                                        (new SecondaryDrawerItem().withName("Guinea").withLevel(2).withIdentifier(1095L)),
                                        (new SecondaryDrawerItem().withName("Guinea-Bissau").withLevel(2).withIdentifier(1096L)),
                                        (new SecondaryDrawerItem().withName("Guyana").withLevel(2).withIdentifier(1097L)),
                                        (new SecondaryDrawerItem().withName("Haiti").withLevel(2).withIdentifier(1098L)),
                                        (new SecondaryDrawerItem().withName("Heard Island and McDonald Islands").withLevel(2).withIdentifier(1099L)),
                                        (new SecondaryDrawerItem().withName("Holy See").withLevel(2).withIdentifier(1100L)),
                                        (new SecondaryDrawerItem().withName("Honduras").withLevel(2).withIdentifier(1101L)),
                                        (new SecondaryDrawerItem().withName("Hong Kong").withLevel(2).withIdentifier(1102L)),
                                        (new SecondaryDrawerItem().withName("Hungary").withLevel(2).withIdentifier(1103L)),
                                        (new SecondaryDrawerItem().withName("Iceland").withLevel(2).withIdentifier(1104L)),
                                        (new SecondaryDrawerItem().withName("India").withLevel(2).withIdentifier(1105L)),
                                        (new SecondaryDrawerItem().withName("Indonesia").withLevel(2).withIdentifier(1106L)),
                                        (new SecondaryDrawerItem().withName("Côte d'Ivoire").withLevel(2).withIdentifier(1107L)),
                                        (new SecondaryDrawerItem().withName("Iran (Islamic Republic of)").withLevel(2).withIdentifier(1108L)),
                                        (new SecondaryDrawerItem().withName("Iraq").withLevel(2).withIdentifier(1109L)),
                                        (new SecondaryDrawerItem().withName("Ireland").withLevel(2).withIdentifier(1110L)),
                                        (new SecondaryDrawerItem().withName("Isle of Man").withLevel(2).withIdentifier(1111L)),
                                        (new SecondaryDrawerItem().withName("Israel").withLevel(2).withIdentifier(1112L)),
                                        (new SecondaryDrawerItem().withName("Italy").withLevel(2).withIdentifier(1113L)),
                                        (new SecondaryDrawerItem().withName("Jamaica").withLevel(2).withIdentifier(1114L)),
                                        (new SecondaryDrawerItem().withName("Japan").withLevel(2).withIdentifier(1115L)),
                                        (new SecondaryDrawerItem().withName("Jersey").withLevel(2).withIdentifier(1116L)),
                                        (new SecondaryDrawerItem().withName("Jordan").withLevel(2).withIdentifier(1117L)),
                                        (new SecondaryDrawerItem().withName("Kazakhstan").withLevel(2).withIdentifier(1118L)),
                                        (new SecondaryDrawerItem().withName("Kenya").withLevel(2).withIdentifier(1119L)),
                                        (new SecondaryDrawerItem().withName("Kiribati").withLevel(2).withIdentifier(1120L)),
                                        (new SecondaryDrawerItem().withName("Kuwait").withLevel(2).withIdentifier(1121L)),
                                        (new SecondaryDrawerItem().withName("Kyrgyzstan").withLevel(2).withIdentifier(1122L)),
                                        (new SecondaryDrawerItem().withName("Lao People's Democratic Republic").withLevel(2).withIdentifier(1123L)),
                                        (new SecondaryDrawerItem().withName("Latvia").withLevel(2).withIdentifier(1124L)),
                                        (new SecondaryDrawerItem().withName("Lebanon").withLevel(2).withIdentifier(1125L)),
                                        (new SecondaryDrawerItem().withName("Lesotho").withLevel(2).withIdentifier(1126L)),
                                        (new SecondaryDrawerItem().withName("Liberia").withLevel(2).withIdentifier(1127L)),
                                        (new SecondaryDrawerItem().withName("Libya").withLevel(2).withIdentifier(1128L)),
                                        (new SecondaryDrawerItem().withName("Liechtenstein").withLevel(2).withIdentifier(1129L)),
                                        (new SecondaryDrawerItem().withName("Lithuania").withLevel(2).withIdentifier(1130L)),
                                        (new SecondaryDrawerItem().withName("Luxembourg").withLevel(2).withIdentifier(1131L)),
                                        (new SecondaryDrawerItem().withName("Macao").withLevel(2).withIdentifier(1132L)),
                                        (new SecondaryDrawerItem().withName("Macedonia (the former Yugoslav Republic of)").withLevel(2).withIdentifier(1133L)),
                                        (new SecondaryDrawerItem().withName("Madagascar").withLevel(2).withIdentifier(1134L)),
                                        (new SecondaryDrawerItem().withName("Malawi").withLevel(2).withIdentifier(1135L)),
                                        (new SecondaryDrawerItem().withName("Malaysia").withLevel(2).withIdentifier(1136L)),
                                        (new SecondaryDrawerItem().withName("Maldives").withLevel(2).withIdentifier(1137L)),
                                        (new SecondaryDrawerItem().withName("Mali").withLevel(2).withIdentifier(1138L)),
                                        (new SecondaryDrawerItem().withName("Malta").withLevel(2).withIdentifier(1139L)),
                                        (new SecondaryDrawerItem().withName("Marshall Islands").withLevel(2).withIdentifier(1140L)),
                                        (new SecondaryDrawerItem().withName("Mauritania").withLevel(2).withIdentifier(1142L)),
                                        (new SecondaryDrawerItem().withName("Mauritius").withLevel(2).withIdentifier(1143L)),
                                        (new SecondaryDrawerItem().withName("Mexico").withLevel(2).withIdentifier(1145L)),
                                        (new SecondaryDrawerItem().withName("Micronesia (Federated States of)").withLevel(2).withIdentifier(1146L)),
                                        (new SecondaryDrawerItem().withName("Moldova (Republic of)").withLevel(2).withIdentifier(1147L)),
                                        (new SecondaryDrawerItem().withName("Monaco").withLevel(2).withIdentifier(1148L)),
                                        (new SecondaryDrawerItem().withName("Mongolia").withLevel(2).withIdentifier(1149L)),
                                        (new SecondaryDrawerItem().withName("Montenegro").withLevel(2).withIdentifier(1150L)),
                                        (new SecondaryDrawerItem().withName("Montserrat").withLevel(2).withIdentifier(1151L)),
                                        (new SecondaryDrawerItem().withName("Morocco").withLevel(2).withIdentifier(1152L)),
                                        (new SecondaryDrawerItem().withName("Mozambique").withLevel(2).withIdentifier(1153L)),
                                        (new SecondaryDrawerItem().withName("Myanmar").withLevel(2).withIdentifier(1154L)),
                                        (new SecondaryDrawerItem().withName("Namibia").withLevel(2).withIdentifier(1155L)),
                                        (new SecondaryDrawerItem().withName("Nauru").withLevel(2).withIdentifier(1156L)),
                                        (new SecondaryDrawerItem().withName("Nepal").withLevel(2).withIdentifier(1157L)),
                                        (new SecondaryDrawerItem().withName("Netherlands").withLevel(2).withIdentifier(1158L)),
                                        (new SecondaryDrawerItem().withName("New Caledonia").withLevel(2).withIdentifier(1159L)),
                                        (new SecondaryDrawerItem().withName("New Zealand").withLevel(2).withIdentifier(1160L)),
                                        (new SecondaryDrawerItem().withName("Nicaragua").withLevel(2).withIdentifier(1161L)),
                                        (new SecondaryDrawerItem().withName("Niger").withLevel(2).withIdentifier(1162L)),
                                        (new SecondaryDrawerItem().withName("Nigeria").withLevel(2).withIdentifier(1163L)),
                                        (new SecondaryDrawerItem().withName("Niue").withLevel(2).withIdentifier(1164L)),
                                        (new SecondaryDrawerItem().withName("Norfolk Island").withLevel(2).withIdentifier(1165L)),
                                        (new SecondaryDrawerItem().withName("Korea (Democratic People's Republic of)").withLevel(2).withIdentifier(1166L)),
                                        (new SecondaryDrawerItem().withName("Northern Mariana Islands").withLevel(2).withIdentifier(1167L)),
                                        (new SecondaryDrawerItem().withName("Norway").withLevel(2).withIdentifier(1168L)),
                                        (new SecondaryDrawerItem().withName("Oman").withLevel(2).withIdentifier(1169L)),
                                        (new SecondaryDrawerItem().withName("Pakistan").withLevel(2).withIdentifier(1170L)),
                                        (new SecondaryDrawerItem().withName("Palau").withLevel(2).withIdentifier(1171L)),
                                        (new SecondaryDrawerItem().withName("Panama").withLevel(2).withIdentifier(1173L)),
                                        (new SecondaryDrawerItem().withName("Papua New Guinea").withLevel(2).withIdentifier(1174L)),
                                        (new SecondaryDrawerItem().withName("Paraguay").withLevel(2).withIdentifier(1175L)),
                                        (new SecondaryDrawerItem().withName("Peru").withLevel(2).withIdentifier(1176L)),
                                        (new SecondaryDrawerItem().withName("Philippines").withLevel(2).withIdentifier(1177L)),
                                        (new SecondaryDrawerItem().withName("Pitcairn").withLevel(2).withIdentifier(1178L)),
                                        (new SecondaryDrawerItem().withName("Poland").withLevel(2).withIdentifier(1179L)),
                                        (new SecondaryDrawerItem().withName("Portugal").withLevel(2).withIdentifier(1180L)),
                                        (new SecondaryDrawerItem().withName("Puerto Rico").withLevel(2).withIdentifier(1181L)),
                                        (new SecondaryDrawerItem().withName("Qatar").withLevel(2).withIdentifier(1182L)),
                                        (new SecondaryDrawerItem().withName("Republic of Kosovo").withLevel(2).withIdentifier(1183L)),
                                        (new SecondaryDrawerItem().withName("Romania").withLevel(2).withIdentifier(1185L)),
                                        (new SecondaryDrawerItem().withName("Russian Federation").withLevel(2).withIdentifier(1186L)),
                                        (new SecondaryDrawerItem().withName("Rwanda").withLevel(2).withIdentifier(1187L)),
                                        (new SecondaryDrawerItem().withName("Saint Barthélemy").withLevel(2).withIdentifier(1188L)),
                                        (new SecondaryDrawerItem().withName("Saint Kitts and Nevis").withLevel(2).withIdentifier(1190L)),
                                        (new SecondaryDrawerItem().withName("Saint Lucia").withLevel(2).withIdentifier(1191L)),
                                        (new SecondaryDrawerItem().withName("Saint Martin (French part)").withLevel(2).withIdentifier(1192L)),
                                        (new SecondaryDrawerItem().withName("Saint Pierre and Miquelon").withLevel(2).withIdentifier(1193L)),
                                        (new SecondaryDrawerItem().withName("Saint Vincent and the Grenadines").withLevel(2).withIdentifier(1194L)),
                                        (new SecondaryDrawerItem().withName("Samoa").withLevel(2).withIdentifier(1195L)),
                                        (new SecondaryDrawerItem().withName("San Marino").withLevel(2).withIdentifier(1196L)),
                                        (new SecondaryDrawerItem().withName("Sao Tome and Principe").withLevel(2).withIdentifier(1197L)),
                                        (new SecondaryDrawerItem().withName("Saudi Arabia").withLevel(2).withIdentifier(1198L)),
                                        (new SecondaryDrawerItem().withName("Senegal").withLevel(2).withIdentifier(1199L)),
                                        (new SecondaryDrawerItem().withName("Serbia").withLevel(2).withIdentifier(1200L)),
                                        (new SecondaryDrawerItem().withName("Seychelles").withLevel(2).withIdentifier(1201L)),
                                        (new SecondaryDrawerItem().withName("Sierra Leone").withLevel(2).withIdentifier(1202L)),
                                        (new SecondaryDrawerItem().withName("Singapore").withLevel(2).withIdentifier(1203L)),
                                        (new SecondaryDrawerItem().withName("Sint Maarten (Dutch part)").withLevel(2).withIdentifier(1204L)),
                                        (new SecondaryDrawerItem().withName("Slovakia").withLevel(2).withIdentifier(1205L)),
                                        (new SecondaryDrawerItem().withName("Slovenia").withLevel(2).withIdentifier(1206L)),
                                        (new SecondaryDrawerItem().withName("Solomon Islands").withLevel(2).withIdentifier(1207L)),
                                        (new SecondaryDrawerItem().withName("Somalia").withLevel(2).withIdentifier(1208L)),
                                        (new SecondaryDrawerItem().withName("South Africa").withLevel(2).withIdentifier(1209L)),
                                        (new SecondaryDrawerItem().withName("Korea (Republic of)").withLevel(2).withIdentifier(1211L)),
                                        (new SecondaryDrawerItem().withName("South Sudan").withLevel(2).withIdentifier(1212L)),
                                        (new SecondaryDrawerItem().withName("Spain").withLevel(2).withIdentifier(1213L)),
                                        (new SecondaryDrawerItem().withName("Sri Lanka").withLevel(2).withIdentifier(1214L)),
                                        (new SecondaryDrawerItem().withName("Sudan").withLevel(2).withIdentifier(1215L)),
                                        (new SecondaryDrawerItem().withName("Suriname").withLevel(2).withIdentifier(1216L)),
                                        (new SecondaryDrawerItem().withName("Swaziland").withLevel(2).withIdentifier(1218L)),
                                        (new SecondaryDrawerItem().withName("Sweden").withLevel(2).withIdentifier(1219L)),
                                        (new SecondaryDrawerItem().withName("Switzerland").withLevel(2).withIdentifier(1220L)),
                                        (new SecondaryDrawerItem().withName("Syrian Arab Republic").withLevel(2).withIdentifier(1221L)),
                                        (new SecondaryDrawerItem().withName("Taiwan, Province of China").withLevel(2).withIdentifier(1222L)),
                                        (new SecondaryDrawerItem().withName("Tajikistan").withLevel(2).withIdentifier(1223L)),
                                        (new SecondaryDrawerItem().withName("Tanzania, United Republic of").withLevel(2).withIdentifier(1224L)),
                                        (new SecondaryDrawerItem().withName("Thailand").withLevel(2).withIdentifier(1225L)),
                                        (new SecondaryDrawerItem().withName("Timor-Leste").withLevel(2).withIdentifier(1226L)),
                                        (new SecondaryDrawerItem().withName("Togo").withLevel(2).withIdentifier(1227L)),
                                        (new SecondaryDrawerItem().withName("Tokelau").withLevel(2).withIdentifier(1228L)),
                                        (new SecondaryDrawerItem().withName("Tonga").withLevel(2).withIdentifier(1229L)),
                                        (new SecondaryDrawerItem().withName("Trinidad and Tobago").withLevel(2).withIdentifier(1230L)),
                                        (new SecondaryDrawerItem().withName("Tunisia").withLevel(2).withIdentifier(1231L)),
                                        (new SecondaryDrawerItem().withName("Turkey").withLevel(2).withIdentifier(1232L)),
                                        (new SecondaryDrawerItem().withName("Turkmenistan").withLevel(2).withIdentifier(1233L)),
                                        (new SecondaryDrawerItem().withName("Turks and Caicos Islands").withLevel(2).withIdentifier(1234L)),
                                        (new SecondaryDrawerItem().withName("Tuvalu").withLevel(2).withIdentifier(1235L)),
                                        (new SecondaryDrawerItem().withName("Uganda").withLevel(2).withIdentifier(1236L)),
                                        (new SecondaryDrawerItem().withName("Ukraine").withLevel(2).withIdentifier(1237L)),
                                        (new SecondaryDrawerItem().withName("United Arab Emirates").withLevel(2).withIdentifier(1238L)),
                                        (new SecondaryDrawerItem().withName("United Kingdom of Great Britain and Northern Ireland").withLevel(2).withIdentifier(1239L)),
                                        (new SecondaryDrawerItem().withName("United States of America").withLevel(2).withIdentifier(1240L)),
                                        (new SecondaryDrawerItem().withName("Uruguay").withLevel(2).withIdentifier(1241L)),
                                        (new SecondaryDrawerItem().withName("Uzbekistan").withLevel(2).withIdentifier(1242L)),
                                        (new SecondaryDrawerItem().withName("Vanuatu").withLevel(2).withIdentifier(1243L)),
                                        (new SecondaryDrawerItem().withName("Venezuela (Bolivarian Republic of)").withLevel(2).withIdentifier(1244L)),
                                        (new SecondaryDrawerItem().withName("Viet Nam").withLevel(2).withIdentifier(1245L)),
                                        (new SecondaryDrawerItem().withName("Wallis and Futuna").withLevel(2).withIdentifier(1246L)),
                                        (new SecondaryDrawerItem().withName("Western Sahara").withLevel(2).withIdentifier(1247L)),
                                        (new SecondaryDrawerItem().withName("Yemen").withLevel(2).withIdentifier(1248L)),
                                        (new SecondaryDrawerItem().withName("Zambia").withLevel(2).withIdentifier(1249L)),
                                        (new SecondaryDrawerItem().withName("Zimbabwe").withLevel(2).withIdentifier(1250L))

                                )),
                        new DividerDrawerItem(),
                        (new PrimaryDrawerItem().withName("Contact").withIdentifier(18L).withSelectable(true)),
                        (new PrimaryDrawerItem().withName("About").withIdentifier(19L).withSelectable(true)),
                        new DividerDrawerItem()
                )


                //listener for the country drawer
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // Maps identifiers to actions. 1 restarts in worldwide mode; 2 to 17 and 1001
                    // to 1250 geocode a country name with a range; 18 opens Contact; 19 shows
                    // About. Every country in the short list appears again in the full list with
                    // the same range.
                    @Override
                    public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {
                        if (iDrawerItem != null) {
                            // Worldwide resets only locationQuery. It forwards this instance's
                            // searchRange and regionCode unchanged to the new MainActivity.
                            if (iDrawerItem.getIdentifier() == 1) {
                                locationQuery = "worldwide";
                                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                intent.putExtra("locate", locationQuery);
                                intent.putExtra("range", searchRange);
                                intent.putExtra("region", regionCode);
                                startActivity(intent);
                            }
                            else if (iDrawerItem.getIdentifier() == 2) {
                                // Ranges up to 1,000,000 pass through openLocation unchanged, so
                                // Bangladesh keeps 147570.
                                openLocation("Bangladesh",147570);
                            }
                            else if (iDrawerItem.getIdentifier() == 3) {
                                // Larger ranges are divided by 1.5 until they fit. 9629091 becomes
                                // 6419394, 4279596, 2853064, 1902043, 1268028 and finally 845352.
                                openLocation("United States",9629091);
                            }
                            else if (iDrawerItem.getIdentifier() == 4) {
                                openLocation("United Kingdom",242900);
                            }
                            else if (iDrawerItem.getIdentifier() == 5) {
                                openLocation("Canada",9984670);
                            }
                            else if (iDrawerItem.getIdentifier() == 6) {
                                openLocation("India",3287590);
                            }
                            else if (iDrawerItem.getIdentifier() == 7) {
                               openLocation("Sweden",450295);
                            }
                            else if (iDrawerItem.getIdentifier() == 8) {
                                openLocation("Japan",377930);
                            }
                            else if (iDrawerItem.getIdentifier() == 9) {
                                openLocation("Australia",7692024);
                            }
                            else if (iDrawerItem.getIdentifier() == 10) {
                                openLocation("Germany",357114);
                            }
                            else if (iDrawerItem.getIdentifier() == 11) {
                                openLocation("Netherlands",41850);
                            }
                            else if (iDrawerItem.getIdentifier() == 12) {
                                openLocation("South Africa",1221037);
                            }
                            else if (iDrawerItem.getIdentifier() == 13) {
                                openLocation("Singapore",710);
                            }
                            else if (iDrawerItem.getIdentifier() == 14) {
                                openLocation("Brazil",8515767);
                            }
                            else if (iDrawerItem.getIdentifier() == 15) {
                                openLocation("Finland",338424);
                            }
                            else if (iDrawerItem.getIdentifier() == 16) {
                                openLocation("France",640679);
                            }
                            else if (iDrawerItem.getIdentifier() == 17) {
                                openLocation("Switzerland",41284);
                            }
                            else if (iDrawerItem.getIdentifier() == 18) {
                                // Identifiers 18 and 19 belong to the Contact and About entries
                                // below the divider.
                                Intent intent = new Intent(MainActivity.this, Contact.class);
                                startActivity(intent);

                            }
                            else if (iDrawerItem.getIdentifier() == 19) {
                                // Shows aboutLayout inside a dialog.
                                showAboutDialog();
                            }
                            else if (iDrawerItem.getIdentifier() == 1001) {
                                // The expandable list starts at 1001; its branches differ only in
                                // name and range.
                                openLocation("Afghanistan",652230);
                            }
                            else if (iDrawerItem.getIdentifier() == 1002) {
                                openLocation("Åland Islands",1580);
                            }
                            else if (iDrawerItem.getIdentifier() == 1003) {
                                openLocation("Albania",28748);
                            }
                            else if (iDrawerItem.getIdentifier() == 1004) {
                                openLocation("Algeria",2381741);
                            }
                            else if (iDrawerItem.getIdentifier() == 1005) {
                                openLocation("American Samoa",199);
                            }
                            else if (iDrawerItem.getIdentifier() == 1006) {
                                openLocation("Andorra",468);
                            }
                            else if (iDrawerItem.getIdentifier() == 1007) {
                                openLocation("Angola",1246700);
                            }
                            else if (iDrawerItem.getIdentifier() == 1008) {
                                openLocation("Anguilla",91);
                            }
                            else if (iDrawerItem.getIdentifier() == 1009) {
                                // The largest range here, 14000000, needs seven divisions:
                                // 9333333, 6222222, 4148148, 2765432, 1843621, 1229081 and finally
                                // 819387.
                                openLocation("Antarctica",14000000);
                            }
                            else if (iDrawerItem.getIdentifier() == 1010) {
                                openLocation("Antigua and Barbuda",442);
                            }
                            else if (iDrawerItem.getIdentifier() == 1011) {
                                openLocation("Argentina",2780400);
                            }
                            else if (iDrawerItem.getIdentifier() == 1012) {
                                openLocation("Armenia",29743);
                            }
                            else if (iDrawerItem.getIdentifier() == 1013) {
                                openLocation("Aruba",180);
                            }
                            else if (iDrawerItem.getIdentifier() == 1014) {
                                openLocation("Australia",7692024);
                            }
                            else if (iDrawerItem.getIdentifier() == 1015) {
                                openLocation("Austria",83871);
                            }
                            else if (iDrawerItem.getIdentifier() == 1016) {
                                openLocation("Azerbaijan",86600);
                            }
                            else if (iDrawerItem.getIdentifier() == 1017) {
                                openLocation("Bahamas",13943);
                            }
                            else if (iDrawerItem.getIdentifier() == 1018) {
                                openLocation("Bahrain",765);
                            }
                            else if (iDrawerItem.getIdentifier() == 1019) {
                                openLocation("Bangladesh",147570);
                            }
                            else if (iDrawerItem.getIdentifier() == 1020) {
                                openLocation("Barbados",430);
                            }
                            else if (iDrawerItem.getIdentifier() == 1021) {
                                openLocation("Belarus",207600);
                            }
                            else if (iDrawerItem.getIdentifier() == 1022) {
                                openLocation("Belgium",30528);
                            }
                            else if (iDrawerItem.getIdentifier() == 1023) {
                                openLocation("Belize",22966);
                            }
                            else if (iDrawerItem.getIdentifier() == 1024) {
                                openLocation("Benin",112622);
                            }
                            else if (iDrawerItem.getIdentifier() == 1025) {
                                openLocation("Bermuda",54);
                            }
                            else if (iDrawerItem.getIdentifier() == 1026) {
                                openLocation("Bhutan",38394);
                            }
                            else if (iDrawerItem.getIdentifier() == 1027) {
                                openLocation("Bolivia (Plurinational State of)",1098581);
                            }
                            else if (iDrawerItem.getIdentifier() == 1028) {
                                openLocation("Bonaire, Sint Eustatius and Saba",294);
                            }
                            else if (iDrawerItem.getIdentifier() == 1029) {
                                openLocation("Bosnia and Herzegovina",51209);
                            }
                            else if (iDrawerItem.getIdentifier() == 1030) {
                                openLocation("Botswana",582000);
                            }
                            else if (iDrawerItem.getIdentifier() == 1031) {
                                openLocation("Bouvet Island",49);
                            }
                            else if (iDrawerItem.getIdentifier() == 1032) {
                                openLocation("Brazil",8515767);
                            }
                            else if (iDrawerItem.getIdentifier() == 1033) {
                                openLocation("British Indian Ocean Territory",60);
                            }
                            else if (iDrawerItem.getIdentifier() == 1035) {
                                openLocation("Virgin Islands (British)",151);
                            }
                            else if (iDrawerItem.getIdentifier() == 1036) {
                                // Fractional ranges are truncated by the int cast in openLocation,
                                // so 346.36 becomes 346.
                                openLocation("Virgin Islands (U.S.)",346.36);
                            }
                            else if (iDrawerItem.getIdentifier() == 1037) {
                                openLocation("Brunei Darussalam",5765);
                            }
                            else if (iDrawerItem.getIdentifier() == 1038) {
                                openLocation("Bulgaria",110879);
                            }
                            else if (iDrawerItem.getIdentifier() == 1039) {
                                openLocation("Burkina Faso",272967);
                            }
                            else if (iDrawerItem.getIdentifier() == 1040) {
                                openLocation("Burundi",27834);
                            }
                            else if (iDrawerItem.getIdentifier() == 1041) {
                                openLocation("Cambodia",181035);
                            }
                            else if (iDrawerItem.getIdentifier() == 1042) {
                                openLocation("Cameroon",475442);
                            }
                            else if (iDrawerItem.getIdentifier() == 1043) {
                                openLocation("Canada",9984670);
                            }
                            else if (iDrawerItem.getIdentifier() == 1044) {
                                openLocation("Cabo Verde",4033);
                            }
                            else if (iDrawerItem.getIdentifier() == 1045) {
                                openLocation("Cayman Islands",264);
                            }
                            else if (iDrawerItem.getIdentifier() == 1046) {
                                openLocation("Central African Republic",622984);
                            }
                            else if (iDrawerItem.getIdentifier() == 1047) {
                                openLocation("Chad",1284000);
                            }
                            else if (iDrawerItem.getIdentifier() == 1048) {
                                openLocation("Chile",756102);
                            }
                            else if (iDrawerItem.getIdentifier() == 1049) {
                                openLocation("China",9640011);
                            }
                            else if (iDrawerItem.getIdentifier() == 1050) {
                                openLocation("Christmas Island",135);
                            }
                            else if (iDrawerItem.getIdentifier() == 1051) {
                                openLocation("Cocos (Keeling) Islands",14);
                            }
                            else if (iDrawerItem.getIdentifier() == 1052) {
                                openLocation("Colombia",1141748);
                            }
                            else if (iDrawerItem.getIdentifier() == 1053) {
                                openLocation("Comoros",1862);
                            }
                            else if (iDrawerItem.getIdentifier() == 1054) {
                                openLocation("Congo",342000);
                            }
                            else if (iDrawerItem.getIdentifier() == 1055) {
                                openLocation("Congo (Democratic Republic of the)",2344858);
                            }
                            else if (iDrawerItem.getIdentifier() == 1056) {
                                openLocation("Cook Islands",236);
                            }
                            else if (iDrawerItem.getIdentifier() == 1057) {
                                openLocation("Costa Rica",51100);
                            }
                            else if (iDrawerItem.getIdentifier() == 1058) {
                                openLocation("Croatia",56594);
                            }
                            else if (iDrawerItem.getIdentifier() == 1059) {
                                openLocation("Cuba",109884);
                            }
                            else if (iDrawerItem.getIdentifier() == 1060) {
                                openLocation("Curaçao",444);
                            }
                            else if (iDrawerItem.getIdentifier() == 1061) {
                                openLocation("Cyprus",9251);
                            }
                            else if (iDrawerItem.getIdentifier() == 1062) {
                                openLocation("Czech Republic",78865);
                            }
                            else if (iDrawerItem.getIdentifier() == 1063) {
                                openLocation("Denmark",43094);
                            }
                            else if (iDrawerItem.getIdentifier() == 1064) {
                                openLocation("Djibouti",23200);
                            }
                            else if (iDrawerItem.getIdentifier() == 1065) {
                                openLocation("Dominica",751);
                            }
                            else if (iDrawerItem.getIdentifier() == 1066) {
                                openLocation("Dominican Republic",48671);
                            }
                            else if (iDrawerItem.getIdentifier() == 1067) {
                                openLocation("Ecuador",276841);
                            }
                            else if (iDrawerItem.getIdentifier() == 1068) {
                                openLocation("Egypt",1002450);
                            }
                            else if (iDrawerItem.getIdentifier() == 1069) {
                                openLocation("El Salvador",21041);
                            }
                            else if (iDrawerItem.getIdentifier() == 1070) {
                                openLocation("Equatorial Guinea",28051);
                            }
                            else if (iDrawerItem.getIdentifier() == 1071) {
                                openLocation("Eritrea",117600);
                            }
                            else if (iDrawerItem.getIdentifier() == 1072) {
                                openLocation("Estonia",45227);
                            }
                            else if (iDrawerItem.getIdentifier() == 1073) {
                                openLocation("Ethiopia",1104300);
                            }
                            else if (iDrawerItem.getIdentifier() == 1074) {
                                openLocation("Falkland Islands (Malvinas)",12173);
                            }
                            else if (iDrawerItem.getIdentifier() == 1075) {
                                openLocation("Faroe Islands",1393);
                            }
                            else if (iDrawerItem.getIdentifier() == 1076) {
                                openLocation("Fiji",18272);
                            }
                            else if (iDrawerItem.getIdentifier() == 1077) {
                                openLocation("Finland",338424);
                            }
                            else if (iDrawerItem.getIdentifier() == 1078) {
                                openLocation("France",640679);
                            }
                            else if (iDrawerItem.getIdentifier() == 1080) {
                                openLocation("French Polynesia",4167);
                            }
                            else if (iDrawerItem.getIdentifier() == 1081) {
                                openLocation("French Southern Territories",7747);
                            }
                            else if (iDrawerItem.getIdentifier() == 1082) {
                                openLocation("Gabon",267668);
                            }
                            else if (iDrawerItem.getIdentifier() == 1083) {
                                openLocation("Gambia",11295);
                            }
                            else if (iDrawerItem.getIdentifier() == 1084) {
                                openLocation("Georgia",69700);
                            }
                            else if (iDrawerItem.getIdentifier() == 1085) {
                                openLocation("Germany",357114);
                            }
                            else if (iDrawerItem.getIdentifier() == 1086) {
                                openLocation("Ghana",238533);
                            }
                            else if (iDrawerItem.getIdentifier() == 1087) {
                                openLocation("Gibraltar",6);
                            }
                            else if (iDrawerItem.getIdentifier() == 1088) {
                                openLocation("Greece",131990);
                            }
                            else if (iDrawerItem.getIdentifier() == 1089) {
                                openLocation("Greenland",2166086);
                            }
                            else if (iDrawerItem.getIdentifier() == 1090) {
                                openLocation("Grenada",344);
                            }
                            else if (iDrawerItem.getIdentifier() == 1092) {
                                openLocation("Guam",549);
                            }
                            else if (iDrawerItem.getIdentifier() == 1093) {
                                openLocation("Guatemala",108889);
                            }
                            else if (iDrawerItem.getIdentifier() == 1094) {
                                openLocation("Guernsey",78);
                            }
                            else if (iDrawerItem.getIdentifier() == 1095) {
                                openLocation("Guinea",245857);
                            }
                            else if (iDrawerItem.getIdentifier() == 1096) {
                                openLocation("Guinea-Bissau",36125);
                            }
                            else if (iDrawerItem.getIdentifier() == 1097) {
                                openLocation("Guyana",214969);
                            }
                            else if (iDrawerItem.getIdentifier() == 1098) {
                                openLocation("Haiti",27750);
                            }
                            else if (iDrawerItem.getIdentifier() == 1099) {
                                openLocation("Heard Island and McDonald Islands",412);
                            }
                            else if (iDrawerItem.getIdentifier() == 1100) {
                                // The int cast truncates 0.44 to a searchRange of 0.
                                openLocation("Holy See",0.44);
                            }
                            else if (iDrawerItem.getIdentifier() == 1101) {
                                openLocation("Honduras",112492);
                            }
                            else if (iDrawerItem.getIdentifier() == 1102) {
                                openLocation("Hong Kong",1104);
                            }
                            else if (iDrawerItem.getIdentifier() == 1103) {
                                openLocation("Hungary",93028);
                            }
                            else if (iDrawerItem.getIdentifier() == 1104) {
                                openLocation("Iceland",103000);
                            }
                            else if (iDrawerItem.getIdentifier() == 1105) {
                                openLocation("India",3287590);
                            }
                            else if (iDrawerItem.getIdentifier() == 1106) {
                                openLocation("Indonesia",1904569);
                            }
                            else if (iDrawerItem.getIdentifier() == 1107) {
                                openLocation("Côte d'Ivoire",322463);
                            }
                            else if (iDrawerItem.getIdentifier() == 1108) {
                                openLocation("Iran (Islamic Republic of)",1648195);
                            }
                            else if (iDrawerItem.getIdentifier() == 1109) {
                                openLocation("Iraq",438317);
                            }
                            else if (iDrawerItem.getIdentifier() == 1110) {
                                openLocation("Ireland",70273);
                            }
                            else if (iDrawerItem.getIdentifier() == 1111) {
                                openLocation("Isle of Man",572);
                            }
                            else if (iDrawerItem.getIdentifier() == 1112) {
                                openLocation("Israel",20770);
                            }
                            else if (iDrawerItem.getIdentifier() == 1113) {
                                openLocation("Italy",301336);
                            }
                            else if (iDrawerItem.getIdentifier() == 1114) {
                                openLocation("Jamaica",10991);
                            }
                            else if (iDrawerItem.getIdentifier() == 1115) {
                                openLocation("Japan",377930);
                            }
                            else if (iDrawerItem.getIdentifier() == 1116) {
                                openLocation("Jersey",116);
                            }
                            else if (iDrawerItem.getIdentifier() == 1117) {
                                openLocation("Jordan",89342);
                            }
                            else if (iDrawerItem.getIdentifier() == 1118) {
                                openLocation("Kazakhstan",2724900);
                            }
                            else if (iDrawerItem.getIdentifier() == 1119) {
                                openLocation("Kenya",580367);
                            }
                            else if (iDrawerItem.getIdentifier() == 1120) {
                                openLocation("Kiribati",811);
                            }
                            else if (iDrawerItem.getIdentifier() == 1121) {
                                openLocation("Kuwait",17818);
                            }
                            else if (iDrawerItem.getIdentifier() == 1122) {
                                openLocation("Kyrgyzstan",199951);
                            }
                            else if (iDrawerItem.getIdentifier() == 1123) {
                                openLocation("Lao People's Democratic Republic",236800);
                            }
                            else if (iDrawerItem.getIdentifier() == 1124) {
                                openLocation("Latvia",64559);
                            }
                            else if (iDrawerItem.getIdentifier() == 1125) {
                                openLocation("Lebanon",10452);
                            }
                            else if (iDrawerItem.getIdentifier() == 1126) {
                                openLocation("Lesotho",30355);
                            }
                            else if (iDrawerItem.getIdentifier() == 1127) {
                                openLocation("Liberia",111369);
                            }
                            else if (iDrawerItem.getIdentifier() == 1128) {
                                openLocation("Libya",1759540);
                            }
                            else if (iDrawerItem.getIdentifier() == 1129) {
                                openLocation("Liechtenstein",160);
                            }
                            else if (iDrawerItem.getIdentifier() == 1130) {
                                openLocation("Lithuania",65300);
                            }
                            else if (iDrawerItem.getIdentifier() == 1131) {
                                openLocation("Luxembourg",2586);
                            }
                            else if (iDrawerItem.getIdentifier() == 1132) {
                                openLocation("Macao",30);
                            }
                            else if (iDrawerItem.getIdentifier() == 1133) {
                                openLocation("Macedonia (the former Yugoslav Republic of)",25713);
                            }
                            else if (iDrawerItem.getIdentifier() == 1134) {
                                openLocation("Madagascar",587041);
                            }
                            else if (iDrawerItem.getIdentifier() == 1135) {
                                openLocation("Malawi",118484);
                            }
                            else if (iDrawerItem.getIdentifier() == 1136) {
                                openLocation("Malaysia",330803);
                            }
                            else if (iDrawerItem.getIdentifier() == 1137) {
                                openLocation("Maldives",300);
                            }
                            else if (iDrawerItem.getIdentifier() == 1138) {
                                openLocation("Mali",1240192);
                            }
                            else if (iDrawerItem.getIdentifier() == 1139) {
                                openLocation("Malta",316);
                            }
                            else if (iDrawerItem.getIdentifier() == 1140) {
                                openLocation("Marshall Islands",181);
                            }
                            else if (iDrawerItem.getIdentifier() == 1142) {
                                openLocation("Mauritania",1030700);
                            }
                            else if (iDrawerItem.getIdentifier() == 1143) {
                                openLocation("Mauritius",2040);
                            }
                            else if (iDrawerItem.getIdentifier() == 1145) {
                                openLocation("Mexico",1964375);
                            }
                            else if (iDrawerItem.getIdentifier() == 1146) {
                                openLocation("Micronesia (Federated States of)",702);
                            }
                            else if (iDrawerItem.getIdentifier() == 1147) {
                                openLocation("Moldova (Republic of)",33846);
                            }
                            else if (iDrawerItem.getIdentifier() == 1148) {
                                // The int cast truncates 2.02 to a searchRange of 2.
                                openLocation("Monaco",2.02);
                            }
                            else if (iDrawerItem.getIdentifier() == 1149) {
                                openLocation("Mongolia",1564110);
                            }
                            else if (iDrawerItem.getIdentifier() == 1150) {
                                openLocation("Montenegro",13812);
                            }
                            else if (iDrawerItem.getIdentifier() == 1151) {
                                openLocation("Montserrat",102);
                            }
                            else if (iDrawerItem.getIdentifier() == 1152) {
                                openLocation("Morocco",446550);
                            }
                            else if (iDrawerItem.getIdentifier() == 1153) {
                                openLocation("Mozambique",801590);
                            }
                            else if (iDrawerItem.getIdentifier() == 1154) {
                                openLocation("Myanmar",676578);
                            }
                            else if (iDrawerItem.getIdentifier() == 1155) {
                                openLocation("Namibia",825615);
                            }
                            else if (iDrawerItem.getIdentifier() == 1156) {
                                openLocation("Nauru",21);
                            }
                            else if (iDrawerItem.getIdentifier() == 1157) {
                                openLocation("Nepal",147181);
                            }
                            else if (iDrawerItem.getIdentifier() == 1158) {
                                openLocation("Netherlands",41850);
                            }
                            else if (iDrawerItem.getIdentifier() == 1159) {
                                openLocation("New Caledonia",18575);
                            }
                            else if (iDrawerItem.getIdentifier() == 1160) {
                                openLocation("New Zealand",270467);
                            }
                            else if (iDrawerItem.getIdentifier() == 1161) {
                                openLocation("Nicaragua",130373);
                            }
                            else if (iDrawerItem.getIdentifier() == 1162) {
                                openLocation("Niger",1267000);
                            }
                            else if (iDrawerItem.getIdentifier() == 1163) {
                                openLocation("Nigeria",923768);
                            }
                            else if (iDrawerItem.getIdentifier() == 1164) {
                                openLocation("Niue",260);
                            }
                            else if (iDrawerItem.getIdentifier() == 1165) {
                                openLocation("Norfolk Island",36);
                            }
                            else if (iDrawerItem.getIdentifier() == 1166) {
                                openLocation("Korea (Democratic People's Republic of)",120538);
                            }
                            else if (iDrawerItem.getIdentifier() == 1167) {
                                openLocation("Northern Mariana Islands",464);
                            }
                            else if (iDrawerItem.getIdentifier() == 1168) {
                                openLocation("Norway",323802);
                            }
                            else if (iDrawerItem.getIdentifier() == 1169) {
                                openLocation("Oman",309500);
                            }
                            else if (iDrawerItem.getIdentifier() == 1170) {
                                openLocation("Pakistan",881912);
                            }
                            else if (iDrawerItem.getIdentifier() == 1171) {
                                openLocation("Palau",459);
                            }
                            else if (iDrawerItem.getIdentifier() == 1173) {
                                openLocation("Panama",75417);
                            }
                            else if (iDrawerItem.getIdentifier() == 1174) {
                                openLocation("Papua New Guinea",462840);
                            }
                            else if (iDrawerItem.getIdentifier() == 1175) {
                                openLocation("Paraguay",406752);
                            }
                            else if (iDrawerItem.getIdentifier() == 1176) {
                                openLocation("Peru",1285216);
                            }
                            else if (iDrawerItem.getIdentifier() == 1177) {
                                openLocation("Philippines",342353);
                            }
                            else if (iDrawerItem.getIdentifier() == 1178) {
                                openLocation("Pitcairn",47);
                            }
                            else if (iDrawerItem.getIdentifier() == 1179) {
                                openLocation("Poland",312679);
                            }
                            else if (iDrawerItem.getIdentifier() == 1180) {
                                openLocation("Portugal",92090);
                            }
                            else if (iDrawerItem.getIdentifier() == 1181) {
                                openLocation("Puerto Rico",8870);
                            }
                            else if (iDrawerItem.getIdentifier() == 1182) {
                                openLocation("Qatar",11586);
                            }
                            else if (iDrawerItem.getIdentifier() == 1183) {
                                openLocation("Republic of Kosovo",10908);
                            }
                            else if (iDrawerItem.getIdentifier() == 1185) {
                                openLocation("Romania",238391);
                            }
                            else if (iDrawerItem.getIdentifier() == 1186) {
                                // This range shows the loop stepping past the limit. The seventh
                                // division gives 1002253, still above 1,000,000, so an eighth
                                // gives 668169.
                                openLocation("Russian Federation",17124442);
                            }
                            else if (iDrawerItem.getIdentifier() == 1187) {
                                openLocation("Rwanda",26338);
                            }
                            else if (iDrawerItem.getIdentifier() == 1188) {
                                openLocation("Saint Barthélemy",21);
                            }
                            else if (iDrawerItem.getIdentifier() == 1190) {
                                openLocation("Saint Kitts and Nevis",261);
                            }
                            else if (iDrawerItem.getIdentifier() == 1191) {
                                openLocation("Saint Lucia",616);
                            }
                            else if (iDrawerItem.getIdentifier() == 1192) {
                                openLocation("Saint Martin (French part)",53);
                            }
                            else if (iDrawerItem.getIdentifier() == 1193) {
                                openLocation("Saint Pierre and Miquelon",242);
                            }
                            else if (iDrawerItem.getIdentifier() == 1194) {
                                openLocation("Saint Vincent and the Grenadines",389);
                            }
                            else if (iDrawerItem.getIdentifier() == 1195) {
                                openLocation("Samoa",2842);
                            }
                            else if (iDrawerItem.getIdentifier() == 1196) {
                                openLocation("San Marino",61);
                            }
                            else if (iDrawerItem.getIdentifier() == 1197) {
                                openLocation("Sao Tome and Principe",964);
                            }
                            else if (iDrawerItem.getIdentifier() == 1198) {
                                openLocation("Saudi Arabia",2149690);
                            }
                            else if (iDrawerItem.getIdentifier() == 1199) {
                                openLocation("Senegal",196722);
                            }
                            else if (iDrawerItem.getIdentifier() == 1200) {
                                openLocation("Serbia",88361);
                            }
                            else if (iDrawerItem.getIdentifier() == 1201) {
                                openLocation("Seychelles",452);
                            }
                            else if (iDrawerItem.getIdentifier() == 1202) {
                                openLocation("Sierra Leone",71740);
                            }
                            else if (iDrawerItem.getIdentifier() == 1203) {
                                openLocation("Singapore",710);
                            }
                            else if (iDrawerItem.getIdentifier() == 1204) {
                                openLocation("Sint Maarten (Dutch part)",34);
                            }
                            else if (iDrawerItem.getIdentifier() == 1205) {
                                openLocation("Slovakia",49037);
                            }
                            else if (iDrawerItem.getIdentifier() == 1206) {
                                openLocation("Slovenia",20273);
                            }
                            else if (iDrawerItem.getIdentifier() == 1207) {
                                openLocation("Solomon Islands",28896);
                            }
                            else if (iDrawerItem.getIdentifier() == 1208) {
                                openLocation("Somalia",637657);
                            }
                            else if (iDrawerItem.getIdentifier() == 1209) {
                                openLocation("South Africa",1221037);
                            }
                            else if (iDrawerItem.getIdentifier() == 1211) {
                                openLocation("Korea (Republic of)",100210);
                            }
                            else if (iDrawerItem.getIdentifier() == 1212) {
                                openLocation("South Sudan",619745);
                            }
                            else if (iDrawerItem.getIdentifier() == 1213) {
                                openLocation("Spain",505992);
                            }
                            else if (iDrawerItem.getIdentifier() == 1214) {
                                openLocation("Sri Lanka",65610);
                            }
                            else if (iDrawerItem.getIdentifier() == 1215) {
                                openLocation("Sudan",1886068);
                            }
                            else if (iDrawerItem.getIdentifier() == 1216) {
                                openLocation("Suriname",163820);
                            }
                            else if (iDrawerItem.getIdentifier() == 1218) {
                                openLocation("Swaziland",17364);
                            }
                            else if (iDrawerItem.getIdentifier() == 1219) {
                                openLocation("Sweden",450295);
                            }
                            else if (iDrawerItem.getIdentifier() == 1220) {
                                openLocation("Switzerland",41284);
                            }
                            else if (iDrawerItem.getIdentifier() == 1221) {
                                openLocation("Syrian Arab Republic",185180);
                            }
                            else if (iDrawerItem.getIdentifier() == 1222) {
                                openLocation("Taiwan, Province of China",36193);
                            }
                            else if (iDrawerItem.getIdentifier() == 1223) {
                                openLocation("Tajikistan",143100);
                            }
                            else if (iDrawerItem.getIdentifier() == 1224) {
                                openLocation("Tanzania, United Republic of",945087);
                            }
                            else if (iDrawerItem.getIdentifier() == 1225) {
                                openLocation("Thailand",513120);
                            }
                            else if (iDrawerItem.getIdentifier() == 1226) {
                                openLocation("Timor-Leste",14874);
                            }
                            else if (iDrawerItem.getIdentifier() == 1227) {
                                openLocation("Togo",56785);
                            }
                            else if (iDrawerItem.getIdentifier() == 1228) {
                                openLocation("Tokelau",12);
                            }
                            else if (iDrawerItem.getIdentifier() == 1229) {
                                openLocation("Tonga",747);
                            }
                            else if (iDrawerItem.getIdentifier() == 1230) {
                                openLocation("Trinidad and Tobago",5130);
                            }
                            else if (iDrawerItem.getIdentifier() == 1231) {
                                openLocation("Tunisia",163610);
                            }
                            else if (iDrawerItem.getIdentifier() == 1232) {
                                openLocation("Turkey",783562);
                            }
                            else if (iDrawerItem.getIdentifier() == 1233) {
                                openLocation("Turkmenistan",488100);
                            }
                            else if (iDrawerItem.getIdentifier() == 1234) {
                                openLocation("Turks and Caicos Islands",948);
                            }
                            else if (iDrawerItem.getIdentifier() == 1235) {
                                openLocation("Tuvalu",26);
                            }
                            else if (iDrawerItem.getIdentifier() == 1236) {
                                openLocation("Uganda",241550);
                            }
                            else if (iDrawerItem.getIdentifier() == 1237) {
                                openLocation("Ukraine",603700);
                            }
                            else if (iDrawerItem.getIdentifier() == 1238) {
                                openLocation("United Arab Emirates",83600);
                            }
                            else if (iDrawerItem.getIdentifier() == 1239) {
                                openLocation("United Kingdom of Great Britain and Northern Ireland",242900);
                            }
                            else if (iDrawerItem.getIdentifier() == 1240) {
                                openLocation("United States of America",9629091);
                            }
                            else if (iDrawerItem.getIdentifier() == 1241) {
                                openLocation("Uruguay",181034);
                            }
                            else if (iDrawerItem.getIdentifier() == 1242) {
                                openLocation("Uzbekistan",447400);
                            }
                            else if (iDrawerItem.getIdentifier() == 1243) {
                                openLocation("Vanuatu",12189);
                            }
                            else if (iDrawerItem.getIdentifier() == 1244) {
                                openLocation("Venezuela (Bolivarian Republic of)",916445);
                            }
                            else if (iDrawerItem.getIdentifier() == 1245) {
                                openLocation("Viet Nam",331212);
                            }
                            else if (iDrawerItem.getIdentifier() == 1246) {
                                openLocation("Wallis and Futuna",142);
                            }
                            else if (iDrawerItem.getIdentifier() == 1247) {
                                openLocation("Western Sahara",266000);
                            }
                            else if (iDrawerItem.getIdentifier() == 1248) {
                                openLocation("Yemen",527968);
                            }
                            else if (iDrawerItem.getIdentifier() == 1249) {
                                openLocation("Zambia",752612);
                            }
                            else if (iDrawerItem.getIdentifier() == 1250) {
                                openLocation("Zimbabwe",390757);
                            }

                        }

                        // Returns false, as the category drawer does, leaving default handling to
                        // the library.
                        return false;
                    }
                })
                .withDrawerGravity(Gravity.END)
                .append(drawer);
    }

    /**
     * Reuses the view's existing LayoutParams, so the view must already have them, as any view
     * inflated into a parent does. setLayoutParams then requests a new layout.
     */
    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Casts to CoordinatorLayout.LayoutParams, so the view's parent must be a CoordinatorLayout.
     * The gravity decides which edge or corner the resized box sits against.
     */
    public static void setSizeWithGravity(View view, int width, int height, int gravity) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    /**
     * Runs action once the animation ends: through withEndAction from API 16, and through a
     * listener on older versions.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void animateWithEnd(ViewPropertyAnimator animator, final Runnable action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animator.withEndAction(action);
        } else {
            // setListener replaces any listener already on this animator, so on old versions the
            // end action is the only listener left.
            animator.setListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    action.run();
                }
            });
        }
    }

    /**
     * Geocodes an address through the web geocoding endpoint, then restarts MainActivity with the
     * first result's coordinates and country code. It is used when the platform Geocoder is
     * missing or fails. searchRange is not changed here, so the range left by earlier calls is
     * forwarded.
     */
    private void searchLocation(String address){
        // The address is URL-encoded, so "South Africa" is sent as "South+Africa".
        String url ="http://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode(address)+"&sensor=false";

        JsonObjectRequest locationRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // Parsing json
                        String formatted_address=null;
                        // An empty results array makes getJSONObject(0) throw JSONException, which
                        // ends in the toast below.
                        try {

                            // Getting the first item of the results array
                            JSONObject firstAdd = response.getJSONArray("results").getJSONObject(0);

                            // Check if the key "formatted_address" exists
                            if(firstAdd.has("formatted_address")){

                                // Getting the value from the key.
                             formatted_address = firstAdd.getString("formatted_address");

                            }

                           // Coordinates are read with getString and then parsed, so both numeric
                           // and string JSON values are accepted.
                           double latitude=Double.parseDouble(firstAdd
                                   .getJSONObject( "geometry" )
                                   .getJSONObject( "location" ).getString("lat"));

                            double longitude =Double.parseDouble(firstAdd
                                    .getJSONObject( "geometry" )
                                    .getJSONObject( "location" ).getString("lng"));

                            // Joined as "lat,lng", for example "12.5,-3.25", the same form
                            // openLocation produces.
                            locationQuery=latitude+","+longitude;
                            JSONArray jsonArray = firstAdd.getJSONArray("address_components");

                            // The component typed "country" holds the country, or else the last one
                            JSONObject countryComponent = (JSONObject) jsonArray.get(jsonArray.length() - 1);
                            // Every component is scanned and the last one whose types contain
                            // "country" wins. If none match, the last component chosen on the line
                            // above stays.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (jsonArray.getJSONObject(i).getJSONArray("types").toString().contains("\"country\"")) {
                                    countryComponent = jsonArray.getJSONObject(i);
                                }
                            }

                            // Two-letter short name of the country, forwarded as the "region"
                            // extra.
                            regionCode = countryComponent.getString("short_name");

                            // Prepares an interstitial before moving to the new screen.
                            loadAd();
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        intent.putExtra("locate", locationQuery);
                        intent.putExtra("range", searchRange);
                        intent.putExtra("region", regionCode);
                        startActivity(intent);

                        }
                        catch (JSONException | NullPointerException e) {
                            // Missing keys and null values both end here, so an unusable result
                            // only shows this toast.
                            Toast.makeText(MainActivity.this, "No location found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged; the user sees no message.
                        VolleyLog.d("Error", "Error: " + error.getMessage());


                    }

                });
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(locationRequest);

    }

    /**
     * Requests query completions and hands them to the search view. The response is a JSON array
     * whose element at index 1 is the array of suggestion strings: ["ca", ["cat", "car"]] yields
     * "cat" and "car".
     */
    private void fetchSuggestions(String searchUrl,String search){

        Log.d("requesturl",searchUrl);
        suggestRequest = new JsonArrayRequest(Request.Method.GET,searchUrl, null, new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {

                        // Parsing json
                        try {

                            // Throws JSONException when index 1 is missing or not an array, which
                            // ends in the error toast.
                            JSONArray suggestionArray=response.getJSONArray(1);
                            ArrayList<String> data=new ArrayList<>();
                            String[] items;
                            for(int i=0;i<suggestionArray.length();i++){
                                data.add(suggestionArray.getString(i));
                            }
                            // setSuggestions takes an array, so the list is converted once every
                            // suggestion has been collected.
                            items=data.toArray(new String[0]);
                            for(int i=0;i<items.length;i++){
                                Log.d("itemsa",items[i]);
                            }
                            searchView.setSuggestions(items);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(MainActivity.this, "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();

                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("Error", "Error: " + error.getMessage());


                    }

                });

        // Adding request to request queue
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(suggestRequest);

    }

    /**
     * Static, so it moves whichever appBarLayout and tabLayout were bound last. Both slide back to
     * translation 0 with a decelerating curve.
     */
    public static  void showBars(){
        appBarLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
        tabLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Both bars slide up by the app bar's bottom edge, so the tab layout moves the same distance
     * as the app bar; with the bar's bottom at 168 both move to -168.
     */
    public static  void hideBars(){
        appBarLayout.animate().translationY(-appBarLayout.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
        tabLayout.animate().translationY(-appBarLayout.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
    }

    /**
     * Creates a new interstitial on every call, replacing the previous one, and requests an ad for
     * it. A loaded ad is shown immediately only if adClickCount has reached adThreshold; otherwise
     * it stays loaded in this object until it is replaced.
     */
    private void loadAd(){
        Log.d("inad","count: "+adClickCount+"  limit: "+adThreshold);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            // After the ad is dismissed, the next ad is requested and onResume is called directly,
            // which rebinds the views and initialises a new player.
            @Override
            public void onAdClosed() {
                requestAd();
                onResume();
            }

            @Override
            public void onAdLoaded() {
                // Example: with adThreshold 2 and two searches made, the ad shows, adClickCount
                // returns to 0 and adThreshold becomes 4.
                if (adClickCount >= adThreshold) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        adClickCount=0;
                        adThreshold+=2;
                    }
                }

            }
        });
        requestAd();
    }


    /**
     * Skips the request while one is still loading, so repeated calls do not start overlapping
     * loads on the same object.
     */
    private void  requestAd(){
        if(!interstitialAd.isLoading()){
            Log.d("inad","requested for ad");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Brings the player box into its full-size layout and slides it into view. A hidden box is
     * first offset downward, and its measured size is stored for the current orientation. A box
     * that is already visible, for example a small one, has its margins and sizes reset to full
     * width. Both paths end with the slide back to translation 0.
     */
    private void layoutVideo(){
        if (videoBox.getVisibility() != View.VISIBLE) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Starting one box height below its place gives the final animation a full-height
                // slide up.
                videoBox.setTranslationY(videoBox.getHeight());
                videoHeight=videoBox.getHeight();
                // Portrait sizes are recorded while the box is still hidden, for
                // onConfigurationChanged to reuse later.
                portraitHeight=videoBox.getHeight();
                Log.d("heightt",videoHeight+"");
                videoWidth=videoBox.getWidth();
                portraitWidth=videoBox.getWidth();
            } else {
                Log.d("screenn", "landscapeo");
                // Landscape goes straight to fullscreen and starts only half a box height below
                // its place.
                videoFragment.enterFullscreen();
                videoBox.setTranslationY(videoBox.getHeight() / 2);
                videoHeight=videoBox.getHeight();
                // Landscape sizes are stored for the same reuse on rotation.
                landscapeHeight=videoBox.getHeight();
                Log.d("heightt",videoHeight+"");
                videoWidth=videoBox.getWidth();
                landscapeWidth=videoBox.getWidth();
            }
            videoBox.setVisibility(View.VISIBLE);
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The full-size layout clears Touchcontrol.intercepting; smallview sets it back to
                // true.
                Touchcontrol.intercepting=false;
                videoFragment.exitSmallMode();
                ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                videoBox.requestLayout();
                videoBox.setVisibility(View.VISIBLE);
                // The list fills the screen again, and the fragment view wraps its content inside
                // a full-width box pinned to the top.
                setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setSize(videoFragment.getView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                setSizeWithGravity(videoBox,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                closeButton.setVisibility(View.VISIBLE);

            } else {
                videoFragment.enterFullscreen();
                Touchcontrol.intercepting=false;
                videoFragment.exitSmallMode();
                ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                videoBox.requestLayout();
                videoBox.setVisibility(View.VISIBLE);
                setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setSize(videoFragment.getView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                setSizeWithGravity(videoBox,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                closeButton.setVisibility(View.VISIBLE);
                Log.d("screenn","landscapeo");
            }
        }
        // Only a positive vertical offset is animated. The horizontal offset is always animated
        // back to 0 over 300 ms.
        if (videoBox.getTranslationY() > 0)
            videoBox.animate().translationY(0).setDuration(300);
        videoBox.animate().translationX(0).setDuration(300);

    }

    /**
     * Treats any active network as available, even one that is still connecting or disconnected.
     * isConnected also checks isConnectedOrConnecting.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null;
    }
    /**
     * Lays out the player after a fullscreen change. Fullscreen makes the box fill the
     * coordinator, portrait restores the full-width box at the top, and landscape outside
     * fullscreen shrinks it to the small view.
     */
    private void updateLayout() {

        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean showFullscreen=getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // The close button is shown in portrait and hidden in landscape before any branch runs;
        // the portrait branch shows it again.
        closeButton.setVisibility(isPortrait ? View.VISIBLE : View.GONE);

        // Sets keepVideoVisible and removes any vertical offset, so the fullscreen player covers
        // the screen from the top-left corner.
        if (isFullscreen) {
            Log.d("screeninfo","Layout Full screen: "+isFullscreen);
            keepVideoVisible=true;
            videoBox.setVisibility(View.VISIBLE);
            videoBox.setTranslationY(0);
            // In fullscreen both the fragment view and the box fill their parents.
            setSize(videoFragment.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setSizeWithGravity(videoBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
        } else if (isPortrait) {
            Log.d("screeninfo","Layout portrait");
            videoBox.setVisibility(View.VISIBLE);
            setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setSize(videoFragment.getView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Portrait restores the full-width box at the top, with wrapped height.
            setSizeWithGravity(videoBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            closeButton.setVisibility(View.VISIBLE);
        }
        else if(showFullscreen){
            Log.d("screeninfo","landscape");
            smallview(videoBox.getRootView());
        }
        else {
            Log.d("screeninfo","other");
            smallview(videoBox.getRootView());
        }
    }

    /**
     * Wires up the search view. A picked suggestion or a submitted query starts a new MainActivity
     * in search mode. Each keystroke fetches suggestions. Opening or closing the search view moves
     * an active small player above the keyboard and back down.
     */
    private void setupSearch(){
        searchView=(MaterialSearchView)findViewById(R.id.search_view);
        searchView.setHint("Search Videos");
        searchView.setCursorDrawable(R.drawable.color_cursor_white);
        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Suggestions are plain strings, so the adapter item is cast directly.
                String query = (String)adapterView.getItemAtPosition(i);
                if(query.length()>0 && query!=null) {
                    // Stored URL-encoded in the static searchQuery, which the new instance reads
                    // and decodes for its title.
                    searchQuery = URLEncoder.encode(query);
                    Intent intent=new Intent(MainActivity.this,MainActivity.class);
                    intent.putExtra("search",true);
                    // FLAG_ACTIVITY_NO_HISTORY is added only on this suggestion path; the submit
                    // path below starts the same activity without it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                    // Each search counts toward the interstitial threshold checked in loadAd.
                    adClickCount++;
                    // The first search leaves this screen in place; later searches finish the
                    // current search screen.
                    if(!searchOpened)
                        searchOpened=true;
                    else
                        finish();
                }else{
                    Toast.makeText(MainActivity.this,"Please input search keyword",Toast.LENGTH_SHORT).show();
                }
                // The search view closes after every click, including one with an empty query.
                searchView.closeSearch();
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextSubmit(String query) {
                if(query.length()>0 && query!=null) {
                    searchQuery = URLEncoder.encode(query);
                    Intent intent=new Intent(MainActivity.this,MainActivity.class);
                    intent.putExtra("search",true);
                    startActivity(intent);
                    adClickCount++;
                    if(!searchOpened)
                        searchOpened=true;
                    else
                        finish();
                }else{
                    Toast.makeText(MainActivity.this,"Please input search keyword",Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the search view's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every text change, so each keystroke queues a new suggestion request.
                String query=newText;
                query=URLEncoder.encode(query);
                // The text is URL-encoded first, so "a b" is sent as "a+b".
                String searchUrl= "http://suggestqueries.google.com/complete/search?client=youtube&ds=yt&client=firefox&q="+query;
                fetchSuggestions(searchUrl,query);
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // Forces the search view visible before the player is moved.
                searchView.setVisibility(View.VISIBLE);

                // keep the small player above the keyboard
                if(keyboardHeight!=0){
                    // With a measured keyboard of 700 px, the small box sits 715 px above the
                    // bottom. smallMode makes smallview skip its scale animation.
                    if(videoFragment.isPlaying()||playerOpen) {
                        videoBottomMargin=keyboardHeight+15;
                        smallMode=true;
                        smallview(videoBox.getRootView());
                    }
                }
                else{
                    if(videoFragment.isPlaying()||playerOpen) {
                        // When no keyboard height has been measured, a fixed margin of 475 px is
                        // used instead.
                        videoBottomMargin=475;
                        smallMode=true;
                        smallview(videoBox.getRootView());
                    }

                }

            }

            @Override
            public void onSearchViewClosed() {
                // The margin returns to 15 px before the box is laid out again. smallMode is set
                // even when no video is active, so the next smallview call skips its animation.
                videoBottomMargin=15;
                smallMode=true;
                // Only an active player is moved back down.
                if(videoFragment.isPlaying()||playerOpen) {
                    smallview(videoBox.getRootView());
                }
            }
        });
    }

    /**
     * Asks whether to hide the map at start. On confirm it stores true under "hide" in the
     * hide-map preferences.
     */
    private void showHideMapDialog(){

        new MaterialDialog.Builder(this)
                .title("Hide map at start?")
                .content("Do you want to hide the map at app start? You can still able to view country wise top videos from the right drawer of video list")
                .positiveText("Hide map")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Toast.makeText(MainActivity.this, "Map will be hidden on app restart", Toast.LENGTH_SHORT).show();
                        // commit writes synchronously, so the value is stored before the dialog is
                        // dismissed.
                        SharedPreferences.Editor editor= getSharedPreferences(hideMapPrefsName,MODE_PRIVATE).edit();
                        editor.putBoolean("hide",true);
                        editor.commit();
                        dialog.dismiss();
                        // hideMapAtStart changes immediately, so back handling and the how-to menu
                        // follow the new choice before any restart.
                        hideMapAtStart=true;
                    }
                })
                .negativeText("Cancel")
                .build()
                .show();

    }

    /**
     * Counterpart of showHideMapDialog: it writes false under the same key and clears
     * hideMapAtStart.
     */
    private void showMapDialog(){

        new MaterialDialog.Builder(this)
                .title("Show map at start?")
                .content("Do you want to show the map at app start? You can find specific location video by using the map")
                .positiveText("Show map")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Toast.makeText(MainActivity.this, "Map will be shown first on app restart", Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor editor= getSharedPreferences(hideMapPrefsName,MODE_PRIVATE).edit();
                        editor.putBoolean("hide",false);
                        editor.commit();
                        hideMapAtStart=false;
                        dialog.dismiss();
                    }
                })
                .negativeText("Cancel")
                .build()
                .show();

    }

    /**
     * Tutorial video id. fetchVideoId replaces it with the server's value, and falls back to this
     * default when the value is missing, empty or unreadable.
     */
    String remoteVideoId="aA7am2ZUD7Q";

    /**
     * Queues a request for the tutorial video id and returns remoteVideoId immediately. The
     * response arrives later and only updates the field, so each call returns the value left by an
     * earlier response, or the default. onOptionsItemSelected calls it once before opening the
     * how-to dialog; the dialog's later calls then see any value that arrived in between.
     */
    private String fetchVideoId(){

        String aboutUrl ="http://appsite.example/api/tubemap/tubemap.json";

        JsonObjectRequest aboutRequest = new JsonObjectRequest(Request.Method.GET, aboutUrl, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // Parsing json
                        try {
                            // The key is read exactly as "videooid". getString throws when it is
                            // absent, which leads to the fallback below.
                            remoteVideoId = response.getString("videooid");
                            if(remoteVideoId==null ||remoteVideoId.length()==0)
                                remoteVideoId="aA7am2ZUD7Q";

                        } catch (Exception e) {
                            e.printStackTrace();
                            remoteVideoId="aA7am2ZUD7Q";

                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("Error", "Error: " + error.getMessage());


                    }

                });

        // Adding request to request queue
        try{
            // If queuing with the application context throws, the request is queued again with
            // this activity as the context.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(aboutRequest);
        }
        catch (Exception e){
            VolleySingleton.getInstance(MainActivity.this).addToRequestQueue(aboutRequest);
        }
        return remoteVideoId;

    }

    /**
     * Makes the about layout visible and hosts it as the dialog's custom view. The second argument
     * wraps it in a scroll view.
     */
    private void showAboutDialog(){
        aboutLayout.setVisibility(View.VISIBLE);
        new MaterialDialog.Builder(this).customView(aboutLayout,true)
                .positiveText("Close")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();

    }
    /**
     * Opens the publisher's store page through the market scheme. When no app handles that scheme,
     * the ActivityNotFoundException leads to the web address instead.
     */
    public void Developer(View view) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=ExampleVendor")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleVendor")));
            }

    }

    /**
     * Turns a place name and a range into extras for a new MainActivity. It first starts playback
     * if the player is not playing, then geocodes the name with the platform Geocoder, clamps the
     * range to at most 1,000,000 and restarts with "locate", "range" and "region". A failed or
     * empty lookup falls back to searchLocation; other exceptions show a connection toast.
     */
    public void openLocation(String query,double range){
        try {

            // Playback is attempted first. Any exception, such as a released player, is ignored so
            // the lookup still runs.
            if (!videoFragment.isPlaying()) {
                videoFragment.play();
            }
        }catch(Exception e){

        }

        if ( Geocoder.isPresent()){
            if(query!=null || !query.equals(""))
            {
                try{

                    Geocoder gc = new Geocoder(getApplicationContext());
                    List<Address> addressList = null;
                    try {
                        // An IOException leaves addressList null. The get below then throws
                        // NullPointerException, which routes the request to searchLocation.
                        addressList=gc.getFromLocationName(query, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Only the first of at most one result is used. An empty list throws
                    // IndexOutOfBoundsException, which also routes to searchLocation.
                    Address address = addressList.get(0);
                    locationQuery = address.getLatitude()+","+address.getLongitude();

                    // The platform's country code, the same kind of two-letter value
                    // searchLocation reads from short_name.
                    regionCode=addressList.get(0).getCountryCode();

                    // shrink the search radius to at most 1,000,000
                    while(range > 1000000){
                        // Each pass divides by 1.5. 1,500,000 becomes exactly 1,000,000 and stops;
                        // 1,600,000 becomes 1,066,667 and then 711,111.
                        range = range/1.5;
                    }
                    // The cast drops the fraction, so 711111.1 becomes 711111.
                    searchRange=(int)range;

                    // An interstitial is prepared before the new screen opens.
                    loadAd();

                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    intent.putExtra("locate", locationQuery);
                    intent.putExtra("range", searchRange);
                    intent.putExtra("region", regionCode);
                    startActivity(intent);

                }catch(NullPointerException | IndexOutOfBoundsException e){
                    // Geocoder failures fall back to the web geocoding request.
                    searchLocation(query);
                }
                catch (Exception e){
                    // Any other exception only shows a connection toast.
                    Toast.makeText(this,"Check your Internet connection",Toast.LENGTH_SHORT).show();
                }
            }
        }
        else{
            // Without a platform Geocoder the web request is the only route, and searchRange keeps
            // its previous value.
            searchLocation(query);
        }


    }

    /**
     * Records the player's fullscreen state, hides the bars whether entering or leaving
     * fullscreen, and lets updateLayout choose the box layout.
     */
    @Override
    public void onFullscreen(boolean isFullscreen) {
        Log.d("screeninfo", "Full screen: " + isFullscreen);
        this.isFullscreen = isFullscreen;
        hideBars();
        updateLayout();
    }

    public void emailDeveloper(View view) {
        startActivity(new Intent(this,Contact.class));
    }

    /**
     * Handles the voice-search result. RecognizerIntent lists matches best first, so the first
     * non-empty phrase is placed into the search view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MaterialSearchView.REQUEST_VOICE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (matches != null && matches.size() > 0) {
                    String searchWrd = matches.get(0);
                    if (!TextUtils.isEmpty(searchWrd)) {
                        searchView.setQuery(searchWrd, false);
                    }
                }
            }
        }
    }

    /**
     * Back handling depends on the screen's mode. With the hide-map preference set, back always
     * finishes. Otherwise fullscreen is left first. A plain browsing screen then goes back through
     * the default action, setting MapsActivity.videoPaused and saving the position when a video is
     * active. Search, related and channel screens save and release an active player, then finish.
     */
    @Override
    public void onBackPressed() {
        if (!hideMapAtStart) {


            if (!relatedMode && !channelMode && !searchMode) {
                // When fullscreen, a back press only leaves fullscreen.
                if (isFullscreen) {
                    videoFragment.exitFullscreen();
                } else if (videoBox.getVisibility() == View.VISIBLE && videoFragment.isPlaying() || playerOpen) {
                    searchOpened = false;
                    // MapsActivity.videoPaused is set to true here when a video was active, and to
                    // false in the branch below.
                    MapsActivity.videoPaused = true;
                    playbackPosition = videoFragment.getPlaybackPosition();
                    categoryId = -1;
                    // Category and search return to their "none" values, so the screen returned to
                    // does not inherit them.
                    searchQuery = "-1d";
                    super.onBackPressed();
                } else {
                    MapsActivity.videoPaused = false;
                    searchOpened = false;
                    categoryId = -1;
                    searchQuery = "-1d";
                    super.onBackPressed();
                }
            } else {
                if(searchMode){
                    if (isFullscreen) {
                        videoFragment.exitFullscreen();
                    } else if (videoBox.getVisibility() == View.VISIBLE && videoFragment.isPlaying() || playerOpen) {
                        searchOpened = false;
                        // returningFromBack makes the next onCreate or onResume reload the
                        // playlist at the saved position.
                        returningFromBack = true;
                        playbackPosition = videoFragment.getPlaybackPosition();
                        // The player is released and set to null, so onPause, which acts only on a
                        // non-null player, does not release it again.
                        videoFragment.player.release();
                        videoFragment.player=null;
                        categoryId = -1;
                        searchQuery = "-1d";
                        finish();
                    } else {
                        searchOpened = false;
                        categoryId = -1;
                        searchQuery = "-1d";
                        // An idle search screen uses the default back action instead of finish.
                        super.onBackPressed();
                    }
                }
                else {
                    // Related and channel screens always finish, after saving and releasing the
                    // player if a video is active.
                    searchOpened = false;
                    if (videoFragment.isPlaying() || playerOpen) {
                        returningFromBack = true;
                        playbackPosition = videoFragment.getPlaybackPosition();
                        videoFragment.player.release();
                        videoFragment.player=null;

                    }
                    Log.d("backcalled", "back is called");
                    finish();
                }
            }
        }
        else {
            // With the hide-map preference set, back skips all player handling and finishes.
            finish();
        }

    }

    /**
     * Close-button handler. It turns repeat off, shows a bottom ad, pauses a playing video or
     * re-initialises an idle player, and slides the box down out of view. autoPlay is set to false
     * so a drawer closing afterwards does not restart playback.
     */
    public void onClickClose(View view) {
        repeatOn=false;
        repeatView.setVisibility(View.GONE);
        noRepeatView.setVisibility(View.VISIBLE);
        // The ad views are looked up again because the static fields may still point at another
        // instance's layout.
        adViewBottom=(LinearLayout) findViewById(R.id.adViewBottom);
        bottomAdView=(NativeExpressAdView) findViewById(R.id.adBottom);
        closeAdView=(ImageView) findViewById(R.id.closead);
        loadBottomAd();
        // A null player, as left by the back and up paths, is skipped; the rest of the close still
        // runs.
        if(videoFragment.player!=null){
            if (videoFragment.isPlaying()) {
                // A playing video is only paused, keeping the player for a later resume.
                videoFragment.pause();
                // playerOpen is cleared only when a video was playing.
                playerOpen=false;
            }
            else {
                // An idle player is released and a fresh one initialised with the default key. The
                // new player reaches videoFragment.player only if initialisation succeeds.
                videoFragment.player.release();
                videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                    }

                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                        videoFragment.player=player;
                    }
                });
            }
        }
        autoPlay=false;
        // Clears the list's checked row.
        listView.clearChoices();
        listView.requestLayout();
        // The bars slide back in, and any bar set to GONE by a full-size resume is made visible
        // again.
        showBars();
        if(tabLayout.getVisibility()== View.GONE)
            tabLayout.setVisibility(View.VISIBLE);
        if(appBarLayout.getVisibility()== View.GONE)
            appBarLayout.setVisibility(View.VISIBLE);

        // Slides the box down by its own height over 300 ms. Only when the slide ends is the box
        // hidden and the pager's top padding cleared.
        animateWithEnd(videoBox.animate().translationYBy(videoBox.getHeight()).setDuration(300), new Runnable() {
            @Override public void run() {
                videoBox.setVisibility(View.INVISIBLE);
                // Removes the top padding a tap on the small box added when it expanded.
                viewPager.setPadding(0, 0, 0, 0);
                viewPager.animate();
            }
        });
        // The box is no longer the small view, so onPause will shrink it again through smallview.
        smallView=false;
    }

    /**
     * Switches the stored video size to the recorded pair for the new orientation. A pair still at
     * 0 leaves the current size unchanged, so smallview keeps using the old or measured height.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            if(landscapeHeight!=0 && landscapeWidth!=0) {
                videoHeight = landscapeHeight;
                videoWidth = landscapeWidth;
            }
        }
        else if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
            if(portraitHeight!=0 && portraitWidth!=0) {
                videoHeight = portraitHeight;
                videoWidth = portraitWidth;
            }
        }

    }

    /**
     * Builds the screen from the starting intent and from the static state left by earlier
     * instances. The mode extras are read before setupPager runs. Notification and deep-link
     * extras load a video. returningFromBack and returningSmall decide whether the MapsActivity
     * playlist resumes full-size or in the small view. The drawers, search view, preferences,
     * connectivity check, keyboard measurement and bottom ad are set up afterward.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so the title bar is removed and
        // fullscreen applied ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);
        // A new screen starts with Touchcontrol.intercepting cleared; only smallview turns it on.
        Touchcontrol.intercepting=false;

        // Defaults to false, so the map stays shown until the user chooses otherwise.
        hideMapAtStart=getSharedPreferences(hideMapPrefsName,MODE_PRIVATE).getBoolean("hide",false);
        notLovedView=(ImageView)findViewById(R.id.notLoved) ;
        lovedView=(ImageView)findViewById(R.id.videoloveddd) ;
        repeatView=(ImageView)findViewById(R.id.repeat) ;
        noRepeatView=(ImageView)findViewById(R.id.norepeat) ;
        shareView=(ImageView) findViewById(R.id.share);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        // The toolbar becomes the action bar used by the up button and the menu.
        setSupportActionBar(toolbar);

        // repeatOn is static, so the icons show the repeat state carried over from an earlier
        // screen.
        if(repeatOn){
            repeatView.setVisibility(View.VISIBLE);
            noRepeatView.setVisibility(View.GONE);
        }
        else {
            repeatView.setVisibility(View.GONE);
            noRepeatView.setVisibility(View.VISIBLE);
        }

        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout) ;

        // An interstitial is prepared at every start; it is shown only once the search threshold
        // is reached.
        loadAd();
        // The ad views are bound before the pager listener and smallview read them.
        adViewBottom=(LinearLayout) findViewById(R.id.adViewBottom);
        bottomAdView=(NativeExpressAdView) findViewById(R.id.adBottom);
        closeAdView=(ImageView) findViewById(R.id.closead);

        viewPager=(ViewPager)findViewById(R.id.viewpager) ;
        Intent intent=getIntent();
        // The launch URI is kept for the deep-link handling further down.
        Uri data=intent.getData();
        // A "related" extra switches the screen into related mode, with an up button and no share
        // icon.
        relatedVideoId=intent.getStringExtra("related");
        if(relatedVideoId==null){
            relatedVideoId="-1";
        }
        else {
            Log.d("intentt",""+relatedVideoId);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            relatedMode=true;
            shareView.setVisibility(View.GONE);
        }
        // Read before setupPager, because setupPager branches on it.
        searchMode=intent.getBooleanExtra("search",false);
        // The extra keys are read exactly as spelled, "chanelid" and "chaneltitle".
        channelId=intent.getStringExtra("chanelid");
        if(channelId==null){
            channelId="-1";
        }
        else {
            Log.d("intentt",""+channelId);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            shareView.setVisibility(View.GONE);
            channelMode=true;
        }
        channelTitle=intent.getStringExtra("chaneltitle");
        if(channelTitle==null)
            channelTitle="Chanel Videos";

        // Runs after every mode flag has been set, since the tab layout depends on all of them.
        setupPager(viewPager,mostPopularTitle);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // While a page settles, onResume is called on the last fragment, which is the
                // Saved tab in every layout, so that tab runs its resume logic on each swipe.
                if(state==ViewPager.SCROLL_STATE_SETTLING){
                    pagerAdapter.getItem(pagerAdapter.getCount() - 1).onResume();
                }
                // A bottom ad is requested on scroll only when none is shown and no video is
                // active.
                if(adViewBottom.getVisibility()!=View.VISIBLE && !videoFragment.isPlaying() && !playerOpen ){
                    loadBottomAd();
                }

            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        appBarLayout=(AppBarLayout)findViewById(R.id.appbar) ;
        aboutLayout=(ConstraintLayout) findViewById(R.id.about) ;
        Intent notificationintent=getIntent();
        // Notification extras. When "notification" is true, they become the current video's
        // metadata, with views and rating set to "N/A".
        postTitle=notificationintent.getStringExtra("title");
        postId=notificationintent.getStringExtra("postID");
        thumbUrl=notificationintent.getStringExtra("thumbUrl");
        notificationOpen=notificationintent.getBooleanExtra("notification",false);
        resumeVideo=notificationintent.getBooleanExtra("resume",false);
        smallMode=notificationintent.getBooleanExtra("small",false);
        if(notificationOpen){
            videoId=postId;
            videoTitle=postTitle;
            videoViews="N/A";
            videoRating="N/A";
            videoUrl=thumbUrl;
        }
        // The one-shot flags left by onPause or back are consumed here, so a later start does not
        // resume again.
        if(returningFromBack) {
            resumeVideo = true;
            returningFromBack = false;

        }
        if(returningSmall) {
            smallMode = true;
            returningSmall = false;

        }


        // Subscribes to the "global" messaging topic on every start.
        FirebaseMessaging.getInstance().subscribeToTopic("global");

        // Built before setupDrawer, which passes it to the category drawer.
        accountHeader=new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withHeaderBackground(R.drawable.tbdbg)
                .withOnAccountHeaderProfileImageListener(new AccountHeader.OnAccountHeaderProfileImageListener() {
                    @Override
                    public boolean onProfileImageClick(View view, IProfile profile, boolean currentProfile) {
                        return true;
                    }

                    @Override
                    public boolean onProfileImageLongClick(View view, IProfile profile, boolean currentProfile) {
                        return false;
                    }
                })
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean current) {
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .build();


        // requestFocus gives focus to the video box.
        videoBox=findViewById(R.id.video_box);
        videoBox.requestFocus();
        if (keepVideoVisible) {
            videoBox.setVisibility(View.VISIBLE);
            hideBars();
            tabLayout.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.GONE);

        }
        else
        videoBox.setVisibility(View.INVISIBLE);
        closeButton=findViewById(R.id.close_button) ;
        // The fragment from the layout's container; every later player call goes through it.
        videoFragment=(VideoFragment) getSupportFragmentManager().findFragmentById(R.id.video_fragment_container);

        // Deep link: the first two characters of the query are dropped and anything from the first
        // "&" onward is cut, so "v=abc123&t=30" loads "abc123". layoutVideo then brings the box up
        // full-size.
        if(data!=null) {
            String dataQuery = data.getQuery();
            if (dataQuery != null) {
                // The video id is taken to start at the third character, after a two-character
                // prefix such as "v=".
                String linkedVideoId = dataQuery.substring(2, dataQuery.length());
                Log.d("dataquery", linkedVideoId);
                if (linkedVideoId.contains("&")) {
                    linkedVideoId = linkedVideoId.split("&")[0];
                    Log.d("dataquery", linkedVideoId);
                    videoFragment.loadVideo(linkedVideoId);
                    layoutVideo();

                } else {
                    videoFragment.loadVideo(linkedVideoId);
                    layoutVideo();
                }
            }
        }

        if(notificationOpen) {
            // The post id "update" opens the in-app browser on a fixed address instead of loading
            // a video.
            if (postId.equals("update")) {
                Intent i = new Intent(MainActivity.this, BrowserActivity.class);
                i.putExtra("url", "http://vendorsite.example/app/tubemap.apk");
                startActivity(i);
            } else {

                // Loads the notified video, then lays out the box the same way layoutVideo does
                // for a hidden box and for a visible one.
                videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentById(R.id.video_fragment_container);
                videoFragment.loadVideo(postId);


                if (videoBox.getVisibility() != View.VISIBLE) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        videoBox.setTranslationY(videoBox.getHeight());
                        videoHeight=videoBox.getHeight();
                        portraitHeight=videoBox.getHeight();
                        Log.d("heightt",videoHeight+"");
                        videoWidth=videoBox.getWidth();
                        portraitWidth=videoBox.getWidth();
                        // In portrait, videoHeight is then set to 501. A later smallview therefore
                        // gives the small box a height of 501/2 - 501/17 = 250 - 29 = 221.
                        videoHeight=501;
                    } else {
                        Log.d("screenn", "landscapeo");
                        videoFragment.enterFullscreen();
                        videoBox.setTranslationY(videoBox.getHeight() / 2);
                        videoHeight=videoBox.getHeight();
                        landscapeHeight=videoBox.getHeight();
                        Log.d("heightt",videoHeight+"");
                        videoWidth=videoBox.getWidth();
                        landscapeWidth=videoBox.getWidth();
                    }
                    videoBox.setVisibility(View.VISIBLE);
                } else {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        Touchcontrol.intercepting=false;
                        videoFragment.exitSmallMode();
                        ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                        videoBox.requestLayout();
                        videoBox.setVisibility(View.VISIBLE);
                        setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        setSize(videoFragment.getView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        setSizeWithGravity(videoBox,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                        closeButton.setVisibility(View.VISIBLE);

                    } else {
                        videoFragment.enterFullscreen();
                        Touchcontrol.intercepting=false;
                        videoFragment.exitSmallMode();
                        ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                        videoBox.requestLayout();
                        videoBox.setVisibility(View.VISIBLE);
                        setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        setSize(videoFragment.getView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        setSizeWithGravity(videoBox,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                        closeButton.setVisibility(View.VISIBLE);
                        Log.d("screenn","landscapeo");
                    }
                }


                if (videoBox.getTranslationY() > 0)
                    videoBox.animate().translationY(0).setDuration(300);
                videoBox.animate().translationX(0).setDuration(300);

            }
        }
        // Full-size resume of the MapsActivity playlist at the saved position, with both bars
        // hidden.
        if(resumeVideo && !smallMode){
            hideBars();
            // GONE removes the bars from the layout as well as sliding them away.
            tabLayout.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.GONE);

            // The position is clamped because it is passed straight to loadPlaylist.
            if (playbackPosition < 0) {
                playbackPosition = 0;
            }
            videoFragment.loadPlaylist(MapsActivity.playlistIds,MapsActivity.videoIndex,playbackPosition,true);
            // Copies the current item's metadata, so saving and sharing act on the resumed video.
            if(videoList!=null) {
                videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();
            }
            // The playlist listener is attached after 1500 ms, since videoFragment.player may not
            // be set yet right after loadPlaylist.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(videoFragment.player!=null){
                            videoFragment.player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                                @Override
                                public void onPrevious() {

                                    // Previous moves the shared index back by one unless repeat is
                                    // on. It then updates the loved icons and the metadata and
                                    // cues the playlist at the new index.
                                    if(!repeatOn) {
                                        MapsActivity.videoIndex--;
                                    }
                                    // With videoList null or empty, only the index changes.
                                    if(videoList!=null && videoList.size()>0) {
                                        if(videoList.get(MapsActivity.videoIndex).isSaved()) {
                                            notLovedView.setVisibility(View.GONE);
                                            lovedView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            notLovedView.setVisibility(View.VISIBLE);
                                            lovedView.setVisibility(View.GONE);
                                        }
                                        videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                        videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                        videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                        videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                        videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();

                                        // Cued at the updated index, keeping the player and
                                        // videoList on the same item.
                                        videoFragment.cuePlaylist(MapsActivity.playlistIds, MapsActivity.videoIndex);
                                    }
                                }

                                @Override
                                public void onNext() {

                                    if(!repeatOn) {
                                        // Next mirrors previous, moving the index forward by one.
                                        MapsActivity.videoIndex++;
                                    }
                                    if(videoList!=null && videoList.size()>0) {
                                        if(videoList.get(MapsActivity.videoIndex).isSaved()) {
                                            notLovedView.setVisibility(View.GONE);
                                            lovedView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            notLovedView.setVisibility(View.VISIBLE);
                                            lovedView.setVisibility(View.GONE);
                                        }
                                        videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                        videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                        videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                        videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                        videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();

                                        videoFragment.cuePlaylist(MapsActivity.playlistIds, MapsActivity.videoIndex);
                                    }
                                }

                                @Override
                                public void onPlaylistEnded() {

                                }
                            });
                    }
                }
            }, 1500);
            Log.d("ytplaye","videopos: "+ MapsActivity.videoIndex+" playingpos: )"+playbackPosition);

            // Only portrait resets the box to the full-width layout here; landscape keeps the
            // existing layout.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Touchcontrol.intercepting=false;
                videoFragment.exitSmallMode();
                ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                videoBox.requestLayout();
                videoBox.setVisibility(View.VISIBLE);
                setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setSize(videoFragment.getView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                setSizeWithGravity(videoBox,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                closeButton.setVisibility(View.VISIBLE);}
        }
        else if(resumeVideo && smallMode){
            if (playbackPosition < 0) {
                playbackPosition = 0;
            }
            videoFragment.loadPlaylist(MapsActivity.playlistIds,MapsActivity.videoIndex,playbackPosition,true);
            if(videoList!=null && videoList.size()>0) {
                videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();
            }
            // The same 1500 ms delay before the listener is attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(videoFragment.player!=null){
                        try {
                            // An IllegalStateException here is handled below by initialising a
                            // replacement player.
                            videoFragment.player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                                @Override
                                public void onPrevious() {
                                    if(!repeatOn) {
                                        MapsActivity.videoIndex--;
                                    }
                                    if(videoList!=null && videoList.size()>0) {
                                        if(videoList.get(MapsActivity.videoIndex).isSaved()) {
                                            notLovedView.setVisibility(View.GONE);
                                            lovedView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            notLovedView.setVisibility(View.VISIBLE);
                                            lovedView.setVisibility(View.GONE);
                                        }
                                        videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                        videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                        videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                        videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                        videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();

                                        videoFragment.cuePlaylist(MapsActivity.playlistIds, MapsActivity.videoIndex);
                                    }
                                }

                                @Override
                                public void onNext() {
                                    if(!repeatOn) {
                                        MapsActivity.videoIndex++;
                                    }
                                    if(videoList!=null && videoList.size()>0) {
                                        if(videoList.get(MapsActivity.videoIndex).isSaved()) {
                                            notLovedView.setVisibility(View.GONE);
                                            lovedView.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            notLovedView.setVisibility(View.VISIBLE);
                                            lovedView.setVisibility(View.GONE);
                                        }
                                        videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                        videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                        videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                        videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                        videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();

                                        videoFragment.cuePlaylist(MapsActivity.playlistIds, MapsActivity.videoIndex);
                                    }
                                }

                                @Override
                                public void onPlaylistEnded() {

                                }
                            });
                        } catch (IllegalStateException e) {
                            // the player was released, so initialize a new one
                            videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                                @Override
                                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                                }

                                @Override
                                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                                    // The replacement player is stored first, so later calls use
                                    // it.
                                    videoFragment.player = player;

                                    videoFragment.player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                                        @Override
                                        public void onPrevious() {
                                            // In this listener the index moves even when repeat is
                                            // on.
                                            MapsActivity.videoIndex--;
                                            if(videoList!=null && videoList.size()>0) {
                                                if(videoList.get(MapsActivity.videoIndex).isSaved()) {
                                                    notLovedView.setVisibility(View.GONE);
                                                    lovedView.setVisibility(View.VISIBLE);
                                                }
                                                else
                                                {
                                                    notLovedView.setVisibility(View.VISIBLE);
                                                    lovedView.setVisibility(View.GONE);
                                                }
                                                videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                                videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                                videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                                videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                                videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();

                                                videoFragment.cuePlaylist(MapsActivity.playlistIds, MapsActivity.videoIndex);
                                            }
                                        }

                                        @Override
                                        public void onNext() {
                                            MapsActivity.videoIndex++;
                                            if(videoList!=null && videoList.size()>0) {
                                                if(videoList.get(MapsActivity.videoIndex).isSaved()) {
                                                    notLovedView.setVisibility(View.GONE);
                                                    lovedView.setVisibility(View.VISIBLE);
                                                }
                                                else
                                                {
                                                    notLovedView.setVisibility(View.VISIBLE);
                                                    lovedView.setVisibility(View.GONE);
                                                }
                                                videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                                videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                                videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                                videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                                videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();

                                                videoFragment.cuePlaylist(MapsActivity.playlistIds, MapsActivity.videoIndex);
                                            }
                                        }

                                        @Override
                                        public void onPlaylistEnded() {

                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            }, 1500);
            Log.d("ytplaye","videopos: )"+ MapsActivity.videoIndex+" playingpos: )"+playbackPosition);
            // Shrinks the box into the small view. smallMode is true here, so the scale animation
            // is skipped.
            smallview(videoBox.getRootView());


        }

        // The floating action button gets a placeholder action and is then hidden straight away.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        fab.hide();
        // Related and channel screens get no drawers.
        if(!relatedMode && !channelMode)
            setupDrawer(toolbar, savedInstanceState);
        setupSearch();

        // Notification time preferences, defaulting to 21:00.
        SharedPreferences notifPrefs=getSharedPreferences(notificationPrefsName,MODE_PRIVATE);
        notifHour=notifPrefs.getInt("hour",21);
        notifMinute=notifPrefs.getInt("minute",0);

        SharedPreferences prefs_rateapp=getSharedPreferences(rateAppPrefsName,MODE_PRIVATE);
        // Launch counter for the rate-app prompt. Starting from 1, it grows by one per start; a
        // stored -1 stops the counting.
        int count=prefs_rateapp.getInt("open",1);
        // The editor writes the incremented count only while counting is active.
        SharedPreferences.Editor editor=getSharedPreferences(rateAppPrefsName,MODE_PRIVATE).edit();
        if(count !=-1){
            count++;
            editor.putInt("open",count);
            editor.commit();
        }

        // Shows the no-connection dialog when no active network exists.
        checkInternet();
        rootView = getWindow().getDecorView().getRootView();
        // Measures the keyboard height once. On each layout pass while keyboardHeight is 0, the
        // visible frame height is subtracted from the root height: a root 1920 px tall with a
        // visible frame from 0 to 1200 gives 720. The first nonzero result is kept.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(keyboardHeight==0) {
                    Rect r = new Rect();

                    rootView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = rootView.getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - (r.bottom - r.top);

                    keyboardHeight = keypadHeight;
                    Log.d("Keyboard", "Size: " + keyboardHeight);
                }
            }
        });
        // A bottom ad is loaded only when no video is active; otherwise all three ad views are
        // hidden.
        if(videoFragment.isPlaying() || playerOpen) {
            bottomAdView.setVisibility(View.GONE);
            adViewBottom.setVisibility(View.GONE);
            closeAdView.setVisibility(View.GONE);
        }
        else{
            loadBottomAd();
        }

    }
    /**
     * Saves the current video. It marks the list item as saved, swaps the loved icons and inserts
     * the metadata into SavedVideoProvider, substituting defaults for null fields. Any exception,
     * such as a null videoList or an index out of range, hides both icons instead.
     */
    public void insertLoved(View view) {

        try {
            // The list item is marked first, so the playlist callbacks show the loved icon when
            // they return to it.
            videoList.get(MapsActivity.videoIndex).setSaved(true);
            lovedView.setVisibility(View.VISIBLE);
            notLovedView.setVisibility(View.GONE);
            ContentValues values = new ContentValues();

            // Each null field gets a default value, so the row always has all five columns.
            if (videoTitle != null)
                values.put("title", videoTitle);
            else
                values.put("title", "No title available");
            if(videoViews!=null)
                values.put("views",videoViews);
            else
                values.put("views", "N/A");
            if(videoRating!=null)
                values.put("rating",videoRating);
            else
                values.put("rating", "N/A");
            // A missing videoId is stored as the same default id the tutorial uses.
            if(videoId!=null)
                values.put("videoid",videoId);
            else
                values.put("videoid", "aA7am2ZUD7Q");
            // A missing thumbnail is stored with a fixed image address.
            if(videoUrl!=null)
                values.put("url",videoUrl);
            else
                values.put("url","http://appsite.example/wp-content/uploads/2017/08/logo-200x165.png");

            // Insert the video into the saved list
            getContentResolver().insert(
                    SavedVideoProvider.CONTENT_URI, values);
        }
        catch (Exception e){
            // Both icons are hidden when saving fails.
            lovedView.setVisibility(View.GONE);
            notLovedView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a dialog when no active network exists. Its positive button re-checks with isConnected
     * and reopens the dialog on failure, so the prompt repeats until a connection is found or the
     * user closes it.
     */
    public void checkInternet(){
        if(!isNetworkAvailable()){
                    new MaterialDialog.Builder(MainActivity.this)
                            .title("No internet connection..")
                            .icon(getResources().getDrawable(R.drawable.logo))
                            .limitIconToDefaultSize()
                            .content("This app can not run without internet connection. Please checkout your internet connection again")
                            .positiveText("Try to conecnt")
                            .negativeText("Close")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // onAny fires for every button, but only the positive one
                                    // triggers the re-check.
                                    if(which == DialogAction.POSITIVE){
                                        if(isConnected()){
                                            Snackbar.make(coordinatorLayout, "Connection established", Snackbar.LENGTH_SHORT).show();
                                        }else{
                                            Snackbar.make(coordinatorLayout, "Connection failed", Snackbar.LENGTH_SHORT).show();
                                            // Each failure opens a new dialog; the chain ends once
                                            // isNetworkAvailable reports a network.
                                            checkInternet();
                                        }
                                    }
                                }
                            }).show();
        }

    }

    /**
     * True only for a network that is connected or connecting. Any exception, such as a missing
     * service, reports false.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting())
                return true;
            else
                return false;
        }
        catch(Exception e){
            return false;
        }
    }



    /**
     * Shows a how-to menu whose third entry depends on hideMapAtStart: it offers to hide the map
     * while the map is shown, and to show it while it is hidden. Entry 0 plays the tutorial video,
     * entry 1 opens an article in the in-app browser, and any entry after 2 opens the About
     * dialog.
     */
    public void showHowTo(){
        if(!hideMapAtStart) {

            new MaterialDialog.Builder(this)
                    .title("How To use TubeMap?")
                    .items(R.array.howtouse)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Entry 0 prefers the standalone player, falls back to the YouTube
                            // app's play intent, and uses the mobile watch page in the in-app
                            // browser when the app is missing. If the app is installed but neither
                            // route is available, nothing opens.
                            if (which == 0) {
                                if (YouTubeIntents.isYouTubeInstalled(MainActivity.this)) {
                                    // The standalone player is used only when the YouTube API
                                    // service reports SUCCESS.
                                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(MainActivity.this) == YouTubeInitializationResult.SUCCESS) {
                                        MainActivity.this.startActivity(
                                                YouTubeStandalonePlayer.createVideoIntent(MainActivity.this, ApiKeys.defaultApiKey, fetchVideoId()));
                                    } else if (YouTubeIntents.canResolvePlayVideoIntent(MainActivity.this)) {
                                        MainActivity.this.startActivity(YouTubeIntents.createPlayVideoIntent(
                                                MainActivity.this, fetchVideoId()));
                                    }

                                }
                                else {
                                    // Without the app, the tutorial plays in the in-app browser.
                                    Intent i = new Intent(MainActivity.this, BrowserActivity.class);
                                    i.putExtra("url", "https://m.youtube.com/watch?v=" + fetchVideoId());
                                    startActivity(i);
                                }
                            } else if (which == 1) {
                                Intent i = new Intent(MainActivity.this, BrowserActivity.class);
                                i.putExtra("url", "http://appsite.example/2017/08/01/tubemap-an-android-app-to-explore-the-video-world/");
                                startActivity(i);
                            }
                            else if (which == 2) {
                                // Entry 2 asks whether to hide the map at start.
                                showHideMapDialog();

                            }
                            else{
                                // Any entry after 2 opens the About dialog.
                                showAboutDialog();
                            }



                        }
                    })
                    .positiveText("Cancel")
                    .show();
        }
        else{
            // The hide-map variant uses a different item list, whose entry 2 offers to show the
            // map again.
            new MaterialDialog.Builder(this)
                    .title("How To use TubeMap?")
                    .items(R.array.howtouseShow)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which == 0) {
                                if (YouTubeIntents.isYouTubeInstalled(MainActivity.this)) {
                                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(MainActivity.this) == YouTubeInitializationResult.SUCCESS) {
                                        MainActivity.this.startActivity(
                                                YouTubeStandalonePlayer.createVideoIntent(MainActivity.this, ApiKeys.defaultApiKey, fetchVideoId()));
                                    } else if (YouTubeIntents.canResolvePlayVideoIntent(MainActivity.this)) {
                                        MainActivity.this.startActivity(YouTubeIntents.createPlayVideoIntent(
                                                MainActivity.this, fetchVideoId()));
                                    }

                                }
                                else {
                                    Intent i = new Intent(MainActivity.this, BrowserActivity.class);
                                    i.putExtra("url", "https://m.youtube.com/watch?v=" + fetchVideoId());
                                    startActivity(i);
                                }
                            } else if (which == 1) {
                                Intent i = new Intent(MainActivity.this, BrowserActivity.class);
                                i.putExtra("url", "http://appsite.example/2017/08/01/tubemap-an-android-app-to-explore-the-video-world/");
                                startActivity(i);
                            }
                            else if (which == 2) {
                                // Entry 2 asks whether to show the map at start.
                                showMapDialog();
                            }
                            else{
                                showAboutDialog();
                            }


                        }
                    })
                    .positiveText("Cancel")
                    .show();
        }
    }

    /**
     * Turns repeat on and swaps the icons; after an exception both icons are hidden.
     */
    public void norepeat(View view){
        try {
            Toast.makeText(MainActivity.this, "Video repeat enabled", Toast.LENGTH_SHORT).show();
            repeatOn=true;
            repeatView.setVisibility(View.VISIBLE);
            noRepeatView.setVisibility(View.GONE);
        }
        catch (Exception  e){
            repeatView.setVisibility(View.GONE);
            noRepeatView.setVisibility(View.GONE);
        }


    }

    /**
     * Requests a bottom banner and installs its listeners on each call. The container is shown
     * only once an ad loads. A failed load, or the close button, hides it and clears the
     * coordinator's margins.
     */
    public void loadBottomAd(){
        AdRequest adRequest= new AdRequest.Builder().build();
        bottomAdView.loadAd(adRequest);
        // The close handler hides the container and sets the coordinator margins to 0.
        closeAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    adViewBottom.setVisibility(View.GONE);
                    ((ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        });

        bottomAdView.setAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(int i) {
                        // A failed load hides all three ad views.
                        bottomAdView.setVisibility(View.GONE);
                        adViewBottom.setVisibility(View.GONE);
                        closeAdView.setVisibility(View.GONE);
                        ((ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            }

            @Override
            public void onAdLoaded() {
                    // All three ad views are shown only after an ad has loaded.
                    closeAdView.setVisibility(View.VISIBLE);
                    bottomAdView.setVisibility(View.VISIBLE);
                    adViewBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }


    /**
     * Pager adapter backed by two parallel lists. Fragments and titles are always added and
     * replaced together, so one position indexes both.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Fragments still in the list keep their page. A replaced fragment is reported as
         * POSITION_NONE, so notifyDataSetChanged drops it and the pager asks getItem for the new
         * one.
         */
        @Override
        public int getItemPosition(Object object) {
            return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
        }

        /**
         * Returns the stored instance, so a fragment replaced by showCategory is the one the pager
         * shows.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        /**
         * Appends a page; the order of calls becomes the tab order.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed like fragments, so addFragment must keep both lists the same
            // length.
            return titles.get(position);
        }
    }

    /**
     * Inflates the menu and hands the search item to the search view, which opens from that item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        return true;
    }


    /**
     * Handles an intent delivered to this existing screen. The extras overwrite the current
     * video's metadata. When "notification" is true, a new player is initialised, the posted video
     * is loaded and the box slides into view.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        postTitle=intent.getStringExtra("title");
         postId=intent.getStringExtra("postID");
         thumbUrl=intent.getStringExtra("thumbUrl");
        notificationOpen=intent.getBooleanExtra("notification",false);

        // The metadata is overwritten even when the intent is not a notification.
        videoId=postId;
        videoTitle=postTitle;
        videoViews="N/A";
        videoRating="N/A";
        videoUrl=thumbUrl;

        if(notificationOpen) {
                    // The video is loaded only once initialisation succeeds, through the new
                    // player.
                    videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                        @Override
                        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                        }

                        @Override
                        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                            videoFragment.player=player;
                            videoFragment.player.loadVideo(postId);
                        }
                    });
            // In portrait the box starts one height below its place, so the animation below slides
            // it up.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoBox.setTranslationY(videoBox.getHeight());
            }
            videoBox.setVisibility(View.VISIBLE);
            if (videoBox.getTranslationY() > 0)
                videoBox.animate().translationY(0).setDuration(300);
            videoBox.animate().translationX(0).setDuration(300);
        }
    }
    /**
     * The up button saves and releases an active player, sets returningFromBack so the screen
     * returned to can resume it, and finishes. The how-to item fetches the tutorial id before
     * opening its dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        if(item.getItemId() == android.R.id.home) {
            if(videoFragment.isPlaying()|| playerOpen) {
                returningFromBack = true;
                // Saved before release, as in onBackPressed.
                playbackPosition = videoFragment.getPlaybackPosition();
                // Setting the player to null makes onPause skip its own release.
                videoFragment.player.release();
                videoFragment.player=null;

            }
            searchOpened = false;
            Log.d("backcalled", "back is called");
            finish();
        }
        if(item.getItemId() ==R.id.howtouse){
            // Queued first, so the dialog's later calls may see the fetched id.
            fetchVideoId();
            showHowTo();
        }

        // Every item also reaches the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Releases the player whenever this screen pauses. The box is first shrunk to the small view
     * if needed, then pushed off-screen at once. An active video also records its position and
     * sets returningFromBack and returningSmall, so the next onCreate or onResume resumes it in
     * the small view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // A null player, as left by the back and up paths, is skipped.
        if(videoFragment.player!=null) {
            // smallMode makes the smallview call below skip its scale animation.
            smallMode = true;
            // A box that is already small keeps its layout and is only moved off-screen.
            if (smallView && videoBox.getWidth() <= smallWidth) {
                if (videoBox.getVisibility() == View.VISIBLE) {
                    // The box is moved to x = 10000 with no duration, and videoX is set to -10000.
                    videoBox.animate().x(10000).setDuration(0).start();
                    videoX = -10000;
                }
            } else {
                smallview(videoBox.getRootView());
                if (videoBox.getVisibility() == View.VISIBLE) {
                    videoBox.animate().x(10000).setDuration(0).start();
                    videoX = -10000;
                }
            }
            // The position is saved before release, since a released player can no longer report
            // it.
            if (videoFragment.isPlaying() || playerOpen) {

                // returningSmall is set only here, so a resume that follows a pause always uses
                // the small view.
                returningFromBack = true;
                returningSmall=true;
                playbackPosition = videoFragment.getPlaybackPosition();
                videoFragment.player.release();

            } else {
                // An idle player is released too, without saving any state.
                videoFragment.player.release();
            }
        }
    }

    /**
     * Rebinds the static views to this instance and initialises a new player. When the box is
     * visible and returningFromBack is set, it restores the small or full position, reloads the
     * MapsActivity playlist at playbackPosition and reattaches the playlist listener. Otherwise it
     * only initialises a fresh player and may request a bottom ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fullscreen is reported again through onFullscreen, so the flag starts cleared.
        keepVideoVisible=false;
        // Views are looked up again because another instance may have overwritten the static
        // references.
        repeatView=(ImageView)findViewById(R.id.repeat) ;
        noRepeatView=(ImageView)findViewById(R.id.norepeat) ;
        videoBox=findViewById(R.id.video_box);
        videoBox.requestFocus();
        adViewBottom=(LinearLayout) findViewById(R.id.adViewBottom);
        bottomAdView=(NativeExpressAdView) findViewById(R.id.adBottom);
        closeAdView=(ImageView) findViewById(R.id.closead);

        // returningFromBack is always set inside this branch, so it is consumed here and
        // Touchcontrol.intercepting is cleared before the small or full case is chosen.
        if (videoBox.getVisibility() == View.VISIBLE &&  returningFromBack) {
            Log.d("resumvideo", "i'm here");
            if(returningFromBack)
            {
                returningFromBack=false;
                Touchcontrol.intercepting=false;
            }
            // A small box turns Touchcontrol.intercepting back on.
            if (smallView) {
                Touchcontrol.intercepting=true;
                Log.d("resumvideo", "vbox width"+ videoBox.getWidth()+"  smallwidth: "+smallWidth);

                // A box wider than smallWidth has lost its small layout, so the small margins and
                // bottom-right gravity are applied again. A smallWidth of 0 means smallview never
                // ran.
                if (videoBox.getWidth() > smallWidth && smallWidth>0) {
                    if (videoBox.getTranslationY() > 0)
                        videoBox.animate().translationY(0).setDuration(300);
                    // The small box slides back to the videoStartX recorded by smallview.
                    videoBox.animate().translationX(videoStartX).setDuration(300);

                    ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 15, videoBottomMargin);

                    // Changing gravity needs CoordinatorLayout params, as in setSizeWithGravity.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) videoBox.getLayoutParams();
                    params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

                    videoBox.setLayoutParams(params);
                } else {
                    // A box already at the small width is moved back to smallX. After onPause
                    // pushed it to x = 10000, getX returns 10000, so it animates to smallX, for
                    // example 480.
                    videoX=videoBox.getX();
                    if(videoX!=0 ) {
                        videoBox.animate().x(smallX).setDuration(300).start();
                    }

                }
            } else {
                // A full-size box returns to translation 0 vertically and to videoStartX
                // horizontally.
                Log.d("resumvideo", "small view" + smallView);
                if (videoBox.getTranslationY() > 0)
                    videoBox.animate().translationY(0).setDuration(300);
                videoBox.animate().translationX(videoStartX).setDuration(300);
            }

            // The playlist is loaded only once the new player exists.
            videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                    videoFragment.player = player;

                    // A negative saved position is clamped to 0 before loading.
                    if (playbackPosition < 0) {
                        playbackPosition = 0;
                    }
                    // Loads the MapsActivity playlist, starting at videoIndex and the saved
                    // position.
                    videoFragment.player.loadVideos(MapsActivity.playlistIds, MapsActivity.videoIndex, MainActivity.playbackPosition);
                    // Same next and previous handling as the listeners in onCreate: move the index
                    // unless repeat is on, refresh the icons and metadata, and cue the playlist.
                    videoFragment.player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                        @Override
                        public void onPrevious() {
                            if(!repeatOn) {
                                MapsActivity.videoIndex--;
                            }
                            if (videoList != null && videoList.size() > 0) {

                                if(videoList.get(MapsActivity.videoIndex).isSaved()) {
                                    notLovedView.setVisibility(View.GONE);
                                    lovedView.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    notLovedView.setVisibility(View.VISIBLE);
                                    lovedView.setVisibility(View.GONE);
                                }
                                videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();

                                videoFragment.cuePlaylist(MapsActivity.playlistIds, MapsActivity.videoIndex);
                            }
                        }

                        @Override
                        public void onNext() {
                            if(!repeatOn) {
                                MapsActivity.videoIndex++;
                            }
                            if (videoList != null && videoList.size() > 0) {

                                if(videoList.get(MapsActivity.videoIndex).isSaved()) {
                                    notLovedView.setVisibility(View.GONE);
                                    lovedView.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    notLovedView.setVisibility(View.VISIBLE);
                                    lovedView.setVisibility(View.GONE);
                                }
                                videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();

                                videoFragment.cuePlaylist(MapsActivity.playlistIds, MapsActivity.videoIndex);
                            }
                        }

                        @Override
                        public void onPlaylistEnded() {

                        }
                    });
                }
            });

            // The box is made visible right after the player is requested; playback starts only
            // once initialisation succeeds.
            videoBox.setVisibility(View.VISIBLE);

            // A bottom ad is loaded only when no video is active.
            if(!(videoFragment.isPlaying()||playerOpen)) {
                loadBottomAd();
            }
        }
        else {
            if(!(videoFragment.isPlaying()||playerOpen)) {
                loadBottomAd();
            }
            Log.d("resumvideo", "vbox x" + videoBox.getX());
            // A fresh player is initialised even when nothing is resumed, so later play calls have
            // a player to use.
            videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                    videoFragment.player = player;
                }
            });
        }

    }

    /**
     * Opens the publisher's site in the in-app browser.
     */
    public void openSytanix(View view){
        Intent i = new Intent(MainActivity.this, BrowserActivity.class);
        i.putExtra("url", "http://vendorsite.example");
        startActivity(i);
    }
    /**
     * Unmarks the current item, swaps the icons and deletes every saved row whose videoid equals
     * videoId. Any exception hides both icons.
     */
    public void removeFvrt(View view) {
        try {
            videoList.get(MapsActivity.videoIndex).setSaved(false);
            lovedView.setVisibility(View.GONE);
            notLovedView.setVisibility(View.VISIBLE);
            // A parameterised selection, so videoId is passed as an argument rather than joined
            // into the clause.
            String where = "videoid=?";
            getContentResolver().delete(SavedVideoProvider.CONTENT_URI, where, new String[]{videoId});
            Toast.makeText(MainActivity.this, "Removed from saved list", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e){
            lovedView.setVisibility(View.GONE);
            notLovedView.setVisibility(View.GONE);
        }
    }
    /**
     * Turns repeat off and swaps the icons back.
     */
    public void repeat(View view){
        try {
            Toast.makeText(MainActivity.this, "Video repeat disabled", Toast.LENGTH_SHORT).show();
            repeatOn=false;
            repeatView.setVisibility(View.GONE);
            noRepeatView.setVisibility(View.VISIBLE);
        }
        catch (Exception  e){
            repeatView.setVisibility(View.GONE);
            noRepeatView.setVisibility(View.GONE);
        }
    }
    /**
     * Installs a listener that sends the current video's watch link through the system share
     * chooser, then fires it at once with callOnClick, so a single tap opens the chooser. The
     * listener is reinstalled on every tap.
     */
    public void share(View v){
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The link is built from the static videoId at the moment the listener runs.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v="+videoId);
                MainActivity.this.startActivity(Intent.createChooser(shareIntent, "Share this video via"));
            }
        });
        shareView.callOnClick();
    }
    /**
     * Shrinks the player into a small box in the bottom-right corner and makes it draggable. The
     * small size comes from the screen width and videoHeight. For a 1080 px wide screen,
     * totalWidth is 1080 + 360 - 270 = 1170 and the box is 585 px wide; with videoHeight 608 it is
     * 304 - 35 = 269 px tall. A long horizontal swipe dismisses the box, and a tap restores the
     * full-size layout.
     */
    public void smallview(View v){
        // The bottom ad is hidden while the small box is shown.
        if(adViewBottom.getVisibility()==View.VISIBLE){
            adViewBottom.setVisibility(View.GONE);
        }
        videoX=0;
        // smallView and smallViewShown are set before the layout changes, so onPause and onResume
        // see the small state.
        smallView=true;
        smallViewShown=true;

        if(appBarLayout.getVisibility()== View.GONE)
            appBarLayout.setVisibility(View.VISIBLE);
        if(tabLayout.getVisibility()== View.GONE)
            tabLayout.setVisibility(View.VISIBLE);
        showBars();
        // Without smallMode, the box scales from twice its size to normal around its centre over
        // 500 ms. With it, the animation is skipped and the flag is cleared.
        if(!smallMode){
            Animation mAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mAnimation.setDuration(500);
            videoBox.setAnimation(mAnimation);
        }
        else
            smallMode=false;
        // The pager's top padding is cleared because the small box floats over the list.
        viewPager.setPadding(0, 0, 0, 0);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth=displaymetrics.widthPixels;
        int totalWidth=displaymetrics.widthPixels+(displaymetrics.widthPixels/3)-(displaymetrics.widthPixels/4);
        // For the same 1080 px screen, smallX is 1170/2 - (1170 - 1080 + 15) = 585 - 105 = 480;
        // onResume moves the box back to this x.
        smallX =(totalWidth/2)-(totalWidth-screenWidth+15);
        Log.d("xxxxxx",totalWidth+" "+screenWidth+" "+smallX);

        // Switches the player to its chromeless style for the small box.
        videoFragment.setChromeless();
        closeButton.setVisibility(View.VISIBLE);
        videoBox.setVisibility(View.VISIBLE);
        ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 15, videoBottomMargin);
        // The new margins take effect on the next layout pass.
        videoBox.requestLayout();
        setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Stored so onPause and onResume can tell a small box from a full one by comparing widths.
        smallWidth=totalWidth/2;
        // A videoHeight still at 0 is measured from the box before the small size is derived.
        if(videoHeight==0){
            videoHeight=videoBox.getHeight();
        }

        // The fragment view and the box get the same size, so the player fills the small box.
        setSize(videoFragment.getView(), totalWidth/2, (videoHeight/2)-((videoHeight/17)));

        // Bottom-right gravity, with the right margin of 15 and videoBottomMargin below, places
        // the box in the corner.
        setSizeWithGravity(videoBox,totalWidth/2, (videoHeight/2)-((videoHeight/17)), Gravity.BOTTOM | Gravity.RIGHT);
        closeButton.bringToFront();
        // Captured after the layout calls, so swipes that fall short snap back here.
        videoStartX =videoBox.getX();
        videoY =videoBox.getY();
        autoPlay =true;
        // Touchcontrol.intercepting is turned on for the small box; the full-size paths clear it.
        Touchcontrol.intercepting=true;
        videoBox.setOnTouchListener(new View.OnTouchListener() {
            // Per-listener drag state; a new set is created every time smallview installs the
            // listener.
            float startOffsetX;
            float startOffsetY;
            float startEventX;
            float endEventX;
            float startViewX;
            final int threshold = 5;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Records where the drag starts: the view's x, and the offset between the view
                    // and the finger in screen coordinates, so the box keeps its position under
                    // the finger while dragged.
                    case MotionEvent.ACTION_DOWN:
                        startViewX = v.getX();
                        startOffsetX = v.getX() - event.getRawX();
                        startOffsetY = v.getY() - event.getRawY();
                        startEventX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        // follow the finger horizontally
                        v.animate().x(event.getRawX() + startOffsetX).setDuration(0).start();
                        break;
                    }
                    // On release the move is judged by how far the view travelled. differenceViewX
                    // is start minus end, so a move to the right is negative.
                    case MotionEvent.ACTION_UP: {
                        float offsetX = v.getX() - event.getX();
                        float endViewX = v.getX();
                        float differenceViewX = startViewX - endViewX;
                        endEventX = event.getX();
                        float differenceEventX = endEventX - startEventX;
                        float differenceTotal = startOffsetX - offsetX;

                        Log.d("difff", "Difference view: " + differenceViewX + "\nDifference event: " + differenceEventX);

                        // A travel of 5 px or less counts as a tap.
                        if (Math.abs(differenceViewX) > 5) {
                            if (endViewX > startViewX) {
                                // Moving right by more than 150 px dismisses the box: from x 480
                                // to 700 gives -220. A playing video is paused, an idle player is
                                // released and re-initialised, the box slides off to x 10000, and
                                // a bottom ad is requested.
                                if (differenceViewX < -150) {
                                    if (videoFragment.isPlaying()) {
                                        videoFragment.pause();
                                    } else {
                                        // Released and replaced by a freshly initialised player.
                                        videoFragment.player.release();
                                        videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                                            @Override
                                            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                                            }

                                            @Override
                                            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                                                videoFragment.player = player;
                                            }
                                        });
                                    }
                                    v.animate().x(10000).setDuration(300).start();
                                    // videoX is set to -10000 while the box itself slides to x
                                    // 10000.
                                    videoX = -10000;
                                    // playerOpen and autoPlay are cleared, so the drawers do not
                                    // resume the dismissed video.
                                    playerOpen=false;
                                    autoPlay =false;
                                    loadBottomAd();
                                } else {
                                    // A shorter move to the right snaps back to videoStartX and
                                    // resumes playback.
                                    videoBox.animate().translationX(videoStartX).setDuration(300);
                                    if (!videoFragment.isPlaying()) {
                                            videoFragment.play();
                                    }
                                }
                            } else {
                                // Moving left by more than 175 px dismisses the box to x -1000:
                                // from 480 to 250 gives 230.
                                if (differenceViewX > 175) {

                                    if (videoFragment.isPlaying()) {
                                        videoFragment.pause();
                                    } else {
                                        // The player is released only when it is non-null, then
                                        // replaced by a new one.
                                        if (videoFragment.player!=null) {
                                            videoFragment.player.release();
                                        }
                                        videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                                            @Override
                                            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                                            }

                                            @Override
                                            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                                                videoFragment.player = player;
                                            }
                                        });
                                    }
                                    // A left dismissal sets videoX to 1000, the counterpart of
                                    // -10000 on the right.
                                    v.animate().x(-1000).setDuration(300).start();
                                    videoX = 1000;
                                    playerOpen=false;
                                    autoPlay =false;
                                    loadBottomAd();
                                } else {
                                    // A shorter move to the left snaps back and resumes playback.
                                    videoBox.animate().translationX(videoStartX).setDuration(300);
                                    Log.d("xxxx",""+videoStartX);
                                    if (!videoFragment.isPlaying()) {
                                            videoFragment.play();
                                    }
                                    Log.d("xyxy",v.getX()+" "+v.getY());
                                }
                            }
                        } else {
                            // a tap restores the full-size player
                            Log.d("xxxxxx",""+v.getX());
                            // A tap expands the box. The bars are hidden, the pager is padded by
                            // the box height, the full-width layout is restored, and the box
                            // slides up from videoHeight into place.
                            hideBars();
                            viewPager.setPadding(0, videoBox.getHeight(), 0, 0);
                            Touchcontrol.intercepting=false;
                            videoFragment.exitSmallMode();
                            ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                            videoBox.requestLayout();
                            // Offsetting by videoHeight gives the slide below its starting point.
                            videoBox.setTranslationY(videoHeight);
                            videoBox.setVisibility(View.VISIBLE);
                            setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            setSize(videoFragment.getView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            setSizeWithGravity(videoBox,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                            closeButton.setVisibility(View.VISIBLE);

                            // Both offsets animate to 0 over 300 ms, sliding the box up into its
                            // full-size place.
                            videoBox.animate().translationY(0).setDuration(300);
                            videoBox.animate().translationX(0).setDuration(300);
                            // The box is full-size again, so onPause will shrink it through
                            // smallview.
                            smallView = false;
                        }
                        break;
                    }
                    // Other actions, such as a cancel, are not consumed.
                    default:
                        return false;
                }
                return true;
            }
        });
        // Reads the box's on-screen position for logging only.
        int[] location = new int[2];
        videoBox.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        Log.d("xxxx",""+x);
        Log.d("xxxx",""+y);

    }


}
