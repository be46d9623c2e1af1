/*
 * A bottom sheet for the quick one-key login. It shows the phone number read from the stored JSON
 * result of the operator SDK, next to a privacy box. It reports one of two choices to the
 * listener: a login, allowed only while the box is ticked, or looking around first, which also
 * closes the sheet.
 */
package duia.duiaapp.login.ui.userlogin.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

import duia.duiaapp.login.R;
import loginconfig.LoginConfig;

/**
 * The quick one-key login sheet: shows the number the operator SDK found and logs in with it
 * once the privacy box is ticked, or lets the user look around first.
 */
public class SYSJJLoginFragmentDialog extends BottomSheetDialogFragment implements BaseClickListener {

    private IsyLoginActionListener callback;
    private CheckBox privacyCheckbox;

    public void setCallback(IsyLoginActionListener callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sysjj_onekey_login, container, false);
        privacyCheckbox = view.findViewById(R.id.sysjj_privacy_checkbox);
        TextView num = view.findViewById(R.id.sysjj_tv_num);
        try {
            // The number is the result's "number" field, or empty text when that field is absent.
            // If the stored text is not JSON, the number view keeps its layout text and the sheet
            // still opens.
            num.setText(new JSONObject(LoginConfig.INSTANCE.getLogResultJson()).optString("number"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewClickHelper.bindClick(view.findViewById(R.id.sysjj_tv_onekeyLogin), this);
        ViewClickHelper.bindClick(view.findViewById(R.id.sysjj_tv_otherLogin), this);
        // The whole row around the checkbox is clickable, and onClick toggles the box itself, so a
        // tap anywhere on the row ticks or unticks it.
        ViewClickHelper.bindClick(view.findViewById(R.id.sysjj_checkbox_rootlayout), this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sysjj_checkbox_rootlayout) {
            privacyCheckbox.setChecked(!privacyCheckbox.isChecked());
        } else if (id == R.id.sysjj_tv_onekeyLogin) {
            // An unticked box stops the login with a toast; the sheet stays open and the listener
            // is not called.
            if (!privacyCheckbox.isChecked()) {
                ToastHelper.show(getString(R.string.login_onekey_privacy_unchecked));
                return;
            }
            if (callback != null) callback.onLoginAgree();
        } else if (id == R.id.sysjj_tv_otherLogin) {
            dismissAllowingStateLoss();
            if (callback != null) callback.onLookAround();
        }
    }
}
