package duia.duiaapp.login.ui.userlogin.login.view;

import duia.duiaapp.login.core.model.UserInfoEntity;

/**
 * A screen that verifies this device with a code sent to the account's phone and then logs in.
 */
public interface LoginView {
    String getInputPhone();

    String getInputCode();

    void sendCodeSucess(int codeType);

    void sendCodeError();

    void changeLoginSucess(UserInfoEntity userInfoEntity);

    void changeLoginError();
}
