/*
 * Holds the app's single Volley RequestQueue and ImageLoader, created lazily by getInstance from
 * the application context and started at once. Requests go through a HurlStack whose rewriter
 * reads the tubemap.api property on every request, so setting or clearing that property redirects
 * later requests without rebuilding the queue. Responses are cached on disk in the app's cache
 * directory, and decoded bitmaps in a memory cache.
 */
package com.sytanix.tubemap.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

/**
 * One request queue and image loader for the whole app, kept on the application context.
 * When the system property tubemap.api is set (e.g. http://127.0.0.1:8080), every request goes to
 * that server instead of the scheme and host written in its URL.
 */
public class VolleySingleton {
    private static VolleySingleton instance;
    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private VolleySingleton(Context context) {
        HurlStack stack = new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                String api = System.getProperty("tubemap.api");
                return api == null ? originalUrl : originalUrl.replaceFirst("^[a-zA-Z]+://[^/]+", api);
            }
        });
        requestQueue = new RequestQueue(new DiskBasedCache(context.getCacheDir()), new BasicNetwork(stack));
        requestQueue.start();
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // Android's LruCache counts entries unless sizeOf is overridden, so this keeps 50
            // bitmaps whatever their size and drops the least recently used one.
            private final LruCache<String, Bitmap> cache = new LruCache<>(50);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            // Storing the application context keeps the singleton from holding on to whichever
            // activity asked first.
            instance = new VolleySingleton(context.getApplicationContext());
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
