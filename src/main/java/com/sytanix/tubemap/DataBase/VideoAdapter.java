/*
 * Fills each list row for a stored video with its title, rating, views and thumbnail, and wires
 * its buttons: open related videos in MainActivity, toggle the saved state, copy the watch link,
 * or share it. Saved state lives in the videos table behind SavedVideoProvider. bindView checks it
 * with isSaved on each bind, and the save button calls insertLoved or removeFvrt through the
 * content resolver and then swaps its icons. The cursor's url column supplies the thumbnail image,
 * while copy and share use a watch link built from the videoid column.
 */
package com.sytanix.tubemap.DataBase;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.sytanix.tubemap.MainActivity;
import com.sytanix.tubemap.R;
import com.sytanix.tubemap.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends CursorAdapter {
    /**
     * Kept for the content resolver, the toasts and the share chooser, all of which run from click
     * listeners after bindView returns.
     */
    Context context;
    /**
     * Finished by the related button on its second and later clicks.
     */
    Activity activity;
    public VideoAdapter(Context context, Cursor c, int flags, Activity activity) {
        super(context, c, flags);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        return LayoutInflater.from(context).inflate(R.layout.video, parent, false);

    }

    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {

        // fromHtml decodes markup and entities in the stored title, so &amp; shows as &. The
        // decoded text is also what a save writes back.
        final String title = Html.fromHtml(cursor.getString(cursor.getColumnIndex("title"))).toString();

        final String views = cursor.getString(cursor.getColumnIndex("views"));
        final String rating = cursor.getString(cursor.getColumnIndex("rating"));
        final String videoId = cursor.getString(cursor.getColumnIndex("videoid"));
        final String url = cursor.getString(cursor.getColumnIndex("url"));

        TextView txtTitle = (TextView) view.findViewById(R.id.title);
        TextView txtlikes = (TextView) view.findViewById(R.id.likes);
        TextView txtviews = (TextView) view.findViewById(R.id.views);



        txtTitle.setText(title);
        txtlikes.setText("Rating: " + rating);
        txtviews.setText("Views: " + views);

        LinearLayout relatedButton = (LinearLayout) view.findViewById(R.id.related);

        relatedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity receives the row's videoid under the related extra.
                // FLAG_ACTIVITY_NO_HISTORY keeps the launched activity off the back stack once the
                // user leaves it.
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("related", videoId);
                context.startActivity(intent);

                // the first time only mark it; afterwards close this screen
                if (!MainActivity.openedFromList) {
                    // openedFromList is static, so the flag persists across adapters and screens
                    // for the life of the process.
                    MainActivity.openedFromList = true;
                } else {
                    activity.finish();
                }

            }
        });


        // Copy and share use this link rather than the url column, which holds the thumbnail image
        // address loaded by loadThumbnail.
        final String watchUrl = "https://www.youtube.com/watch?v=" + videoId;

        ImageView overflow = (ImageView) view.findViewById(R.id.overflow);
        overflow.setVisibility(View.GONE);
        LinearLayout copyButton = (LinearLayout) view.findViewById(R.id.copy_layout);
        LinearLayout shareButton = (LinearLayout) view.findViewById(R.id.share_layout);

        // A one-element array lets the click listener flip the saved state, since anonymous
        // classes capture only final locals.
        final boolean[] savedState = {false};
        // Each bind reads the whole videos table through the provider to find the row's starting
        // state.
        savedState[0] = isSaved(videoId);

        loadThumbnail(cursor, view, context);

        LinearLayout saveButton = (LinearLayout) view.findViewById(R.id.saved);
        final ImageView savedIcon = (ImageView) view.findViewById(R.id.videosaved);
        final ImageView notSavedIcon = (ImageView) view.findViewById(R.id.notsaved);


        // Exactly one of the two icons is visible, matching the state found above.
        if (savedState[0]) {

            notSavedIcon.setVisibility(View.GONE);
            savedIcon.setVisibility(View.VISIBLE);

        } else {

            notSavedIcon.setVisibility(View.VISIBLE);
            savedIcon.setVisibility(View.GONE);


        }


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks alternate between insert and delete according to savedState, so a second
                // click on a just-saved row removes it without querying again.
                if (!savedState[0]) {
                    Toast.makeText(VideoAdapter.this.context, "Item saved", Toast.LENGTH_SHORT).show();

                    // The thumbnail url is stored again, and time takes the table default.
                    insertLoved(title, views, rating, videoId, url);

                    notSavedIcon.setVisibility(View.GONE);
                    savedIcon.setVisibility(View.VISIBLE);

                    savedState[0] = true;


                } else {

                    // Deletes every saved row with this videoid.
                    removeFvrt(videoId);

                    notSavedIcon.setVisibility(View.VISIBLE);
                    savedIcon.setVisibility(View.GONE);

                    savedState[0] = false;

                }

            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyUrl(watchUrl);


            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo(watchUrl);


            }
        });


    }

    private void loadThumbnail(Cursor cursor, View view, Context context) {

        NetworkImageView thumbnailView = (NetworkImageView) view.findViewById(R.id.imgNetwork);
        ImageLoader imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        String imageUrl = cursor.getString(cursor.getColumnIndex("url"));

        thumbnailView.setImageUrl(imageUrl,imageLoader);
    }

    private void shareVideo(String url) {
        // ACTION_SEND with text/plain carries the link as the shared text, and the chooser asks
        // the user to pick the receiving app each time.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(Intent.createChooser(share, "Share this discovered video via"));
    }

    private void copyUrl(String url) {


        try {
            // Before Honeycomb only android.text.ClipboardManager is available, and it holds plain
            // text. Later versions use android.content.ClipboardManager with a ClipData clip
            // labelled Copied Text.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {

                ClipboardManager clip = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(url);

                Toast.makeText(context, "Video url copied ", Toast.LENGTH_SHORT).show();
            } else {

                android.content.ClipboardManager clip = (android.content.ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);

                clip.setPrimaryClip(ClipData.newPlainText("Copied Text", url));

                Toast.makeText(context, "Video url copied ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            // Any exception from either branch ends in this toast rather than propagating.
            Toast.makeText(context, "Problem found while saving item", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true only if some saved row has this videoid. Any exception, including a null cursor
     * or a null videoId, yields false.
     */
    private boolean isSaved(String videoId) {
        boolean saved = false;

        Cursor cursor = null;
        try {
            // The provider returns its fixed column set, which includes videoid, ordered newest
            // first.
            cursor = context.getContentResolver().query(SavedVideoProvider.CONTENT_URI, null, null, null, null);
            List<String> savedIds = new ArrayList<String>();
            int count = 0;
            // On an empty table moveToFirst is false, so the loop is skipped and the result stays
            // false.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {

                    savedIds.add(cursor.getString(cursor.getColumnIndex("videoid")));
                    cursor.moveToNext();
                    count++;
                }
            }

            // count always equals savedIds.size().
            for (int i = 0; i < count; i++) {

                if (videoId.equals(savedIds.get(i))) {

                    saved = true;
                    break;

                }

            }
        } catch (Exception e) {
            // treated as not saved
        } finally {
            // Runs on both success and exception. A query that threw before returning leaves
            // cursor null, hence the check.
            if (cursor != null) {
                cursor.close();
            }
        }


        return saved;
    }

    private void removeFvrt(String videoId) {

        // videoId is supplied as the bound argument for the ? placeholder rather than joined into
        // the clause.
        String whereClause = "videoid" + "=?";
        context.getContentResolver().delete(SavedVideoProvider.CONTENT_URI, whereClause, new String[]{videoId});
        // The toast appears whatever number of rows was deleted, including none.
        Toast.makeText(context, "Removed from saved list", Toast.LENGTH_SHORT).show();

    }

    /**
     * Keys match the videos column names, and the table assigns _id. The save button calls this
     * after showing its toast.
     */
    public void insertLoved(String title, String views, String rating, String id, String url) {

        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("views", views);
        values.put("rating", rating);
        values.put("videoid", id);
        values.put("url", url);

        context.getContentResolver().insert(SavedVideoProvider.CONTENT_URI, values);

    }
}
