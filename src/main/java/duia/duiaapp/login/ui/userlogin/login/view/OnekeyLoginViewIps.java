package duia.duiaapp.login.ui.userlogin.login.view;

import duia.duiaapp.login.core.model.UserInfoEntity;

/**
 * The one-key login screen: the operator token it got and which SDK gave it (1 Jiguang, 2 flash
 * verify), and the presenter's answers.
 */
public interface OnekeyLoginViewIps {
    String getLoginToken();

    int getLoginType();

    void LoginSucce(UserInfoEntity result);

    /**
     * The server refused the token: the screen falls back to the normal login.
     */
    void loginError();

    /**
     * The account must verify this device first (state -4).
     */
    void openIdentityVerify(int type, UserInfoEntity userInfoEntity);

    void onLoadComplete();
}
