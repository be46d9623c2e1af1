package duia.duiaapp.login.ui.userinfo.view;

/**
 * The nickname screen: the name typed, the current one, and the answer of the change.
 */
public interface ChangeNickView {
    String getNickInput();

    String getCurrentUsername();

    void onNickUpdated(String nick);
}
