package duia.duiaapp.login.ui.userlogin.login.view;

/**
 * Answers of the one-key login sheets (flash verify, network identity): log in with this number,
 * the privacy box is not ticked yet, use another login, or close the hosting screen.
 */
public interface IsyLoginCallback {
    void onOneKeyLogin();

    void onPrivacyUnchecked();

    void onOtherLogin();

    void finish();
}
