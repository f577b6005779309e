// Stand-in for the YouTube Android Player API's YouTubeInitializationResult; the decompiled
// com.google.android.a.a.b names the same values.
package com.google.android.youtube.player;

import com.google.android.a.a.b;

public enum YouTubeInitializationResult implements b {
    SUCCESS, SERVICE_MISSING
}
