/*
 * Builds the coupon pop-up panel and runs its countdown. Construction inflates the layout, wires
 * the post and close buttons and hides the panel. showSelf makes it visible, resets the count to
 * 200 and hands the timing to CouponHandler, which reads and writes the count text through this
 * view. The close button and detaching from the window both call release, which empties the panel
 * so that later showSelf calls return at once.
 */
package com.evdanix.living_sdk.living.ui.view.reference;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.living_sdk.LivingRes;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 优惠券的控件
 */
public class CouponRelView extends RelativeLayout implements RelCommonObserver {

    private Context context;
    RelativeLayout relSelf;
    ImageView imgClose;
    TextView tvNum;
    ImageView imgPost;
    ImageView imgAnim;
    private AnimationDrawable mYhqAnim;
    RelREFContract.RelPostListener relPostListener;
    /**
     * Starting count written to the text on each show; the handler parses it back on every tick.
     */
    int yhnum = 200;
    CouponHandler couponHandler;

    public CouponRelView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    public CouponRelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        couponHandler = new CouponHandler(this);
        initView();
        postClick();
        postClose();
        // Starts hidden; closeRel only changes visibility, so the inflated views stay for
        // showSelf.
        closeRel();
    }

    @Override
    public void initView() {
        inflate(context, LivingRes.Layout2.get_youhuiquan, this);
        relSelf = (RelativeLayout) findViewById(LivingRes.Id2.frame_youhuiquan);
        imgClose = (ImageView) findViewById(LivingRes.Id2.close_yhq);
        tvNum = (TextView) findViewById(LivingRes.Id2.mian_txtnum_yh);
        imgPost = (ImageView) findViewById(LivingRes.Id2.mian_img7);
        imgAnim = (ImageView) findViewById(LivingRes.Id2.qianbi1);
        // Clickable, so touches on the panel are consumed by it rather than reaching views behind
        // it.
        setClickable(true);
    }

    @Override
    public void postClick() {
        imgPost.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Passes 0, this panel's type, to the listener stored by showSelf.
                relPostListener.postbuttonCallBack(0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void postClose() {
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Closing releases rather than hides, so the panel cannot be shown again.
                release();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void closeRel() {
        setVisibility(GONE);
    }

    @Override
    public void release() {
        // Queued countdown and animation messages are dropped first, so none acts on the emptied
        // panel.
        couponHandler.removeCallbacksAndMessages(null);
        if (mYhqAnim != null) {
            if (mYhqAnim.isRunning()) {
                mYhqAnim.stop();
            }
            removeView(imgAnim);  //从容器中移除  为了确保该View不被持有  同样activity也不被持有防止过多的view无法被移除干净
        }
        // With no children left, the child-count check in showSelf keeps the panel from reopening.
        removeAllViews();
        setVisibility(GONE);
    }
    @Override
    public boolean isRelVisible() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public TextView getNumLeft() {
        return tvNum;
    }

    @Override
    public int getLeftNum() {
        // Expects the text to hold only an integer, as written by startAnim and CouponHandler; any
        // other text throws NumberFormatException.
        return Integer.parseInt(tvNum.getText().toString());
    }

    @Override
    public AnimationDrawable getCouponAnim() {
        return mYhqAnim;
    }

    @Override
    public Animation getRefAnim() {
        // This panel animates through a drawable, so it has no view Animation.
        return null;
    }

    @Override
    public int getObserverType() {
        // 0 matches the coupon type used by register and push.
        return 0;
    }


    @Override
    public void showSelf(RelREFContract.RelPostListener listener) {
        if (getChildCount() < 1) return;
        // The listener is stored before the panel is shown, so post taps reach the caller of this
        // call.
        this.relPostListener = listener;
        if (getVisibility() != VISIBLE)
            setVisibility(VISIBLE);
        startAnim();
    }

    /**
     * 开始动画
     */
    private void startAnim() {
        tvNum.setText(yhnum + "");
        // Each show sets the drawable again and takes a fresh AnimationDrawable from the
        // background.
        imgAnim.setBackgroundResource(LivingRes.Drawable2.youhuiquan_list);
        mYhqAnim = (AnimationDrawable) imgAnim.getBackground();
        mYhqAnim.start();

        int count = 3000;
        // Clearing first means a second show restarts the cycle and the countdown instead of
        // doubling them.
        couponHandler.removeCallbacksAndMessages(null);
        couponHandler.sendEmptyMessageDelayed(3, 1250);
        // Queues 39 countdown ticks at 3000, 6000 … 117000 ms, then message 61 at 120000 ms,
        // unless the count reaches zero first. Messages still queued are cancelled when the
        // panel is released.
        for (int i = 0; i < 40; i++) {
            if (i == 39) {
                couponHandler.sendEmptyMessageDelayed(61, count);
                break;
            }
            couponHandler.sendEmptyMessageDelayed(6, count);
            count += 3000;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing on detach keeps queued messages from touching the panel after it leaves the
        // window.
        release();
    }
}
