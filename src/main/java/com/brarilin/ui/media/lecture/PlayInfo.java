/*
 * Serializable description of one playlist entry plus its playback progress, sent as an intent
 * extra whenever the service broadcasts play info. fromLecture copies the display fields and audio
 * URL from a HealthLecture and zeroes the progress. The service and its player listeners then
 * update duration, position and bufferedPosition in place on the instance the playlist holds, so
 * each broadcast carries the latest values.
 */
package com.brarilin.ui.media.lecture;

import com.brarilin.entity.health.HealthLecture;

import java.io.Serializable;

public class PlayInfo implements Serializable {

    private String id;

    private String name;

    private String summary;

    private String imgUrl;

    private String audioUrl;

    /**
     * Total length reported by the player once prepared, and zero before that; the buffering
     * listener compares against it, so no buffered progress is broadcast while it is zero.
     */
    private long duration;

    private long position;

    /**
     * Scaled from the buffering percentage, for example 40 percent of a 200000 duration gives
     * 80000.
     */
    private long bufferedPosition;

    /**
     * Reference back to the source lecture; entries built with the plain constructor, such as the
     * debug list, leave it null.
     */
    private HealthLecture lecture;

    /**
     * 构建音频播放信息
     */
    public static PlayInfo fromLecture(HealthLecture lecture) {

        PlayInfo playInfo = new PlayInfo();

        // A null lecture still yields a new instance, with every field left at its default.
        if (lecture != null) {
            playInfo.setId(lecture.getId());
            playInfo.setName(lecture.getName());
            playInfo.setSummary(lecture.getSummary());
            playInfo.setImgUrl(lecture.getImgUrl());

            playInfo.setAudioUrl(lecture.getAudioUrl());
            playInfo.setDuration(0);
            playInfo.setPosition(0);
            playInfo.setBufferedPosition(0);

            playInfo.setLecture(lecture);
        }
        return playInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
    }

    public HealthLecture getLecture() {
        return lecture;
    }

    public void setLecture(HealthLecture lecture) {
        this.lecture = lecture;
    }
}
