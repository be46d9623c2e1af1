package duia.duiaapp.login.ui.userlogin.login.view;

/**
 * Answers of the plain login sheet shown when one-key login can't run: go to the login screen,
 * browse without logging in, or close the hosting screen.
 */
public interface CommonLoginCallback {
    void onLogin();

    void onBrowse();

    void finish();
}
