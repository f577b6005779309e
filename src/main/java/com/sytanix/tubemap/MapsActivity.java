package com.sytanix.tubemap;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.n;
import com.android.volley.s;
import com.android.volley.t;
import com.android.volley.toolbox.j;
import com.google.android.a.a.YouTubeApiServiceUtil;
import com.google.android.a.a.d;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.f;
import com.mikepenz.materialdrawer.a_2;
import com.mikepenz.materialdrawer.b_2;
import com.mikepenz.materialdrawer.c_2;
import com.mikepenz.materialdrawer.d_2;
import com.mikepenz.materialdrawer.d.g;
import com.mikepenz.materialdrawer.d.k;
import com.mikepenz.materialdrawer.d.m;
import com.sytanix.tubemap.Browser.BrowserActivity;
import com.sytanix.tubemap.Search.MaterialSearchView;
import com.sytanix.tubemap.Youtube.ApiKeys;
import com.sytanix.tubemap.Youtube.Touchcontrol;
import com.sytanix.tubemap.Youtube.VideoFragment;
import com.sytanix.tubemap.network.VolleySingleton;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapsActivity extends e implements
		d.b,
		com.google.android.gms.common.api.e.b,
		com.google.android.gms.common.api.e.c,
		com.google.android.gms.location.d,
		com.google.android.gms.maps.e {

	CoordinatorLayout rootLayout;

	com.google.android.gms.common.api.e apiClient;
	public h interstitialAd;
	LocationRequest locationRequest;
	private c googleMap;
	Location lastLocation;

	/**
	 * Request code for the location settings resolution, matched in onActivityResult.
	 */
	private static final int REQUEST_LOCATION = 1;
	private LocationManager locationManager;

	FloatingActionButton fab;
    private ConstraintLayout aboutLayout;

    /**
     * Set in checkLocationSettings, onResume and onActivityResult. It gates every read of the last
     * known position.
     */
    boolean locationEnabled = false;

	LatLng currentLatLng;

	/**
	 * The search range in metres, matching the "10km(10000m)" default quoted in the range dialog.
	 * Zoom, circle and the intent to MainActivity all use it.
	 */
	int searchRange = 10000;

	MaterialSearchView searchView;
	View videoBox;
	VideoFragment videoFragment;
	/**
	 * True while the mini player is on screen. It is set in onResume and cleared when the box is
	 * flung away.
	 */
	public boolean videoBoxShown = false;

	private a_2 drawer;
	private c_2 drawerResult;

	/**
	 * searchCount counts successful searches since the last time the ad gate passed. adThreshold
	 * is how many are needed before it passes again, and it only grows.
	 */
	private int searchCount = 0, adThreshold = 2;
	/**
	 * Static and public. Every search overwrites them, and they are what openMain sends.
	 * locationQuery is either "worldwide" or a "lat,lng" text.
	 */
	public static String regionCode = "BD", locationQuery = "worldwide";
	private final String rateAppPrefsName = "rateapp", hideMapPrefsName = "hidemap";
	boolean hideMapAtStart = false;
	/**
	 * The fallback video id, used until the remote one arrives and whenever the response lacks
	 * one.
	 */
	String videoId = "aA7am2ZUD7Q";

	/**
	 * Shared with MainActivity. videoPaused marks that onPause saved a position. playlistIds and
	 * videoIndex are the playlist and entry resumed in the mini player.
	 */
	public static boolean videoPaused = false;
	public static ArrayList<String> playlistIds;
	public static int videoIndex;
    /**
     * The index preselected in the range list. -1 until the user picks one.
     */
    int rangeSelection = -1;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		a(toolbar);

		rootLayout = (CoordinatorLayout) findViewById(R.id.cor);

		com.google.firebase.messaging.a.a().a("global");
		apiClient = new com.google.android.gms.common.api.e.a(this)
				.a((com.google.android.gms.common.api.a) com.google.android.gms.location.e.a)
				.a((com.google.android.gms.common.api.e.b) this)
				.a((com.google.android.gms.common.api.e.c) this)
				.b();
		apiClient.b();

		SupportMapFragment supportMapFragment = (SupportMapFragment) e().a(R.id.map);
		supportMapFragment.a((com.google.android.gms.maps.e) this);

		locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);

		videoBox = findViewById(R.id.video_box);
		videoFragment = (VideoFragment) e().a(R.id.video_fragment_container);

		// This dereferences videoFragment, so startup fails here if the layout lacks the fragment.
		Log.d("videofrag", videoFragment.toString());

		i.a(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

		// The mini player starts hidden. onResume shows it only when a video was paused or is
		// active.
		videoBox.setVisibility(View.GONE);
		setupSearchView();
		setupDrawer(toolbar, savedInstanceState);
		fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// locationQuery is read at click time, so the button sends the most recent place
				// or "worldwide".
				openMain(locationQuery);
			}
		});

		// Read once per onCreate. A change to the preference takes effect only on the next start,
		// as the dialog text tells the user.
		SharedPreferences sharedPreferences = getSharedPreferences(hideMapPrefsName, Context.MODE_PRIVATE);
		hideMapAtStart = sharedPreferences.getBoolean("hide", false);

		// With the map hidden, MainActivity is opened straight away, and onResume then finishes
		// this activity. The network check below is skipped in that case.
		if (hideMapAtStart){
			openMain("worldwide");
		}

		if (!hideMapAtStart){
			checkInternet();
		}

        aboutLayout = (ConstraintLayout) findViewById(R.id.about);
        setupAds();

		// The launch counter lives under "open" in the rateapp preferences. -1 means the user
		// chose Rate App or Rated, and it stops the counting for good.
		SharedPreferences rateSharePrefs = getSharedPreferences(rateAppPrefsName, Context.MODE_PRIVATE);
		int open = rateSharePrefs.getInt("open", 1);
		SharedPreferences.Editor rateEditor = getSharedPreferences(rateAppPrefsName, Context.MODE_PRIVATE).edit();
		// Counting starts from the default 1 and is incremented before the check, so the first
		// launch stores 2.
		if (open!=-1){
			open++;
			rateEditor.putInt("open", open);
			rateEditor.commit();
		}

		// The dialog appears on the second launch, when the counter is 3. After that it appears
		// whenever the counter is a multiple of 10: launches 9, 19, 29 and so on.
		if (open==3 || (open%10==0 && open!=-1)){
			showRateDialog();
		}

		// addVideoIds runs first, so the shared list already holds the built-in keys while the
		// remote list is still loading.
		addVideoIds();
		loadDeviceIds();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_map, menu);
		MenuItem item = menu.findItem(R.id.action_search);
		// searchView is assigned in setupSearchView, which onCreate runs before the menu is
		// created.
		searchView.setMenuItem(item);
		return true;
	}

	private void setupSearchView(){
		searchView = (MaterialSearchView) findViewById(R.id.search_view);
		searchView.setCursorDrawable(R.drawable.color_cursor_white);
		// A suggestion picked from the list takes the same geocoding path as a submitted query.
		// The search closes afterwards whatever the outcome.
		searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				String searchItem = (String) adapterView.getItemAtPosition(i);

				if (Geocoder.isPresent()) {
					if (searchItem != null && !searchItem.isEmpty()) {
						try {
							Geocoder geocoder = new Geocoder(getApplicationContext());
							List<Address> addresses = null;
							try {
								addresses = geocoder.getFromLocationName(searchItem, 1);

							} catch (IOException e) {
								e.printStackTrace();
							}
							// If the geocoder threw IOException, addresses is still null here, and
							// the NullPointerException hands the query to geocodeLocation. Any
							// other NullPointerException in this block takes the same fallback,
							// for example googleMap not yet assigned. An empty result list raises
							// IndexOutOfBoundsException and only shows a toast.
							Address address = addresses.get(0);
							currentLatLng = new LatLng(address.getLatitude(), address.getLongitude());
							// locationQuery becomes the "lat,lng" text that is passed on to
							// MainActivity, for example "23.8,90.4".
							locationQuery = currentLatLng.a+","+currentLatLng.b;
							// The marker title has the form subLocality:locality:countryCode. A
							// missing part is concatenated as the text "null", for example
							// "null:Paris:FR".
							String addressText = addresses.get(0).getSubLocality() + ":";
							addressText += addresses.get(0).getLocality() + ":";
							addressText += addresses.get(0).getCountryCode();
							regionCode = addresses.get(0).getCountryCode();
							googleMap.a();
							googleMap.a(new f().a(currentLatLng).a(addressText));
							googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
							drawRangeCircle(currentLatLng, searchRange);
							searchCount++;
							shakeFab();
							setupAds();
						} catch (NullPointerException e) {
							geocodeLocation(searchItem);
						} catch (IndexOutOfBoundsException e) {
							Toast.makeText(MapsActivity.this, "Unable to perform search", Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							Toast.makeText(MapsActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					geocodeLocation(searchItem);
				}
				searchView.closeSearch();
			}
		});

		searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				if (Geocoder.isPresent()) {
					if (s!=null&&!s.equals("")) {
						try {
							Geocoder geocoder = new Geocoder(getApplicationContext());
							List<Address> addresses = null;
							try {
								addresses = geocoder.getFromLocationName(s, 1);

							} catch (IOException e) {
								e.printStackTrace();
							}
							// Same fallback rules as the list click above: a null list goes to
							// geocodeLocation, and an empty list shows the "Unable to perform
							// search" toast.
							Address address = addresses.get(0);
							currentLatLng = new LatLng(address.getLatitude(), address.getLongitude());
							locationQuery = currentLatLng.a + "," + currentLatLng.b;
							String addressText = addresses.get(0).getSubLocality() + ":";
							addressText += addresses.get(0).getLocality() + ":";
							addressText += addresses.get(0).getCountryCode();
							regionCode = addresses.get(0).getCountryCode();
							googleMap.a();
							googleMap.a(new f().a(currentLatLng).a(addressText));
							googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
							drawRangeCircle(currentLatLng, searchRange);
							searchCount++;
							shakeFab();
							setupAds();
						} catch (NullPointerException e) {
							geocodeLocation(s);
						} catch (IndexOutOfBoundsException e) {
							Toast.makeText(MapsActivity.this, "Unable to perform search", Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							Toast.makeText(MapsActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					geocodeLocation(s);
				}
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				final String placesBaseUrl = "https://maps.googleapis.com/maps/api/place/autocomplete/json?key=YOUR_API_KEY&input=";
				// The raw query is URL-encoded before it is appended to the input parameter, so
				// spaces and punctuation survive; "New York" becomes "New+York".
				String encodedPlace = URLEncoder.encode(s);
				fetchPlaceSuggestions(placesBaseUrl+encodedPlace);
				return false;
			}
		});

		searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
			@Override
			public void onSearchViewShown() {
				searchView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSearchViewClosed() {

			}
		});
	}

	/**
	 * True whenever any active network is reported, even one that is not yet connected. isOnline
	 * applies the stricter connected-or-connecting test.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	private void setupDrawer(Toolbar toolbar, Bundle savedInstanceState){
		drawer = new b_2()
				.a(this)
				.a(true)
				.a(R.drawable.tbdbg)
				.a(new a_2.c() {
					@Override
					public boolean a(View view, com.mikepenz.materialdrawer.d.a.b iDrawerItem, boolean b) {
						return true;
					}

					@Override
					public boolean b(View view, com.mikepenz.materialdrawer.d.a.b iDrawerItem, boolean b) {
						return false;
					}
				 })
				.a(new a_2.b() {
					@Override
					public boolean a(View v, com.mikepenz.materialdrawer.d.a.b drawerItem, boolean selected) {
						return false;
					}
				})
				.a(savedInstanceState)
				.a();

		// The identifiers given with a(…L) are what the click handler below compares against. They
		// run 0 to 19 for the top-level entries, 1000 for the country group and 1001 upward for
		// the single countries. The country numbers have gaps, so an identifier must be changed in
		// both places together.
		drawerResult = new d_2().a(
				new c_2.c() {
					@Override
					public void a(View drawerView) {

					}

					@Override
					public void a(View drawerView, float slideOffset) {

					}
					@Override
					public void b(View drawerView) {
						try {
							if (!videoFragment.isPlaying() && videoBoxShown){
								videoFragment.pause();
							}
						} catch (Exception e){

						}
					}
				})
				.a(this)
				.a(toolbar)
				.a(true)
				.a(new com.mikepenz.b.a())
				.a(drawer)
				.a(
						new k().a("Home").a(R.drawable.home).a(0L).d(true),
						new k().a("Worldwide").a(R.drawable.video).a(1L).d(true),
						new k().a("Bangladesh").a(R.drawable.bd).a(2L).d(true),
						new k().a("United States").a(R.drawable.usa).a(3L).d(true),
						new k().a("United Kingdom").a(R.drawable.uk).a(4L).d(true),
						new k().a("Canada").a(R.drawable.canada).a(5L).d(true),
						new k().a("India").a(R.drawable.india).a(6L).d(true),
						new k().a("Sweden").a(R.drawable.sweden).a(7L).d(true),
						new k().a("Japan").a(R.drawable.japan).a(8L).d(true),
						new k().a("Australia").a(R.drawable.australia).a(9L).d(true),
						new k().a("Germany").a(R.drawable.germany).a(10L).d(true),
						new k().a("Netherlands").a(R.drawable.netherlands).a(11L).d(true),
						new k().a("South Africa").a(R.drawable.southafrica).a(12L).d(true),
						new k().a("Singapore").a(R.drawable.singapore).a(13L).d(true),
						new k().a("Brazil").a(R.drawable.brazil).a(14L).d(true),
						new k().a("Finland").a(R.drawable.finland).a(15L).d(true),
						new k().a("France").a(R.drawable.france).a(16L).d(true),
						new k().a("Switzerland").a(R.drawable.switzerland).a(17L).d(true),
						new com.mikepenz.materialdrawer.d.h().a("All Countries").a(1000L).d(false).a(
								new m().a("Afghanistan").b(2).a(1001L),
								new m().a("Åland Islands").b(2).a(1002L),
								new m().a("Albania").b(2).a(1003L),
								new m().a("Algeria").b(2).a(1004L),
								new m().a("American Samoa").b(2).a(1005L),
								new m().a("Andorra").b(2).a(1006L),
								new m().a("Angola").b(2).a(1007L),
								new m().a("Anguilla").b(2).a(1008L),
								new m().a("Antarctica").b(2).a(1009L),
								new m().a("Antigua and Barbuda").b(2).a(1010L),
								new m().a("Argentina").b(2).a(1011L),
								new m().a("Armenia").b(2).a(1012L),
								new m().a("Aruba").b(2).a(1013L),
								new m().a("Australia").b(2).a(1014L),
								new m().a("Austria").b(2).a(1015L),
								new m().a("Azerbaijan").b(2).a(1016L),
								new m().a("Bahamas").b(2).a(1017L),
								new m().a("Bahrain").b(2).a(1018L),
								new m().a("Bangladesh").b(2).a(1019L),
								new m().a("Barbados").b(2).a(1020L),
								new m().a("Belarus").b(2).a(1021L),
								new m().a("Belgium").b(2).a(1022L),
								new m().a("Belize").b(2).a(1023L),
								new m().a("Benin").b(2).a(1024L),
								new m().a("Bermuda").b(2).a(1025L),
								new m().a("Bhutan").b(2).a(1026L),
								new m().a("Bolivia (Plurinational State of)").b(2).a(1027L),
								new m().a("Bonaire, Sint Eustatius and Saba").b(2).a(1028L),
								new m().a("Bosnia and Herzegovina").b(2).a(1029L),
								new m().a("Botswana").b(2).a(1030L),
								new m().a("Bouvet Island").b(2).a(1031L),
								new m().a("Brazil").b(2).a(1032L),
								new m().a("British Indian Ocean Territory").b(2).a(1033L),
								new m().a("Virgin Islands (British)").b(2).a(1035L),
								new m().a("Virgin Islands (U.S.)").b(2).a(1036L),
								new m().a("Brunei Darussalam").b(2).a(1037L),
								new m().a("Bulgaria").b(2).a(1038L),
								new m().a("Burkina Faso").b(2).a(1039L),
								new m().a("Burundi").b(2).a(1040L),
								new m().a("Cambodia").b(2).a(1041L),
								new m().a("Cameroon").b(2).a(1042L),
								new m().a("Canada").b(2).a(1043L),
								new m().a("Cabo Verde").b(2).a(1044L),
								new m().a("Cayman Islands").b(2).a(1045L),
								new m().a("Central African Republic").b(2).a(1046L),
								new m().a("Chad").b(2).a(1047L),
								new m().a("Chile").b(2).a(1048L),
								new m().a("China").b(2).a(1049L),
								new m().a("Christmas Island").b(2).a(1050L),
								new m().a("Cocos (Keeling) Islands").b(2).a(1051L),
								new m().a("Colombia").b(2).a(1052L),
								new m().a("Comoros").b(2).a(1053L),
								new m().a("Congo").b(2).a(1054L),
								new m().a("Congo (Democratic Republic of the)").b(2).a(1055L),
								new m().a("Cook Islands").b(2).a(1056L),
								new m().a("Costa Rica").b(2).a(1057L),
								new m().a("Croatia").b(2).a(1058L),
								new m().a("Cuba").b(2).a(1059L),
								new m().a("Curaçao").b(2).a(1060L),
								new m().a("Cyprus").b(2).a(1061L),
								new m().a("Czech Republic").b(2).a(1062L),
								new m().a("Denmark").b(2).a(1063L),
								new m().a("Djibouti").b(2).a(1064L),
								new m().a("Dominica").b(2).a(1065L),
								new m().a("Dominican Republic").b(2).a(1066L),
								new m().a("Ecuador").b(2).a(1067L),
								new m().a("Egypt").b(2).a(1068L),
								new m().a("El Salvador").b(2).a(1069L),
								new m().a("Equatorial Guinea").b(2).a(1070L),
								new m().a("Eritrea").b(2).a(1071L),
								new m().a("Estonia").b(2).a(1072L),
								new m().a("Ethiopia").b(2).a(1073L),
								new m().a("Falkland Islands (Malvinas)").b(2).a(1074L),
								new m().a("Faroe Islands").b(2).a(1075L),
								new m().a("Fiji").b(2).a(1076L),
								new m().a("Finland").b(2).a(1077L),
								new m().a("France").b(2).a(1078L),
								new m().a("French Polynesia").b(2).a(1080L),
								new m().a("French Southern Territories").b(2).a(1081L),
								new m().a("Gabon").b(2).a(1082L),
								new m().a("Gambia").b(2).a(1083L),
								new m().a("Georgia").b(2).a(1084L),
								new m().a("Germany").b(2).a(1085L),
								new m().a("Ghana").b(2).a(1086L),
								new m().a("Gibraltar").b(2).a(1087L),
								new m().a("Greece").b(2).a(1088L),
								new m().a("Greenland").b(2).a(1089L),
								new m().a("Grenada").b(2).a(1090L),
								new m().a("Guam").b(2).a(1092L),
								new m().a("Guatemala").b(2).a(1093L),
								new m().a("Guernsey").b(2).a(1094L),
								new m().a("Guinea").b(2).a(1095L),
								new m().a("Guinea-Bissau").b(2).a(1096L),
								new m().a("Guyana").b(2).a(1097L),
								new m().a("Haiti").b(2).a(1098L),
								new m().a("Heard Island and McDonald Islands").b(2).a(1099L),
								new m().a("Holy See").b(2).a(1100L),
								new m().a("Honduras").b(2).a(1101L),
								new m().a("Hong Kong").b(2).a(1102L),
								new m().a("Hungary").b(2).a(1103L),
								new m().a("Iceland").b(2).a(1104L),
								new m().a("India").b(2).a(1105L),
								new m().a("Indonesia").b(2).a(1106L),
								new m().a("Côte d'Ivoire").b(2).a(1107L),
								new m().a("Iran (Islamic Republic of)").b(2).a(1108L),
								new m().a("Iraq").b(2).a(1109L),
								new m().a("Ireland").b(2).a(1110L),
								new m().a("Isle of Man").b(2).a(1111L),
								new m().a("Israel").b(2).a(1112L),
								new m().a("Italy").b(2).a(1113L),
								new m().a("Jamaica").b(2).a(1114L),
								new m().a("Japan").b(2).a(1115L),
								new m().a("Jersey").b(2).a(1116L),
								new m().a("Jordan").b(2).a(1117L),
								new m().a("Kazakhstan").b(2).a(1118L),
								new m().a("Kenya").b(2).a(1119L),
								new m().a("Kiribati").b(2).a(1120L),
								new m().a("Kuwait").b(2).a(1121L),
								new m().a("Kyrgyzstan").b(2).a(1122L),
								new m().a("Lao People's Democratic Republic").b(2).a(1123L),
								new m().a("Latvia").b(2).a(1124L),
								new m().a("Lebanon").b(2).a(1125L),
								new m().a("Lesotho").b(2).a(1126L),
								new m().a("Liberia").b(2).a(1127L),
								new m().a("Libya").b(2).a(1128L),
								new m().a("Liechtenstein").b(2).a(1129L),
								new m().a("Lithuania").b(2).a(1130L),
								new m().a("Luxembourg").b(2).a(1131L),
								new m().a("Macao").b(2).a(1132L),
								new m().a("Macedonia (the former Yugoslav Republic of)").b(2).a(1133L),
								new m().a("Madagascar").b(2).a(1134L),
								new m().a("Malawi").b(2).a(1135L),
								new m().a("Malaysia").b(2).a(1136L),
								new m().a("Maldives").b(2).a(1137L),
								new m().a("Mali").b(2).a(1138L),
								new m().a("Malta").b(2).a(1139L),
								new m().a("Marshall Islands").b(2).a(1140L),
								new m().a("Mauritania").b(2).a(1142L),
								new m().a("Mauritius").b(2).a(1143L),
								new m().a("Mexico").b(2).a(1145L),
								new m().a("Micronesia (Federated States of)").b(2).a(1146L),
								new m().a("Moldova (Republic of)").b(2).a(1147L),
								new m().a("Monaco").b(2).a(1148L),
								new m().a("Mongolia").b(2).a(1149L),
								new m().a("Montenegro").b(2).a(1150L),
								new m().a("Montserrat").b(2).a(1151L),
								new m().a("Morocco").b(2).a(1152L),
								new m().a("Mozambique").b(2).a(1153L),
								new m().a("Myanmar").b(2).a(1154L),
								new m().a("Namibia").b(2).a(1155L),
								new m().a("Nauru").b(2).a(1156L),
								new m().a("Nepal").b(2).a(1157L),
								new m().a("Netherlands").b(2).a(1158L),
								new m().a("New Caledonia").b(2).a(1159L),
								new m().a("New Zealand").b(2).a(1160L),
								new m().a("Nicaragua").b(2).a(1161L),
								new m().a("Niger").b(2).a(1162L),
								new m().a("Nigeria").b(2).a(1163L),
								new m().a("Niue").b(2).a(1164L),
								new m().a("Norfolk Island").b(2).a(1165L),
								new m().a("Korea (Democratic People's Republic of)").b(2).a(1166L),
								new m().a("Northern Mariana Islands").b(2).a(1167L),
								new m().a("Norway").b(2).a(1168L),
								new m().a("Oman").b(2).a(1169L),
								new m().a("Pakistan").b(2).a(1170L),
								new m().a("Palau").b(2).a(1171L),
								new m().a("Panama").b(2).a(1173L),
								new m().a("Papua New Guinea").b(2).a(1174L),
								new m().a("Paraguay").b(2).a(1175L),
								new m().a("Peru").b(2).a(1176L),
								new m().a("Philippines").b(2).a(1177L),
								new m().a("Pitcairn").b(2).a(1178L),
								new m().a("Poland").b(2).a(1179L),
								new m().a("Portugal").b(2).a(1180L),
								new m().a("Puerto Rico").b(2).a(1181L),
								new m().a("Qatar").b(2).a(1182L),
								new m().a("Republic of Kosovo").b(2).a(1183L),
								new m().a("Romania").b(2).a(1185L),
								new m().a("Russian Federation").b(2).a(1186L),
								new m().a("Rwanda").b(2).a(1187L),
								new m().a("Saint Barthélemy").b(2).a(1188L),
								new m().a("Saint Kitts and Nevis").b(2).a(1190L),
								new m().a("Saint Lucia").b(2).a(1191L),
								new m().a("Saint Martin (French part)").b(2).a(1192L),
								new m().a("Saint Pierre and Miquelon").b(2).a(1193L),
								new m().a("Saint Vincent and the Grenadines").b(2).a(1194L),
								new m().a("Samoa").b(2).a(1195L),
								new m().a("San Marino").b(2).a(1196L),
								new m().a("Sao Tome and Principe").b(2).a(1197L),
								new m().a("Saudi Arabia").b(2).a(1198L),
								new m().a("Senegal").b(2).a(1199L),
								new m().a("Serbia").b(2).a(1200L),
								new m().a("Seychelles").b(2).a(1201L),
								new m().a("Sierra Leone").b(2).a(1202L),
								new m().a("Singapore").b(2).a(1203L),
								new m().a("Sint Maarten (Dutch part)").b(2).a(1204L),
								new m().a("Slovakia").b(2).a(1205L),
								new m().a("Slovenia").b(2).a(1206L),
								new m().a("Solomon Islands").b(2).a(1207L),
								new m().a("Somalia").b(2).a(1208L),
								new m().a("South Africa").b(2).a(1209L),
								new m().a("Korea (Republic of)").b(2).a(1211L),
								new m().a("South Sudan").b(2).a(1212L),
								new m().a("Spain").b(2).a(1213L),
								new m().a("Sri Lanka").b(2).a(1214L),
								new m().a("Sudan").b(2).a(1215L),
								new m().a("Suriname").b(2).a(1216L),
								new m().a("Swaziland").b(2).a(1218L),
								new m().a("Sweden").b(2).a(1219L),
								new m().a("Switzerland").b(2).a(1220L),
								new m().a("Syrian Arab Republic").b(2).a(1221L),
								new m().a("Taiwan, Province of China").b(2).a(1222L),
								new m().a("Tajikistan").b(2).a(1223L),
								new m().a("Tanzania, United Republic of").b(2).a(1224L),
								new m().a("Thailand").b(2).a(1225L),
								new m().a("Timor-Leste").b(2).a(1226L),
								new m().a("Togo").b(2).a(1227L),
								new m().a("Tokelau").b(2).a(1228L),
								new m().a("Tonga").b(2).a(1229L),
								new m().a("Trinidad and Tobago").b(2).a(1230L),
								new m().a("Tunisia").b(2).a(1231L),
								new m().a("Turkey").b(2).a(1232L),
								new m().a("Turkmenistan").b(2).a(1233L),
								new m().a("Turks and Caicos Islands").b(2).a(1234L),
								new m().a("Tuvalu").b(2).a(1235L),
								new m().a("Uganda").b(2).a(1236L),
								new m().a("Ukraine").b(2).a(1237L),
								new m().a("United Arab Emirates").b(2).a(1238L),
								new m().a("United Kingdom of Great Britain and Northern Ireland").b(2).a(1239L),
								new m().a("United States of America").b(2).a(1240L),
								new m().a("Uruguay").b(2).a(1241L),
								new m().a("Uzbekistan").b(2).a(1242L),
								new m().a("Vanuatu").b(2).a(1243L),
								new m().a("Venezuela (Bolivarian Republic of)").b(2).a(1244L),
								new m().a("Viet Nam").b(2).a(1245L),
								new m().a("Wallis and Futuna").b(2).a(1246L),
								new m().a("Western Sahara").b(2).a(1247L),
								new m().a("Yemen").b(2).a(1248L),
								new m().a("Zambia").b(2).a(1249L),
								new m().a("Zimbabwe").b(2).a(1250L)
						),
						new g(),
						new k().a("Contact").a(18L).d(true),
						new k().a("About").a(19L).d(true),
						new g()
				)
				.a(new c_2.a() {
					// Dispatches on the identifier of the clicked item. Each country branch passes
					// a name to geocode and a number that searchPlace truncates and divides by 10
					// to get searchRange. Bangladesh's 147570.0 becomes 14757. An identifier with
					// no branch, such as the group header 1000, does nothing.
					@Override
					public boolean a(View view, int i, com.mikepenz.materialdrawer.d.a.a iDrawerItem) {
						if (iDrawerItem != null) {
							if (iDrawerItem.d() == 0) {
								checkLocationSettings();
							} else if (iDrawerItem.d() == 1) {
								openMain("worldwide");
							} else if (iDrawerItem.d() == 2) {
								//bangladesh
								searchPlace("Bangladesh", 147570.0);
							} else if (iDrawerItem.d() == 3) {
								//united states
								searchPlace("United States", 9629091.0);
							} else if (iDrawerItem.d() == 4) {
								//united kingdom
								searchPlace("United Kingdom", 242900.0);
							} else if (iDrawerItem.d() == 5) {
								//canada
								searchPlace("Canada", 9984670.0);
							} else if (iDrawerItem.d() == 6) {
								//india
								searchPlace("India", 3287590.0);
							} else if (iDrawerItem.d() == 7) {
								//sweden
								searchPlace("Sweden", 450295.0);
							} else if (iDrawerItem.d() == 8) {
								//japan
								searchPlace("Japan", 377930.0);
							} else if (iDrawerItem.d() == 9) {
								//australia
								searchPlace("Australia", 7692024.0);
							} else if (iDrawerItem.d() == 10) {
								//germany
								searchPlace("Germany", 357114.0);
							} else if (iDrawerItem.d() == 11) {
								//netherlands
								searchPlace("Netherlands", 41850.0);
							} else if (iDrawerItem.d() == 12) {
								//south africa
								searchPlace("South Africa", 1221037.0);
							} else if (iDrawerItem.d() == 13) {
								//singapore
								searchPlace("Singapore", 710.0);
							} else if (iDrawerItem.d() == 14) {
								//brazil
								searchPlace("Brazil", 8515767.0);
							} else if (iDrawerItem.d() == 15) {
								//finland
								searchPlace("Finland", 338424.0);
							} else if (iDrawerItem.d() == 16) {
								//france
								searchPlace("France", 640679.0);
							} else if (iDrawerItem.d() == 17) {
								//switzerland
								searchPlace("Switzerland", 41284.0);
							} else if (iDrawerItem.d() == 18){
								Intent contact = new Intent(MapsActivity.this, Contact.class);
								startActivity(contact);
							} else if (iDrawerItem.d() == 19){
								showAboutDialog();
							}

							else if (iDrawerItem.d()==1001){
								//Afghanistan
								searchPlace("Afghanistan", 652230.0);
							}
							else if (iDrawerItem.d()==1002){
								//Åland Islands
								searchPlace("Åland Islands", 1580.0);
							}
							else if (iDrawerItem.d()==1003){
								//Albania
								searchPlace("Albania", 28748.0);
							}
							else if (iDrawerItem.d()==1004){
								//Algeria
								searchPlace("Algeria", 2381741.0);
							}
							else if (iDrawerItem.d()==1005){
								//American Samoa
								searchPlace("American Samoa", 199.0);
							}
							else if (iDrawerItem.d()==1006){
								//Andorra
								searchPlace("Andorra", 468.0);
							}
							else if (iDrawerItem.d()==1007){
								//Angola
								searchPlace("Angola", 1246700.0);
							}
							else if (iDrawerItem.d()==1008){
								//Anguilla
								searchPlace("Anguilla", 91.0);
							}
							else if (iDrawerItem.d()==1009){
								//Antarctica
								searchPlace("Antarctica", 14000000.0);
							}
							else if (iDrawerItem.d()==1010){
								//Antigua and Barbuda
								searchPlace("Antigua and Barbuda", 442.0);
							}
							else if (iDrawerItem.d()==1011){
								//Argentina
								searchPlace("Argentina", 2780400.0);
							}
							else if (iDrawerItem.d()==1012){
								//Armenia
								searchPlace("Armenia", 29743.0);
							}
							else if (iDrawerItem.d()==1013){
								//Aruba
								searchPlace("Aruba", 180.0);
							}
							else if (iDrawerItem.d()==1014){
								//Australia
								searchPlace("Australia", 7692024.0);
							}
							else if (iDrawerItem.d()==1015){
								//Austria
								searchPlace("Austria", 83871.0);
							}
							else if (iDrawerItem.d()==1016){
								//Azerbaijan
								searchPlace("Azerbaijan", 86600.0);
							}
							else if (iDrawerItem.d()==1017){
								//Bahamas
								searchPlace("Bahamas", 13943.0);
							}
							else if (iDrawerItem.d()==1018){
								//Bahrain
								searchPlace("Bahrain", 765.0);
							}
							else if (iDrawerItem.d()==1019){
								//Bangladesh
								searchPlace("Bangladesh", 147570.0);
							}
							else if (iDrawerItem.d()==1020){
								//Barbados
								searchPlace("Barbados", 430.0);
							}
							else if (iDrawerItem.d()==1021){
								//Belarus
								searchPlace("Belarus", 207600.0);
							}
							else if (iDrawerItem.d()==1022){
								//Belgium
								searchPlace("Belgium", 30528.0);
							}
							else if (iDrawerItem.d()==1023){
								//Belize
								searchPlace("Belize", 22966.0);
							}
							else if (iDrawerItem.d()==1024){
								//Benin
								searchPlace("Benin", 112622.0);
							}
							else if (iDrawerItem.d()==1025){
								//Bermuda
								searchPlace("Bermuda", 54.0);
							}
							else if (iDrawerItem.d()==1026){
								//Bhutan
								searchPlace("Bhutan", 38394.0);
							}
							else if (iDrawerItem.d()==1027){
								//Bolivia (Plurinational State of)
								searchPlace("Bolivia (Plurinational State of)", 1098581.0);
							}
							else if (iDrawerItem.d()==1028){
								//Bonaire, Sint Eustatius and Saba
								searchPlace("Bonaire, Sint Eustatius and Saba", 294.0);
							}
							else if (iDrawerItem.d()==1029){
								//Bosnia and Herzegovina
								searchPlace("Bosnia and Herzegovina", 51209.0);
							}
							else if (iDrawerItem.d()==1030){
								//Botswana
								searchPlace("Botswana", 582000.0);
							}
							else if (iDrawerItem.d()==1031){
								//Bouvet Island
								searchPlace("Bouvet Island", 49.0);
							}
							else if (iDrawerItem.d()==1032){
								//Brazil
								searchPlace("Brazil", 8515767.0);
							}
							else if (iDrawerItem.d()==1033){
								//British Indian Ocean Territory
								searchPlace("British Indian Ocean Territory", 60.0);
							}
							else if (iDrawerItem.d()==1035){
								//Virgin Islands (British)
								searchPlace("Virgin Islands (British)", 151.0);
							}
							else if (iDrawerItem.d()==1036){
								//Virgin Islands (U.S.)
								searchPlace("Virgin Islands (U.S.)", 346.36);
							}
							else if (iDrawerItem.d()==1037){
								//Brunei Darussalam
								searchPlace("Brunei Darussalam", 5765.0);
							}
							else if (iDrawerItem.d()==1038){
								//Bulgaria
								searchPlace("Bulgaria", 110879.0);
							}
							else if (iDrawerItem.d()==1039){
								//Burkina Faso
								searchPlace("Burkina Faso", 272967.0);
							}
							else if (iDrawerItem.d()==1040){
								//Burundi
								searchPlace("Burundi", 27834.0);
							}
							else if (iDrawerItem.d()==1041){
								//Cambodia
								searchPlace("Cambodia", 181035.0);
							}
							else if (iDrawerItem.d()==1042){
								//Cameroon
								searchPlace("Cameroon", 475442.0);
							}
							else if (iDrawerItem.d()==1043){
								//Canada
								searchPlace("Canada", 9984670.0);
							}
							else if (iDrawerItem.d()==1044){
								//Cabo Verde
								searchPlace("Cabo Verde", 4033.0);
							}
							else if (iDrawerItem.d()==1045){
								//Cayman Islands
								searchPlace("Cayman Islands", 264.0);
							}
							else if (iDrawerItem.d()==1046){
								//Central African Republic
								searchPlace("Central African Republic", 622984.0);
							}
							else if (iDrawerItem.d()==1047){
								//Chad
								searchPlace("Chad", 1284000.0);
							}
							else if (iDrawerItem.d()==1048){
								//Chile
								searchPlace("Chile", 756102.0);
							}
							else if (iDrawerItem.d()==1049){
								//China
								searchPlace("China", 9640011.0);
							}
							else if (iDrawerItem.d()==1050){
								//Christmas Island
								searchPlace("Christmas Island", 135.0);
							}
							else if (iDrawerItem.d()==1051){
								//Cocos (Keeling) Islands
								searchPlace("Cocos (Keeling) Islands", 14.0);
							}
							else if (iDrawerItem.d()==1052){
								//Colombia
								searchPlace("Colombia", 1141748.0);
							}
							else if (iDrawerItem.d()==1053){
								//Comoros
								searchPlace("Comoros", 1862.0);
							}
							else if (iDrawerItem.d()==1054){
								//Congo
								searchPlace("Congo", 342000.0);
							}
							else if (iDrawerItem.d()==1055){
								//Congo (Democratic Republic of the)
								searchPlace("Congo (Democratic Republic of the)", 2344858.0);
							}
							else if (iDrawerItem.d()==1056){
								//Cook Islands
								searchPlace("Cook Islands", 236.0);
							}
							else if (iDrawerItem.d()==1057){
								//Costa Rica
								searchPlace("Costa Rica", 51100.0);
							}
							else if (iDrawerItem.d()==1058){
								//Croatia
								searchPlace("Croatia", 56594.0);
							}
							else if (iDrawerItem.d()==1059){
								//Cuba
								searchPlace("Cuba", 109884.0);
							}
							else if (iDrawerItem.d()==1060){
								//Curaçao
								searchPlace("Curaçao", 444.0);
							}
							else if (iDrawerItem.d()==1061){
								//Cyprus
								searchPlace("Cyprus", 9251.0);
							}
							else if (iDrawerItem.d()==1062){
								//Czech Republic
								searchPlace("Czech Republic", 78865.0);
							}
							else if (iDrawerItem.d()==1063){
								//Denmark
								searchPlace("Denmark", 43094.0);
							}
							else if (iDrawerItem.d()==1064){
								//Djibouti
								searchPlace("Djibouti", 23200.0);
							}
							else if (iDrawerItem.d()==1065){
								//Dominica
								searchPlace("Dominica", 751.0);
							}
							else if (iDrawerItem.d()==1066){
								//Dominican Republic
								searchPlace("Dominican Republic", 48671.0);
							}
							else if (iDrawerItem.d()==1067){
								//Ecuador
								searchPlace("Ecuador", 276841.0);
							}
							else if (iDrawerItem.d()==1068){
								//Egypt
								searchPlace("Egypt", 1002450.0);
							}
							else if (iDrawerItem.d()==1069){
								//El Salvador
								searchPlace("El Salvador", 21041.0);
							}
							else if (iDrawerItem.d()==1070){
								//Equatorial Guinea
								searchPlace("Equatorial Guinea", 28051.0);
							}
							else if (iDrawerItem.d()==1071){
								//Eritrea
								searchPlace("Eritrea", 117600.0);
							}
							else if (iDrawerItem.d()==1072){
								//Estonia
								searchPlace("Estonia", 45227.0);
							}
							else if (iDrawerItem.d()==1073){
								//Ethiopia
								searchPlace("Ethiopia", 1104300.0);
							}
							else if (iDrawerItem.d()==1074){
								//Falkland Islands (Malvinas)
								searchPlace("Falkland Islands (Malvinas)", 12173.0);
							}
							else if (iDrawerItem.d()==1075){
								//Faroe Islands
								searchPlace("Faroe Islands", 1393.0);
							}
							else if (iDrawerItem.d()==1076){
								//Fiji
								searchPlace("Fiji", 18272.0);
							}
							else if (iDrawerItem.d()==1077){
								//Finland
								searchPlace("Finland", 338424.0);
							}
							else if (iDrawerItem.d()==1078){
								//France
								searchPlace("France", 640679.0);
							}

							else if (iDrawerItem.d()==1080){
								//French Polynesia
								searchPlace("French Polynesia", 4167.0);
							}
							else if (iDrawerItem.d()==1081){
								//French Southern Territories
								searchPlace("French Southern Territories", 7747.0);
							}
							else if (iDrawerItem.d()==1082){
								//Gabon
								searchPlace("Gabon", 267668.0);
							}
							else if (iDrawerItem.d()==1083){
								//Gambia
								searchPlace("Gambia", 11295.0);
							}
							else if (iDrawerItem.d()==1084){
								//Georgia
								searchPlace("Georgia", 69700.0);
							}
							else if (iDrawerItem.d()==1085){
								//Germany
								searchPlace("Germany", 357114.0);
							}
							else if (iDrawerItem.d()==1086){
								//Ghana
								searchPlace("Ghana", 238533.0);
							}
							else if (iDrawerItem.d()==1087){
								//Gibraltar
								searchPlace("Gibraltar", 6.0);
							}
							else if (iDrawerItem.d()==1088){
								//Greece
								searchPlace("Greece", 131990.0);
							}
							else if (iDrawerItem.d()==1089){
								//Greenland
								searchPlace("Greenland", 2166086.0);
							}
							else if (iDrawerItem.d()==1090){
								//Grenada
								searchPlace("Grenada", 344.0);
							}

							else if (iDrawerItem.d()==1092){
								//Guam
								searchPlace("Guam", 549.0);
							}
							else if (iDrawerItem.d()==1093){
								//Guatemala
								searchPlace("Guatemala", 108889.0);
							}
							else if (iDrawerItem.d()==1094){
								//Guernsey
								searchPlace("Guernsey", 78.0);
							}
							else if (iDrawerItem.d()==1095){
								//Guinea
								searchPlace("Guinea", 245857.0);
							}
							else if (iDrawerItem.d()==1096){
								//Guinea-Bissau
								searchPlace("Guinea-Bissau", 36125.0);
							}
							else if (iDrawerItem.d()==1097){
								//Guyana
								searchPlace("Guyana", 214969.0);
							}
							else if (iDrawerItem.d()==1098){
								//Haiti
								searchPlace("Haiti", 27750.0);
							}
							else if (iDrawerItem.d()==1099){
								//Heard Island and McDonald Islands
								searchPlace("Heard Island and McDonald Islands", 412.0);
							}
							else if (iDrawerItem.d()==1100){
								//Holy See
								searchPlace("Holy See", 0.44);
							}
							else if (iDrawerItem.d()==1101){
								//Honduras
								searchPlace("Honduras", 112492.0);
							}
							else if (iDrawerItem.d()==1102){
								//Hong Kong
								searchPlace("Hong Kong", 1104.0);
							}
							else if (iDrawerItem.d()==1103){
								//Hungary
								searchPlace("Hungary", 93028.0);
							}
							else if (iDrawerItem.d()==1104){
								//Iceland
								searchPlace("Iceland", 103000.0);
							}
							else if (iDrawerItem.d()==1105){
								//India
								searchPlace("India", 3287590.0);
							}
							else if (iDrawerItem.d()==1106){
								//Indonesia
								searchPlace("Indonesia", 1904569.0);
							}
							else if (iDrawerItem.d()==1107){
								//Côte d'Ivoire
								searchPlace("Côte d'Ivoire", 322463.0);
							}
							else if (iDrawerItem.d()==1108){
								//Iran (Islamic Republic of)
								searchPlace("Iran (Islamic Republic of)", 1648195.0);
							}
							else if (iDrawerItem.d()==1109){
								//Iraq
								searchPlace("Iraq", 438317.0);
							}
							else if (iDrawerItem.d()==1110){
								//Ireland
								searchPlace("Ireland", 70273.0);
							}
							else if (iDrawerItem.d()==1111){
								//Isle of Man
								searchPlace("Isle of Man", 572.0);
							}
							else if (iDrawerItem.d()==1112){
								//Israel
								searchPlace("Israel", 20770.0);
							}
							else if (iDrawerItem.d()==1113){
								//Italy
								searchPlace("Italy", 301336.0);
							}
							else if (iDrawerItem.d()==1114){
								//Jamaica
								searchPlace("Jamaica", 10991.0);
							}
							else if (iDrawerItem.d()==1115){
								//Japan
								searchPlace("Japan", 377930.0);
							}
							else if (iDrawerItem.d()==1116){
								//Jersey
								searchPlace("Jersey", 116.0);
							}
							else if (iDrawerItem.d()==1117){
								//Jordan
								searchPlace("Jordan", 89342.0);
							}
							else if (iDrawerItem.d()==1118){
								//Kazakhstan
								searchPlace("Kazakhstan", 2724900.0);
							}
							else if (iDrawerItem.d()==1119){
								//Kenya
								searchPlace("Kenya", 580367.0);
							}
							else if (iDrawerItem.d()==1120){
								//Kiribati
								searchPlace("Kiribati", 811.0);
							}
							else if (iDrawerItem.d()==1121){
								//Kuwait
								searchPlace("Kuwait", 17818.0);
							}
							else if (iDrawerItem.d()==1122){
								//Kyrgyzstan
								searchPlace("Kyrgyzstan", 199951.0);
							}
							else if (iDrawerItem.d()==1123){
								//Lao People's Democratic Republic
								searchPlace("Lao People's Democratic Republic", 236800.0);
							}

							else if (iDrawerItem.d()==1124){
								//Latvia
								searchPlace("Latvia", 64559.0);
							}
							else if (iDrawerItem.d()==1125){
								//Lebanon
								searchPlace("Lebanon", 10452.0);
							}
							else if (iDrawerItem.d()==1126){
								//Lesotho
								searchPlace("Lesotho", 30355.0);
							}
							else if (iDrawerItem.d()==1127){
								//Liberia
								searchPlace("Liberia", 111369.0);
							}
							else if (iDrawerItem.d()==1128){
								//Libya
								searchPlace("Libya", 1759540.0);
							}

							else if (iDrawerItem.d()==1129){
								//Liechtenstein
								searchPlace("Liechtenstein", 160.0);
							}
							else if (iDrawerItem.d()==1130){
								//Lithuania
								searchPlace("Lithuania", 65300.0);
							}

							else if (iDrawerItem.d()==1131){
								//Luxembourg
								searchPlace("Luxembourg", 2586.0);
							}

							else if (iDrawerItem.d()==1132){
								//Macao
								searchPlace("Macao", 30.0);
							}

							else if (iDrawerItem.d()==1133){
								//Macedonia (the former Yugoslav Republic of)
								searchPlace("Macedonia (the former Yugoslav Republic of)", 25713.0);
							}
							else if (iDrawerItem.d()==1134){
								//Madagascar
								searchPlace("Madagascar", 587041.0);
							}
							else if (iDrawerItem.d()==1135){
								//Malawi
								searchPlace("Malawi", 118484.0);
							}
							else if (iDrawerItem.d()==1136){
								//Malaysia
								searchPlace("Malaysia", 330803.0);
							}
							else if (iDrawerItem.d()==1137){
								//Maldives
								searchPlace("Maldives", 300.0);
							}
							else if (iDrawerItem.d()==1138){
								//Mali
								searchPlace("Mali", 1240192.0);
							}
							else if (iDrawerItem.d()==1139){
								//Malta
								searchPlace("Malta", 316.0);
							}
							else if (iDrawerItem.d()==1140){
								//Marshall Islands
								searchPlace("Marshall Islands", 181.0);
							}

							else if (iDrawerItem.d()==1142){
								//Mauritania
								searchPlace("Mauritania", 1030700.0);
							}
							else if (iDrawerItem.d()==1143){
								//Mauritius
								searchPlace("Mauritius", 2040.0);
							}
							else if (iDrawerItem.d()==1145){
								//Mexico
								searchPlace("Mexico", 1964375.0);
							}
							else if (iDrawerItem.d()==1146){
								//Micronesia (Federated States of)
								searchPlace("Micronesia (Federated States of)", 702.0);
							}
							else if (iDrawerItem.d()==1147){
								//Moldova (Republic of)
								searchPlace("Moldova (Republic of)", 33846.0);
							}

							else if (iDrawerItem.d()==1148){
								//Monaco
								searchPlace("Monaco", 2.02);
							}
							else if (iDrawerItem.d()==1149){
								//Mongolia
								searchPlace("Mongolia", 1564110.0);
							}

							else if (iDrawerItem.d()==1150){
								//Montenegro
								searchPlace("Montenegro", 13812.0);
							}
							else if (iDrawerItem.d()==1151){
								//Montserrat
								searchPlace("Montserrat", 102.0);
							}
							else if (iDrawerItem.d()==1152){
								//Morocco
								searchPlace("Morocco", 446550.0);
							}
							else if (iDrawerItem.d()==1153){
								//Mozambique
								searchPlace("Mozambique", 801590.0);
							}
							else if (iDrawerItem.d()==1154){
								//Myanmar
								searchPlace("Myanmar", 676578.0);
							}
							else if (iDrawerItem.d()==1155){
								//Namibia
								searchPlace("Namibia", 825615.0);
							}
							else if (iDrawerItem.d()==1156){
								//Nauru
								searchPlace("Nauru", 21.0);
							}
							else if (iDrawerItem.d()==1157){
								//Nepal
								searchPlace("Nepal", 147181.0);
							}
							else if (iDrawerItem.d()==1158){
								//Netherlands
								searchPlace("Netherlands", 41850.0);
							}
							else if (iDrawerItem.d()==1159){
								//New Caledonia
								searchPlace("New Caledonia", 18575.0);
							}
							else if (iDrawerItem.d()==1160){
								//New Zealand
								searchPlace("New Zealand", 270467.0);
							}
							else if (iDrawerItem.d()==1161){
								//Nicaragua
								searchPlace("Nicaragua", 130373.0);
							}
							else if (iDrawerItem.d()==1162){
								//Niger
								searchPlace("Niger", 1267000.0);
							}
							else if (iDrawerItem.d()==1163){
								//Nigeria
								searchPlace("Nigeria", 923768.0);
							}
							else if (iDrawerItem.d()==1164){
								//Niue
								searchPlace("Niue", 260.0);
							}
							else if (iDrawerItem.d()==1165){
								//Norfolk Island
								searchPlace("Norfolk Island", 36.0);
							}
							else if (iDrawerItem.d()==1166){
								//Korea (Democratic People's Republic of)
								searchPlace("Korea (Democratic People's Republic of)", 120538.0);
							}
							else if (iDrawerItem.d()==1167){
								//Northern Mariana Islands
								searchPlace("Northern Mariana Islands", 464.0);
							}
							else if (iDrawerItem.d()==1168){
								//Norway
								searchPlace("Norway", 323802.0);
							}
							else if (iDrawerItem.d()==1169){
								//Oman
								searchPlace("Oman", 309500.0);
							}
							else if (iDrawerItem.d()==1170){
								//Pakistan
								searchPlace("Pakistan", 881912.0);
							}
							else if (iDrawerItem.d()==1171){
								//Palau
								searchPlace("Palau", 459.0);
							}

							else if (iDrawerItem.d()==1173){
								//Panama
								searchPlace("Panama", 75417.0);
							}
							else if (iDrawerItem.d()==1174){
								//Papua New Guinea
								searchPlace("Papua New Guinea", 462840.0);
							}
							else if (iDrawerItem.d()==1175){
								//Paraguay
								searchPlace("Paraguay", 406752.0);
							}
							else if (iDrawerItem.d()==1176){
								//Peru
								searchPlace("Peru", 1285216.0);
							}
							else if (iDrawerItem.d()==1177){
								//Philippines
								searchPlace("Philippines", 342353.0);
							}
							else if (iDrawerItem.d()==1178){
								//Pitcairn
								searchPlace("Pitcairn", 47.0);
							}
							else if (iDrawerItem.d()==1179){
								//Poland
								searchPlace("Poland", 312679.0);
							}
							else if (iDrawerItem.d()==1180){
								//Portugal
								searchPlace("Portugal", 92090.0);
							}
							else if (iDrawerItem.d()==1181){
								//Puerto Rico
								searchPlace("Puerto Rico", 8870.0);
							}
							else if (iDrawerItem.d()==1182){
								//Qatar
								searchPlace("Qatar", 11586.0);
							}

							else if (iDrawerItem.d()==1183){
								//Republic of Kosovo
								searchPlace("Republic of Kosovo", 10908.0);
							}
							else if (iDrawerItem.d()==1185){
								//Romania
								searchPlace("Romania", 238391.0);
							}
							else if (iDrawerItem.d()==1186){
								//Russian Federation
								searchPlace("Russian Federation", 17124442.0);
							}
							else if (iDrawerItem.d()==1187){
								//Rwanda
								searchPlace("Rwanda", 26338.0);
							}
							else if (iDrawerItem.d()==1188){
								//Saint Barthélemy
								searchPlace("Saint Barthélemy", 21.0);
							}

							else if (iDrawerItem.d()==1190){
								//Saint Kitts and Nevis
								searchPlace("Saint Kitts and Nevis", 261.0);
							}
							else if (iDrawerItem.d()==1191){
								//Saint Lucia
								searchPlace("Saint Lucia", 616.0);
							}

							else if (iDrawerItem.d()==1192){
								//Saint Martin (French part)
								searchPlace("Saint Martin (French part)", 53.0);
							}

							else if (iDrawerItem.d()==1193){
								//Saint Pierre and Miquelon
								searchPlace("Saint Pierre and Miquelon", 242.0);
							}
							else if (iDrawerItem.d()==1194){
								//Saint Vincent and the Grenadines
								searchPlace("Saint Vincent and the Grenadines", 389.0);
							}
							else if (iDrawerItem.d()==1195){
								//Samoa
								searchPlace("Samoa", 2842.0);
							}
							else if (iDrawerItem.d()==1196){
								//San Marino
								searchPlace("San Marino", 61.0);
							}
							else if (iDrawerItem.d()==1197){
								//Sao Tome and Principe
								searchPlace("Sao Tome and Principe", 964.0);
							}
							else if (iDrawerItem.d()==1198){
								//Saudi Arabia
								searchPlace("Saudi Arabia", 2149690.0);
							}
							else if (iDrawerItem.d()==1199){
								//Senegal
								searchPlace("Senegal", 196722.0);
							}
							else if (iDrawerItem.d()==1200){
								//Serbia
								searchPlace("Serbia", 88361.0);
							}
							else if (iDrawerItem.d()==1201){
								//Seychelles
								searchPlace("Seychelles", 452.0);
							}
							else if (iDrawerItem.d()==1202){
								//Sierra Leone
								searchPlace("Sierra Leone", 71740.0);
							}
							else if (iDrawerItem.d()==1203){
								//Singapore
								searchPlace("Singapore", 710.0);
							}
							else if (iDrawerItem.d()==1204){
								//Sint Maarten (Dutch part)
								searchPlace("Sint Maarten (Dutch part)", 34.0);
							}
							else if (iDrawerItem.d()==1205){
								//Slovakia
								searchPlace("Slovakia", 49037.0);
							}
							else if (iDrawerItem.d()==1206){
								//Slovenia
								searchPlace("Slovenia", 20273.0);
							}
							else if (iDrawerItem.d()==1207){
								//Solomon Islands
								searchPlace("Solomon Islands", 28896.0);
							}
							else if (iDrawerItem.d()==1208){
								//Somalia
								searchPlace("Somalia", 637657.0);
							}
							else if (iDrawerItem.d()==1209){
								//South Africa
								searchPlace("South Africa", 1221037.0);
							}

							else if (iDrawerItem.d()==1211){
								//Korea (Republic of)
								searchPlace("Korea (Republic of)", 100210.0);
							}
							else if (iDrawerItem.d()==1212){
								//South Sudan
								searchPlace("South Sudan", 619745.0);
							}
							else if (iDrawerItem.d()==1213){
								//Spain
								searchPlace("Spain", 505992.0);
							}
							else if (iDrawerItem.d()==1214){
								//Sri Lanka
								searchPlace("Sri Lanka", 65610.0);
							}
							else if (iDrawerItem.d()==1215){
								//Sudan
								searchPlace("Sudan", 1886068.0);
							}
							else if (iDrawerItem.d()==1216){
								//Suriname
								searchPlace("Suriname", 163820.0);
							}

							else if (iDrawerItem.d()==1218){
								//Swaziland
								searchPlace("Swaziland", 17364.0);
							}
							else if (iDrawerItem.d()==1219){
								//Sweden
								searchPlace("Sweden", 450295.0);
							}
							else if (iDrawerItem.d()==1220){
								//Switzerland
								searchPlace("Switzerland", 41284.0);
							}
							else if (iDrawerItem.d()==1221){
								//Syrian Arab Republic
								searchPlace("Syrian Arab Republic", 185180.0);
							}
							else if (iDrawerItem.d()==1222){
								//Taiwan, Province of China
								searchPlace("Taiwan, Province of China", 36193.0);
							}
							else if (iDrawerItem.d()==1223){
								//Tajikistan
								searchPlace("Tajikistan", 143100.0);
							}
							else if (iDrawerItem.d()==1224){
								//Tanzania, United Republic of
								searchPlace("Tanzania, United Republic of", 945087.0);
							}
							else if (iDrawerItem.d()==1225){
								//Thailand
								searchPlace("Thailand", 513120.0);
							}
							else if (iDrawerItem.d()==1226){
								//Timor-Leste
								searchPlace("Timor-Leste", 14874.0);
							}
							else if (iDrawerItem.d()==1227){
								//Togo
								searchPlace("Togo", 56785.0);
							}
							else if (iDrawerItem.d()==1228){
								//Tokelau
								searchPlace("Tokelau", 12.0);
							}
							else if (iDrawerItem.d()==1229){
								//Tonga
								searchPlace("Tonga", 747.0);
							}
							else if (iDrawerItem.d()==1230){
								//Trinidad and Tobago
								searchPlace("Trinidad and Tobago", 5130.0);
							}
							else if (iDrawerItem.d()==1231){
								//Tunisia
								searchPlace("Tunisia", 163610.0);
							}
							else if (iDrawerItem.d()==1232){
								//Turkey
								searchPlace("Turkey", 783562.0);
							}

							else if (iDrawerItem.d()==1233){
								//Turkmenistan
								searchPlace("Turkmenistan", 488100.0);
							}
							else if (iDrawerItem.d()==1234){
								//Turks and Caicos Islands
								searchPlace("Turks and Caicos Islands", 948.0);
							}
							else if (iDrawerItem.d()==1235){
								//Tuvalu
								searchPlace("Tuvalu", 26.0);
							}
							else if (iDrawerItem.d()==1236){
								//Uganda
								searchPlace("Uganda", 241550.0);
							}
							else if (iDrawerItem.d()==1237){
								//Ukraine
								searchPlace("Ukraine", 603700.0);
							}
							else if (iDrawerItem.d()==1238){
								//United Arab Emirates
								searchPlace("United Arab Emirates", 83600.0);
							}
							else if (iDrawerItem.d()==1239){
								//United Kingdom of Great Britain and Northern Ireland
								searchPlace("United Kingdom of Great Britain and Northern Ireland", 242900.0);
							}
							else if (iDrawerItem.d()==1240){
								//United States of America
								searchPlace("United States of America", 9629091.0);
							}
							else if (iDrawerItem.d()==1241){
								//Uruguay
								searchPlace("Uruguay", 181034.0);
							}
							else if (iDrawerItem.d()==1242){
								//Uzbekistan
								searchPlace("Uzbekistan", 447400.0);
							}
							else if (iDrawerItem.d()==1243){
								//Vanuatu
								searchPlace("Vanuatu", 12189.0);
							}
							else if (iDrawerItem.d()==1244){
								//Venezuela (Bolivarian Republic of)
								searchPlace("Venezuela (Bolivarian Republic of)", 916445.0);
							}
							else if (iDrawerItem.d()==1245){
								//Viet Nam
								searchPlace("Viet Nam", 331212.0);
							}
							else if (iDrawerItem.d()==1246){
								//Wallis and Futuna
								searchPlace("Wallis and Futuna", 142.0);
							}
							else if (iDrawerItem.d()==1247){
								//Western Sahara
								searchPlace("Western Sahara", 266000.0);
							}
							else if (iDrawerItem.d()==1248){
								//Yemen
								searchPlace("Yemen", 527968.0);
							}
							else if (iDrawerItem.d()==1249){
								//Zambia
								searchPlace("Zambia", 752612.0);
							}
							else if (iDrawerItem.d()==1250){
								//Zimbabwe
								searchPlace("Zimbabwe", 390757.0);
							}

						}
						// Returns false for every item, handled or not.
						return false;
					}
				})
				.a(savedInstanceState)
				.b(true)
				.e();

	}

	/**
	 * Takes the same searchRange that calcZoom receives, so the circle and the zoom are always
	 * drawn from one value.
	 */
	private void drawRangeCircle(LatLng latLng, int range) {
		com.google.android.gms.maps.model.d circle = new com.google.android.gms.maps.model.d();
		circle.a(latLng);
		circle.a((double) range);
		circle.a(Color.BLACK);
		circle.b(0x30FF0000);
		circle.a(5F);
		googleMap.a(circle);
	}

	/**
	 * Starts MainActivity with the location text, searchRange and regionCode. When a video is
	 * playing or MainActivity.playerOpen is set, the playback position and the resume and small
	 * flags go along. Otherwise freshStart is cleared first. If the video fragment throws
	 * IllegalStateException, the plain intent without resume extras is used.
	 */
	private void openMain(String locate){
		try {
			if (videoFragment.isPlaying() || MainActivity.playerOpen){
				Intent mainIntent;
				mainIntent = new Intent(MapsActivity.this, MainActivity.class);
				MainActivity.playbackPosition = videoFragment.getPlaybackPosition();
				mainIntent.putExtra("locate", locate);
				mainIntent.putExtra("range", searchRange);
				mainIntent.putExtra("region", regionCode);
				mainIntent.putExtra("resume", true);
				mainIntent.putExtra("small", true);
				startActivity(mainIntent);
			} else {
				Intent mainIntent;
				MainActivity.freshStart = false;
				mainIntent = new Intent(MapsActivity.this, MainActivity.class);
				mainIntent.putExtra("locate", locate);
				mainIntent.putExtra("range", searchRange);
				mainIntent.putExtra("region", regionCode);
				startActivity(mainIntent);
			}
		} catch (IllegalStateException e){
			Intent mainIntent;
			mainIntent = new Intent(MapsActivity.this, MainActivity.class);
			mainIntent.putExtra("locate", locate);
			mainIntent.putExtra("range", searchRange);
			mainIntent.putExtra("region", regionCode);
			startActivity(mainIntent);
		}
	}

	/**
	 * The web fallback for when the platform Geocoder is absent or failed. Only the first result
	 * is used. Its formatted_address becomes the marker title, or an empty title when absent. No
	 * results or missing keys end in a JSONException and a "No location found" toast. A failed
	 * request shows nothing to the user.
	 */
	private void geocodeLocation(String toLocate){
		String encodedL = URLEncoder.encode(toLocate);
		String requestUrl = "http://maps.google.com/maps/api/geocode/json?address="
				+encodedL+"&sensor=false";
		j jsonObjectRequest = new j(
				0,
				requestUrl,
				null,
				new n.b<JSONObject>() {
					@Override
					public void a(JSONObject response) {
						try {
							JSONArray resultsArray = response.getJSONArray("results");
							JSONObject jsonObject = resultsArray.getJSONObject(0);
							String locatedAddress = "";
							if (jsonObject.has("formatted_address")){
								locatedAddress = jsonObject.getString("formatted_address");
							}

							// lat and lng are read with getString and then parsed, which accepts
							// the numeric JSON values through their text form.
							double locatedLat = Double.parseDouble(
									jsonObject.getJSONObject("geometry")
											.getJSONObject("location")
											.getString("lat")
							);

							double locatedLng = Double.parseDouble(
									jsonObject.getJSONObject("geometry")
											.getJSONObject("location")
											.getString("lng")
							);

							currentLatLng = new LatLng(locatedLat, locatedLng);
							locationQuery = currentLatLng.a+","+currentLatLng.b;

							JSONArray addressComponents = jsonObject.getJSONArray("address_components");
							// Takes the short_name of the component typed "country" as the region
							// code, or of the last component when none is.
							JSONObject countryObject = (JSONObject) addressComponents.get(addressComponents.length()-1);
							for (int i = 0; i < addressComponents.length(); i++) {
								if (addressComponents.getJSONObject(i).getJSONArray("types").toString().contains("\"country\"")) {
									countryObject = addressComponents.getJSONObject(i);
								}
							}
							regionCode = countryObject.getString("short_name");

							googleMap.a();
							googleMap.a(new f().a(currentLatLng).a(locatedAddress));
							googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
							drawRangeCircle(currentLatLng, searchRange);
							searchCount++;
							shakeFab();
							setupAds();

						} catch (JSONException e){
							Toast.makeText(MapsActivity.this, "No location found", Toast.LENGTH_SHORT).show();
						} catch (NullPointerException e1){
							Toast.makeText(MapsActivity.this, "No location found", Toast.LENGTH_SHORT).show();
						}
					}
				},
				new n.a() {
					@Override
					public void a(s error) {
						t.b("Error", "Error: " + error.getMessage());
					}
				});
		VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
	}

	/**
	 * Runs on every text change, so each keystroke sends one request. Each prediction's
	 * description becomes one suggestion. A response without a predictions array shows the JSON
	 * error in a long toast. A failed request leaves the previous suggestions in place.
	 */
	private void fetchPlaceSuggestions(String requestUrl){
		// the request URL carries the API key, so it is masked before logging
		Log.d("requesturl", requestUrl.replaceAll("key=[^&]*", "key=***"));
		j jsonObjectRequest = new j(
				0,
				requestUrl,
				null,
				new n.b<JSONObject>() {
					@Override
					public void a(JSONObject response) {
						try {
							Log.d("responsemap", response.toString());
							JSONArray responseArray = response.getJSONArray("predictions");
							ArrayList<String> items = new ArrayList<>();
							for (int i=0; i<responseArray.length(); i++){
								items.add(responseArray.getJSONObject(i).getString("description"));
							}

							String[] itemsa = items.toArray(new String[0]);
							for (int i=0; i<itemsa.length; i++){
								Log.d("itemsa", itemsa[i]);
							}

							searchView.setSuggestions(itemsa);
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(MapsActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					}
				},
				new n.a() {
					@Override
					public void a(s error) {
						t.b("Error", "Error: " + error.getMessage());
					}
				});
		VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
	}

    /**
     * The request runs asynchronously, so this returns whatever videoId held before the call: the
     * previous response or the built-in default. The response only updates the field for later
     * callers. That is why the options menu fires this once before opening the dialog that calls
     * it again.
     */
    private String fetchVideoId(){
        String endpoint = "http://apps.example/api/tubemap/tubemap.json";

        j jsonObjectRequest = new j(
                0,
                endpoint,
                null,
                new n.b<JSONObject>() {
                    @Override
                    public void a(JSONObject response) {
                        try {
                            // The key is spelled "videooid". A missing key, an empty value or any
                            // other exception falls back to the default id.
                            videoId = response.getString("videooid");
                            if (videoId==null || videoId.length()==0){
                                videoId = "aA7am2ZUD7Q";
                            }
                        } catch (Exception e){
							e.printStackTrace();
                            videoId = "aA7am2ZUD7Q";
                        }
                    }
                },
                new n.a() {
                    @Override
                    public void a(s error) {
						t.b("Error", "Error: " + error.getMessage());
                    }
                });
		// If queuing with the application context throws, the same request is queued once more
		// with the activity context.
		try {
			VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
		} catch (Exception e){
			VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
		}

        // Returns immediately. The response handler above has not run yet for this request.
        return videoId;
    }

    /**
     * Replaces MainActivity.apiKeys only when the response has allnew equal to the text "true". Any
     * other value keeps the keys added by addVideoIds. A malformed response is only printed, while
     * a failed request also shows a toast.
     */
    private void loadDeviceIds(){
        j jsonObjectRequest = new j(0, "http://apps.example/api/tubemap/devidsxyz.json", null,
                new n.b<JSONObject>() {
                    @Override
                    public void a(JSONObject response) {
                        try {
                            String allnew = response.getString("allnew");
                            if (allnew.equals("true")){
                                JSONArray jsonArray = response.getJSONArray("devids");
                                // The list is cleared before the loop. A response that fails
                                // part-way through the array therefore leaves only the entries
                                // read so far.
                                MainActivity.apiKeys.clear();
                                for (int i=0; i<jsonArray.length(); i++){
                                    JSONObject iOb = (JSONObject) jsonArray.get(i);
                                    MainActivity.apiKeys.add(iOb.getString("id"));
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },
                new n.a() {
                    @Override
                    public void a(s error) {
						t.b("Error", "Error: " + error.getMessage());
						Toast.makeText(MapsActivity.this, "Error loading video list.. Try Again later", Toast.LENGTH_SHORT).show();
                    }
                });
		try {
			VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
		} catch (Exception e){
			VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
		}
	}

	/**
	 * Called after each successful search, so every search builds a new interstitial and loads a
	 * new ad request. Whether the ad is used depends on searchCount against adThreshold.
	 */
	private void setupAds(){
		interstitialAd = new h(this);
		interstitialAd.a("ca-app-pub-0000000000000000/0000000000");

		interstitialAd.a(new AdListener(){
			@Override
			public void c() {
				loadAdRequest();
				// Calls this activity's onResume directly. That reruns the whole resume logic,
				// including the mini player rebuild when a video is marked paused or active.
				onResume();
			}

			@Override
			public void a() {
				// The gate needs searchCount ≥ adThreshold and interstitialAd.a() returning true.
				// When it passes, searchCount resets and adThreshold grows by 2, so the searches
				// needed run 2, 4, 6 and so on.
				if (searchCount>=adThreshold) {
					if (interstitialAd.a()) {
						interstitialAd.c();
						searchCount=0;
						adThreshold = adThreshold + 2;
					}
				}
			}
		});

		loadAdRequest();

	}

	private void loadAdRequest(){
		AdRequest adRequest = new AdRequest.a().a();
		interstitialAd.a(adRequest);
	}

    /**
     * The dialog appears only when isNetworkAvailable is false. Its positive button rechecks with
     * isOnline and, while still offline, opens the dialog again. The other button runs no code
     * here.
     */
    public void checkInternet(){
		if (!isNetworkAvailable()){
			new com.afollestad.materialdialogs.f.a(this)
					.a("No internet connection..")
					.a(getResources().getDrawable(R.drawable.logo))
					.b()
					.b("This app can not run without internet connection. Please checkout your internet connection again")
					.c("Try to conecnt")
					.e("Close")
					.c(new com.afollestad.materialdialogs.f.j() {
						@Override
						public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b which) {
							if (which.name()=="POSITIVE"){
								if (isOnline()){
									Snackbar.make(rootLayout, "Connection established", -1).show();
								} else {
									Snackbar.make(rootLayout, "Connection failed", -1).show();
									checkInternet();
								}
							}
						}
					})
					.d();
		}
	}

	public void shakeFab(){
		Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		fab.startAnimation(shakeAnim);
	}

	/**
	 * Rate App (positive) and Rated (neutral) both store -1, so the dialog never returns. Later
	 * (negative) leaves the counter running.
	 */
	public void showRateDialog(){
		new com.afollestad.materialdialogs.f.a(this)
				.a("Rate App!!")
				.a(getResources().getDrawable(R.drawable.logo))
				.b()
				.b("Rate TubeMap on playstore. It will be great support from you to TubeMap Team <3 ")
				.c("Rate App")
				.e("Later")
				.d("Rated")
				.c(new com.afollestad.materialdialogs.f.j() {
					@Override
					public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b which) {
						if (which.name().equals("POSITIVE")){
							SharedPreferences.Editor rateEditor = getSharedPreferences(rateAppPrefsName, Context.MODE_PRIVATE).edit();
							rateEditor.putInt("open", -1);
							rateEditor.commit();

							final String appPackageName = getPackageName();
							try {
								// The market: scheme needs a store app to handle it. When none
								// does, ActivityNotFoundException sends the user to the web page
								// instead.
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
							} catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
							}
						} else if (which.name().equals("NEUTRAL")){
							SharedPreferences.Editor rateEditor = getSharedPreferences(rateAppPrefsName, Context.MODE_PRIVATE).edit();
							rateEditor.putInt("open", -1);
							rateEditor.commit();
							Toast.makeText(MapsActivity.this, "Thank you soo much for rating TubeMap <3", Toast.LENGTH_SHORT).show();
						}
					}
				})
				.d();

	}

	/**
	 * MainActivity.apiKeys is static and is not cleared here. Every onCreate appends
	 * ApiKeys.apiKeys again, so the keys repeat after the activity is recreated.
	 */
	public void addVideoIds(){
		for (int i=0; i<ApiKeys.apiKeys.length; i++){
			MainActivity.apiKeys.add(ApiKeys.apiKeys[i]);
		}
	}

	/**
	 * Acts only when fine or coarse location permission is granted. With neither provider enabled
	 * it asks for a settings change. With GPS enabled it sets locationEnabled and may read the
	 * current position. With only the network provider enabled nothing changes. It dereferences
	 * googleMap, so it must not run before the map has been assigned.
	 */
	public void checkLocationSettings(){
		LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);

		boolean gps_enabled = false;
		boolean net_enabled = false;
		try {
			gps_enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch(Exception ex) {}

		try {
			net_enabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch(Exception ex) {}

		if (android.support.v4.b.a.a(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| android.support.v4.b.a.a(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			if (!gps_enabled && !net_enabled) {
				requestLocationSettings();
			} else if (gps_enabled){
				googleMap.a(true);
				locationEnabled = true;
				// getCurrentLocation relies on locationRequest, which is only built in a(Bundle)
				// or in onActivityResult.
				if (apiClient.d()){
					getCurrentLocation();
				}
			}
		}
	}

	public void showHowToUse(){
        new com.afollestad.materialdialogs.f.a(this)
                .a("How To use TubeMap?")
                .a(R.array.howtouse)
                .a(new com.afollestad.materialdialogs.f.e() {
                    @Override
                    public void a(com.afollestad.materialdialogs.f dialog, View view, int which, CharSequence text) {
                        // The positions follow the order of R.array.howtouse: 0 plays a video, 1
                        // opens a web page, 2 offers hiding the map, and anything else opens
                        // About. Reordering the array changes which action runs.
                        if (which==0){
                            if (com.google.android.a.a.c.a(MapsActivity.this)){
                                if (YouTubeApiServiceUtil.a(MapsActivity.this)
                                        == com.google.android.a.a.b.SUCCESS){
                                    startActivity(
                                            com.google.android.a.a.g.a(MapsActivity.this, ApiKeys.defaultApiKey, fetchVideoId())
                                    );
                                } else if (com.google.android.a.a.c.b(MapsActivity.this)){
                                    startActivity(
                                            com.google.android.a.a.c.a(MapsActivity.this, fetchVideoId())
                                    );
                                }
                            } else {
                                Intent intent = new Intent(MapsActivity.this, BrowserActivity.class);
                                intent.putExtra("url", "https://m.youtube.com/watch?v="+fetchVideoId());
                                startActivity(intent);
                            }
                        } else if (which==1){
                            Intent intent = new Intent(MapsActivity.this, BrowserActivity.class);
                            intent.putExtra("url", "http://apps.example/2017/08/01/tubemap-an-android-app-to-explore-the-video-world/");
                            startActivity(intent);
                        } else if (which==2){
                            showHideMapDialog();
                        } else {
                        	showAboutDialog();
						}
                    }
                })
                .c("Cancel")
                .d();
    }

	/**
	 * Only stores the hide flag. The map stays until the next start, because onCreate is where the
	 * flag is read.
	 */
	private void showHideMapDialog(){
		new com.afollestad.materialdialogs.f.a(this)
				.a("Hide map at start?")
				.b("Do you want to hide the map at app start? You can still able to view country wise top videos from the right drawer of video list")
				.c("Hide map")
				.a(new com.afollestad.materialdialogs.f.j() {
					@Override
					public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b which) {
						Toast.makeText(MapsActivity.this, "Map will be hidden on app restart", Toast.LENGTH_SHORT).show();
						SharedPreferences.Editor shEdit = getSharedPreferences(hideMapPrefsName, Context.MODE_PRIVATE).edit();
						shEdit.putBoolean("hide", true);
						shEdit.commit();
						dialog.dismiss();
					}
				})
				.e("Cancel")
				.c()
				.show();
	}

	public void openSytanix(View view){
		Intent intent = new Intent(this, BrowserActivity.class);
		intent.putExtra("url", "http://site.example");
		startActivity(intent);
	}

	/**
	 * Same fallback as in the rate dialog: the store app first, then the web page when no app
	 * handles the market: link.
	 */
	public void Developer(View view) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=site.example")));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=site.example")));
		}
	}

	/**
	 * Saves the playback position and sets videoPaused, so that onResume rebuilds the mini player
	 * at the same spot. If the fragment or player is not ready, the handler resets to not paused
	 * and position 0.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The location updates stop while the map is away and start again in onResume.
		if (apiClient.d()) {
			com.google.android.gms.location.e.b.b(apiClient, this);
		}
		try {
			if (videoFragment.isPlaying() || MainActivity.playerOpen ){
				videoPaused = true;
				MainActivity.playbackPosition = videoFragment.player.e();
				videoFragment.player.a();
			}
		} catch (Exception e){
			videoPaused = false;
			MainActivity.playbackPosition = 0;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		apiClient.c();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (locationEnabled && apiClient.d()) {
			com.google.android.gms.location.e.b.a(apiClient, locationRequest, this);
		}
		if (!hideMapAtStart){
			// The mini player is rebuilt only when a video was paused here or is active in
			// MainActivity. Otherwise the box stays hidden.
			if (!videoPaused && !MainActivity.playerOpen){
				videoBox.setVisibility(View.GONE);
			} else {
				// These copies of locationQuery, searchRange and regionCode are taken at resume
				// time. A tap on the box sends them, not values changed by searches made after
				// this resume.
				final String locate = locationQuery;
				final int range = searchRange;
				final String region = regionCode;
				// Cleared at once, so the next resume rebuilds the player only if a new pause
				// happened or MainActivity.playerOpen is still set.
				videoPaused = false;
				Touchcontrol.intercepting = true;
				videoFragment.a(ApiKeys.defaultApiKey, new d.c() {
					@Override
					public void a(d.g provider, d player, boolean wasRestored) {
						videoFragment.player = player;
						// A negative saved position is clamped to 0 before the playlist resumes.
						if (MainActivity.playbackPosition<0){
							MainActivity.playbackPosition=0;
						}
						// Resumes playlistIds at videoIndex. Both are static and are filled
						// outside this class.
						player.a(playlistIds, videoIndex, MainActivity.playbackPosition);
						player.a(d.e.CHROMELESS);

						player.a(new d.PlayerStateChangeListener(){

							@Override
							public void a(d.a errorReason) {

							}

							@Override
							public void b() {

							}

							@Override
							public void c() {

							}

							@Override
							public void a(String s) {

							}

							@Override
							public void d() {

							}

							@Override
							public void a() {
								MainActivity.playerOpen = true;
							}
						});

						player.a(new d.f(){

							@Override
							public void a() {
								// With repeatVideo set the index stays put, so the same entry is
								// cued again.
								if (!MainActivity.repeatOn) {
									videoIndex--;
								}
								// videoList is read at the same videoIndex that is cued from
								// playlistIds, so the two lists must share order and length.
								if (MainActivity.videoList!=null && MainActivity.videoList.size()>0){
									if (MainActivity.notLovedView!=null && MainActivity.lovedView!=null){
										if (MainActivity.videoList.get(videoIndex).isSaved()){
											MainActivity.notLovedView.setVisibility(View.GONE);
											MainActivity.lovedView.setVisibility(View.VISIBLE);
										} else {
											MainActivity.notLovedView.setVisibility(View.VISIBLE);
											MainActivity.lovedView.setVisibility(View.GONE);
										}
									}
									MainActivity.videoId = MainActivity.videoList.get(videoIndex).getVideoId();
									MainActivity.videoTitle = MainActivity.videoList.get(videoIndex).getTitle();
									MainActivity.currentChannel = MainActivity.videoList.get(videoIndex).getChannelTitle();
									MainActivity.videoUrl = MainActivity.videoList.get(videoIndex).getThumbnailUrl();
									MainActivity.currentDescription = MainActivity.videoList.get(videoIndex).getDescription();
									videoFragment.cuePlaylist(playlistIds, videoIndex);
								}
							}

							@Override
							public void b() {
								if (!MainActivity.repeatOn) {
									videoIndex++;
								}
								if (MainActivity.videoList!=null && MainActivity.videoList.size()>0){
									if (MainActivity.notLovedView!=null && MainActivity.lovedView!=null){
										if (MainActivity.videoList.get(videoIndex).isSaved()){
											MainActivity.notLovedView.setVisibility(View.GONE);
											MainActivity.lovedView.setVisibility(View.VISIBLE);
										} else {
											MainActivity.notLovedView.setVisibility(View.VISIBLE);
											MainActivity.lovedView.setVisibility(View.GONE);
										}
									}
									MainActivity.videoId = MainActivity.videoList.get(videoIndex).getVideoId();
									MainActivity.videoTitle = MainActivity.videoList.get(videoIndex).getTitle();
									MainActivity.currentChannel = MainActivity.videoList.get(videoIndex).getChannelTitle();
									MainActivity.videoUrl = MainActivity.videoList.get(videoIndex).getThumbnailUrl();
									MainActivity.currentDescription = MainActivity.videoList.get(videoIndex).getDescription();
									videoFragment.cuePlaylist(playlistIds, videoIndex);
								}
							}

							@Override
							public void c() {

							}
						});
					}

					@Override
					public void a(d.g provider, com.google.android.a.a.b errorReason) {
						Toast.makeText(MapsActivity.this, "failed", Toast.LENGTH_SHORT).show();
					}
				});
				videoBox.setVisibility(View.VISIBLE);
				Log.d("currentp", videoIndex + "  ");

				DisplayMetrics displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				float width = getResources().getDimension(R.dimen.width);
				float height = getResources().getDimension(R.dimen.height);
				Log.d("heightt", width+"   "+height);
				videoBox.setVisibility(View.VISIBLE);
				ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) videoBox.getLayoutParams();
				// Insets of 15 pixels on the left and bottom. The translationX of 15 used below
				// matches it, so a snap-back returns the box to the same place.
				margin.setMargins(15, 0, 0, 15);
				videoBox.requestLayout();

				MainActivity.setSize(videoFragment.q(), (int) width, (int) height);
				MainActivity.setSizeWithGravity(videoBox, (int) width, (int) height, Gravity.BOTTOM | Gravity.LEFT);

				videoBox.animate()
						.translationX(15)
						.setDuration(300);
				videoBoxShown =true;

				// Drag handling for the mini player. A release within 5 pixels of the start counts
				// as a tap and opens MainActivity. A release more than 300 pixels to the right, or
				// more than 175 to the left, flings the box off screen and marks the video
				// inactive. A smaller drag snaps the box back.
				videoBox.setOnTouchListener(new View.OnTouchListener() {
					final int threshold = 5;
					float downX, upX, offsetX;
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						float difference, offset, offsetY;
						switch (motionEvent.getAction()){
							case MotionEvent.ACTION_DOWN:
								startViewX = view.getX();
								// offsetX keeps the finger's distance from the box's left edge, so
								// ACTION_MOVE can follow the finger without a jump.
								offsetX = view.getX() - motionEvent.getRawX();
								offsetY = view.getY() - motionEvent.getRawY();

								downX = motionEvent.getX();
								break;

							case MotionEvent.ACTION_UP:
								// Negative when the box moved right, positive when it moved left.
								difference = startViewX - view.getX();
								offset = view.getX() - motionEvent.getX();

								upX = motionEvent.getX();
								float eventDifference = upX - downX;

								float differenceOffset = offsetX - offset ;
								Log.d("difff", "Difference view: "+difference+"\nDifference event: "+eventDifference);

								if (Math.abs(difference)>threshold){
									if (view.getX() > startViewX){
										// Example: a move from x 15 to x 400 gives a difference of
										// -385, past -300, so the box is dismissed.
										if (difference < -300){
											videoFragment.pause();
											view.animate()
													.x(10000)
													.setDuration(300)
													.start();
											MainActivity.playerOpen = false;
											videoBoxShown = false;
										} else {
											videoBox.animate()
													.translationX(15)
													.setDuration(300);
											if (!videoFragment.isPlaying()) {
												videoFragment.pause();
											}
										}
									} else {
										// Example: a move from x 15 to x -200 gives a difference
										// of 215, past 175, so the box is dismissed.
										if (difference > 175){
											videoFragment.pause();
											view.animate()
													.x(-1000)
													.setDuration(300)
													.start();
											videoBoxShown = false;
											MainActivity.playerOpen=false;
										} else {
											videoBox.animate()
													.translationX(15)
													.setDuration(300);
											if (!videoFragment.isPlaying()) {
												videoFragment.pause();
											}
											Log.d("xyxy", view.getX()+" "+view.getY());
										}
									}
								} else {
									Intent mainAct = new Intent(MapsActivity.this, MainActivity.class);
									MainActivity.playbackPosition = videoFragment.getPlaybackPosition();
									// FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in
									// the task and removes any activities above it.
									mainAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									mainAct.putExtra("locate", locate);
									mainAct.putExtra("range", range);
									mainAct.putExtra("region", region);
									mainAct.putExtra("resume", true);
									MapsActivity.this.startActivity(mainAct);
								}
								break;
							case MotionEvent.ACTION_MOVE:
								difference = startViewX - view.getX();
								if (Math.abs(difference)>50){
								}
								if (Math.abs(difference)>100){
								}
								if (Math.abs(difference)>160){
								}
								if (Math.abs(difference)>200){

								}
								// Duration 0 makes the box track the finger with no lag.
								view.animate()
										.x(motionEvent.getRawX() + offsetX)
										.setDuration(0)
										.start();
								break;
							default:
								// Other actions are left for the view to handle.
								return false;
						}
						return true;
					}
					// The box's x at ACTION_DOWN, kept for the rest of the same gesture.
					float startViewX;
				});
			}
			// googleMap is null until a(c) has run, and the provider check is skipped until then.
			if (googleMap!=null){
				LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);

				boolean gps_enabled = false;
				boolean net_enabled = false;
				try {
					gps_enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
				} catch(Exception ex) {}

				try {
					net_enabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
				} catch(Exception ex) {}

				// locationEnabled is set only when GPS is on and a permission is granted. With GPS
				// off it is cleared even if the network provider is on.
				if (gps_enabled){
					if (android.support.v4.b.a.a(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
							|| android.support.v4.b.a.a(this,
							android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
						googleMap.a(true);
						locationEnabled = true;
					}
				}else {
					googleMap.a(false);
					locationEnabled = false;
				}
			}
		} else {
			// In hidden-map mode, onCreate has already launched MainActivity, and this activity
			// closes on its first resume.
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.howtouse:
				// Fires the video id request early, so that when an entry in the next dialog calls
				// fetchVideoId again, the field may already hold the fetched id.
				fetchVideoId();
				showHowToUse();
				break;
            case R.id.range:
                showRangeSelector();
                break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Any exception while asking counts as offline.
	 */
	public boolean isOnline() {    //check for internet connection
		try
		{
			ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting())
			{
				return true;
			}
			return false;
		}
		catch(Exception e)
		{
			return false;
		}
	}

    /**
     * Free-form range entry in metres. Values from 1 to 1000000 inclusive are applied around
     * currentLatLng. Text that is not a number shows a toast and closes the dialog.
     */
    public void showRangeInput(){
        final EditText rangeInput = new EditText(MapsActivity.this);
        rangeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        rangeInput.setGravity(Gravity.CENTER);
        rangeInput.setText(""+searchRange);
        rangeInput.requestFocus();
        new android.support.v7.app.d.a(MapsActivity.this)
                .a("Enter range")
                .b("Enter range of area you selected. We will bring best videos for your selected range. Default value is 10km(10000m)")
                .b(rangeInput)
                .a("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
						int range;
						try {
							range = Integer.parseInt(rangeInput.getText().toString());
						} catch (NumberFormatException e) {
							Toast.makeText(MapsActivity.this, "Input a vaild number", Toast.LENGTH_SHORT).show();
							return;
						}
                        // 10000 passes and zooms to 11; 0 or 1000001 only shows the toast and is not kept.
                        if (range>0 && range <=1000000){
                            searchRange = range;
                            Geocoder gcd = new Geocoder(getApplicationContext());
                            try {
                                // currentLatLng stays null until a place has been picked, and that
                                // case reaches the "No location pointed" branch.
                                List<Address> addresses = gcd.getFromLocation(currentLatLng.a, currentLatLng.b, 1);
                                String addressText = addresses.get(0).getSubLocality() + ":";
                                addressText += addresses.get(0).getLocality() + ":";
                                addressText += addresses.get(0).getCountryCode();
                                regionCode = addresses.get(0).getCountryCode();
                                locationQuery = currentLatLng.a+","+currentLatLng.b;
                                googleMap.a();
                                googleMap.a(new f().a(currentLatLng).a(addressText));
                                googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
                                drawRangeCircle(currentLatLng, searchRange);
                                shakeFab();
                            } catch (IOException e){
                                Toast.makeText(MapsActivity.this, "Input a vaild number", Toast.LENGTH_SHORT).show();
                                // An IOException from the geocoder opens the entry dialog again.
                                showRangeInput();

                            } catch (NullPointerException e1){
                                Toast.makeText(MapsActivity.this, "No location pointed", Toast.LENGTH_SHORT).show();
                            } catch (Exception e2){
                                locationQuery = currentLatLng.a+","+currentLatLng.b;
                                googleMap.a();
                                googleMap.a(new f().a(currentLatLng));
                                googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
                                drawRangeCircle(currentLatLng, searchRange);
                                shakeFab();
                            }
                        } else {
                            Toast.makeText(MapsActivity.this, "Vaild range is .1-1000Km", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .b("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .c();
    }

	/**
	 * Used by the drawer entries. Geocodes place with the platform Geocoder when present,
	 * otherwise through geocodeLocation. Both set searchRange from country_range_value, but the web
	 * fallback after a Geocoder failure keeps whatever searchRange was set before, so a drawer
	 * pick that falls back zooms with the old range.
	 */
	public void searchPlace(String place, double country_range_value){
		try {
			if (!videoFragment.isPlaying()){
				videoFragment.pause();
			}
		} catch (Exception e){

		}

		if (Geocoder.isPresent()) {
			if (place!=null&&!place.equals("")) {
				try {
					Geocoder geocoder = new Geocoder(getApplicationContext());
					List<Address> addresses = null;
					try {
						addresses = geocoder.getFromLocationName(place, 1);
					} catch (IOException e) {
						e.printStackTrace();
					}
					Address address = addresses.get(0);
					currentLatLng = new LatLng(address.getLatitude(), address.getLongitude());
					locationQuery = currentLatLng.a+","+currentLatLng.b;
					String addressText = addresses.get(0).getSubLocality() + ":";
					addressText += addresses.get(0).getLocality() + ":";
					addressText += addresses.get(0).getCountryCode();
					regionCode = addresses.get(0).getCountryCode();
					googleMap.a();
					googleMap.a(new f().a(currentLatLng).a(addressText));
					// The cast binds to country_range_value before the division, so the value is
					// truncated first and then integer-divided. 147570.0 gives 14757, 710.0 gives
					// 71, and anything below 10.0, such as 2.02 or 0.44, gives 0, kept at 1 so that
					// the zoom and the circle stay finite.
					searchRange = Math.max(1, (int) country_range_value / 10);
					googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
					drawRangeCircle(currentLatLng, searchRange);
					searchCount++;
					shakeFab();
					setupAds();
				} catch (NullPointerException | IndexOutOfBoundsException e) {
					// An IOException from the geocoder leaves addresses null, and the
					// NullPointerException that follows moves the lookup to the web fallback, as
					// an empty address list does.
					geocodeLocation(place);
				} catch (Exception e) {
					Toast.makeText(this, "Check your Internet connection", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			searchRange = Math.max(1, (int) country_range_value / 10);
			geocodeLocation(place);
		}
	}

    /**
     * The entries of R.array.range must parse as integers, and the chosen text becomes
     * searchRange. rangeSelection remembers the chosen index so the list opens with it
     * preselected; -1 means none. The Input button switches to showRangeInput.
     */
    public void showRangeSelector(){
        new com.afollestad.materialdialogs.f.a(this)
                .a("Select range")
                .a(R.array.range)
                .a(rangeSelection, new com.afollestad.materialdialogs.f.g() {
                    @Override
                    public boolean a(com.afollestad.materialdialogs.f dialog, View view, int which, CharSequence text) {
                        rangeSelection = which;
                        try {
                            searchRange = Integer.parseInt(text.toString());
                            Geocoder gcd = new Geocoder(getApplicationContext());
                            List<Address> addresses = null;
                            try {
                                addresses = gcd.getFromLocation(currentLatLng.a, currentLatLng.b, 1);
                            } catch (IOException e){
                                e.printStackTrace();
                            }
                            // If reverse geocoding threw IOException, addresses is null here. The
                            // NullPointerException then gives the same toast as a missing
                            // currentLatLng.
                            String addressText = addresses.get(0).getSubLocality() + ":";
                            addressText += addresses.get(0).getLocality() + ":";
                            addressText += addresses.get(0).getCountryCode();
                            regionCode = addresses.get(0).getCountryCode();
                            locationQuery = currentLatLng.a+","+currentLatLng.b;
                            googleMap.a();
                            googleMap.a(new f().a(currentLatLng).a(addressText));
                            googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
                            drawRangeCircle(currentLatLng, searchRange);
                            shakeFab();
                        } catch (NullPointerException e){
                            Toast.makeText(MapsActivity.this, "No location pointed", Toast.LENGTH_SHORT).show();
                        } catch (Exception e2){
                            searchRange = Integer.parseInt(text.toString());
                            locationQuery = currentLatLng.a+","+currentLatLng.b;
                            googleMap.a();
                            googleMap.a(new f().a(currentLatLng));
                            googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
                            drawRangeCircle(currentLatLng, searchRange);
                            shakeFab();
                        }
                        return true;
                    }
                })
                .c("Select")
                .e("Cancel")
                .d("Input")
                .b(new com.afollestad.materialdialogs.f.j() {
                    @Override
                    public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b which) {
                        showRangeInput();
                    }
                })
                .d();
    }

	/**
	 * REQUEST_LOCATION carries the answer to the dialog raised by requestLocationSettings. On
	 * RESULT_OK with a permission granted, a new request is built and the last known position is
	 * geocoded and shown. A null last position leaves the map as it is.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		switch (requestCode) {
			// Check for the integer request code originally supplied to startResolutionForResult().
			case REQUEST_LOCATION:
				switch (resultCode) {
					case Activity.RESULT_OK: {
						if (android.support.v4.b.a.a(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
								|| android.support.v4.b.a.a(this,
								android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
							locationEnabled = true;
							googleMap.a(true);
							locationRequest = LocationRequest.a();
							locationRequest.a(100); // high accuracy
							locationRequest.a(1000L);

							com.google.android.gms.location.e.b
									.a(apiClient, locationRequest, this);
							lastLocation = com.google.android.gms.location.e.b.a(apiClient);
							if (lastLocation!=null) {
								currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
								Geocoder gcd = new Geocoder(getApplicationContext());
								try {
									List<Address> addresses = gcd.getFromLocation(currentLatLng.a, currentLatLng.b, 1);
									String addressText = addresses.get(0).getSubLocality() + ":";
									addressText += addresses.get(0).getLocality() + ":";
									addressText += addresses.get(0).getCountryCode();
									regionCode = addresses.get(0).getCountryCode();
									currentLatLng = new LatLng(currentLatLng.a, currentLatLng.b);
									locationQuery = currentLatLng.a+","+currentLatLng.b;
									googleMap.a();
									googleMap.a(new f().a(currentLatLng).a(addressText));
									googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
									drawRangeCircle(currentLatLng, searchRange);

								} catch (IOException e) {
									e.printStackTrace();
								} catch (Exception e){
									currentLatLng = new LatLng(currentLatLng.a, currentLatLng.b);
									locationQuery = currentLatLng.a+","+currentLatLng.b;
									googleMap.a();
									googleMap.a(new f().a(currentLatLng));
									googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
									drawRangeCircle(currentLatLng, searchRange);
								}
							}
						}
						break;
					}
					case Activity.RESULT_CANCELED: {
						// The user was asked to change settings, but chose not to
						Toast.makeText(this, "Unable to detect your location..\nPick or search a location on the map", Toast.LENGTH_SHORT).show();
						break;
					}
					default: {
						break;
					}
				}
				break;
		}

		// result of the voice search
		if (requestCode == 9999 && resultCode == RESULT_OK) {
			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (matches != null && matches.size() > 0) {
				String searchWrd = matches.get(0);
				if (!TextUtils.isEmpty(searchWrd)) {
					searchView.setQuery(searchWrd, false);
				}
			}

			return;
		}
	}

	/**
	 * Builds locationRequest every time this runs, so getCurrentLocation and the location button
	 * have a request to use. The position is only read when locationEnabled is already set and a
	 * location permission is granted.
	 */
	@Override
	public void a(Bundle bundle) {
		locationRequest = LocationRequest.a();
		locationRequest.a(100); // high accuracy
		locationRequest.a(1000L);
		if (locationEnabled) {
			if (android.support.v4.b.a.a(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					|| android.support.v4.b.a.a(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				com.google.android.gms.location.e.b.a(apiClient, locationRequest, this);
				lastLocation = com.google.android.gms.location.e.b.a(apiClient);
				if (lastLocation!=null) {
					currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
					Geocoder gcd = new Geocoder(getApplicationContext());
					try {
						List<Address> addresses = gcd.getFromLocation(currentLatLng.a, currentLatLng.b, 1);
						String addressText = addresses.get(0).getSubLocality() + ":";
						addressText += addresses.get(0).getLocality() + ":";
						addressText += addresses.get(0).getCountryCode();
						regionCode = addresses.get(0).getCountryCode();
						Toast.makeText(this, addressText, Toast.LENGTH_SHORT).show();

						currentLatLng = new LatLng(currentLatLng.a, currentLatLng.b);
						locationQuery = currentLatLng.a+","+currentLatLng.b;
						googleMap.a();
						googleMap.a(new f().a(currentLatLng).a(addressText));
						googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
						drawRangeCircle(currentLatLng, searchRange);

					} catch (IOException e) {
						e.printStackTrace();
					} catch (IndexOutOfBoundsException e1) {
						currentLatLng = new LatLng(currentLatLng.a, currentLatLng.b);
						locationQuery = currentLatLng.a+","+currentLatLng.b;
						googleMap.a();
						googleMap.a(new f().a(currentLatLng));
						googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
						drawRangeCircle(currentLatLng, searchRange);
					} catch (Exception e3){
						Toast.makeText(this, "Problem finding your location", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, "Click on the location icon", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void a(int i) {

	}

	@Override
	public void a(ConnectionResult a) {

	}

	/**
	 * Reads the last known position only while locationEnabled is set. locationRequest must
	 * already exist by then. A null last position leaves the map unchanged. Any failure after
	 * reverse geocoding still centres on the point, with an untitled marker.
	 */
	private void getCurrentLocation(){
		if (locationEnabled) {
			com.google.android.gms.location.e.b
					.a(apiClient, locationRequest, this);
			if (android.support.v4.b.a.a(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
					== PackageManager.PERMISSION_GRANTED ||
					android.support.v4.b.a.a(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
							== PackageManager.PERMISSION_GRANTED) {
				lastLocation = com.google.android.gms.location.e.b
						.a(apiClient);
				if (lastLocation!=null) {
					currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
					Geocoder gcd = new Geocoder(getApplicationContext());
					try {
						List<Address> addresses = gcd.getFromLocation(currentLatLng.a, currentLatLng.b, 1);
						String addressText = addresses.get(0).getSubLocality() + ":";
						addressText += addresses.get(0).getLocality() + ":";
						addressText += addresses.get(0).getCountryCode();
						regionCode = addresses.get(0).getCountryCode();
						Toast.makeText(this, addressText, Toast.LENGTH_SHORT).show();
						currentLatLng = new LatLng(currentLatLng.a, currentLatLng.b);
						locationQuery = currentLatLng.a+","+currentLatLng.b;
						googleMap.a();
						googleMap.a(new f().a(currentLatLng).a(addressText));
						googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
						drawRangeCircle(currentLatLng, searchRange);

					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						currentLatLng = new LatLng(currentLatLng.a, currentLatLng.b);
						locationQuery = currentLatLng.a+","+currentLatLng.b;
						googleMap.a();
						googleMap.a(new f().a(currentLatLng));
						googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
						drawRangeCircle(currentLatLng, searchRange);
					}
				}
			}
		} else {
			Toast.makeText(this, "Location is not ready", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only status code 6 raises the resolution dialog. Its answer returns through onActivityResult
	 * under REQUEST_LOCATION. Every other status is ignored here.
	 */
	public void requestLocationSettings(){
		LocationRequest request = LocationRequest.a();
		request.a(100); // high accuracy
		request.a(30 * 1000L);
		request.b(5 * 1000L);
		final com.google.android.gms.location.f.a locationSettingsBuilder = new com.google.android.gms.location.f.a()
				.a(request);
		locationSettingsBuilder.a(true); // click yes on the dialog
		com.google.android.gms.location.e.d.a(apiClient, locationSettingsBuilder.a())
				.a(new com.google.android.gms.common.api.j<com.google.android.gms.location.g>() {

			@Override
			public void a(com.google.android.gms.location.g locationSettingsResult) {
				final Status status = locationSettingsResult.a();
				locationSettingsResult.b();
				switch (status.e()) {
					// resolution required
					case 6:
						// A failure to start the resolution is swallowed, and the user then sees
						// nothing.
						try {
							// Show the dialog by calling startResolutionForResult(), and check the result
							// in onActivityResult().
							status.a(MapsActivity.this, REQUEST_LOCATION);
						} catch (IntentSender.SendIntentException e) {
						}
						break;
				}
			}
		});
	}

	@Override
	public void a(Location location) {

	}

	@Override
	public void a(c map) {
		// googleMap is assigned before checkLocationSettings runs, because that method calls
		// googleMap.a(true) when GPS is on.
		googleMap = map;
		checkLocationSettings();
		googleMap.a(new c.a() {
			@Override
			public void a(LatLng latLng) {
				Geocoder geocoder = new Geocoder(getApplicationContext());
                try {
                    List<Address> addresses = geocoder.getFromLocation(latLng.a, latLng.b, 1);
                    String addressText = addresses.get(0).getSubLocality() + ":";
                    addressText += addresses.get(0).getLocality() + ":";
                    addressText += addresses.get(0).getCountryCode();
                    regionCode = addresses.get(0).getCountryCode();
                    // The toast is skipped when any of the three parts was missing, since a
                    // missing part shows up as "null". The marker still gets the full text.
                    if (!addressText.contains("null")) {
                        Toast.makeText(MapsActivity.this, addressText, Toast.LENGTH_SHORT).show();
                    }
                    currentLatLng = new LatLng(latLng.a, latLng.b);
                    locationQuery = currentLatLng.a+","+currentLatLng.b;
                    googleMap.a();
                    googleMap.a(new f().a(currentLatLng).a(addressText));
                    googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
                    drawRangeCircle(currentLatLng, searchRange);
                    searchCount++;
                    shakeFab();
                    setupAds();

                } catch (Exception e){
                   // If reverse geocoding fails in any way, the tapped point is still used, with
                   // regionCode forced to "US" and a marker without a title. searchCount and the
                   // ad setup are not advanced on this path.
                   regionCode = "US";
                    currentLatLng = new LatLng(latLng.a, latLng.b);
                    locationQuery = currentLatLng.a + "," + currentLatLng.b;
                    googleMap.a();
                    googleMap.a(new f().a(currentLatLng));
                    googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
                    drawRangeCircle(currentLatLng, searchRange);
                }
			}
		});

		// The location button handler re-reads the last known position when locationEnabled is
		// set. Without a location permission it returns true and does nothing else. A successful
		// reverse geocode counts as a search for the ad gate.
		googleMap.a(new c.b() {
			@Override
			public boolean a() {

				if (locationEnabled){
					if (android.support.v4.b.a.a(MapsActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
							!= PackageManager.PERMISSION_GRANTED
							&& android.support.v4.b.a.a(MapsActivity.this,
							android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
						return true;
					}
					// lastLocation is refreshed only while apiClient.d() is true. Otherwise the
					// value from an earlier read is reused.
					if (apiClient.d()){
						com.google.android.gms.location.e.b.a(apiClient, locationRequest, MapsActivity.this);
						lastLocation = com.google.android.gms.location.e.b.a(apiClient);
					}

					if (lastLocation!=null) {
						currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
						Geocoder gcd = new Geocoder(getApplicationContext());
						try {
							List<Address> addresses = gcd.getFromLocation(currentLatLng.a, currentLatLng.b, 1);
							String addressText = addresses.get(0).getSubLocality() + ":";
							addressText += addresses.get(0).getLocality() + ":";
							addressText += addresses.get(0).getCountryCode();
							regionCode = addresses.get(0).getCountryCode();
							currentLatLng = new LatLng(currentLatLng.a, currentLatLng.b);
							locationQuery = currentLatLng.a+","+currentLatLng.b;
							googleMap.a();
							googleMap.a(new f().a(currentLatLng).a(addressText));
							googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
							drawRangeCircle(currentLatLng, searchRange);
							searchCount++;
							shakeFab();
							setupAds();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (Exception e){
							currentLatLng = new LatLng(currentLatLng.a, currentLatLng.b);
							locationQuery = currentLatLng.a+","+currentLatLng.b;
							googleMap.a();
							googleMap.a(new f().a(currentLatLng));
							googleMap.a(com.google.android.gms.maps.b.a(currentLatLng, calcZoom(searchRange)));
							drawRangeCircle(currentLatLng, searchRange);
						}
					}
				} else {
					Toast.makeText(MapsActivity.this, "Location is not ready", Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		});
	}

	@Override
	public void a_(boolean b) {

	}

	/**
	 * Turns a range into a whole zoom level: zoom = 16 − log2(range / 500), truncated toward zero.
	 * A range of 500 gives 16. A range of 10000 gives 16 − 4.32 = 11.68, returned as 11. A range
	 * of 1000000 gives about 5.03, returned as 5. Each doubling of the range lowers the zoom by
	 * one.
	 */
	public int calcZoom (int searchRange){
		double zoom;
		double d;
		double e;

		// A range of 0 makes d zero, the log negative infinity and the zoom positive infinity,
		// which the int cast turns into Integer.MAX_VALUE. A negative range gives NaN, which casts
		// to 0.
		d = searchRange / 500.0;
		e = (Math.log(d)/Math.log(2.0));

		zoom = 16.0 - e;

		// The cast truncates toward zero, so 11.68 becomes 11 and is never rounded up.
		return (int) zoom;
	}

	public void emailDeveloper(View view){
		startActivity(new Intent(this, Contact.class));
	}

    /**
     * aboutLayout is made visible before it is handed to the dialog as its content view.
     */
    private void showAboutDialog(){
		aboutLayout.setVisibility(View.VISIBLE);
        new com.afollestad.materialdialogs.f.a(this)
				.a(aboutLayout, true)
                .c("Close")
                .a(new com.afollestad.materialdialogs.f.j() {
                    @Override
                    public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b which) {
                        dialog.dismiss();
                    }
                })
                .c()
                .show();
    }

}
