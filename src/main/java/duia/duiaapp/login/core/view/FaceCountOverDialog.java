/*
 * Shows a centered dialog built from dialog_face_count that the back key or an outside touch can
 * close. Once the view exists, the content panel gets a rounded white background made in code, and
 * the title is drawn in fake bold. Tapping the teacher entry asks LoginManager to contact a
 * teacher and then closes the dialog; tapping OK only closes it.
 */
package duia.duiaapp.login.core.view;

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
import duia.duiaapp.login.core.helper.LoginManager;

public class FaceCountOverDialog extends BaseDialogHelper implements View.OnClickListener {
    public static FaceCountOverDialog newInstance() {
        FaceCountOverDialog dialog = new FaceCountOverDialog();
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_face_count, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view=getView();
        RelativeLayout rl_content_layout=view.findViewById(R.id.rl_content_layout);
        // The panel's background comes from this generated drawable and replaces whatever the
        // layout gave it.
        Drawable gradientDrawable = CommonUtils2.createShapeDrawable(8,0,R.color.cl_ffffff,R.color.cl_ffffff);
        rl_content_layout.setBackground(gradientDrawable);
        TextView tv_teacher=view.findViewById(R.id.tv_teacher);
        TextView tv_ok=view.findViewById(R.id.tv_ok);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextPaint paint = tv_title.getPaint();

        // Fake bold thickens the strokes through the paint, so the title looks bold whatever
        // typeface the layout sets.
        paint.setFakeBoldText(true);
        tv_teacher.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // After the teacher call, control falls through to dismiss. A click from any view other
        // than the two buttons returns early and leaves the dialog open.
        if (id == R.id.tv_teacher) {
            LoginManager.getInstance().contactTeacher();
        } else if (id != R.id.tv_ok) {
            return;
        }
        dismiss();
    }
}
