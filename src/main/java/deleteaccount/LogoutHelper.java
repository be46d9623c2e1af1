/*
 * Sends the account-cancellation requests with the login token LoginHelper holds at send time, and
 * reports each answer to a listener. logout reports to a LogoutView, deleteUser to a
 * DeleteUserCallback, and checkDeleteStatus to a LogoutCallback passed with each call. Each
 * constructor sets only one of the two fields, so a helper built with a callback drops logout's
 * answers, and one built with a view drops deleteUser's. Each request goes through
 * RxSchedulers.compose and a BaseObserver. Its error hooks call the base observer first, then
 * report the message.
 */
package deleteaccount;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.duiaapp.login.api.LoginApiService;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.DelUserModeEntity;
import logoutcore.LogoutView;

/**
 * Account cancellation requests with the current user's ticket: how the account is cancelled,
 * whether a cancellation is under review, and the cancellation itself (the session ends with it).
 */
public class LogoutHelper {
    /**
     * Set only by the view constructor; null on a callback-built helper, so logout then reports
     * nothing.
     */
    private LogoutView logoutView;
    /**
     * Set only by the callback constructor; null on a view-built helper.
     */
    private DeleteUserCallback deleteUserCallback;

    public LogoutHelper(LogoutView view) {
        this.logoutView = view;
    }

    public LogoutHelper(DeleteUserCallback callback) {
        this.deleteUserCallback = callback;
    }

    private static LoginApiService api() {
        return ServiceGenerator.getService(LoginApiService.class);
    }

    /**
     * Read at each request rather than in the constructor, so a request carries the token current
     * when it is sent.
     */
    private static String ticket() {
        return LoginHelper.getInstance().getLoginToken();
    }

    /**
     * Asks how this user's account is cancelled; the answer goes to the screen.
     */
    public void logout(int userId) {
        // userId is not sent; the request identifies the user by the ticket alone.
        api().delUserMode(ticket()).compose(RxSchedulers.<DelUserModeEntity>compose())
                .subscribe(new BaseObserver<DelUserModeEntity>() {
                    @Override
                    protected void onSuccess(DelUserModeEntity entity) {
                        // Without a view the answer is dropped silently.
                        if (logoutView == null) return;
                        // A missing body is reported as an error with a fixed text rather than
                        // passed on as a null entity.
                        if (entity == null) logoutView.onDelUserModeError("no answer");
                        else logoutView.onDelUserModeLoaded(entity);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        // The base observer's own handling of the error envelope runs before the
                        // view is told.
                        super.onException(httpResult);
                        if (logoutView != null) logoutView.onDelUserModeError(httpResult.getStateInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null exception message into the text "null", so
                        // the view never receives a null string.
                        if (logoutView != null) logoutView.onDelUserModeError(String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Sends the same request as logout but reduces the answer to one boolean. The callback is used
     * without a null check, so it must be non-null; userId is not sent.
     */
    public void checkDeleteStatus(int userId, final LogoutCallback callback) {
        api().delUserMode(ticket()).compose(RxSchedulers.<DelUserModeEntity>compose())
                .subscribe(new BaseObserver<DelUserModeEntity>() {
                    @Override
                    protected void onSuccess(DelUserModeEntity entity) {
                        // A missing body counts as false (nothing under review), not as a failure.
                        callback.onResult(entity != null && entity.getDeleteStatus());
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        // A server-side error passes its state info to onFailure.
                        callback.onFailure(httpResult.getStateInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailure(String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Cancels the account: type 0 with the token of the verify code, 1 after a face check. A done
     * cancellation ends the session.
     */
    public void deleteUser(String code, int type) {
        api().deleteUser(ticket(), code, type).compose(RxSchedulers.<DelUserModeEntity>compose())
                .subscribe(new BaseObserver<DelUserModeEntity>() {
                    @Override
                    protected void onSuccess(DelUserModeEntity entity) {
                        // Only an answer with a true delete status clears the session. This
                        // happens before the callback is told, so the callback already sees a
                        // logged-out state.
                        if (entity != null && entity.getDeleteStatus()) {
                            LoginHelper.getInstance().clearSession();
                        }
                        // On a helper built with a view, the session still clears but no one is
                        // told.
                        if (deleteUserCallback == null) return;
                        if (entity == null) deleteUserCallback.onDeleteUserError("no answer");
                        else deleteUserCallback.onDeleteUserResult(entity);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        if (deleteUserCallback != null) deleteUserCallback.onDeleteUserError(httpResult.getStateInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (deleteUserCallback != null) deleteUserCallback.onDeleteUserError(String.valueOf(e.getMessage()));
                    }
                });
    }
}
