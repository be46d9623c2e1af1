/*
 * The three options map by array index to ratios 0, 1 and 2. A tap stores the index, recolors the
 * options and passes the index to the control layer's callback. The index is static, so every
 * RatioView shares it and a newly built panel highlights the last choice when updataView runs.
 */
package duia.living.sdk.core.functionview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import duia.living.sdk.R;
import duia.living.sdk.core.view.control.ControlView;

/**
 * The picture-ratio panel (default, full screen, stretched); the choice goes to the control
 * layer's callback as onRatio(0|1|2) and is kept for the next opening.
 */
public class RatioView extends FrameLayout {
    /**
     * Static and starting at 0, so the default option is highlighted until a choice is made, and
     * the value lasts as long as the class stays loaded.
     */
    private static int currentRatio = 0;
    private ControlView mControlView;
    private final TextView[] options = new TextView[3];

    public RatioView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.lv_layout_record_l_ratio, this, true);
        options[0] = root.findViewById(R.id.tv_record_l_defult);
        options[1] = root.findViewById(R.id.tv_record_l_allScreen);
        options[2] = root.findViewById(R.id.tv_record_l_stretch);
        for (int i = 0; i < options.length; i++) {
            // Copied into a final local so that each lambda keeps its own index.
            final int ratio = i;
            options[i].setOnClickListener(v -> choose(ratio));
        }
    }

    public void setRecordControlView(ControlView controlView) {
        mControlView = controlView;
    }

    public void updataView() {
        for (int i = 0; i < options.length; i++) {
            options[i].setTextColor(ContextCompat.getColor(getContext(), i == currentRatio ? R.color.lv_cl_47c88a : R.color.cl_ffffff));
        }
    }

    private void choose(int ratio) {
        currentRatio = ratio;
        updataView();
        // With no control view set, the highlight still changes, but no callback runs and the
        // panel stays open.
        if (mControlView != null) {
            if (mControlView.getActionCallBack() != null) {
                mControlView.getActionCallBack().onRatio(ratio);
            }
            mControlView.hideFunctionLayout();
        }
    }
}
