/*
 * Draws the overlay states of a recorded-lesson player: a loading spinner, a network-failure retry
 * screen, a playback-speed picker and an end-of-video screen. Clicks from all of them go to the
 * single onClick, which dispatches by view id to the speed listener, to RecordControlView for
 * back, reload and replay, or to the play-next listener. The chosen speed lives in the static
 * LivingConstant.current_speed, and initBeisuState redraws the picker from that shared value. The
 * end screen uses the next lesson's title from LVDataTransfer to pick between a finish/replay
 * panel and a next-lesson panel whose countdown text is updated by callbacks from
 * LivingJumpAppUtils.
 */
package duia.living.sdk.core.view.control.record;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.R;
import duia.living.sdk.core.constant.LivingConstant;
import duia.living.sdk.core.floatwindow.record.RecordCCKitControl;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.utils.LivingJumpAppUtils;

public class RecordStatusView extends RecordStateView implements BaseClickListener {
    /**
     * Called without a null check whenever a speed label is tapped, so it must be set through
     * setBeisuClickLister before the picker is used.
     */
    private onBeisuClickLister mBeisuClick;
    private TextView mTv_record_normal_speed, mTv_record_125_speed, mTv_record_150_speed, mTv_record_175_speed;
    private TextView tv_record_200_speed,tv_next_course_play_hint,tv_next_course_play_hint2,tv_next_course_play_hint3;
    private LinearLayout ll_record_baisu_view;
    /**
     * Target of the back, reload and replay actions; those branches in onClick do nothing while it
     * is null.
     */
    private RecordControlView mControlView;
    /**
     * Called directly by the end-screen play button and by the countdown's onFinish, so it must be
     * set before the end view is shown.
     */
    private playNextClickLister playNextClickLister;


    public RecordStatusView(Context context) {
        super(context);
    }


    /**
     * Supplies the loading layout; initLoadingView looks up its spinner image and back button by
     * id.
     */
    @Override
    public int getLoadingViewLayoutId() {
        return R.layout.lv_layout_living_loading;
    }

    @Override
    protected int getRecordNetFailureLayoutId() {
        return R.layout.lv_state_net_failure_layout;
    }

    @Override
    protected int getRecordPlayEndLayoutId() {
        return R.layout.lv_record_end_layout;
    }

    @Override
    public int getRecordBeisuLayoutId() {
        return R.layout.lv_layout_record_p_beisu;
    }

    @Override
    public void initLoadingView() {
        ImageView mIv_loading = (ImageView) getLoadingView().findViewById(R.id.iv_living_loading);
        // The frame animation is started as soon as it is attached, so the spinner runs whenever
        // the loading view is visible.
        AnimationDrawable mLoadingDrawable = (AnimationDrawable) AppContextHelper.getContext().getResources().getDrawable(R.drawable.ly_drawble_living_loading_anim);
        if (mLoadingDrawable != null) {
            mIv_loading.setImageDrawable(mLoadingDrawable);
            mLoadingDrawable.start();
        }
        ImageView mIv_living_loading_back = (ImageView) getLoadingView().findViewById(R.id.iv_living_loading_back);
        ViewClickHelper.bindClick(mIv_living_loading_back, this);
    }

    @Override
    protected void initNetFailureView() {
        TextView mTv_net_failure = (TextView) getNetFailureView().findViewById(R.id.tv_net_failure);
        ImageView mIv_net_failure_back = (ImageView) getNetFailureView().findViewById(R.id.iv_net_failure_back);
        ViewClickHelper.bindClickListener(mTv_net_failure, this);
        ViewClickHelper.bindClickListener(mIv_net_failure_back, this);
    }

    /**
     * The five labels are cached in fields so initBeisuState can highlight one after any later
     * click, not only at setup.
     */
    @Override
    protected void initRecordBeisuView() {
        mTv_record_normal_speed = (TextView) mRecordBeisu.findViewById(R.id.tv_record_normal_speed);
        mTv_record_125_speed = (TextView) mRecordBeisu.findViewById(R.id.tv_record_125_speed);
        mTv_record_150_speed = (TextView) mRecordBeisu.findViewById(R.id.tv_record_150_speed);
        mTv_record_175_speed = (TextView) mRecordBeisu.findViewById(R.id.tv_record_175_speed);
        tv_record_200_speed = (TextView) mRecordBeisu.findViewById(R.id.tv_record_200_speed);
        ll_record_baisu_view = (LinearLayout) mRecordBeisu.findViewById(R.id.ll_record_beisu_view);
        ViewClickHelper.bindClick(mTv_record_normal_speed, this);
        ViewClickHelper.bindClick(mTv_record_125_speed, this);
        ViewClickHelper.bindClick(mTv_record_150_speed, this);
        ViewClickHelper.bindClick(mTv_record_175_speed, this);
        ViewClickHelper.bindClick(tv_record_200_speed, this);
        // Highlights the speed already stored in LivingConstant, so a rebuilt picker shows the
        // current rate rather than the default.
        initBeisuState();
    }

