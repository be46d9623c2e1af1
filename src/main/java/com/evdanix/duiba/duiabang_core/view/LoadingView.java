/*
 * Wraps a single image that plays a frame animation on demand: each constructor inflates the
 * layout and looks up the image, and startLoading attaches the animation, starts it and shows the
 * view.
 */
package com.evdanix.duiba.duiabang_core.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdanix.duiba.duiabang_core.R;

public class LoadingView extends LinearLayout {

    /**
     * Kept so inflateView can reach the inflater service.
     */
    private Context context;
    private AnimationDrawable loadingDrawable;
    private ImageView loadingImage;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        inflateView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
    }

    public void inflateView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.duiabang_loading_layout, this);
        loadingImage = (ImageView) findViewById(R.id.loading_imgv);
    }

    public void startLoading() {
        try {
            // The background is loaded again on each call, so each start plays the animation
            // resource anew. Any exception, such as a failed cast, is printed and the view's
            // visibility is left as it was.
            loadingImage.setBackgroundResource(R.drawable.duiabang_loading_anim);
            loadingDrawable = (AnimationDrawable) loadingImage.getBackground();
            loadingDrawable.start();
            this.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
