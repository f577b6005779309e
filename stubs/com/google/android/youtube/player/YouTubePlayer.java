// Stand-in for the YouTube Android Player API's YouTubePlayer under its real name. It is the
// decompiled com.google.android.a.a.d; the real-named listeners bridge to the decompiled callbacks.
package com.google.android.youtube.player;

import com.google.android.a.a.d;

public interface YouTubePlayer extends d {
    enum ErrorReason implements d.a {
        EMPTY_PLAYLIST, NOT_PLAYABLE
    }

    interface Provider extends d.g {
    }

    interface OnInitializedListener extends d.c {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);

        @Override
        default void a(d.g provider, d player, boolean wasRestored) {
            onInitializationSuccess((Provider) provider, (YouTubePlayer) player, wasRestored);
        }

        @Override
        default void a(d.g provider, com.google.android.a.a.b result) {
            onInitializationFailure((Provider) provider, (YouTubeInitializationResult) result);
        }
    }

    interface PlaylistEventListener extends d.f {
    }

    interface PlayerStateChangeListener extends d.PlayerStateChangeListener {
        void onLoaded(String videoId);

        void onError(ErrorReason reason);

        @Override
        default void a(String videoId) {
            onLoaded(videoId);
        }

        @Override
        default void a(d.a reason) {
            onError((ErrorReason) reason);
        }
    }
}
