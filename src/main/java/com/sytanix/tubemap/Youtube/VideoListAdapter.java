/*
 * Binds VideoItem objects to list rows and handles the actions each row offers. getView works out
 * a rating from likes and dislikes, loads the thumbnail through the shared Volley image loader,
 * and asks the saved-videos provider whether to show the saved or not-saved icon. The row's
 * buttons then insert into or delete from that provider, copy or share the watch URL, or open
 * MainActivity for related videos. The overflow menu stores the row in selectedPosition, which
 * VideoMenuListener reads to fetch the full description from the YouTube Data API or to open the
 * channel's videos.
 */
package com.sytanix.tubemap.Youtube;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.support.v7.widget.PopupMenu;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.sytanix.tubemap.DataBase.SavedVideoProvider;
import com.sytanix.tubemap.MainActivity;
import com.sytanix.tubemap.R;
import com.sytanix.tubemap.network.VolleySingleton;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class VideoListAdapter extends ArrayAdapter<VideoItem> {
    private Activity activity;
    /**
     * The same list handed to the ArrayAdapter superclass; row positions index into it directly.
     */
    ArrayList<VideoItem> videos;
    /**
     * Set by showPopupMenu just before the menu opens and read by VideoMenuListener, so it names
     * the row whose menu was opened last.
     */
    int selectedPosition = 0;

    public VideoListAdapter(Activity activity, int resource, int textViewResourceId, ArrayList<VideoItem> videos) {
        super(activity, resource, textViewResourceId, videos);
        this.videos = videos;
        this.activity = activity;
    }

    private void bindThumbnail(int position, View view) {
        NetworkImageView networkImageView = (NetworkImageView) view.findViewById(R.id.imgNetwork);
        ImageLoader imageLoader = VolleySingleton.getInstance(getContext()).getImageLoader();
        // NetworkImageView loads through the shared loader; setting a new URL on a recycled row
        // replaces the request made for the row it showed before.
        networkImageView.setImageUrl(this.videos.get(position).getThumbnailUrl(), imageLoader);
    }

    private void showPopupMenu(View anchor, int position) {
        this.selectedPosition = position;
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new VideoMenuListener());
        popupMenu.show();
    }

    private void copyVideoUrl(String url) {
        // Below Honeycomb only the older text clipboard exists; newer versions store a plain-text
        // ClipData labelled Copied Text, and both paths show the same toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(url);
            Toast.makeText(getContext(), "Video url Copied", Toast.LENGTH_SHORT).show();
            return;
        }
        ((android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", url));
        Toast.makeText(getContext(), "Video url Copied", Toast.LENGTH_SHORT).show();
    }

    // Fetches the full description; falls back to the stored one when the API reports an error
    private void fetchDescription(String videoId, final String fallbackDescription) {
        // Asks only for the snippet part of the single requested video.
        String url = "https://www.googleapis.com/youtube/v3/videos?key=" + ApiKeys.defaultApiKey + "&part=snippet&id=" + videoId;
        // An empty items array throws and falls back to the stored description,
        // as a network failure does.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject.has("error")) {
                        VideoListAdapter.this.showDescriptionDialog(fallbackDescription);
                        return;
                    }
                    // Reads the description from the snippet of the first returned item.
                    VideoListAdapter.this.showDescriptionDialog(jsonObject.getJSONArray("items").getJSONObject(0).getJSONObject("snippet").getString("description"));
                } catch (Exception e) {
                    e.printStackTrace();
                    VideoListAdapter.this.showDescriptionDialog(fallbackDescription);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyLog.d("Error", "Error: " + volleyError.getMessage());
                VideoListAdapter.this.showDescriptionDialog(fallbackDescription);
            }
        });
        // If queuing through the activity's application context throws, the request is queued
        // through the adapter's own context instead.
        try {
            VolleySingleton.getInstance(this.activity.getApplicationContext()).addToRequestQueue(request);
        } catch (Exception e) {
            VolleySingleton.getInstance(getContext()).addToRequestQueue(request);
        }
    }

    /**
     * Loads every saved video id and scans the list one by one, so each call costs a full provider
     * query, and getView calls it once per bound row. Any exception, such as one from a null
     * cursor, leaves the result false.
     */
    private boolean isVideoSaved(String videoId) {
        Cursor cursor = null;
        boolean saved = false;
        try {
            cursor = this.activity.getContentResolver()
                    .query(SavedVideoProvider.CONTENT_URI, null, null, null, null);
            ArrayList<String> savedIds = new ArrayList<>();
            int length = 0;
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    savedIds.add(cursor.getString(cursor.getColumnIndex("videoid")));
                    cursor.moveToNext();
                    length++;
                }
            }
            // length equals the number of ids collected, so the scan stays inside savedIds; an
            // empty table leaves saved false.
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (videoId.equals(savedIds.get(i))) {
                    saved = true;
                    break;
                } else {
                    i++;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return saved;
    }

    private void showDescriptionDialog(String description) {
        new MaterialDialog.Builder(this.activity).title("Description").content(description).positiveText("Close").build().show();
    }

    private void removeFvrt(String videoId) {
        // Selects rows by video id through a bound argument rather than by row _id, which is how
        // SavedVideosFragment deletes.
        this.activity.getContentResolver().delete(SavedVideoProvider.CONTENT_URI, "videoid=?", new String[]{videoId});
        Toast.makeText(this.activity, "Removed from saved list", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Recycled rows keep their ViewHolder in the tag, so child views are looked up only when a
        // row is first inflated.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.video, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The counts arrive as strings and must parse as numbers here.
        double likes = Double.parseDouble(this.videos.get(position).getLikes());
        String rating = "N/A";
        double dislikes = Double.parseDouble(this.videos.get(position).getDislikes());
        Log.d("likesdislikes", "Likes: " + likes + "Dislikes: " + dislikes);
        // A count of exactly 1 counts as unknown, matching VideoItem's default of 1, so a real
        // count of one also shows N/A.
        if (likes == 1.0d || dislikes == 1.0d || likes + dislikes == 0.0d) {
            viewHolder.likesView.setText("Rating: N/A");
        } else {
            // The rating is the share of likes not cancelled by dislikes, as a percentage. For
            // example, 200 likes and 10 dislikes give 100 - 5 = 95. The pattern "##.##" keeps at
            // most two decimals, so 1000 likes and 3 dislikes give "99.7". With as many dislikes as
            // likes or more, none are left and the rating is 0; with no votes at all it is N/A.
            String ratingText = new DecimalFormat("##.##").format(Math.max(0.0d, 100.0d - (dislikes / likes * 1.0d * 100.0d)));
            viewHolder.likesView.setText("Rating: " + ratingText);
            // The computed rating is written back to the item and kept for the save button;
            // without one, N/A is what gets stored.
            this.videos.get(position).setRating(ratingText);
            rating = ratingText;
        }
        bindThumbnail(position, view);
        viewHolder.titleView.setText(Html.fromHtml(this.videos.get(position).getTitle()));
        viewHolder.viewsView.setText("Views: " + this.videos.get(position).getViews());
        // Saved state is read from the provider on each bind, not from the item, so the icon shows
        // what the provider holds now.
        viewHolder.saved = isVideoSaved(this.videos.get(position).getVideoId());
        if (viewHolder.saved) {
            viewHolder.notSavedIcon.setVisibility(View.GONE);
            viewHolder.savedIcon.setVisibility(View.VISIBLE);
            this.videos.get(position).setSaved(true);
        } else {
            viewHolder.notSavedIcon.setVisibility(View.VISIBLE);
            viewHolder.savedIcon.setVisibility(View.GONE);
            this.videos.get(position).setSaved(false);
        }
        // Captured so that saving stores the rating shown when this row was bound.
        final String ratingToSave = rating;
        // Listeners are replaced on each bind and capture this bind's position, so they act on
        // the row currently shown.
        viewHolder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The holder's flag picks insert or delete, and both branches update the icons,
                // the flag and the item, so the row changes without a rebind.
                if (!viewHolder.saved) {
                    Toast.makeText(VideoListAdapter.this.activity, "Video saved", Toast.LENGTH_SHORT).show();
                    insertLoved(videos.get(position).getTitle(), videos.get(position).getViews(), ratingToSave, videos.get(position).getVideoId(), videos.get(position).getThumbnailUrl());
                    viewHolder.notSavedIcon.setVisibility(View.GONE);
                    viewHolder.savedIcon.setVisibility(View.VISIBLE);
                    viewHolder.saved = true;
                    VideoListAdapter.this.videos.get(position).setSaved(true);
                    return;
                }
                VideoListAdapter.this.removeFvrt(VideoListAdapter.this.videos.get(position).getVideoId());
                viewHolder.notSavedIcon.setVisibility(View.VISIBLE);
                viewHolder.savedIcon.setVisibility(View.GONE);
                viewHolder.saved = false;
                VideoListAdapter.this.videos.get(position).setSaved(false);
            }
        });
        viewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                copyVideoUrl("https://www.youtube.com/watch?v=" + VideoListAdapter.this.videos.get(position).getVideoId());
            }
        });
        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + VideoListAdapter.this.videos.get(position).getVideoId());
                VideoListAdapter.this.getContext()
                        .startActivity(Intent.createChooser(intent, "Share this discovered video via"));
            }
        });
        viewHolder.relatedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(VideoListAdapter.this.getContext(), MainActivity.class);
                intent.putExtra("related", VideoListAdapter.this.videos.get(position).getVideoId());
                VideoListAdapter.this.activity.startActivity(intent);
                // The first related tap keeps this activity and sets openedFromList; later ones
                // also finish the current activity, until the more-videos menu action clears the
                // flag.
                if (!MainActivity.openedFromList) {
                    MainActivity.openedFromList = true;
                } else {
                    VideoListAdapter.this.activity.finish();
                }
            }
        });
        viewHolder.overflowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The menu is anchored to the overflow icon, and the position is stored for the
                // menu listener.
                showPopupMenu(viewHolder.overflowButton, position);
            }
        });
        return view;
    }

    /**
     * Writes the videoid column that isVideoSaved and SavedVideosFragment read back; url holds the
     * thumbnail URL and rating is the bound percentage string or N/A.
     */
    public void insertLoved(String title, String views, String rating, String videoId, String thumbnailUrl) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", title);
        contentValues.put("views", views);
        contentValues.put("rating", rating);
        contentValues.put("videoid", videoId);
        contentValues.put("url", thumbnailUrl);
        this.activity.getContentResolver().insert(SavedVideoProvider.CONTENT_URI, contentValues);
    }

    /**
     * Caches a row's child views and its saved flag; being static, it holds no reference to the
     * adapter.
     */
    private static class ViewHolder {
        ImageView savedIcon, notSavedIcon, overflowButton;
        /**
         * Set from the provider on each bind and flipped by the save button.
         */
        boolean saved = false;
        private TextView titleView;
        private TextView viewsView;
        private TextView likesView;
        private LinearLayout saveButton;
        private LinearLayout copyButton;
        private LinearLayout shareButton;
        private LinearLayout relatedButton;

        public ViewHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.viewsView = (TextView) view.findViewById(R.id.views);
            this.likesView = (TextView) view.findViewById(R.id.likes);
            this.saveButton = (LinearLayout) view.findViewById(R.id.saved);
            this.copyButton = (LinearLayout) view.findViewById(R.id.copy_layout);
            this.shareButton = (LinearLayout) view.findViewById(R.id.share_layout);
            this.relatedButton = (LinearLayout) view.findViewById(R.id.related);
            this.savedIcon = (ImageView) view.findViewById(R.id.videosaved);
            this.notSavedIcon = (ImageView) view.findViewById(R.id.notsaved);
            this.overflowButton = (ImageView) view.findViewById(R.id.overflow);
        }
    }

    class VideoMenuListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            boolean handled;
            // The description case returns at once because fetchDescription runs asynchronously
            // and shows its own dialog later; more_videos opens MainActivity for the channel and
            // finishes the current activity.
            switch (menuItem.getItemId()) {
                case R.id.description:
                    fetchDescription(videos.get(selectedPosition).getVideoId(), videos.get(selectedPosition).getDescription());
                    return true;
                case R.id.more_videos:
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("chanelid", videos.get(selectedPosition).getChannelId());
                    intent.putExtra("chaneltitle", videos.get(selectedPosition).getChannelTitle());
                    activity.startActivity(intent);
                    // Cleared here so the next related-video tap keeps its activity instead of
                    // finishing it.
                    MainActivity.openedFromList = false;
                    activity.finish();
                    handled = true;
                    break;
                // Unknown items return false, leaving them unhandled by this listener.
                default:
                    handled = false;
                    break;
            }
            return handled;
        }
    }
}
