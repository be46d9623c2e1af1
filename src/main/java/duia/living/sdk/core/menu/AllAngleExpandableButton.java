package duia.living.sdk.core.menu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import duia.living.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's expandable menu: the first entry is the main button; a click on it shows the other
 * entries beside it (to its left, in one row), each its icon over its word; a click on one of
 * those reports it and folds the menu again.
 */
public class AllAngleExpandableButton extends LinearLayout {
    /** Set while the main icon is a skin switch (night/light), so a click on it is a skin click. */
    public boolean skinClick;
    private List<ButtonData> buttonDatas = new ArrayList<>();
    private ButtonEventListener buttonEventListener;
    private boolean expanded;

    public AllAngleExpandableButton(Context context) {
        this(context, null);
    }

    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public List<ButtonData> getButtonDatas() {
        return buttonDatas;
    }

    public void setButtonDatas(List<ButtonData> datas) {
        buttonDatas = datas == null ? new ArrayList<ButtonData>() : datas;
        expanded = false;
        build();
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.buttonEventListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void build() {
        removeAllViews();
        // The main button is at the right end; entries 1.. stand in a row to its left, nearest
        // first.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = buttonDatas.size() - 1; i >= 0; i--) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setCompoundDrawablesWithIntrinsicBounds(null, buttonDatas.get(i).getIcon(), null, null);
            item.setText(wordOf(buttonDatas.get(i).getStrFuction()));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            item.setTextColor(0xFF666666);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, 0, padding, 0);
            item.setVisibility(i == 0 || expanded ? View.VISIBLE : View.GONE);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == 0) {
                        if (expanded) {
                            collapse();
                        } else {
                            expand();
                        }
                    } else {
                        if (buttonEventListener != null) {
                            buttonEventListener.onButtonClicked(index);
                        }
                        collapse();
                    }
                }
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void expand() {
        if (expanded || buttonDatas.size() < 2) {
            return;
        }
        expanded = true;
        // the listener may swap an entry's icon and function (the mic state) before it is shown
        if (buttonEventListener != null) {
            buttonEventListener.onExpand();
        }
        build();
    }

    /** The word shown under an entry's icon, by the function it stands for. */
    private String wordOf(String function) {
        int word;
        if ("menu_open".equals(function)) {
            word = R.string.lv_menu_open;
        } else if ("share".equals(function)) {
            word = R.string.lv_menu_share;
        } else if ("sharepyq".equals(function)) {
            word = R.string.lv_menu_sharepyq;
        } else if ("score".equals(function)) {
            word = R.string.lv_menu_score;
        } else if ("quiz".equals(function)) {
            word = R.string.lv_menu_quiz;
        } else if ("outline".equals(function)) {
            word = R.string.lv_menu_outline;
        } else if ("communication".equals(function)) {
            word = R.string.lv_menu_communication;
        } else if ("handsup".equals(function)) {
            word = R.string.lv_menu_handsup;
        } else if ("micing".equals(function)) {
            word = R.string.lv_menu_micing;
        } else if ("night".equals(function)) {
            word = R.string.lv_menu_night;
        } else {
            return "";
        }
        return getResources().getString(word);
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        build();
        if (buttonEventListener != null) {
            buttonEventListener.onCollapse();
        }
    }

    /** Turns the main button half a turn (forward, or back when reverse is false). */
    public void startRotateAnimator(boolean forward) {
        View main = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        if (main == null) {
            return;
        }
        ObjectAnimator.ofFloat(main, View.ROTATION, forward ? 0f : 180f, forward ? 180f : 0f).setDuration(300).start();
    }
}
