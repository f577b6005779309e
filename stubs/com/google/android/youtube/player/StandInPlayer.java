// Stand-in for the player object of the YouTube Android Player API (YouTubePlayer): it plays
// nothing, but keeps the loaded playlist, index, start time, playing state and style, and calls
// the listeners as the real player does. Handed out by YouTubePlayerSupportFragment.
package com.google.android.youtube.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlayer implements YouTubePlayer {
    private final Runnable onChange;
    private List<String> videoIds = Collections.emptyList();
    private int index;
    private int timeMillis;
    private int fullscreenFlags;
    private boolean playing;
    private boolean fullscreen;
    private boolean released;
    private YouTubePlayer.PlayerStyle style = YouTubePlayer.PlayerStyle.DEFAULT;
    private YouTubePlayer.OnFullscreenListener fullscreenListener;
    private YouTubePlayer.PlaylistEventListener playlistListener;
    private YouTubePlayer.PlayerStateChangeListener stateListener;

    StandInPlayer(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void release() {
        released = true;
        playing = false;
        onChange.run();
    }

    @Override
    public void pause() {
        checkNotReleased();
        playing = false;
        onChange.run();
    }

    @Override
    public void play() {
        checkNotReleased();
        playing = getCurrentVideoId() != null;
        onChange.run();
    }

    @Override
    public boolean isPlaying() {
        checkNotReleased();
        return playing;
    }

    @Override
    public int getCurrentTimeMillis() {
        checkNotReleased();
        // The time stays at the value given when loading, since nothing plays, while the real
        // player's time advances during playback.
        return timeMillis;
    }

    @Override
    public void setFullscreenControlFlags(int flags) {
        checkNotReleased();
        fullscreenFlags = flags;
    }

    // The player follows the device into and out of landscape
    void orientationChanged(boolean landscape) {
        if (!released && (fullscreenFlags & FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE) != 0) {
            setFullscreen(landscape);
        }
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        checkNotReleased();
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }
    }

    @Override
    public void setOnFullscreenListener(YouTubePlayer.OnFullscreenListener listener) {
        checkNotReleased();
        fullscreenListener = listener;
    }

    @Override
    public void setPlayerStyle(YouTubePlayer.PlayerStyle style) {
        checkNotReleased();
        this.style = style;
        onChange.run();
    }

    @Override
    public void setPlaylistEventListener(YouTubePlayer.PlaylistEventListener listener) {
        checkNotReleased();
        playlistListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(YouTubePlayer.PlayerStateChangeListener listener) {
        checkNotReleased();
        stateListener = listener;
    }

    @Override
    public void loadVideo(String videoId) {
        checkNotReleased();
        if (videoId == null || videoId.isEmpty()) {
            fail(ErrorReason.NOT_PLAYABLE);
            return;
        }
        load(Collections.singletonList(videoId), 0, 0);
    }

    @Override
    public void loadVideos(List<String> videoIds, int startIndex, int timeMillis) {
        checkNotReleased();
        if (videoIds == null || videoIds.isEmpty()) {
            fail(ErrorReason.EMPTY_PLAYLIST);
            return;
        }
        load(new ArrayList<>(videoIds), Math.max(0, Math.min(startIndex, videoIds.size() - 1)), timeMillis);
    }

    /** The previous control: steps back in the playlist, then tells the PlaylistEventListener. */
    public void previous() {
        checkNotReleased();
        if (index > 0) {
            load(videoIds, index - 1, 0);
            if (playlistListener != null) {
                playlistListener.onPrevious();
            }
        }
    }

    /** The next control: steps on in the playlist, then tells the PlaylistEventListener. */
    public void next() {
        checkNotReleased();
        if (index < videoIds.size() - 1) {
            load(videoIds, index + 1, 0);
            if (playlistListener != null) {
                playlistListener.onNext();
            }
        }
    }

    public String getCurrentVideoId() {
        return videoIds.isEmpty() ? null : videoIds.get(index);
    }

    public int getCurrentIndex() {
        return index;
    }

    public boolean isReleased() {
        return released;
    }

    boolean isChromeless() {
        return style == YouTubePlayer.PlayerStyle.CHROMELESS;
    }

    int getPlaylistSize() {
        return videoIds.size();
    }

    // load* plays at once, unlike cue*
    private void load(List<String> ids, int startIndex, int startMillis) {
        videoIds = ids;
        index = startIndex;
        timeMillis = startMillis;
        playing = true;
        onChange.run();
        // Only onLoading and onLoaded are sent, because no video runs here, so onVideoStarted,
        // onVideoEnded, onAdStarted and onPlaylistEnded never come.
        if (stateListener != null) {
            stateListener.onLoading();
            stateListener.onLoaded(getCurrentVideoId());
        }
    }

    private void fail(ErrorReason reason) {
        playing = false;
        onChange.run();
        if (stateListener != null) {
            stateListener.onError(reason);
        }
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }
}
