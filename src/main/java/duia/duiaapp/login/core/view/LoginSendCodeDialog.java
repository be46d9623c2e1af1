/*
 * Offers a choice between a voice code and a text-message code in a centered dialog. The back key
 * can close it, but an outside touch cannot. Once the view exists, the panel gets a rounded white
 * background and both buttons are wired to onClick. onClick calls the matching SendCodeListener
 * method and then dismisses. The listener must be set through setSendCodeListener before either
 * button is tapped, because onClick calls it without a null check.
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

public class LoginSendCodeDialog extends BaseDialogHelper implements BaseClickListener {
    SendCodeListener sendCodeListener;

    public static LoginSendCodeDialog newInstance(){
        LoginSendCodeDialog dialog = new LoginSendCodeDialog();
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }
    public void setSendCodeListener(SendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_login_sendcode, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view=getView();
        View cl_send_layout=view.findViewById(R.id.cl_send_layout);
        // The generated rounded background replaces whatever the layout gives the panel.
        Drawable gradientDrawable = CommonUtils2.createShapeDrawable(8,0,R.color.cl_ffffff,R.color.cl_ffffff);
        cl_send_layout.setBackground(gradientDrawable);

        TextView tv_voicesend=view.findViewById(R.id.tv_voicesend);
        TextView tv_msgsend=view.findViewById(R.id.tv_msgsend);
        ViewClickHelper.setOnClickListener(tv_msgsend,this);
        ViewClickHelper.setOnClickListener(tv_voicesend,this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each button runs its callback first and then dismisses. A click from any other view
        // returns before dismiss, so the dialog stays open.
        if (id == R.id.tv_voicesend) {
            sendCodeListener.voiceSend();
        } else {
            if (id != R.id.tv_msgsend) {
                return;
            }
            sendCodeListener.msgSend();
        }
        dismiss();
    }


    /**
     * Implemented by the caller to learn which of the two buttons was tapped.
     */
    public interface SendCodeListener{
        /**语音验证码*/
        void voiceSend();
        /**短信验证码*/
        void msgSend();
    }
}
