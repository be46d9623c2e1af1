/*
 * A one-button notice dialog built through a fluent chain. getInstance centers it and blocks
 * cancelling by back or by an outside tap; setContent and setRightButton store the text and the
 * callback; onActivityCreated writes them into the layout. The values are read only at that point,
 * so the setters must run before the dialog is shown.
 */
package duia.living.sdk.core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evdanix.tool_core.helper.BaseDialogHelper;

import duia.living.sdk.R;
import duia.living.sdk.core.view.control.publicdialogcallback.PublicDialogRightBtnCallBack;

/**
 * The room's plain message dialog: a line of text and one button; it can't be closed otherwise.
 */
public class LivingPublicDialog extends BaseDialogHelper {
    private String content;
    private String rightText;
    private PublicDialogRightBtnCallBack rightCallBack;

    public static LivingPublicDialog getInstance() {
        LivingPublicDialog dialog = new LivingPublicDialog();
        dialog.setCanceledBack(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public LivingPublicDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public LivingPublicDialog setRightButton(String text, PublicDialogRightBtnCallBack callBack) {
        this.rightText = text;
        this.rightCallBack = callBack;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lv_dialog_netdialog, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(true);
        View view = getView();
        // The layout also holds a title and a cancel button, and both are hidden so that only the
        // message and the single button remain.
        view.findViewById(R.id.id_choose_dialog_tip).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.id_choose_dialog_tip2)).setText(content);
        view.findViewById(R.id.id_choose_dialog_cancel).setVisibility(View.GONE);
        Button ok = view.findViewById(R.id.id_choose_dialog_ok);
        // A null rightText leaves the button without text.
        ok.setText(rightText);
        ok.setOnClickListener(v -> {
            // Dismisses first, allowing state loss so a click after the state is saved does not
            // throw, then runs the callback; with no callback the tap only closes the dialog.
            dismissAllowingStateLoss();
            if (rightCallBack != null) rightCallBack.rightButtonClick();
        });
    }
}
