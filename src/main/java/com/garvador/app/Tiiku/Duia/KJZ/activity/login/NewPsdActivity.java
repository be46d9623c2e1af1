/*
 * Lets a user set a new password for the phone number passed in the launching intent. The confirm
 * button checks the two entries locally, then sends the number and password to the server through
 * a Retrofit call. A reply with state 0 posts message 2 to the shared handler, whose success
 * branch shows a toast and opens the login screen; other states show the server's message. The
 * pending call is kept in a field so onDestroy can cancel it, and analytics page timing brackets
 * onResume and onPause.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.http.CallbackHandler;
import com.garvador.app.Tiiku.Duia.KJZ.util.NavigationUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 输入新密码, 确认修改
 */
public class NewPsdActivity extends BaseActivity {

    private TextView barTitle;
    private TextView backTitle;
    private TextView barRightText;
    private ImageView barRightImage;
    private LinearLayout backLayout;
    private ClearEditText newPasswdInput;
    private ClearEditText newPasswdRepeatInput;
    private Button affirmButton;

    private String phoneNum;
    private Call<BaseModle> resetCall;
    /**
     * Only the value 2 has a success branch, and the response callback posts exactly that value,
     * so the switch and sendEmptyMessage(2) must change together.
     */
    private Handler handler = new CallbackHandler() {
        @Override
        public void onSuccess(int what, Bundle bundle) {
            super.onSuccess(what, bundle);
            switch (what) {
                case 2:
                    LogUtils.e("success:" + bundle.toString());
                    UiToastUtils.showToastOnUiThread(NewPsdActivity.this, "密码修改成功");
                    // onResponse has already dismissed the dialog before posting message 2, so
                    // this call repeats that step before leaving the screen.
                    dismissProgressDialog();
                    NavigationUtils.startActivityAndFinish(NewPsdActivity.this, LoginActivity.class);
                    break;
            }
        }

        @Override
        public void onFailure(String s) {
            super.onFailure(s);
            UiToastUtils.showToastOnUiThread(NewPsdActivity.this, s);
        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_new_psd);
    }

    @Override
    public void initResources() {
        // Read once here and sent unchanged with the update request; there is no check for a
        // missing extra.
        phoneNum = getIntent().getStringExtra("phonenum");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must be the same string as in onPause so the start and end of the page are
        // paired.
        MobclickAgent.onPageStart("修改密码");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("修改密码");
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A cancelled call reports through onFailure, where isCanceled suppresses the toast.
        // Clearing the field lets a later pass skip the cancel.
        if (resetCall != null) {
            resetCall.cancel();
            resetCall = null;
        }
    }

    @Override
    public void initView() {
        barTitle = (TextView) findViewById(R.id.bar_title);
        backTitle = (TextView) findViewById(R.id.back_title);
        barRightText = (TextView) findViewById(R.id.tv_bar_right);
        barRightImage = (ImageView) findViewById(R.id.iv_bar_right);
        backLayout= (LinearLayout) findViewById(R.id.action_bar_back);
        newPasswdInput = (ClearEditText) findViewById(R.id.new_passwd);
        newPasswdRepeatInput = (ClearEditText) findViewById(R.id.new_passwd_repeat);
        affirmButton = (Button) findViewById(R.id.new_passwd_affirm);
    }

    @Override
    public void initOpration() {
        barTitle.setText("忘记密码");
        backTitle.setText("返回");
        // INVISIBLE keeps the image's layout space, so the title and right text stay where the
        // layout puts them.
        barRightImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        // Both views route to this activity's onClick, which tells them apart by view id.
        backLayout.setOnClickListener(this);

        affirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_back:
                finish();
                break;
            case R.id.new_passwd_affirm:

                // 检查密码输入情况
                String newPasswd = newPasswdInput.getText().toString().trim();
                String newPasswdRepeat = newPasswdRepeatInput.getText().toString().trim();

                // Both entries are trimmed first, so surrounding spaces neither count toward the
                // six characters nor cause a mismatch. For example, "  abc12 " becomes "abc12",
                // length 5, and is rejected before the repeat entry is compared.
                if (newPasswd.length() < 6) {
                    UiToastUtils.showToastOnUiThread(NewPsdActivity.this, "请输入至少6位的密码");
                    return;
                }

                if (!newPasswd.equals(newPasswdRepeat)) {
                    UiToastUtils.showToastOnUiThread(NewPsdActivity.this, "两次输入密码不一致");
                    return;
                }

                // The network is checked only after the input checks pass, so input errors are
                // still reported offline, and the loading dialog appears only once all three
                // checks pass.
                if (!AppUtils.isNetworkAvailable(this)) {
                    UiToastUtils.showToastOnUiThread(NewPsdActivity.this, getResources().
                            getString(R.string.ssx_no_net));
                    return;
                }
                showLoadingDialog(null);
                // Kept in the field so onDestroy can cancel it; a second tap while a request is
                // pending replaces the reference.
                resetCall = RxRetrofitClients.getApiService().updatePassword(phoneNum, newPasswd);
                resetCall.enqueue(new Callback<BaseModle>() {
                    @Override
                    public void onResponse(Call<BaseModle> call, Response<BaseModle> response) {
                        dismissProgressDialog();

                        // Retrofit leaves the body null for non-2xx replies, so those fall to the
                        // server-error toast. Among parsed bodies, state 0 is the only success.
                        if (response != null && response.body() != null) {
                            if (response.body().getState() == 0) {
                                handler.sendEmptyMessage(2);
                            } else {
                                UiToastUtils.showToastOnUiThread(NewPsdActivity.this, response.body().getStateInfo());
                            }
                        } else {
                            UiToastUtils.showToastOnUiThread(NewPsdActivity.this, "服务器异常");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModle> call, Throwable t) {
                        // A network failure closes the dialog and tells the user, unless the call was cancelled.
                        dismissProgressDialog();
                        if (!call.isCanceled()) {
                            UiToastUtils.showToastOnUiThread(NewPsdActivity.this, getResources().
                                    getString(R.string.ssx_no_net));
                        }
                    }
                });
                break;
        }
    }

}
