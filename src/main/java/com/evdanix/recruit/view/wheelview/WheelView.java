/*
 * Hand-drawn text picker: totalScrollY holds the pixels scrolled away from initPosition, and the
 * selected index is initPosition plus that scroll rounded to whole rows, wrapped when looping and
 * clamped otherwise. Drags change totalScrollY directly; flings and the snap to the nearest row
 * run as tasks on a single-thread scheduled executor, which post messages to the main-thread
 * handler to redraw, settle or report the selection. One task future is kept at a time, and the
 * executor is shut down on detach and rebuilt on attach.
 */
package com.evdanix.recruit.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of text items: a drag or fling scrolls it (InertiaTimerTask, SmoothScrollTimerTask),
 * and once it settles the middle item is the selection, reported through OnItemSelectedListener.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    private static final int VISIBLE_ITEMS = 5;

    /**
     * Tasks on the executor thread reach the UI through these codes: 1000 redraws, 2000 snaps to a
     * row, 3000 reports the selection.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 2000) {
                smoothScroll();
            } else if (msg.what == 3000) {
                itemSelected();
            }
        }
    };

    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OnItemSelectedRunnable selectedRunnable = new OnItemSelectedRunnable(this);

    OnItemSelectedListener onItemSelectedListener;
    List<String> items = new ArrayList<>();
    boolean isLoop = false;
    float itemHeightOuter;
    int initPosition;
    float totalScrollY;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new WheelViewGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(Color.parseColor("#333333"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(Color.parseColor("#AAAAAA"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        // Row height is 2.4 times the text size; e.g. 16sp at density 3 is 48 px, giving rows of
        // 115.2 px.
        itemHeightOuter = textSize * 2.4f;
    }

    public void setItems(List<String> list, int position) {
        items = list == null ? new ArrayList<String>() : list;
        // Clamps the start row: position 9 with 5 items gives 4, a negative position gives 0, and
        // an empty list gives 0.
        initPosition = items.isEmpty() ? 0 : Math.max(0, Math.min(position, items.size() - 1));
        totalScrollY = 0;
        selectedRunnable.oldIndex = initPosition;
        cancelFuture();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public int getSelectedPosition() {
        if (items.isEmpty()) {
            return -1;
        }
        // E.g. rows of 100 px, initPosition 2 and totalScrollY 160 give round(1.6) = 2 and
        // position 4; when looping with 5 items, position -1 wraps to ((-1 % 5) + 5) % 5 = 4.
        int offset = Math.round(totalScrollY / itemHeightOuter);
        int position = initPosition + offset;
        if (isLoop) {
            position = ((position % items.size()) + items.size()) % items.size();
        } else {
            position = Math.max(0, Math.min(position, items.size() - 1));
        }
        return position;
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? "" : items.get(position);
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    void scrollBy(float velocityY) {
        cancelFuture();
        // Replaces any running task with the fling inertia task, run every 5 ms.
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    private void smoothScroll() {
        cancelFuture();
        // A fling's end message can arrive after detach has shut the executor down.
        if (executor.isShutdown()) {
            return;
        }
        // Snaps to the nearest row: with rows of 100, totalScrollY 230 leaves rest 30 and offset
        // -30, 270 leaves 70 and offset +30, and -70 leaves -70 and offset -30, heading to 200,
        // 300 and -100.
        float rest = totalScrollY % itemHeightOuter;
        int offset = (int) (Math.abs(rest) > itemHeightOuter / 2 ? (rest > 0 ? itemHeightOuter - rest : -itemHeightOuter - rest) : -rest);
        future = executor.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    private void itemSelected() {
        if (onItemSelectedListener != null) {
            // Posted so the listener runs on the UI thread after the current message finishes.
            post(selectedRunnable);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeightOuter * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        int selected = getSelectedPosition();
        // Fraction of a row left over from the selected row, within half a row either way, so
        // items slide smoothly between snaps.
        float shift = totalScrollY - Math.round(totalScrollY / itemHeightOuter) * itemHeightOuter;
        // Draws the five visible rows plus one row beyond each edge (i from -3 to 3), so rows
        // entering the view during a scroll are already painted.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeightOuter - shift;
            Paint paint = i == 0 ? paintCenter : paintOuter;
            // Subtracting half of ascent plus descent puts the vertical middle of the text on y.
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the gesture detector reports the event as handled, the release below does not call
        // smoothScroll.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    // Stops scrolling parents from taking over a vertical drag on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    // Without looping, the scroll stays between the first and last item:
                    // initPosition 2 of 5 rows limits it to -2 and +2 row heights.
                    float top = -initPosition * itemHeightOuter;
                    float bottom = (items.size() - 1 - initPosition) * itemHeightOuter;
                    totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the drag and snap to the nearest row.
                if (!fling) {
                    smoothScroll();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shut-down executor cannot run tasks again, so a reattached view builds a new one.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // shutdownNow also interrupts the task that is running.
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }
}
