// Stand-in for the YouTube Android Player API's YouTubeApiServiceUtil under its real name.
package com.google.android.youtube.player;

import android.content.Context;
import com.google.android.a.a.a_2;

public class YouTubeApiServiceUtil extends a_2 {
    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return (YouTubeInitializationResult) a(context);
    }
}
