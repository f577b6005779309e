/*
 * Shows a scrolling list of YouTube search results and plays a tapped row in the activity's
 * embedded player. onCreateView reads location and radius from the activity intent, picks a random
 * API key from MainActivity.apiKeys, builds a search URL from MainActivity's filter statics and
 * calls loadVideos; buildSearchUrl rebuilds the same URL forms for later pages, refreshes and
 * retries. loadVideos parses each page into VideoItem rows in videoList, stores nextPageToken for
 * paging, then asks loadStatistics to fill counts for the new rows. On a failed request it drops
 * the key in use and retries, fetching more keys through loadApiKeys when ten or fewer remain.
 * Much state is shared through static fields of MainActivity and MapsActivity, which the click
 * handler writes so the player controls match the chosen row.
 */
package com.sytanix.tubemap.Youtube;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubePlayer;
import com.sytanix.tubemap.Browser.BrowserActivity;
import com.sytanix.tubemap.MainActivity;
import com.sytanix.tubemap.MapsActivity;
import com.sytanix.tubemap.R;
import com.sytanix.tubemap.network.VolleySingleton;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state for one search: videoList backs the adapter, videoIds collects the search-result
 * ids for the player, and nextPageToken with canLoadMore drives paging.
 */
public class VideoListFragment extends Fragment {
    /**
     * Public, and also stored in MainActivity.listView, so the activity resizes this same view
     * when the player opens.
     */
    public ListView listView;
    private LinearLayout emptyView;
    ArrayList<VideoItem> videoList;
    VideoListAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    CircularProgressView progressView;
    /**
     * Loading footer, inflated in onCreateView, added by the scroll listener when the list
     * settles, and removed on refresh or at the last page.
     */
    public View footerView;
    ImageButton refreshButton;
    /**
     * Holds the latest request built by loadStatistics, loadDescription or loadVideos; each call
     * overwrites it.
     */
    JsonObjectRequest currentRequest;
    /**
     * Empty means either that no page has loaded yet or that the last response carried no
     * nextPageToken; the scroll listener reads empty as the end of results, and the retry paths
     * read it as a request for the first page.
     */
    public String nextPageToken = "";
    public String playlistId = "PLfkWG_IglPEWtmAuXKIFep1e7aoCH2jvW";
    public String playlistType = "playlistItems";
    /**
     * Replaced from the "locate" intent extra in onCreateView; the value "worldwide" selects the
     * URL forms without location parameters.
     */
    private String location = "worldwide";
    private String regionCode = "BD";
    /**
     * Query fragment appended to most search URLs; the constructor replaces it with
     * MainActivity.chartParam.
     */
    public String orderParam = "&order=viewCount";
    /**
     * This is built while fields initialize, so it uses the defaults at that moment: radius 0.0
     * and the viewCount order, not the constructor's MainActivity.chartParam. The view-building
     * method replaces it before any load.
     */
    public String searchUrl = "https://www.googleapis.com/youtube/v3/search?part=snippet&location=" + location + "&locationRadius=" + this.searchRadiusKm + "km&maxResults=20&regionCode=" + regionCode + "&type=video%2Clist&key=" + ApiKeys.defaultApiKey + orderParam;
    public static String sortMode = "rank";
    /**
     * Static, so it counts across fragment instances: raised on each row tap and refresh-button
     * tap, and used by randomInRange as a fallback index.
     */
    public static int clickCount = 0;
    /**
     * Page label for the "Loading Page" toast; the first page is page 1, so it starts at 2 and a
     * swipe refresh resets it to 2.
     */
    private int pageNumber = 2;
    /**
     * Gate against overlapping page loads: false until a page has parsed, cleared when a next page
     * is requested, set again when that page parses.
     */
    private boolean canLoadMore = false;
    /**
     * Used only in the location URL forms; the other forms write maxResults=20 directly.
     */
    private int maxResults = 20;
    /**
     * Kilometres, held as a double so the conversion keeps fractions: a "range" extra of 2500
     * becomes 2.5 and is written as "2.5km".
     */
    private double searchRadiusKm;
    public static int defaultCount = 4;
    public InterstitialAd interstitialAd;
    /**
     * Ids of search results that received a real id, in arrival order, handed to the player as its
     * playlist; only a swipe refresh clears it.
     */
    ArrayList<String> videoIds = new ArrayList<String>();
    /**
     * Index into MainActivity.apiKeys of the key last chosen, kept so the error handler can remove
     * that key.
     */
    private int randomIndex = 0;
    /**
     * Failed-load counter for loadVideos; reset to 0 on success and whenever loading gives up.
     */
    private int retryCount = 0;
    /**
     * Comma-joined ids of the current page, built in the parse loop, sent to loadStatistics and
     * then cleared.
     */
    String videoIdList = "";
    public VideoListFragment() {
        // Runs after the field initializers, so searchUrl keeps the earlier order; URLs built
        // later by buildSearchUrl and onCreateView use this value.
        orderParam = MainActivity.chartParam;
    }

