package duia.duiaapp.login.ui.userlogin.login.view;

import duia.duiaapp.login.core.model.UserInfoEntity;

/**
 * A code login screen: the phone and code typed, and the answers of sending the code and of the
 * login.
 */
public interface LoginVerifyCodeView {
    String getInputPhone();

    String getInputCode();

    /**
     * The code went out: type 1 SMS, 2 voice; sceneKey as asked.
     */
    void sendSucess(int type, int sceneKey);

    void codeLoginSucess(UserInfoEntity entity);

    /**
     * The server asks more than the code: -4 means the account is used on another device and
     * this one must be verified.
     */
    void singleSignOn(int code, UserInfoEntity entity);
}