    /**
     * Clears every label, then marks at most one; 1.25, 1.5 and 1.75 are exact binary fractions,
     * so the equality tests match the float values onClick stores, while any other value leaves
     * all five labels plain.
     */
    public void initBeisuState() {
        resetBeisuState();
        if (LivingConstant.current_speed == 1) {
            setDrawable(mTv_record_normal_speed);
        } else if (LivingConstant.current_speed == 1.25) {
            setDrawable(mTv_record_125_speed);
        } else if (LivingConstant.current_speed == 1.50) {
            setDrawable(mTv_record_150_speed);
        } else if (LivingConstant.current_speed == 1.75) {
            setDrawable(mTv_record_175_speed);
        } else if (LivingConstant.current_speed == 2) {
            setDrawable(tv_record_200_speed);
        }
    }

    /**
     * Marks the selected label with the green text colour and a dot drawable under the text.
     */
    private void setDrawable(TextView view) {
        view.setTextColor(ContextCompat.getColor(AppContextHelper.getContext(), R.color.lv_cl_47c88a));
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, AppContextHelper.getContext().getResources().getDrawable(R.drawable.ly_drawble_beisu_point));


    }

    /**
     * Every child of the speed row is cast to TextView, so the layout may hold only TextViews;
     * each is reset to white text with no drawables.
     */
    private void resetBeisuState() {
        if (ll_record_baisu_view.getChildCount() > 0)
            for (int i = 0; i < ll_record_baisu_view.getChildCount(); i++) {
                ((TextView) ll_record_baisu_view.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                ((TextView) ll_record_baisu_view.getChildAt(i)).setTextColor(ContextCompat.getColor(AppContextHelper.getContext(), R.color.cl_ffffff));
            }
    }

    /**
     * The end view holds two panels: a plain finish/replay panel used when there is no next
     * lesson, and a next-lesson panel with play, replay, back and a countdown hint.
     */
    @Override
    protected void initRecordPlayEndView() {
        final ConstraintLayout cl_play_end_next = ((ConstraintLayout)getRecordPlayEndView().findViewById(R.id.cl_play_end_next));
        tv_next_course_play_hint = ((TextView) getRecordPlayEndView().findViewById(R.id.tv_next_course_play_hint));
        tv_next_course_play_hint2 = ((TextView) getRecordPlayEndView().findViewById(R.id.tv_next_course_play_hint2));
        tv_next_course_play_hint3 = ((TextView) getRecordPlayEndView().findViewById(R.id.tv_next_course_play_hint3));
        ImageView iv_back = ((ImageView) getRecordPlayEndView().findViewById(R.id.iv_record_end_next_back));
        TextView tv_play = ((TextView) getRecordPlayEndView().findViewById(R.id.tv_record_end_play));
        TextView tv_replay = ((TextView) getRecordPlayEndView().findViewById(R.id.tv_record_end_replay));
        TextView tv_next_title = (TextView) getRecordPlayEndView().findViewById(R.id.tv_next_title);
        tv_next_title.setText(LVDataTransfer.getInstance().getLvData().nextTitle);
        final RelativeLayout rl_record_play_end_root = ((RelativeLayout) getRecordPlayEndView().findViewById(R.id.rl_record_play_end_root));
        ImageView iv_record_end_back = getRecordPlayEndView().findViewById(R.id.iv_record_end_back);
        TextView tv_record_replay = getRecordPlayEndView().findViewById(R.id.tv_record_replay);
        TextView tv_record_end_finish = getRecordPlayEndView().findViewById(R.id.tv_record_end_finish);
        // Consuming every touch keeps taps on the end screen from reaching the player views
        // beneath it.
        getRecordPlayEndView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ViewClickHelper.bindClickListener(iv_record_end_back, this);
        ViewClickHelper.bindClickListener(tv_record_replay, this);
        ViewClickHelper.bindClickListener(tv_record_end_finish, this);
        ViewClickHelper.bindClickListener(tv_play, this);
        ViewClickHelper.bindClickListener(tv_replay, this);
        ViewClickHelper.bindClickListener(iv_back, this);

        Log.e("RecordStatusView", "(initRecordPlayEndView:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") " + "nextTitle" + LVDataTransfer.getInstance().getLvData().nextTitle);


        // An empty or null next title shows the finish/replay panel; otherwise the next-lesson
        // panel is shown instead.
        if (TextUtils.isEmpty(LVDataTransfer.getInstance().getLvData().nextTitle)) {
            rl_record_play_end_root.setVisibility(View.VISIBLE);
            cl_play_end_next.setVisibility(View.GONE);
        } else {
            cl_play_end_next.setVisibility(View.VISIBLE);
            rl_record_play_end_root.setVisibility(View.GONE);
            // Once tickOver is set, the heading switches to the short next-lesson text and the
            // countdown number and its trailing text are hidden.
            if (LivingJumpAppUtils.tickOver) {
                tv_next_course_play_hint.setText("下节课程");
                tv_next_course_play_hint2.setVisibility(View.GONE);
                tv_next_course_play_hint3.setVisibility(View.GONE);
            }
        }
        // Registered each time the end view is initialised; onFinish advances to the next lesson
        // and ontick rewrites the hint with the seconds left.
        LivingJumpAppUtils.setEndingViewListener(new LivingJumpAppUtils.EndViewListener() {
            @Override
            public void onFinish() {
                playNextClickLister.playNext();
            }

            @Override
            public void ontick(long timer) {

                Log.e("RecordCCKitControl", "(onTick:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") " + "onTick");
                tv_next_course_play_hint.setText("下节课程将在");
                // Rounds the remaining milliseconds up to whole seconds for display, e.g. 4300 ms
                // gives 4 + 1 = 5 and 900 ms gives 0 + 1 = 1.
                tv_next_course_play_hint2.setText((timer / 1000 + 1) + "");
                tv_next_course_play_hint2.setVisibility(View.VISIBLE);
                tv_next_course_play_hint3.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Each speed branch notifies the listener first, then stores the rate in the shared constant,
     * then redraws the highlight from that constant.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_record_normal_speed) {
            mBeisuClick.onBeisuClick(1f);
            LivingConstant.current_speed = 1f;
            initBeisuState();


        } else if (i == R.id.tv_record_125_speed) {
            mBeisuClick.onBeisuClick(1.25f);

            LivingConstant.current_speed = 1.25f;
            initBeisuState();
        } else if (i == R.id.tv_record_150_speed) {
            mBeisuClick.onBeisuClick(1.5f);

            LivingConstant.current_speed = 1.5f;
            initBeisuState();
        } else if (i == R.id.tv_record_175_speed) {
            mBeisuClick.onBeisuClick(1.75f);

            LivingConstant.current_speed = 1.75f;
            initBeisuState();
        } else if (i == R.id.tv_record_200_speed) {
            mBeisuClick.onBeisuClick(2f);

            LivingConstant.current_speed = 2f;
            initBeisuState();
        } else if (i == R.id.iv_net_failure_back || i == R.id.iv_living_loading_back || i == R.id.iv_record_end_back ||  i == R.id.tv_record_end_finish) {
            if (mControlView == null) return;
            mControlView.onGoBackAciton();

        } else if (i == R.id.iv_record_end_next_back) {
            // In landscape the record activity is closed through RecordCCKitControl; in portrait
            // the control view handles back instead.
            if (!LivingUtils.isPortrait()) {
                RecordCCKitControl.INSTANCE.finishRecordActivity();
            } else {
                if (mControlView == null) return;
                mControlView.onGoBackAciton();
            }

        } else if (i == R.id.tv_net_failure) {
            // Retries only when a connection is present; otherwise the net-error toast is shown
            // and the failure view stays up.
            if (CommonUtils2.isNetConnected()) {
                if (mControlView != null) mControlView.reloadVideo();
            } else {
                ToastHelper.showToast(AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
            }
        } else if ( i == R.id.tv_record_replay  || i == R.id.tv_record_end_replay) {
            // The countdown is destroyed first so its onFinish cannot start the next lesson after
            // a replay was chosen.
            LivingJumpAppUtils.destroyCountDownTimer();
            if (mControlView != null) {
                mControlView.setPlayStateIcon("play");
                // The control view's action callback must be a RecordControlCallBack, or this cast
                // throws.
                RecordControlCallBack actionCallBack = (RecordControlCallBack) mControlView.getActionCallBack();
                actionCallBack.onReplay();
            }
        }else if(i == R.id.tv_record_end_play){
            // Stops the countdown before advancing manually, so playNext is not triggered a second
            // time when the timer would have finished.
            LivingJumpAppUtils.destroyCountDownTimer();
            playNextClickLister.playNext();
        }
    }

    /**
     * Returns this so the setters can be chained.
     */
    public RecordStatusView setBeisuClickLister(onBeisuClickLister click) {
        mBeisuClick = click;
        return this;
    }

    public void setControlView(RecordControlView controlView) {
        mControlView = controlView;
    }

    /**
     * Returns the base type, so a chain continuing after it sees only RecordStateView methods.
     */
    public RecordStateView setplayNextClickListener(playNextClickLister click) {
        this.playNextClickLister = click;
        return this;
    }

    /**
     * Receives the chosen speed as one of 1, 1.25, 1.5, 1.75 or 2.
     */
    interface onBeisuClickLister {
        void onBeisuClick(float beisu);
    }

    interface playNextClickLister {
        void playNext();
    }

}
