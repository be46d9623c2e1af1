package duia.living.sdk.living.play.bean;

import java.io.Serializable;

/**
 * The viewer's data sent with the CC login and each chat message (as JSON): vip, platform, app,
 * device, level and the kind of class (public or live).
 */
public class CCLoginMsgBean implements Serializable {
    private int userVip;
    private int platform;
    private int appType;
    private String imeiCode;
    private int level;
    private String liveFlag;

    public int getUserVip() {
        return userVip;
    }

    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLiveFlag() {
        return liveFlag;
    }

    public void setLiveFlag(String liveFlag) {
        this.liveFlag = liveFlag;
    }
}
