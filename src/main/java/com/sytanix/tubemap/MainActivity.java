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
import android.support.v4.b.r;
import android.support.v4.b.w;
import android.support.v4.view.ViewPager;
import android.support.v7.app.e;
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

import com.afollestad.materialdialogs.f;
import com.android.volley.n;
import com.android.volley.s;
import com.android.volley.t;
import com.android.volley.toolbox.i;
import com.android.volley.toolbox.j;
import com.google.android.a.a.d;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.h;
import com.mikepenz.materialdrawer.b_2;
import com.mikepenz.materialdrawer.c_2;
import com.mikepenz.materialdrawer.d.g;
import com.mikepenz.materialdrawer.d.k;
import com.mikepenz.materialdrawer.d.m;
import com.mikepenz.materialdrawer.d_2;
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

public class MainActivity extends e
        implements d.b {

    public static View videoBox;
    public static View closeButton;
    public static ListView listView;
    public static LinearLayout adViewBottom;
    public static ArrayList<VideoItem> videoList;
    public static NativeExpressAdView bottomAdView;
    public static ImageView closeAdView;

    public static String videoTitle;
    public static String videoViews;
    public static String videoRating;
    public static String videoId;
    public static String videoUrl;
    public static ImageView notLovedView;
    public static ImageView lovedView;
    public static ImageView repeatView;
    public static ImageView noRepeatView;
    public String mostPopularParam="&chart=mostPopular";
    public String viewCountParam="&order=viewCount";
    public String mostPopularTitle="Most Popular";
    String mostViewedTitle="Most Viewed";
    String lovedTitle="Loved";
    String visitedTitle="Visited";
    public static String chartParam="&chart=mostPopular";

    private CoordinatorLayout coordinatorLayout;
    public static boolean startMapVisible=true;
    public static int categoryId=-1;
    public static String searchQuery="-1d";
    public static String searchType="search";
    public boolean keepVideoVisible=false;
    public static boolean loadingSearch=false;
    public static int searchCount=0;
    public static int videoWidth;
    public static int videoHeight;

    public static int portraitWidth;
    public static int portraitHeight;
    public static int landscapeWidth;
    public static int landscapeHeight;


    public static int playbackPosition =0;
    public static int spareCount=0;
    public static String relatedVideoId="-1";
    public static String channelId="-1";
    private boolean notificationOpen=false;
    public static boolean returningFromBack=false;
    public static boolean returningSmall=false;
    public static int spareValue=0;
    public static int smallWidth=0;
    public static float smallX=0;
    public static int adClickCount=0;
    public static int adThreshold=2;
    public static boolean searchOpened=false;
    public static boolean playerOpen=false;
    private final String rateAppPrefsName="rateapp";
    private final String notificationPrefsName="notification";
    public int notifHour;
    public int notifMinute;
    public int orderIndex=0;
    public static ArrayList<String> pendingIds=new ArrayList<String>();
    public static ArrayList<String> apiKeys=new ArrayList<String>();
    public static String currentChannel;
    public static String currentDescription;
    public static boolean freshStart=true;
    public static boolean openedFromList=false;
    public static boolean  repeatOn=false;
    private boolean isFullscreen;
    public boolean resumeVideo =false;

    private VideoFragment videoFragment;

    public boolean smallMode;


    Toolbar toolbar;
    private String postTitle,postId,thumbUrl;
    float videoY;
    public static AppBarLayout appBarLayout;
    float videoStartX =0;
    public float videoX=0;
    private boolean autoPlay=true;
    private c_2 drawer;
    private com.mikepenz.materialdrawer.a_2 accountHeader;
    private ConstraintLayout aboutLayout;
    private boolean smallView=false,searchMode=false;

    SectionsPagerAdapter pagerAdapter;
    MaterialSearchView searchView;
    public static boolean smallViewShown=false;

    public static TabLayout tabLayout;
    public h interstitialAd;
    public static ViewPager viewPager;
    int keyboardHeight=0;
    public boolean relatedMode=false,channelMode=false;
    public String channelTitle="Chanel Videos";
    View rootView;
    public String locationParam2="worldwide";
    public int searchRange2=10000;
    public String regionCode2="BD";
    ImageView shareView;
    public boolean hideMapAtStart=false;
    private final String hideMapPrefsName="hidemap";
    int videoBottomMargin=15;

    i suggestRequest;


    private void showCategory(int categoryId,String title,int pos,String graphTitle){
        setTitle(title);
        MainActivity.categoryId=categoryId;
        VideoListFragment fragment=new VideoListFragment();
        pagerAdapter.titles.set(pos,graphTitle);
        pagerAdapter.fragments.set(pos,fragment);
        pagerAdapter.c();
    }

    private void setupPager(ViewPager viewPager,String mostPopularTitle){

        if(!searchMode) {
            if(!relatedMode && !channelMode) {
                pagerAdapter = new SectionsPagerAdapter(e());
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
            else {
                if(relatedMode){
                    pagerAdapter = new SectionsPagerAdapter(e());
                    pagerAdapter.addFragment(new VideoListFragment(), "Related");
                    pagerAdapter.addFragment(new SavedVideosFragment(), "Saved");
                    viewPager.setAdapter(pagerAdapter);
                }
                else if(channelMode){
                    pagerAdapter = new SectionsPagerAdapter(e());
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
            setTitle(URLDecoder.decode(searchQuery));

            pagerAdapter = new SectionsPagerAdapter(e());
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

    private void setupDrawer(Toolbar toolbar,Bundle savedInstanceState){


        drawer = new d_2()
                .a(this)
                .a(new c_2.c() {
                    @Override
                    public void a(View view) {

                    }

                    @Override
                    public void a(View view, float v) {

                    }

                    @Override
                    public void b(View view) {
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
                .a(toolbar)
                .a(true)
                .a(new com.mikepenz.b.a())

                .a(accountHeader)
                .a((new k().a("All Videos").a(R.drawable.video).a(0L).d(true)),
                        (new k().a("Music").a(R.drawable.video).a(10L).d(true)),
                        (new k().a("Entertainment").a(R.drawable.video).a(24L).d(true)),
                        (new k().a("Comedy").a(R.drawable.video).a(23L).d(true)),
                        (new k().a("Sports").a(R.drawable.video).a(17L).d(true)),
                        (new k().a("Education").a(R.drawable.video).a(27L).d(true)),
                        (new k().a("Gaming").a(R.drawable.video).a(20L).d(true)),
                        (new k().a("Movies").a(R.drawable.video).a(30L).d(true)),
                        (new k().a("News & Politics").a(R.drawable.video).a(25L).d(true)),
                        (new k().a("Science&Technology").a(R.drawable.video).a(28L).d(true)),
                        (new k().a("Film & Animation").a(R.drawable.video).a(1L).d(true)),
                        (new k().a("Autos & Vehicles").a(R.drawable.video).a(2L).d(true)),
                        (new k().a("Pets & Animals").a(R.drawable.video).a(15L).d(true)),
                        (new k().a("Travel & Events").a(R.drawable.video).a(19L).d(true)),
                        (new k().a("People & Blogs").a(R.drawable.video).a(22L).d(true)),
                        (new k().a("Howto & Style").a(R.drawable.video).a(26L).d(true)),
                        (new k().a("Nonprofits & Activism").a(R.drawable.video).a(29L).d(true)),
                        (new k().a("Shows").a(R.drawable.video).a(43L).d(true)),
                        (new k().a("Trailers").a(R.drawable.video).a(44L).d(true))
                )

                //listener for the category drawer
                .a(new c_2.a() {
                    @Override
                    public boolean a(View view, int i, com.mikepenz.materialdrawer.d.a.a iDrawerItem) {

                        if (iDrawerItem != null) {
                            if (iDrawerItem.d() == 0) {
                                chartParam = mostPopularParam;
                                showCategory(-1, "All Videos", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(-1, "All Videos", 1, mostViewedTitle);

                            } else if (iDrawerItem.d() == 10) {
                                chartParam = mostPopularParam;
                                showCategory(10, "Music", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(10, "Music", 1, mostViewedTitle);

                            } else if (iDrawerItem.d() == 24) {
                                chartParam = mostPopularParam;
                                showCategory(24, "Entertainment", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(24, "Entertainment", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 23) {
                                chartParam = mostPopularParam;
                                showCategory(23, "Comedy", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(23, "Comedy", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 17) {
                                chartParam = mostPopularParam;
                                showCategory(17, "Sports", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(17, "Sports", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 27) {
                                chartParam = mostPopularParam;
                                showCategory(27, "Education", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(27, "Education", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 36) {
                                chartParam = mostPopularParam;
                                showCategory(36, "Drama", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(36, "Drama", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 20) {
                                chartParam = mostPopularParam;
                                showCategory(20, "Gaming", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(20, "Gaming", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 30) {
                                chartParam = mostPopularParam;
                                showCategory(30, "Movies", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(30, "Movies", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 39) {
                                chartParam = mostPopularParam;
                                showCategory(39, "Horror", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(39, "Horror", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 40) {
                                chartParam = mostPopularParam;
                                showCategory(40, "Sci Fi/Fantasy", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(40, "Sci Fi/Fantasy", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 31) {
                                chartParam = mostPopularParam;
                                showCategory(31, "Anime/Animation", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(31, "Anime/Animation", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 25) {
                                chartParam = mostPopularParam;
                                showCategory(25, "News & Politics", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(25, "News & Politics", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 18) {
                                chartParam = mostPopularParam;
                                showCategory(18, "ShortMovies", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(18, "ShortMovies", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 28) {
                                chartParam = mostPopularParam;
                                showCategory(28, "Science & Technology", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(28, "Science & Technology", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 1) {
                                chartParam = mostPopularParam;
                                showCategory(1, "Film & Animation", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(1, "Film & Animation", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 2) {
                                chartParam = mostPopularParam;
                                showCategory(2, "Autos & Vehicles", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(2, "Autos & Vehicles", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 15) {
                                chartParam = mostPopularParam;
                                showCategory(15, "Pets & Animals", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(15, "Pets & Animals", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 19) {
                                chartParam = mostPopularParam;
                                showCategory(19, "Travel & Events", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(19, "Travel & Events", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 21) {
                                chartParam = mostPopularParam;
                                showCategory(21, "Videoblogging", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(21, "Videoblogging", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 22) {
                                chartParam = mostPopularParam;
                                showCategory(22, "People & Blogs", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(22, "People & Blogs", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 26) {
                                chartParam = mostPopularParam;
                                showCategory(26, "Howto & Style", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(26, "Howto & Style", 1, mostViewedTitle);
                            } else if (iDrawerItem.d() == 29) {
                                chartParam = mostPopularParam;
                                showCategory(29, "Nonprofits&Activism", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(29, "Nonprofits&Activism", 1, mostViewedTitle);
                            }else if (iDrawerItem.d() == 32) {
                                chartParam = mostPopularParam;
                                showCategory(32, "Action/Adventure", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(32, "Action/Adventure", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.d() == 33) {
                                chartParam = mostPopularParam;
                                showCategory(33, "Classics", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(33, "Classics", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.d() == 35) {
                                chartParam = mostPopularParam;
                                showCategory(35, "Documentary", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(35, "Documentary", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.d() == 37) {
                                chartParam = mostPopularParam;
                                showCategory(37, "Family", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(37, "Family", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.d() == 38) {
                                chartParam = mostPopularParam;
                                showCategory(38, "Foreign", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(38, "Foreign", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.d() == 41) {
                                chartParam = mostPopularParam;
                                showCategory(41, "Thriller", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(41, "Thriller", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.d() == 42) {
                                chartParam = mostPopularParam;
                                showCategory(42, "Shorts", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(42, "Shorts", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.d() == 43) {
                                chartParam = mostPopularParam;
                                showCategory(43, "Shows", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(43, "Shows", 1, mostViewedTitle);
                            }
                            else if (iDrawerItem.d() == 44) {
                                chartParam = mostPopularParam;
                                showCategory(44, "Trailers", 0, mostPopularTitle);

                                chartParam = viewCountParam;
                                showCategory(44, "Trailers", 1, mostViewedTitle);
                            }

                        }

                        return false;
                    }
                })
                .a(savedInstanceState)
                .b(true)

                .e();
        new d_2()
                .a(this)
                .a(new c_2.c() {
                    @Override
                    public void a(View view) {

                    }

                    @Override
                    public void a(View view, float v) {

                    }

                    @Override
                    public void b(View view) {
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
                .a((new k().a("Worldwide").a(R.drawable.video).a(1L).d(true)),
                        (new k().a("Bangladesh").a(R.drawable.bd).a(2L).d(true)),
                        (new k().a("United States").a(R.drawable.usa).a(3L).d(true)),
                        (new k().a("United Kingdom").a(R.drawable.uk).a(4L).d(true)),
                        (new k().a("Canada").a(R.drawable.canada).a(5L).d(true)),
                        (new k().a("India").a(R.drawable.india).a(6L).d(true)),
                        (new k().a("Sweden").a(R.drawable.sweden).a(7L).d(true)),
                        (new k().a("Japan").a(R.drawable.japan).a(8L).d(true)),
                        (new k().a("Australia").a(R.drawable.australia).a(9L).d(true)),
                        (new k().a("Germany").a(R.drawable.germany).a(10L).d(true)),
                        (new k().a("Netherlands").a(R.drawable.netherlands).a(11L).d(true)),
                        (new k().a("South Africa").a(R.drawable.southafrica).a(12L).d(true)),
                        (new k().a("Singapore").a(R.drawable.singapore).a(13L).d(true)),
                        (new k().a("Brazil").a(R.drawable.brazil).a(14L).d(true)),
                        (new k().a("Finland").a(R.drawable.finland).a(15L).d(true)),
                        (new k().a("France").a(R.drawable.france).a(16L).d(true)),
                        (new k().a("Switzerland").a(R.drawable.switzerland).a(17L).d(true)),

                        ((new com.mikepenz.materialdrawer.d.h()).a("All Countries").a(1000L).d(false)
                                .a((new m().a("Afghanistan").b(2).a(1001L)),
                                        (new m().a("Åland Islands").b(2).a(1002L)),
                                        (new m().a("Albania").b(2).a(1003L)),
                                        (new m().a("Algeria").b(2).a(1004L)),
                                        (new m().a("American Samoa").b(2).a(1005L)),
                                        (new m().a("Andorra").b(2).a(1006L)),
                                        (new m().a("Angola").b(2).a(1007L)),
                                        (new m().a("Anguilla").b(2).a(1008L)),
                                        (new m().a("Antarctica").b(2).a(1009L)),
                                        (new m().a("Antigua and Barbuda").b(2).a(1010L)),
                                        (new m().a("Argentina").b(2).a(1011L)),
                                        (new m().a("Armenia").b(2).a(1012L)),
                                        (new m().a("Aruba").b(2).a(1013L)),
                                        (new m().a("Australia").b(2).a(1014L)),
                                        (new m().a("Austria").b(2).a(1015L)),
                                        (new m().a("Azerbaijan").b(2).a(1016L)),
                                        (new m().a("Bahamas").b(2).a(1017L)),
                                        (new m().a("Bahrain").b(2).a(1018L)),
                                        (new m().a("Bangladesh").b(2).a(1019L)),
                                        (new m().a("Barbados").b(2).a(1020L)),
                                        (new m().a("Belarus").b(2).a(1021L)),
                                        (new m().a("Belgium").b(2).a(1022L)),
                                        (new m().a("Belize").b(2).a(1023L)),
                                        (new m().a("Benin").b(2).a(1024L)),
                                        (new m().a("Bermuda").b(2).a(1025L)),
                                        (new m().a("Bhutan").b(2).a(1026L)),
                                        (new m().a("Bolivia (Plurinational State of)").b(2).a(1027L)),
                                        (new m().a("Bonaire, Sint Eustatius and Saba").b(2).a(1028L)),
                                        (new m().a("Bosnia and Herzegovina").b(2).a(1029L)),
                                        (new m().a("Botswana").b(2).a(1030L)),
                                        (new m().a("Bouvet Island").b(2).a(1031L)),
                                        (new m().a("Brazil").b(2).a(1032L)),
                                        (new m().a("British Indian Ocean Territory").b(2).a(1033L)),
                                        (new m().a("Virgin Islands (British)").b(2).a(1035L)),
                                        (new m().a("Virgin Islands (U.S.)").b(2).a(1036L)),
                                        (new m().a("Brunei Darussalam").b(2).a(1037L)),
                                        (new m().a("Bulgaria").b(2).a(1038L)),
                                        (new m().a("Burkina Faso").b(2).a(1039L)),
                                        (new m().a("Burundi").b(2).a(1040L)),
                                        (new m().a("Cambodia").b(2).a(1041L)),
                                        (new m().a("Cameroon").b(2).a(1042L)),
                                        (new m().a("Canada").b(2).a(1043L)),
                                        (new m().a("Cabo Verde").b(2).a(1044L)),
                                        (new m().a("Cayman Islands").b(2).a(1045L)),
                                        (new m().a("Central African Republic").b(2).a(1046L)),
                                        (new m().a("Chad").b(2).a(1047L)),
                                        (new m().a("Chile").b(2).a(1048L)),
                                        (new m().a("China").b(2).a(1049L)),
                                        (new m().a("Christmas Island").b(2).a(1050L)),
                                        (new m().a("Cocos (Keeling) Islands").b(2).a(1051L)),
                                        (new m().a("Colombia").b(2).a(1052L)),
                                        (new m().a("Comoros").b(2).a(1053L)),
                                        (new m().a("Congo").b(2).a(1054L)),
                                        (new m().a("Congo (Democratic Republic of the)").b(2).a(1055L)),
                                        (new m().a("Cook Islands").b(2).a(1056L)),
                                        (new m().a("Costa Rica").b(2).a(1057L)),
                                        (new m().a("Croatia").b(2).a(1058L)),
                                        (new m().a("Cuba").b(2).a(1059L)),
                                        (new m().a("Curaçao").b(2).a(1060L)),
                                        (new m().a("Cyprus").b(2).a(1061L)),
                                        (new m().a("Czech Republic").b(2).a(1062L)),
                                        (new m().a("Denmark").b(2).a(1063L)),
                                        (new m().a("Djibouti").b(2).a(1064L)),
                                        (new m().a("Dominica").b(2).a(1065L)),
                                        (new m().a("Dominican Republic").b(2).a(1066L)),
                                        (new m().a("Ecuador").b(2).a(1067L)),
                                        (new m().a("Egypt").b(2).a(1068L)),
                                        (new m().a("El Salvador").b(2).a(1069L)),
                                        (new m().a("Equatorial Guinea").b(2).a(1070L)),
                                        (new m().a("Eritrea").b(2).a(1071L)),
                                        (new m().a("Estonia").b(2).a(1072L)),
                                        (new m().a("Ethiopia").b(2).a(1073L)),
                                        (new m().a("Falkland Islands (Malvinas)").b(2).a(1074L)),
                                        (new m().a("Faroe Islands").b(2).a(1075L)),
                                        (new m().a("Fiji").b(2).a(1076L)),
                                        (new m().a("Finland").b(2).a(1077L)),
                                        (new m().a("France").b(2).a(1078L)),
                                        (new m().a("French Polynesia").b(2).a(1080L)),
                                        (new m().a("French Southern Territories").b(2).a(1081L)),
                                        (new m().a("Gabon").b(2).a(1082L)),
                                        (new m().a("Gambia").b(2).a(1083L)),
                                        (new m().a("Georgia").b(2).a(1084L)),
                                        (new m().a("Germany").b(2).a(1085L)),
                                        (new m().a("Ghana").b(2).a(1086L)),
                                        (new m().a("Gibraltar").b(2).a(1087L)),
                                        (new m().a("Greece").b(2).a(1088L)),
                                        (new m().a("Greenland").b(2).a(1089L)),
                                        (new m().a("Grenada").b(2).a(1090L)),
                                        (new m().a("Guam").b(2).a(1092L)),
                                        (new m().a("Guatemala").b(2).a(1093L)),
                                        (new m().a("Guernsey").b(2).a(1094L)),
                                        (new m().a("Guinea").b(2).a(1095L)),
                                        (new m().a("Guinea-Bissau").b(2).a(1096L)),
                                        (new m().a("Guyana").b(2).a(1097L)),
                                        (new m().a("Haiti").b(2).a(1098L)),
                                        (new m().a("Heard Island and McDonald Islands").b(2).a(1099L)),
                                        (new m().a("Holy See").b(2).a(1100L)),
                                        (new m().a("Honduras").b(2).a(1101L)),
                                        (new m().a("Hong Kong").b(2).a(1102L)),
                                        (new m().a("Hungary").b(2).a(1103L)),
                                        (new m().a("Iceland").b(2).a(1104L)),
                                        (new m().a("India").b(2).a(1105L)),
                                        (new m().a("Indonesia").b(2).a(1106L)),
                                        (new m().a("Côte d'Ivoire").b(2).a(1107L)),
                                        (new m().a("Iran (Islamic Republic of)").b(2).a(1108L)),
                                        (new m().a("Iraq").b(2).a(1109L)),
                                        (new m().a("Ireland").b(2).a(1110L)),
                                        (new m().a("Isle of Man").b(2).a(1111L)),
                                        (new m().a("Israel").b(2).a(1112L)),
                                        (new m().a("Italy").b(2).a(1113L)),
                                        (new m().a("Jamaica").b(2).a(1114L)),
                                        (new m().a("Japan").b(2).a(1115L)),
                                        (new m().a("Jersey").b(2).a(1116L)),
                                        (new m().a("Jordan").b(2).a(1117L)),
                                        (new m().a("Kazakhstan").b(2).a(1118L)),
                                        (new m().a("Kenya").b(2).a(1119L)),
                                        (new m().a("Kiribati").b(2).a(1120L)),
                                        (new m().a("Kuwait").b(2).a(1121L)),
                                        (new m().a("Kyrgyzstan").b(2).a(1122L)),
                                        (new m().a("Lao People's Democratic Republic").b(2).a(1123L)),
                                        (new m().a("Latvia").b(2).a(1124L)),
                                        (new m().a("Lebanon").b(2).a(1125L)),
                                        (new m().a("Lesotho").b(2).a(1126L)),
                                        (new m().a("Liberia").b(2).a(1127L)),
                                        (new m().a("Libya").b(2).a(1128L)),
                                        (new m().a("Liechtenstein").b(2).a(1129L)),
                                        (new m().a("Lithuania").b(2).a(1130L)),
                                        (new m().a("Luxembourg").b(2).a(1131L)),
                                        (new m().a("Macao").b(2).a(1132L)),
                                        (new m().a("Macedonia (the former Yugoslav Republic of)").b(2).a(1133L)),
                                        (new m().a("Madagascar").b(2).a(1134L)),
                                        (new m().a("Malawi").b(2).a(1135L)),
                                        (new m().a("Malaysia").b(2).a(1136L)),
                                        (new m().a("Maldives").b(2).a(1137L)),
                                        (new m().a("Mali").b(2).a(1138L)),
                                        (new m().a("Malta").b(2).a(1139L)),
                                        (new m().a("Marshall Islands").b(2).a(1140L)),
                                        (new m().a("Mauritania").b(2).a(1142L)),
                                        (new m().a("Mauritius").b(2).a(1143L)),
                                        (new m().a("Mexico").b(2).a(1145L)),
                                        (new m().a("Micronesia (Federated States of)").b(2).a(1146L)),
                                        (new m().a("Moldova (Republic of)").b(2).a(1147L)),
                                        (new m().a("Monaco").b(2).a(1148L)),
                                        (new m().a("Mongolia").b(2).a(1149L)),
                                        (new m().a("Montenegro").b(2).a(1150L)),
                                        (new m().a("Montserrat").b(2).a(1151L)),
                                        (new m().a("Morocco").b(2).a(1152L)),
                                        (new m().a("Mozambique").b(2).a(1153L)),
                                        (new m().a("Myanmar").b(2).a(1154L)),
                                        (new m().a("Namibia").b(2).a(1155L)),
                                        (new m().a("Nauru").b(2).a(1156L)),
                                        (new m().a("Nepal").b(2).a(1157L)),
                                        (new m().a("Netherlands").b(2).a(1158L)),
                                        (new m().a("New Caledonia").b(2).a(1159L)),
                                        (new m().a("New Zealand").b(2).a(1160L)),
                                        (new m().a("Nicaragua").b(2).a(1161L)),
                                        (new m().a("Niger").b(2).a(1162L)),
                                        (new m().a("Nigeria").b(2).a(1163L)),
                                        (new m().a("Niue").b(2).a(1164L)),
                                        (new m().a("Norfolk Island").b(2).a(1165L)),
                                        (new m().a("Korea (Democratic People's Republic of)").b(2).a(1166L)),
                                        (new m().a("Northern Mariana Islands").b(2).a(1167L)),
                                        (new m().a("Norway").b(2).a(1168L)),
                                        (new m().a("Oman").b(2).a(1169L)),
                                        (new m().a("Pakistan").b(2).a(1170L)),
                                        (new m().a("Palau").b(2).a(1171L)),
                                        (new m().a("Panama").b(2).a(1173L)),
                                        (new m().a("Papua New Guinea").b(2).a(1174L)),
                                        (new m().a("Paraguay").b(2).a(1175L)),
                                        (new m().a("Peru").b(2).a(1176L)),
                                        (new m().a("Philippines").b(2).a(1177L)),
                                        (new m().a("Pitcairn").b(2).a(1178L)),
                                        (new m().a("Poland").b(2).a(1179L)),
                                        (new m().a("Portugal").b(2).a(1180L)),
                                        (new m().a("Puerto Rico").b(2).a(1181L)),
                                        (new m().a("Qatar").b(2).a(1182L)),
                                        (new m().a("Republic of Kosovo").b(2).a(1183L)),
                                        (new m().a("Romania").b(2).a(1185L)),
                                        (new m().a("Russian Federation").b(2).a(1186L)),
                                        (new m().a("Rwanda").b(2).a(1187L)),
                                        (new m().a("Saint Barthélemy").b(2).a(1188L)),
                                        (new m().a("Saint Kitts and Nevis").b(2).a(1190L)),
                                        (new m().a("Saint Lucia").b(2).a(1191L)),
                                        (new m().a("Saint Martin (French part)").b(2).a(1192L)),
                                        (new m().a("Saint Pierre and Miquelon").b(2).a(1193L)),
                                        (new m().a("Saint Vincent and the Grenadines").b(2).a(1194L)),
                                        (new m().a("Samoa").b(2).a(1195L)),
                                        (new m().a("San Marino").b(2).a(1196L)),
                                        (new m().a("Sao Tome and Principe").b(2).a(1197L)),
                                        (new m().a("Saudi Arabia").b(2).a(1198L)),
                                        (new m().a("Senegal").b(2).a(1199L)),
                                        (new m().a("Serbia").b(2).a(1200L)),
                                        (new m().a("Seychelles").b(2).a(1201L)),
                                        (new m().a("Sierra Leone").b(2).a(1202L)),
                                        (new m().a("Singapore").b(2).a(1203L)),
                                        (new m().a("Sint Maarten (Dutch part)").b(2).a(1204L)),
                                        (new m().a("Slovakia").b(2).a(1205L)),
                                        (new m().a("Slovenia").b(2).a(1206L)),
                                        (new m().a("Solomon Islands").b(2).a(1207L)),
                                        (new m().a("Somalia").b(2).a(1208L)),
                                        (new m().a("South Africa").b(2).a(1209L)),
                                        (new m().a("Korea (Republic of)").b(2).a(1211L)),
                                        (new m().a("South Sudan").b(2).a(1212L)),
                                        (new m().a("Spain").b(2).a(1213L)),
                                        (new m().a("Sri Lanka").b(2).a(1214L)),
                                        (new m().a("Sudan").b(2).a(1215L)),
                                        (new m().a("Suriname").b(2).a(1216L)),
                                        (new m().a("Swaziland").b(2).a(1218L)),
                                        (new m().a("Sweden").b(2).a(1219L)),
                                        (new m().a("Switzerland").b(2).a(1220L)),
                                        (new m().a("Syrian Arab Republic").b(2).a(1221L)),
                                        (new m().a("Taiwan, Province of China").b(2).a(1222L)),
                                        (new m().a("Tajikistan").b(2).a(1223L)),
                                        (new m().a("Tanzania, United Republic of").b(2).a(1224L)),
                                        (new m().a("Thailand").b(2).a(1225L)),
                                        (new m().a("Timor-Leste").b(2).a(1226L)),
                                        (new m().a("Togo").b(2).a(1227L)),
                                        (new m().a("Tokelau").b(2).a(1228L)),
                                        (new m().a("Tonga").b(2).a(1229L)),
                                        (new m().a("Trinidad and Tobago").b(2).a(1230L)),
                                        (new m().a("Tunisia").b(2).a(1231L)),
                                        (new m().a("Turkey").b(2).a(1232L)),
                                        (new m().a("Turkmenistan").b(2).a(1233L)),
                                        (new m().a("Turks and Caicos Islands").b(2).a(1234L)),
                                        (new m().a("Tuvalu").b(2).a(1235L)),
                                        (new m().a("Uganda").b(2).a(1236L)),
                                        (new m().a("Ukraine").b(2).a(1237L)),
                                        (new m().a("United Arab Emirates").b(2).a(1238L)),
                                        (new m().a("United Kingdom of Great Britain and Northern Ireland").b(2).a(1239L)),
                                        (new m().a("United States of America").b(2).a(1240L)),
                                        (new m().a("Uruguay").b(2).a(1241L)),
                                        (new m().a("Uzbekistan").b(2).a(1242L)),
                                        (new m().a("Vanuatu").b(2).a(1243L)),
                                        (new m().a("Venezuela (Bolivarian Republic of)").b(2).a(1244L)),
                                        (new m().a("Viet Nam").b(2).a(1245L)),
                                        (new m().a("Wallis and Futuna").b(2).a(1246L)),
                                        (new m().a("Western Sahara").b(2).a(1247L)),
                                        (new m().a("Yemen").b(2).a(1248L)),
                                        (new m().a("Zambia").b(2).a(1249L)),
                                        (new m().a("Zimbabwe").b(2).a(1250L))

                                )),
                        new g(),
                        (new k().a("Contact").a(18L).d(true)),
                        (new k().a("About").a(19L).d(true)),
                        new g()
                )


                //listener for the country drawer
                .a(new c_2.a() {
                    @Override
                    public boolean a(View view, int i, com.mikepenz.materialdrawer.d.a.a iDrawerItem) {
                        if (iDrawerItem != null) {
                            if (iDrawerItem.d() == 1) {
                                locationParam2 = "worldwide";
                                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                intent.putExtra("locate", locationParam2);
                                intent.putExtra("range", searchRange2);
                                intent.putExtra("region", regionCode2);
                                startActivity(intent);
                            }
                            else if (iDrawerItem.d() == 2) {
                                openLocation("Bangladesh",147570);
                            }
                            else if (iDrawerItem.d() == 3) {
                                openLocation("United States",9629091);
                            }
                            else if (iDrawerItem.d() == 4) {
                                openLocation("United Kingdom",242900);
                            }
                            else if (iDrawerItem.d() == 5) {
                                openLocation("Canada",9984670);
                            }
                            else if (iDrawerItem.d() == 6) {
                                openLocation("India",3287590);
                            }
                            else if (iDrawerItem.d() == 7) {
                               openLocation("Sweden",450295);
                            }
                            else if (iDrawerItem.d() == 8) {
                                openLocation("Japan",377930);
                            }
                            else if (iDrawerItem.d() == 9) {
                                openLocation("Australia",7692024);
                            }
                            else if (iDrawerItem.d() == 10) {
                                openLocation("Germany",357114);
                            }
                            else if (iDrawerItem.d() == 11) {
                                openLocation("Netherlands",41850);
                            }
                            else if (iDrawerItem.d() == 12) {
                                openLocation("South Africa",1221037);
                            }
                            else if (iDrawerItem.d() == 13) {
                                openLocation("Singapore",710);
                            }
                            else if (iDrawerItem.d() == 14) {
                                openLocation("Brazil",8515767);
                            }
                            else if (iDrawerItem.d() == 15) {
                                openLocation("Finland",338424);
                            }
                            else if (iDrawerItem.d() == 16) {
                                openLocation("France",640679);
                            }
                            else if (iDrawerItem.d() == 17) {
                                openLocation("Switzerland",41284);
                            }
                            else if (iDrawerItem.d() == 18) {
                                Intent intent = new Intent(MainActivity.this, Contact.class);
                                startActivity(intent);

                            }
                            else if (iDrawerItem.d() == 19) {
                                showAboutDialog();
                            }
                            else if (iDrawerItem.d() == 1001) {
                                openLocation("Afghanistan",652230);
                            }
                            else if (iDrawerItem.d() == 1002) {
                                openLocation("Åland Islands",1580);
                            }
                            else if (iDrawerItem.d() == 1003) {
                                openLocation("Albania",28748);
                            }
                            else if (iDrawerItem.d() == 1004) {
                                openLocation("Algeria",2381741);
                            }
                            else if (iDrawerItem.d() == 1005) {
                                openLocation("American Samoa",199);
                            }
                            else if (iDrawerItem.d() == 1006) {
                                openLocation("Andorra",468);
                            }
                            else if (iDrawerItem.d() == 1007) {
                                openLocation("Angola",1246700);
                            }
                            else if (iDrawerItem.d() == 1008) {
                                openLocation("Anguilla",91);
                            }
                            else if (iDrawerItem.d() == 1009) {
                                openLocation("Antarctica",14000000);
                            }
                            else if (iDrawerItem.d() == 1010) {
                                openLocation("Antigua and Barbuda",442);
                            }
                            else if (iDrawerItem.d() == 1011) {
                                openLocation("Argentina",2780400);
                            }
                            else if (iDrawerItem.d() == 1012) {
                                openLocation("Armenia",29743);
                            }
                            else if (iDrawerItem.d() == 1013) {
                                openLocation("Aruba",180);
                            }
                            else if (iDrawerItem.d() == 1014) {
                                openLocation("Australia",7692024);
                            }
                            else if (iDrawerItem.d() == 1015) {
                                openLocation("Austria",83871);
                            }
                            else if (iDrawerItem.d() == 1016) {
                                openLocation("Azerbaijan",86600);
                            }
                            else if (iDrawerItem.d() == 1017) {
                                openLocation("Bahamas",13943);
                            }
                            else if (iDrawerItem.d() == 1018) {
                                openLocation("Bahrain",765);
                            }
                            else if (iDrawerItem.d() == 1019) {
                                openLocation("Bangladesh",147570);
                            }
                            else if (iDrawerItem.d() == 1020) {
                                openLocation("Barbados",430);
                            }
                            else if (iDrawerItem.d() == 1021) {
                                openLocation("Belarus",207600);
                            }
                            else if (iDrawerItem.d() == 1022) {
                                openLocation("Belgium",30528);
                            }
                            else if (iDrawerItem.d() == 1023) {
                                openLocation("Belize",22966);
                            }
                            else if (iDrawerItem.d() == 1024) {
                                openLocation("Benin",112622);
                            }
                            else if (iDrawerItem.d() == 1025) {
                                openLocation("Bermuda",54);
                            }
                            else if (iDrawerItem.d() == 1026) {
                                openLocation("Bhutan",38394);
                            }
                            else if (iDrawerItem.d() == 1027) {
                                openLocation("Bolivia (Plurinational State of)",1098581);
                            }
                            else if (iDrawerItem.d() == 1028) {
                                openLocation("Bonaire, Sint Eustatius and Saba",294);
                            }
                            else if (iDrawerItem.d() == 1029) {
                                openLocation("Bosnia and Herzegovina",51209);
                            }
                            else if (iDrawerItem.d() == 1030) {
                                openLocation("Botswana",582000);
                            }
                            else if (iDrawerItem.d() == 1031) {
                                openLocation("Bouvet Island",49);
                            }
                            else if (iDrawerItem.d() == 1032) {
                                openLocation("Brazil",8515767);
                            }
                            else if (iDrawerItem.d() == 1033) {
                                openLocation("British Indian Ocean Territory",60);
                            }
                            else if (iDrawerItem.d() == 1035) {
                                openLocation("Virgin Islands (British)",151);
                            }
                            else if (iDrawerItem.d() == 1036) {
                                openLocation("Virgin Islands (U.S.)",346.36);
                            }
                            else if (iDrawerItem.d() == 1037) {
                                openLocation("Brunei Darussalam",5765);
                            }
                            else if (iDrawerItem.d() == 1038) {
                                openLocation("Bulgaria",110879);
                            }
                            else if (iDrawerItem.d() == 1039) {
                                openLocation("Burkina Faso",272967);
                            }
                            else if (iDrawerItem.d() == 1040) {
                                openLocation("Burundi",27834);
                            }
                            else if (iDrawerItem.d() == 1041) {
                                openLocation("Cambodia",181035);
                            }
                            else if (iDrawerItem.d() == 1042) {
                                openLocation("Cameroon",475442);
                            }
                            else if (iDrawerItem.d() == 1043) {
                                openLocation("Canada",9984670);
                            }
                            else if (iDrawerItem.d() == 1044) {
                                openLocation("Cabo Verde",4033);
                            }
                            else if (iDrawerItem.d() == 1045) {
                                openLocation("Cayman Islands",264);
                            }
                            else if (iDrawerItem.d() == 1046) {
                                openLocation("Central African Republic",622984);
                            }
                            else if (iDrawerItem.d() == 1047) {
                                openLocation("Chad",1284000);
                            }
                            else if (iDrawerItem.d() == 1048) {
                                openLocation("Chile",756102);
                            }
                            else if (iDrawerItem.d() == 1049) {
                                openLocation("China",9640011);
                            }
                            else if (iDrawerItem.d() == 1050) {
                                openLocation("Christmas Island",135);
                            }
                            else if (iDrawerItem.d() == 1051) {
                                openLocation("Cocos (Keeling) Islands",14);
                            }
                            else if (iDrawerItem.d() == 1052) {
                                openLocation("Colombia",1141748);
                            }
                            else if (iDrawerItem.d() == 1053) {
                                openLocation("Comoros",1862);
                            }
                            else if (iDrawerItem.d() == 1054) {
                                openLocation("Congo",342000);
                            }
                            else if (iDrawerItem.d() == 1055) {
                                openLocation("Congo (Democratic Republic of the)",2344858);
                            }
                            else if (iDrawerItem.d() == 1056) {
                                openLocation("Cook Islands",236);
                            }
                            else if (iDrawerItem.d() == 1057) {
                                openLocation("Costa Rica",51100);
                            }
                            else if (iDrawerItem.d() == 1058) {
                                openLocation("Croatia",56594);
                            }
                            else if (iDrawerItem.d() == 1059) {
                                openLocation("Cuba",109884);
                            }
                            else if (iDrawerItem.d() == 1060) {
                                openLocation("Curaçao",444);
                            }
                            else if (iDrawerItem.d() == 1061) {
                                openLocation("Cyprus",9251);
                            }
                            else if (iDrawerItem.d() == 1062) {
                                openLocation("Czech Republic",78865);
                            }
                            else if (iDrawerItem.d() == 1063) {
                                openLocation("Denmark",43094);
                            }
                            else if (iDrawerItem.d() == 1064) {
                                openLocation("Djibouti",23200);
                            }
                            else if (iDrawerItem.d() == 1065) {
                                openLocation("Dominica",751);
                            }
                            else if (iDrawerItem.d() == 1066) {
                                openLocation("Dominican Republic",48671);
                            }
                            else if (iDrawerItem.d() == 1067) {
                                openLocation("Ecuador",276841);
                            }
                            else if (iDrawerItem.d() == 1068) {
                                openLocation("Egypt",1002450);
                            }
                            else if (iDrawerItem.d() == 1069) {
                                openLocation("El Salvador",21041);
                            }
                            else if (iDrawerItem.d() == 1070) {
                                openLocation("Equatorial Guinea",28051);
                            }
                            else if (iDrawerItem.d() == 1071) {
                                openLocation("Eritrea",117600);
                            }
                            else if (iDrawerItem.d() == 1072) {
                                openLocation("Estonia",45227);
                            }
                            else if (iDrawerItem.d() == 1073) {
                                openLocation("Ethiopia",1104300);
                            }
                            else if (iDrawerItem.d() == 1074) {
                                openLocation("Falkland Islands (Malvinas)",12173);
                            }
                            else if (iDrawerItem.d() == 1075) {
                                openLocation("Faroe Islands",1393);
                            }
                            else if (iDrawerItem.d() == 1076) {
                                openLocation("Fiji",18272);
                            }
                            else if (iDrawerItem.d() == 1077) {
                                openLocation("Finland",338424);
                            }
                            else if (iDrawerItem.d() == 1078) {
                                openLocation("France",640679);
                            }
                            else if (iDrawerItem.d() == 1080) {
                                openLocation("French Polynesia",4167);
                            }
                            else if (iDrawerItem.d() == 1081) {
                                openLocation("French Southern Territories",7747);
                            }
                            else if (iDrawerItem.d() == 1082) {
                                openLocation("Gabon",267668);
                            }
                            else if (iDrawerItem.d() == 1083) {
                                openLocation("Gambia",11295);
                            }
                            else if (iDrawerItem.d() == 1084) {
                                openLocation("Georgia",69700);
                            }
                            else if (iDrawerItem.d() == 1085) {
                                openLocation("Germany",357114);
                            }
                            else if (iDrawerItem.d() == 1086) {
                                openLocation("Ghana",238533);
                            }
                            else if (iDrawerItem.d() == 1087) {
                                openLocation("Gibraltar",6);
                            }
                            else if (iDrawerItem.d() == 1088) {
                                openLocation("Greece",131990);
                            }
                            else if (iDrawerItem.d() == 1089) {
                                openLocation("Greenland",2166086);
                            }
                            else if (iDrawerItem.d() == 1090) {
                                openLocation("Grenada",344);
                            }
                            else if (iDrawerItem.d() == 1092) {
                                openLocation("Guam",549);
                            }
                            else if (iDrawerItem.d() == 1093) {
                                openLocation("Guatemala",108889);
                            }
                            else if (iDrawerItem.d() == 1094) {
                                openLocation("Guernsey",78);
                            }
                            else if (iDrawerItem.d() == 1095) {
                                openLocation("Guinea",245857);
                            }
                            else if (iDrawerItem.d() == 1096) {
                                openLocation("Guinea-Bissau",36125);
                            }
                            else if (iDrawerItem.d() == 1097) {
                                openLocation("Guyana",214969);
                            }
                            else if (iDrawerItem.d() == 1098) {
                                openLocation("Haiti",27750);
                            }
                            else if (iDrawerItem.d() == 1099) {
                                openLocation("Heard Island and McDonald Islands",412);
                            }
                            else if (iDrawerItem.d() == 1100) {
                                openLocation("Holy See",0.44);
                            }
                            else if (iDrawerItem.d() == 1101) {
                                openLocation("Honduras",112492);
                            }
                            else if (iDrawerItem.d() == 1102) {
                                openLocation("Hong Kong",1104);
                            }
                            else if (iDrawerItem.d() == 1103) {
                                openLocation("Hungary",93028);
                            }
                            else if (iDrawerItem.d() == 1104) {
                                openLocation("Iceland",103000);
                            }
                            else if (iDrawerItem.d() == 1105) {
                                openLocation("India",3287590);
                            }
                            else if (iDrawerItem.d() == 1106) {
                                openLocation("Indonesia",1904569);
                            }
                            else if (iDrawerItem.d() == 1107) {
                                openLocation("Côte d'Ivoire",322463);
                            }
                            else if (iDrawerItem.d() == 1108) {
                                openLocation("Iran (Islamic Republic of)",1648195);
                            }
                            else if (iDrawerItem.d() == 1109) {
                                openLocation("Iraq",438317);
                            }
                            else if (iDrawerItem.d() == 1110) {
                                openLocation("Ireland",70273);
                            }
                            else if (iDrawerItem.d() == 1111) {
                                openLocation("Isle of Man",572);
                            }
                            else if (iDrawerItem.d() == 1112) {
                                openLocation("Israel",20770);
                            }
                            else if (iDrawerItem.d() == 1113) {
                                openLocation("Italy",301336);
                            }
                            else if (iDrawerItem.d() == 1114) {
                                openLocation("Jamaica",10991);
                            }
                            else if (iDrawerItem.d() == 1115) {
                                openLocation("Japan",377930);
                            }
                            else if (iDrawerItem.d() == 1116) {
                                openLocation("Jersey",116);
                            }
                            else if (iDrawerItem.d() == 1117) {
                                openLocation("Jordan",89342);
                            }
                            else if (iDrawerItem.d() == 1118) {
                                openLocation("Kazakhstan",2724900);
                            }
                            else if (iDrawerItem.d() == 1119) {
                                openLocation("Kenya",580367);
                            }
                            else if (iDrawerItem.d() == 1120) {
                                openLocation("Kiribati",811);
                            }
                            else if (iDrawerItem.d() == 1121) {
                                openLocation("Kuwait",17818);
                            }
                            else if (iDrawerItem.d() == 1122) {
                                openLocation("Kyrgyzstan",199951);
                            }
                            else if (iDrawerItem.d() == 1123) {
                                openLocation("Lao People's Democratic Republic",236800);
                            }
                            else if (iDrawerItem.d() == 1124) {
                                openLocation("Latvia",64559);
                            }
                            else if (iDrawerItem.d() == 1125) {
                                openLocation("Lebanon",10452);
                            }
                            else if (iDrawerItem.d() == 1126) {
                                openLocation("Lesotho",30355);
                            }
                            else if (iDrawerItem.d() == 1127) {
                                openLocation("Liberia",111369);
                            }
                            else if (iDrawerItem.d() == 1128) {
                                openLocation("Libya",1759540);
                            }
                            else if (iDrawerItem.d() == 1129) {
                                openLocation("Liechtenstein",160);
                            }
                            else if (iDrawerItem.d() == 1130) {
                                openLocation("Lithuania",65300);
                            }
                            else if (iDrawerItem.d() == 1131) {
                                openLocation("Luxembourg",2586);
                            }
                            else if (iDrawerItem.d() == 1132) {
                                openLocation("Macao",30);
                            }
                            else if (iDrawerItem.d() == 1133) {
                                openLocation("Macedonia (the former Yugoslav Republic of)",25713);
                            }
                            else if (iDrawerItem.d() == 1134) {
                                openLocation("Madagascar",587041);
                            }
                            else if (iDrawerItem.d() == 1135) {
                                openLocation("Malawi",118484);
                            }
                            else if (iDrawerItem.d() == 1136) {
                                openLocation("Malaysia",330803);
                            }
                            else if (iDrawerItem.d() == 1137) {
                                openLocation("Maldives",300);
                            }
                            else if (iDrawerItem.d() == 1138) {
                                openLocation("Mali",1240192);
                            }
                            else if (iDrawerItem.d() == 1139) {
                                openLocation("Malta",316);
                            }
                            else if (iDrawerItem.d() == 1140) {
                                openLocation("Marshall Islands",181);
                            }
                            else if (iDrawerItem.d() == 1142) {
                                openLocation("Mauritania",1030700);
                            }
                            else if (iDrawerItem.d() == 1143) {
                                openLocation("Mauritius",2040);
                            }
                            else if (iDrawerItem.d() == 1145) {
                                openLocation("Mexico",1964375);
                            }
                            else if (iDrawerItem.d() == 1146) {
                                openLocation("Micronesia (Federated States of)",702);
                            }
                            else if (iDrawerItem.d() == 1147) {
                                openLocation("Moldova (Republic of)",33846);
                            }
                            else if (iDrawerItem.d() == 1148) {
                                openLocation("Monaco",2.02);
                            }
                            else if (iDrawerItem.d() == 1149) {
                                openLocation("Mongolia",1564110);
                            }
                            else if (iDrawerItem.d() == 1150) {
                                openLocation("Montenegro",13812);
                            }
                            else if (iDrawerItem.d() == 1151) {
                                openLocation("Montserrat",102);
                            }
                            else if (iDrawerItem.d() == 1152) {
                                openLocation("Morocco",446550);
                            }
                            else if (iDrawerItem.d() == 1153) {
                                openLocation("Mozambique",801590);
                            }
                            else if (iDrawerItem.d() == 1154) {
                                openLocation("Myanmar",676578);
                            }
                            else if (iDrawerItem.d() == 1155) {
                                openLocation("Namibia",825615);
                            }
                            else if (iDrawerItem.d() == 1156) {
                                openLocation("Nauru",21);
                            }
                            else if (iDrawerItem.d() == 1157) {
                                openLocation("Nepal",147181);
                            }
                            else if (iDrawerItem.d() == 1158) {
                                openLocation("Netherlands",41850);
                            }
                            else if (iDrawerItem.d() == 1159) {
                                openLocation("New Caledonia",18575);
                            }
                            else if (iDrawerItem.d() == 1160) {
                                openLocation("New Zealand",270467);
                            }
                            else if (iDrawerItem.d() == 1161) {
                                openLocation("Nicaragua",130373);
                            }
                            else if (iDrawerItem.d() == 1162) {
                                openLocation("Niger",1267000);
                            }
                            else if (iDrawerItem.d() == 1163) {
                                openLocation("Nigeria",923768);
                            }
                            else if (iDrawerItem.d() == 1164) {
                                openLocation("Niue",260);
                            }
                            else if (iDrawerItem.d() == 1165) {
                                openLocation("Norfolk Island",36);
                            }
                            else if (iDrawerItem.d() == 1166) {
                                openLocation("Korea (Democratic People's Republic of)",120538);
                            }
                            else if (iDrawerItem.d() == 1167) {
                                openLocation("Northern Mariana Islands",464);
                            }
                            else if (iDrawerItem.d() == 1168) {
                                openLocation("Norway",323802);
                            }
                            else if (iDrawerItem.d() == 1169) {
                                openLocation("Oman",309500);
                            }
                            else if (iDrawerItem.d() == 1170) {
                                openLocation("Pakistan",881912);
                            }
                            else if (iDrawerItem.d() == 1171) {
                                openLocation("Palau",459);
                            }
                            else if (iDrawerItem.d() == 1173) {
                                openLocation("Panama",75417);
                            }
                            else if (iDrawerItem.d() == 1174) {
                                openLocation("Papua New Guinea",462840);
                            }
                            else if (iDrawerItem.d() == 1175) {
                                openLocation("Paraguay",406752);
                            }
                            else if (iDrawerItem.d() == 1176) {
                                openLocation("Peru",1285216);
                            }
                            else if (iDrawerItem.d() == 1177) {
                                openLocation("Philippines",342353);
                            }
                            else if (iDrawerItem.d() == 1178) {
                                openLocation("Pitcairn",47);
                            }
                            else if (iDrawerItem.d() == 1179) {
                                openLocation("Poland",312679);
                            }
                            else if (iDrawerItem.d() == 1180) {
                                openLocation("Portugal",92090);
                            }
                            else if (iDrawerItem.d() == 1181) {
                                openLocation("Puerto Rico",8870);
                            }
                            else if (iDrawerItem.d() == 1182) {
                                openLocation("Qatar",11586);
                            }
                            else if (iDrawerItem.d() == 1183) {
                                openLocation("Republic of Kosovo",10908);
                            }
                            else if (iDrawerItem.d() == 1185) {
                                openLocation("Romania",238391);
                            }
                            else if (iDrawerItem.d() == 1186) {
                                openLocation("Russian Federation",17124442);
                            }
                            else if (iDrawerItem.d() == 1187) {
                                openLocation("Rwanda",26338);
                            }
                            else if (iDrawerItem.d() == 1188) {
                                openLocation("Saint Barthélemy",21);
                            }
                            else if (iDrawerItem.d() == 1190) {
                                openLocation("Saint Kitts and Nevis",261);
                            }
                            else if (iDrawerItem.d() == 1191) {
                                openLocation("Saint Lucia",616);
                            }
                            else if (iDrawerItem.d() == 1192) {
                                openLocation("Saint Martin (French part)",53);
                            }
                            else if (iDrawerItem.d() == 1193) {
                                openLocation("Saint Pierre and Miquelon",242);
                            }
                            else if (iDrawerItem.d() == 1194) {
                                openLocation("Saint Vincent and the Grenadines",389);
                            }
                            else if (iDrawerItem.d() == 1195) {
                                openLocation("Samoa",2842);
                            }
                            else if (iDrawerItem.d() == 1196) {
                                openLocation("San Marino",61);
                            }
                            else if (iDrawerItem.d() == 1197) {
                                openLocation("Sao Tome and Principe",964);
                            }
                            else if (iDrawerItem.d() == 1198) {
                                openLocation("Saudi Arabia",2149690);
                            }
                            else if (iDrawerItem.d() == 1199) {
                                openLocation("Senegal",196722);
                            }
                            else if (iDrawerItem.d() == 1200) {
                                openLocation("Serbia",88361);
                            }
                            else if (iDrawerItem.d() == 1201) {
                                openLocation("Seychelles",452);
                            }
                            else if (iDrawerItem.d() == 1202) {
                                openLocation("Sierra Leone",71740);
                            }
                            else if (iDrawerItem.d() == 1203) {
                                openLocation("Singapore",710);
                            }
                            else if (iDrawerItem.d() == 1204) {
                                openLocation("Sint Maarten (Dutch part)",34);
                            }
                            else if (iDrawerItem.d() == 1205) {
                                openLocation("Slovakia",49037);
                            }
                            else if (iDrawerItem.d() == 1206) {
                                openLocation("Slovenia",20273);
                            }
                            else if (iDrawerItem.d() == 1207) {
                                openLocation("Solomon Islands",28896);
                            }
                            else if (iDrawerItem.d() == 1208) {
                                openLocation("Somalia",637657);
                            }
                            else if (iDrawerItem.d() == 1209) {
                                openLocation("South Africa",1221037);
                            }
                            else if (iDrawerItem.d() == 1211) {
                                openLocation("Korea (Republic of)",100210);
                            }
                            else if (iDrawerItem.d() == 1212) {
                                openLocation("South Sudan",619745);
                            }
                            else if (iDrawerItem.d() == 1213) {
                                openLocation("Spain",505992);
                            }
                            else if (iDrawerItem.d() == 1214) {
                                openLocation("Sri Lanka",65610);
                            }
                            else if (iDrawerItem.d() == 1215) {
                                openLocation("Sudan",1886068);
                            }
                            else if (iDrawerItem.d() == 1216) {
                                openLocation("Suriname",163820);
                            }
                            else if (iDrawerItem.d() == 1218) {
                                openLocation("Swaziland",17364);
                            }
                            else if (iDrawerItem.d() == 1219) {
                                openLocation("Sweden",450295);
                            }
                            else if (iDrawerItem.d() == 1220) {
                                openLocation("Switzerland",41284);
                            }
                            else if (iDrawerItem.d() == 1221) {
                                openLocation("Syrian Arab Republic",185180);
                            }
                            else if (iDrawerItem.d() == 1222) {
                                openLocation("Taiwan, Province of China",36193);
                            }
                            else if (iDrawerItem.d() == 1223) {
                                openLocation("Tajikistan",143100);
                            }
                            else if (iDrawerItem.d() == 1224) {
                                openLocation("Tanzania, United Republic of",945087);
                            }
                            else if (iDrawerItem.d() == 1225) {
                                openLocation("Thailand",513120);
                            }
                            else if (iDrawerItem.d() == 1226) {
                                openLocation("Timor-Leste",14874);
                            }
                            else if (iDrawerItem.d() == 1227) {
                                openLocation("Togo",56785);
                            }
                            else if (iDrawerItem.d() == 1228) {
                                openLocation("Tokelau",12);
                            }
                            else if (iDrawerItem.d() == 1229) {
                                openLocation("Tonga",747);
                            }
                            else if (iDrawerItem.d() == 1230) {
                                openLocation("Trinidad and Tobago",5130);
                            }
                            else if (iDrawerItem.d() == 1231) {
                                openLocation("Tunisia",163610);
                            }
                            else if (iDrawerItem.d() == 1232) {
                                openLocation("Turkey",783562);
                            }
                            else if (iDrawerItem.d() == 1233) {
                                openLocation("Turkmenistan",488100);
                            }
                            else if (iDrawerItem.d() == 1234) {
                                openLocation("Turks and Caicos Islands",948);
                            }
                            else if (iDrawerItem.d() == 1235) {
                                openLocation("Tuvalu",26);
                            }
                            else if (iDrawerItem.d() == 1236) {
                                openLocation("Uganda",241550);
                            }
                            else if (iDrawerItem.d() == 1237) {
                                openLocation("Ukraine",603700);
                            }
                            else if (iDrawerItem.d() == 1238) {
                                openLocation("United Arab Emirates",83600);
                            }
                            else if (iDrawerItem.d() == 1239) {
                                openLocation("United Kingdom of Great Britain and Northern Ireland",242900);
                            }
                            else if (iDrawerItem.d() == 1240) {
                                openLocation("United States of America",9629091);
                            }
                            else if (iDrawerItem.d() == 1241) {
                                openLocation("Uruguay",181034);
                            }
                            else if (iDrawerItem.d() == 1242) {
                                openLocation("Uzbekistan",447400);
                            }
                            else if (iDrawerItem.d() == 1243) {
                                openLocation("Vanuatu",12189);
                            }
                            else if (iDrawerItem.d() == 1244) {
                                openLocation("Venezuela (Bolivarian Republic of)",916445);
                            }
                            else if (iDrawerItem.d() == 1245) {
                                openLocation("Viet Nam",331212);
                            }
                            else if (iDrawerItem.d() == 1246) {
                                openLocation("Wallis and Futuna",142);
                            }
                            else if (iDrawerItem.d() == 1247) {
                                openLocation("Western Sahara",266000);
                            }
                            else if (iDrawerItem.d() == 1248) {
                                openLocation("Yemen",527968);
                            }
                            else if (iDrawerItem.d() == 1249) {
                                openLocation("Zambia",752612);
                            }
                            else if (iDrawerItem.d() == 1250) {
                                openLocation("Zimbabwe",390757);
                            }

                        }

                        return false;
                    }
                })
                .b(Gravity.END)
                .a(drawer);
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setSizeWithGravity(View view, int width, int height, int gravity) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void animateWithEnd(ViewPropertyAnimator animator, final Runnable action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animator.withEndAction(action);
        } else {
            animator.setListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    action.run();
                }
            });
        }
    }

    private void searchLocation(String address){
        String url ="http://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode(address)+"&sensor=false";

        j locationRequest = new j(0, url, null, new n.b<JSONObject>() {

                    @Override
                    public void a(JSONObject response) {

                        // Parsing json
                        String formatted_address=null;
                        try {

                            // Getting the first item of the results array
                            JSONObject firstAdd = response.getJSONArray("results").getJSONObject(0);

                            // Check if the key "formatted_address" exists
                            if(firstAdd.has("formatted_address")){

                                // Getting the value from the key.
                             formatted_address = firstAdd.getString("formatted_address");

                            }

                           double latitude=Double.parseDouble(firstAdd
                                   .getJSONObject( "geometry" )
                                   .getJSONObject( "location" ).getString("lat"));

                            double longitude =Double.parseDouble(firstAdd
                                    .getJSONObject( "geometry" )
                                    .getJSONObject( "location" ).getString("lng"));

                            locationParam2=latitude+","+longitude;
                            String shortName="";
                            JSONArray jsonArray = firstAdd.getJSONArray("address_components");

                            // The component typed "country" holds the country, or else the last one
                            JSONObject jChild = (JSONObject) jsonArray.get(jsonArray.length() - 1);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (jsonArray.getJSONObject(i).getJSONArray("types").toString().contains("\"country\"")) {
                                    jChild = jsonArray.getJSONObject(i);
                                }
                            }

                            shortName = jChild.getString("short_name");

                            regionCode2=shortName;
                            loadAd();
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        intent.putExtra("locate", locationParam2);
                        intent.putExtra("range", searchRange2);
                        intent.putExtra("region", regionCode2);
                        startActivity(intent);

                        }
                        catch (JSONException | NullPointerException e) {
                            Toast.makeText(MainActivity.this, "No location found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new n.a() {

                    @Override
                    public void a(s error) {
                        t.b("Error", "Error: " + error.getMessage());


                    }

                });
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(locationRequest);

    }

    private void fetchSuggestions(String searchUrl,String search){

        Log.d("requesturl",searchUrl);
        suggestRequest = new i(0,searchUrl, null, new n.b<JSONArray>() {

                    @Override
                    public void a(JSONArray response) {

                        // Parsing json
                        try {

                            JSONArray tempArray=response.getJSONArray(1);
                            ArrayList<String> data=new ArrayList<>();
                            String[] items;
                            for(int i=0;i<tempArray.length();i++){
                                data.add(tempArray.getString(i));
                            }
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
                }, new n.a() {

                    @Override
                    public void a(s error) {
                        t.b("Error", "Error: " + error.getMessage());


                    }

                });

        // Adding request to request queue
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(suggestRequest);

    }

    public static  void showBars(){
        appBarLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
        tabLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
    }

    public static  void hideBars(){
        appBarLayout.animate().translationY(-appBarLayout.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
        tabLayout.animate().translationY(-appBarLayout.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
    }

    private void loadAd(){
        Log.d("inad","count: "+adClickCount+"  limit: "+adThreshold);

        interstitialAd=new h(this);
        interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void c() {
                requestAd();
                onResume();
            }

            @Override
            public void a() {
                if (adClickCount >= adThreshold) {
                    if (interstitialAd.a()) {
                        interstitialAd.c();
                        adClickCount=0;
                        adThreshold+=2;
                    }
                }

            }
        });
        requestAd();
    }


    private void  requestAd(){
        if(!interstitialAd.b()){
            Log.d("inad","requested for ad");
            com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a().a();
            interstitialAd.a(adRequest);
        }
    }

    private void layoutVideo(){
        if (videoBox.getVisibility() != View.VISIBLE) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoBox.setTranslationY(videoBox.getHeight());
                videoHeight=videoBox.getHeight();
                portraitHeight=videoBox.getHeight();
                Log.d("heightt",videoHeight+"");
                videoWidth=videoBox.getWidth();
                portraitWidth=videoBox.getWidth();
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
                setSize(videoFragment.q(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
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
                setSize(videoFragment.q(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                setSizeWithGravity(videoBox,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                closeButton.setVisibility(View.VISIBLE);
                Log.d("screenn","landscapeo");
            }
        }
        if (videoBox.getTranslationY() > 0)
            videoBox.animate().translationY(0).setDuration(300);
        videoBox.animate().translationX(0).setDuration(300);

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null;
    }
    private void updateLayout() {

        boolean showVideo = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean showFullscreen=getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        closeButton.setVisibility(showVideo ? View.VISIBLE : View.GONE);

        if (isFullscreen) {
            Log.d("screeninfo","Layout Full screen: "+isFullscreen);
            keepVideoVisible=true;
            videoBox.setVisibility(View.VISIBLE);
            videoBox.setTranslationY(0);
            setSize(videoFragment.q(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setSizeWithGravity(videoBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
        } else if (showVideo) {
            Log.d("screeninfo","Layout portrait");
            videoBox.setVisibility(View.VISIBLE);
            setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setSize(videoFragment.q(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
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

    private void setupSearch(){
        searchView=(MaterialSearchView)findViewById(R.id.search_view);
        searchView.setHint("Search Videos");
        searchView.setCursorDrawable(R.drawable.color_cursor_white);
        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String query = (String)adapterView.getItemAtPosition(i);
                if(query.length()>0 && query!=null) {
                    searchQuery = URLEncoder.encode(query.toString());
                    Intent intent=new Intent(MainActivity.this,MainActivity.class);
                    intent.putExtra("search",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                    adClickCount++;
                    if(!searchOpened)
                        searchOpened=true;
                    else
                        finish();
                }else{
                    Toast.makeText(MainActivity.this,"Please input search keyword",Toast.LENGTH_SHORT).show();
                }
                searchView.closeSearch();
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextSubmit(String query) {
                if(query.length()>0 && query!=null) {
                    searchQuery = URLEncoder.encode(query.toString());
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
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                String query=newText.toString();
                query=URLEncoder.encode(query);
                String searchUrl= "http://suggestqueries.google.com/complete/search?client=youtube&ds=yt&client=firefox&q="+query;
                fetchSuggestions(searchUrl,query);
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                searchView.setVisibility(View.VISIBLE);

                // keep the small player above the keyboard
                if(keyboardHeight!=0){
                    if(videoFragment.isPlaying()||playerOpen) {
                        videoBottomMargin=keyboardHeight+15;
                        smallMode=true;
                        smallview(videoBox.getRootView());
                    }
                }
                else{
                    if(videoFragment.isPlaying()||playerOpen) {
                        videoBottomMargin=475;
                        smallMode=true;
                        smallview(videoBox.getRootView());
                    }

                }

            }

            @Override
            public void onSearchViewClosed() {
                videoBottomMargin=15;
                smallMode=true;
                if(videoFragment.isPlaying()||playerOpen) {
                    smallview(videoBox.getRootView());
                }
            }
        });
    }

    private void showHideMapDialog(){

        new f.a(this)
                .a("Hide map at start?")
                .b("Do you want to hide the map at app start? You can still able to view country wise top videos from the right drawer of video list")
                .c("Hide map")
                .a(new f.j() {
                    @Override
                    public void a(f dialog, com.afollestad.materialdialogs.b which) {
                        Toast.makeText(MainActivity.this, "Map will be hidden on app restart", Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor editor= getSharedPreferences(hideMapPrefsName,MODE_PRIVATE).edit();
                        editor.putBoolean("hide",true);
                        editor.commit();
                        dialog.dismiss();
                        hideMapAtStart=true;
                    }
                })
                .e("Cancel")
                .c()
                .show();

    }

    private void showMapDialog(){

        new f.a(this)
                .a("Show map at start?")
                .b("Do you want to show the map at app start? You can find specific location video by using the map")
                .c("Show map")
                .a(new f.j() {
                    @Override
                    public void a(f dialog, com.afollestad.materialdialogs.b which) {
                        Toast.makeText(MainActivity.this, "Map will be shown first on app restart", Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor editor= getSharedPreferences(hideMapPrefsName,MODE_PRIVATE).edit();
                        editor.putBoolean("hide",false);
                        editor.commit();
                        hideMapAtStart=false;
                        dialog.dismiss();
                    }
                })
                .e("Cancel")
                .c()
                .show();

    }

    String remoteVideoId="aA7am2ZUD7Q";

    private String fetchVideoId(){

        String aboutUrl ="http://appsite.example/api/tubemap/tubemap.json";

        j aboutRequest = new j(0, aboutUrl, null, new n.b<JSONObject>() {

                    @Override
                    public void a(JSONObject response) {

                        // Parsing json
                        try {
                            remoteVideoId = response.getString("videooid");
                            if(remoteVideoId==null ||remoteVideoId.length()==0)
                                remoteVideoId="aA7am2ZUD7Q";

                        } catch (Exception e) {
                            e.printStackTrace();
                            remoteVideoId="aA7am2ZUD7Q";

                        }
                    }
                }, new n.a() {

                    @Override
                    public void a(s error) {
                        t.b("Error", "Error: " + error.getMessage());


                    }

                });

        // Adding request to request queue
        try{
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(aboutRequest);
        }
        catch (Exception e){
            VolleySingleton.getInstance(MainActivity.this).addToRequestQueue(aboutRequest);
        }
        return remoteVideoId;

    }

    private void showAboutDialog(){
        aboutLayout.setVisibility(View.VISIBLE);
        new f.a(this).a(aboutLayout,true)
                .c("Close")
                .a(new f.j() {
                    @Override
                    public void a(f dialog, com.afollestad.materialdialogs.b which) {
                        dialog.dismiss();
                    }
                }).c().show();

    }
    public void Developer(View view) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=ExampleVendor")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleVendor")));
            }

    }

    public void openLocation(String query,double range){
        try {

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
                        addressList=gc.getFromLocationName(query, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Address address = addressList.get(0);
                    locationParam2 = address.getLatitude()+","+address.getLongitude();
                    String loc = ((((addressList.get(0).getSubLocality()+":") + addressList.get(0).getLocality())+":") + addressList.get(0).getCountryCode());

                    regionCode2=addressList.get(0).getCountryCode();

                    // shrink the search radius to at most 1,000,000
                    while(range > 1000000){
                        range = range/1.5;
                    }
                    searchRange2=(int)range;

                    loadAd();

                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    intent.putExtra("locate", locationParam2);
                    intent.putExtra("range", searchRange2);
                    intent.putExtra("region", regionCode2);
                    startActivity(intent);

                }catch(NullPointerException | IndexOutOfBoundsException e){
                    searchLocation(query);
                }
                catch (Exception e){
                    Toast.makeText(this,"Check your Internet connection",Toast.LENGTH_SHORT).show();
                }
            }
        }
        else{
            searchLocation(query);
        }


    }

    @Override
    public void a_(boolean isFullscreen) {
        Log.d("screeninfo", "Full screen: " + isFullscreen);
        this.isFullscreen = isFullscreen;
        hideBars();
        updateLayout();
    }

    public void emailDeveloper(View view) {
        startActivity(new Intent(this,Contact.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9999) {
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

    @Override
    public void onBackPressed() {
        if (!hideMapAtStart) {


            if (!relatedMode && !channelMode && !searchMode) {
                if (isFullscreen) {
                    videoFragment.exitFullscreen();
                } else if (videoBox.getVisibility() == View.VISIBLE && videoFragment.isPlaying() || playerOpen) {
                    searchOpened = false;
                    MapsActivity.videoPaused = true;
                    playbackPosition = videoFragment.getPlaybackPosition();
                    categoryId = -1;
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
                        returningFromBack = true;
                        playbackPosition = videoFragment.getPlaybackPosition();
                        videoFragment.player.a();
                        videoFragment.player=null;
                        categoryId = -1;
                        searchQuery = "-1d";
                        finish();
                    } else {
                        searchOpened = false;
                        categoryId = -1;
                        searchQuery = "-1d";
                        super.onBackPressed();
                    }
                }
                else {
                    searchOpened = false;
                    if (videoFragment.isPlaying() || playerOpen) {
                        returningFromBack = true;
                        playbackPosition = videoFragment.getPlaybackPosition();
                        videoFragment.player.a();
                        videoFragment.player=null;

                    }
                    Log.d("backcalled", "back is called");
                    finish();
                }
            }
        }
        else {
            finish();
        }

    }

    public void onClickClose(View view) {
        repeatOn=false;
        repeatView.setVisibility(View.GONE);
        noRepeatView.setVisibility(View.VISIBLE);
        adViewBottom=(LinearLayout) findViewById(R.id.adViewBottom);
        bottomAdView=(NativeExpressAdView) findViewById(R.id.adBottom);
        closeAdView=(ImageView) findViewById(R.id.closead);
        loadBottomAd();
        if(videoFragment.player!=null){
            if (videoFragment.isPlaying()) {
                videoFragment.pause();
                playerOpen=false;
            }
            else {
                videoFragment.player.a();
                videoFragment.a(ApiKeys.defaultApiKey, new d.c() {
                    @Override
                    public void a(d.g provider, com.google.android.a.a.b youTubeInitializationResult) {

                    }

                    @Override
                    public void a(d.g provider, d player, boolean wasRestored) {
                        videoFragment.player=player;
                    }
                });
            }
        }
        autoPlay=false;
        listView.clearChoices();
        listView.requestLayout();
        showBars();
        if(tabLayout.getVisibility()== View.GONE)
            tabLayout.setVisibility(View.VISIBLE);
        if(appBarLayout.getVisibility()== View.GONE)
            appBarLayout.setVisibility(View.VISIBLE);

        animateWithEnd(videoBox.animate().translationYBy(videoBox.getHeight()).setDuration(300), new Runnable() {
            @Override public void run() {
                videoBox.setVisibility(View.INVISIBLE);
                viewPager.setPadding(0, 0, 0, 0);
                viewPager.animate();
            }
        });
        smallView=false;
    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);
        Touchcontrol.intercepting=false;

        hideMapAtStart=getSharedPreferences(hideMapPrefsName,MODE_PRIVATE).getBoolean("hide",false);
        notLovedView=(ImageView)findViewById(R.id.notLoved) ;
        lovedView=(ImageView)findViewById(R.id.videoloveddd) ;
        repeatView=(ImageView)findViewById(R.id.repeat) ;
        noRepeatView=(ImageView)findViewById(R.id.norepeat) ;
        shareView=(ImageView) findViewById(R.id.share);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        a(toolbar);

        if(repeatOn){
            repeatView.setVisibility(View.VISIBLE);
            noRepeatView.setVisibility(View.GONE);
        }
        else {
            repeatView.setVisibility(View.GONE);
            noRepeatView.setVisibility(View.VISIBLE);
        }

        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout) ;

        loadAd();
        adViewBottom=(LinearLayout) findViewById(R.id.adViewBottom);
        bottomAdView=(NativeExpressAdView) findViewById(R.id.adBottom);
        closeAdView=(ImageView) findViewById(R.id.closead);

        viewPager=(ViewPager)findViewById(R.id.viewpager) ;
        Intent intent=getIntent();
        Uri data=intent.getData();
        relatedVideoId=intent.getStringExtra("related");
        if(relatedVideoId==null){
            relatedVideoId="-1";
        }
        else {
            Log.d("intentt",""+relatedVideoId);
            f().a(true);
            relatedMode=true;
            shareView.setVisibility(View.GONE);
        }
        searchMode=intent.getBooleanExtra("search",false);
        channelId=intent.getStringExtra("chanelid");
        if(channelId==null){
            channelId="-1";
        }
        else {
            Log.d("intentt",""+channelId);
            f().a(true);
            shareView.setVisibility(View.GONE);
            channelMode=true;
        }
        channelTitle=intent.getStringExtra("chaneltitle");
        if(channelTitle==null)
            channelTitle="Chanel Videos";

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
                if(state==2){
                    pagerAdapter.a(pagerAdapter.b() - 1).r();
                }
                if(adViewBottom.getVisibility()!=View.VISIBLE && !videoFragment.isPlaying() && !playerOpen ){
                    loadBottomAd();
                }

            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        appBarLayout=(AppBarLayout)findViewById(R.id.appbar) ;
        aboutLayout=(ConstraintLayout) findViewById(R.id.about) ;
        Intent notificationintent=getIntent();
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
        if(returningFromBack) {
            resumeVideo = true;
            returningFromBack = false;

        }
        if(returningSmall) {
            smallMode = true;
            returningSmall = false;

        }


        com.google.firebase.messaging.a.a().a("global");

        accountHeader=new b_2()
                .a(this)
                .a(true)
                .a(R.drawable.tbdbg)
                .a(new com.mikepenz.materialdrawer.a_2.c() {
                    @Override
                    public boolean a(View view, com.mikepenz.materialdrawer.d.a.b profile, boolean currentProfile) {
                        return true;
                    }

                    @Override
                    public boolean b(View view, com.mikepenz.materialdrawer.d.a.b profile, boolean currentProfile) {
                        return false;
                    }
                })
                .a(new com.mikepenz.materialdrawer.a_2.b() {
                    @Override
                    public boolean a(View view, com.mikepenz.materialdrawer.d.a.b profile, boolean current) {
                        return false;
                    }
                })
                .a(savedInstanceState)
                .a();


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
        videoFragment=(VideoFragment) e().a(R.id.video_fragment_container);

        if(data!=null) {
            String dataQuery = data.getQuery();
            if (dataQuery != null) {
                String outputId = dataQuery.substring(2, dataQuery.length());
                Log.d("dataquery", outputId);
                if (outputId.contains("&")) {
                    outputId = outputId.split("&")[0];
                    Log.d("dataquery", outputId);
                    videoFragment.loadVideo(outputId);
                    layoutVideo();

                } else {
                    videoFragment.loadVideo(outputId);
                    layoutVideo();
                }
            }
        }

        if(notificationOpen) {
            if (postId.equals("update")) {
                Intent i = new Intent(MainActivity.this, BrowserActivity.class);
                i.putExtra("url", "http://vendorsite.example/app/tubemap.apk");
                startActivity(i);
            } else {

                videoFragment = (VideoFragment) e().a(R.id.video_fragment_container);
                videoFragment.loadVideo(postId);


                if (videoBox.getVisibility() != View.VISIBLE) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        videoBox.setTranslationY(videoBox.getHeight());
                        videoHeight=videoBox.getHeight();
                        portraitHeight=videoBox.getHeight();
                        Log.d("heightt",videoHeight+"");
                        videoWidth=videoBox.getWidth();
                        portraitWidth=videoBox.getWidth();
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
                        setSize(videoFragment.q(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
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
                        setSize(videoFragment.q(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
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
        if(resumeVideo && !smallMode){
            hideBars();
            tabLayout.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.GONE);

            if (playbackPosition < 0) {
                playbackPosition = 0;
            }
            videoFragment.loadPlaylist(MapsActivity.playlistIds,MapsActivity.videoIndex,playbackPosition,true);
            if(videoList!=null) {
                videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(videoFragment.player!=null){
                            videoFragment.player.a(new d.f() {
                                @Override
                                public void a() {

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
                                public void b() {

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
                                public void c() {

                                }
                            });
                    }
                }
            }, 1500);
            Log.d("ytplaye","videopos: "+ MapsActivity.videoIndex+" playingpos: )"+playbackPosition);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Touchcontrol.intercepting=false;
                videoFragment.exitSmallMode();
                ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                videoBox.requestLayout();
                videoBox.setVisibility(View.VISIBLE);
                setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setSize(videoFragment.q(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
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
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(videoFragment.player!=null){
                        try {
                            videoFragment.player.a(new d.f() {
                                @Override
                                public void a() {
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
                                public void b() {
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
                                public void c() {

                                }
                            });
                        } catch (IllegalStateException e) {
                            // the player was released, so initialize a new one
                            videoFragment.a(ApiKeys.defaultApiKey, new d.c() {
                                @Override
                                public void a(d.g provider, com.google.android.a.a.b youTubeInitializationResult) {

                                }

                                @Override
                                public void a(d.g provider, d player, boolean wasRestored) {
                                    videoFragment.player = player;

                                    videoFragment.player.a(new d.f() {
                                        @Override
                                        public void a() {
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
                                        public void b() {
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
                                        public void c() {

                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            }, 1500);
            Log.d("ytplaye","videopos: )"+ MapsActivity.videoIndex+" playingpos: )"+playbackPosition);
            smallview(videoBox.getRootView());


        }

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        fab.hide();
        if(!relatedMode && !channelMode)
            setupDrawer(toolbar, savedInstanceState);
        setupSearch();

        SharedPreferences notifPrefs=getSharedPreferences(notificationPrefsName,MODE_PRIVATE);
        notifHour=notifPrefs.getInt("hour",21);
        notifMinute=notifPrefs.getInt("minute",0);

        SharedPreferences prefs_rateapp=getSharedPreferences(rateAppPrefsName,MODE_PRIVATE);
        int count=prefs_rateapp.getInt("open",1);
        SharedPreferences.Editor editor=getSharedPreferences(rateAppPrefsName,MODE_PRIVATE).edit();
        if(count !=-1){
            count++;
            editor.putInt("open",count);
            editor.commit();
        }

        if(count !=1 && count%10 ==0 && count!=-1){
        }

        checkInternet();
        rootView = getWindow().getDecorView().getRootView();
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
        if(videoFragment.isPlaying() || playerOpen) {
            bottomAdView.setVisibility(View.GONE);
            adViewBottom.setVisibility(View.GONE);
            closeAdView.setVisibility(View.GONE);
        }
        else{
            loadBottomAd();
        }

    }
    public void insertLoved(View view) {

        try {
            videoList.get(MapsActivity.videoIndex).setSaved(true);
            lovedView.setVisibility(View.VISIBLE);
            notLovedView.setVisibility(View.GONE);
            ContentValues values = new ContentValues();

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
            if(videoId!=null)
                values.put("videoid",videoId);
            else
                values.put("videoid", "aA7am2ZUD7Q");
            if(videoUrl!=null)
                values.put("url",videoUrl);
            else
                values.put("url","http://appsite.example/wp-content/uploads/2017/08/logo-200x165.png");

            // Insert the video into the saved list
            getContentResolver().insert(
                    SavedVideoProvider.CONTENT_URI, values);
        }
        catch (Exception e){
            lovedView.setVisibility(View.GONE);
            notLovedView.setVisibility(View.GONE);
        }
    }


    public void checkInternet(){
        if(!isNetworkAvailable()){
                    new f.a(MainActivity.this)
                            .a("No internet connection..")
                            .a(getResources().getDrawable(R.drawable.logo))
                            .b()
                            .b("This app can not run without internet connection. Please checkout your internet connection again")
                            .c("Try to conecnt")
                            .e("Close")
                            .c(new f.j() {
                                @Override
                                public void a(f dialog, com.afollestad.materialdialogs.b which) {
                                    if(which.name()=="POSITIVE"){
                                        if(isConnected()){
                                            Snackbar.make(coordinatorLayout, "Connection established", Snackbar.LENGTH_SHORT).show();
                                        }else{
                                            Snackbar.make(coordinatorLayout, "Connection failed", Snackbar.LENGTH_SHORT).show();
                                            checkInternet();
                                        }
                                    }
                                }
                            }).d();
        }

    }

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



    public void showHowTo(){
        if(!hideMapAtStart) {

            new f.a(this)
                    .a("How To use TubeMap?")
                    .a(R.array.howtouse)
                    .a(new f.e() {
                        @Override
                        public void a(f dialog, View itemView, int which, CharSequence text) {
                            if (which == 0) {
                                if (com.google.android.a.a.c.a(MainActivity.this)) {
                                    if (com.google.android.a.a.a_2.a(MainActivity.this) == com.google.android.a.a.b.SUCCESS) {
                                        MainActivity.this.startActivity(
                                                com.google.android.a.a.g.a(MainActivity.this, ApiKeys.defaultApiKey, fetchVideoId()));
                                    } else if (com.google.android.a.a.c.b(MainActivity.this)) {
                                        MainActivity.this.startActivity(com.google.android.a.a.c.a(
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
                                showHideMapDialog();

                            }
                            else{
                                showAboutDialog();
                            }



                        }
                    })
                    .c("Cancel")
                    .d();
        }
        else{
            new f.a(this)
                    .a("How To use TubeMap?")
                    .a(R.array.howtouseShow)
                    .a(new f.e() {
                        @Override
                        public void a(f dialog, View itemView, int which, CharSequence text) {
                            if (which == 0) {
                                if (com.google.android.a.a.c.a(MainActivity.this)) {
                                    if (com.google.android.a.a.a_2.a(MainActivity.this) == com.google.android.a.a.b.SUCCESS) {
                                        MainActivity.this.startActivity(
                                                com.google.android.a.a.g.a(MainActivity.this, ApiKeys.defaultApiKey, fetchVideoId()));
                                    } else if (com.google.android.a.a.c.b(MainActivity.this)) {
                                        MainActivity.this.startActivity(com.google.android.a.a.c.a(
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
                                showMapDialog();
                            }
                            else{
                                showAboutDialog();
                            }


                        }
                    })
                    .c("Cancel")
                    .d();
        }
    }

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

    public void loadBottomAd(){
        com.google.android.gms.ads.c_2 adRequest2= new com.google.android.gms.ads.c_2.a().a();
        bottomAdView.a(adRequest2);
        closeAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    adViewBottom.setVisibility(View.GONE);
                    ((ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        });

        bottomAdView.setAdListener(new com.google.android.gms.ads.a_2(){

            @Override
            public void a(int i) {
                        bottomAdView.setVisibility(View.GONE);
                        adViewBottom.setVisibility(View.GONE);
                        closeAdView.setVisibility(View.GONE);
                        ((ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            }

            @Override
            public void a() {
                    closeAdView.setVisibility(View.VISIBLE);
                    bottomAdView.setVisibility(View.VISIBLE);
                    adViewBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }
        });
    }


    class SectionsPagerAdapter extends w {
        List<android.support.v4.b.m> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(r fm) {
            super(fm);
        }

        @Override
        public int a(Object object) {
            return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public android.support.v4.b.m a(int position) {
            return fragments.get(position);
        }


        public void addFragment(android.support.v4.b.m fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int b() {
            return fragments.size();
        }

        @Override
        public CharSequence b(int position) {
            return titles.get(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        return true;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        postTitle=intent.getStringExtra("title");
         postId=intent.getStringExtra("postID");
         thumbUrl=intent.getStringExtra("thumbUrl");
        notificationOpen=intent.getBooleanExtra("notification",false);

        videoId=postId;
        videoTitle=postTitle;
        videoViews="N/A";
        videoRating="N/A";
        videoUrl=thumbUrl;

        if(notificationOpen) {
                    videoFragment.a(ApiKeys.defaultApiKey, new d.c() {
                        @Override
                        public void a(d.g provider, com.google.android.a.a.b youTubeInitializationResult) {

                        }

                        @Override
                        public void a(d.g provider, d player, boolean wasRestored) {
                            videoFragment.player=player;
                            videoFragment.player.a(postId);
                        }
                    });
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoBox.setTranslationY(videoBox.getHeight());
            }
            videoBox.setVisibility(View.VISIBLE);
            if (videoBox.getTranslationY() > 0)
                videoBox.animate().translationY(0).setDuration(300);
            videoBox.animate().translationX(0).setDuration(300);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        if(item.getItemId() == android.R.id.home) {
            if(videoFragment.isPlaying()|| playerOpen) {
                returningFromBack = true;
                playbackPosition = videoFragment.getPlaybackPosition();
                videoFragment.player.a();
                videoFragment.player=null;

            }
            searchOpened = false;
            Log.d("backcalled", "back is called");
            finish();
        }
        if(item.getItemId() ==R.id.howtouse){
            fetchVideoId();
            showHowTo();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(videoFragment.player!=null) {
            smallMode = true;
            if (smallView && videoBox.getWidth() <= smallWidth) {
                if (videoBox.getVisibility() == View.VISIBLE) {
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
            if (videoFragment.isPlaying() || playerOpen) {

                returningFromBack = true;
                returningSmall=true;
                playbackPosition = videoFragment.getPlaybackPosition();
                videoFragment.player.a();

            } else {
                videoFragment.player.a();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        keepVideoVisible=false;
        repeatView=(ImageView)findViewById(R.id.repeat) ;
        noRepeatView=(ImageView)findViewById(R.id.norepeat) ;
        videoBox=findViewById(R.id.video_box);
        videoBox.requestFocus();
        adViewBottom=(LinearLayout) findViewById(R.id.adViewBottom);
        bottomAdView=(NativeExpressAdView) findViewById(R.id.adBottom);
        closeAdView=(ImageView) findViewById(R.id.closead);

        if (videoBox.getVisibility() == View.VISIBLE &&  returningFromBack) {
            Log.d("resumvideo", "i'm here");
            if(returningFromBack)
            {
                returningFromBack=false;
                Touchcontrol.intercepting=false;
            }
            if (smallView) {
                Touchcontrol.intercepting=true;
                Log.d("resumvideo", "vbox width"+ videoBox.getWidth()+"  smallwidth: "+smallWidth);

                if (videoBox.getWidth() > smallWidth && smallWidth>0) {
                    if (videoBox.getTranslationY() > 0)
                        videoBox.animate().translationY(0).setDuration(300);
                    videoBox.animate().translationX(videoStartX).setDuration(300);

                    ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 15, videoBottomMargin);

                    CoordinatorLayout.LayoutParams d = (CoordinatorLayout.LayoutParams) videoBox.getLayoutParams();
                    d.gravity = Gravity.BOTTOM | Gravity.RIGHT;

                    videoBox.setLayoutParams(d);
                } else {
                    videoX=videoBox.getX();
                    if(videoX!=0 ) {
                        videoBox.animate().x(smallX).setDuration(300).start();
                    }

                }
            } else {
                Log.d("resumvideo", "small view" + smallView);
                if (videoBox.getTranslationY() > 0)
                    videoBox.animate().translationY(0).setDuration(300);
                videoBox.animate().translationX(videoStartX).setDuration(300);
            }

            videoFragment.a(ApiKeys.defaultApiKey, new d.c() {
                @Override
                public void a(d.g provider, com.google.android.a.a.b youTubeInitializationResult) {

                }

                @Override
                public void a(d.g provider, d player, boolean wasRestored) {
                    videoFragment.player = player;

                    if (playbackPosition < 0) {
                        playbackPosition = 0;
                    }
                    videoFragment.player.a(MapsActivity.playlistIds, MapsActivity.videoIndex, MainActivity.playbackPosition);
                    videoFragment.player.a(new d.f() {
                        @Override
                        public void a() {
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
                        public void b() {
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
                        public void c() {

                        }
                    });
                }
            });

            videoBox.setVisibility(View.VISIBLE);

            if(!(videoFragment.isPlaying()||playerOpen)) {
                loadBottomAd();
            }
        }
        else {
            if(!(videoFragment.isPlaying()||playerOpen)) {
                loadBottomAd();
            }
            Log.d("resumvideo", "vbox x" + videoBox.getX());
            videoFragment.a(ApiKeys.defaultApiKey, new d.c() {
                @Override
                public void a(d.g provider, com.google.android.a.a.b youTubeInitializationResult) {

                }

                @Override
                public void a(d.g provider, d player, boolean wasRestored) {
                    videoFragment.player = player;
                }
            });
        }

    }

    public void openSytanix(View view){
        Intent i = new Intent(MainActivity.this, BrowserActivity.class);
        i.putExtra("url", "http://vendorsite.example");
        startActivity(i);
    }
    public void removeFvrt(View view) {
        try {
            videoList.get(MapsActivity.videoIndex).setSaved(false);
            lovedView.setVisibility(View.GONE);
            notLovedView.setVisibility(View.VISIBLE);
            String where = "videoid=?";
            getContentResolver().delete(SavedVideoProvider.CONTENT_URI, where, new String[]{videoId});
            Toast.makeText(MainActivity.this, "Removed from saved list", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e){
            lovedView.setVisibility(View.GONE);
            notLovedView.setVisibility(View.GONE);
        }
    }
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
    public void share(View v){
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v="+videoId);
                MainActivity.this.startActivity(Intent.createChooser(shareIntent, "Share this video via"));
            }
        });
        shareView.callOnClick();
    }
    public void smallview(View v){
        if(adViewBottom.getVisibility()==View.VISIBLE){
            adViewBottom.setVisibility(View.GONE);
        }
        videoX=0;
        smallView=true;
        smallViewShown=true;

        if(appBarLayout.getVisibility()== View.GONE)
            appBarLayout.setVisibility(View.VISIBLE);
        if(tabLayout.getVisibility()== View.GONE)
            tabLayout.setVisibility(View.VISIBLE);
        showBars();
        if(!smallMode){
            Animation mAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mAnimation.setDuration(500);
            videoBox.setAnimation(mAnimation);
        }
        else
            smallMode=false;
        viewPager.setPadding(0, 0, 0, 0);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int viewWidth=displaymetrics.widthPixels;
        int totalWidth=displaymetrics.widthPixels+(displaymetrics.widthPixels/3)-(displaymetrics.widthPixels/4);
        smallX =(totalWidth/2)-(totalWidth-viewWidth+15);
        Log.d("xxxxxx",totalWidth+" "+viewWidth+" "+smallX);

        videoFragment.setChromeless();
        closeButton.setVisibility(View.VISIBLE);
        videoBox.setVisibility(View.VISIBLE);
        ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 15, videoBottomMargin);
        videoBox.requestLayout();
        setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        smallWidth=totalWidth/2;
        if(videoHeight==0){
            videoHeight=videoBox.getHeight();
        }

        setSize(videoFragment.q(), totalWidth/2, (videoHeight/2)-((videoHeight/17)));

        setSizeWithGravity(videoBox,totalWidth/2, (videoHeight/2)-((videoHeight/17)), Gravity.BOTTOM | Gravity.RIGHT);
        closeButton.bringToFront();
        videoStartX =videoBox.getX();
        videoY =videoBox.getY();
        autoPlay =true;
        Touchcontrol.intercepting=true;
        videoBox.setOnTouchListener(new View.OnTouchListener() {
            float startOffsetX;
            float startOffsetY;
            float startEventX;
            float endEventX;
            float startViewX;
            final int threshold = 5;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startViewX = v.getX();
                        startOffsetX = v.getX() - event.getRawX();
                        startOffsetY = v.getY() - event.getRawY();
                        startEventX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        float currentViewX = v.getX();
                        float differenceViewX = startViewX - currentViewX;

                        if ((Math.abs(differenceViewX) > 50)||(Math.abs(differenceViewX) > 100)||(Math.abs(differenceViewX) > 160)||!(Math.abs(differenceViewX) > 200)) {
                        }
                        // follow the finger horizontally
                        v.animate().x(event.getRawX() + startOffsetX).setDuration(0).start();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        float offsetX = v.getX() - event.getX();
                        float endViewX = v.getX();
                        float differenceViewX = startViewX - endViewX;
                        endEventX = event.getX();
                        float differenceEventX = endEventX - startEventX;
                        float differenceTotal = startOffsetX - offsetX;

                        Log.d("difff", "Difference view: " + differenceViewX + "\nDifference event: " + differenceEventX);

                        if (Math.abs(differenceViewX) > 5) {
                            if (endViewX > startViewX) {
                                if (differenceViewX < -150) {
                                    if (videoFragment.isPlaying()) {
                                        videoFragment.pause();
                                    } else {
                                        videoFragment.player.a();
                                        videoFragment.a(ApiKeys.defaultApiKey, new d.c() {
                                            @Override
                                            public void a(d.g provider, com.google.android.a.a.b youTubeInitializationResult) {

                                            }

                                            @Override
                                            public void a(d.g provider, d player, boolean wasRestored) {
                                                videoFragment.player = player;
                                            }
                                        });
                                    }
                                    v.animate().x(10000).setDuration(300).start();
                                    videoX = -10000;
                                    playerOpen=false;
                                    autoPlay =false;
                                    loadBottomAd();
                                } else {
                                    videoBox.animate().translationX(videoStartX).setDuration(300);
                                    if (!videoFragment.isPlaying()) {
                                            videoFragment.play();
                                    }
                                }
                            } else {
                                if (differenceViewX > 175) {

                                    if (videoFragment.isPlaying()) {
                                        videoFragment.pause();
                                    } else {
                                        if (videoFragment.player!=null) {
                                            videoFragment.player.a();
                                        }
                                        videoFragment.a(ApiKeys.defaultApiKey, new d.c() {
                                            @Override
                                            public void a(d.g provider, com.google.android.a.a.b youTubeInitializationResult) {

                                            }

                                            @Override
                                            public void a(d.g provider, d player, boolean wasRestored) {
                                                videoFragment.player = player;
                                            }
                                        });
                                    }
                                    v.animate().x(-1000).setDuration(300).start();
                                    videoX = 1000;
                                    playerOpen=false;
                                    autoPlay =false;
                                    loadBottomAd();
                                } else {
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
                            hideBars();
                            viewPager.setPadding(0, videoBox.getHeight(), 0, 0);
                            Touchcontrol.intercepting=false;
                            videoFragment.exitSmallMode();
                            ((ViewGroup.MarginLayoutParams) videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                            videoBox.requestLayout();
                            videoBox.setTranslationY(videoHeight);
                            videoBox.setVisibility(View.VISIBLE);
                            setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            setSize(videoFragment.q(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            setSizeWithGravity(videoBox,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                            closeButton.setVisibility(View.VISIBLE);

                            videoBox.animate().translationY(0).setDuration(300);
                            videoBox.animate().translationX(0).setDuration(300);
                            smallView = false;
                        }
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
        int[] location = new int[2];
        videoBox.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        Log.d("xxxx",""+x);
        Log.d("xxxx",""+y);

    }


}
