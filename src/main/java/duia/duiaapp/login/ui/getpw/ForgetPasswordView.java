package duia.duiaapp.login.ui.getpw;

/**
 * A password screen: forgotten password (code to the typed phone, then the new password) or
 * password update of the logged-in user.
 */
public interface ForgetPasswordView {
    String getInputPhone();

    /**
     * The code went to this phone; type 1 SMS, 2 voice.
     */
    void sendSucce(String phone, int type);

    void forgetSuccess();

    void onError();
}
