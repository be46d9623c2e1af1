/*
 * A dialog that collects a WeChat ID or a phone number. Submission comes from the keyboard's send
 * action or from the commit button, and both call submitWechat. submitWechat rejects raw "wxid_"
 * IDs and clears the field. It then accepts input that matches either the phone pattern or the
 * WeChat pattern. Accepted input is reported through XnTongjiCall with sku, timestamp, user id and
 * name, then a toast is shown and the dialog closes. WechatInputWatcher keeps the commit button
 * enabled only while the field holds text.
 */
package com.evdanix.ssx.app_ssx.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import utils.ToastUtils;
import com.evdanix.xntongji.XnTongjiCall;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.regex.Pattern;

public class LeftWechatIdDialog extends RxDialogFragment {

    EditText wechatInput;
    TextView commitButton;
    ConstraintLayout rootLayout;
    /**
     * The ID must start with a letter followed by 5 to 19 letters, digits, "-" or "_", so 6 to 20
     * characters in all. "a12345" passes; "12345a" fails.
     */
    String wechatPattern = "^[a-zA-Z][-_a-zA-Z0-9]{5,19}$";
    /**
     * Pattern.matches tests the whole string, so the missing "^" still requires the text to begin
     * with "wxid_". At least five more characters must follow.
     */
    String rawWxidPattern = "wxid_[-_a-zA-Z0-9]{5,}$";
    /**
     * This accepts 11 digits: one of the listed three-digit prefixes, such as 138, followed by
     * exactly 8 digits.
     */
    String phonePattern = "^((13[0-9])|(14[57])|(15[0-35-9])|(17[035-8])|(18[0-9])|166|198|199|(147))\\d{8}$";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // 添加动画
        wechatInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action submits. Returning false leaves the event unconsumed, so
                // the keyboard's default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    submitWechat(wechatInput.getText().toString());
                }
                return false;
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitWechat(wechatInput.getText().toString());
            }
        });
        // The watcher only fires on edits, so the button's state before the first keystroke comes
        // from the layout.
        wechatInput.addTextChangedListener(new WechatInputWatcher());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Window window =getDialog().getWindow();
        // 去掉Dialog默认的Title
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        View view = inflater.inflate(R.layout.ssx_dialog_left_wx_id, container, false);
        rootLayout = view.findViewById(R.id.cl_ssx_pop_left_wx);
        wechatInput = view.findViewById(R.id.et_ssx_pop_left_wx);
        commitButton = view.findViewById(R.id.tv_ssx_pop_commit_wx);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window =getDialog().getWindow();
        //获取窗口的布局参数
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        if(window!=null){
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        //宽度为300dp
        attributes.width = (int) (300 * getResources().getDisplayMetrics().density);
        window.setAttributes(attributes);
        //点击Dialog外部消失
        setCancelable(true);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The dialog is shown only if this instance is not attached and no fragment already holds
        // the tag.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    private void submitWechat(String inputText) {
        // This check must come first. "wxid_abcde" starts with a letter and has 9 allowed
        // characters after it, so it would otherwise pass the WeChat pattern.
        if(Pattern.matches(rawWxidPattern, inputText)){
            ToastUtils.showToast(getContext(), "不支持原始微信号，请重新输入", Toast.LENGTH_SHORT);
            wechatInput.setText("");
            return;
        }
        // A phone number skips the WeChat check.
        if(!Pattern.matches(phonePattern, inputText)){
            // Empty input matches neither pattern and ends here with the format toast. The field
            // is kept so the user can correct it.
            if(!Pattern.matches(wechatPattern, inputText)){
                ToastUtils.showToast(getContext(), "微信号格式有误，请留手机号", Toast.LENGTH_LONG);
                return;
            }
        }
        //统计提交事件，用户提交时间，用户ID
        XnTongjiCall.econsultation(getContext(), ChannelHelper2.getSku(getContext()), "home_page", "wx_c_rt_consult", String.valueOf(System.currentTimeMillis()), String.valueOf(LoginHelper.getUserId()), LoginHelper.getUserName(), inputText, 3);
        // This point is reached only for a valid phone number or WeChat ID, after the submission
        // has been reported.
        ToastUtils.showToast(getContext(), getString(R.string.left_wx_encorage), Toast.LENGTH_SHORT);
        dismiss();
    }

    class WechatInputWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field disables submission, and any text enables it. Format checks wait
            // until submitWechat.
            if(s.length() > 0){
                commitButton.setEnabled(true);
            }else{
                commitButton.setEnabled(false);
            }
        }
    }
}
