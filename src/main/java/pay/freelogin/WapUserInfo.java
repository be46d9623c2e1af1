/*
 * Holds the user half of a free-login URL, which Gson writes as the userInfo JSON. It is filled
 * either by SessionCallBack from the login module or by the six-argument getWapUrl through the
 * full constructor.
 */
package pay.freelogin;

/**
 * The logged-in user a free-login URL carries: who they are, their login token and the device.
 */
public class WapUserInfo {
    /**
     * SessionCallBack sets this to 0, and the token to an empty string, when no user is logged in.
     */
    private int userId;
    /**
     * SessionCallBack sets this to an empty string; only the full constructor passes a caller's
     * value through.
     */
    private String password;
    private String token;
    private String deviceId;
    private int appType;

    public WapUserInfo() {
    }

    public WapUserInfo(int userId, String password, String token, String deviceId, int appType) {
        this.userId = userId;
        this.password = password;
        this.token = token;
        this.deviceId = deviceId;
        this.appType = appType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
