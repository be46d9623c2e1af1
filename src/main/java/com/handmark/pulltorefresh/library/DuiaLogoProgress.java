/*
 * A relative layout that shows a looping loading animation: every constructor inflates one item
 * layout, adds it as the only child and starts the frame animation on its image, so the animation
 * runs as soon as the view is built.
 */
package com.handmark.pulltorefresh.library;

import com.evdanix.ssx.app_ssx.R;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DuiaLogoProgress extends RelativeLayout {

    public DuiaLogoProgress(Context context) {
        super(context);
        init(context);
    }

    public DuiaLogoProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DuiaLogoProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the item's own root layout params, so addView gives it
        // default ones.
        View view = inflater.inflate(R.layout.duiaapp_logo_progress_item, null);
        addView(view);
        ImageView myloadingImage = (ImageView) findViewById(R.id.myloading_image_id);
        // The cast expects the image's drawable in the inflated layout to be an AnimationDrawable;
        // any other drawable type throws ClassCastException during construction.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) myloadingImage.getDrawable();
        mAnimationDrawable.start();
    }
}
