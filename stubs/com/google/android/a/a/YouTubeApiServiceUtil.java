// Stand-in for com.google.android.youtube.player.YouTubeApiServiceUtil, under the real class name
// in the decompiled package (MapsActivity); a(Context) is isYouTubeApiServiceAvailable.
package com.google.android.a.a;

public class YouTubeApiServiceUtil extends a_2 {
}
