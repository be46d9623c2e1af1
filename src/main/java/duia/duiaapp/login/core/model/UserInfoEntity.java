package duia.duiaapp.login.core.model;

/**
 * The logged-in user as the server answers a login: id, nickname, mobile, avatar path, the login
 * ticket the later requests carry, the WeChat number the user bound and the VIP state.
 */
public class UserInfoEntity {
    public int id;
    public String username;
    public String mobile;
    public String picUrl;
    public String loginToken;
    public String weixin;
    public boolean vip;
    /** The SKUs the user is a VIP of (bought), as the login answers them. */
    public java.util.List<Long> vipSkus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    @Override
    public String toString() {
        return "UserInfoEntity{id=" + id + ", username='" + username + "', mobile='" + mobile + "', picUrl='" + picUrl + "'}";
    }
}
