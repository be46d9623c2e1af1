/*
 * Shows a gift image with a PercentLemon overlay inflated from the SDK layout, and tracks whether
 * a cooldown is running: startCount reveals the overlay, animates it to 100 percent and sets the
 * state to bussy, while resetViewState returns it to idle without touching the overlay.
 */
package com.gensee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evdanix.living_sdk.LivingRes;

public class CoolingView extends FrameLayout {

    private ImageView iv_coolingview;
    private PercentLemon iv_cooling;

    public STATE getViewState() {
        return viewState;
    }

    public void resetViewState() {
        viewState = STATE.idle;
    }

    /**
     * Starts as idle in init and stays bussy after startCount until resetViewState is called.
     */
    private STATE viewState;

    public CoolingView(Context context) {
        super(context);
        init(context);
    }

    public CoolingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoolingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Static, so one callback is shared by every CoolingView.
     */
    public static PercentLemon.IdleCallBack callBack;

    private void init(Context context) {
        View.inflate(context, LivingRes.Layout2.living_gift_item, this);
        iv_coolingview = (ImageView) findViewById(LivingRes.Id2.imgGift);
        iv_cooling = (PercentLemon) findViewById(LivingRes.Id2.iv_cooling);
        viewState = STATE.idle;
    }

    public PercentLemon getIv_Cooling() {
        return iv_cooling;
    }

    public void setCoolingViewBackGround(Drawable drawable) {
        // A null drawable is ignored instead of clearing the image.
        if (drawable == null || iv_coolingview == null) {
            return;
        }
        iv_coolingview.setImageDrawable(drawable);
    }

    public void startCount() {
        // Runs only while the overlay is GONE, so repeated calls do nothing until it is set back
        // to GONE.
        if (iv_coolingview == null || iv_cooling.getVisibility() != View.GONE) {
            return;
        }
        iv_cooling.setVisibility(View.VISIBLE);
        iv_cooling.animatToPercent(100f);
        viewState = STATE.bussy;
    }

    public enum STATE {
        idle, bussy
    }


}
