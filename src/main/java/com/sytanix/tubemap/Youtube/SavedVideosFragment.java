/*
 * Lists the saved videos held by SavedVideoProvider and plays the one the user taps. onCreateView
 * binds a VideoAdapter to the list and starts loader 0, whose CursorLoader result reaches the
 * adapter through onLoadFinished and onLoaderReset. onResume and the long-press delete both
 * restart that loader so the list follows the provider. A tap looks up the row's video id and cues
 * the saved list as a playlist in the activity's VideoFragment, or hands off to the YouTube app or
 * BrowserActivity, then shows and slides in the player box kept in MainActivity's static fields.
 * Each tap also counts toward an interstitial ad and reinstalls player listeners that move
 * MapsActivity.videoIndex through the playlist.
 */
package com.sytanix.tubemap.Youtube;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubePlayer;
import com.sytanix.tubemap.Browser.BrowserActivity;
import com.sytanix.tubemap.DataBase.DatabaseHelper;
import com.sytanix.tubemap.DataBase.SavedVideoProvider;
import com.sytanix.tubemap.DataBase.VideoAdapter;
import com.sytanix.tubemap.MainActivity;
import com.sytanix.tubemap.MapsActivity;
import com.sytanix.tubemap.R;

import java.util.ArrayList;

public class SavedVideosFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Static, so the adapter built by the latest onCreateView is reached through the class rather
     * than an instance; onLoadFinished and onLoaderReset swap cursors into it.
     */
    public static CursorAdapter savedAdapter;
    public ListView listView;
    LinearLayout emptyView;
    public InterstitialAd interstitialAd;
    /**
     * Filled by loadVideoIds on each tap; the next and previous handlers index into it with
     * MapsActivity.videoIndex, so it has to stay the same list that was cued.
     */
    ArrayList<String> videoIds;
    private String tag = SavedVideosFragment.class.getSimpleName();

    // Shows an interstitial once enough videos have been opened; the limit grows after each show
    private void setupAds() {
        // The ad is shown only after MainActivity.adClickCount, raised on each list tap, reaches
        // MainActivity.adThreshold.
        Log.d("inad", "count: " + MainActivity.adClickCount + "  limit: " + MainActivity.adThreshold);
        // A new InterstitialAd and listener are built on every call, and setupAds runs once per
        // tap, so each tap replaces the ad object held in interstitialAd.
        this.interstitialAd = new InterstitialAd(getContext());
        this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {
                // After the ad closes, another is requested at once, and onResume is called
                // directly so the loader restarts and the list refreshes.
                SavedVideosFragment.this.requestAd();
                SavedVideosFragment.this.onResume();
            }

            @Override
            public final void onAdLoaded() {
                // The check runs when the ad finishes loading; if too few taps have built up, the
                // loaded ad is kept without being shown. Example: with adThreshold 3, the third
                // tap shows it, sets adClickCount to 0 and raises adThreshold to 5.
                if (MainActivity.adClickCount >= MainActivity.adThreshold && SavedVideosFragment.this.interstitialAd.isLoaded()) {
                    SavedVideosFragment.this.interstitialAd.show();
                    MainActivity.adClickCount = 0;
                    MainActivity.adThreshold += 2;
                }
            }
        });
        requestAd();
    }

    private void requestAd() {
        // Skips the request while a load is already in flight, so onAdClosed and setupAds do not
        // start a second load on the same ad object.
        if (!this.interstitialAd.isLoading()) {
            Log.d("inad", "requested for ad");
            AdRequest adRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    // Returns the ids of all saved videos, or null if the query fails
    private ArrayList<String> loadVideoIds() {
        // Reads every provider row with no selection and no sort order, as the CursorLoader in
        // onCreateLoader does, so a tapped row's position is meant to match its index in this
        // list.
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver()
                    .query(SavedVideoProvider.CONTENT_URI, null, null, null, null);
            int length = 0;
            ArrayList<String> ids = new ArrayList<>();
            // An empty table skips the loop and returns an empty list, not null.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    ids.add(cursor.getString(cursor.getColumnIndex("videoid")));
                    cursor.moveToNext();
                    length++;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return ids;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries every saved row with the default columns and order; the cursor arrives later in
        // onLoadFinished.
        return new CursorLoader(this.getContext(), SavedVideoProvider.CONTENT_URI, null, null, null, null);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewed, container, false);
        // The adapter starts with no cursor, so it has no rows until loader 0 delivers a cursor to
        // onLoadFinished.
        savedAdapter = new VideoAdapter(getContext(), null, 0, getActivity());
        this.listView = (ListView) rootView.findViewById(R.id.savedList);
        this.listView.setAdapter(savedAdapter);
        this.emptyView = (LinearLayout) rootView.findViewById(R.id.noHistory);
        // The noHistory layout takes the list's place whenever the adapter has no rows.
        this.listView.setEmptyView(this.emptyView);
        // Loader id 0 is the id reloadVideos restarts; initLoader reuses an existing loader with
        // that id instead of running a new query.
        getLoaderManager().initLoader(0, null, this);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Raised before setupAds runs further down, so this tap already counts toward the
                // threshold checked when the ad loads.
                MainActivity.adClickCount++;
                // id is the row id, so the selection becomes "_id=<id>". For example, row id 42
                // gives "_id=42".
                final String selection = "_id=" + Uri.parse(SavedVideoProvider.CONTENT_URI + "/" + id).getLastPathSegment();
                // Reads the tapped row again by its _id to get the video id, which is also
                // published in MainActivity.videoId.
                Cursor cursor = SavedVideosFragment.this.getActivity().getContentResolver()
                        .query(SavedVideoProvider.CONTENT_URI, DatabaseHelper.VIDEO_COLUMNS, selection, null, null);
                cursor.moveToFirst();
                String videoId = cursor.getString(cursor.getColumnIndex("videoid"));
                MainActivity.videoId = videoId;
                cursor.close();

                // The player fragment belongs to the activity's layout, not this fragment's, so it
                // is found through the activity's support fragment manager.
                final VideoFragment videoFragment = (VideoFragment) SavedVideosFragment.this.getActivity().getSupportFragmentManager().findFragmentById(R.id.video_fragment_container);
                // Reloaded on every tap so the playlist includes saves and removals made since the
                // previous tap.
                SavedVideosFragment.this.videoIds = SavedVideosFragment.this.loadVideoIds();
                // With the YouTube app installed, the embedded player is used if its API service
                // reports SUCCESS, else the app's own play intent if one resolves; without the
                // app, BrowserActivity opens the mobile watch page.
                if (YouTubeIntents.isYouTubeInstalled(SavedVideosFragment.this.getContext())) {
                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(SavedVideosFragment.this.getContext()) == YouTubeInitializationResult.SUCCESS) {
                        videoFragment.cuePlaylist(SavedVideosFragment.this.videoIds, position);
                        // If the id query failed, only the tapped video is cued.
                        // MapsActivity.videoIndex records the start index for the next and
                        // previous handlers below.
                        if (SavedVideosFragment.this.videoIds != null) {
                            videoFragment.cuePlaylist(SavedVideosFragment.this.videoIds, position);
                            MapsActivity.playlistIds = SavedVideosFragment.this.videoIds;
                        } else {
                            videoFragment.loadVideo(videoId);
                        }
                        // Hiding the tab bar and app bar, both static views in MainActivity, gives
                        // the player the screen.
                        MainActivity.tabLayout.setVisibility(View.GONE);
                        MainActivity.appBarLayout.setVisibility(View.GONE);
                        MapsActivity.videoIndex = position;
                    } else if (YouTubeIntents.canResolvePlayVideoIntent(SavedVideosFragment.this.getContext())) {
                        // Only the single tapped video goes to the YouTube app here; no playlist
                        // is passed.
                        SavedVideosFragment.this.getActivity().startActivity(YouTubeIntents.createPlayVideoIntent(SavedVideosFragment.this.getContext(), videoId));
                    }
                } else {
                    Intent intent = new Intent(SavedVideosFragment.this.getContext(), BrowserActivity.class);
                    // The browser route gets only the tapped video's watch URL, in the url extra.
                    intent.putExtra("url", "https://m.youtube.com/watch?v=" + videoId);
                    SavedVideosFragment.this.startActivity(intent);
                }
                // When the player is hidden, it is first pushed down by its own height in portrait
                // or half its height in landscape. The animation below then slides
                // it up to 0. For example, a 600 px container starts 600 px down in portrait and
                // 300 px down in landscape.
                if (MainActivity.videoBox.getVisibility() != View.VISIBLE) {
                    Log.d("visivisis", "not Visible");
                    Log.d("visivisis", "Height: " + MainActivity.videoBox.getHeight() + "  width: " + MainActivity.videoBox.getWidth());
                    if (SavedVideosFragment.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        MainActivity.videoBox.setTranslationY(MainActivity.videoBox.getHeight());
                        // The measured size is stored per orientation in MainActivity, portrait
                        // here and landscape below, along with the current videoHeight and
                        // videoWidth.
                        MainActivity.videoHeight = MainActivity.videoBox.getHeight();
                        MainActivity.portraitHeight = MainActivity.videoBox.getHeight();
                        Log.d("heightt", String.valueOf(MainActivity.videoHeight));
                        MainActivity.videoWidth = MainActivity.videoBox.getWidth();
                        MainActivity.portraitWidth = MainActivity.videoBox.getWidth();
                    } else {
                        Log.d("screenn", "landscapeo");
                        // In landscape the player goes fullscreen before the box is measured and
                        // shown.
                        videoFragment.enterFullscreen();
                        MainActivity.videoBox.setTranslationY(MainActivity.videoBox.getHeight() / 2);
                        MainActivity.videoHeight = MainActivity.videoBox.getHeight();
                        MainActivity.landscapeHeight = MainActivity.videoBox.getHeight();
                        Log.d("heightt", String.valueOf(MainActivity.videoHeight));
                        MainActivity.videoWidth = MainActivity.videoBox.getWidth();
                        MainActivity.landscapeWidth = MainActivity.videoBox.getWidth();
                    }
                    MainActivity.videoBox.setVisibility(View.VISIBLE);
                } else {
                    Log.d("visivisis", "Visible");
                    Log.d("visivisis", "Height: " + MainActivity.videoBox.getHeight() + "  width: " + MainActivity.videoBox.getWidth());
                    // When the player is already showing, it is reset to its docked layout.
                    // Margins go to zero, custom touch interception is cleared, and the list and
                    // player views are sized to match the parent width with wrapped height. The
                    // container is pinned to the top. Landscape also enters fullscreen first.
                    if (SavedVideosFragment.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        Touchcontrol.intercepting = false;
                        videoFragment.exitSmallMode();
                        ((ViewGroup.MarginLayoutParams) MainActivity.videoBox.getLayoutParams()).setMargins(0, 0, 0, 0);
                        MainActivity.videoBox.requestLayout();
                        MainActivity.videoBox.setVisibility(View.VISIBLE);
                        MainActivity.setSize(SavedVideosFragment.this.listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
                        MainActivity.setSize(SavedVideosFragment.this.listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        MainActivity.setSize(videoFragment.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        MainActivity.setSizeWithGravity(MainActivity.videoBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                        MainActivity.closeButton.setVisibility(View.VISIBLE);
                        Log.d("screenn", "landscapeo");
                    }
                }
                // Only a box offset downward gets the slide-up; the horizontal offset is animated
                // back to 0 over 300 ms in every case.
                if (MainActivity.videoBox.getTranslationY() > 0.0f) {
                    MainActivity.videoBox.animate().translationY(0.0f).setDuration(300);
                }
                MainActivity.videoBox.animate().translationX(0.0f).setDuration(300);
                // setupAds builds a fresh ad for this tap; whether it shows depends on the counter
                // raised at the start of this handler.
                SavedVideosFragment.this.setupAds();
                // Listeners are attached only when the fragment already has a player; an
                // IllegalStateException from these setters leads to initializing the player again
                // with the default key below.
                if (videoFragment.player != null) {
                    try {
                        // These handlers are replaced on every tap and read videoIds and
                        // MapsActivity.videoIndex when they fire, so they follow the list loaded
                        // by the latest tap.
                        videoFragment.player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                            @Override
                            public final void onPrevious() {
                                // With repeat on, the index stays put and the same video is cued
                                // again. Otherwise it moves back by one.
                                // MapsActivity.videoIndex has to remain a valid index into
                                // videoIds.
                                if (!MainActivity.repeatOn) {
                                    MapsActivity.videoIndex--;
                                }
                                // Example: with repeat off and videoIndex 2, the index becomes 1,
                                // and the list is cued from index 1 with that id published to
                                // MainActivity.videoId.
                                MainActivity.videoId = SavedVideosFragment.this.videoIds.get(MapsActivity.videoIndex);
                                videoFragment.cuePlaylist(SavedVideosFragment.this.videoIds, MapsActivity.videoIndex);
                            }

                            @Override
                            public final void onNext() {
                                if (!MainActivity.repeatOn) {
                                    MapsActivity.videoIndex++;
                                }
                                // Mirrors onPrevious: with repeat off, index 2 becomes 3 and the
                                // list is cued again from there.
                                MainActivity.videoId = SavedVideosFragment.this.videoIds.get(MapsActivity.videoIndex);
                                videoFragment.cuePlaylist(SavedVideosFragment.this.videoIds, MapsActivity.videoIndex);
                            }

                            @Override
                            public final void onPlaylistEnded() {
                            }
                        });
                        videoFragment.player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                            @Override
                            public final void onError(YouTubePlayer.ErrorReason errorReason) {
                            }

                            @Override
                            public final void onLoading() {
                                // Only this callback touches MainActivity.playerOpen here; it
                                // sets it true and nothing in this listener clears it.
                                MainActivity.playerOpen = true;
                                Log.d("ytplaye", "loading.......... Buffer: " + MainActivity.playerOpen);
                            }

                            @Override
                            public final void onAdStarted() {
                            }

                            @Override
                            public final void onVideoStarted() {
                            }

                            @Override
                            public final void onVideoEnded() {
                            }

                            @Override
                            public final void onLoaded(String str) {
                            }
                        });
                    } catch (IllegalStateException e) {
                        // On this path the new player gets a playlist listener that only shows
                        // toasts with the tapped position, so next and previous here leave
                        // MapsActivity.videoIndex unchanged and no state-change listener is set.
                        videoFragment.initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                            @Override
                            public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                            }

                            @Override
                            public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                                // The new player replaces the fragment's reference, so a later tap
                                // takes the listener-setting branch above.
                                videoFragment.player = youTubePlayer;
                                videoFragment.player.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                                    @Override
                                    public final void onPrevious() {
                                        Toast.makeText(SavedVideosFragment.this.getActivity(), "prev is playing: " + position, Toast.LENGTH_SHORT)
                                                .show();
                                    }

                                    @Override
                                    public final void onNext() {
                                        Toast.makeText(SavedVideosFragment.this.getActivity(), "next is playing: " + position, Toast.LENGTH_SHORT)
                                                .show();
                                    }

                                    @Override
                                    public final void onPlaylistEnded() {
                                        Toast.makeText(SavedVideosFragment.this.getActivity(), "playlist ended: " + position, Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        this.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Builds the same _id selection as a tap; the dialog listener captures it and uses
                // it after this method has returned.
                final String selection = "_id=" + Uri.parse(SavedVideoProvider.CONTENT_URI + "/" + id).getLastPathSegment();
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // The same listener serves both buttons, so only "yes" deletes and reloads.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            SavedVideosFragment.this.getActivity().getContentResolver()
                                    .delete(SavedVideoProvider.CONTENT_URI, selection, null);
                            Toast.makeText(SavedVideosFragment.this.getContext(), "Video Removed ", Toast.LENGTH_SHORT).show();
                            SavedVideosFragment.this.reloadVideos();
                        }
                    }
                };
                // The dialog only asks for confirmation; the delete runs in the listener once the
                // user answers.
                new AlertDialog.Builder(SavedVideosFragment.this.getActivity()).setMessage("Want to remove from saved List?")
                        .setPositiveButton(SavedVideosFragment.this.getString(android.R.string.yes), listener)
                        .setNegativeButton(SavedVideosFragment.this.getString(android.R.string.no), listener).show();
                // Returning true consumes the long press, so the item click handler does not also
                // run.
                return true;
            }
        });
        return rootView;
    }

    /**
     * Restarting loader 0 drops the old query and runs a new one, so the list picks up inserts and
     * deletes made since the last load.
     */
    public void reloadVideos() {
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Dropping the cursor keeps the adapter from reading a cursor the loader is about to
        // close.
        savedAdapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // swapCursor does not close the previous cursor; the loader owns and closes the cursors it
        // delivers.
        savedAdapter.swapCursor(cursor);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        // Reloads on every return to the fragment, including the direct call made when an
        // interstitial closes.
        super.onResume();
        reloadVideos();
    }
}
