// Stand-in for the YouTube Android Player API's YouTubePlayer (the API is not served here).
// StandInPlayer implements it.
package com.google.android.youtube.player;

import java.util.List;

/**
 * Many members of the real YouTubePlayer are absent here, cueVideo, hasNext, next and previous
 * among them, and only StandInPlayer offers next and previous.
 */
public interface YouTubePlayer {
    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 8;

    enum ErrorReason {
        EMPTY_PLAYLIST, NOT_PLAYABLE
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface OnInitializedListener {
        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onError(ErrorReason reason);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();
    }

    enum PlayerStyle {
        DEFAULT, CHROMELESS
    }

    interface PlaylistEventListener {
        void onPrevious();

        void onNext();

        void onPlaylistEnded();
    }

    interface Provider {
    }

    void release();

    void pause();

    void play();

    boolean isPlaying();

    int getCurrentTimeMillis();

    void setFullscreenControlFlags(int flags);

    void setFullscreen(boolean fullscreen);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlayerStyle(PlayerStyle style);

    void setPlaylistEventListener(PlaylistEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void loadVideo(String videoId);

    // loadVideos(videoIds, startIndex, timeMillis)
    void loadVideos(List<String> videoIds, int startIndex, int timeMillis);
}
