package logoutcore;

import duia.duiaapp.login.core.model.DelUserModeEntity;

/**
 * The account-cancellation screen: how this account is cancelled (face check or verify code).
 */
public interface LogoutView {
    void onDelUserModeLoaded(DelUserModeEntity entity);

    void onDelUserModeError(String error);

    void onLogoutFinished();
}
