/*
 * Checks, for a logged-in user, whether the open room's sku is already followed. When it is, the
 * follow icon is tagged "yes" and switched to its followed image. followSku() makes the follow on
 * request. intercept() passes the chain on first with state 10, so the room's setup does not wait
 * for the check, whose answer arrives later through the Rx scheduler. Both paths write the "yes"
 * tag on the view builder's follow icon.
 */
package duia.living.sdk.living.play.chain.interceptor;

import android.view.View;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.living.sdk.R;
import duia.living.sdk.core.base.BaseViewBuilder;
import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.net.LivingRestApi;
import session.UserSession;

/**
 * The open class's "follow" (关注) of its sku: on entering, asks whether the user already follows
 * it and marks the follow icon ("yes" tag); followSku() follows it.
 */
public class FollowInterceptor implements DuiaInterceptor {
    /**
     * May be null; every use checks it, and the icon, before touching the view.
     */
    private final BaseViewBuilder viewBuilder;

    public interface FollowSkuIml {
        void followSuccess(boolean is);

        void followError();
    }

    public FollowInterceptor(BaseViewBuilder viewBuilder) {
        this.viewBuilder = viewBuilder;
    }

    /**
     * Fetched anew on each call rather than kept in a field.
     */
    private LivingRestApi api() {
        return ServiceGenerator.getService(LivingRestApi.class);
    }

    @Override
    public void intercept(DuiaChain chain, StateMessage stateMessage) {
        // A null message is replaced, so the next interceptor still gets state 10 with its label.
        if (chain != null) {
            if (stateMessage == null) {
                stateMessage = new StateMessage();
            }
            stateMessage.setState(10);
            stateMessage.setMessage("proceed_关注状态");
            chain.proceed(stateMessage);
        }
        // Guests get no request, so the icon keeps whatever it showed.
        if (!UserSession.isLogin()) {
            return;
        }
        api().isFollowSku((int) UserSession.userId(), LVDataTransfer.getInstance().getLvData().skuID)
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer followed) {
                        // Only the answer 1 counts as followed; null, 0 or any other number leaves
                        // the icon alone.
                        if (followed != null && followed == 1) {
                            markFollowed();
                        }
                    }
                });
    }

    private void markFollowed() {
        if (viewBuilder != null && viewBuilder.getIv_guanzhu() != null) {
            viewBuilder.getIv_guanzhu().setTag("yes");
            viewBuilder.getIv_guanzhu().setImageResource(R.drawable.lv_icon_living_gz);
        }
    }

    /** Follows the room's sku; success reports whether the follow was made now. */
    public void followSku(final FollowSkuIml callback) {
        api().followSku((int) UserSession.userId(), LVDataTransfer.getInstance().getLvData().skuID)
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer result) {
                        // As with the check, only 1 counts. An answer of 0 still reaches
                        // followSuccess, with false, not followError.
                        boolean followed = result != null && result == 1;
                        // Only the tag is set here; the image is left as it was.
                        if (followed && viewBuilder != null && viewBuilder.getIv_guanzhu() != null) {
                            viewBuilder.getIv_guanzhu().setTag("yes");
                        }
                        if (callback != null) callback.followSuccess(followed);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        // Both failure paths end in followError after the base observer's own
                        // handling.
                        super.onException(httpResult);
                        if (callback != null) callback.followError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) callback.followError();
                    }
                });
    }
}
