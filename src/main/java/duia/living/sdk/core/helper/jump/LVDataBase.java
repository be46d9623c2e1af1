package duia.living.sdk.core.helper.jump;

import java.io.Serializable;

/**
 * The viewer part of the data the app hands the live module (the same fields as the app's
 * APPLVDataBase, so its JSON reads back here).
 */
public class LVDataBase implements Serializable {
    public int userID;
    public boolean isLogin;
    public String username;
    public String realname;
    public String picUrl;
    public String userPassWord;
    /**
     * 三方登录token: handed to the goods pages the live room opens.
     */
    public String threeLoginToken;
    /**
     * 统计上报间隔(秒): how often the watch-time statistics are reported.
     */
    public int step = 60;
}
