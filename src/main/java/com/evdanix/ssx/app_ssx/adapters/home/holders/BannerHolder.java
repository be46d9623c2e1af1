/*
 * Sizes a poster banner once from the screen width, then hands each bound list of posters to it.
 */
package com.evdanix.ssx.app_ssx.adapters.home.holders;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.ui.PosterBannerView;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.utils.DimenUtils;

import java.util.List;

public class BannerHolder extends AbsHolder<List<PosterBean>> {

    private PosterBannerView posterBanner;

    public BannerHolder(View itemView) {
        super(itemView);
        posterBanner = itemView.findViewById(R.id.home_poster_banner);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) posterBanner.getLayoutParams();
        // The banner height keeps a 343:114 width-to-height ratio over the screen width minus
        // 32dp; for example, a 1080px screen at density 3 gives 1080-96=984px and a height of
        // (int)(984*114/343)=327px.
        float width = DimenUtils.getScreenWidth(itemView.getContext()) - DimenUtils.dp2px(32);
        layoutParams.height = (int) (width * 114 / 343);
        posterBanner.setLayoutParams(layoutParams);
    }

    @Override
    public void fillViews(Context context, List<PosterBean> data) {
        posterBanner.adapterBannerData(data);
    }


}
