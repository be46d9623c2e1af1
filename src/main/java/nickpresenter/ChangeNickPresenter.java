package nickpresenter;

import android.text.TextUtils;

import com.evdanix.tool_core.base.basemvp.BasePresenter;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.duiaapp.login.api.LoginApiService;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.ui.userinfo.view.ChangeNickView;

/**
 * Changes the logged-in user's nickname. An empty name or the current one is not sent; the
 * server's refusal shows its message.
 */
public class ChangeNickPresenter extends BasePresenter<LoginApiService, ChangeNickView> {

    public ChangeNickPresenter(ChangeNickView view) {
        super(view);
    }

    @Override
    protected LoginApiService createModel() {
        return ServiceGenerator.getService(LoginApiService.class);
    }

    public void submitNick() {
        final String nick = getView().getNickInput();
        if (TextUtils.isEmpty(nick)) {
            ToastHelper.show("昵称不能为空");
            return;
        }
        if (nick.equals(getView().getCurrentUsername())) {
            ToastHelper.show("昵称未修改");
            return;
        }
        getModel().updateNick(LoginHelper.getInstance().getLoginToken(), nick)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (getView() != null) getView().onNickUpdated(nick);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        ToastHelper.show(httpResult.getStateInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show("网络请求失败，请重试");
                    }
                });
    }
}