    /**
     * With no network, a dialog offers a retry. Each failed retry opens the dialog again, so the
     * user stays in it until a connection is found or they close it. The load asks again for the
     * page that failed, by its token, or for page one.
     */
    private void checkConnection() {
        // hasActiveNetwork only tests that some network info exists, while the retry inside the
        // dialog uses isConnected, which also asks whether that network is connected or
        // connecting.
        if (!hasActiveNetwork()) {
            new MaterialDialog.Builder(getActivity())
                    .title("No internet connection..")
                    .icon(getResources().getDrawable(R.drawable.logo))
                    .limitIconToDefaultSize()
                    .content("This app can not run without internet connection. Please checkout your internet connection again")
                    .positiveText("Try to conecnt")
                    .negativeText("Close").onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Only the positive button acts; "Close" dismisses the dialog and leaves the
                    // refresh button showing.
                    if (which == DialogAction.POSITIVE) {
                        if (isConnected()) {
                            refreshButton.setVisibility(View.GONE);
                            progressView.setVisibility(View.VISIBLE);
                            buildSearchUrl();
                            loadVideos(nextPageToken.isEmpty() ? searchUrl : searchUrl + "&pageToken=" + nextPageToken);
                            Toast.makeText(getActivity(), "Connection established", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Connection failed", Toast.LENGTH_SHORT).show();
                            checkConnection();
                        }
                    }
                }
            }).show();
        } else {
            // With a network present, loading starts at once without any dialog.
            refreshButton.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            buildSearchUrl();
            loadVideos(nextPageToken.isEmpty() ? searchUrl : searchUrl + "&pageToken=" + nextPageToken);
        }
    }

    /**
     * Returns false on any exception, for instance when getActivity() is null because the fragment
     * is detached, so callers treat that as no connection.
     */
    public boolean isConnected() {
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager connMgr = (ConnectivityManager)
                    getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connMgr.getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isConnectedOrConnecting());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Fills view, like and dislike counts for the rows one page added. start is videoList.size()
     * after the page was appended and offset the page's item count minus skipped items, so start -
     * offset is the first new row. Example: 20 rows before, a page of 20 items with 2 skipped adds
     * 18, start is 38, offset 18, and response item i writes row 20 + i.
     */
    private void loadStatistics(String ids, final ArrayList<VideoItem> videoList, final int start,
                                final int offset) {
        // All ids of the page go in one request, comma-joined, asking for the statistics and
        // status parts.
        String url = "https://www.googleapis.com/youtube/v3/videos?key=" + ApiKeys.defaultApiKey + "&part=statistics,status&id=" + ids;
        currentRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                try {
                    if (!json.has("error")) {
                        JSONArray items = json.getJSONArray("items");
                        // Response items are matched to rows by position only; the first condition
                        // does not change inside the loop and only stops it when the start index
                        // lies past the end of the list.
                        for (int i = 0; (start - offset) < videoList.size() && i < items.length(); i++) {
                            JSONObject video = items.getJSONObject(i);

                            // Each count is set only when the statistics object has that key, so a
                            // count the API leaves out keeps the row's earlier value.
                            if (video.getJSONObject("statistics").has("viewCount")) {
                                videoList.get((start - offset) + i).setViews(video.getJSONObject("statistics")
                                        .getString("viewCount"));
                            }
                            if (video.getJSONObject("statistics").has("likeCount")) {
                                videoList.get((start - offset) + i).setLikes(video.getJSONObject("statistics")
                                        .getString("likeCount"));
                            }
                            if (video.getJSONObject("statistics").has("dislikeCount")) {
                                videoList.get((start - offset) + i).setDislikes(video.getJSONObject("statistics")
                                        .getString("dislikeCount"));
                            }
                            // The adapter is told to redraw after every row rather than once after
                            // the loop.
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // A malformed response stops at the first bad item; rows already updated keep
                    // their counts.
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed statistics request is only logged; the rows stay without counts and
                // nothing is retried.
                VolleyLog.d("Error", "Error: " + error.getMessage());
            }
        });
        try {
            // If taking the application context throws, the request is queued through getContext()
            // instead.
            VolleySingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(currentRequest);
        } catch (Exception e) {
            VolleySingleton.getInstance(getContext()).addToRequestQueue(currentRequest);
        }

    }

    private boolean hasActiveNetwork() {
        // Only checks that the platform reports an active network at all, not that it is
        // connected; isConnected is the stricter test.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Rebuilds searchUrl from the MainActivity filters, taking a fresh random key each time.
     * Priority: related video, then channel, then category and/or query. Only a search with no
     * query and a location other than "worldwide" adds location, radius, region and the maxResults
     * field.
     */
    private void buildSearchUrl() {
        // pick a random API key for each request
        randomIndex = randomInRange(0, MainActivity.apiKeys.size() - 1);
        // With an empty key list randomInRange returns 0, this check fails and the previous
        // ApiKeys.defaultApiKey stays in use.
        if (randomIndex >= 0 && randomIndex < MainActivity.apiKeys.size()) {
            ApiKeys.defaultApiKey = MainActivity.apiKeys.get(randomIndex);
        }

        // "-1" means no related video / channel filter is set
        if (!(MainActivity.relatedVideoId.equals("-1")) || !(MainActivity.channelId.equals("-1"))) {
            // A related-video filter wins over a channel filter when both are set, and its form
            // carries no order clause.
            if (!(MainActivity.relatedVideoId.equals("-1"))) {
                searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id&relatedToVideoId=" + MainActivity.relatedVideoId + "&maxResults=20";
            } else if (!(MainActivity.channelId.equals("-1"))) {
                searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&channelId=" + MainActivity.channelId + "&maxResults=20";
            }
        } else {
            if (MainActivity.categoryId != -1) {
                // "-1d" in searchQuery marks no text query; with a query the location is ignored
                // and the text goes into q as given.
                if (MainActivity.searchQuery.equals("-1d")) {
                    if (location.equals("worldwide")) {
                        searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20&videoCategoryId=" + MainActivity.categoryId;
                    } else {
                        // Same parameters as the plain location form with a videoCategoryId in
                        // front; the radius prints as a double, e.g. 10.0km for the default range.
                        searchUrl = "https://www.googleapis.com/youtube/v3/search?videoCategoryId=" + MainActivity.categoryId + "&part=snippet&location=" + location + "&locationRadius=" + searchRadiusKm + "km&maxResults=" + maxResults + "&regionCode=" + regionCode + "&type=video&key=" + ApiKeys.defaultApiKey + orderParam;
                    }
                } else {
                    searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20&videoCategoryId=" + MainActivity.categoryId + "&q=" + MainActivity.searchQuery;
                }
            } else {
                if (MainActivity.searchQuery.equals("-1d")) {
                    if (location.equals("worldwide")) {
                        searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20";
                    } else {
                        searchUrl = "https://www.googleapis.com/youtube/v3/search?part=snippet&location=" + location + "&locationRadius=" + searchRadiusKm + "km&maxResults=" + maxResults + "&regionCode=" + regionCode + "&type=video&key=" + ApiKeys.defaultApiKey + orderParam;
                    }
                } else {
                    searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20&q=" + MainActivity.searchQuery;
                }
            }
        }
    }

    /**
     * Called from every row tap, so each tap makes a new interstitial and asks it to load.
     */
    private void setupAds() {
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest();
                onResume();
            }
        });
        loadAdRequest();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // When the ad finishes loading it is shown only once MainActivity.adClickCount has
                // reached MainActivity.adThreshold; showing resets the count and raises the
                // threshold by 2, e.g. from 3 to 5 taps for the next ad.
                if (MainActivity.adClickCount >= MainActivity.adThreshold) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        MainActivity.adClickCount = 0;
                        MainActivity.adThreshold += 2;
                    }
                }
            }
        });

    }

    private void loadAdRequest() {
        // Skips the request while one is already loading, so repeated calls do not stack loads.
        if (!interstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Must run before any load: loadVideos appends to videoList and notifies adapter, both created
     * here; a swipe refresh clears this same list rather than replacing it.
     */
    private void setupAdapter() {
        videoList = new ArrayList<VideoItem>();
        adapter = new VideoListAdapter(getActivity(), R.layout.video, R.id.title, videoList);
        listView.setAdapter(adapter);
    }

    private AbsListView.OnScrollListener createScrollListener() {
        return new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Taken before the footer may be added, so comparing it with getCount() afterwards
                // tells whether this call just attached the footer.
                final int countBefore = listView.getCount();
                // Reacts only when scrolling stops, not during a fling.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (listView.getFooterViewsCount() == 0) {
                        listView.addFooterView(footerView);
                    }
                    // The last visible position reaching countBefore - 1 means the final entry is
                    // on screen; with 20 rows plus footer, countBefore is 21, so position 20 or
                    // more triggers a load.
                    if (listView.getLastVisiblePosition() >= countBefore - 1) {
                        if (canLoadMore) {
                            if (!nextPageToken.isEmpty()) {
                                // Cleared before posting so further idle events cannot queue a
                                // second request for the same token; loadVideos sets it again
                                // after the page parses.
                                canLoadMore = false;
                                // Both branches post the same delayed load; they differ only in
                                // toast length, long when the footer was just attached.
                                if (countBefore != listView.getCount()) {
                                    Toast.makeText(getContext(), "Loading Page: " + pageNumber, Toast.LENGTH_LONG).show();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The URL is rebuilt with a new random key before the
                                            // token is appended, so a later page may use a
                                            // different key than the first.
                                            buildSearchUrl();
                                            loadVideos(searchUrl + "&pageToken=" + nextPageToken);
                                            pageNumber++;
                                        }
                                    }, 200);
                                } else {
                                    Toast.makeText(getContext(), "Loading Page: " + pageNumber, Toast.LENGTH_SHORT).show();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            buildSearchUrl();
                                            loadVideos(searchUrl + "&pageToken=" + nextPageToken);
                                            pageNumber++;
                                        }
                                    }, 200);
                                }
                            } else {
                                // An empty token after a loaded page means the last response had
                                // no nextPageToken; the footer is removed and nothing is
                                // requested.
                                Toast.makeText(getContext(), "Reached to the last page", Toast.LENGTH_SHORT).show();
                                if (listView.getFooterViewsCount() != 0) {
                                    listView.removeFooterView(footerView);
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Fetches more API keys and appends them to MainActivity.apiKeys; ids already present are not
     * skipped. On success it starts the video list load again with a newly picked key; on a
     * failure, or a list that cannot be read, loading gives up and the refresh button shows.
     */
    private void loadApiKeys() {
        String url = "https://keys.example/api/tubemap/devidsxyz.json";

        JsonObjectRequest volleyRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        try {
                            // Expects a "devids" array of objects each holding an "id" string; a
                            // missing key or a different shape throws and reaches the catch below.
                            JSONArray devIds = json.getJSONArray("devids");
                            for (int i = 0; i < devIds.length(); i++) {
                                JSONObject keyEntry = (JSONObject) devIds.get(i);
                                MainActivity.apiKeys.add(keyEntry.getString("id"));
                            }
                            // retryCount is not reset here, so failures after the new keys count
                            // together with the earlier ones toward loadVideos' limit.
                            buildSearchUrl();
                            loadVideos(nextPageToken.isEmpty() ? searchUrl : searchUrl + "&pageToken=" + nextPageToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                            retryCount = 0;
                            progressView.setVisibility(View.GONE);
                            refreshButton.setVisibility(View.VISIBLE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Error",
                        "Error: " + error.getMessage());
                // Loading gives up here: the spinner goes and the refresh button comes back.
                Toast.makeText(getActivity(), "Error loading video list.. Try Again later", Toast.LENGTH_SHORT).show();
                retryCount = 0;
                progressView.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
            }
        }
        );
        try {
            // The fallback queues through the same call again.
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(volleyRequest);
        } catch (Exception e) {
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(volleyRequest);
        }
    }

    /**
     * Returns a number from min to max, both included: randomInRange(0, 4) calls nextInt(5) and
     * yields 0 to 4. When max < min, nextInt throws and the fallback takes clickCount modulo one
     * less than the key count; an empty key list makes that modulus -1 and the result 0, and a
     * single key makes it 0, which throws and also gives 0.
     */
    public static int randomInRange(int min, int max) {
        int index = 0;
        try {
            Random r = new Random();
            index = r.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            try {
                index = clickCount % (MainActivity.apiKeys.size() - 1);
            } catch (Exception e2) {
                index = 0;
            }
        }

        return index;
    }

    /**
     * Plain dialog with the text and a Close button, built on getActivity(), so the fragment has
     * to be attached.
     */
    private void showDescription(String description) {
        new MaterialDialog.Builder(getActivity())
                .title("Description")
                .content(description)
                .positiveText("Close")
                .build()
                .show();
    }

    /**
     * Shows the full description fetched from the API. If the response has an "error" key or
     * cannot be parsed, or the request fails, it shows fallbackDescription, the description
     * already held by the row.
     */
    private void loadDescription(String videoId, final String fallbackDescription) {
        String url = "https://www.googleapis.com/youtube/v3/videos?key=" + ApiKeys.defaultApiKey + "&part=snippet&id=" + videoId;
        currentRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                try {
                    if (json.has("error")) {
                        showDescription(fallbackDescription);
                    } else {
                        JSONArray items = json.getJSONArray("items");
                        // An empty items array, as for an id the API does not return, throws here
                        // and the catch shows the fallback.
                        showDescription(items.getJSONObject(0).getJSONObject("snippet").getString("description"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDescription(fallbackDescription);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Error", "Error: " + error.getMessage());
                showDescription(fallbackDescription);
            }
        });
        try {
            VolleySingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(currentRequest);
        } catch (Exception e) {
            VolleySingleton.getInstance(getContext()).addToRequestQueue(currentRequest);
        }

    }

    /**
     * Requests one search page at url and, when it answers, appends its rows and updates
     * nextPageToken and the paging state. The URL must already carry any pageToken; this method
     * never adds one.
     */
    private void loadVideos(String url) {
        try {
            refreshButton.setVisibility(View.GONE);
            // The spinner's visibility is not set here; callers make progressView visible first
            // when needed.
            progressView.startAnimation();

            currentRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject json) {
                    try {
                        // The token is replaced on every response, so an answer without one ends
                        // paging.
                        if (json.has("nextPageToken")) {
                            nextPageToken = json.getString("nextPageToken");
                        } else {
                            nextPageToken = "";
                        }
                        JSONArray items = json.getJSONArray("items");
                        int nullCount = 0;
                        if (items.length() == 0 && !json.has("nextPageToken")) {
                            nextPageToken = "";
                        }
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject video = (JSONObject) items.get(i);
                            JSONObject videoData = video.getJSONObject("snippet");
                            VideoItem item = new VideoItem();
                            // Items whose snippet has resourceId take the id from there; they are
                            // not added to videoIds or to the statistics id list.
                            if (videoData.has("resourceId")) {
                                item.setVideoId(videoData.getJSONObject("resourceId").getString("videoId"));
                            } else if (video.getJSONObject("id").has("videoId")
                                    && !videoData.getString("channelId").equals("UCCNGtLTGyYKm6RhVzrnyPCA")
                                    && !videoData.optString("title").equals("Private video")) {
                                // results from this channel are skipped
                                item.setVideoId(video.getJSONObject("id").getString("videoId"));
                                // Only ids from this branch enter the player playlist and the
                                // statistics request.
                                videoIds.add(video.getJSONObject("id").getString("videoId"));
                                // The separator depends on the item's position in the response, so
                                // the first item gets no leading comma.
                                if (i == 0) {
                                    videoIdList += item.getVideoId();
                                } else {
                                    videoIdList += "," + item.getVideoId();
                                }
                            } else {
                                // Items without an id, private videos and results from the
                                // excluded channel get the text "null" as their id. The check
                                // below keeps them out of the list.
                                item.setVideoId("null");

                                // nullCount counts items this page will not add; loadStatistics
                                // takes items.length() - nullCount as the number of rows added.
                                nullCount++;
                            }
                            if (videoData.has("title")) {
                                item.setTitle(videoData.getString("title"));
                            }
                            if (videoData.has("description")) {
                                item.setDescription(videoData.getString("description"));
                            }
                            if (videoData.has("channelId")) {
                                item.setChannelId(videoData.getString("channelId"));
                            }
                            if (videoData.has("channelTitle")) {
                                item.setChannelTitle(videoData.getString("channelTitle"));
                            }
                            if (videoData.has("thumbnails")) {
                                // Takes the medium thumbnail; a thumbnails object without "medium"
                                // throws JSONException and ends parsing of this page.
                                item.setThumbnailUrl(videoData.getJSONObject("thumbnails").getJSONObject("medium").get("url").toString());
                            }
                            // Admits an item that has a search videoId and a title other than
                            // "Private video", or that came with a resourceId; the inner test then
                            // drops the excluded channel.
                            if ((!(item.getTitle().equals("Private video")) && (video.getJSONObject("id").has("videoId"))) || videoData.has("resourceId")) {
                                if (!videoData.getString("channelId").equals("UCCNGtLTGyYKm6RhVzrnyPCA")) {
                                    videoList.add(item);
                                }
                            }
                        }
                        // Must run before videoIdList is cleared on the next line;
                        // videoList.size() here already includes the new rows.
                        loadStatistics(videoIdList, videoList, videoList.size(), items.length() - nullCount);
                        videoIdList = "";
                        adapter.notifyDataSetChanged();
                        progressView.setVisibility(View.GONE);
                        refreshButton.setVisibility(View.GONE);
                        // Set after every parsed page, including the last, so the scroll
                        // listener's empty-token test is what reports the end.
                        canLoadMore = true;
                        // The empty view is set only when no row at all has loaded.
                        if (videoList.isEmpty()) {
                            listView.setEmptyView(emptyView);
                        }
                        retryCount = 0;
                    } catch (JSONException e) {
                        // On a JSONException the handler only shows the message; the steps after
                        // the loop, including the statistics request, the retryCount reset and
                        // canLoadMore, are skipped for this page.
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("Error", "Error: " + error.getMessage());
                    // Allows four retries: each failure raises the count from 0 up to 4, so the
                    // fifth consecutive failure reaches the else branch.
                    if (retryCount <= 3) {
                        retryCount++;
                        // drop the failing key and retry with another one
                        if (randomIndex < MainActivity.apiKeys.size() && randomIndex > 0 && MainActivity.apiKeys.size() > 1) {
                            // Index 0 is never removed and the last remaining key is kept, so this
                            // step never empties the list.
                            MainActivity.apiKeys.remove(randomIndex);
                        }

                        // With more than ten keys left it retries at once with a fresh pick; with
                        // ten or fewer it downloads more keys first, and loadApiKeys starts the
                        // load again on success.
                        if (MainActivity.apiKeys.size() > 10) {
                            buildSearchUrl();
                            // Retries the page that failed: its token, or the first page when the
                            // token is empty.
                            loadVideos(nextPageToken.isEmpty() ? searchUrl : searchUrl + "&pageToken=" + nextPageToken);
                        } else {
                            loadApiKeys();
                        }

                    } else {
                        // Giving up clears the counter so a later refresh tap starts with the full
                        // number of retries, and paging stays off until a page loads.
                        retryCount = 0;
                        Toast.makeText(getActivity(), "Error Loading videos.. Try again later", Toast.LENGTH_SHORT).show();
                        progressView.setVisibility(View.GONE);
                        refreshButton.setVisibility(View.VISIBLE);
                        refreshButton.bringToFront();
                        canLoadMore = false;
                    }

                }
            });
            VolleySingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(currentRequest);
        } catch (Exception e) {
            // Catches failures while building or queuing, e.g. a null activity; it shows the same
            // give-up state but makes no retry.
            retryCount = 0;
            Toast.makeText(getActivity(), "Error Loading videos.. Try again later", Toast.LENGTH_SHORT).show();
            progressView.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
            refreshButton.bringToFront();
            canLoadMore = false;
        }

    }

    /**
     * Must run after swipeRefresh is found in onCreateView; the swipe spinner is stopped at once
     * and progressView shown instead.
     */
    public void setupRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listView.getFooterViewsCount() != 0) {
                    listView.removeFooterView(footerView);
                }
                swipeRefresh.setRefreshing(false);
                progressView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                // After 200 ms the paging state, rows and player ids are reset and page one is
                // requested again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber = 2;
                        nextPageToken = "";
                        adapter.clear();
                        videoList.clear();
                        videoIds.clear();
                        buildSearchUrl();
                        // Adds an r parameter with a random value from 10 to 100, so the
                        // first-page URL varies between refreshes; paging requests built by the
                        // scroll listener do not carry it.
                        loadVideos(searchUrl + "&r=" + randomInRange(10, 100));
                        listView.setVisibility(View.VISIBLE);
                    }
                }, 200);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the list screen, reads the filters from the activity intent, loads the first
        // page and wires the click, long-click, scroll, swipe and refresh-button handlers.
        View view = inflater.inflate(R.layout.activity_recent, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        MainActivity.listView = listView;
        refreshButton = (ImageButton) view.findViewById(R.id.refresh);
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so it can be handed to addFooterView later.
        footerView = layoutInflater.inflate(R.layout.progress, null, false);

        Intent intent = getActivity().getIntent();
        // A missing "locate" extra falls back to "worldwide", which selects the URL forms without
        // location.
        location = intent.getStringExtra("locate");
        if (location == null) {
            location = "worldwide";
        }

        // The "range" extra defaults to 10000, giving 10.0 after the division.
        searchRadiusKm = intent.getIntExtra("range", 10000);
        searchRadiusKm = searchRadiusKm / 1000;
        regionCode = intent.getStringExtra("region");
        // Must come before the first load below, which appends to videoList.
        setupAdapter();
        randomIndex = randomInRange(0, MainActivity.apiKeys.size() - 1);

        if (randomIndex >= 0 && randomIndex < MainActivity.apiKeys.size()) {
            ApiKeys.defaultApiKey = MainActivity.apiKeys.get(randomIndex);
        }
        // The branches match buildSearchUrl, but here the first page is requested directly with
        // the same string; a change to one URL form has to be made in both places.
        if (!(MainActivity.relatedVideoId.equals("-1")) || !(MainActivity.channelId.equals("-1"))) {
            if (!(MainActivity.relatedVideoId.equals("-1"))) {
                searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id&relatedToVideoId=" + MainActivity.relatedVideoId + "&maxResults=20";
                loadVideos("https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id&relatedToVideoId=" + MainActivity.relatedVideoId + "&maxResults=20");
            } else if (!(MainActivity.channelId.equals("-1"))) {
                searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&channelId=" + MainActivity.channelId + "&maxResults=20";

                loadVideos("https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&channelId=" + MainActivity.channelId + "&maxResults=20");
            }
        } else {
            if (MainActivity.categoryId != -1) {
                if (MainActivity.searchQuery.equals("-1d")) {
                    if (location.equals("worldwide")) {
                        searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20&videoCategoryId=" + MainActivity.categoryId;
                        loadVideos("https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20&videoCategoryId=" + MainActivity.categoryId);
                    } else {
                        searchUrl = "https://www.googleapis.com/youtube/v3/search?videoCategoryId=" + MainActivity.categoryId + "&part=snippet&location=" + location + "&locationRadius=" + searchRadiusKm + "km&maxResults=" + maxResults + "&regionCode=" + regionCode + "&type=video&key=" + ApiKeys.defaultApiKey + orderParam;
                        loadVideos("https://www.googleapis.com/youtube/v3/search?videoCategoryId=" + MainActivity.categoryId + "&part=snippet&location=" + location + "&locationRadius=" + searchRadiusKm + "km&maxResults=" + maxResults + "&regionCode=" + regionCode + "&type=video&key=" + ApiKeys.defaultApiKey + orderParam);
                    }
                } else {
                    searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20&videoCategoryId=" + MainActivity.categoryId + "&q=" + MainActivity.searchQuery;
                    loadVideos("https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20&videoCategoryId=" + MainActivity.categoryId + "&q=" + MainActivity.searchQuery);
                }
            } else {
                if (MainActivity.searchQuery.equals("-1d")) {
                    if (location.equals("worldwide")) {
                        searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20";
                        loadVideos("https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20");
                    } else {
                        searchUrl = "https://www.googleapis.com/youtube/v3/search?part=snippet&location=" + location + "&locationRadius=" + searchRadiusKm + "km&maxResults=" + maxResults + "&regionCode=" + regionCode + "&type=video&key=" + ApiKeys.defaultApiKey + orderParam;
                        loadVideos("https://www.googleapis.com/youtube/v3/search?part=snippet&location=" + location + "&locationRadius=" + searchRadiusKm + "km&maxResults=" + maxResults + "&regionCode=" + regionCode + "&type=video&key=" + ApiKeys.defaultApiKey + orderParam);
                    }
                } else {
                    searchUrl = "https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20&q=" + MainActivity.searchQuery;
                    loadVideos("https://www.googleapis.com/youtube/v3/search?type=video&key=" + ApiKeys.defaultApiKey + "&part=snippet,id" + orderParam + "&maxResults=20&q=" + MainActivity.searchQuery);
                }
            }
        }

        // A long press shows the full description, with the row's own text as fallback.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int pos, long id) {
                loadDescription(videoList.get(pos).getVideoId(), videoList.get(pos).getDescription());
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int pos, long id) {
                // Counted toward the interstitial threshold checked when setupAds' ad finishes
                // loading.
                MainActivity.adClickCount++;
                // Shares the same list object, so pages loaded later also appear through
                // MainActivity.videoList.
                MainActivity.videoList = videoList;
                if (MainActivity.adViewBottom.getVisibility() == View.VISIBLE) {
                    MainActivity.adViewBottom.setVisibility(View.GONE);
                    MainActivity.bottomAdView.setVisibility(View.GONE);
                    MainActivity.closeAdView.setVisibility(View.GONE);
                }

                // Looked up in the activity's container and used without a null check below, so
                // the activity must host a VideoFragment there.
                final VideoFragment videoFragment = (VideoFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.video_fragment_container);

                // Three playback paths: the embedded player when the YouTube app and its API
                // service are present, the YouTube app itself when only the play intent resolves,
                // and BrowserActivity with the mobile watch page when the app is missing.
                if (YouTubeIntents.isYouTubeInstalled(getContext())) {
                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext()) == YouTubeInitializationResult.SUCCESS) {
                        // MapsActivity.playlistIds receives the same list object, and the playlist
                        // is cued from the tapped position.
                        MapsActivity.playlistIds = videoIds;
                        MapsActivity.videoIndex = pos;
                        MainActivity.videoId = videoList.get(pos).getVideoId();
                        MainActivity.videoTitle = videoList.get(pos).getTitle();
                        MainActivity.videoViews = videoList.get(pos).getViews();
                        MainActivity.videoRating = videoList.get(pos).getRating();
                        MainActivity.videoUrl = videoList.get(pos).getThumbnailUrl();
                        videoFragment.cuePlaylist(videoIds, pos);

                        // The loved and not-loved views are toggled to match the row's saved flag.
                        if (videoList.get(pos).isSaved()) {
                            MainActivity.notLovedView.setVisibility(View.GONE);
                            MainActivity.lovedView.setVisibility(View.VISIBLE);
                        } else {
                            MainActivity.notLovedView.setVisibility(View.VISIBLE);
                            MainActivity.lovedView.setVisibility(View.GONE);
                        }
                    } else if (YouTubeIntents.canResolvePlayVideoIntent(getContext())) {
                        Intent intent = YouTubeIntents.createPlayVideoIntent(getContext(), videoList.get(pos).getVideoId());
                        getActivity().startActivity(intent);
                    }
                } else {
                    Intent browserIntent = new Intent(getContext(), BrowserActivity.class);

                    browserIntent.putExtra("url", "https://m.youtube.com/watch?v=" + videoList.get(pos).getVideoId());
                    startActivity(browserIntent);
                }
                // First opening: the box size is recorded and, before it becomes visible, it is
                // moved down by its own height so the animation below can slide it up.
                if (MainActivity.videoBox.getVisibility() != View.VISIBLE) {
                    MainActivity.videoWidth = MainActivity.videoBox.getWidth();

                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);



                    int width = displaymetrics.widthPixels;


                    // Integer arithmetic on the screen width; for 1080 px, correction is 1080 +
                    // 360 - 270 = 1170, and smallX is 585 - (90 + 15) = 480.
                    int correction = ((displaymetrics.widthPixels + (displaymetrics.widthPixels / 3) - (displaymetrics.widthPixels / 4)));
                    MainActivity.smallX = correction / 2 - ((correction - width) + 15);

                    if (getResources().getConfiguration().orientation ==
                            Configuration.ORIENTATION_PORTRAIT) {

                        MainActivity.videoBox.setTranslationY(MainActivity.videoBox.getHeight());
                        MainActivity.videoHeight = MainActivity.videoBox.getHeight();
                        MainActivity.portraitHeight = MainActivity.videoBox.getHeight();
                        MainActivity.portraitWidth = MainActivity.videoBox.getWidth();

                    } else {
                        // In landscape the player goes fullscreen and starts half its height down.
                        videoFragment.enterFullscreen();
                        MainActivity.videoBox.setTranslationY(MainActivity.videoBox.getHeight() / 2);

                        MainActivity.videoHeight = MainActivity.videoBox.getHeight();
                        MainActivity.landscapeHeight = MainActivity.videoBox.getHeight();

                        MainActivity.landscapeWidth = MainActivity.videoBox.getWidth();

                    }
                    MainActivity.videoBox.setVisibility(View.VISIBLE);
                } else {
                    // Box already showing: touch interception is turned off, small mode is left,
                    // margins are cleared and the list, player view and box are resized to full
                    // width with the box at the top.
                    if (getResources().getConfiguration().orientation ==
                            Configuration.ORIENTATION_PORTRAIT) {
                        Touchcontrol.intercepting = false;
                        videoFragment.exitSmallMode();
                        ((ViewGroup.MarginLayoutParams) MainActivity.videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                        MainActivity.videoBox.requestLayout();
                        MainActivity.videoBox.setVisibility(View.VISIBLE);
                        MainActivity.setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        MainActivity.setSize(videoFragment.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        MainActivity.setSizeWithGravity(MainActivity.videoBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);

                        MainActivity.closeButton.setVisibility(View.VISIBLE);
                    } else {
                        videoFragment.enterFullscreen();
                        Touchcontrol.intercepting = false;
                        videoFragment.exitSmallMode();
                        ((ViewGroup.MarginLayoutParams) MainActivity.videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                        MainActivity.videoBox.requestLayout();
                        MainActivity.videoBox.setVisibility(View.VISIBLE);

                        MainActivity.setSize(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        MainActivity.setSize(videoFragment.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        MainActivity.setSizeWithGravity(MainActivity.videoBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                        MainActivity.closeButton.setVisibility(View.VISIBLE);
                    }
                }
                // Slides the box back to its rest position over 300 ms when it is offset, as after
                // first opening.
                if (MainActivity.videoBox.getTranslationY() > 0) {

                    MainActivity.videoBox.animate().translationY(0).setDuration(300);
                }
                // Every tap turns repeat off and shows the matching icon, so the playlist listener
                // below starts by moving the index.
                MainActivity.repeatOn = false;
                MainActivity.repeatView.setVisibility(View.GONE);
                MainActivity.noRepeatView.setVisibility(View.VISIBLE);

                // Also resets any horizontal offset of the box.
                MainActivity.videoBox.animate().translationX(0).setDuration(300);

                // Called after the tap counter was raised, so a freshly loaded ad sees the new
                // count.
                setupAds();
                // Also feeds randomInRange's fallback.
                clickCount++;


                // Listeners are replaced on each tap; with no player yet, none are set on this
                // tap.
                if (videoFragment.player != null) {
                    try {

                        videoFragment.player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                            @Override
                            public void onPrevious() {
                                // With repeat on the index stays put and the same video is cued
                                // again.
                                if (!MainActivity.repeatOn) {
                                    MapsActivity.videoIndex = MapsActivity.videoIndex - 1;
                                }

                                // MapsActivity.videoIndex is read as a row of videoList, so it has
                                // to stay between 0 and the last row.
                                if (videoList.get(MapsActivity.videoIndex).isSaved()) {
                                    MainActivity.notLovedView.setVisibility(View.GONE);
                                    MainActivity.lovedView.setVisibility(View.VISIBLE);
                                } else {
                                    MainActivity.notLovedView.setVisibility(View.VISIBLE);
                                    MainActivity.lovedView.setVisibility(View.GONE);
                                }

                                MainActivity.videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                MainActivity.videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                MainActivity.videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                MainActivity.videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                MainActivity.videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();
                                // The whole id list is cued again from the new index, and the
                                // MainActivity fields above now describe that row.
                                videoFragment.cuePlaylist(videoIds, MapsActivity.videoIndex);
                            }

                            @Override
                            public void onNext() {
                                if (!MainActivity.repeatOn) {
                                    MapsActivity.videoIndex = MapsActivity.videoIndex + 1;
                                }

                                if (videoList.get(MapsActivity.videoIndex).isSaved()) {
                                    MainActivity.notLovedView.setVisibility(View.GONE);
                                    MainActivity.lovedView.setVisibility(View.VISIBLE);
                                } else {
                                    MainActivity.notLovedView.setVisibility(View.VISIBLE);
                                    MainActivity.lovedView.setVisibility(View.GONE);
                                }

                                MainActivity.videoId = videoList.get(MapsActivity.videoIndex).getVideoId();
                                MainActivity.videoTitle = videoList.get(MapsActivity.videoIndex).getTitle();
                                MainActivity.videoViews = videoList.get(MapsActivity.videoIndex).getViews();
                                MainActivity.videoRating = videoList.get(MapsActivity.videoIndex).getRating();
                                MainActivity.videoUrl = videoList.get(MapsActivity.videoIndex).getThumbnailUrl();
                                videoFragment.cuePlaylist(videoIds, MapsActivity.videoIndex);
                            }

                            @Override
                            public void onPlaylistEnded() {
                                // When the playlist ends the index returns to the tapped row.
                                MapsActivity.videoIndex = pos;
                            }
                        });
                        videoFragment.player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                            @Override
                            public void onLoading() {
                                // The only player state this listener records is that loading
                                // began.
                                MainActivity.playerOpen = true;
                            }

                            @Override
                            public void onAdStarted() {

                            }

                            @Override
                            public void onVideoStarted() {

                            }

                            @Override
                            public void onVideoEnded() {

                            }

                            @Override
                            public void onError(YouTubePlayer.ErrorReason errorReason) {

                            }

                            @Override
                            public void onLoaded(String s) {

                            }
                        });
                    } catch (IllegalStateException ie) {
                        // If setting the listeners throws IllegalStateException, the fragment is
                        // initialized again with the key currently in use, and the new player is
                        // stored on success.
                        videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                            @Override
                            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                            }

                            @Override
                            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                                videoFragment.player = player;
                                // These listeners only report playlist steps in toasts with the
                                // tapped position; they do not move MapsActivity.videoIndex.
                                videoFragment.player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                                    @Override
                                    public void onPrevious() {
                                        Toast.makeText(getActivity(), "prev is playing: " + pos, Toast.LENGTH_SHORT)
                                                .show();
                                    }

                                    @Override
                                    public void onNext() {
                                        Toast.makeText(getActivity(), "next is playing: " + pos, Toast.LENGTH_SHORT)
                                                .show();
                                    }

                                    @Override
                                    public void onPlaylistEnded() {
                                        Toast.makeText(getActivity(), "playlist ended: " + pos, Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                            }
                        });
                    }
                }
            }

        });

        // Paging starts only once a first page has set canLoadMore.
        listView.setOnScrollListener(createScrollListener());

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        setupRefresh();
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refresh-button tap checks connectivity and reloads the page that failed, or
                // page one.
                checkConnection();
                clickCount++;
            }
        });
        // Found after the first load was started; loadVideos only uses it in its response
        // callback, which runs after this method returns.
        emptyView = (LinearLayout) view.findViewById(R.id.noHistory);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
