/*
 * A landscape picker for replay speed. It inflates five text options and pairs each with a speed
 * by its array index. A tap sends that speed to the control view's callback when the callback is a
 * RecordControlCallBack, then closes the function layout and recolors the options.
 * setRecordControlView must be called before taps have any effect; without it, a tap only
 * recolors. The highlight follows LivingConstant.current_speed, which choose itself does not
 * write.
 */
package duia.living.sdk.core.functionview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import duia.living.sdk.R;
import duia.living.sdk.core.constant.LivingConstant;
import duia.living.sdk.core.view.control.record.RecordControlCallBack;
import duia.living.sdk.core.view.control.record.RecordControlView;

/**
 * The replay's speed list in landscape; the chosen speed goes to the control layer's callback
 * and the current one is marked.
 */
public class RecordBeisuView extends FrameLayout {
    /**
     * The order must match the options filled in the constructor, index by index; for example,
     * options[2] is the 1.5x view.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 1.75f, 2f};
    private RecordControlView mControlView;
    private final TextView[] options = new TextView[SPEEDS.length];

    public RecordBeisuView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.lv_layout_record_l_beisu, this, true);
        options[0] = root.findViewById(R.id.tv_record_l_normal_speed);
        options[1] = root.findViewById(R.id.tv_record_l_125_speed);
        options[2] = root.findViewById(R.id.tv_record_l_150_speed);
        options[3] = root.findViewById(R.id.tv_record_l_175_speed);
        options[4] = root.findViewById(R.id.tv_record_l_200_speed);
        for (int i = 0; i < options.length; i++) {
            // A final local per pass gives each lambda its own speed value to capture.
            final float speed = SPEEDS[i];
            options[i].setOnClickListener(v -> choose(speed));
        }
    }

    public void setRecordControlView(RecordControlView controlView) {
        mControlView = controlView;
    }

    public void updataView() {
        for (int i = 0; i < options.length; i++) {
            // The comparison is an exact ==, so an option is marked only when current_speed holds
            // exactly one of these values, such as 1.25f. Any other value, such as 1.3, leaves all
            // five white.
            options[i].setTextColor(ContextCompat.getColor(getContext(),
                    SPEEDS[i] == LivingConstant.current_speed ? R.color.lv_cl_47c88a : R.color.cl_ffffff));
        }
    }

    private void choose(float speed) {
        if (mControlView != null) {
            if (mControlView.getActionCallBack() instanceof RecordControlCallBack) {
                ((RecordControlCallBack) mControlView.getActionCallBack()).changeBeisu(speed);
            }
            mControlView.hideFunctionLayout();
        }
        // This runs even without a control view, so the colors are refreshed either way.
        updataView();
    }
}
