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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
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

/**
 * Acts as its own callback for the Google API client connection, fused location updates, map
 * readiness and YouTube fullscreen changes. apiClient, the map fragment and the location API
 * therefore all report back to methods of this class, and those methods share the fields below.
 */
public class MapsActivity extends AppCompatActivity implements
		YouTubePlayer.OnFullscreenListener,
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,
		LocationListener,
		OnMapReadyCallback {

	/**
	 * Anchor view for the Snackbars that the retry button in checkInternet shows.
	 */
	CoordinatorLayout rootLayout;

	/**
	 * Built and connected in onCreate and disconnected in onDestroy. Every fused location and
	 * settings call takes it, and several paths check isConnected() first because the connection
	 * finishes asynchronously after connect() returns.
	 */
	GoogleApiClient apiClient;
	/**
	 * Replaced by a fresh InterstitialAd on every setupAds call. That call runs once in onCreate
	 * and again after each counted pick, so the listener attached there always works on the newest
	 * instance.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Built with high accuracy and a 1000 ms interval in onConnected and again in
	 * onActivityResult. It stays null until one of those runs, so update requests elsewhere only
	 * happen once the client has connected or location was just enabled.
	 */
	LocationRequest locationRequest;
	/**
	 * Set only in onMapReady. Every drawing step assumes it is set; when it is not, the
	 * NullPointerException that follows is caught by most callers and handled like a failed
	 * lookup.
	 */
	private GoogleMap googleMap;
	/**
	 * Holds the last position read with getLastLocation in onConnected, onActivityResult,
	 * getCurrentLocation or the my-location button. When it is null, those paths draw nothing.
	 */
	Location lastLocation;

	/**
	 * Request code passed to startResolutionForResult in requestLocationSettings and matched in
	 * onActivityResult to learn whether the user turned location on.
	 */
	private static final int REQUEST_LOCATION = 1;
	private LocationManager locationManager;

	/**
	 * On click it sends the current locationQuery to MainActivity. shakeFab animates it after each
	 * successful pick.
	 */
	FloatingActionButton fab;
    /**
     * About panel taken from the activity layout and shown inside a dialog by showAboutDialog.
     */
    private ConstraintLayout aboutLayout;

    /**
     * Set true when GPS is on and a location permission is granted, in checkLocationSettings,
     * onResume or onActivityResult. onResume clears it when GPS is off. It gates the update
     * restart in onResume, the reading in onConnected and getCurrentLocation, and the my-location
     * button.
     */
    boolean locationEnabled = false;

	/**
	 * Point of the latest pick, null until something is chosen. The range dialogs report the null
	 * case as 'No location pointed' through a caught NullPointerException.
	 */
	LatLng currentLatLng;

	/**
	 * Circle radius in meters, because CircleOptions.radius takes meters. It is also the input to
	 * calcZoom and the range extra sent to MainActivity. The default 10000 gives zoom 11.
	 */
	int searchRange = 10000;

	/**
	 * Toolbar search box. A tapped suggestion, a submitted query and a voice result all go into
	 * the same geocoding steps.
	 */
	MaterialSearchView searchView;
	/**
	 * Container of the small player. onCreate hides it, and onResume shows it only when a video is
	 * to be resumed.
	 */
	View videoBox;
	/**
	 * Fragment from the layout that hosts the resumed player. Several callers wrap its calls in
	 * try blocks and treat any exception as if nothing were playing.
	 */
	VideoFragment videoFragment;
	/**
	 * True while the small player box is on screen. onResume sets it and a dismissing swipe clears
	 * it; onDrawerClosed reads it.
	 */
	public boolean videoBoxShown = false;

	private AccountHeader accountHeader;
	/**
	 * Navigation drawer built in setupDrawer. Its click listener maps item identifiers to picks.
	 */
	private Drawer drawerResult;

	/**
	 * searchCount counts picks since the last interstitial was shown. adThreshold is the count
	 * onAdLoaded needs before it may show one, and it starts at 2.
	 */
	private int searchCount = 0, adThreshold = 2;
	/**
	 * Public static, so the values outlive this activity instance. regionCode is the country code
	 * from the latest lookup and is 'BD' before any lookup. locationQuery is 'lat,lng' of the
	 * pick, or 'worldwide' before one, and is the text the floating button sends.
	 */
	public static String regionCode = "BD", locationQuery = "worldwide";
	/**
	 * SharedPreferences file names. rateapp holds the launch counter under 'open', and hidemap
	 * holds the boolean under 'hide'.
	 */
	private final String rateAppPrefsName = "rateapp", hideMapPrefsName = "hidemap";
	/**
	 * Read from hidemap in onCreate. When true, the activity forwards straight to MainActivity and
	 * onResume then finishes it.
	 */
	boolean hideMapAtStart = false;
	/**
	 * Built-in video id for the help video. fetchVideoId falls back to the same literal when its
	 * answer is empty or unreadable.
	 */
	String videoId = "aA7am2ZUD7Q";

	/**
	 * Set by onPause when it releases an open player, and cleared by onResume once the player is
	 * rebuilt.
	 */
	public static boolean videoPaused = false;
	/**
	 * Playlist handed to loadVideos and cuePlaylist when the player is rebuilt. videoIndex below
	 * marks the current entry, and the playlist listener moves it by one for each next or
	 * previous.
	 */
	public static ArrayList<String> playlistIds;
	public static int videoIndex;
    /**
     * Row last chosen in showRangeSelector, so the list reopens with that row checked. A value of
     * -1 preselects nothing.
     */
    int rangeSelection = -1;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
		// The toolbar becomes the action bar so that onCreateOptionsMenu can inflate the search
		// item into it, and setupDrawer attaches its toggle to the same toolbar.
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		rootLayout = (CoordinatorLayout) findViewById(R.id.cor);

		// Subscribes to the 'global' messaging topic on every launch.
		FirebaseMessaging.getInstance().subscribeToTopic("global");
		// Registers this activity for both connection callbacks. connect() returns at once and
		// onConnected arrives later, which can be before or after onMapReady.
		apiClient = new GoogleApiClient.Builder(this)
				.addApi(LocationServices.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();
		apiClient.connect();

		SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		// getMapAsync delivers the map to onMapReady, and googleMap stays null until then.
		supportMapFragment.getMapAsync(this);

		locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);

		videoBox = findViewById(R.id.video_box);
		// The player fragment comes from the layout, and its box is hidden a few lines below until
		// onResume decides otherwise.
		videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentById(R.id.video_fragment_container);

		Log.d("videofrag", videoFragment.toString());

		// Ads are initialized before setupAds below creates the first interstitial.
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

		videoBox.setVisibility(View.GONE);
		// setupSearchView has to run here because onCreateOptionsMenu, which runs after onCreate,
		// hands the search menu item to searchView.
		setupSearchView();
		setupDrawer(toolbar, savedInstanceState);
		fab = (FloatingActionButton) findViewById(R.id.fab);
		// Reads locationQuery at click time, so the button always sends the value written by the
		// latest pick.
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openMain(locationQuery);
			}
		});

		SharedPreferences sharedPreferences = getSharedPreferences(hideMapPrefsName, Context.MODE_PRIVATE);
		// 'hide' defaults to false, so the map shows until the user opts out in showHideMapDialog.
		hideMapAtStart = sharedPreferences.getBoolean("hide", false);

		// With the map hidden, the activity goes straight to MainActivity with 'worldwide' and
		// skips the connectivity dialog. onResume then calls finish().
		if (hideMapAtStart){
			openMain("worldwide");
		}

		if (!hideMapAtStart){
			// The missing-network dialog appears only on the map flow.
			checkInternet();
		}

        aboutLayout = (ConstraintLayout) findViewById(R.id.about);
        // Creates and starts loading the first interstitial. searchCount is still 0, so onAdLoaded
        // will not show it.
        setupAds();

		SharedPreferences rateSharePrefs = getSharedPreferences(rateAppPrefsName, Context.MODE_PRIVATE);
		// The counter defaults to 1 and is raised and saved on every launch, so the first launch
		// stores 2 and the second reaches 3, which opens the rate dialog. After that the dialog
		// opens at 10, 20, 30 and so on. A stored -1 stops both the counting and the dialog,
		// because -1 is not 3 and -1 % 10 is -1 in Java.
		int launchCount = rateSharePrefs.getInt("open", 1);
		SharedPreferences.Editor rateEditor = getSharedPreferences(rateAppPrefsName, Context.MODE_PRIVATE).edit();
		if (launchCount!=-1){
			launchCount++;
			rateEditor.putInt("open", launchCount);
			// commit() writes synchronously, so this launch is counted before anything below runs.
			rateEditor.commit();
		}

		if (launchCount==3 || (launchCount%10==0 && launchCount!=-1)){
			showRateDialog();
		}

		// addApiKeys runs first, so the shared list already holds the built-in keys while the
		// remote list is still loading.
		addApiKeys();
		// The request is asynchronous, and its response can replace the keys at any later time.
		loadApiKeys();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Hands the inflated search action to searchView so the search box opens from it.
		// Returning true makes the menu show.
		getMenuInflater().inflate(R.menu.menu_map, menu);
		MenuItem item = menu.findItem(R.id.action_search);
		searchView.setMenuItem(item);
		return true;
	}

	/**
	 * Wires the search box. A tapped suggestion and a submitted query are geocoded and drawn,
	 * every text change fetches place suggestions, and opening the box makes it visible.
	 */
	private void setupSearchView(){
		searchView = (MaterialSearchView) findViewById(R.id.search_view);
		searchView.setCursorDrawable(R.drawable.color_cursor_white);
		searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The suggestion text itself is the place name given to the geocoder.
				String searchItem = (String) adapterView.getItemAtPosition(i);

				// Without a platform Geocoder, the text goes straight to the web lookup in
				// geocodeLocation.
				if (Geocoder.isPresent()) {
					if (searchItem != null && !searchItem.isEmpty()) {
						try {
							Geocoder geocoder = new Geocoder(getApplicationContext());
							List<Address> addresses = null;
							try {
								// Asks for at most one match. An IOException is only printed and
								// leaves addresses null, so addresses.get(0) throws
								// NullPointerException and the catch hands the text to
								// geocodeLocation. An empty list instead throws
								// IndexOutOfBoundsException and shows 'Unable to perform search'.
								addresses = geocoder.getFromLocationName(searchItem, 1);

							} catch (IOException e) {
								e.printStackTrace();
							}
							Address address = addresses.get(0);
							currentLatLng = new LatLng(address.getLatitude(), address.getLongitude());
							// locationQuery becomes the two doubles joined by a comma, for example
							// '12.5,-7.25'.
							locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
							// The marker title joins sub-locality, locality and country code with
							// colons, and any missing part appears as the text null.
							String addressText = addresses.get(0).getSubLocality() + ":";
							addressText += addresses.get(0).getLocality() + ":";
							addressText += addresses.get(0).getCountryCode();
							// regionCode takes the country code of the match, which can be null
							// when the address has none.
							regionCode = addresses.get(0).getCountryCode();
							// Clearing first removes the previous marker and circle, so only the
							// newest pick is shown.
							googleMap.clear();
							googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
							googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
							drawRangeCircle(currentLatLng, searchRange);
							// A successful pick counts toward the ad gate. setupAds then creates a
							// new interstitial whose onAdLoaded compares searchCount with
							// adThreshold.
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
				// The box closes after every tap, whether or not the lookup succeeded.
				searchView.closeSearch();
			}
		});

		searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
			// Runs the same lookup as a tapped suggestion, except that this handler does not close
			// the box itself and returns false to the search view.
			@Override
			public boolean onQueryTextSubmit(String s) {
				if (Geocoder.isPresent()) {
					// Null and empty queries do nothing.
					if (s!=null&&!s.equals("")) {
						try {
							Geocoder geocoder = new Geocoder(getApplicationContext());
							List<Address> addresses = null;
							try {
								addresses = geocoder.getFromLocationName(s, 1);

							} catch (IOException e) {
								e.printStackTrace();
							}
							Address address = addresses.get(0);
							currentLatLng = new LatLng(address.getLatitude(), address.getLongitude());
							locationQuery = currentLatLng.latitude + "," + currentLatLng.longitude;
							String addressText = addresses.get(0).getSubLocality() + ":";
							addressText += addresses.get(0).getLocality() + ":";
							addressText += addresses.get(0).getCountryCode();
							regionCode = addresses.get(0).getCountryCode();
							googleMap.clear();
							googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
							googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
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
				// Each text change sends one autocomplete request. The text is URL-encoded with
				// the platform default charset before it is appended as the input parameter.
				final String placesBaseUrl = "https://maps.googleapis.com/maps/api/place/autocomplete/json?key=YOUR_API_KEY&input=";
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
	 * Reports only whether an active network exists and does not call isConnectedOrConnecting as
	 * isOnline does. checkInternet uses this looser test for its first check and isOnline for the
	 * retry.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	/**
	 * Builds the account header and the navigation drawer. savedInstanceState lets both restore
	 * their state, and the item click listener routes each identifier to a pick.
	 */
	private void setupDrawer(Toolbar toolbar, Bundle savedInstanceState){
		// The profile image click returns true and the other header listeners return false. No
		// profiles are added, so the header shows only its background.
		accountHeader = new AccountHeaderBuilder()
				.withActivity(this)
				.withTranslucentStatusBar(true)
				.withHeaderBackground(R.drawable.tbdbg)
				.withOnAccountHeaderProfileImageListener(new AccountHeader.OnAccountHeaderProfileImageListener() {
					@Override
					public boolean onProfileImageClick(View view, IProfile profile, boolean current) {
						return true;
					}

					@Override
					public boolean onProfileImageLongClick(View view, IProfile profile, boolean current) {
						return false;
					}
				 })
				.withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
					@Override
					public boolean onProfileChanged(View v, IProfile profile, boolean current) {
						return false;
					}
				})
				.withSavedInstance(savedInstanceState)
				.build();

		// The identifiers given with withIdentifier(…L) are what the click handler below compares against. They
		// run 0 to 19 for the top-level entries, 1000 for the country group and 1001 upward for
		// the single countries. The country numbers have gaps, so an identifier must be changed in
		// both places together.
		drawerResult = new DrawerBuilder().withOnDrawerListener(
				new Drawer.OnDrawerListener() {
					@Override
					public void onDrawerOpened(View drawerView) {

					}

					@Override
					public void onDrawerSlide(View drawerView, float slideOffset) {

					}
					// Calls pause only when isPlaying reports false and the box is on screen. Any
					// exception from the fragment is swallowed, so nothing can escape the drawer
					// callback.
					@Override
					public void onDrawerClosed(View drawerView) {
						try {
							if (!videoFragment.isPlaying() && videoBoxShown){
								videoFragment.pause();
							}
						} catch (Exception e){

						}
					}
				})
				.withActivity(this)
				.withToolbar(toolbar)
				.withActionBarDrawerToggleAnimated(true)
				.withItemAnimator(new AlphaCrossFadeAnimator())
				.withAccountHeader(accountHeader)
				.addDrawerItems(
						new PrimaryDrawerItem().withName("Home").withIcon(R.drawable.home).withIdentifier(0L).withSelectable(true),
						new PrimaryDrawerItem().withName("Worldwide").withIcon(R.drawable.video).withIdentifier(1L).withSelectable(true),
						new PrimaryDrawerItem().withName("Bangladesh").withIcon(R.drawable.bd).withIdentifier(2L).withSelectable(true),
						new PrimaryDrawerItem().withName("United States").withIcon(R.drawable.usa).withIdentifier(3L).withSelectable(true),
						new PrimaryDrawerItem().withName("United Kingdom").withIcon(R.drawable.uk).withIdentifier(4L).withSelectable(true),
						new PrimaryDrawerItem().withName("Canada").withIcon(R.drawable.canada).withIdentifier(5L).withSelectable(true),
						new PrimaryDrawerItem().withName("India").withIcon(R.drawable.india).withIdentifier(6L).withSelectable(true),
						new PrimaryDrawerItem().withName("Sweden").withIcon(R.drawable.sweden).withIdentifier(7L).withSelectable(true),
						new PrimaryDrawerItem().withName("Japan").withIcon(R.drawable.japan).withIdentifier(8L).withSelectable(true),
						new PrimaryDrawerItem().withName("Australia").withIcon(R.drawable.australia).withIdentifier(9L).withSelectable(true),
						new PrimaryDrawerItem().withName("Germany").withIcon(R.drawable.germany).withIdentifier(10L).withSelectable(true),
						new PrimaryDrawerItem().withName("Netherlands").withIcon(R.drawable.netherlands).withIdentifier(11L).withSelectable(true),
						new PrimaryDrawerItem().withName("South Africa").withIcon(R.drawable.southafrica).withIdentifier(12L).withSelectable(true),
						new PrimaryDrawerItem().withName("Singapore").withIcon(R.drawable.singapore).withIdentifier(13L).withSelectable(true),
						new PrimaryDrawerItem().withName("Brazil").withIcon(R.drawable.brazil).withIdentifier(14L).withSelectable(true),
						new PrimaryDrawerItem().withName("Finland").withIcon(R.drawable.finland).withIdentifier(15L).withSelectable(true),
						new PrimaryDrawerItem().withName("France").withIcon(R.drawable.france).withIdentifier(16L).withSelectable(true),
						new PrimaryDrawerItem().withName("Switzerland").withIcon(R.drawable.switzerland).withIdentifier(17L).withSelectable(true),
						new ExpandableDrawerItem().withName("All Countries").withIdentifier(1000L).withSelectable(false).withSubItems(
								new SecondaryDrawerItem().withName("Afghanistan").withLevel(2).withIdentifier(1001L),
								new SecondaryDrawerItem().withName("Åland Islands").withLevel(2).withIdentifier(1002L),
								new SecondaryDrawerItem().withName("Albania").withLevel(2).withIdentifier(1003L),
								new SecondaryDrawerItem().withName("Algeria").withLevel(2).withIdentifier(1004L),
								new SecondaryDrawerItem().withName("American Samoa").withLevel(2).withIdentifier(1005L),
								new SecondaryDrawerItem().withName("Andorra").withLevel(2).withIdentifier(1006L),
								new SecondaryDrawerItem().withName("Angola").withLevel(2).withIdentifier(1007L),
								new SecondaryDrawerItem().withName("Anguilla").withLevel(2).withIdentifier(1008L),
								new SecondaryDrawerItem().withName("Antarctica").withLevel(2).withIdentifier(1009L),
								new SecondaryDrawerItem().withName("Antigua and Barbuda").withLevel(2).withIdentifier(1010L),
								new SecondaryDrawerItem().withName("Argentina").withLevel(2).withIdentifier(1011L),
								new SecondaryDrawerItem().withName("Armenia").withLevel(2).withIdentifier(1012L),
								new SecondaryDrawerItem().withName("Aruba").withLevel(2).withIdentifier(1013L),
								new SecondaryDrawerItem().withName("Australia").withLevel(2).withIdentifier(1014L),
								new SecondaryDrawerItem().withName("Austria").withLevel(2).withIdentifier(1015L),
								new SecondaryDrawerItem().withName("Azerbaijan").withLevel(2).withIdentifier(1016L),
								new SecondaryDrawerItem().withName("Bahamas").withLevel(2).withIdentifier(1017L),
								new SecondaryDrawerItem().withName("Bahrain").withLevel(2).withIdentifier(1018L),
								new SecondaryDrawerItem().withName("Bangladesh").withLevel(2).withIdentifier(1019L),
								new SecondaryDrawerItem().withName("Barbados").withLevel(2).withIdentifier(1020L),
								new SecondaryDrawerItem().withName("Belarus").withLevel(2).withIdentifier(1021L),
								new SecondaryDrawerItem().withName("Belgium").withLevel(2).withIdentifier(1022L),
								new SecondaryDrawerItem().withName("Belize").withLevel(2).withIdentifier(1023L),
								new SecondaryDrawerItem().withName("Benin").withLevel(2).withIdentifier(1024L),
								new SecondaryDrawerItem().withName("Bermuda").withLevel(2).withIdentifier(1025L),
								new SecondaryDrawerItem().withName("Bhutan").withLevel(2).withIdentifier(1026L),
								new SecondaryDrawerItem().withName("Bolivia (Plurinational State of)").withLevel(2).withIdentifier(1027L),
								new SecondaryDrawerItem().withName("Bonaire, Sint Eustatius and Saba").withLevel(2).withIdentifier(1028L),
								new SecondaryDrawerItem().withName("Bosnia and Herzegovina").withLevel(2).withIdentifier(1029L),
								new SecondaryDrawerItem().withName("Botswana").withLevel(2).withIdentifier(1030L),
								new SecondaryDrawerItem().withName("Bouvet Island").withLevel(2).withIdentifier(1031L),
								new SecondaryDrawerItem().withName("Brazil").withLevel(2).withIdentifier(1032L),
								new SecondaryDrawerItem().withName("British Indian Ocean Territory").withLevel(2).withIdentifier(1033L),
								new SecondaryDrawerItem().withName("Virgin Islands (British)").withLevel(2).withIdentifier(1035L),
								new SecondaryDrawerItem().withName("Virgin Islands (U.S.)").withLevel(2).withIdentifier(1036L),
								new SecondaryDrawerItem().withName("Brunei Darussalam").withLevel(2).withIdentifier(1037L),
								new SecondaryDrawerItem().withName("Bulgaria").withLevel(2).withIdentifier(1038L),
								new SecondaryDrawerItem().withName("Burkina Faso").withLevel(2).withIdentifier(1039L),
								new SecondaryDrawerItem().withName("Burundi").withLevel(2).withIdentifier(1040L),
								new SecondaryDrawerItem().withName("Cambodia").withLevel(2).withIdentifier(1041L),
								new SecondaryDrawerItem().withName("Cameroon").withLevel(2).withIdentifier(1042L),
								new SecondaryDrawerItem().withName("Canada").withLevel(2).withIdentifier(1043L),
								new SecondaryDrawerItem().withName("Cabo Verde").withLevel(2).withIdentifier(1044L),
								new SecondaryDrawerItem().withName("Cayman Islands").withLevel(2).withIdentifier(1045L),
								new SecondaryDrawerItem().withName("Central African Republic").withLevel(2).withIdentifier(1046L),
								new SecondaryDrawerItem().withName("Chad").withLevel(2).withIdentifier(1047L),
								new SecondaryDrawerItem().withName("Chile").withLevel(2).withIdentifier(1048L),
								new SecondaryDrawerItem().withName("China").withLevel(2).withIdentifier(1049L),
								new SecondaryDrawerItem().withName("Christmas Island").withLevel(2).withIdentifier(1050L),
								new SecondaryDrawerItem().withName("Cocos (Keeling) Islands").withLevel(2).withIdentifier(1051L),
								new SecondaryDrawerItem().withName("Colombia").withLevel(2).withIdentifier(1052L),
								new SecondaryDrawerItem().withName("Comoros").withLevel(2).withIdentifier(1053L),
								new SecondaryDrawerItem().withName("Congo").withLevel(2).withIdentifier(1054L),
								new SecondaryDrawerItem().withName("Congo (Democratic Republic of the)").withLevel(2).withIdentifier(1055L),
								new SecondaryDrawerItem().withName("Cook Islands").withLevel(2).withIdentifier(1056L),
								new SecondaryDrawerItem().withName("Costa Rica").withLevel(2).withIdentifier(1057L),
								new SecondaryDrawerItem().withName("Croatia").withLevel(2).withIdentifier(1058L),
								new SecondaryDrawerItem().withName("Cuba").withLevel(2).withIdentifier(1059L),
								new SecondaryDrawerItem().withName("Curaçao").withLevel(2).withIdentifier(1060L),
								new SecondaryDrawerItem().withName("Cyprus").withLevel(2).withIdentifier(1061L),
								new SecondaryDrawerItem().withName("Czech Republic").withLevel(2).withIdentifier(1062L),
								new SecondaryDrawerItem().withName("Denmark").withLevel(2).withIdentifier(1063L),
								new SecondaryDrawerItem().withName("Djibouti").withLevel(2).withIdentifier(1064L),
								new SecondaryDrawerItem().withName("Dominica").withLevel(2).withIdentifier(1065L),
								new SecondaryDrawerItem().withName("Dominican Republic").withLevel(2).withIdentifier(1066L),
								new SecondaryDrawerItem().withName("Ecuador").withLevel(2).withIdentifier(1067L),
								new SecondaryDrawerItem().withName("Egypt").withLevel(2).withIdentifier(1068L),
								new SecondaryDrawerItem().withName("El Salvador").withLevel(2).withIdentifier(1069L),
								new SecondaryDrawerItem().withName("Equatorial Guinea").withLevel(2).withIdentifier(1070L),
								new SecondaryDrawerItem().withName("Eritrea").withLevel(2).withIdentifier(1071L),
								new SecondaryDrawerItem().withName("Estonia").withLevel(2).withIdentifier(1072L),
								new SecondaryDrawerItem().withName("Ethiopia").withLevel(2).withIdentifier(1073L),
								new SecondaryDrawerItem().withName("Falkland Islands (Malvinas)").withLevel(2).withIdentifier(1074L),
								new SecondaryDrawerItem().withName("Faroe Islands").withLevel(2).withIdentifier(1075L),
								new SecondaryDrawerItem().withName("Fiji").withLevel(2).withIdentifier(1076L),
								new SecondaryDrawerItem().withName("Finland").withLevel(2).withIdentifier(1077L),
								new SecondaryDrawerItem().withName("France").withLevel(2).withIdentifier(1078L),
								new SecondaryDrawerItem().withName("French Polynesia").withLevel(2).withIdentifier(1080L),
								new SecondaryDrawerItem().withName("French Southern Territories").withLevel(2).withIdentifier(1081L),
								new SecondaryDrawerItem().withName("Gabon").withLevel(2).withIdentifier(1082L),
								new SecondaryDrawerItem().withName("Gambia").withLevel(2).withIdentifier(1083L),
								new SecondaryDrawerItem().withName("Georgia").withLevel(2).withIdentifier(1084L),
								new SecondaryDrawerItem().withName("Germany").withLevel(2).withIdentifier(1085L),
								new SecondaryDrawerItem().withName("Ghana").withLevel(2).withIdentifier(1086L),
								new SecondaryDrawerItem().withName("Gibraltar").withLevel(2).withIdentifier(1087L),
								new SecondaryDrawerItem().withName("Greece").withLevel(2).withIdentifier(1088L),
								new SecondaryDrawerItem().withName("Greenland").withLevel(2).withIdentifier(1089L),
								new SecondaryDrawerItem().withName("Grenada").withLevel(2).withIdentifier(1090L),
								new SecondaryDrawerItem().withName("Guam").withLevel(2).withIdentifier(1092L),
								new SecondaryDrawerItem().withName("Guatemala").withLevel(2).withIdentifier(1093L),
								new SecondaryDrawerItem().withName("Guernsey").withLevel(2).withIdentifier(1094L),
								new SecondaryDrawerItem().withName("Guinea").withLevel(2).withIdentifier(1095L),
								new SecondaryDrawerItem().withName("Guinea-Bissau").withLevel(2).withIdentifier(1096L),
								new SecondaryDrawerItem().withName("Guyana").withLevel(2).withIdentifier(1097L),
								new SecondaryDrawerItem().withName("Haiti").withLevel(2).withIdentifier(1098L),
								new SecondaryDrawerItem().withName("Heard Island and McDonald Islands").withLevel(2).withIdentifier(1099L),
								new SecondaryDrawerItem().withName("Holy See").withLevel(2).withIdentifier(1100L),
								new SecondaryDrawerItem().withName("Honduras").withLevel(2).withIdentifier(1101L),
								new SecondaryDrawerItem().withName("Hong Kong").withLevel(2).withIdentifier(1102L),
								new SecondaryDrawerItem().withName("Hungary").withLevel(2).withIdentifier(1103L),
								new SecondaryDrawerItem().withName("Iceland").withLevel(2).withIdentifier(1104L),
								new SecondaryDrawerItem().withName("India").withLevel(2).withIdentifier(1105L),
								new SecondaryDrawerItem().withName("Indonesia").withLevel(2).withIdentifier(1106L),
								new SecondaryDrawerItem().withName("Côte d'Ivoire").withLevel(2).withIdentifier(1107L),
								new SecondaryDrawerItem().withName("Iran (Islamic Republic of)").withLevel(2).withIdentifier(1108L),
								new SecondaryDrawerItem().withName("Iraq").withLevel(2).withIdentifier(1109L),
								new SecondaryDrawerItem().withName("Ireland").withLevel(2).withIdentifier(1110L),
								new SecondaryDrawerItem().withName("Isle of Man").withLevel(2).withIdentifier(1111L),
								new SecondaryDrawerItem().withName("Israel").withLevel(2).withIdentifier(1112L),
								new SecondaryDrawerItem().withName("Italy").withLevel(2).withIdentifier(1113L),
								new SecondaryDrawerItem().withName("Jamaica").withLevel(2).withIdentifier(1114L),
								new SecondaryDrawerItem().withName("Japan").withLevel(2).withIdentifier(1115L),
								new SecondaryDrawerItem().withName("Jersey").withLevel(2).withIdentifier(1116L),
								new SecondaryDrawerItem().withName("Jordan").withLevel(2).withIdentifier(1117L),
								new SecondaryDrawerItem().withName("Kazakhstan").withLevel(2).withIdentifier(1118L),
								new SecondaryDrawerItem().withName("Kenya").withLevel(2).withIdentifier(1119L),
								new SecondaryDrawerItem().withName("Kiribati").withLevel(2).withIdentifier(1120L),
								new SecondaryDrawerItem().withName("Kuwait").withLevel(2).withIdentifier(1121L),
								new SecondaryDrawerItem().withName("Kyrgyzstan").withLevel(2).withIdentifier(1122L),
								new SecondaryDrawerItem().withName("Lao People's Democratic Republic").withLevel(2).withIdentifier(1123L),
								new SecondaryDrawerItem().withName("Latvia").withLevel(2).withIdentifier(1124L),
								new SecondaryDrawerItem().withName("Lebanon").withLevel(2).withIdentifier(1125L),
								new SecondaryDrawerItem().withName("Lesotho").withLevel(2).withIdentifier(1126L),
								new SecondaryDrawerItem().withName("Liberia").withLevel(2).withIdentifier(1127L),
								new SecondaryDrawerItem().withName("Libya").withLevel(2).withIdentifier(1128L),
								new SecondaryDrawerItem().withName("Liechtenstein").withLevel(2).withIdentifier(1129L),
								new SecondaryDrawerItem().withName("Lithuania").withLevel(2).withIdentifier(1130L),
								new SecondaryDrawerItem().withName("Luxembourg").withLevel(2).withIdentifier(1131L),
								new SecondaryDrawerItem().withName("Macao").withLevel(2).withIdentifier(1132L),
								new SecondaryDrawerItem().withName("Macedonia (the former Yugoslav Republic of)").withLevel(2).withIdentifier(1133L),
								new SecondaryDrawerItem().withName("Madagascar").withLevel(2).withIdentifier(1134L),
								new SecondaryDrawerItem().withName("Malawi").withLevel(2).withIdentifier(1135L),
								new SecondaryDrawerItem().withName("Malaysia").withLevel(2).withIdentifier(1136L),
								new SecondaryDrawerItem().withName("Maldives").withLevel(2).withIdentifier(1137L),
								new SecondaryDrawerItem().withName("Mali").withLevel(2).withIdentifier(1138L),
								new SecondaryDrawerItem().withName("Malta").withLevel(2).withIdentifier(1139L),
								new SecondaryDrawerItem().withName("Marshall Islands").withLevel(2).withIdentifier(1140L),
								new SecondaryDrawerItem().withName("Mauritania").withLevel(2).withIdentifier(1142L),
								new SecondaryDrawerItem().withName("Mauritius").withLevel(2).withIdentifier(1143L),
								new SecondaryDrawerItem().withName("Mexico").withLevel(2).withIdentifier(1145L),
								new SecondaryDrawerItem().withName("Micronesia (Federated States of)").withLevel(2).withIdentifier(1146L),
								new SecondaryDrawerItem().withName("Moldova (Republic of)").withLevel(2).withIdentifier(1147L),
								new SecondaryDrawerItem().withName("Monaco").withLevel(2).withIdentifier(1148L),
								new SecondaryDrawerItem().withName("Mongolia").withLevel(2).withIdentifier(1149L),
								new SecondaryDrawerItem().withName("Montenegro").withLevel(2).withIdentifier(1150L),
								new SecondaryDrawerItem().withName("Montserrat").withLevel(2).withIdentifier(1151L),
								new SecondaryDrawerItem().withName("Morocco").withLevel(2).withIdentifier(1152L),
								new SecondaryDrawerItem().withName("Mozambique").withLevel(2).withIdentifier(1153L),
								new SecondaryDrawerItem().withName("Myanmar").withLevel(2).withIdentifier(1154L),
								new SecondaryDrawerItem().withName("Namibia").withLevel(2).withIdentifier(1155L),
								new SecondaryDrawerItem().withName("Nauru").withLevel(2).withIdentifier(1156L),
								new SecondaryDrawerItem().withName("Nepal").withLevel(2).withIdentifier(1157L),
								new SecondaryDrawerItem().withName("Netherlands").withLevel(2).withIdentifier(1158L),
								new SecondaryDrawerItem().withName("New Caledonia").withLevel(2).withIdentifier(1159L),
								new SecondaryDrawerItem().withName("New Zealand").withLevel(2).withIdentifier(1160L),
								new SecondaryDrawerItem().withName("Nicaragua").withLevel(2).withIdentifier(1161L),
								new SecondaryDrawerItem().withName("Niger").withLevel(2).withIdentifier(1162L),
								new SecondaryDrawerItem().withName("Nigeria").withLevel(2).withIdentifier(1163L),
								new SecondaryDrawerItem().withName("Niue").withLevel(2).withIdentifier(1164L),
								new SecondaryDrawerItem().withName("Norfolk Island").withLevel(2).withIdentifier(1165L),
								new SecondaryDrawerItem().withName("Korea (Democratic People's Republic of)").withLevel(2).withIdentifier(1166L),
								new SecondaryDrawerItem().withName("Northern Mariana Islands").withLevel(2).withIdentifier(1167L),
								new SecondaryDrawerItem().withName("Norway").withLevel(2).withIdentifier(1168L),
								new SecondaryDrawerItem().withName("Oman").withLevel(2).withIdentifier(1169L),
								new SecondaryDrawerItem().withName("Pakistan").withLevel(2).withIdentifier(1170L),
								new SecondaryDrawerItem().withName("Palau").withLevel(2).withIdentifier(1171L),
								new SecondaryDrawerItem().withName("Panama").withLevel(2).withIdentifier(1173L),
								new SecondaryDrawerItem().withName("Papua New Guinea").withLevel(2).withIdentifier(1174L),
								new SecondaryDrawerItem().withName("Paraguay").withLevel(2).withIdentifier(1175L),
								new SecondaryDrawerItem().withName("Peru").withLevel(2).withIdentifier(1176L),
								new SecondaryDrawerItem().withName("Philippines").withLevel(2).withIdentifier(1177L),
								new SecondaryDrawerItem().withName("Pitcairn").withLevel(2).withIdentifier(1178L),
								new SecondaryDrawerItem().withName("Poland").withLevel(2).withIdentifier(1179L),
								new SecondaryDrawerItem().withName("Portugal").withLevel(2).withIdentifier(1180L),
								new SecondaryDrawerItem().withName("Puerto Rico").withLevel(2).withIdentifier(1181L),
								new SecondaryDrawerItem().withName("Qatar").withLevel(2).withIdentifier(1182L),
								new SecondaryDrawerItem().withName("Republic of Kosovo").withLevel(2).withIdentifier(1183L),
								new SecondaryDrawerItem().withName("Romania").withLevel(2).withIdentifier(1185L),
								new SecondaryDrawerItem().withName("Russian Federation").withLevel(2).withIdentifier(1186L),
								new SecondaryDrawerItem().withName("Rwanda").withLevel(2).withIdentifier(1187L),
								new SecondaryDrawerItem().withName("Saint Barthélemy").withLevel(2).withIdentifier(1188L),
								new SecondaryDrawerItem().withName("Saint Kitts and Nevis").withLevel(2).withIdentifier(1190L),
								new SecondaryDrawerItem().withName("Saint Lucia").withLevel(2).withIdentifier(1191L),
								new SecondaryDrawerItem().withName("Saint Martin (French part)").withLevel(2).withIdentifier(1192L),
								new SecondaryDrawerItem().withName("Saint Pierre and Miquelon").withLevel(2).withIdentifier(1193L),
								new SecondaryDrawerItem().withName("Saint Vincent and the Grenadines").withLevel(2).withIdentifier(1194L),
								new SecondaryDrawerItem().withName("Samoa").withLevel(2).withIdentifier(1195L),
								new SecondaryDrawerItem().withName("San Marino").withLevel(2).withIdentifier(1196L),
								new SecondaryDrawerItem().withName("Sao Tome and Principe").withLevel(2).withIdentifier(1197L),
								new SecondaryDrawerItem().withName("Saudi Arabia").withLevel(2).withIdentifier(1198L),
								new SecondaryDrawerItem().withName("Senegal").withLevel(2).withIdentifier(1199L),
								new SecondaryDrawerItem().withName("Serbia").withLevel(2).withIdentifier(1200L),
								new SecondaryDrawerItem().withName("Seychelles").withLevel(2).withIdentifier(1201L),
								new SecondaryDrawerItem().withName("Sierra Leone").withLevel(2).withIdentifier(1202L),
								new SecondaryDrawerItem().withName("Singapore").withLevel(2).withIdentifier(1203L),
								new SecondaryDrawerItem().withName("Sint Maarten (Dutch part)").withLevel(2).withIdentifier(1204L),
								new SecondaryDrawerItem().withName("Slovakia").withLevel(2).withIdentifier(1205L),
								new SecondaryDrawerItem().withName("Slovenia").withLevel(2).withIdentifier(1206L),
								new SecondaryDrawerItem().withName("Solomon Islands").withLevel(2).withIdentifier(1207L),
								new SecondaryDrawerItem().withName("Somalia").withLevel(2).withIdentifier(1208L),
								new SecondaryDrawerItem().withName("South Africa").withLevel(2).withIdentifier(1209L),
								new SecondaryDrawerItem().withName("Korea (Republic of)").withLevel(2).withIdentifier(1211L),
								new SecondaryDrawerItem().withName("South Sudan").withLevel(2).withIdentifier(1212L),
								new SecondaryDrawerItem().withName("Spain").withLevel(2).withIdentifier(1213L),
								new SecondaryDrawerItem().withName("Sri Lanka").withLevel(2).withIdentifier(1214L),
								new SecondaryDrawerItem().withName("Sudan").withLevel(2).withIdentifier(1215L),
								new SecondaryDrawerItem().withName("Suriname").withLevel(2).withIdentifier(1216L),
								new SecondaryDrawerItem().withName("Swaziland").withLevel(2).withIdentifier(1218L),
								new SecondaryDrawerItem().withName("Sweden").withLevel(2).withIdentifier(1219L),
								new SecondaryDrawerItem().withName("Switzerland").withLevel(2).withIdentifier(1220L),
								new SecondaryDrawerItem().withName("Syrian Arab Republic").withLevel(2).withIdentifier(1221L),
								new SecondaryDrawerItem().withName("Taiwan, Province of China").withLevel(2).withIdentifier(1222L),
								new SecondaryDrawerItem().withName("Tajikistan").withLevel(2).withIdentifier(1223L),
								new SecondaryDrawerItem().withName("Tanzania, United Republic of").withLevel(2).withIdentifier(1224L),
								new SecondaryDrawerItem().withName("Thailand").withLevel(2).withIdentifier(1225L),
								new SecondaryDrawerItem().withName("Timor-Leste").withLevel(2).withIdentifier(1226L),
								new SecondaryDrawerItem().withName("Togo").withLevel(2).withIdentifier(1227L),
								new SecondaryDrawerItem().withName("Tokelau").withLevel(2).withIdentifier(1228L),
								new SecondaryDrawerItem().withName("Tonga").withLevel(2).withIdentifier(1229L),
								new SecondaryDrawerItem().withName("Trinidad and Tobago").withLevel(2).withIdentifier(1230L),
								new SecondaryDrawerItem().withName("Tunisia").withLevel(2).withIdentifier(1231L),
								new SecondaryDrawerItem().withName("Turkey").withLevel(2).withIdentifier(1232L),
								new SecondaryDrawerItem().withName("Turkmenistan").withLevel(2).withIdentifier(1233L),
								new SecondaryDrawerItem().withName("Turks and Caicos Islands").withLevel(2).withIdentifier(1234L),
								new SecondaryDrawerItem().withName("Tuvalu").withLevel(2).withIdentifier(1235L),
								new SecondaryDrawerItem().withName("Uganda").withLevel(2).withIdentifier(1236L),
								new SecondaryDrawerItem().withName("Ukraine").withLevel(2).withIdentifier(1237L),
								new SecondaryDrawerItem().withName("United Arab Emirates").withLevel(2).withIdentifier(1238L),
								new SecondaryDrawerItem().withName("United Kingdom of Great Britain and Northern Ireland").withLevel(2).withIdentifier(1239L),
								new SecondaryDrawerItem().withName("United States of America").withLevel(2).withIdentifier(1240L),
								new SecondaryDrawerItem().withName("Uruguay").withLevel(2).withIdentifier(1241L),
								new SecondaryDrawerItem().withName("Uzbekistan").withLevel(2).withIdentifier(1242L),
								new SecondaryDrawerItem().withName("Vanuatu").withLevel(2).withIdentifier(1243L),
								new SecondaryDrawerItem().withName("Venezuela (Bolivarian Republic of)").withLevel(2).withIdentifier(1244L),
								new SecondaryDrawerItem().withName("Viet Nam").withLevel(2).withIdentifier(1245L),
								new SecondaryDrawerItem().withName("Wallis and Futuna").withLevel(2).withIdentifier(1246L),
								new SecondaryDrawerItem().withName("Western Sahara").withLevel(2).withIdentifier(1247L),
								new SecondaryDrawerItem().withName("Yemen").withLevel(2).withIdentifier(1248L),
								new SecondaryDrawerItem().withName("Zambia").withLevel(2).withIdentifier(1249L),
								new SecondaryDrawerItem().withName("Zimbabwe").withLevel(2).withIdentifier(1250L)
						),
						new DividerDrawerItem(),
						new PrimaryDrawerItem().withName("Contact").withIdentifier(18L).withSelectable(true),
						new PrimaryDrawerItem().withName("About").withIdentifier(19L).withSelectable(true),
						new DividerDrawerItem()
				)
				.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
					// Each branch compares against an identifier set with withIdentifier above. An
					// identifier with no branch, such as 1000 for the country group header,
					// matches nothing and does nothing here.
					@Override
					public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {
						// A null item is ignored. Identifiers 2 to 17 and 1001 upward call
						// searchPlace with a name and a countryArea. A top entry sends the same
						// values as its twin in the country group; for example, 2 and 1019 both
						// send Bangladesh with 147570.0.
						if (iDrawerItem != null) {
							// Identifier 0 runs the same provider and permission check as map
							// startup, which asks the user to turn location on when both providers
							// are off.
							if (iDrawerItem.getIdentifier() == 0) {
								checkLocationSettings();
							} else if (iDrawerItem.getIdentifier() == 1) {
								// Identifier 1 opens MainActivity for 'worldwide' directly and
								// leaves the map untouched.
								openMain("worldwide");
							} else if (iDrawerItem.getIdentifier() == 2) {
								//bangladesh
								searchPlace("Bangladesh", 147570.0);
							} else if (iDrawerItem.getIdentifier() == 3) {
								//united states
								searchPlace("United States", 9629091.0);
							} else if (iDrawerItem.getIdentifier() == 4) {
								//united kingdom
								searchPlace("United Kingdom", 242900.0);
							} else if (iDrawerItem.getIdentifier() == 5) {
								//canada
								searchPlace("Canada", 9984670.0);
							} else if (iDrawerItem.getIdentifier() == 6) {
								//india
								searchPlace("India", 3287590.0);
							} else if (iDrawerItem.getIdentifier() == 7) {
								//sweden
								searchPlace("Sweden", 450295.0);
							} else if (iDrawerItem.getIdentifier() == 8) {
								//japan
								searchPlace("Japan", 377930.0);
							} else if (iDrawerItem.getIdentifier() == 9) {
								//australia
								searchPlace("Australia", 7692024.0);
							} else if (iDrawerItem.getIdentifier() == 10) {
								//germany
								searchPlace("Germany", 357114.0);
							} else if (iDrawerItem.getIdentifier() == 11) {
								//netherlands
								searchPlace("Netherlands", 41850.0);
							} else if (iDrawerItem.getIdentifier() == 12) {
								//south africa
								searchPlace("South Africa", 1221037.0);
							} else if (iDrawerItem.getIdentifier() == 13) {
								//singapore
								searchPlace("Singapore", 710.0);
							} else if (iDrawerItem.getIdentifier() == 14) {
								//brazil
								searchPlace("Brazil", 8515767.0);
							} else if (iDrawerItem.getIdentifier() == 15) {
								//finland
								searchPlace("Finland", 338424.0);
							} else if (iDrawerItem.getIdentifier() == 16) {
								//france
								searchPlace("France", 640679.0);
							} else if (iDrawerItem.getIdentifier() == 17) {
								//switzerland
								searchPlace("Switzerland", 41284.0);
							} else if (iDrawerItem.getIdentifier() == 18){
								// Identifier 18 opens the Contact screen.
								Intent contact = new Intent(MapsActivity.this, Contact.class);
								startActivity(contact);
							} else if (iDrawerItem.getIdentifier() == 19){
								// Identifier 19 shows the About panel in a dialog.
								showAboutDialog();
							}

							else if (iDrawerItem.getIdentifier()==1001){
								//Afghanistan
								searchPlace("Afghanistan", 652230.0);
							}
							else if (iDrawerItem.getIdentifier()==1002){
								//Åland Islands
								searchPlace("Åland Islands", 1580.0);
							}
							else if (iDrawerItem.getIdentifier()==1003){
								//Albania
								searchPlace("Albania", 28748.0);
							}
							else if (iDrawerItem.getIdentifier()==1004){
								//Algeria
								searchPlace("Algeria", 2381741.0);
							}
							else if (iDrawerItem.getIdentifier()==1005){
								//American Samoa
								searchPlace("American Samoa", 199.0);
							}
							else if (iDrawerItem.getIdentifier()==1006){
								//Andorra
								searchPlace("Andorra", 468.0);
							}
							else if (iDrawerItem.getIdentifier()==1007){
								//Angola
								searchPlace("Angola", 1246700.0);
							}
							else if (iDrawerItem.getIdentifier()==1008){
								//Anguilla
								searchPlace("Anguilla", 91.0);
							}
							else if (iDrawerItem.getIdentifier()==1009){
								//Antarctica
								searchPlace("Antarctica", 14000000.0);
							}
							else if (iDrawerItem.getIdentifier()==1010){
								//Antigua and Barbuda
								searchPlace("Antigua and Barbuda", 442.0);
							}
							else if (iDrawerItem.getIdentifier()==1011){
								//Argentina
								searchPlace("Argentina", 2780400.0);
							}
							else if (iDrawerItem.getIdentifier()==1012){
								//Armenia
								searchPlace("Armenia", 29743.0);
							}
							else if (iDrawerItem.getIdentifier()==1013){
								//Aruba
								searchPlace("Aruba", 180.0);
							}
							else if (iDrawerItem.getIdentifier()==1014){
								//Australia
								searchPlace("Australia", 7692024.0);
							}
							else if (iDrawerItem.getIdentifier()==1015){
								//Austria
								searchPlace("Austria", 83871.0);
							}
							else if (iDrawerItem.getIdentifier()==1016){
								//Azerbaijan
								searchPlace("Azerbaijan", 86600.0);
							}
							else if (iDrawerItem.getIdentifier()==1017){
								//Bahamas
								searchPlace("Bahamas", 13943.0);
							}
							else if (iDrawerItem.getIdentifier()==1018){
								//Bahrain
								searchPlace("Bahrain", 765.0);
							}
							else if (iDrawerItem.getIdentifier()==1019){
								//Bangladesh
								searchPlace("Bangladesh", 147570.0);
							}
							else if (iDrawerItem.getIdentifier()==1020){
								//Barbados
								searchPlace("Barbados", 430.0);
							}
							else if (iDrawerItem.getIdentifier()==1021){
								//Belarus
								searchPlace("Belarus", 207600.0);
							}
							else if (iDrawerItem.getIdentifier()==1022){
								//Belgium
								searchPlace("Belgium", 30528.0);
							}
							else if (iDrawerItem.getIdentifier()==1023){
								//Belize
								searchPlace("Belize", 22966.0);
							}
							else if (iDrawerItem.getIdentifier()==1024){
								//Benin
								searchPlace("Benin", 112622.0);
							}
							else if (iDrawerItem.getIdentifier()==1025){
								//Bermuda
								searchPlace("Bermuda", 54.0);
							}
							else if (iDrawerItem.getIdentifier()==1026){
								//Bhutan
								searchPlace("Bhutan", 38394.0);
							}
							else if (iDrawerItem.getIdentifier()==1027){
								//Bolivia (Plurinational State of)
								searchPlace("Bolivia (Plurinational State of)", 1098581.0);
							}
							else if (iDrawerItem.getIdentifier()==1028){
								//Bonaire, Sint Eustatius and Saba
								searchPlace("Bonaire, Sint Eustatius and Saba", 294.0);
							}
							else if (iDrawerItem.getIdentifier()==1029){
								//Bosnia and Herzegovina
								searchPlace("Bosnia and Herzegovina", 51209.0);
							}
							else if (iDrawerItem.getIdentifier()==1030){
								//Botswana
								searchPlace("Botswana", 582000.0);
							}
							else if (iDrawerItem.getIdentifier()==1031){
								//Bouvet Island
								searchPlace("Bouvet Island", 49.0);
							}
							else if (iDrawerItem.getIdentifier()==1032){
								//Brazil
								searchPlace("Brazil", 8515767.0);
							}
							else if (iDrawerItem.getIdentifier()==1033){
								//British Indian Ocean Territory
								searchPlace("British Indian Ocean Territory", 60.0);
							}
							else if (iDrawerItem.getIdentifier()==1035){
								//Virgin Islands (British)
								searchPlace("Virgin Islands (British)", 151.0);
							}
							else if (iDrawerItem.getIdentifier()==1036){
								//Virgin Islands (U.S.)
								searchPlace("Virgin Islands (U.S.)", 346.36);
							}
							else if (iDrawerItem.getIdentifier()==1037){
								//Brunei Darussalam
								searchPlace("Brunei Darussalam", 5765.0);
							}
							else if (iDrawerItem.getIdentifier()==1038){
								//Bulgaria
								searchPlace("Bulgaria", 110879.0);
							}
							else if (iDrawerItem.getIdentifier()==1039){
								//Burkina Faso
								searchPlace("Burkina Faso", 272967.0);
							}
							else if (iDrawerItem.getIdentifier()==1040){
								//Burundi
								searchPlace("Burundi", 27834.0);
							}
							else if (iDrawerItem.getIdentifier()==1041){
								//Cambodia
								searchPlace("Cambodia", 181035.0);
							}
							else if (iDrawerItem.getIdentifier()==1042){
								//Cameroon
								searchPlace("Cameroon", 475442.0);
							}
							else if (iDrawerItem.getIdentifier()==1043){
								//Canada
								searchPlace("Canada", 9984670.0);
							}
							else if (iDrawerItem.getIdentifier()==1044){
								//Cabo Verde
								searchPlace("Cabo Verde", 4033.0);
							}
							else if (iDrawerItem.getIdentifier()==1045){
								//Cayman Islands
								searchPlace("Cayman Islands", 264.0);
							}
							else if (iDrawerItem.getIdentifier()==1046){
								//Central African Republic
								searchPlace("Central African Republic", 622984.0);
							}
							else if (iDrawerItem.getIdentifier()==1047){
								//Chad
								searchPlace("Chad", 1284000.0);
							}
							else if (iDrawerItem.getIdentifier()==1048){
								//Chile
								searchPlace("Chile", 756102.0);
							}
							else if (iDrawerItem.getIdentifier()==1049){
								//China
								searchPlace("China", 9640011.0);
							}
							else if (iDrawerItem.getIdentifier()==1050){
								//Christmas Island
								searchPlace("Christmas Island", 135.0);
							}
							else if (iDrawerItem.getIdentifier()==1051){
								//Cocos (Keeling) Islands
								searchPlace("Cocos (Keeling) Islands", 14.0);
							}
							else if (iDrawerItem.getIdentifier()==1052){
								//Colombia
								searchPlace("Colombia", 1141748.0);
							}
							else if (iDrawerItem.getIdentifier()==1053){
								//Comoros
								searchPlace("Comoros", 1862.0);
							}
							else if (iDrawerItem.getIdentifier()==1054){
								//Congo
								searchPlace("Congo", 342000.0);
							}
							else if (iDrawerItem.getIdentifier()==1055){
								//Congo (Democratic Republic of the)
								searchPlace("Congo (Democratic Republic of the)", 2344858.0);
							}
							else if (iDrawerItem.getIdentifier()==1056){
								//Cook Islands
								searchPlace("Cook Islands", 236.0);
							}
							else if (iDrawerItem.getIdentifier()==1057){
								//Costa Rica
								searchPlace("Costa Rica", 51100.0);
							}
							else if (iDrawerItem.getIdentifier()==1058){
								//Croatia
								searchPlace("Croatia", 56594.0);
							}
							else if (iDrawerItem.getIdentifier()==1059){
								//Cuba
								searchPlace("Cuba", 109884.0);
							}
							else if (iDrawerItem.getIdentifier()==1060){
								//Curaçao
								searchPlace("Curaçao", 444.0);
							}
							else if (iDrawerItem.getIdentifier()==1061){
								//Cyprus
								searchPlace("Cyprus", 9251.0);
							}
							else if (iDrawerItem.getIdentifier()==1062){
								//Czech Republic
								searchPlace("Czech Republic", 78865.0);
							}
							else if (iDrawerItem.getIdentifier()==1063){
								//Denmark
								searchPlace("Denmark", 43094.0);
							}
							else if (iDrawerItem.getIdentifier()==1064){
								//Djibouti
								searchPlace("Djibouti", 23200.0);
							}
							else if (iDrawerItem.getIdentifier()==1065){
								//Dominica
								searchPlace("Dominica", 751.0);
							}
							else if (iDrawerItem.getIdentifier()==1066){
								//Dominican Republic
								searchPlace("Dominican Republic", 48671.0);
							}
							else if (iDrawerItem.getIdentifier()==1067){
								//Ecuador
								searchPlace("Ecuador", 276841.0);
							}
							else if (iDrawerItem.getIdentifier()==1068){
								//Egypt
								searchPlace("Egypt", 1002450.0);
							}
							else if (iDrawerItem.getIdentifier()==1069){
								//El Salvador
								searchPlace("El Salvador", 21041.0);
							}
							else if (iDrawerItem.getIdentifier()==1070){
								//Equatorial Guinea
								searchPlace("Equatorial Guinea", 28051.0);
							}
							else if (iDrawerItem.getIdentifier()==1071){
								//Eritrea
								searchPlace("Eritrea", 117600.0);
							}
							else if (iDrawerItem.getIdentifier()==1072){
								//Estonia
								searchPlace("Estonia", 45227.0);
							}
							else if (iDrawerItem.getIdentifier()==1073){
								//Ethiopia
								searchPlace("Ethiopia", 1104300.0);
							}
							else if (iDrawerItem.getIdentifier()==1074){
								//Falkland Islands (Malvinas)
								searchPlace("Falkland Islands (Malvinas)", 12173.0);
							}
							else if (iDrawerItem.getIdentifier()==1075){
								//Faroe Islands
								searchPlace("Faroe Islands", 1393.0);
							}
							else if (iDrawerItem.getIdentifier()==1076){
								//Fiji
								searchPlace("Fiji", 18272.0);
							}
							else if (iDrawerItem.getIdentifier()==1077){
								//Finland
								searchPlace("Finland", 338424.0);
							}
							else if (iDrawerItem.getIdentifier()==1078){
								//France
								searchPlace("France", 640679.0);
							}

							else if (iDrawerItem.getIdentifier()==1080){
								//French Polynesia
								searchPlace("French Polynesia", 4167.0);
							}
							else if (iDrawerItem.getIdentifier()==1081){
								//French Southern Territories
								searchPlace("French Southern Territories", 7747.0);
							}
							else if (iDrawerItem.getIdentifier()==1082){
								//Gabon
								searchPlace("Gabon", 267668.0);
							}
							else if (iDrawerItem.getIdentifier()==1083){
								//Gambia
								searchPlace("Gambia", 11295.0);
							}
							else if (iDrawerItem.getIdentifier()==1084){
								//Georgia
								searchPlace("Georgia", 69700.0);
							}
							else if (iDrawerItem.getIdentifier()==1085){
								//Germany
								searchPlace("Germany", 357114.0);
							}
							else if (iDrawerItem.getIdentifier()==1086){
								//Ghana
								searchPlace("Ghana", 238533.0);
							}
							else if (iDrawerItem.getIdentifier()==1087){
								//Gibraltar
								searchPlace("Gibraltar", 6.0);
							}
							else if (iDrawerItem.getIdentifier()==1088){
								//Greece
								searchPlace("Greece", 131990.0);
							}
							else if (iDrawerItem.getIdentifier()==1089){
								//Greenland
								searchPlace("Greenland", 2166086.0);
							}
							else if (iDrawerItem.getIdentifier()==1090){
								//Grenada
								searchPlace("Grenada", 344.0);
							}

							else if (iDrawerItem.getIdentifier()==1092){
								//Guam
								searchPlace("Guam", 549.0);
							}
							else if (iDrawerItem.getIdentifier()==1093){
								//Guatemala
								searchPlace("Guatemala", 108889.0);
							}
							else if (iDrawerItem.getIdentifier()==1094){
								//Guernsey
								searchPlace("Guernsey", 78.0);
							}
							else if (iDrawerItem.getIdentifier()==1095){
								//Guinea
								searchPlace("Guinea", 245857.0);
							}
							else if (iDrawerItem.getIdentifier()==1096){
								//Guinea-Bissau
								searchPlace("Guinea-Bissau", 36125.0);
							}
							else if (iDrawerItem.getIdentifier()==1097){
								//Guyana
								searchPlace("Guyana", 214969.0);
							}
							else if (iDrawerItem.getIdentifier()==1098){
								//Haiti
								searchPlace("Haiti", 27750.0);
							}
							else if (iDrawerItem.getIdentifier()==1099){
								//Heard Island and McDonald Islands
								searchPlace("Heard Island and McDonald Islands", 412.0);
							}
							else if (iDrawerItem.getIdentifier()==1100){
								//Holy See
								searchPlace("Holy See", 0.44);
							}
							else if (iDrawerItem.getIdentifier()==1101){
								//Honduras
								searchPlace("Honduras", 112492.0);
							}
							else if (iDrawerItem.getIdentifier()==1102){
								//Hong Kong
								searchPlace("Hong Kong", 1104.0);
							}
							else if (iDrawerItem.getIdentifier()==1103){
								//Hungary
								searchPlace("Hungary", 93028.0);
							}
							else if (iDrawerItem.getIdentifier()==1104){
								//Iceland
								searchPlace("Iceland", 103000.0);
							}
							else if (iDrawerItem.getIdentifier()==1105){
								//India
								searchPlace("India", 3287590.0);
							}
							else if (iDrawerItem.getIdentifier()==1106){
								//Indonesia
								searchPlace("Indonesia", 1904569.0);
							}
							else if (iDrawerItem.getIdentifier()==1107){
								//Côte d'Ivoire
								searchPlace("Côte d'Ivoire", 322463.0);
							}
							else if (iDrawerItem.getIdentifier()==1108){
								//Iran (Islamic Republic of)
								searchPlace("Iran (Islamic Republic of)", 1648195.0);
							}
							else if (iDrawerItem.getIdentifier()==1109){
								//Iraq
								searchPlace("Iraq", 438317.0);
							}
							else if (iDrawerItem.getIdentifier()==1110){
								//Ireland
								searchPlace("Ireland", 70273.0);
							}
							else if (iDrawerItem.getIdentifier()==1111){
								//Isle of Man
								searchPlace("Isle of Man", 572.0);
							}
							else if (iDrawerItem.getIdentifier()==1112){
								//Israel
								searchPlace("Israel", 20770.0);
							}
							else if (iDrawerItem.getIdentifier()==1113){
								//Italy
								searchPlace("Italy", 301336.0);
							}
							else if (iDrawerItem.getIdentifier()==1114){
								//Jamaica
								searchPlace("Jamaica", 10991.0);
							}
							else if (iDrawerItem.getIdentifier()==1115){
								//Japan
								searchPlace("Japan", 377930.0);
							}
							else if (iDrawerItem.getIdentifier()==1116){
								//Jersey
								searchPlace("Jersey", 116.0);
							}
							else if (iDrawerItem.getIdentifier()==1117){
								//Jordan
								searchPlace("Jordan", 89342.0);
							}
							else if (iDrawerItem.getIdentifier()==1118){
								//Kazakhstan
								searchPlace("Kazakhstan", 2724900.0);
							}
							else if (iDrawerItem.getIdentifier()==1119){
								//Kenya
								searchPlace("Kenya", 580367.0);
							}
							else if (iDrawerItem.getIdentifier()==1120){
								//Kiribati
								searchPlace("Kiribati", 811.0);
							}
							else if (iDrawerItem.getIdentifier()==1121){
								//Kuwait
								searchPlace("Kuwait", 17818.0);
							}
							else if (iDrawerItem.getIdentifier()==1122){
								//Kyrgyzstan
								searchPlace("Kyrgyzstan", 199951.0);
							}
							else if (iDrawerItem.getIdentifier()==1123){
								//Lao People's Democratic Republic
								searchPlace("Lao People's Democratic Republic", 236800.0);
							}

							else if (iDrawerItem.getIdentifier()==1124){
								//Latvia
								searchPlace("Latvia", 64559.0);
							}
							else if (iDrawerItem.getIdentifier()==1125){
								//Lebanon
								searchPlace("Lebanon", 10452.0);
							}
							else if (iDrawerItem.getIdentifier()==1126){
								//Lesotho
								searchPlace("Lesotho", 30355.0);
							}
							else if (iDrawerItem.getIdentifier()==1127){
								//Liberia
								searchPlace("Liberia", 111369.0);
							}
							else if (iDrawerItem.getIdentifier()==1128){
								//Libya
								searchPlace("Libya", 1759540.0);
							}

							else if (iDrawerItem.getIdentifier()==1129){
								//Liechtenstein
								searchPlace("Liechtenstein", 160.0);
							}
							else if (iDrawerItem.getIdentifier()==1130){
								//Lithuania
								searchPlace("Lithuania", 65300.0);
							}

							else if (iDrawerItem.getIdentifier()==1131){
								//Luxembourg
								searchPlace("Luxembourg", 2586.0);
							}

							else if (iDrawerItem.getIdentifier()==1132){
								//Macao
								searchPlace("Macao", 30.0);
							}

							else if (iDrawerItem.getIdentifier()==1133){
								//Macedonia (the former Yugoslav Republic of)
								searchPlace("Macedonia (the former Yugoslav Republic of)", 25713.0);
							}
							else if (iDrawerItem.getIdentifier()==1134){
								//Madagascar
								searchPlace("Madagascar", 587041.0);
							}
							else if (iDrawerItem.getIdentifier()==1135){
								//Malawi
								searchPlace("Malawi", 118484.0);
							}
							else if (iDrawerItem.getIdentifier()==1136){
								//Malaysia
								searchPlace("Malaysia", 330803.0);
							}
							else if (iDrawerItem.getIdentifier()==1137){
								//Maldives
								searchPlace("Maldives", 300.0);
							}
							else if (iDrawerItem.getIdentifier()==1138){
								//Mali
								searchPlace("Mali", 1240192.0);
							}
							else if (iDrawerItem.getIdentifier()==1139){
								//Malta
								searchPlace("Malta", 316.0);
							}
							else if (iDrawerItem.getIdentifier()==1140){
								//Marshall Islands
								searchPlace("Marshall Islands", 181.0);
							}

							else if (iDrawerItem.getIdentifier()==1142){
								//Mauritania
								searchPlace("Mauritania", 1030700.0);
							}
							else if (iDrawerItem.getIdentifier()==1143){
								//Mauritius
								searchPlace("Mauritius", 2040.0);
							}
							else if (iDrawerItem.getIdentifier()==1145){
								//Mexico
								searchPlace("Mexico", 1964375.0);
							}
							else if (iDrawerItem.getIdentifier()==1146){
								//Micronesia (Federated States of)
								searchPlace("Micronesia (Federated States of)", 702.0);
							}
							else if (iDrawerItem.getIdentifier()==1147){
								//Moldova (Republic of)
								searchPlace("Moldova (Republic of)", 33846.0);
							}

							else if (iDrawerItem.getIdentifier()==1148){
								//Monaco
								searchPlace("Monaco", 2.02);
							}
							else if (iDrawerItem.getIdentifier()==1149){
								//Mongolia
								searchPlace("Mongolia", 1564110.0);
							}

							else if (iDrawerItem.getIdentifier()==1150){
								//Montenegro
								searchPlace("Montenegro", 13812.0);
							}
							else if (iDrawerItem.getIdentifier()==1151){
								//Montserrat
								searchPlace("Montserrat", 102.0);
							}
							else if (iDrawerItem.getIdentifier()==1152){
								//Morocco
								searchPlace("Morocco", 446550.0);
							}
							else if (iDrawerItem.getIdentifier()==1153){
								//Mozambique
								searchPlace("Mozambique", 801590.0);
							}
							else if (iDrawerItem.getIdentifier()==1154){
								//Myanmar
								searchPlace("Myanmar", 676578.0);
							}
							else if (iDrawerItem.getIdentifier()==1155){
								//Namibia
								searchPlace("Namibia", 825615.0);
							}
							else if (iDrawerItem.getIdentifier()==1156){
								//Nauru
								searchPlace("Nauru", 21.0);
							}
							else if (iDrawerItem.getIdentifier()==1157){
								//Nepal
								searchPlace("Nepal", 147181.0);
							}
							else if (iDrawerItem.getIdentifier()==1158){
								//Netherlands
								searchPlace("Netherlands", 41850.0);
							}
							else if (iDrawerItem.getIdentifier()==1159){
								//New Caledonia
								searchPlace("New Caledonia", 18575.0);
							}
							else if (iDrawerItem.getIdentifier()==1160){
								//New Zealand
								searchPlace("New Zealand", 270467.0);
							}
							else if (iDrawerItem.getIdentifier()==1161){
								//Nicaragua
								searchPlace("Nicaragua", 130373.0);
							}
							else if (iDrawerItem.getIdentifier()==1162){
								//Niger
								searchPlace("Niger", 1267000.0);
							}
							else if (iDrawerItem.getIdentifier()==1163){
								//Nigeria
								searchPlace("Nigeria", 923768.0);
							}
							else if (iDrawerItem.getIdentifier()==1164){
								//Niue
								searchPlace("Niue", 260.0);
							}
							else if (iDrawerItem.getIdentifier()==1165){
								//Norfolk Island
								searchPlace("Norfolk Island", 36.0);
							}
							else if (iDrawerItem.getIdentifier()==1166){
								//Korea (Democratic People's Republic of)
								searchPlace("Korea (Democratic People's Republic of)", 120538.0);
							}
							else if (iDrawerItem.getIdentifier()==1167){
								//Northern Mariana Islands
								searchPlace("Northern Mariana Islands", 464.0);
							}
							else if (iDrawerItem.getIdentifier()==1168){
								//Norway
								searchPlace("Norway", 323802.0);
							}
							else if (iDrawerItem.getIdentifier()==1169){
								//Oman
								searchPlace("Oman", 309500.0);
							}
							else if (iDrawerItem.getIdentifier()==1170){
								//Pakistan
								searchPlace("Pakistan", 881912.0);
							}
							else if (iDrawerItem.getIdentifier()==1171){
								//Palau
								searchPlace("Palau", 459.0);
							}

							else if (iDrawerItem.getIdentifier()==1173){
								//Panama
								searchPlace("Panama", 75417.0);
							}
							else if (iDrawerItem.getIdentifier()==1174){
								//Papua New Guinea
								searchPlace("Papua New Guinea", 462840.0);
							}
							else if (iDrawerItem.getIdentifier()==1175){
								//Paraguay
								searchPlace("Paraguay", 406752.0);
							}
							else if (iDrawerItem.getIdentifier()==1176){
								//Peru
								searchPlace("Peru", 1285216.0);
							}
							else if (iDrawerItem.getIdentifier()==1177){
								//Philippines
								searchPlace("Philippines", 342353.0);
							}
							else if (iDrawerItem.getIdentifier()==1178){
								//Pitcairn
								searchPlace("Pitcairn", 47.0);
							}
							else if (iDrawerItem.getIdentifier()==1179){
								//Poland
								searchPlace("Poland", 312679.0);
							}
							else if (iDrawerItem.getIdentifier()==1180){
								//Portugal
								searchPlace("Portugal", 92090.0);
							}
							else if (iDrawerItem.getIdentifier()==1181){
								//Puerto Rico
								searchPlace("Puerto Rico", 8870.0);
							}
							else if (iDrawerItem.getIdentifier()==1182){
								//Qatar
								searchPlace("Qatar", 11586.0);
							}

							else if (iDrawerItem.getIdentifier()==1183){
								//Republic of Kosovo
								searchPlace("Republic of Kosovo", 10908.0);
							}
							else if (iDrawerItem.getIdentifier()==1185){
								//Romania
								searchPlace("Romania", 238391.0);
							}
							else if (iDrawerItem.getIdentifier()==1186){
								//Russian Federation
								searchPlace("Russian Federation", 17124442.0);
							}
							else if (iDrawerItem.getIdentifier()==1187){
								//Rwanda
								searchPlace("Rwanda", 26338.0);
							}
							else if (iDrawerItem.getIdentifier()==1188){
								//Saint Barthélemy
								searchPlace("Saint Barthélemy", 21.0);
							}

							else if (iDrawerItem.getIdentifier()==1190){
								//Saint Kitts and Nevis
								searchPlace("Saint Kitts and Nevis", 261.0);
							}
							else if (iDrawerItem.getIdentifier()==1191){
								//Saint Lucia
								searchPlace("Saint Lucia", 616.0);
							}

							else if (iDrawerItem.getIdentifier()==1192){
								//Saint Martin (French part)
								searchPlace("Saint Martin (French part)", 53.0);
							}

							else if (iDrawerItem.getIdentifier()==1193){
								//Saint Pierre and Miquelon
								searchPlace("Saint Pierre and Miquelon", 242.0);
							}
							else if (iDrawerItem.getIdentifier()==1194){
								//Saint Vincent and the Grenadines
								searchPlace("Saint Vincent and the Grenadines", 389.0);
							}
							else if (iDrawerItem.getIdentifier()==1195){
								//Samoa
								searchPlace("Samoa", 2842.0);
							}
							else if (iDrawerItem.getIdentifier()==1196){
								//San Marino
								searchPlace("San Marino", 61.0);
							}
							else if (iDrawerItem.getIdentifier()==1197){
								//Sao Tome and Principe
								searchPlace("Sao Tome and Principe", 964.0);
							}
							else if (iDrawerItem.getIdentifier()==1198){
								//Saudi Arabia
								searchPlace("Saudi Arabia", 2149690.0);
							}
							else if (iDrawerItem.getIdentifier()==1199){
								//Senegal
								searchPlace("Senegal", 196722.0);
							}
							else if (iDrawerItem.getIdentifier()==1200){
								//Serbia
								searchPlace("Serbia", 88361.0);
							}
							else if (iDrawerItem.getIdentifier()==1201){
								//Seychelles
								searchPlace("Seychelles", 452.0);
							}
							else if (iDrawerItem.getIdentifier()==1202){
								//Sierra Leone
								searchPlace("Sierra Leone", 71740.0);
							}
							else if (iDrawerItem.getIdentifier()==1203){
								//Singapore
								searchPlace("Singapore", 710.0);
							}
							else if (iDrawerItem.getIdentifier()==1204){
								//Sint Maarten (Dutch part)
								searchPlace("Sint Maarten (Dutch part)", 34.0);
							}
							else if (iDrawerItem.getIdentifier()==1205){
								//Slovakia
								searchPlace("Slovakia", 49037.0);
							}
							else if (iDrawerItem.getIdentifier()==1206){
								//Slovenia
								searchPlace("Slovenia", 20273.0);
							}
							else if (iDrawerItem.getIdentifier()==1207){
								//Solomon Islands
								searchPlace("Solomon Islands", 28896.0);
							}
							else if (iDrawerItem.getIdentifier()==1208){
								//Somalia
								searchPlace("Somalia", 637657.0);
							}
							else if (iDrawerItem.getIdentifier()==1209){
								//South Africa
								searchPlace("South Africa", 1221037.0);
							}

							else if (iDrawerItem.getIdentifier()==1211){
								//Korea (Republic of)
								searchPlace("Korea (Republic of)", 100210.0);
							}
							else if (iDrawerItem.getIdentifier()==1212){
								//South Sudan
								searchPlace("South Sudan", 619745.0);
							}
							else if (iDrawerItem.getIdentifier()==1213){
								//Spain
								searchPlace("Spain", 505992.0);
							}
							else if (iDrawerItem.getIdentifier()==1214){
								//Sri Lanka
								searchPlace("Sri Lanka", 65610.0);
							}
							else if (iDrawerItem.getIdentifier()==1215){
								//Sudan
								searchPlace("Sudan", 1886068.0);
							}
							else if (iDrawerItem.getIdentifier()==1216){
								//Suriname
								searchPlace("Suriname", 163820.0);
							}

							else if (iDrawerItem.getIdentifier()==1218){
								//Swaziland
								searchPlace("Swaziland", 17364.0);
							}
							else if (iDrawerItem.getIdentifier()==1219){
								//Sweden
								searchPlace("Sweden", 450295.0);
							}
							else if (iDrawerItem.getIdentifier()==1220){
								//Switzerland
								searchPlace("Switzerland", 41284.0);
							}
							else if (iDrawerItem.getIdentifier()==1221){
								//Syrian Arab Republic
								searchPlace("Syrian Arab Republic", 185180.0);
							}
							else if (iDrawerItem.getIdentifier()==1222){
								//Taiwan, Province of China
								searchPlace("Taiwan, Province of China", 36193.0);
							}
							else if (iDrawerItem.getIdentifier()==1223){
								//Tajikistan
								searchPlace("Tajikistan", 143100.0);
							}
							else if (iDrawerItem.getIdentifier()==1224){
								//Tanzania, United Republic of
								searchPlace("Tanzania, United Republic of", 945087.0);
							}
							else if (iDrawerItem.getIdentifier()==1225){
								//Thailand
								searchPlace("Thailand", 513120.0);
							}
							else if (iDrawerItem.getIdentifier()==1226){
								//Timor-Leste
								searchPlace("Timor-Leste", 14874.0);
							}
							else if (iDrawerItem.getIdentifier()==1227){
								//Togo
								searchPlace("Togo", 56785.0);
							}
							else if (iDrawerItem.getIdentifier()==1228){
								//Tokelau
								searchPlace("Tokelau", 12.0);
							}
							else if (iDrawerItem.getIdentifier()==1229){
								//Tonga
								searchPlace("Tonga", 747.0);
							}
							else if (iDrawerItem.getIdentifier()==1230){
								//Trinidad and Tobago
								searchPlace("Trinidad and Tobago", 5130.0);
							}
							else if (iDrawerItem.getIdentifier()==1231){
								//Tunisia
								searchPlace("Tunisia", 163610.0);
							}
							else if (iDrawerItem.getIdentifier()==1232){
								//Turkey
								searchPlace("Turkey", 783562.0);
							}

							else if (iDrawerItem.getIdentifier()==1233){
								//Turkmenistan
								searchPlace("Turkmenistan", 488100.0);
							}
							else if (iDrawerItem.getIdentifier()==1234){
								//Turks and Caicos Islands
								searchPlace("Turks and Caicos Islands", 948.0);
							}
							else if (iDrawerItem.getIdentifier()==1235){
								//Tuvalu
								searchPlace("Tuvalu", 26.0);
							}
							else if (iDrawerItem.getIdentifier()==1236){
								//Uganda
								searchPlace("Uganda", 241550.0);
							}
							else if (iDrawerItem.getIdentifier()==1237){
								//Ukraine
								searchPlace("Ukraine", 603700.0);
							}
							else if (iDrawerItem.getIdentifier()==1238){
								//United Arab Emirates
								searchPlace("United Arab Emirates", 83600.0);
							}
							else if (iDrawerItem.getIdentifier()==1239){
								//United Kingdom of Great Britain and Northern Ireland
								searchPlace("United Kingdom of Great Britain and Northern Ireland", 242900.0);
							}
							else if (iDrawerItem.getIdentifier()==1240){
								//United States of America
								searchPlace("United States of America", 9629091.0);
							}
							else if (iDrawerItem.getIdentifier()==1241){
								//Uruguay
								searchPlace("Uruguay", 181034.0);
							}
							else if (iDrawerItem.getIdentifier()==1242){
								//Uzbekistan
								searchPlace("Uzbekistan", 447400.0);
							}
							else if (iDrawerItem.getIdentifier()==1243){
								//Vanuatu
								searchPlace("Vanuatu", 12189.0);
							}
							else if (iDrawerItem.getIdentifier()==1244){
								//Venezuela (Bolivarian Republic of)
								searchPlace("Venezuela (Bolivarian Republic of)", 916445.0);
							}
							else if (iDrawerItem.getIdentifier()==1245){
								//Viet Nam
								searchPlace("Viet Nam", 331212.0);
							}
							else if (iDrawerItem.getIdentifier()==1246){
								//Wallis and Futuna
								searchPlace("Wallis and Futuna", 142.0);
							}
							else if (iDrawerItem.getIdentifier()==1247){
								//Western Sahara
								searchPlace("Western Sahara", 266000.0);
							}
							else if (iDrawerItem.getIdentifier()==1248){
								//Yemen
								searchPlace("Yemen", 527968.0);
							}
							else if (iDrawerItem.getIdentifier()==1249){
								//Zambia
								searchPlace("Zambia", 752612.0);
							}
							else if (iDrawerItem.getIdentifier()==1250){
								//Zimbabwe
								searchPlace("Zimbabwe", 390757.0);
							}

						}
						// Returning false does not consume the click, so the drawer still applies
						// its default handling.
						return false;
					}
				})
				.withSavedInstance(savedInstanceState)
				.withShowDrawerOnFirstLaunch(true)
				.build();

	}

	/**
	 * Adds one circle of radius range meters around latLng, with a black 5 px outline and a fill
	 * of 0x30FF0000, which is red at alpha 0x30 out of 0xFF. The map is not cleared here, so
	 * callers clear it first to keep a single circle.
	 */
	private void drawRangeCircle(LatLng latLng, int range) {
		CircleOptions circle = new CircleOptions();
		circle.center(latLng);
		circle.radius(range);
		circle.strokeColor(Color.BLACK);
		circle.fillColor(0x30FF0000);
		circle.strokeWidth(5F);
		googleMap.addCircle(circle);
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
				Intent mainIntent = new Intent(MapsActivity.this, MainActivity.class);
				// The playback position travels through MainActivity's static field, not through
				// the intent.
				MainActivity.playbackPosition = videoFragment.getPlaybackPosition();
				// The extras locate, range and region are repeated on all three branches, so a new
				// extra has to be added to each branch.
				mainIntent.putExtra("locate", locate);
				mainIntent.putExtra("range", searchRange);
				mainIntent.putExtra("region", regionCode);
				mainIntent.putExtra("resume", true);
				mainIntent.putExtra("small", true);
				startActivity(mainIntent);
			} else {
				MainActivity.freshStart = false;
				Intent mainIntent = new Intent(MapsActivity.this, MainActivity.class);
				mainIntent.putExtra("locate", locate);
				mainIntent.putExtra("range", searchRange);
				mainIntent.putExtra("region", regionCode);
				startActivity(mainIntent);
			}
		} catch (IllegalStateException e){
			Intent mainIntent = new Intent(MapsActivity.this, MainActivity.class);
			mainIntent.putExtra("locate", locate);
			mainIntent.putExtra("range", searchRange);
			mainIntent.putExtra("region", regionCode);
			startActivity(mainIntent);
		}
	}

	/**
	 * Web lookup used when the Geocoder is missing or fails. It sends a GET with the URL-encoded
	 * address and applies the first result the same way the Geocoder paths do. It returns at once,
	 * and the map changes only when Volley delivers the response on the main thread.
	 */
	private void geocodeLocation(String toLocate){
		String encodedLocation = URLEncoder.encode(toLocate);
		String requestUrl = "http://maps.google.com/maps/api/geocode/json?address="
				+encodedLocation+"&sensor=false";
		// Method 0 is Request.Method.GET in Volley, and the null body means no JSON is posted.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				0,
				requestUrl,
				null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							JSONArray resultsArray = response.getJSONArray("results");
							// Only the first result is used. An empty results array throws
							// JSONException here, which shows 'No location found'.
							JSONObject jsonObject = resultsArray.getJSONObject(0);
							// formatted_address is optional, and without it the marker gets an
							// empty title.
							String locatedAddress = "";
							if (jsonObject.has("formatted_address")){
								locatedAddress = jsonObject.getString("formatted_address");
							}

							// lat and lng are read as strings and then parsed, so a numeric JSON
							// value is turned into text and back into a double.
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
							locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;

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

							// A null googleMap throws NullPointerException here, which ends in the
							// same 'No location found' toast.
							googleMap.clear();
							googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(locatedAddress));
							googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
							drawRangeCircle(currentLatLng, searchRange);
							// Counts as a pick for the ad gate, as the Geocoder paths do.
							searchCount++;
							shakeFab();
							setupAds();

						} catch (JSONException e){
							Toast.makeText(MapsActivity.this, "No location found", Toast.LENGTH_SHORT).show();
						} catch (NullPointerException e){
							Toast.makeText(MapsActivity.this, "No location found", Toast.LENGTH_SHORT).show();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A failed request is only logged, and the user sees no message.
						VolleyLog.d("Error", "Error: " + error.getMessage());
					}
				});
		// Volley runs the request on its own threads and calls the listeners back later.
		VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
	}

	/**
	 * Fetches autocomplete predictions from requestUrl and puts the description text of each
	 * prediction into the search box's suggestion list, in response order.
	 */
	private void fetchPlaceSuggestions(String requestUrl){
		// the request URL carries the API key, so it is masked before logging
		Log.d("requesturl", requestUrl.replaceAll("key=[^&]*", "key=***"));
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				0,
				requestUrl,
				null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							Log.d("responsemap", response.toString());
							// A response without predictions throws JSONException and shows a long
							// toast with its message. An empty predictions array passes an empty
							// array to setSuggestions.
							JSONArray responseArray = response.getJSONArray("predictions");
							ArrayList<String> items = new ArrayList<>();
							for (int i=0; i<responseArray.length(); i++){
								items.add(responseArray.getJSONObject(i).getString("description"));
							}

							// The list is turned into an array because setSuggestions is called
							// with String[].
							String[] suggestions = items.toArray(new String[0]);
							for (int i=0; i<suggestions.length; i++){
								Log.d("itemsa", suggestions[i]);
							}

							searchView.setSuggestions(suggestions);
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(MapsActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyLog.d("Error", "Error: " + error.getMessage());
					}
				});
		VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
	}

    /**
     * Starts a request for the help video id and returns whatever videoId holds at call time,
     * because the response only updates the field for later calls. For this reason
     * onOptionsItemSelected calls it before showHowToUse, so the answer may have arrived by the
     * time the user taps the first row.
     */
    private String fetchVideoId(){
        String endpoint = "http://apps.example/api/tubemap/tubemap.json";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                0,
                endpoint,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The key is read as 'videooid'. A missing key throws, and that case
                            // and an empty value both fall back to the built-in id.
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
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
						VolleyLog.d("Error", "Error: " + error.getMessage());
                    }
                });
		// If queuing with the application context throws, the request is queued again with the
		// activity context.
		try {
			VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
		} catch (Exception e){
			VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
		}

        return videoId;
    }

    /**
     * Replaces MainActivity.apiKeys only when the response has allnew equal to the text "true". Any
     * other value keeps the keys added by addApiKeys. A malformed response is only printed, while
     * a failed request also shows a toast.
     */
    private void loadApiKeys(){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "http://apps.example/api/tubemap/devidsxyz.json", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Expects an 'allnew' text and a 'devids' array of objects that each
                            // carry an 'id'. A missing allnew throws before anything changes.
                            String allnew = response.getString("allnew");
                            if (allnew.equals("true")){
                                JSONArray jsonArray = response.getJSONArray("devids");
                                // The list is cleared only after devids was read, so a missing
                                // array keeps the old keys. A bad entry partway through leaves
                                // only the keys added before it.
                                MainActivity.apiKeys.clear();
                                for (int i=0; i<jsonArray.length(); i++){
                                    JSONObject keyObject = (JSONObject) jsonArray.get(i);
                                    MainActivity.apiKeys.add(keyObject.getString("id"));
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
						VolleyLog.d("Error", "Error: " + error.getMessage());
						Toast.makeText(MapsActivity.this, "Error loading video list.. Try Again later", Toast.LENGTH_SHORT).show();
                    }
                });
		// As in fetchVideoId, queuing is tried a second time when the first attempt throws, here
		// with the same context both times.
		try {
			VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
		} catch (Exception e){
			VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
		}
	}

	/**
	 * Creates a new interstitial, attaches the gating listener and starts loading it. It runs on
	 * every counted pick, so each pick starts a fresh load whose onAdLoaded checks the counter
	 * again.
	 */
	private void setupAds(){
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {
				loadAdRequest();
				onResume();
			}

			@Override
			public void onAdLoaded() {
				// The gate needs searchCount ≥ adThreshold and interstitialAd.isLoaded() returning true.
				// When it passes, searchCount resets and adThreshold grows by 2, so the searches
				// needed run 2, 4, 6 and so on.
				if (searchCount>=adThreshold) {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
						searchCount=0;
						adThreshold = adThreshold + 2;
					}
				}
			}
		});

		loadAdRequest();

	}

	/**
	 * Loads a default request into the current interstitialAd. setupAds and onAdClosed both use
	 * it.
	 */
	private void loadAdRequest(){
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

    /**
     * Shows the dialog only when isNetworkAvailable finds no active network. The positive button
     * checks isOnline: on success it shows a Snackbar, and on failure it shows another and calls
     * checkInternet again, which reopens the dialog while the network is still missing. Close only
     * dismisses.
     */
    public void checkInternet(){
		if (!isNetworkAvailable()){
			new MaterialDialog.Builder(this)
					.title("No internet connection..")
					.icon(getResources().getDrawable(R.drawable.logo))
					.limitIconToDefaultSize()
					.content("This app can not run without internet connection. Please checkout your internet connection again")
					.positiveText("Try to conecnt")
					.negativeText("Close")
					.onAny(new MaterialDialog.SingleButtonCallback() {
						// onAny receives every button, and only POSITIVE is acted on.
						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
							if (which == DialogAction.POSITIVE){
								if (isOnline()){
									Snackbar.make(rootLayout, "Connection established", Snackbar.LENGTH_SHORT).show();
								} else {
									Snackbar.make(rootLayout, "Connection failed", Snackbar.LENGTH_SHORT).show();
									checkInternet();
								}
							}
						}
					})
					.show();
		}
	}

	/**
	 * Plays R.anim.shake on the floating button; each successful pick calls it.
	 */
	public void shakeFab(){
		Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		fab.startAnimation(shakeAnim);
	}

	/**
	 * Has three buttons. Rate App and Rated both store open = -1, which stops the counter in
	 * onCreate. Later stores nothing, so the dialog returns at the next multiple of 10.
	 */
	public void showRateDialog(){
		new MaterialDialog.Builder(this)
				.title("Rate App!!")
				.icon(getResources().getDrawable(R.drawable.logo))
				.limitIconToDefaultSize()
				.content("Rate TubeMap on playstore. It will be great support from you to TubeMap Team <3 ")
				.positiveText("Rate App")
				.negativeText("Later")
				.neutralText("Rated")
				.onAny(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						// The pressed button is told apart by its enum name text.
						if (which.name().equals("POSITIVE")){
							SharedPreferences.Editor rateEditor = getSharedPreferences(rateAppPrefsName, Context.MODE_PRIVATE).edit();
							rateEditor.putInt("open", -1);
							rateEditor.commit();

							final String appPackageName = getPackageName();
							try {
								// Tries the store app's market: link first and falls back to the
								// web page when no activity can handle it.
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
				.show();

	}

	/**
	 * MainActivity.apiKeys is static and is not cleared here. Every onCreate appends
	 * ApiKeys.apiKeys again, so the keys repeat after the activity is recreated.
	 */
	public void addApiKeys(){
		// Appends ApiKeys.apiKeys in array order.
		for (int i=0; i<ApiKeys.apiKeys.length; i++){
			MainActivity.apiKeys.add(ApiKeys.apiKeys[i]);
		}
	}

	/**
	 * Reads both providers and then, when a location permission is granted, either asks the user
	 * to enable location or turns on the map's location layer. Without a permission it does
	 * nothing. With only the network provider on, neither inner branch runs.
	 */
	public void checkLocationSettings(){
		LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);

		boolean gps_enabled = false;
		boolean net_enabled = false;
		// A provider check that throws counts as disabled, and both checks work the same way.
		try {
			gps_enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch(Exception ex) {}

		try {
			net_enabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch(Exception ex) {}

		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			if (!gps_enabled && !net_enabled) {
				// Opens the system resolution dialog, whose answer arrives in onActivityResult
				// under REQUEST_LOCATION.
				requestLocationSettings();
			} else if (gps_enabled){
				// googleMap must already be set here; onMapReady assigns it before its own call.
				googleMap.setMyLocationEnabled(true);
				locationEnabled = true;
				// getCurrentLocation relies on locationRequest, which is only built in onConnected(Bundle)
				// or in onActivityResult.
				if (apiClient.isConnected()){
					getCurrentLocation();
				}
			}
		}
	}

	/**
	 * Lists R.array.howtouse, and the index of the tapped row picks the action, so the array order
	 * has to match. Row 0 plays the help video, 1 opens a web page in BrowserActivity, 2 offers to
	 * hide the map, and any other row shows About.
	 */
	public void showHowToUse(){
        new MaterialDialog.Builder(this)
                .title("How To use TubeMap?")
                .items(R.array.howtouse)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which==0){
                            // With the YouTube app present, the standalone player is used when its
                            // API service reports SUCCESS, and otherwise a plain play intent is
                            // used if one resolves; when neither applies, nothing opens. Without
                            // the app, the mobile watch page opens in BrowserActivity.
                            if (YouTubeIntents.isYouTubeInstalled(MapsActivity.this)){
                                if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(MapsActivity.this)
                                        == YouTubeInitializationResult.SUCCESS){
                                    // fetchVideoId starts another request here and returns the id
                                    // known so far.
                                    startActivity(
                                            YouTubeStandalonePlayer.createVideoIntent(MapsActivity.this, ApiKeys.defaultApiKey, fetchVideoId())
                                    );
                                } else if (YouTubeIntents.canResolvePlayVideoIntent(MapsActivity.this)){
                                    startActivity(
                                            YouTubeIntents.createPlayVideoIntent(MapsActivity.this, fetchVideoId())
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
                .positiveText("Cancel")
                .show();
    }

	/**
	 * Only the positive button stores hide = true in hidemap. onCreate reads that value, so the
	 * change takes effect on the next start, as the toast says.
	 */
	private void showHideMapDialog(){
		new MaterialDialog.Builder(this)
				.title("Hide map at start?")
				.content("Do you want to hide the map at app start? You can still able to view country wise top videos from the right drawer of video list")
				.positiveText("Hide map")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						Toast.makeText(MapsActivity.this, "Map will be hidden on app restart", Toast.LENGTH_SHORT).show();
						SharedPreferences.Editor shEdit = getSharedPreferences(hideMapPrefsName, Context.MODE_PRIVATE).edit();
						shEdit.putBoolean("hide", true);
						shEdit.commit();
						dialog.dismiss();
					}
				})
				.negativeText("Cancel")
				.build()
				.show();
	}

	/**
	 * Takes the clicked View, the signature an android:onClick handler needs, and opens a fixed
	 * site in BrowserActivity.
	 */
	public void openSytanix(View view){
		Intent intent = new Intent(this, BrowserActivity.class);
		intent.putExtra("url", "http://site.example");
		startActivity(intent);
	}

	/**
	 * Opens the developer's store listing, falling back from a market: link to the web page when
	 * no store app handles it.
	 */
	public void Developer(View view) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=site.example")));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=site.example")));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The location updates stop while the map is away and start again in onResume.
		if (apiClient.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
		}
		try {
			// When playback is running or MainActivity.playerOpen is set, the position is saved
			// into MainActivity.playbackPosition. videoPaused then tells onResume to rebuild the
			// player, and the player is released.
			if (videoFragment.isPlaying() || MainActivity.playerOpen ){
				videoPaused = true;
				MainActivity.playbackPosition = videoFragment.player.getCurrentTimeMillis();
				videoFragment.player.release();
			}
		} catch (Exception e){
			videoPaused = false;
			MainActivity.playbackPosition = 0;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the client that onCreate connected; onPause has already removed the location
		// updates.
		apiClient.disconnect();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Updates restart only when location was enabled and the client is connected. A connected
		// client means onConnected has already built locationRequest.
		if (locationEnabled && apiClient.isConnected()) {
			LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
		}
		// With hideMapAtStart set, onCreate only forwarded to MainActivity, so the activity
		// finishes here instead of showing the map.
		if (!hideMapAtStart){
			// With nothing to resume, the box stays hidden.
			if (!videoPaused && !MainActivity.playerOpen){
				videoBox.setVisibility(View.GONE);
			} else {
				// The pick is copied into final locals now, so a later tap on the box sends these
				// values even if the user picks a new place in the meantime.
				final String locate = locationQuery;
				final int range = searchRange;
				final String region = regionCode;
				// Cleared at once, so the next resume rebuilds the player only if a new pause
				// happened or MainActivity.playerOpen is still set.
				videoPaused = false;
				Touchcontrol.intercepting = true;
				// initialize connects the fragment to the YouTube service with the default key,
				// and the player arrives in onInitializationSuccess.
				videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
					@Override
					public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
						// Stored on the fragment so that onPause can read its time and release it.
						videoFragment.player = player;
						// A negative saved position is clamped to 0 before loadVideos; for
						// example, -1 starts the entry from its beginning.
						if (MainActivity.playbackPosition<0){
							MainActivity.playbackPosition=0;
						}
						// Loads the whole playlist, starting at videoIndex and at the saved
						// millisecond offset. The chromeless style shows no player controls.
						player.loadVideos(playlistIds, videoIndex, MainActivity.playbackPosition);
						player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);

						player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener(){

							@Override
							public void onError(YouTubePlayer.ErrorReason errorReason) {

							}

							@Override
							public void onAdStarted() {

							}

							@Override
							public void onVideoStarted() {

							}

							@Override
							public void onLoaded(String s) {

							}

							@Override
							public void onVideoEnded() {

							}

							@Override
							public void onLoading() {
								// Setting playerOpen as soon as loading starts makes the next
								// onPause and onResume treat the player as open.
								MainActivity.playerOpen = true;
							}
						});

						player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener(){

							@Override
							public void onPrevious() {
								// With MainActivity.repeatOn set the index stays put, so the same entry is
								// cued again.
								if (!MainActivity.repeatOn) {
									videoIndex--;
								}
								// With a list present, the loved and not-loved views are switched
								// from the entry's saved flag. The entry's id, title, channel,
								// thumbnail and description are copied into MainActivity's static
								// fields, and the playlist is cued at the new index.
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
							public void onNext() {
								// Works like onPrevious, with the index moving forward by one.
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
							public void onPlaylistEnded() {

							}
						});
					}

					@Override
					public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
						// Initialization failure only shows a toast, and the box is still made
						// visible below.
						Toast.makeText(MapsActivity.this, "failed", Toast.LENGTH_SHORT).show();
					}
				});
				videoBox.setVisibility(View.VISIBLE);
				Log.d("currentp", videoIndex + "  ");

				DisplayMetrics displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				// The box size comes from the width and height dimension resources, which
				// getDimension returns in pixels.
				float width = getResources().getDimension(R.dimen.width);
				float height = getResources().getDimension(R.dimen.height);
				Log.d("heightt", width+"   "+height);
				ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) videoBox.getLayoutParams();
				// Sets margins of 15 px on the left and bottom; setSizeWithGravity below is then
				// given BOTTOM | LEFT gravity for the box.
				margin.setMargins(15, 0, 0, 15);
				videoBox.requestLayout();

				MainActivity.setSize(videoFragment.getView(), (int) width, (int) height);
				MainActivity.setSizeWithGravity(videoBox, (int) width, (int) height, Gravity.BOTTOM | Gravity.LEFT);

				// translationX 15 is the box's resting place, and each snap-back below animates to
				// it again.
				videoBox.animate()
						.translationX(15)
						.setDuration(300);
				videoBoxShown =true;

				// Lets the user drag the box sideways. A movement of no more than threshold pixels
				// counts as a tap and opens MainActivity to resume. A long enough drag throws the
				// box off screen and closes the player, and a shorter drag snaps it back.
				videoBox.setOnTouchListener(new View.OnTouchListener() {
					// threshold is 5 px of view movement between the down and the up event.
					final int threshold = 5;
					float downX, upX, offsetX;
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						float difference;
						switch (motionEvent.getAction()){
							case MotionEvent.ACTION_DOWN:
								// The down event stores where the view started and the gap between
								// the view's left edge and the finger, so moves keep the grab
								// point under the finger.
								startViewX = view.getX();
								offsetX = view.getX() - motionEvent.getRawX();

								downX = motionEvent.getX();
								break;

							case MotionEvent.ACTION_UP:
								// difference is start minus end, so a drag to the right is
								// negative. For example, start 15 and release with the view at 400
								// gives -385, which is past -300, so the box leaves to the right;
								// release at 200 gives -185 and the box snaps back.
								difference = startViewX - view.getX();

								upX = motionEvent.getX();
								float eventDifference = upX - downX;

								Log.d("difff", "Difference view: "+difference+"\nDifference event: "+eventDifference);

								if (Math.abs(difference)>threshold){
									if (view.getX() > startViewX){
										if (difference < -300){
											// Pauses playback, sends the box far off screen and
											// marks the player as closed for onResume and the
											// drawer.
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
										// Left drags dismiss beyond 175 px; for example, start 15
										// and release at -200 gives 215.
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
									// A tap sends the saved locate, range and region with resume
									// set, and passes the current position through
									// MainActivity.playbackPosition. CLEAR_TOP closes activities
									// above an existing MainActivity in the task.
									Intent mainAct = new Intent(MapsActivity.this, MainActivity.class);
									MainActivity.playbackPosition = videoFragment.getPlaybackPosition();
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
								// Duration 0 moves the view at once to the finger's raw X plus the
								// stored offset.
								view.animate()
										.x(motionEvent.getRawX() + offsetX)
										.setDuration(0)
										.start();
								break;
							// Other actions, such as cancel, are not consumed.
							default:
								return false;
						}
						return true;
					}
					// Declared after onTouch, this listener field holds the start position from
					// the down event for use by the up event.
					float startViewX;
				});
			}
			// googleMap is null until onMapReady(GoogleMap) has run, and the provider check is skipped until then.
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

				// GPS on with a permission turns the location layer on. GPS off turns the layer
				// off and clears locationEnabled, which keeps onResume and the my-location button
				// from using location until it is enabled again.
				if (gps_enabled){
					if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
							|| ContextCompat.checkSelfPermission(this,
							android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
						googleMap.setMyLocationEnabled(true);
						locationEnabled = true;
					}
				}else {
					googleMap.setMyLocationEnabled(false);
					locationEnabled = false;
				}
			}
		} else {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// howtouse starts fetchVideoId before opening the help list, giving the request time to
		// answer before a row is tapped, and range opens the range selector. The result of the
		// super call is returned for every item.
		switch (item.getItemId()) {
			case R.id.howtouse:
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
	 * Unlike isNetworkAvailable, this requires the active network to be connected or connecting,
	 * and any exception counts as offline.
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
     * Asks for a radius in meters, prefilled with the current searchRange, and a valid value
     * redraws the current pick with it.
     */
    public void showRangeInput(){
        final EditText rangeInput = new EditText(MapsActivity.this);
        // Number input accepts digits only. Empty input, or a value beyond int range, still fails
        // parseInt and takes the toast path.
        rangeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        rangeInput.setGravity(Gravity.CENTER);
        rangeInput.setText(""+searchRange);
        rangeInput.requestFocus();
        new AlertDialog.Builder(MapsActivity.this)
                .setTitle("Enter range")
                .setMessage("Enter range of area you selected. We will bring best videos for your selected range. Default value is 10km(10000m)")
                .setView(rangeInput)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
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
                            // searchRange is stored before the redraw, so it stays even when the
                            // lookup below fails.
                            searchRange = range;
                            Geocoder gcd = new Geocoder(getApplicationContext());
                            try {
                                // Reverse geocodes the current point only to refresh the marker
                                // title and regionCode. A null currentLatLng throws
                                // NullPointerException here, which ends in 'No location pointed'.
                                List<Address> addresses = gcd.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                                String addressText = addresses.get(0).getSubLocality() + ":";
                                addressText += addresses.get(0).getLocality() + ":";
                                addressText += addresses.get(0).getCountryCode();
                                regionCode = addresses.get(0).getCountryCode();
                                locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
                                googleMap.clear();
                                googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
                                drawRangeCircle(currentLatLng, searchRange);
                                shakeFab();
                            } catch (IOException e){
                                // An IOException shows a toast and reopens the same dialog.
                                Toast.makeText(MapsActivity.this, "Input a vaild number", Toast.LENGTH_SHORT).show();
                                showRangeInput();

                            } catch (NullPointerException e){
                                Toast.makeText(MapsActivity.this, "No location pointed", Toast.LENGTH_SHORT).show();
                            } catch (Exception e){
                                locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
                                googleMap.clear();
                                googleMap.addMarker(new MarkerOptions().position(currentLatLng));
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
                                drawRangeCircle(currentLatLng, searchRange);
                                shakeFab();
                            }
                        } else {
                            Toast.makeText(MapsActivity.this, "Vaild range is .1-1000Km", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }

	/**
	 * Used by the drawer entries. Geocodes place with the platform Geocoder when present,
	 * otherwise through geocodeLocation. Both set searchRange from countryArea, but the web
	 * fallback after a Geocoder failure keeps whatever searchRange was set before, so a drawer
	 * pick that falls back zooms with the old range.
	 */
	public void searchPlace(String place, double countryArea){
		try {
			// Calls pause when isPlaying reports false, and any exception from the fragment is
			// ignored.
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
					locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
					String addressText = addresses.get(0).getSubLocality() + ":";
					addressText += addresses.get(0).getLocality() + ":";
					addressText += addresses.get(0).getCountryCode();
					regionCode = addresses.get(0).getCountryCode();
					googleMap.clear();
					googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
					// The cast binds to countryArea before the division, so the value is
					// truncated first and then integer-divided. 147570.0 gives 14757, 710.0 gives
					// 71, and anything below 10.0, such as 2.02 or 0.44, gives 0, kept at 1 so that
					// the zoom and the circle stay finite.
					searchRange = Math.max(1, (int) countryArea / 10);
					googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
					drawRangeCircle(currentLatLng, searchRange);
					// A drawer pick counts toward the ad gate like any other search.
					searchCount++;
					shakeFab();
					setupAds();
				} catch (NullPointerException | IndexOutOfBoundsException e) {
					// An IOException from the geocoder leaves addresses null, and the
					// NullPointerException that follows moves the lookup to the web fallback, as
					// an empty address list does.
					geocodeLocation(place);
				} catch (Exception e) {
					// Any other exception only shows a toast.
					Toast.makeText(this, "Check your Internet connection", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// Set before the web request, so geocodeLocation draws the circle with this country's
			// radius.
			searchRange = Math.max(1, (int) countryArea / 10);
			geocodeLocation(place);
		}
	}

    /**
     * Single-choice list from R.array.range whose item text is parsed as the radius, so each entry
     * has to be plain integer text such as 5000. The Input button switches to the free-entry
     * dialog.
     */
    public void showRangeSelector(){
        new MaterialDialog.Builder(this)
                .title("Select range")
                .items(R.array.range)
                .itemsCallbackSingleChoice(rangeSelection, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Remembered so the list reopens with this row checked.
                        rangeSelection = which;
                        try {
                            searchRange = Integer.parseInt(text.toString());
                            Geocoder gcd = new Geocoder(getApplicationContext());
                            List<Address> addresses = null;
                            try {
                                // An IOException leaves addresses null, so addresses.get(0) throws
                                // NullPointerException and the toast says no location is pointed,
                                // the same as when currentLatLng is null.
                                addresses = gcd.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                            } catch (IOException e){
                                e.printStackTrace();
                            }
                            String addressText = addresses.get(0).getSubLocality() + ":";
                            addressText += addresses.get(0).getLocality() + ":";
                            addressText += addresses.get(0).getCountryCode();
                            regionCode = addresses.get(0).getCountryCode();
                            locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
                            googleMap.clear();
                            googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
                            drawRangeCircle(currentLatLng, searchRange);
                            shakeFab();
                        } catch (NullPointerException e){
                            Toast.makeText(MapsActivity.this, "No location pointed", Toast.LENGTH_SHORT).show();
                        } catch (Exception e){
                            searchRange = Integer.parseInt(text.toString());
                            locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
                            googleMap.clear();
                            googleMap.addMarker(new MarkerOptions().position(currentLatLng));
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
                            drawRangeCircle(currentLatLng, searchRange);
                            shakeFab();
                        }
                        // Returning true lets the dialog accept the choice.
                        return true;
                    }
                })
                .positiveText("Select")
                .negativeText("Cancel")
                .neutralText("Input")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showRangeInput();
                    }
                })
                .show();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		switch (requestCode) {
			// Check for the integer request code originally supplied to startResolutionForResult().
			case REQUEST_LOCATION:
				switch (resultCode) {
					// Location was turned on. With a permission granted, the same 1000 ms
					// high-accuracy request as in onConnected is built here, so updates can start
					// from this path too.
					case Activity.RESULT_OK: {
						if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
								|| ContextCompat.checkSelfPermission(this,
								android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
							locationEnabled = true;
							googleMap.setMyLocationEnabled(true);
							locationRequest = LocationRequest.create();
							locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
							locationRequest.setInterval(1000L);

							LocationServices.FusedLocationApi
									.requestLocationUpdates(apiClient, locationRequest, this);
							// When no position is known yet, nothing is drawn.
							lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
							if (lastLocation!=null) {
								currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
								Geocoder gcd = new Geocoder(getApplicationContext());
								try {
									// An IOException is only printed. Any other exception, such as
									// an empty list, draws an untitled marker at the position.
									List<Address> addresses = gcd.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
									String addressText = addresses.get(0).getSubLocality() + ":";
									addressText += addresses.get(0).getLocality() + ":";
									addressText += addresses.get(0).getCountryCode();
									regionCode = addresses.get(0).getCountryCode();
									locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
									googleMap.clear();
									googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
									googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
									drawRangeCircle(currentLatLng, searchRange);

								} catch (IOException e) {
									e.printStackTrace();
								} catch (Exception e){
									locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
									googleMap.clear();
									googleMap.addMarker(new MarkerOptions().position(currentLatLng));
									googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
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
		if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (matches != null && matches.size() > 0) {
				String searchWrd = matches.get(0);
				if (!TextUtils.isEmpty(searchWrd)) {
					// Puts the first recognized phrase into the box without submitting it, so the
					// search still has to be submitted by the user.
					searchView.setQuery(searchWrd, false);
				}
			}
		}
	}

	/**
	 * Runs when apiClient connects and always builds locationRequest. Reading a position also
	 * needs locationEnabled, which checkLocationSettings sets from onMapReady when GPS is on. If
	 * the map was ready first, that check skipped getCurrentLocation because the client was not
	 * connected, and the reading happens here instead. If the client connected first,
	 * locationEnabled is still false here, and the reading comes from onMapReady.
	 */
	@Override
	public void onConnected(Bundle bundle) {
		locationRequest = LocationRequest.create();
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationRequest.setInterval(1000L);
		if (locationEnabled) {
			if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
				lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
				if (lastLocation!=null) {
					currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
					Geocoder gcd = new Geocoder(getApplicationContext());
					try {
						// On success the address is shown as a toast and the titled marker is
						// drawn. An empty list draws an untitled marker, and an IOException is
						// only printed.
						List<Address> addresses = gcd.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
						String addressText = addresses.get(0).getSubLocality() + ":";
						addressText += addresses.get(0).getLocality() + ":";
						addressText += addresses.get(0).getCountryCode();
						regionCode = addresses.get(0).getCountryCode();
						Toast.makeText(this, addressText, Toast.LENGTH_SHORT).show();

						locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
						googleMap.clear();
						googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
						googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
						drawRangeCircle(currentLatLng, searchRange);

					} catch (IOException e) {
						e.printStackTrace();
					} catch (IndexOutOfBoundsException e) {
						locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
						googleMap.clear();
						googleMap.addMarker(new MarkerOptions().position(currentLatLng));
						googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
						drawRangeCircle(currentLatLng, searchRange);
					} catch (Exception e){
						Toast.makeText(this, "Problem finding your location", Toast.LENGTH_SHORT).show();
					}
				} else {
					// With no position available, the toast points the user to the location
					// button.
					Toast.makeText(this, "Click on the location icon", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	/**
	 * Starts updates on the shared locationRequest and draws the last known position. Its only
	 * caller is checkLocationSettings, and only while the client is connected. Success also shows
	 * the address as a toast, and any exception other than IOException draws an untitled marker.
	 */
	private void getCurrentLocation(){
		if (locationEnabled) {
			LocationServices.FusedLocationApi
					.requestLocationUpdates(apiClient, locationRequest, this);
			if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
					== PackageManager.PERMISSION_GRANTED ||
					ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
							== PackageManager.PERMISSION_GRANTED) {
				lastLocation = LocationServices.FusedLocationApi
						.getLastLocation(apiClient);
				if (lastLocation!=null) {
					currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
					Geocoder gcd = new Geocoder(getApplicationContext());
					try {
						List<Address> addresses = gcd.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
						String addressText = addresses.get(0).getSubLocality() + ":";
						addressText += addresses.get(0).getLocality() + ":";
						addressText += addresses.get(0).getCountryCode();
						regionCode = addresses.get(0).getCountryCode();
						Toast.makeText(this, addressText, Toast.LENGTH_SHORT).show();
						locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
						googleMap.clear();
						googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
						googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
						drawRangeCircle(currentLatLng, searchRange);

					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
						googleMap.clear();
						googleMap.addMarker(new MarkerOptions().position(currentLatLng));
						googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
						drawRangeCircle(currentLatLng, searchRange);
					}
				}
			}
		} else {
			Toast.makeText(this, "Location is not ready", Toast.LENGTH_SHORT).show();
		}
	}

	public void requestLocationSettings(){
		LocationRequest request = LocationRequest.create();
		request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		// This request serves only the settings check, with a 30 s interval and a 5 s fastest
		// interval; it is not the locationRequest used for updates.
		request.setInterval(30 * 1000L);
		request.setFastestInterval(5 * 1000L);
		final LocationSettingsRequest.Builder locationSettingsBuilder = new LocationSettingsRequest.Builder()
				.addLocationRequest(request);
		locationSettingsBuilder.setAlwaysShow(true); // click yes on the dialog
		LocationServices.SettingsApi.checkLocationSettings(apiClient, locationSettingsBuilder.build())
				.setResultCallback(new ResultCallback<LocationSettingsResult>() {

			@Override
			public void onResult(LocationSettingsResult locationSettingsResult) {
				final Status status = locationSettingsResult.getStatus();
				locationSettingsResult.getLocationSettingsStates();
				// Only code 6 is handled; every other status falls through with no action.
				switch (status.getStatusCode()) {
					// resolution required
					case 6:
						try {
							// Show the dialog by calling startResolutionForResult(), and check the result
							// in onActivityResult().
							status.startResolutionForResult(MapsActivity.this, REQUEST_LOCATION);
						} catch (IntentSender.SendIntentException e) {
						}
						break;
				}
			}
		});
	}

	/**
	 * Updates requested with this listener arrive here and are ignored, because positions are read
	 * with getLastLocation instead.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onMapReady(GoogleMap map) {
		// googleMap is assigned before checkLocationSettings runs, because that method calls
		// googleMap.setMyLocationEnabled(true) when GPS is on.
		googleMap = map;
		checkLocationSettings();
		// A tap on the map reverse geocodes the point and makes it the pick. For example, a point
		// with no sub-locality gives the title 'null:Locality:CC', which still becomes the marker
		// title but gets no toast because it contains null.
		googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				Geocoder geocoder = new Geocoder(getApplicationContext());
                try {
                    List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    String addressText = addresses.get(0).getSubLocality() + ":";
                    addressText += addresses.get(0).getLocality() + ":";
                    addressText += addresses.get(0).getCountryCode();
                    regionCode = addresses.get(0).getCountryCode();
                    if (!addressText.contains("null")) {
                        Toast.makeText(MapsActivity.this, addressText, Toast.LENGTH_SHORT).show();
                    }
                    currentLatLng = latLng;
                    locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
                    drawRangeCircle(currentLatLng, searchRange);
                    // Only the successful branch counts toward the ad gate.
                    searchCount++;
                    shakeFab();
                    setupAds();

                } catch (Exception e){
                   // When reverse geocoding fails in any way, the pick still moves to the tapped
                   // point and regionCode falls back to 'US'.
                   regionCode = "US";
                    currentLatLng = latLng;
                    locationQuery = currentLatLng.latitude + "," + currentLatLng.longitude;
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions().position(currentLatLng));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
                    drawRangeCircle(currentLatLng, searchRange);
                }
			}
		});

		// Handles the my-location button. Returning false at the end lets the map also run its
		// default centering on the user.
		googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
			@Override
			public boolean onMyLocationButtonClick() {

				if (locationEnabled){
					if (ContextCompat.checkSelfPermission(MapsActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
							!= PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(MapsActivity.this,
							android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
						// Returning true consumes the click, so without a permission the map
						// neither centers nor redraws.
						return true;
					}
					// lastLocation is refreshed only while apiClient.isConnected() is true. Otherwise the
					// value from an earlier read is reused.
					if (apiClient.isConnected()){
						LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, MapsActivity.this);
						lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
					}

					if (lastLocation!=null) {
						currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
						Geocoder gcd = new Geocoder(getApplicationContext());
						try {
							List<Address> addresses = gcd.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
							String addressText = addresses.get(0).getSubLocality() + ":";
							addressText += addresses.get(0).getLocality() + ":";
							addressText += addresses.get(0).getCountryCode();
							regionCode = addresses.get(0).getCountryCode();
							locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
							googleMap.clear();
							googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(addressText));
							googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
							drawRangeCircle(currentLatLng, searchRange);
							// A pick made with the button counts toward the ad gate, like a
							// search.
							searchCount++;
							shakeFab();
							setupAds();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (Exception e){
							locationQuery = currentLatLng.latitude+","+currentLatLng.longitude;
							googleMap.clear();
							googleMap.addMarker(new MarkerOptions().position(currentLatLng));
							googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, calcZoom(searchRange)));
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
	public void onFullscreen(boolean b) {

	}

	public int calcZoom (int searchRange){
		// A range of 0 makes rangeRatio zero, the log negative infinity and the zoom positive infinity,
		// which the int cast turns into Integer.MAX_VALUE. A negative range gives NaN, which casts
		// to 0.
		double rangeRatio = searchRange / 500.0;
		double log2Ratio = (Math.log(rangeRatio)/Math.log(2.0));

		// The zoom is 16 minus log2(range / 500), truncated by the int cast, so each doubling of
		// the range drops one level. 500 gives 16, 1000 gives 15, 10000 gives 11.68 and so 11,
		// 1000000 gives about 5.03 and so 5, and 1 gives about 24.97 and so 24.
		double zoom = 16.0 - log2Ratio;

		return (int) zoom;
	}

	/**
	 * Click handler that opens the Contact screen, the same screen as drawer entry 18.
	 */
	public void emailDeveloper(View view){
		startActivity(new Intent(this, Contact.class));
	}

    /**
     * Makes the layout's about panel visible and shows it as the dialog's custom view, wrapped in
     * a scroll view by the true argument. The Close button dismisses it.
     */
    private void showAboutDialog(){
		aboutLayout.setVisibility(View.VISIBLE);
        new MaterialDialog.Builder(this)
				.customView(aboutLayout, true)
                .positiveText("Close")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

}
