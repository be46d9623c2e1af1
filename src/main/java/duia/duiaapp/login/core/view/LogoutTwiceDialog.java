/*
 * Asks for a second confirmation before logout in a centered dialog. The back key can close it,
 * but an outside touch cannot. Once the view exists, the panel gets a rounded white background and
 * both buttons go to onClick. onClick reports the choice through LogoutListener and then
 * dismisses. setLogoutListener must be called before a button is tapped, because onClick uses the
 * listener without a null check.
 */
package duia.duiaapp.login.core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.duiaapp.login.R;

public class LogoutTwiceDialog extends BaseDialogHelper implements BaseClickListener {
    LogoutListener logoutListener;

    public static LogoutTwiceDialog newInstance() {
        LogoutTwiceDialog dialog = new LogoutTwiceDialog();
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_logout_twice, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        View logout_layout = view.findViewById(R.id.logout_layout);
        // The generated rounded background replaces the layout's own background for the panel.
        Drawable gradientDrawable = CommonUtils2.createShapeDrawable(8, 0, R.color.cl_ffffff, R.color.cl_ffffff);
        logout_layout.setBackground(gradientDrawable);
        TextView tv_confirm_logout = view.findViewById(R.id.tv_confirm_logout);
        TextView tv_cancel_logout = view.findViewById(R.id.tv_cancel_logout);
        ViewClickHelper.setOnClickListener(tv_confirm_logout, this);
        ViewClickHelper.setOnClickListener(tv_cancel_logout, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm and cancel both close the dialog after their callback runs. Clicks from any
        // other view return early and leave the dialog open.
        if (id == R.id.tv_confirm_logout) {
            logoutListener.confirm();
        } else {
            if (id != R.id.tv_cancel_logout) {
                return;
            }
            logoutListener.cancel();
        }
        dismiss();
    }

    /**
     * Both choices are reported, each just before the dialog dismisses.
     */
    public interface LogoutListener {
        void confirm();
        void cancel();
    }
}
