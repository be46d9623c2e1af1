/*
 * Shows one free video course card from the first item of the bound list. The card has the course
 * title, a cover loaded through Glide, and a tap that opens the course through SsxHelper.
 */
package com.evdanix.ssx.app_ssx.adapters.home.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.bean.VideoCourses;
import com.evdanix.ssx.lib_common.ssx.SsxHelper;
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils;
import com.evdanix.ssx.lib_common.utils.DimenUtils;

import java.util.List;

import transform.RoundedCornersTransformation;

import com.bumptech.glide.request.RequestOptions;

public class VideoClassHolder extends AbsHolder<List<VideoCourses>> {

    private final ImageView coverView;
    private final TextView titleView;

    public VideoClassHolder(View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.ssx_iv_item_free_video_cover);
        titleView = itemView.findViewById(R.id.ssx_tv_item_free_video_title);
    }

    private static void openCourse(VideoCourses bean, View view) {
        SsxHelper.openVideoCourse(view.getContext(), bean);
    }

    @Override
    public void fillViews(Context context, List<VideoCourses> data) {

        // An empty list returns before anything is set, so a recycled holder keeps its previous
        // title, cover and click target.
        if (data.isEmpty()) {
            return;
        }

        VideoCourses videoCourses = data.get(0);
        // The listener is replaced on each bind and captures this bind's course, so a tap opens
        // the course currently shown.
        itemView.setOnClickListener(view -> openCourse(videoCourses, view));

        titleView.setText(videoCourses.getTitle());

        // Rounds the cover's corners by 8dp according to the four corner flags, with center crop
        // turned off in the transformation.
        RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(DimenUtils.dp2px(8), true, true, false, false);
        cornersTransformation.setCenterCrop(false);
        RequestOptions options = new RequestOptions()
                .transform(cornersTransformation)
                .error(R.drawable.ssx_video_pla);
        // The cover URL is built from the course image through ImageUrlUtils. One drawable serves
        // both as the placeholder while loading and as the error image.
        Glide.with(coverView)
                .load(ImageUrlUtils.getImageUrl(videoCourses.getImage()))
                .placeholder(R.drawable.ssx_video_pla)
                .apply(options)
                .into(coverView);
    }
}
