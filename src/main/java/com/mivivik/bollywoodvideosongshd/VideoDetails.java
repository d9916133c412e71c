/*
 * Immutable playlist entry of video id, title, description and thumbnail URL; being Serializable
 * lets a whole ArrayList of entries travel in one Intent extra, which is how PlayerStart.open
 * sends it.
 */
package com.mivivik.bollywoodvideosongshd;

import java.io.Serializable;

/**
 * One playlist entry, handed to YoutubePlayerActivity in the "arr" extra.
 */
public class VideoDetails implements Serializable {

    private final String videoID, title, desc, thumbnail;

    public VideoDetails(String videoID, String title, String desc, String thumbnail) {
        this.videoID = videoID;
        this.title = title;
        this.desc = desc;
        this.thumbnail = thumbnail;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
