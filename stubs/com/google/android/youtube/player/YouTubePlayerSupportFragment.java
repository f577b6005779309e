// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment. It shows a plain view:
// the loaded video id and previous/next controls (hidden in the CHROMELESS style), and hands out
// a StandInPlayer on initialize.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private StandInPlayer player;
    private TextView videoLabel;
    private View controls;

    // initialize(developerKey, listener): a released player is replaced by a new one. As with the
    // real player service, the listener hears back later on the main thread, not during the call.
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (player == null || player.isReleased()) {
                player = new StandInPlayer(this::showPlayerState);
            }
            listener.onInitializationSuccess(this, player, false);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        videoLabel = new TextView(context);
        videoLabel.setTextColor(Color.WHITE);
        root.addView(videoLabel);

        LinearLayout buttons = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("Previous");
        previous.setOnClickListener(v -> {
            if (player != null && !player.isReleased()) {
                player.previous();
            }
        });
        Button next = new Button(context);
        next.setText("Next");
        next.setOnClickListener(v -> {
            if (player != null && !player.isReleased()) {
                player.next();
            }
        });
        buttons.addView(previous);
        buttons.addView(next);
        root.addView(buttons);
        controls = buttons;
        showPlayerState();
        return root;
    }

    // the player's view sees the rotation and the player goes fullscreen as its flags ask
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.orientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    // onDestroy: the player goes with its fragment
    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    private void showPlayerState() {
        if (videoLabel == null) {
            return;
        }
        String videoId = player == null || player.isReleased() ? null : player.getCurrentVideoId();
        String text = videoId == null ? "No video" : videoId;
        if (videoId != null && player.getPlaylistSize() > 1) {
            text += "  (" + (player.getCurrentIndex() + 1) + "/" + player.getPlaylistSize() + ")";
        }
        videoLabel.setText(text);
        controls.setVisibility(player != null && player.isChromeless() ? View.GONE : View.VISIBLE);
    }
}
