/*
 * Vertical letter index view. The static letters array is shared by all instances and is read on
 * every draw and touch. Each letter is drawn centred in an equal horizontal slice. A touch's y
 * position is mapped to a slice. A change of slice notifies the listener and shows that letter in
 * the optional TextView. Lifting the finger clears the selection, the background and the TextView.
 */
package duia.exem_time_select.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;

/**
 * 右侧字母逻辑
 */
public class SideBar extends View {
    //字母列表
    public static String[] letters;
    //选中位置
    private int selectedIndex = -1;
    //画笔
    private Paint paint = new Paint();
    //显示文本位置
    private TextView textView;
    private OnTouchingLetterChangedListener listener;
    /**
     * Cached from getHeight on the first draw; it is retried on later draws while still 0 and is
     * then kept.
     */
    int sectionHeight = 0;

    /**
     * 构造器
     */
    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * 绘制方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sectionHeight == 0) {
            sectionHeight = getHeight();//获取总高度
        }
        int width = getWidth();//获取总宽度
        // Uses integer division. With a height of 540 and 27 letters, each slot is 20 px, and
        // letter i gets its baseline at 20*(i+1), the bottom of its slot.
        int singleHeight = sectionHeight / letters.length;//获取每一个字母的高度
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.GRAY);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(16);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#ffffff"));
                paint.setFakeBoldText(true);//加粗
            }
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;//获取x坐标
            float yPos = singleHeight * i + singleHeight;//获取y坐标
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Clears the selected colour and bold, so the next letter starts from plain settings.
            paint.reset();//重置画笔
        }
    }

    /**
     * 分发点击事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        // Local copy so the callback below uses one listener value for the whole event.
        final OnTouchingLetterChangedListener listener = this.listener;
        // The quotient is truncated. With y=250, height 500 and 26 letters the index is 13.
        // Touches dragged past the bottom give indexes of letters.length or more.
        final int selectIndex = (int) (y / getHeight() * letters.length);
        switch (action) {
            // Every other action, including DOWN and MOVE, goes to the default branch.
            case MotionEvent.ACTION_UP:
                // 抬起时清除背景和选中状态
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (textView != null) {
                    //隐藏view
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundResource(R.drawable.kjb_exam_time_select_sidebar_background);
                // Fires only when the slice changes, so moving within one letter does not repeat
                // the callback.
                if (oldSelectedIndex != selectIndex) {
                    // Discards out-of-range indexes and keeps the previous selection.
                    if (selectIndex >= 0 && selectIndex < letters.length) {
                        if (listener != null) {
                            listener.onLetterChanged(letters[selectIndex]);
                        }
                        if (textView != null) {
                            textView.setText(letters[selectIndex]);
                            textView.setVisibility(View.VISIBLE);
                        }
                        selectedIndex = selectIndex;
                        invalidate();
                    }
                }
                break;
        }
        // Consumes every event without calling super, so the gesture stays with this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    /**
     * 接口点击事件
     */
    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String letter);
    }

}
