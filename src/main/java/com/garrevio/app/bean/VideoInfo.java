package com.garrevio.app.bean;

import java.io.Serializable;

/**
 * A video file passed between the cutting screens (Intent extra "videoInfo"); times in ms.
 */
public class VideoInfo implements Serializable {

    public String id;
    public String videoUrl;
    public long createOn;
    public long duration;

    public VideoInfo(String id, String videoUrl, long createOn, long duration) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.createOn = createOn;
        this.duration = duration;
    }
}
