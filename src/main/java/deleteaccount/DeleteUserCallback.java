package deleteaccount;

import duia.duiaapp.login.core.model.DelUserModeEntity;

/**
 * Answer of an account cancellation.
 */
public interface DeleteUserCallback {
    void onDeleteUserResult(DelUserModeEntity result);

    void onDeleteUserError(String erroInfo);
}
