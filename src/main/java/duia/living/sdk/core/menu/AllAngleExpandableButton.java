package duia.living.sdk.core.menu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's expandable menu: the first entry is the main button; a click on it shows the other
 * entries above it, a click on one of those reports it and folds the menu again.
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
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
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
        // The main button is at the bottom; entries 1.. stack above it, nearest first.
        for (int i = buttonDatas.size() - 1; i >= 0; i--) {
            final int index = i;
            ImageView item = new ImageView(getContext());
            item.setImageDrawable(buttonDatas.get(i).getIcon());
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
        build();
        if (buttonEventListener != null) {
            buttonEventListener.onExpand();
        }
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
