package duia.duiaapp.login.ui.userlogin.login.view;

import duia.duiaapp.login.core.model.UserInfoEntity;

/**
 * The password login screen.
 */
public interface AccountLoginView {
    String getInputAccount();

    String getInputPw();

    void LoginSucce(UserInfoEntity userInfoEntity);

    /**
     * A refused login (the screen counts them per day).
     */
    void loginError();

    void singleSignOn(int code, UserInfoEntity userInfoEntity);
}
