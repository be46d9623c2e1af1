package duia.duiaapp.login.ui.userlogin.login.view;

/**
 * Answers of the quick one-key login sheet: log in with this number, or look around first.
 */
public interface IsyLoginActionListener {
    void onLoginAgree();

    void onLookAround();
}
