// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult under its decompiled
// name. The values are the constants of the real-named enum, which implements this interface.
package com.google.android.a.a;

import com.google.android.youtube.player.YouTubeInitializationResult;

public interface b {
    b SUCCESS = YouTubeInitializationResult.SUCCESS;
}
