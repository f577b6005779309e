// Stand-in for com.google.android.youtube.player.YouTubePlayer under its decompiled name (the
// YouTube Android Player API is not served here). StandInPlayer implements it.
package com.google.android.a.a;

import java.util.List;

public interface d {
    // ErrorReason (the values are YouTubePlayer.ErrorReason)
    interface a {
    }

    // OnFullscreenListener
    interface b {
        // onFullscreen
        void a_(boolean isFullscreen);
    }

    // OnInitializedListener
    interface c {
        // onInitializationFailure
        void a(g provider, com.google.android.a.a.b result);

        // onInitializationSuccess
        void a(g provider, d player, boolean wasRestored);
    }

    // PlayerStateChangeListener
    interface d_2 {
        // onLoading
        void a();

        // onLoaded
        void a(String videoId);

        // onError
        void a(a reason);

        // onAdStarted, onVideoStarted, onVideoEnded (order unknown)
        void b();

        void c();

        void d();
    }

    // PlayerStateChangeListener under the name MapsActivity uses
    interface PlayerStateChangeListener extends d_2 {
    }

    // PlayerStyle
    enum e {
        DEFAULT, CHROMELESS
    }

    // PlaylistEventListener
    interface f {
        // onPrevious
        void a();

        // onNext
        void b();

        // onPlaylistEnded
        void c();
    }

    // Provider
    interface g {
    }

    // release
    void a();

    // pause
    void b();

    // play
    void c();

    // isPlaying
    boolean d();

    // getCurrentTimeMillis
    int e();

    // setFullscreenControlFlags
    void a(int flags);

    // setFullscreen
    void a(boolean fullscreen);

    // setOnFullscreenListener
    void a(b listener);

    // setPlayerStyle
    void a(e style);

    // setPlaylistEventListener
    void a(f listener);

    // setPlayerStateChangeListener
    void a(d_2 listener);

    // loadVideo
    void a(String videoId);

    // loadVideos(videoIds, startIndex, timeMillis)
    void a(List<String> videoIds, int startIndex, int timeMillis);

    default void setPlaylistEventListener(f listener) {
        a(listener);
    }

    default void setPlayerStateChangeListener(d_2 listener) {
        a(listener);
    }
}
