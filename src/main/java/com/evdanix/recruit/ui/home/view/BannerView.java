/*
 * Ad carousel built on BaseBanner, which supplies the ad list and page positions and calls back
 * here for each page view, the indicator, the page scale and the auto-scroll interval. Each page
 * is a drawee view that loads the ad image URL from RecruitUtils.getPicUrl and shows the same
 * default ad drawable while loading and on failure. A square indicator is centred in a full-width
 * RelativeLayout, and that wrapper is what BaseBanner receives. The interval comes from a config
 * value in seconds, with a 4-second fallback.
 */
package com.evdanix.recruit.ui.home.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.RecruitAdEntity;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.recruit.view.BaseBanner;
import com.evdanix.recruit.view.SquareFlowIndicator;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mars.xlog.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;


import config.ConfigManager;

public class BannerView extends BaseBanner<RecruitAdEntity> {

    /**
     * Returned from getPageScale; how the base class uses it is not shown here.
     */
    private final static float PAGE_SCALE = 0.4096f;

    private Context mContext;
    private SquareFlowIndicator indicator;
    private RelativeLayout mIndicatorLayout;
    /**
     * Set by reSetScreenState; 1 makes the banner as wide as the screen.
     */
    int open = 0;


    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The indicator is wrapped once here and the same wrapper is returned by every
        // onCreateIndicator call, which only updates its count and position.
        mIndicatorLayout = new RelativeLayout(context);
        mIndicatorLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        indicator = new SquareFlowIndicator(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mIndicatorLayout.addView(indicator,lp);

    }





    @Override
    public long getInterval() {
        // The config value is seconds. "5" gives 5,000 ms, a non-numeric or null value gives the
        // 4,000 ms fallback, and "0" parses to 0 and is replaced by 4,000 on return.
        String time = ConfigManager.getInstance().getValue(getContext(), "banner_3.0_runtime");
        int value;

        try {
            value = Integer.valueOf(time) * 1000;
        } catch (Exception e) {
            Log.d("LG","轮播图的展示时间格式不正确"+time);
            value =  4*1000;
        }

        Log.d("LG","banner的在线时间是"+value+"----"+time);
        return value != 0 ? value : 4000;
    }

    @Override
    public float getPageScale() {
        return PAGE_SCALE;
    }

    @Override
    public View onCreateIndicator() {
        int localCount = indicator.getCount();
        // forceLayout is requested only when the ad count changed, so rebuilding with the same
        // number of ads does not re-layout the indicator.
        indicator.setCount(list.size());
        if (localCount != list.size()) {
            indicator.forceLayout();
        }
        setCurrentIndicator(getRealCurrentItem());
        return mIndicatorLayout;
    }


    @Override
    public View onCreateItemView(int position) {
        // Returns null for a position beyond the list instead of throwing.
        if (list == null || (list.size() - 1 < position)) return null;
        SimpleDraweeView draweeView = new SimpleDraweeView(mContext);
        draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //加载图片，自适应高宽
        draweeView.measure(0,0);

        // Any exception while building the request is swallowed, leaving imageRequest null.
        ImageRequest imageRequest = null;
        try {
            imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(RecruitUtils.getPicUrl(list.get(position).getAdImgUrl()))).setResizeOptions(new ResizeOptions(draweeView.getWidth(), draweeView.getHeight())).build();
        } catch (Exception e) {
        }
        ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.FIT_XY;
        // Placeholder, failure and actual images all use FIT_XY, so every state fills the page box
        // without keeping the aspect ratio.
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(mContext.getResources())
                .setActualImageScaleType(null)
                .setPlaceholderImage(mContext.getResources().getDrawable(R.drawable.recruit_v4_3_def_ad), null)
                .setFailureImage(mContext.getResources().getDrawable(R.drawable.recruit_v4_3_def_ad), null)
                .setActualImageScaleType(scaleType)
                .setPlaceholderImageScaleType(scaleType)
                .setFailureImageScaleType(scaleType)
                .build());

        // Reusing the old controller lets the drawee replace its image request instead of starting
        // from scratch.
        draweeView.setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController()))
                .setImageRequest(imageRequest)
                .build());
        ImageHelper.loadImage(draweeView, RecruitUtils.getPicUrl(list.get(position).getAdImgUrl()));
        return draweeView;

    }

    /**
     * Only 1 widens the layout params to the screen width; other values store the flag but leave
     * the width as it is. getLayoutParams must already be set.
     */
    public void  reSetScreenState(int isLand){
        this.open = isLand;
        if (open == 1) {
            getLayoutParams().width = CommonUtils2.getScreenWidth();
        }
    }

    @Override
    public void setCurrentIndicator(int position) {
        indicator.setCurrentIndex(position);
    }

}
