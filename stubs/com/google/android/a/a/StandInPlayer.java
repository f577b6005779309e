// Stand-in for the player object of the YouTube Android Player API (YouTubePlayer): it plays
// nothing, but keeps the loaded playlist, index, start time, playing state and style, and calls
// the listeners as the real player does. Handed out by e (YouTubePlayerSupportFragment).
package com.google.android.a.a;

import com.google.android.youtube.player.YouTubePlayer;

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
    private d.e style = d.e.DEFAULT;
    private d.b fullscreenListener;
    private d.f playlistListener;
    private d.d_2 stateListener;

    StandInPlayer(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void a() {
        released = true;
        playing = false;
        onChange.run();
    }

    @Override
    public void b() {
        checkNotReleased();
        playing = false;
        onChange.run();
    }

    @Override
    public void c() {
        checkNotReleased();
        playing = getCurrentVideoId() != null;
        onChange.run();
    }

    @Override
    public boolean d() {
        checkNotReleased();
        return playing;
    }

    @Override
    public int e() {
        checkNotReleased();
        return timeMillis;
    }

    @Override
    public void a(int flags) {
        checkNotReleased();
        fullscreenFlags = flags;
    }

    // FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE (8): the player follows the device into and
    // out of landscape
    void orientationChanged(boolean landscape) {
        if (!released && (fullscreenFlags & 8) != 0) {
            a(landscape);
        }
    }

    @Override
    public void a(boolean fullscreen) {
        checkNotReleased();
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.a_(fullscreen);
            }
        }
    }

    @Override
    public void a(d.b listener) {
        checkNotReleased();
        fullscreenListener = listener;
    }

    @Override
    public void a(d.e style) {
        checkNotReleased();
        this.style = style;
        onChange.run();
    }

    @Override
    public void a(d.f listener) {
        checkNotReleased();
        playlistListener = listener;
    }

    @Override
    public void a(d.d_2 listener) {
        checkNotReleased();
        stateListener = listener;
    }

    @Override
    public void a(String videoId) {
        checkNotReleased();
        if (videoId == null || videoId.isEmpty()) {
            fail(ErrorReason.NOT_PLAYABLE);
            return;
        }
        load(Collections.singletonList(videoId), 0, 0);
    }

    @Override
    public void a(List<String> videoIds, int startIndex, int timeMillis) {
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
                playlistListener.a();
            }
        }
    }

    /** The next control: steps on in the playlist, then tells the PlaylistEventListener. */
    public void next() {
        checkNotReleased();
        if (index < videoIds.size() - 1) {
            load(videoIds, index + 1, 0);
            if (playlistListener != null) {
                playlistListener.b();
            }
        }
    }

    public String getCurrentVideoId() {
        return videoIds.isEmpty() ? null : videoIds.get(index);
    }

    public int getCurrentIndex() {
        return index;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isReleased() {
        return released;
    }

    boolean isChromeless() {
        return style == d.e.CHROMELESS;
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
        if (stateListener != null) {
            stateListener.a();
            stateListener.a(getCurrentVideoId());
        }
    }

    private void fail(ErrorReason reason) {
        playing = false;
        onChange.run();
        if (stateListener != null) {
            stateListener.a(reason);
        }
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }
}
