// Stand-in for com.google.android.youtube.player.YouTubeStandalonePlayer under its decompiled name.
package com.google.android.a.a;

import android.app.Activity;
import android.content.Intent;

public class g {
    // createVideoIntent(activity, developerKey, videoId): starts the YouTube app's standalone player
    public static Intent a(Activity activity, String developerKey, String videoId) {
        return new Intent("com.google.android.youtube.api.StandalonePlayerActivity.START")
                .setPackage(c.YOUTUBE_PACKAGE)
                .putExtra("developer_key", developerKey)
                .putExtra("app_package", activity.getPackageName())
                .putExtra("video_id", videoId);
    }
}
