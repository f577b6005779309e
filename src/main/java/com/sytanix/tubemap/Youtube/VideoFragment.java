package com.sytanix.tubemap.Youtube;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.a.a.b;
import com.google.android.a.a.d;
import com.google.android.a.a.d.g;
import com.google.android.a.a.e;
import com.sytanix.tubemap.MainActivity;

import java.util.ArrayList;

/**
 * Each control method guards on a null player. On IllegalStateException it requests a new player
 * with the default key. The failed call is not repeated; when its callback arrives the new player
 * is set up as on the first initialization, with the flags, the fullscreen listener and the cued
 * content.
 */
public final class VideoFragment extends e implements d.c {
    public d player;

    public void play(){
        try{
            if (player != null)
                player.c();
        }catch (IllegalStateException e1){
            a(ApiKeys.defaultApiKey, new d.c() {
                @Override
                public void a(g provider, b result) {

                }

                @Override
                public void a(g provider, d youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.a(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }
    /**
     * Read only when cueWithTime is set, which happens in loadPlaylist.
     */
    int startMillis ,  startIndex;
    /**
     * Returns 0 when there is no player or when any exception is thrown.
     */
    public int getPlaybackPosition(){
        try{
            if(player != null)
                return player.e();
        }catch (Exception e){
            a(ApiKeys.defaultApiKey, new d.c() {
                @Override
                public void a(g provider, b result) {

                }

                @Override
                public void a(g provider, d youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.a(provider, youTubePlayer, wasRestored);
                }
            });
        }
        return 0;
    }


    private String videoId;
    private ArrayList<String> videoIds = null;
    int currentIndex = 0;
    boolean cueWithTime = false;


    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        a(ApiKeys.defaultApiKey, this);
    }

    /**
     * Leaves player null, so every guarded method becomes a no-op until initialization succeeds.
     */
    @Override
    public void a(g provider, b result) {
        this.player = null;
    }
    public boolean isReady = false;
    @Override
    public void a(g provider, d youTubePlayer, boolean wasRestored) {
        this.player = youTubePlayer;
        // The hosting activity must implement d.b, or this cast throws ClassCastException.
        youTubePlayer.a(8);
        youTubePlayer.a((d.b)i());
        // A restored player falls through to the single-video branch, even if a playlist was
        // stored; with no single video it keeps what it restored. In the first branch, an empty
        // videoIds list throws from get(0) in the log line.
        if (!wasRestored && videoIds!=null && cueWithTime !=true) {

            youTubePlayer.a(videoIds,currentIndex,0);
            Log.d("inini","yoo "+videoIds.get(0));
        } else if(cueWithTime==true && !wasRestored){
            youTubePlayer.a(videoIds,startIndex,startMillis);
        }
        else if (videoId != null) {
            youTubePlayer.a(videoId);
        }


    }
    /**
     * Stores ids and index even when player is null, so the init callback can cue them later. The
     * video layout is padded down by half the content height.
     */
    public void cuePlaylist(ArrayList<String> ids,int index){
        if(ids != null) {
            try {
                videoIds = ids;
                currentIndex = index;
                if(player != null) {
                    MainActivity.hideBars();
                    player.a(ids, index, 0);
                    MainActivity.viewPager.setPadding(0, MainActivity.videoBox.getHeight() / 2, 0, 0);
                    MainActivity.viewPager.animate();
                }
            } catch (IllegalStateException e) {
                Toast.makeText(i(), "Tap again to load video", Toast.LENGTH_SHORT).show();
                a(ApiKeys.defaultApiKey, new d.c() {
                    @Override
                    public void a(g provider, b result) {

                    }

                    @Override
                    public void a(g provider, d youTubePlayer, boolean wasRestored) {
                        VideoFragment.this.a(provider, youTubePlayer, wasRestored);
                    }
                });
            }
        }
    }
    /**
     * Never touches player directly. The timed cue only applies when the init callback next runs.
     * The padding here is the full content height.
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
                Toast.makeText(i(), "Tap again to load video", Toast.LENGTH_SHORT).show();
                a(ApiKeys.defaultApiKey, new d.c() {
                    @Override
                    public void a(g provider, b result) {

                    }

                    @Override
                    public void a(g provider, d youTubePlayer, boolean wasRestored) {
                        VideoFragment.this.a(provider, youTubePlayer, wasRestored);
                    }
                });
            }
        }
    }

    /**
     * Returns false on a null player or IllegalStateException, without requesting a new player.
     */
    public boolean isPlaying(){
        try{
            if (player != null)
                return player.d();
        }catch (IllegalStateException e1){

        }
        return false;
    }
    public void pause(){
        try{
            if (player != null)
            player.b();
        }catch (IllegalStateException e1){
            a(ApiKeys.defaultApiKey, new d.c() {
                @Override
                public void a(g provider, b result) {

                }

                @Override
                public void a(g provider, d youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.a(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }
    public void setChromeless(){
        try{
            if (player!=null)
                player.a(d.e.CHROMELESS);
        }catch (Exception e){
            a(ApiKeys.defaultApiKey, new d.c() {
                @Override
                public void a(g provider, b result) {

                }

                @Override
                public void a(g provider, d youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.a(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }
    public void exitSmallMode(){
        try{
            if (player!=null)
                player.a(d.e.DEFAULT);
        }catch (IllegalStateException e){
            a(ApiKeys.defaultApiKey, new d.c() {
                @Override
                public void a(g provider, b result) {

                }

                @Override
                public void a(g provider, d youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.a(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }

    /**
     * Unlike the other controls, this has only the null guard and no exception handling.
     */
    public void exitFullscreen(){
        if(player != null)
        player.a(false);
    }
    public void enterFullscreen(){
        if(player != null)
        player.a(true);
    }



    /**
     * Repeating the current id does nothing. videoId is updated before the null check, so an
     * initialization that follows picks it up; a call that fails forgets it, so a tap again loads it.
     */
    public void loadVideo(String v) {
        try{
            if(v != null) {
                if(!v.equals(videoId)) {
                    MainActivity.hideBars();
                    videoId = v;
                    if (player != null) {
                        player.a(v);
                        MainActivity.viewPager.setPadding(0, MainActivity.videoBox.getHeight()/2, 0, 0);
                        MainActivity.viewPager.animate();
                    }
                }
            }
        }catch (IllegalStateException e1){
            videoId = null;
            Toast.makeText(i(), "Tap again to load video", Toast.LENGTH_SHORT).show();
            a(ApiKeys.defaultApiKey, new d.c() {
                @Override
                public void a(g provider, b result) {

                }

                @Override
                public void a(g provider, d youTubePlayer, boolean wasRestored) {
                    VideoFragment.this.a(provider, youTubePlayer, wasRestored);
                }
            });
        }

    }

    /**
     * Releases the player and clears the field before super runs, so later calls hit the null
     * guards.
     */
    @Override
    public void e() {
        if (player != null) {
            player.a();
            player = null;
        }
        super.e();
    }
}
