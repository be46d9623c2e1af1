/*
 * Presents a centered dialog, closable by the back key or an outside touch, whose OK button starts
 * a PermissionRequester request built for the stored activity. Once the view exists, the panel
 * gets a rounded white background, the title is drawn in fake bold, and both buttons go to
 * onClick. Cancel only dismisses. OK runs the request and then dismisses. setActivity must be
 * called before OK is tapped, because the request is built on that activity.
 */
package duia.duiaapp.login.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.duiaapp.login.R;
import permission.PermissionRequester;

public class OutOfPermissionDialog extends BaseDialogHelper implements View.OnClickListener {
    private Activity activity;

    public static OutOfPermissionDialog newInstance() {
        OutOfPermissionDialog dialog = new OutOfPermissionDialog();
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_permission, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view=getView();
        RelativeLayout rl_content_layout=view.findViewById(R.id.rl_content_layout);
        // The generated rounded background replaces whatever the layout gives the panel.
        Drawable gradientDrawable = CommonUtils2.createShapeDrawable(8,0,R.color.cl_ffffff,R.color.cl_ffffff);
        rl_content_layout.setBackground(gradientDrawable);
        TextView tv_cancel=view.findViewById(R.id.tv_cancel);
        TextView tv_ok=view.findViewById(R.id.tv_ok);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextPaint paint = tv_title.getPaint();
        // Fake bold makes the paint draw a heavier title without needing a bold typeface.
        paint.setFakeBoldText(true);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel skips straight to dismiss. OK builds the runtime setting request, starts it with
        // 1 and then dismisses. Any other view returns and leaves the dialog open.
        if (id != R.id.tv_cancel) {
            if (id != R.id.tv_ok) {
                return;
            }
            PermissionRequester.with(activity)
                    .runtime().setting().start(1);
        }
        dismiss();
    }
}
