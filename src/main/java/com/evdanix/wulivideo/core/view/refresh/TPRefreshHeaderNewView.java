/*
 * Pull-to-refresh header for SmartRefreshLayout that stacks a status image and a CircleRefreshView
 * in a ConstraintLayout built in code. initView creates the children and reads the spinner style
 * and colors from ClassicsHeader attributes. While the user drags, onMoving shrinks the circle as
 * the pull grows; onStateChanged and onStartAnimator load a different drawable into the image
 * through Glide for each refresh stage.
 */
package com.evdanix.wulivideo.core.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import duia.duiaapp.wulivideo.R;

public class TPRefreshHeaderNewView extends ConstraintLayout implements RefreshHeader {
    /**
     * FixedFront unless the srlClassicsSpinnerStyle attribute overrides it in initView.
     */
    private SpinnerStyle spinnerStyle = SpinnerStyle.FixedFront;

    private ImageView refreshImage;
    private CircleRefreshView circleView;
    Context context;
    public TPRefreshHeaderNewView(Context context) {
        super(context);
        initView(context,null,0);
    }

    public TPRefreshHeaderNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }


    public TPRefreshHeaderNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Set first because the children's constraints below use getId() as their target.
        setId(R.id.video_refresh_header_view);
        this.context = context;

        refreshImage = new ImageView(context);
        refreshImage.setId(R.id.video_dv_refresh_state);

        circleView = new CircleRefreshView(context);
        circleView.setId(R.id.video_crv_refresh_load);

        View refreshState = new View(context);

        // The image and the circle share these params: 45 by 39 dp, pinned to the bottom and
        // centered horizontally. The circle is added second, so it draws on top of the image.
        LayoutParams imageLayoutParams = new LayoutParams(CommonUtils2.dip2px(45.0F), CommonUtils2.dip2px(39.0F));
        imageLayoutParams.bottomToBottom=getId();
        imageLayoutParams.leftToLeft=getId();
        imageLayoutParams.rightToRight=getId();
        // The third child is a plain 45 by 40 dp view sitting directly above refreshImage.
        LayoutParams textLayoutParams = new LayoutParams(CommonUtils2.dip2px(45.0F), CommonUtils2.dip2px(40.0F));
        textLayoutParams.bottomToTop = refreshImage.getId();
        textLayoutParams.leftToLeft=getId();
        textLayoutParams.rightToRight=getId();
        addView(refreshImage,imageLayoutParams);
        addView(circleView, imageLayoutParams);
        addView(refreshState,textLayoutParams);

        isInEditMode();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        // The attribute is used as an index into SpinnerStyle.STYLES; a value outside that array
        // throws.
        this.spinnerStyle = SpinnerStyle.STYLES[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, this.spinnerStyle.ordinal)];
        int primary = ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0);
        int accent = ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0);
        // A color of 0 counts as unset, so only the colors given in XML are passed on.
        if (primary != 0) {
            if (accent != 0) {
                setPrimaryColors(primary, accent);
            } else {
                setPrimaryColors(primary);
            }
        } else if (accent != 0) {
            setPrimaryColors(0, accent);
        }
        ta.recycle();
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        //代表拉动框内的百分比，但不对页面发生变换
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        //代表拉动框内的百分比，对view进行垂直方向的变换
        if (isDragging) {
            // The library passes a percent that rises as the pull grows. For example, 0.3 gives
            // 0.7, a 252 degree slice; at 1 or more the value is 0 or negative and the circle
            // clamps it to 0. Only drag moves update it, not the rebound.
            circleView.setPercent(1 - percent);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Loads the same loading drawable that the Refreshing state shows.
        Glide.with(context).load(R.drawable.tp_nqbank_iv_refresh_loading).into(refreshImage);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returns 0, so the layout waits no extra time before closing the header.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Each listed state swaps the image; other states keep whatever image was last loaded.
        switch (newState) {
            case PullDownToRefresh:
                Glide.with(context).load(R.drawable.tp_nqbank_iv_refresh_push_bg).into(refreshImage);
                break;
            case ReleaseToRefresh:
                Glide.with(context).load(R.drawable.tp_nqbank_iv_refresh_ready).into(refreshImage);
                break;
            case Refreshing:
                Glide.with(context).load(R.drawable.tp_nqbank_iv_refresh_loading).into(refreshImage);
                break;
            default:
                break;
        }
    }
}
