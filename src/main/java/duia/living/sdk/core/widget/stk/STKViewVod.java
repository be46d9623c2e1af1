package duia.living.sdk.core.widget.stk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.List;

import duia.living.sdk.R;
import duia.living.sdk.core.model.VodSTKEntity;

/**
 * The replay's list of in-class quizzes (随堂考): each at its second of the video; a tap sends the
 * replay there. While the replay plays, the quiz at the current second is marked.
 */
public class STKViewVod extends LinearLayout {
    private List<VodSTKEntity.Practice> practices;

    public STKViewVod(Context context) {
        this(context, null);
    }

    public STKViewVod(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void onPracticeShowHistory(List<VodSTKEntity.Practice> list, STKContract.STKVodItemClickListener listener) {
        removeAllViews();
        practices = list;
        if (practices == null) {
            return;
        }
        for (VodSTKEntity.Practice practice : practices) {
            TextView item = new TextView(getContext());
            item.setText(practice.getTitle());
            // the marked (selected) quiz reads in green, the others in grey
            item.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{ContextCompat.getColor(getContext(), R.color.lv_cl_47c88a), ContextCompat.getColor(getContext(), R.color.cl_333333)}));
            int pad = CommonUtils2.dp2px(12);
            item.setPadding(pad, pad, pad, pad);
            item.setTag(practice);
            item.setOnClickListener(v -> {
                if (listener != null) listener.stkItemClick(practice);
            });
            addView(item);
        }
        setVisibility(VISIBLE);
    }

    /** Marks the quiz whose time the replay has reached (seconds). */
    public void linkSTKItem(long second) {
        if (practices == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            VodSTKEntity.Practice practice = (VodSTKEntity.Practice) getChildAt(i).getTag();
            getChildAt(i).setSelected(practice != null && practice.getTime() <= second
                    && (i + 1 >= practices.size() || practices.get(i + 1).getTime() > second));
        }
    }
}
