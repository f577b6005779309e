// Stand-in for com.google.android.youtube.player.YouTubeIntents under its decompiled name: the
// answers come from the device's PackageManager.
package com.google.android.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class c {
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    // isYouTubeInstalled
    public static boolean a(Context context) {
        try {
            context.getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // canResolvePlayVideoIntent
    public static boolean b(Context context) {
        return a(context);
    }

    // createPlayVideoIntent
    public static Intent a(Context context, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)).setPackage(YOUTUBE_PACKAGE);
    }
}
