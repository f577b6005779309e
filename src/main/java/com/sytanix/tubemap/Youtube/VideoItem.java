/*
 * Holds what one listed video row shows, and every field has a plain getter and setter;
 * VideoListAdapter writes the saved flag and rating back into it while binding rows.
 */
package com.sytanix.tubemap.Youtube;

public class VideoItem {
    String title;
    String videoId;
    String description;
    String thumbnailUrl;
    /**
     * Likes and dislikes are kept as numeric strings because VideoListAdapter parses them with
     * Double.parseDouble; the default of 1 makes that adapter show Rating: N/A until real counts
     * are set.
     */
    String likes = "1";
    String dislikes = "1";
    String channelTitle;
    String channelId;
    boolean saved = false;
    /**
     * Shown verbatim after Views:, so N/A appears when no count was set.
     */
    String views = "N/A";
    /**
     * Null until VideoListAdapter computes a percentage string for this item.
     */
    String rating;

    public String getRating() {
        return this.rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isSaved() {
        return this.saved;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getChannelTitle() {
        return this.channelTitle;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setDislikes(String dislikes) {
        this.dislikes = dislikes;
    }

    public String getDislikes() {
        return this.dislikes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getLikes() {
        return this.likes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getViews() {
        return this.views;
    }
}
