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

/**
 * Binds saved-video rows to R.layout.video. Each row offers related videos, a save toggle, copy
 * link and share.
 */
public class VideoAdapter extends CursorAdapter {
    Context context;
    Activity activity;
    /**
     * The activity is kept so that a later "related" click can finish it.
     */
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

        cursor.getString(cursor.getColumnIndex("title"));
        // Html.fromHtml turns markup or entities in the stored title into plain text. That plain
        // text is what a re-save writes back.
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

        LinearLayout related = (LinearLayout) view.findViewById(R.id.related);

        related.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with the video id in the "related" extra.
                // FLAG_ACTIVITY_NO_HISTORY keeps the launched screen off the back stack once the
                // user leaves it.
                Intent network = new Intent(context, MainActivity.class);
                network.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                network.putExtra("related", videoId);
                context.startActivity(network);

                // the first time only mark it; afterwards close this screen
                if (!MainActivity.openedFromList) {
                    // relatedOpened is static, so the flag persists across adapters and screens
                    // for the life of the process.
                    MainActivity.openedFromList = true;
                } else {
                    activity.finish();
                }

            }
        });


        final String web = "https://www.youtube.com/watch?v=" + videoId;

        ImageView overflow = (ImageView) view.findViewById(R.id.overflow);
        overflow.setVisibility(View.GONE);
        LinearLayout copy = (LinearLayout) view.findViewById(R.id.copy_layout);
        LinearLayout shar = (LinearLayout) view.findViewById(R.id.share_layout);

        // A one-element array lets the click listener flip the saved state, since anonymous
        // classes capture only final locals. s and finalS are the same array.
        final boolean[] s = {false};
        // Each bound row runs a full provider query to decide its icon.
        s[0] = isSaved(videoId);
        final boolean[] finalS = s;

        loadThumbnail(cursor, view, context);

        LinearLayout saved = (LinearLayout) view.findViewById(R.id.saved);
        final ImageView vs = (ImageView) view.findViewById(R.id.videosaved);
        final ImageView nsva = (ImageView) view.findViewById(R.id.notsaved);


        // Rows are recycled, so both branches must set both icons. Exactly one icon is visible.
        if (finalS[0]) {

            nsva.setVisibility(View.GONE);
            vs.setVisibility(View.VISIBLE);

        } else {

            nsva.setVisibility(View.VISIBLE);
            vs.setVisibility(View.GONE);


        }


        saved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The state is toggled in memory after the insert or delete. It is not read back
                // from the database.
                if (!finalS[0]) {
                    Toast.makeText(VideoAdapter.this.context, "Item saved", Toast.LENGTH_SHORT).show();

                    // The thumbnail url is stored again, and time takes the table default.
                    insertLoved(title, views, rating, videoId, url);

                    nsva.setVisibility(View.GONE);
                    vs.setVisibility(View.VISIBLE);

                    finalS[0] = true;


                } else {

                    removeFvrt(videoId);

                    nsva.setVisibility(View.VISIBLE);
                    vs.setVisibility(View.GONE);

                    finalS[0] = false;

                }

            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyUrl(web);


            }
        });

        shar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo(web);


            }
        });


    }

    private void loadThumbnail(Cursor cursor, View view, Context context) {

        NetworkImageView per = (NetworkImageView) view.findViewById(R.id.imgNetwork);
        ImageLoader imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        String imageUrl = cursor.getString(cursor.getColumnIndex("url"));

        per.setImageUrl(imageUrl,imageLoader);
    }

    private void shareVideo(String web) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, web);
        context.startActivity(Intent.createChooser(share, "Share this discovered video via"));
    }

    private void copyUrl(String web) {


        try {
            // Below API 11 only android.text.ClipboardManager exists. From HONEYCOMB on, the text
            // goes in as ClipData. Any exception shows a toast instead of propagating.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {

                ClipboardManager clip = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(web);

                Toast.makeText(context, "Video url copied ", Toast.LENGTH_SHORT).show();
            } else {

                android.content.ClipboardManager clip = (android.content.ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData title = ClipData.newPlainText("Copied Text", web);

                clip.setPrimaryClip(title);

                Toast.makeText(context, "Video url copied ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            Toast.makeText(context, "Problem found while saving item", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true only if some saved row has this videoid. Any exception, including a null cursor
     * or a null v, yields false.
     */
    private boolean isSaved(String v) {
        boolean s = false;

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(SavedVideoProvider.CONTENT_URI, null, null, null, null);
            List<String> vid = new ArrayList<String>();
            int count = 0;
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {

                    vid.add(cursor.getString(cursor.getColumnIndex("videoid")));
                    cursor.moveToNext();
                    count++;
                }
            }

            // count always equals vid.size().
            for (int i = 0; i < count; i++) {

                if (v.equals(vid.get(i))) {

                    s = true;
                    break;

                }

            }
        } catch (Exception e) {
            // treated as not saved
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return s;
    }

    private void removeFvrt(String videoId) {

        String whereClause = "videoid" + "=?";
        // Removes every saved row with this videoid, so duplicate saves go together.
        context.getContentResolver().delete(SavedVideoProvider.CONTENT_URI, whereClause, new String[]{videoId});
        Toast.makeText(context, "Removed from saved list", Toast.LENGTH_SHORT).show();

    }

    /**
     * No duplicate check is made, so calling this twice for one id stores two rows.
     */
    public void insertLoved(String title, String views, String rating, String id, String url) {

        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("views", views);
        v.put("rating", rating);
        v.put("videoid", id);
        v.put("url", url);

        context.getContentResolver().insert(SavedVideoProvider.CONTENT_URI, v);

    }
}
