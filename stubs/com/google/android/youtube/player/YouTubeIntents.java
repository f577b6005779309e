// Stand-in for the YouTube Android Player API's YouTubeIntents: the
// answers come from the device's PackageManager.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class YouTubeIntents {
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    public static boolean isYouTubeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Installation alone decides here, not whether the installed YouTube app handles the intent.
     */
    public static boolean canResolvePlayVideoIntent(Context context) {
        return isYouTubeInstalled(context);
    }

    public static Intent createPlayVideoIntent(Context context, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)).setPackage(YOUTUBE_PACKAGE);
    }
}
