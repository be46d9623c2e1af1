package duia.duiaapp.login.core.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.google.gson.Gson;

import duia.duiaapp.login.api.LoginApiService;
import duia.duiaapp.login.core.model.UserInfoEntity;
import logindb.LoginDbManager;
import session.UserSession;

/**
 * The logged-in user of the login module, kept as JSON in SharedPreferences "login_user" and
 * mirrored into session.UserSession's user id, account and VIP state and the table LoginContentProvider answers from; logged out, there is no user and the id is -1.
 */
public class LoginHelper {
    private static final String PREFS = "login_user";
    private static final String KEY_USER = "user";

    private static LoginHelper instance;

    private UserInfoEntity userInfo;

    public interface LoginCallback {
        void faileLoginTokenCallback(int sku);

        void successLoginTokenCallback();
    }

    public static synchronized LoginHelper getInstance() {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return AppContextHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    public synchronized UserInfoEntity getUserInfo() {
        if (userInfo == null) {
            String json = prefs().getString(KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                userInfo = new Gson().fromJson(json, UserInfoEntity.class);
            }
        }
        return userInfo;
    }

    public UserInfoEntity getUser() {
        return getUserInfo();
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * The user's id, -1 when logged out.
     */
    public int getUserId() {
        UserInfoEntity user = getUserInfo();
        return user == null ? -1 : user.getId();
    }

    /**
     * The ticket of the login, "" when logged out.
     */
    public String getLoginToken() {
        UserInfoEntity user = getUserInfo();
        return user == null || user.getLoginToken() == null ? "" : user.getLoginToken();
    }

    public boolean isVip() {
        UserInfoEntity user = getUserInfo();
        return user != null && user.vip;
    }

    /**
     * Makes this user the logged-in one and stores it.
     */
    public synchronized void saveUserInfo(UserInfoEntity entity) {
        userInfo = entity;
        saveUserInfo();
    }

    /**
     * Stores the current user (after a change to it).
     */
    public synchronized void saveUserInfo() {
        if (userInfo == null) {
            clearSession();
            return;
        }
        prefs().edit().putString(KEY_USER, new Gson().toJson(userInfo)).apply();
        UserSession.setUserId(userInfo.getId());
        UserSession.setAccount(userInfo.getMobile());
        UserSession.setVip(userInfo.vip, userInfo.vipSkus);
        LoginDbManager.getInstance().saveLoginUser(userInfo);
    }

    public synchronized void updateUsername(String username) {
        if (getUserInfo() != null) userInfo.setUsername(username);
    }

    public synchronized void updatePicUrl(String picUrl) {
        if (getUserInfo() != null) userInfo.setPicUrl(picUrl);
    }

    /**
     * Logs out: the stored user and the session's user id go.
     */
    public synchronized void clearSession() {
        userInfo = null;
        prefs().edit().remove(KEY_USER).apply();
        UserSession.setUserId(-1);
        UserSession.setAccount("");
        UserSession.setVip(false, null);
        LoginDbManager.getInstance().clearLoginUser();
    }

    public void clearLoginState() {
        clearSession();
    }

    /**
     * The WeChat number of the logged-in user, or null.
     */
    public static String getWeiXin() {
        UserInfoEntity user = getInstance().getUserInfo();
        return user == null ? null : user.getWeixin();
    }

    /**
     * Asks the server for a fresh ticket of the logged-in user and stores the user it answers.
     * Logged out, or when the server refuses the ticket, the callback (which may be null) hears
     * the failure.
     */
    public static void refreshLoginToken(final LoginCallback callback) {
        final LoginHelper helper = getInstance();
        if (!helper.isLogin()) {
            if (callback != null) callback.faileLoginTokenCallback(-1);
            return;
        }
        ServiceGenerator.getService(LoginApiService.class)
                .refreshToken(helper.getLoginToken())
                .compose(RxSchedulers.<UserInfoEntity>compose())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    protected void onSuccess(UserInfoEntity entity) {
                        if (entity != null) helper.saveUserInfo(entity);
                        if (callback != null) callback.successLoginTokenCallback();
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        if (callback != null) callback.faileLoginTokenCallback(httpResult.getState());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) callback.faileLoginTokenCallback(-1);
                    }
                });
    }
}
