/*
 * Hosts a YouTube player inside a support fragment and drives it for the rest of the app.
 * Initialization starts in onCreate with this fragment as listener, and onInitializationSuccess
 * then stores the player and starts whatever the fields videoId, videoIds and cueWithTime ask for.
 * loadVideo and cuePlaylist write those fields first and call the player only if one exists, so a
 * request made before initialization is loaded when the callback arrives. Loading content also
 * hides MainActivity's bars and pads its viewPager by videoBox's height, all reached through
 * static fields. onDestroy releases the player.
 */
package com.sytanix.tubemap.Youtube;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.sytanix.tubemap.MainActivity;

import java.util.ArrayList;

/**
 * Each control method guards on a null player. On IllegalStateException it requests a new player
 * with the default key. The failed call is not repeated; when its callback arrives the new player
 * is set up as on the first initialization, with the flags, the fullscreen listener and the cued
 * content.
 */
public final class VideoFragment extends YouTubePlayerSupportFragment implements YouTubePlayer.OnInitializedListener {
    /**
     * Null until the first successful initialization, and again after onInitializationFailure or
     * onDestroy.
     */
    public YouTubePlayer player;

    /**
     * Does nothing while there is no player; the request is not stored for later.
     */
    public void play(){
        try{
            if (player != null)
                player.play();
        }catch (IllegalStateException e1){
            // This listener's failure callback is empty, so a failed reinitialization leaves the
            // player field as it was, unlike onInitializationFailure, which clears it.
            initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.onInitializationSuccess(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }
    /**
     * Read only when cueWithTime is set, which happens in loadPlaylist.
     */
    int startMillis ,  startIndex;
    /**
     * Returns the position in milliseconds, or 0 both when there is no player and after any
     * exception, so a 0 cannot tell the start of a video from a missing player.
     */
    public int getPlaybackPosition(){
        try{
            if(player != null)
                return player.getCurrentTimeMillis();
        }catch (Exception e){
            initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.onInitializationSuccess(provider, youTubePlayer, wasRestored);
                }
            });
        }
        return 0;
    }


    /**
     * Single video requested by loadVideo, used on initialization only when neither playlist
     * branch applies.
     */
    private String videoId;
    /**
     * Playlist given to cuePlaylist or loadPlaylist; null until one of them receives non-null ids.
     */
    private ArrayList<String> videoIds = null;
    /**
     * Start index for the untimed playlist branch, written only by cuePlaylist.
     */
    int currentIndex = 0;
    /**
     * Written only by loadPlaylist, so it keeps its value across later cuePlaylist calls and
     * reinitializations.
     */
    boolean cueWithTime = false;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Until the callback arrives, player is null and the control methods do nothing.
        initialize(ApiKeys.defaultApiKey, this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Clearing the player turns every later control call into a no-op until another
        // initialization succeeds.
        this.player = null;
    }
    public boolean isReady = false;
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.player = youTubePlayer;
        // The hosting activity must implement YouTubePlayer.OnFullscreenListener, or this cast throws ClassCastException.
        youTubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);
        youTubePlayer.setOnFullscreenListener((YouTubePlayer.OnFullscreenListener)getActivity());
        // A restored player falls through to the single-video branch, even if a playlist was
        // stored; with no single video it keeps what it restored. In the first branch, an empty
        // videoIds list throws from get(0) in the log line.
        if (!wasRestored && videoIds!=null && !cueWithTime) {

            // Example: cuePlaylist(ids, 3) before initialization stores currentIndex 3, so
            // playback starts at ids[3] from 0 ms.
            youTubePlayer.loadVideos(videoIds,currentIndex,0);
            Log.d("inini","yoo "+videoIds.get(0));
        } else if(cueWithTime && !wasRestored){
            // Example: loadPlaylist(ids, 2, 45000, true) starts at ids[2], 45 seconds in.
            youTubePlayer.loadVideos(videoIds,startIndex,startMillis);
        }
        else if (videoId != null) {
            youTubePlayer.loadVideo(videoId);
        }


    }
    /**
     * Null ids are ignored. The list and index are stored first, so if there is no player yet, the
     * next initialization loads them; with a player, loadVideos starts them at once.
     */
    public void cuePlaylist(ArrayList<String> ids,int index){
        if(ids != null) {
            try {
                videoIds = ids;
                currentIndex = index;
                if(player != null) {
                    // The layout changes only when a player exists, padding the viewPager by half
                    // of videoBox's height.
                    MainActivity.hideBars();
                    player.loadVideos(ids, index, 0);
                    MainActivity.viewPager.setPadding(0, MainActivity.videoBox.getHeight() / 2, 0, 0);
                    MainActivity.viewPager.animate();
                }
            } catch (IllegalStateException e) {
                // The failed call is not retried, so the user is asked to repeat it.
                Toast.makeText(getActivity(), "Tap again to load video", Toast.LENGTH_SHORT).show();
                initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                    }

                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                        VideoFragment.this.onInitializationSuccess(provider, youTubePlayer, wasRestored);
                    }
                });
            }
        }
    }
    /**
     * Never calls the player: it only records the playlist, start point and timing flag and
     * changes the layout, so the list starts on the next onInitializationSuccess. The padding here
     * is videoBox's full height rather than half.
     */
    public void loadPlaylist(ArrayList<String> ids,int startingIndex,int startingMillis,boolean withTime){
        if(ids != null) {
            try {
                videoIds = ids;
                startIndex =startingIndex;
                startMillis = startingMillis;
                cueWithTime = withTime;
                MainActivity.hideBars();
                MainActivity.viewPager.setPadding(0, MainActivity.videoBox.getHeight(), 0, 0);
                MainActivity.viewPager.animate();
            } catch (IllegalStateException e) {
                Toast.makeText(getActivity(), "Tap again to load video", Toast.LENGTH_SHORT).show();
                initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                    }

                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                        VideoFragment.this.onInitializationSuccess(provider, youTubePlayer, wasRestored);
                    }
                });
            }
        }
    }

    /**
     * Reports false when there is no player or the player throws; unlike the other methods it does
     * not reinitialize.
     */
    public boolean isPlaying(){
        try{
            if (player != null)
                return player.isPlaying();
        }catch (IllegalStateException e1){

        }
        return false;
    }
    /**
     * Does nothing without a player; an IllegalStateException starts a new initialization instead
     * of pausing.
     */
    public void pause(){
        try{
            if (player != null)
            player.pause();
        }catch (IllegalStateException e1){
            initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.onInitializationSuccess(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }
    /**
     * CHROMELESS hides the player's controls; any exception, not only IllegalStateException,
     * starts a new initialization.
     */
    public void setChromeless(){
        try{
            if (player!=null)
                player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        }catch (Exception e){
            initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.onInitializationSuccess(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }
    /**
     * Puts back the DEFAULT style that setChromeless replaced.
     */
    public void exitSmallMode(){
        try{
            if (player!=null)
                player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        }catch (IllegalStateException e){
            initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.onInitializationSuccess(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }

    /**
     * There is no catch here, so an IllegalStateException from the player reaches the caller.
     */
    public void exitFullscreen(){
        if(player != null)
        player.setFullscreen(false);
    }
    public void enterFullscreen(){
        if(player != null)
        player.setFullscreen(true);
    }



    /**
     * Repeating the current id does nothing. videoId is updated before the null check, so an
     * initialization that follows picks it up; a call that fails forgets it, so a tap again loads it.
     */
    public void loadVideo(String v) {
        try{
            if(v != null) {
                // The bars are hidden and videoId is stored even with no player, while the padding
                // waits for a player to exist.
                if(!v.equals(videoId)) {
                    MainActivity.hideBars();
                    videoId = v;
                    if (player != null) {
                        player.loadVideo(v);
                        MainActivity.viewPager.setPadding(0, MainActivity.videoBox.getHeight()/2, 0, 0);
                        MainActivity.viewPager.animate();
                    }
                }
            }
        }catch (IllegalStateException e1){
            videoId = null;
            Toast.makeText(getActivity(), "Tap again to load video", Toast.LENGTH_SHORT).show();
            initialize(ApiKeys.defaultApiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.onInitializationSuccess(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy, and the field is cleared so any later
        // call finds no player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
