package com.evdanix.teacher.bean;

import java.util.List;

/**
 * One interview video of the list (duiaApp/getInterviewVideoList): its Letv ids, cover, the
 * interviewer, the marks shown under it and its praise count. imageSave says whether its cover
 * was kept on the device.
 */
public class InterviewVideo {

    private int vid;

    private String uu;

    private String vu;

    private String image;

    private String interviewer;

    private List<String> mark;

    private int gNum;

    private boolean imageSave;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getUu() {
        return uu;
    }

    public void setUu(String uu) {
        this.uu = uu;
    }

    public String getVu() {
        return vu;
    }

    public void setVu(String vu) {
        this.vu = vu;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInterviewer() {
        return interviewer;
    }

    public void setInterviewer(String interviewer) {
        this.interviewer = interviewer;
    }

    public List<String> getMark() {
        return mark;
    }

    public void setMark(List<String> mark) {
        this.mark = mark;
    }

    public int getGNum() {
        return gNum;
    }

    public void setGNum(int gNum) {
        this.gNum = gNum;
    }

    public boolean isImageSave() {
        return imageSave;
    }

    public void setImageSave(boolean imageSave) {
        this.imageSave = imageSave;
    }
}
