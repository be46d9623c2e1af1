package duia.living.sdk.record.dg.entity;

import java.io.Serializable;

/**
 * One entry of the replay's outline: a slide's title, where it starts in the replay (milliseconds) and
 * whether it is the one playing (1) or not (0).
 */
public class ChapterInfo implements Serializable {
    private String pageTitle;
    private int pageTimeStamp;
    private int playState;

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public int getPageTimeStamp() {
        return pageTimeStamp;
    }

    public void setPageTimeStamp(int pageTimeStamp) {
        this.pageTimeStamp = pageTimeStamp;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
