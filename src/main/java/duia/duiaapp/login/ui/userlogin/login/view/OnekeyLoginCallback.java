package duia.duiaapp.login.ui.userlogin.login.view;

/**
 * The privacy dialog's answer before a login: agreed (go on with the login) or not.
 */
public interface OnekeyLoginCallback {
    void agreeLogin();

    void unagree();
}
