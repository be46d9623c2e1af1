/*
 * Feeds a FancyCoverFlow carousel with cover images of video courses. getCount reports
 * Integer.MAX_VALUE so the carousel can scroll without end, and getCoverView maps each position
 * back onto the course list with a modulo. The constructor fixes one cover size, 80% of the screen
 * width at a 9:16 height ratio, and loads a placeholder drawable once. Every cover view gets that
 * size and placeholder when its image is requested through DraweeImageHelper, and setVideoCourses
 * replaces the list that later calls read.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.home;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.bean.VideoCourseBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.DraweeImageHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImageUrlLoader;
import com.garvador.app.Tiiku.Duia.KJZ.view.fancycoverflow.BaseCoverFlowAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.view.fancycoverflow.FancyCoverFlow;

import java.util.List;

public class VideoCourseCoverAdapter extends BaseCoverFlowAdapter{
    private List<VideoCourseBean> videoCourses;
    private Activity activity;
    private int coverWidth, coverHeight;
    private Drawable placeholderDrawable;
    public VideoCourseCoverAdapter(Activity activity, List<VideoCourseBean> videoCourses){
        this.activity = activity;
        this.videoCourses = videoCourses;

        // Example: a 1080-pixel-wide screen gives coverWidth 864 and coverHeight 864 × 0.5625 =
        // 486, each truncated toward zero by the int cast.
        this.coverWidth = (int) (AppUtils.getScreenWidth(activity) * 0.8f);
        this.coverHeight = (int) (coverWidth * 0.5625f);
        // If decoding the placeholder runs out of memory, the adapter is still built and covers
        // load with a null placeholder.
        try {
            placeholderDrawable = activity.getResources().getDrawable(R.drawable.ssx_video);
        } catch (OutOfMemoryError e) {
            placeholderDrawable = null;
        }

    }

    // Effectively endless; positions wrap around the course list.
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int i) {
        // Returns the raw carousel position boxed, not a course; a caller that wants the course
        // has to apply the same modulo as getCoverView.
        return boxPosition(i);
    }

    public Integer boxPosition(int position) {

        return position;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getCoverView(int position, View reuseableView, ViewGroup viewGroup) {
        SimpleDraweeView imageView;
        // The size check keeps the modulo below from dividing by zero; with an empty list a blank
        // view of the cover size is returned and no image is requested.
        if(videoCourses.size() > 0) {
            // With 5 courses, position 12 maps to 12 % 5 = 2, the third course, so any position
            // stays inside the list.
            Uri imageUrl = ImageUrlLoader.toImageUri(videoCourses.get(position % videoCourses.size()).getCoverUrl());
            // A reused view keeps its layout params, which are set only on a newly created view;
            // either view then loads the cover of this position.
            if (reuseableView != null) {
                imageView = (SimpleDraweeView) reuseableView;
            } else {
                imageView = new SimpleDraweeView(activity);
                imageView.setLayoutParams(new FancyCoverFlow.LayoutParams(coverWidth, coverHeight));
            }
            DraweeImageHelper.loadImage(activity, imageView, imageUrl, coverWidth, coverHeight, null, placeholderDrawable, false, 15, 0, 0, ScalingUtils.ScaleType.FIT_XY, null);
        }else{
            imageView = new SimpleDraweeView(activity);
            imageView.setLayoutParams(new FancyCoverFlow.LayoutParams(coverWidth, coverHeight));
        }
        return imageView;
    }
    public void setVideoCourses(List<VideoCourseBean> videoCourses){
        // Only the reference changes; getCount stays Integer.MAX_VALUE, and covers built after
        // this call read the new list.
        this.videoCourses = videoCourses;
    }
}
