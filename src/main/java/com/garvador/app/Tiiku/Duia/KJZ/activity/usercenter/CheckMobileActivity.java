/*
 * Sends a new mobile number and password, with the saved user's id, name and picture, to the bind
 * request, then stores the returned user as signed in. initView finds the inputs and the button,
 * and initListener wires the button to onClick. The request runs on an IO thread and its answer
 * comes back on the main thread, where the progress dialog is closed on either outcome.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.view.ClearEditText;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds a mobile number to a signed-in account that has none (the login and register screens
 * open it): the number and a password go to the server's bind request, and the answered user is
 * kept as the signed-in one.
 */
public class CheckMobileActivity extends BaseActivity {
    private ClearEditText phoneInput;
    private ClearEditText passwordInput;
    private Button bindButton;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_check_mobile);
    }

    @Override
    public void initView() {
        phoneInput = (ClearEditText) findViewById(R.id.phone);
        passwordInput = (ClearEditText) findViewById(R.id.passwd);
        bindButton = (Button) findViewById(R.id.btn_bind);
    }

    @Override
    public void initListener() {
        bindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_bind) {
            return;
        }
        // The number is trimmed but the password is sent as typed. Its length check of at least 6
        // counts any spaces, so "  1234" passes.
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone) || password.length() < 6) {
            UiToastUtils.showToastOnUiThread(this, "请输入手机号和6位以上密码");
            return;
        }
        // Without a saved user there is no id to bind to, so the screen just closes without a
        // request.
        User user = UserSessionUtils.getSavedUser();
        if (user == null) {
            finish();
            return;
        }
        showProgressDialog();
        // The user id goes as a string, and the name and picture are passed from the saved user
        // unchanged.
        RxRetrofitClients.getApiService().updateUserMobile(String.valueOf(user.getId()), phone, password,
                user.getUsername(), user.getPicUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModle<User>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure shows the generic failure text; the inputs stay as
                        // typed, so the user can tap again.
                        dismissProgressDialog();
                        UiToastUtils.showToastOnUiThread(CheckMobileActivity.this, getString(R.string.request_fail));
                    }

                    @Override
                    public void onNext(BaseModle<User> result) {
                        dismissProgressDialog();
                        // Success needs state 0 and a user in the answer. Otherwise the server's
                        // state text is shown and the screen stays open for another try.
                        if (result.getState() == 0 && result.getResInfo() != null) {
                            UserSessionUtils.login(result.getResInfo());
                            finish();
                        } else {
                            UiToastUtils.showToastOnUiThread(CheckMobileActivity.this, result.getStateInfo());
                        }
                    }
                });
    }
}
