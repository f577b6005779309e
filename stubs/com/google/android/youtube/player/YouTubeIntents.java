// Stand-in for the YouTube Android Player API's YouTubeIntents under its real name; the members
// (a = isYouTubeInstalled / createPlayVideoIntent, b = canResolvePlayVideoIntent) are those of the
// decompiled com.google.android.a.a.c.
package com.google.android.youtube.player;

import com.google.android.a.a.c;

public class YouTubeIntents extends c {
}
