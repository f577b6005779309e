// Stand-in for com.google.android.youtube.player.YouTubeApiServiceUtil under its decompiled name:
// the service is there when the YouTube app is installed.
package com.google.android.a.a;

import android.content.Context;
import com.google.android.youtube.player.YouTubeInitializationResult;

public class a_2 {
    // isYouTubeApiServiceAvailable
    public static b a(Context context) {
        return c.a(context) ? YouTubeInitializationResult.SUCCESS : YouTubeInitializationResult.SERVICE_MISSING;
    }
}
