/*
 * Drives the remind switch through three form posts. loadRemindState reads the status into the
 * enabled flag and shows it. switchRemind either hands off to the view's close dialog or checks
 * the follow status before posting REMIND_ON, and closeRemind posts whatever status the view
 * passes back. The enabled flag is the only state these paths share, and it changes only after a
 * successful read or post. Every subscription goes into one CompositeDisposable; destroy clears it
 * and drops the view, so pending requests are disposed and any late callback finds no view.
 */
package remind;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RestApi;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.duiaapp.login.core.helper.LoginHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The WeChat study remind of the logged-in user: its state ("0" on, "1" off) is read from the
 * server; switching it on needs the official account followed, switching it off is asked first.
 */
public class WeChatRemindPresenter {

    public static final String REMIND_ON = "0";
    public static final String REMIND_OFF = "1";

    /**
     * Retrofit endpoints, each a form-encoded POST keyed by the user id; ServiceGenerator builds
     * the implementation on each api() call.
     */
    interface RemindApi {
        @FormUrlEncoded
        @POST(RestApi.WECHAT_REMIND_STATUS)
        Observable<BaseModel<String>> remindStatus(@Field("userId") int userId);

        @FormUrlEncoded
        @POST(RestApi.WECHAT_REMIND_ON_OFF)
        Observable<BaseModel<String>> remindOnOff(@Field("userId") int userId, @Field("status") String status);

        @FormUrlEncoded
        @POST(RestApi.WECHAT_SUBSCRIBE_STATUS)
        Observable<BaseModel<Boolean>> subscribeStatus(@Field("userId") int userId);
    }

    /**
     * Set to null by destroy; every callback checks it before touching the screen.
     */
    private WeChatRemindView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * False until a status read or post succeeds, so a switchRemind before that takes the
     * switch-on path.
     */
    private boolean enabled;

    public WeChatRemindPresenter(WeChatRemindView view) {
        this.view = view;
    }

    private static RemindApi api() {
        return ServiceGenerator.getService(RemindApi.class);
    }

    private static int userId() {
        return LoginHelper.getInstance().getUserId();
    }

    public void loadRemindState() {
        api().remindStatus(userId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(String status) {
                        // Only an exact REMIND_ON counts as on, so a null or any other reply, not
                        // just "1", shows the switch off.
                        enabled = REMIND_ON.equals(status);
                        if (view != null) view.setRemindEnabled(enabled);
                    }
                });
    }

    /** On: asks before closing. Off: opens it when the account is followed, else asks to follow. */
    public void switchRemind() {
        if (view == null) return;
        if (enabled) {
            view.showCloseRemindDialog();
            return;
        }
        // The dialog stays up through the follow check and, when the account is followed, through
        // the on-post, whose callbacks dismiss it.
        view.showProgressDialog();
        api().subscribeStatus(userId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(Boolean subscribed) {
                        if (view == null) return;
                        // A null reply fails this test like false, so the user is asked to follow.
                        if (Boolean.TRUE.equals(subscribed)) {
                            change(REMIND_ON);
                        } else {
                            view.dismissProgressDialog();
                            view.showFollowDialog();
                        }
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        // On failure only the dialog is closed; enabled and the switch keep their
                        // state.
                        if (view != null) view.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.dismissProgressDialog();
                    }
                });
    }

    /**
     * The status is posted as given, so the caller decides which string is sent.
     */
    public void closeRemind(String status) {
        if (view == null) return;
        view.showProgressDialog();
        change(status);
    }

    /**
     * On success, enabled is set from the status posted rather than from the reply, then the view
     * flips its switch; for example, posting REMIND_OFF leaves enabled false.
     */
    private void change(final String status) {
        api().remindOnOff(userId(), status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // A reply after destroy returns here, leaving enabled as it was.
                        if (view == null) return;
                        view.dismissProgressDialog();
                        enabled = REMIND_ON.equals(status);
                        view.toggleRemind();
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        if (view != null) view.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.dismissProgressDialog();
                    }
                });
    }

    public void destroy() {
        disposables.clear();
        view = null;
    }
}
