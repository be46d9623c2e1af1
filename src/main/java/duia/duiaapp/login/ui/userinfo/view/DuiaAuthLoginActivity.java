/*
 * Asks the signed-in user to confirm an authorization login, showing a masked name and the avatar.
 * Confirming sends a broadcast whose action depends on the LoginParamsHolder params, posts
 * LoginSuccessEvent2, then moves the task to the back and closes. Cancelling, by button or back
 * key, shows a toast and does the same without broadcasting.
 */
package duia.duiaapp.login.ui.userinfo.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import duia.duiaapp.login.R;
import duia.duiaapp.login.core.helper.LoginParamsHolder;
import duia.duiaapp.login.core.helper.LoginHelper;
import loginevent.LoginSuccessEvent2;

public class DuiaAuthLoginActivity extends DActivity {
    private SimpleDraweeView avatarView;
    private TextView nameText;
    private TextView authButton;
    private TextView cancelButton;

    @Override
    public void onClick(View v) {
        if (v == authButton) {
            Intent intent = new Intent();
            String broadcast;
            // With no params or an empty DUIA_AUTH_BROADCAST value, a fixed default action is
            // used; otherwise the configured value gets the .duiaAuthLogin suffix, so "x.y"
            // becomes "x.y.duiaAuthLogin".
            if (LoginParamsHolder.getInstance().getParams() == null || TextUtils.isEmpty(LoginParamsHolder.getInstance().getParams().getString("DUIA_AUTH_BROADCAST")))
                broadcast = "com.evdanix.duiaAuthLogin";
            else
                broadcast = LoginParamsHolder.getInstance().getParams().getString("DUIA_AUTH_BROADCAST")+".duiaAuthLogin";
            intent.setAction(broadcast);
            // The intent carries only the action and no extras.
            sendBroadcast(intent);
            EventBusHelper.post(new LoginSuccessEvent2());
            // moveTaskToBack(true) sends the whole task to the back before this screen finishes.
            moveTaskToBack(true);
            finish();
        } else if (v == cancelButton) {
            cancelAuthorization();
        }

    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, and cancelAuthorization still follows, so a back press
        // also shows the toast and moves the task back.
        super.onBackPressed();
        cancelAuthorization();
    }

    private void cancelAuthorization() {
        ToastHelper.show("取消授权");
        moveTaskToBack(true);
        finish();
    }

    @Override
    public void findView(View v, Bundle savedInstanceState) {
        avatarView = (SimpleDraweeView) FBIA(R.id.sdv_pic);
        nameText = (TextView) FBIA(R.id.tv_name);
        authButton = (TextView) FBIA(R.id.tv_auth_login);
        cancelButton = (TextView) FBIA(R.id.tv_auth_login_cancel);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_duia_auth_login;
    }

    @Override
    public void initDataBeforeView() {

    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initListener() {
        ViewClickHelper.setClickListener(authButton, this);
        ViewClickHelper.setClickListener(cancelButton, this);
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        String username = LoginHelper.getInstance().getUserInfo().getUsername();
        // Names longer than two characters keep only the first and last character, so "alice"
        // shows "a***e"; one- or two-character names show as they are, and an empty name leaves
        // the text view unchanged.
        if(CommonUtils2.isNotEmpty(username)){
            if (username.length() > 2) {
                StringBuffer sb = new StringBuffer();
                sb.append(username.charAt(0));
                sb.append("***");
                sb.append(username.charAt(username.length() - 1));
                nameText.setText(sb.toString());
            } else{
                nameText.setText(LoginHelper.getInstance().getUserInfo().getUsername());
            }
        }
        // The stored picture path is turned into a full URL, and the empty-user drawable is passed
        // as the default image.
        ImageHelper.loadImage(avatarView, UrlUtils.toFullUrl(LoginHelper.getInstance().getUserInfo().getPicUrl()), R.drawable.duiaapp_wode_empty_user_pic);
    }

}
