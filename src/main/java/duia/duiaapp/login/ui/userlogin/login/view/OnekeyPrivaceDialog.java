/*
 * A bottom sheet that asks for the privacy terms before a one-key login can go on, and passes the
 * user's choice to the callback set with setCallback.
 */
package duia.duiaapp.login.ui.userlogin.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import duia.duiaapp.login.R;

/**
 * Asks for the privacy terms before a one-key login whose box was not ticked: agree (the login
 * goes on) or not.
 */
public class OnekeyPrivaceDialog extends BottomSheetDialogFragment implements BaseClickListener {

    private OnekeyLoginCallback callback;

    public void setCallback(OnekeyLoginCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onekeyprivacy_login, container, false);
        ViewClickHelper.bindClick(view.findViewById(R.id.privacy_tv_agree), this);
        ViewClickHelper.bindClick(view.findViewById(R.id.privacy_tv_unagree), this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Agreeing closes the sheet before the callback runs, so the login continues with the
        // sheet gone. Disagreeing leaves the sheet open and only tells the callback. With no
        // callback set, a tap on agree only closes the sheet and a tap on disagree does nothing.
        if (v.getId() == R.id.privacy_tv_agree) {
            dismissAllowingStateLoss();
            if (callback != null) callback.agreeLogin();
        } else if (v.getId() == R.id.privacy_tv_unagree) {
            if (callback != null) callback.unagree();
        }
    }
}
