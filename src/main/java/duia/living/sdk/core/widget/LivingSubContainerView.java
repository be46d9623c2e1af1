/*
 * Hosts a small floating window, with a child container, a placeholder and a close button, that
 * the user can drag inside a bounding rectangle. resetPos sets the portrait layout and
 * setLandscapeConfig the landscape one; each posts a runnable so the bounds are computed from the
 * measured size. showView and hideView animate the horizontal scale from the left edge and switch
 * the container's visibility. After each drag step, and after show and hide, the window's place is
 * classed as LEFT or CENTER. onMoveListener is called only when that class changes, which
 * mCurrentPos tracks. subViewForLitterPhone hides the window while it overlaps the bottom menu and
 * shows it again once it no longer does.
 */
package duia.living.sdk.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.R;
import duia.living.sdk.core.helper.common.DensityHelper;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl;

public class LivingSubContainerView extends RelativeLayout {
    public static final int LEFT = 1;
    public static final int CENTER = 2;

    private ViewGroup view_living_container;
    private ImageView view_living_close;
    private View view_living_placeholder;
    CountDownTimer mSmallControlTimer;

    /**
     * DownX and DownY hold the raw touch point at ACTION_DOWN, and xPoint and yPoint hold the view
     * position at that moment; moves are applied as offsets from this pair.
     */
    private float DownX;
    private float DownY;
    private float xPoint;
    private float yPoint;
    /**
     * Bounds for the view's top-left x and y, not its edges; drags do nothing until setBorder has
     * run.
     */
    private Rect boder;
    /**
     * Starts at 0, which is neither LEFT nor CENTER, so the first classification always reaches
     * the listener.
     */
    private int mCurrentPos;
    /**
     * The top bound from the last setBorder, used by updateMoving as the reference height.
     */
    private int mMaxTop;
    private onMoveListener mOnMoveListener;

