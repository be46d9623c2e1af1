/*
 * Extends the base presenter, which builds its model through createModel; here the model is the
 * LoginApiService from ServiceGenerator. uploadAvatar sends the login token as a plain-text part
 * and the file as an image part of one multipart request. The returned string goes to the view.
 */
package presenter;

import com.evdanix.tool_core.base.basemvp.BasePresenter;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import java.io.File;

import duia.duiaapp.login.api.LoginApiService;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.ui.userinfo.view.UserInfoView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a new avatar with the user's ticket; the server answers the picture's address.
 */
public class UserInfoPresenter extends BasePresenter<LoginApiService, UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    @Override
    protected LoginApiService createModel() {
        return ServiceGenerator.getService(LoginApiService.class);
    }

    public void uploadAvatar(File file) {
        // A null or missing file sends nothing and tells the view nothing.
        if (file == null || !file.exists()) return;
        RequestBody ticket = RequestBody.create(MediaType.parse("text/plain"), LoginHelper.getInstance().getLoginToken());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        getModel().uploadAvatar(ticket, part).compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String url) {
                        // The view is checked for null before it is given the new address.
                        if (getView() != null) getView().onAvatarUpdated(url);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        // Both failure paths keep the base handling and then toast: the server's
                        // state info for a server exception, or a fixed retry message for a thrown
                        // error.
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
