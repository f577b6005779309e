/*
 * Displays one web page at a time and records each visited page through a content provider.
 * onCreate wires three listeners. The WebView client writes each finished page's title, or its URL
 * when the title is null, to HistoryProvider. The History button shows or hides a list built from
 * a fresh query of that provider, and a tapped row passes its URL back into open. open hides the
 * list, shows the URL and loads it, and Back walks the WebView's own history before leaving the
 * activity.
 */
package com.sytanix.tubemap.Browser;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytanix.tubemap.DataBase.HistoryAdapter;
import com.sytanix.tubemap.DataBase.HistoryProvider;
import com.sytanix.tubemap.R;

/**
 * Shows the "url" extra in a WebView. Every page that finishes loading is kept in HistoryProvider;
 * the History button lists those pages and a tapped entry opens again.
 */
public class BrowserActivity extends Activity {
    private WebView webView;
    private TextView urlView;
    private ListView historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        urlView = (TextView) findViewById(R.id.browser_url);
        historyList = (ListView) findViewById(R.id.browser_history);
        webView = (WebView) findViewById(R.id.browser_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Links followed inside a page never pass through open, so the URL bar is also set
                // here from the URL that actually finished.
                urlView.setText(url);
                ContentValues values = new ContentValues();
                values.put("historytitle", view.getTitle() != null ? view.getTitle() : url);
                values.put("hsitoryurl", url);
                // A row is inserted on every finish, so reloading or revisiting a page adds
                // another entry rather than updating one.
                getContentResolver().insert(HistoryProvider.CONTENT_URI, values);
            }
        });
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                // The column read here is the same key onPageFinished writes, so a tapped entry
                // reopens the URL that was stored.
                open(cursor.getString(cursor.getColumnIndex("hsitoryurl")));
            }
        });
        findViewById(R.id.browser_history_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyList.getVisibility() == View.VISIBLE) {
                    historyList.setVisibility(View.GONE);
                } else {
                    // The provider is queried afresh each time the list opens, so pages finished
                    // since the last opening appear, and the cursor goes straight to
                    // HistoryAdapter.
                    Cursor cursor = getContentResolver().query(HistoryProvider.CONTENT_URI, null, null, null, null);
                    historyList.setAdapter(new HistoryAdapter(BrowserActivity.this, cursor, 0));
                    historyList.setVisibility(View.VISIBLE);
                }
            }
        });
        open(getIntent().getStringExtra("url"));
    }

    private void open(String url) {
        // The list is hidden first so that a page opened from a history tap is not covered by the
        // list.
        historyList.setVisibility(View.GONE);
        urlView.setText(url);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