    public LivingSubContainerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LivingSubContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivingSubContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.lv_layout_subcontainer, this);

        view_living_container = inflate.findViewById(R.id.view_living_container);
        view_living_placeholder = inflate.findViewById(R.id.view_living_placeholder);
        view_living_close = inflate.findViewById(R.id.view_living_close);
    }

    /**
     * Clamps each axis into boder separately. For example, with right = 900 a drag to x = 950
     * stops at 900 while y still follows the finger.
     */
    private void scrollView(float x, float y) {
        if (boder==null){
            LoggerHelper.e("scrollView>>[x, y]>>boder空了","", false, "直播LivingSubContainerView>>行数:"+Thread.currentThread().getStackTrace()[2].getLineNumber());
            return;
        }
        if (x < boder.left) {
            x = boder.left;
        }
        if (x > boder.right) {
            x = boder.right;
        }
        if (y < boder.top) {
            y = boder.top;
        }
        if (y > boder.bottom) {
            y = boder.bottom;
        }
        setX(x);
        setY(y);

    }

    private void startTimerForSmallControl() {
        stopTimerForSmallControl();
        // A 5-second countdown that hides the close button when it ends; the per-second tick does
        // nothing. Any earlier timer is cancelled first, so only one runs.
        mSmallControlTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (view_living_close.getVisibility() == VISIBLE) {
                    view_living_close.setVisibility(GONE);
                }
            }
        }.start();
    }

    private void stopTimerForSmallControl() {
        if (mSmallControlTimer != null) {
            mSmallControlTimer.cancel();
        }
    }

    /**
     * Showing the close button always restarts the 5-second auto-hide, so each tap gives it a full
     * 5 seconds.
     */
    public void changeCloseState() {
        if (view_living_close.getVisibility() == VISIBLE) {
            view_living_close.setVisibility(GONE);
        } else {
            view_living_close.setVisibility(VISIBLE);
            startTimerForSmallControl();
        }
    }

    public ImageView getView_living_close() {
        return view_living_close;
    }

    public ViewGroup getView_living_container() {
        return view_living_container;
    }

    public View getView_living_placeholder() {
        return view_living_placeholder;
    }

    public void hideSubContainerClose() {
        if (view_living_close.getVisibility() == VISIBLE) {
            view_living_close.setVisibility(GONE);
        }
    }

    /**
     * @param listener 动画完成监听
     */
    public void hideView(final animationListener listener) {
        LoggerHelper.e("hideView>>[listener]>>桌面共享4","", false, "直播LivingSubContainerView>>行数:"+Thread.currentThread().getStackTrace()[2].getLineNumber());
        // A pivot at x = 0 makes the window shrink toward its left edge.
        setPivotX(0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.0f);
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    //子container隐藏
                    if (getView_living_container().getChildAt(0) != null) {
                        getView_living_container().getChildAt(0).setVisibility(GONE);
                    }
                    // A zero-duration animator puts scaleX back to 1 once the container is hidden,
                    // so the view has its full width the next time it becomes visible.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(LivingSubContainerView.this, "scaleX", 0.0f, 1f);
                    objectAnimator.setDuration(0);
                    objectAnimator.start();

                    if (getView_living_container() != null) {
                        getView_living_container().setVisibility(GONE);
                    }
                    if (listener != null) {
                        listener.callback();
                    }
                    // A hidden window is reported as LEFT, but only if that is a change.
                    if (mOnMoveListener != null && mCurrentPos != LEFT) {
                        mCurrentPos = LEFT;
                        mOnMoveListener.onMove(LEFT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        objectAnimator.start();
    }

    /**
     * 拖动小窗
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true for every event keeps this view as the touch target, so it goes on
        // getting ACTION_MOVE after ACTION_DOWN.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DownX = motionEvent.getRawX();
                DownY = motionEvent.getRawY();
                xPoint = getX();
                yPoint = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // New position = position at touch-down + finger movement since then, clamped by
                // scrollView.
                scrollView(motionEvent.getRawX() - DownX + xPoint, motionEvent.getRawY() - DownY + yPoint);
                updateMoving();
                break;
        }
        return true;
    }

    public void resetPos() {
        // The skuID check picks the portrait top and the window height together: top = screen
        // width × isMS / 16, for example 1080 × 10 / 16 = 675 pixels, and height 67.5 or 90 dp
        // against a fixed width of 120 dp.
        int isMS = (LVDataTransfer.getInstance().getLvData().skuID == 775) ? 9 : 10;
        float isMSHeight = (LVDataTransfer.getInstance().getLvData().skuID == 775) ? 67.5f : 90f;
        setY((int) Math.ceil(CommonUtils2.getScreenWidth() * isMS / 16));
        setLayoutParams(new RelativeLayout.LayoutParams(CommonUtils2.dip2px(120), CommonUtils2.dip2px(isMSHeight)));
        setX(0);
        // getWidth and getHeight only reflect the new layout params after the next layout pass, so
        // the bounds are computed in a posted runnable; until it runs, drags are ignored.
        post(new Runnable() {
            @Override
            public void run() {
                // The top bound equals the starting y, so the window cannot be dragged above its
                // start line, and mMaxTop becomes that line.
                setBorder(0, (int) Math.ceil(CommonUtils2.getScreenWidth() * isMS / 16), DensityHelper.getWindow_W() - getWidth(), DensityHelper.getWindow_H() - getHeight());
                updateMoving();
            }
        });
    }

    public void setBorder(int left, int top, int right, int bottom) {
        // right and bottom should already have the view's width and height subtracted, since they
        // bound the top-left corner.
        Rect border = new Rect(left, top, right, bottom);
        mMaxTop = top;
        boder = border;
    }

    /**
     * Shared by all instances and read once when the class loads; setLandscapeConfig reads it
     * again only when it is not positive.
     */
    public static int controlViewWith = CommonUtils2.getScreenHeight();

    public void setLandscapeConfig() {
        if (controlViewWith <= 0) {
            controlViewWith = CommonUtils2.getScreenHeight();
        }
        float isMSHeight = (LVDataTransfer.getInstance().getLvData().skuID == 775) ? 67.5f : 90f;
        setLayoutParams(new RelativeLayout.LayoutParams(CommonUtils2.dip2px(120), CommonUtils2.dip2px(isMSHeight)));
        post(new Runnable() {
            @Override
            public void run() {
                // Places the window in the bottom-right corner: x = controlViewWith − 120 dp and y
                // = window height − window height in dp.
                setX(controlViewWith - CommonUtils2.dip2px(120));
                setY(DensityHelper.getWindow_H() - CommonUtils2.dip2px(isMSHeight));
                // In landscape the whole area from (0, 0) is allowed, so mMaxTop becomes 0.
                setBorder(0, 0, controlViewWith - getWidth(), DensityHelper.getWindow_H() - getHeight());
            }
        });

    }

    public void setOnMoveListener(onMoveListener listener) {
        mOnMoveListener = listener;
    }

    /**
     * @param listener 动画完成监听
     */
    public void showView(final animationListener listener) {
        setPivotX(0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.0f, 1f);
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Each show moves the window back to the default place for the current
                // orientation, so a position set by dragging does not survive hide and show.
                if (LivingUtils.isPortrait()) {
                    resetPos();
                } else {
                    setLandscapeConfig();
                }

                //子container显示
                if (getView_living_container().getChildAt(0) != null)
                    getView_living_container().getChildAt(0).setVisibility(VISIBLE);

                //悬浮控制器显示
                getView_living_container().setVisibility(VISIBLE);
                if (listener != null) {
                    listener.callback();
                }

                // CENTER is not reported while the data bean's ifZMGX flag is set.
                if (mOnMoveListener != null && mCurrentPos != CENTER && !LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                    mCurrentPos = CENTER;
                    mOnMoveListener.onMove(CENTER);
                }

            }
        });
        objectAnimator.start();
    }

    public void subViewForLitterPhone(BottomMenuControl view) {

        // The overlap check below runs only in portrait and only when ifZMGX is off.
        if (LVDataTransfer.getInstance().getDataBean().ifZMGX) return;
        if (!LivingUtils.isPortrait()) {
            return;
        }
        //子屏幕距离顶部Y距离
        int topLocation[] = new int[2];
        getLocationOnScreen(topLocation);

        //底部控制器显示距离顶部距离
        int toastLocation[] = new int[2];
        view.getLocationOnScreen(toastLocation);
        Log.e("LivingSubContainerView", "直播小窗口的底边高度:" + (getHeight() + topLocation[1]));
        Log.e("LivingSubContainerView", "底部按钮弹起来时的上边缘高度:" + (toastLocation[1]));
        // Overlap when the window's bottom on screen is below the menu's top, for example top 600
        // + height 270 = 870 > 800. A menu top of 0 is never treated as overlap.
        if (topLocation[1] + getHeight() > toastLocation[1] && toastLocation[1] != 0) {

            if (getVisibility() != GONE) {
                Log.e("LivingSubContainerView", "隐藏小窗口1:");
                hideView(new animationListener() {
                    @Override
                    public void callback() {
                        setVisibility(GONE);
                    }
                });
            }

        } else {
            // When currentFragmentMode is greater than 1, a hidden window is not shown again even
            // when there is no overlap.
            if(LVDataTransfer.getInstance().getDataBean().currentFragmentMode>1){
                return;
            }
            if (getVisibility() == GONE) {

                showView(new animationListener() {
                    @Override
                    public void callback() {
                        setVisibility(VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * 直播小窗方法区域 x,y轴 固定值
     */
    public void updateMoving() {
        //低于最小顶角位置45dp或右移超过60dp时为LEFT，否则为CENTER
        if (getY() > mMaxTop + CommonUtils2.dip2px(45)) {
            if (mOnMoveListener != null && mCurrentPos != LEFT) {
                mCurrentPos = LEFT;
                mOnMoveListener.onMove(LEFT);
            }
        } else if (getX() > CommonUtils2.dip2px(60)) {
            if (mOnMoveListener != null && mCurrentPos != LEFT) {
                mCurrentPos = LEFT;
                mOnMoveListener.onMove(LEFT);
            }
        } else {
            if (mOnMoveListener != null && mCurrentPos != CENTER) {
                mCurrentPos = CENTER;
                mOnMoveListener.onMove(CENTER);
            }
        }
    }


    public interface onMoveListener {
        void onMove(int pos);
    }

    public interface animationListener {
        void callback();
    }
}
