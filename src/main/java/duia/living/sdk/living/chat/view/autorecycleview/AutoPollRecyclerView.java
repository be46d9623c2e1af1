/*
 * Chat list that scrolls itself to newly merged messages and can fade its right edge. start picks
 * a scroll speed on the ScrollSpeedLinearLayoutManger for the batch size and scrolls to the end,
 * or jumps there without animation when the batch is not a merge. AutoPollTask1 steps index one
 * item at a time every 50 ms while running and canRun hold, and reports progress through
 * ScrollAnimListener. A downward swipe seen in dispatchTouchEvent sets scrollType to -1, which
 * halts the stepping. stopForDestroy blocks all later starts and steps.
 */
package duia.living.sdk.living.chat.view.autorecycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.R;
import duia.living.sdk.core.helper.common.LoggerHelper;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    int commingSize;
    /**
     * Position stepped by AutoPollTask1 and bounded by size; start and resetIndex also set it.
     */
    private int index = 0;
    private int size = 0;
    /**
     * running gates AutoPollTask1 and is cleared by stop and on reaching the last item; canRun
     * must also be true for a step.
     */
    private boolean running;
    private boolean canRun;
    /**
     * Once set by stopForDestroy it is never cleared, so start returns at once and pending steps
     * do nothing.
     */
    boolean destroy = false;

    ScrollSpeedLinearLayoutManger layoutManager;
    private LinearGradient linearGradient;
    Paint mPaint;
    /**
     * Save count taken in the decoration's onDraw and restored in onDrawOver of the same frame.
     */
    private int layerId;
    int lastY = 0;
    public int scrollType = 0;// -1 向下滑动，1 向上滑动
    /**
     * Width the cached gradient was built for; a different parent width rebuilds it.
     */
    private int preWidth=0;
    private final int mTouchSlop;
    ScrollAnimListener scrollAnimListener;

    private static final long TIME_AUTO_POLL = 16;
    private static final long TIME_AUTO_POLL_1 = 50;
    AutoPollTask1 autoPollTask1 = new AutoPollTask1(this);




    class AutoPollTask1 implements Runnable {
        /**
         * Holds the list weakly, so a pending post does not keep the view alive.
         */
        private final WeakReference mReference;

        public AutoPollTask1(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference(reference);
        }

        @Override
        public void run() {
            // Steps only while not destroyed and not after a downward swipe. Example with size 5
            // and index 3: index becomes 4, the list scrolls to 4, the task is posted again and
            // the listener hears false. Since 4 is the last position, running clears and the
            // listener hears true, so the next run does nothing.
            if(!destroy){
                if(scrollType != -1){
                    AutoPollRecyclerView recyclerView = (AutoPollRecyclerView) mReference.get();
                    if (recyclerView != null && recyclerView.running && recyclerView.canRun) {

                        Log.e("AutoPoll", "run smoothScrollToPosition recyclerView.index:" + recyclerView.index + ">>recyclerView.size" + recyclerView.size);

                        if (recyclerView.index < (recyclerView.size - 1)) {
                            recyclerView.index++;
                            recyclerView.smoothScrollToPosition(recyclerView.index);
                            recyclerView.postDelayed(recyclerView.autoPollTask1, TIME_AUTO_POLL_1);
                            if (scrollAnimListener != null) {
                                scrollAnimListener.scrollAnimListener(false);
                            }

                            if (recyclerView.index == (recyclerView.size - 1)) {
                                recyclerView.running = false;
                                recyclerView.canRun = true;
                                if (scrollAnimListener != null) {
                                    scrollAnimListener.scrollAnimListener(true);
                                }
                            }
                        }

                        // An index at or past size, as start leaves it with index = size, is
                        // pulled back to the middle; size 8 gives 4.
                        if (recyclerView.index >= recyclerView.size) {
                            recyclerView.index = recyclerView.size / 2;
                        }


                    }
                }

            }
        }
    }

    /**
     * ACTION_DOWN has no break, so it falls into the shared branch with downY equal to lastY and
     * changes nothing. On up, cancel or outside, the raw Y is compared with the down point. With a
     * slop of 16, down at 500 and up at 540 gives 40 > 16 and sets -1. A move of 16 or less keeps
     * the last value. The event always goes on to normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) ev.getRawY();// 当手指按下的时候
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                int downY = (int) ev.getRawY();
                if (downY - lastY > mTouchSlop) {// 表明手指向下滑动
                    Log.e("聊天", "向下滑动");
                    scrollType = -1;


                } else if (lastY - downY > mTouchSlop) { // 表明手指向上滑动
                    scrollType = 1;
                    Log.e("聊天", "向上滑动");


                }
                // 当滑动的距离小于某一个值的时候，不做任何操作
                break;
        }

        return super.dispatchTouchEvent(ev);
    }


    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The platform touch slop sets how far a finger must travel before a swipe direction is
        // recorded.
        final ViewConfiguration mConfig = ViewConfiguration.get(context);
        mTouchSlop = mConfig.getScaledTouchSlop();

    }

    /**
     * Fades the right edge over half an item width; width 1000 and itemViewWidth 200 give a fade
     * from x 900 to 1000. onDraw opens an offscreen layer before the items are drawn. onDrawOver
     * paints an opaque-to-transparent gradient with DST_IN, which keeps the items' pixels scaled
     * by the gradient's alpha. It then restores the layer so the faded result is composited.
     */
    public void doTopGradualEffect(final int itemViewWidth) {
        mPaint = new Paint();
        final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);

        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                super.getItemOffsets(outRect, view, parent, state);

            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                super.onDraw(c, parent, state);
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null, Canvas.ALL_SAVE_FLAG);

            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, State state) {
                super.onDrawOver(c, parent, state);
                if(linearGradient == null || preWidth != parent.getWidth()){
                    linearGradient = new LinearGradient(parent.getWidth() - itemViewWidth/2, 0, parent.getWidth(), 0,
                            new int[]{0xFF000000, 0}, null, Shader.TileMode.CLAMP);
                    preWidth = parent.getWidth();
                }
                mPaint.setXfermode(xfermode);
                mPaint.setShader(linearGradient);
                c.drawRect(0, 0, parent.getRight(), parent.getBottom(), mPaint);
                mPaint.setXfermode(null);
                c.restoreToCount(layerId);
            }
        });
    }

    /**
     * Requires a LinearLayoutManager. Returns true only when children are attached, the last
     * visible position is the last item and the list is idle (scroll state 0); a list still
     * settling reports false.
     */
    public boolean isVisBottom() {
        LinearLayoutManager manager = (LinearLayoutManager) this.getLayoutManager();
        int lastItemPosition = manager.findLastVisibleItemPosition();
        int childCount = manager.getChildCount();
        int itemCount = manager.getItemCount();
        //判断lastItemPosition是不是最后一个item，且列表处于静止状态
        final int scrollState = this.getScrollState();
        if (childCount > 0 && lastItemPosition == (itemCount - 1) && scrollState == 0) {
            LoggerHelper.e("onScrollStateChanged>>当前滚到到底部", "", false,
                    "直播ChatViewManager>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            return true;
        }
        LoggerHelper.e("onScrollStateChanged>>不是底部", "", false,
                "直播ChatViewManager>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        return false;
    }

    public void resetIndex(int indexs){
        this.index = indexs;
    }

    public void setScrollAnimListener(ScrollAnimListener scrollAnimListener) {
        this.scrollAnimListener = scrollAnimListener;
    }

    /**
     * Needs a ScrollSpeedLinearLayoutManger as layout manager, because it is cast and cached on
     * the first call. A running poll is stopped first, which also tells the listener the previous
     * run finished.
     */
    public void start(boolean top,int commingSize,int size ,boolean ismerge) {
        if(destroy){
            return;
        }

        if(layoutManager == null){
            layoutManager =    (ScrollSpeedLinearLayoutManger) this.getLayoutManager();
        }
        if (running) {
            stop();
        }

        // Without merge the list only jumps to size - 1; the stored size and the speed are left
        // unchanged.
        if(!ismerge){
            index = size-1;
            layoutManager.scrollToPosition(index);

        }else{
            this.size = size;
            this.commingSize = commingSize;
            canRun = true;
            running = true;

            // Scrolling from the top uses setSpeedFast and a layout animation. Otherwise 10 or
            // more new items use the very fast speed and fewer use the slow one, and the list
            // smooth-scrolls to its last adapter item.
            if(top){
                layoutManager.setSpeedFast(top, commingSize,ismerge);
                setLayoutAnimation(AnimationUtils.loadLayoutAnimation(AppContextHelper.getContext(), R.anim.layout_animation_up_fill));
                scheduleLayoutAnimation();

            }else {
                if(commingSize >= 10){
                    index = size;
                    layoutManager.setSpeedVFast(top, commingSize,ismerge);


                }else {
                    layoutManager.setSpeedSlow(commingSize);
                    index = size;
                }

                ((ScrollSpeedLinearLayoutManger) this.getLayoutManager()).smoothScrollToPosition(this, null, layoutManager.getItemCount() - 1);

            }

        }
    }

    /**
     * Removes any pending step, so a step posted earlier never runs.
     */
    public void stop() {
        running = false;
        removeCallbacks(autoPollTask1);
        if (scrollAnimListener != null) {
            scrollAnimListener.scrollAnimListener(true);
        }

    }
    public void stopForDestroy() {
        destroy = true;
        stop();
    }


    public interface ScrollAnimListener {
        void scrollAnimListener(boolean finish);
    }


}
