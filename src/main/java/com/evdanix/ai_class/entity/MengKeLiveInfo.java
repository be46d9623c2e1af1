/*
 * Holds the string values used to open one live room, each with a plain getter and setter and no
 * checks.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The live room of an interview-class (MN) lesson.
 */
public class MengKeLiveInfo implements Serializable {
    private String liveId;
    /**
     * playPass, liveRoomSignature and playauth are stored as given. Since the class is
     * Serializable, they are part of its serialized form like every other field.
     */
    private String playPass;
    private String roomId;
    /**
     * liveType is a string, not an int, so a caller comparing it with a number must parse it or
     * compare text.
     */
    private String liveType;
    private String teacherName;
    private String liveRoomSignature;
    /**
     * vid and playauth are set separately; nothing here requires both to be present, and each is
     * null until set.
     */
    private String vid;
    private String playauth;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getPlayPass() {
        return playPass;
    }

    public void setPlayPass(String playPass) {
        this.playPass = playPass;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getLiveRoomSignature() {
        return liveRoomSignature;
    }

    public void setLiveRoomSignature(String liveRoomSignature) {
        this.liveRoomSignature = liveRoomSignature;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayauth() {
        return playauth;
    }

    public void setPlayauth(String playauth) {
        this.playauth = playauth;
    }
}
