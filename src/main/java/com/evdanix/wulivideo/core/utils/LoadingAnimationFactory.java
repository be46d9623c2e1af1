/*
 * Bundles the single video page's view effects and its share action as static helpers with no
 * state of their own. The spinner comes from DisplayUtils, and the icon fades are two-layer
 * TransitionDrawables. The burst runs the icon and flow animators as one AnimatorSet. The share
 * builds a ShareBuilder whose callback reports back through the presenter.
 */
package com.evdanix.wulivideo.core.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;

import com.evdanix.library.share.ShareManager;
import com.evdanix.library.share.selfshare.ShareBuilder;
import com.evdanix.library.share.selfshare.ShareCallback;
import com.evdanix.wulivideo.core.view.DuiaFlowAnimView;
import com.evdanix.wulivideo.entity.TSpeakEntity;
import com.evdanix.wulivideo.helper.LoginHelper;
import com.evdanix.wulivideo.ui.tspeak.presenter.TSpeakPresenter;

import duia.duiaapp.wulivideo.R;

/**
 * The animations and the share of the single video page: the loading spinner, the like and mark
 * icons turning to their selected state, the burst around an icon, and whether the page shows
 * upright (its normal, not rotated, state).
 */
public class LoadingAnimationFactory {

    /**
     * The same 800 ms, endlessly repeating, linear full turn about the view's centre that
     * DisplayUtils makes.
     */
    public static Animation createLoadingAnimation(Context context) {
        return DisplayUtils.getRotateAnimation(context);
    }

    /** True while the page is upright (not turned to landscape). */
    public static boolean isFullScreen(Activity activity) {
        // Anything but landscape counts, so portrait and an undefined orientation both return
        // true.
        return activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Cross-fade lets the first image fade out while the second fades in. startTransition is
     * called before returning, so the 300 ms fade from the first layer to the second runs once the
     * drawable is drawn, without the caller starting it.
     */
    private static TransitionDrawable transition(Context context, int from, int to) {
        Drawable[] layers = {ContextCompat.getDrawable(context, from), ContextCompat.getDrawable(context, to)};
        TransitionDrawable drawable = new TransitionDrawable(layers);
        drawable.setCrossFadeEnabled(true);
        drawable.startTransition(300);
        return drawable;
    }

    /**
     * Unliked to liked like icon.
     */
    public static TransitionDrawable createPraiseDrawable(Context context) {
        return transition(context, R.drawable.tp_mark_nol_like, R.drawable.tp_mark_sel_like);
    }

    public static TransitionDrawable createTransitionDrawable(Context context) {
        return transition(context, R.drawable.tp_mark_nol_video, R.drawable.tp_mark_sel_video);
    }

    /** The icon swells while the burst around it grows and fades. */
    public static void startFlowAnimation(ImageView icon, DuiaFlowAnimView flow) {
        AnimatorSet set = new AnimatorSet();
        // play and with make all the animators start together. Three values give keyframes at 0,
        // 0.5 and 1, so the icon peaks at 1.3 after 200 of the set's 400 ms.
        AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(icon, View.SCALE_X, 1f, 1.3f, 1f));
        builder.with(ObjectAnimator.ofFloat(icon, View.SCALE_Y, 1f, 1.3f, 1f));
        // Without a flow view, only the icon scales; the flow is made visible before the start and
        // is not hidden again here.
        if (flow != null) {
            flow.setVisibility(View.VISIBLE);
            // ObjectAnimator drives these named properties through the flow view's matching
            // setters.
            builder.with(ObjectAnimator.ofFloat(flow, "outerCircleRadiusProgress", 0f, 1f));
            builder.with(ObjectAnimator.ofFloat(flow, "innerCircleRadiusProgress", 0f, 1f));
        }
        set.setDuration(400);
        set.start();
    }

    /** Shares the video (or one of its comments); a share done counts on the server. */
    public static void showShare(Activity activity, final TSpeakEntity entity, String commentId, final TSpeakPresenter presenter) {
        // Takes the first non-empty of the share image and the line-two image, else the default
        // string resource; for example, an empty share image with a set line-two image gives the
        // line-two image.
        String image = !TextUtils.isEmpty(entity.getShareImage()) ? entity.getShareImage()
                : !TextUtils.isEmpty(entity.getLineTwoImage()) ? entity.getLineTwoImage()
                : activity.getString(R.string.tspeak_share_picurl);
        ShareBuilder builder = new ShareBuilder()
                .setContent(entity.getContent())
                .setTitle(entity.getContent())
                .setImageUrl(image)
                .setUrl(LoginHelper.getInstance().buildShareUrl("https://share.example/", entity.getId(), commentId))
                .setIcon(R.drawable.tc_ic_launcher)
                .setCallback(new ShareCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams params) {
                        if (presenter != null) {
                            // A share reports the video id and the current user id to the
                            // presenter; with no presenter, nothing is reported.
                            presenter.shareVideo(entity.getId(), LoginHelper.getInstance().getUserId(), -1);
                        }
                    }
                });
        ShareManager.showShare(activity, builder);
    }
}
