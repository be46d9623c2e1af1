/*
 * Builds the ref pop-up panel, with one scale animation shared by three views and a countdown run
 * by RefHandler. Construction inflates the layout, wires both buttons and hides the panel.
 * showSelf shows it, resets the count to 200, starts the animation and queues the ticks. The close
 * button and detaching both call release, which cancels the animation, clears queued messages and
 * removes every child, after which showSelf does nothing.
 */
package com.evdanix.living_sdk.living.ui.view.reference;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.living_sdk.LivingRes;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 资料的控件
 */
public class RefRelView extends RelativeLayout implements RelCommonObserver {

    private Context context;
    RelativeLayout relSelf;
    ImageView imgClose;
    TextView tvNum;
    ImageView imgPost;
    public Animation mZlAnim;
    private ImageView x1, x2, x3;
    RelREFContract.RelPostListener relPostListener;
    /**
     * Starting count put in the text on each show and parsed back by RefHandler on every tick.
     */
    int zlnum = 200;
    RefHandler refHandler;

    public RefRelView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RefRelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        refHandler = new RefHandler(this);
        initView();
        postClick();
        postClose();
        // Starts hidden; closeRel only hides, so the inflated views remain for showSelf.
        closeRel();
    }

    @Override
    public void initView() {
        inflate(context, LivingRes.Layout2.get_ziliao, this);
        relSelf = (RelativeLayout) findViewById(LivingRes.Id2.frame_ziliao);
        imgClose = (ImageView) findViewById(LivingRes.Id2.close_ziliao);
        tvNum = (TextView) findViewById(LivingRes.Id2.mian_txtnum_zl);
        imgPost = (ImageView) findViewById(LivingRes.Id2.mian_img3);
        x1 = (ImageView) findViewById(LivingRes.Id2.mian_xing1);
        x2 = (ImageView) findViewById(LivingRes.Id2.mian_xing2);
        x3 = (ImageView) findViewById(LivingRes.Id2.mian_xing3);
        // Clickable, so touches on the panel are consumed by it rather than passing to views
        // behind.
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
                // Passes 1, this panel's type, to the listener stored by showSelf.
                relPostListener.postbuttonCallBack(1);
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
                // Releasing instead of hiding empties the panel, so it cannot be shown again.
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
        if (mZlAnim != null) {
            // Cancelling the one shared Animation object stops it on x1, x2 and x3 together.
            mZlAnim.cancel();
        }
        setVisibility(GONE);
        // Clearing the handler stops the pending ticks and messages 51 and 52 from acting on the
        // emptied panel.
        refHandler.removeCallbacksAndMessages(null);
        removeAllViews();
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
        // Expects the text to hold only an integer, as written by startAnim and RefHandler; any
        // other text throws NumberFormatException.
        return Integer.parseInt(tvNum.getText().toString());
    }

    @Override
    public AnimationDrawable getCouponAnim() {
        // This panel uses a view Animation, so it has no AnimationDrawable.
        return null;
    }

    @Override
    public Animation getRefAnim() {
        return mZlAnim;
    }

    @Override
    public int getObserverType() {
        // 1 matches the ref type used by register and push.
        return 1;
    }

    @Override
    public void showSelf(RelREFContract.RelPostListener listener) {
        // A released panel has no children, so this returns before the listener is stored.
        if (getChildCount() < 1) return;
        this.relPostListener = listener;
        if (getVisibility() != VISIBLE)
            setVisibility(VISIBLE);
        startAnim();
    }

    /**
     * 开始动画
     */
    private void startAnim() {

        tvNum.setText(zlnum + "");
        // A new Animation is loaded on each show, and giving the same object to all three views
        // lets one start drive them all.
        mZlAnim = AnimationUtils.loadAnimation(context, LivingRes.Anim.ziliao_scale);
        x1.setAnimation(mZlAnim);
        x2.setAnimation(mZlAnim);
        x3.setAnimation(mZlAnim);
        mZlAnim.start();

        refHandler.removeCallbacksAndMessages(null);
        int count = 3000;
        // Queues 39 ticks of message 5 every 3000 ms, then message 51 at 120000 ms. Queued
        // messages are removed when the panel is released or shown again.
        for (int i = 0; i < 40; i++) {
            if (i == 39) {
                refHandler.sendEmptyMessageDelayed(51, count);
                break;
            }
            refHandler.sendEmptyMessageDelayed(5, count);
            count += 3000;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing on detach keeps queued ticks from updating a panel that is no longer in a
        // window.
        release();
    }
}
