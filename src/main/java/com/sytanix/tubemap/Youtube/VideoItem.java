package com.sytanix.tubemap.Youtube;

/**
 * Fields are plain strings as received. likes and dislikes default to "1", which getView treats as
 * missing and shows "Rating: N/A". views defaults to "N/A". rating stays null until getView
 * computes it.
 */
public class VideoItem {
    String title;
    String videoId;
    String description;
    String thumbnailUrl;
    String likes = "1";
    String dislikes = "1";
    String channelTitle;
    String channelId;
    boolean saved = false;
    String views = "N/A";
    String rating;

    public String getRating() {
        return this.rating;
    }

    public void setRating(String str) {
        this.rating = str;
    }

    public void setSaved(boolean z) {
        this.saved = z;
    }

    public void setChannelId(String str) {
        this.channelId = str;
    }

    public boolean isSaved() {
        return this.saved;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelTitle(String str) {
        this.channelTitle = str;
    }

    public String getChannelTitle() {
        return this.channelTitle;
    }

    public void setVideoId(String str) {
        this.videoId = str;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setDislikes(String str) {
        this.dislikes = str;
    }

    public String getDislikes() {
        return this.dislikes;
    }

    public void setLikes(String str) {
        this.likes = str;
    }

    public String getLikes() {
        return this.likes;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public String getDescription() {
        return this.description;
    }

    public void setThumbnailUrl(String str) {
        this.thumbnailUrl = str;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void setViews(String str) {
        this.views = str;
    }

    public String getViews() {
        return this.views;
    }
}
