/*
 * Supplies the live room's state screens for the lazy inflate-and-init flow of RecordStateView: a
 * loading layout and a network-failure layout. Its replay-end and speed layout ids stay 0, so
 * those screens are null here. Taps on these screens go to the LivingControlView given through
 * setControlView, and each listener reads that field at tap time. A view set after the screens
 * were built still gets the taps, and taps before then do nothing. The end-of-class screen is
 * built on its first request and cached.
 */
package duia.living.sdk.core.view.control.living;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import duia.living.sdk.R;
import duia.living.sdk.core.view.control.record.RecordStateView;

/**
 * The live room's state screens over the player: loading (with a way back), no network (tap to
 * reload the video) and the end of the class.
 */
public class LivingStatusView extends RecordStateView {
    /**
     * Null until setControlView is called; every listener below checks it for null.
     */
    private LivingControlView mControlView;
    private View mLivingEnd;

    public LivingStatusView(Context context) {
        super(context);
    }

    public void setControlView(LivingControlView controlView) {
        mControlView = controlView;
    }

    @Override
    public int getLoadingViewLayoutId() {
        return R.layout.lv_layout_living_loading;
    }

    @Override
    protected int getRecordNetFailureLayoutId() {
        return R.layout.lv_state_net_failure_layout;
    }

    @Override
    public void initLoadingView() {
        // Runs from getLoadingView just after inflation, so mLoading holds the loading layout.
        ImageView loading = mLoading.findViewById(R.id.iv_living_loading);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ly_drawble_living_loading_anim);
        // The animation starts only when the view exists and the drawable really is frame-based;
        // otherwise the image is left unchanged.
        if (loading != null && drawable instanceof AnimationDrawable) {
            loading.setImageDrawable(drawable);
            ((AnimationDrawable) drawable).start();
        }
        View back = mLoading.findViewById(R.id.iv_living_loading_back);
        if (back != null) {
            back.setOnClickListener(v -> {
                if (mControlView != null) mControlView.onGoBackAciton();
            });
        }
    }

    @Override
    protected void initNetFailureView() {
        // These two lookups have no null checks, so the net-failure layout must contain both
        // views.
        TextView failure = mNetFailure.findViewById(R.id.tv_net_failure);
        failure.setText(R.string.lv_net_failure_reload);
        failure.setOnClickListener(v -> {
            if (mControlView != null) mControlView.reloadVideo();
        });
        mNetFailure.findViewById(R.id.iv_net_failure_back).setOnClickListener(v -> {
            if (mControlView != null) mControlView.onGoBackAciton();
        });
    }

    @Override
    public View getLivingEndView() {
        // Built once; later calls return the same view with its listeners already set.
        if (mLivingEnd == null) {
            mLivingEnd = View.inflate(mContext, R.layout.lv_layout_end, null);
            // Returning true consumes every touch, so taps on the end screen never reach the
            // player or controls beneath it.
            mLivingEnd.setOnTouchListener((v, event) -> true);
            // the class is over: its back and its way out leave the room
            View.OnClickListener leave = v -> {
                if (mControlView != null) mControlView.onGoBackAciton();
            };
            mLivingEnd.findViewById(R.id.iv_living_end_back).setOnClickListener(leave);
            mLivingEnd.findViewById(R.id.tv_living_end_quit).setOnClickListener(leave);
        }
        return mLivingEnd;
    }
}
