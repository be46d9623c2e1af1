/*
 * Shows a looping preview video and a button that turns the WeChat study reminder on or off, with
 * the reminder state and server calls delegated to WeChatRemindPresenter, which reports back
 * through the WeChatRemindView methods. Playback is driven by SurfaceHolder callbacks and the
 * activity lifecycle, coordinated by the flags wasPaused and prepared. surfaceCreated starts async
 * preparation. onPrepared starts playback unless the activity is paused, and completion restarts
 * it. onPause pauses it, and a later surfaceCreated resumes it. The player must exist before
 * findView runs, because findView sets its data source and listeners.
 */
package duia.duiaapp.login.ui.wechat;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.dialog.TwoBtTitleDialog;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.TitleView;

import config.ConfigManager;

import duia.duiaapp.login.R;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.view.TwoBtContentDialog;

import utils.DensityUtils;

import remind.WeChatRemindPresenter;
import remind.WeChatRemindView;

public class WeChatRemindActivity extends DActivity implements WeChatRemindView, SurfaceHolder.Callback {

    private TitleView titleView;
    private TextView wechatButton;
    private WeChatRemindPresenter presenter;
    private ProgressDialog progressDialog;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /**
     * Mirrors the reminder state last applied to the button, so toggleRemind can flip it locally.
     */
    private boolean remindEnabled = false;

    /**
     * Set by onPause and cleared by the next surfaceCreated; while true, neither onPrepared nor
     * surfaceCreated starts playback.
     */
    private boolean wasPaused = false;
    private boolean surfaceReady = false;
    /**
     * True once onPrepared has fired; pause, seek, start and stop are only called on the player
     * when this is set.
     */
    private boolean prepared = false;
    String tipText;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_wechat_remind;
    }

    @Override
    public void findView(View v, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.wechat_remind_title_view);
        wechatButton = (TextView) FBIA(R.id.tv_wechat_btn);
        SurfaceView surfaceView = (SurfaceView) FBIA(R.id.fl_wechat_video);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is the screen width scaled by 10.4/16, and the width is that height scaled by
        // 10.4/16 again, giving a portrait box; e.g. a 1080 px screen gives height 702 and width
        // 456.
        layoutParams.height = (int) (DensityUtils.getScreenWidth(getApplicationContext()) * 10.4 / 16.0);
        layoutParams.width = (int) (layoutParams.height * 10.4 / 16.0);
        // constrain to the parent (id 0)
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        surfaceView.setLayoutParams(layoutParams);
        // Needs the player created in initDataBeforeView; a failure here is only logged, so
        // preparation later runs on a player with no source.
        try {
            mediaPlayer.setDataSource(getApplicationContext(), Uri.parse("http://vod.example/videos/wechat_remind.mp4"));
        } catch (Exception e1) {
            android.util.Log.e("WeChatRemindActivity", "e1:" + e1.toString());
        }
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                prepared = true;
                // If the activity was paused before preparation finished, playback is left stopped
                // here.
                if (!wasPaused) {
                    WeChatRemindActivity.this.mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting on completion makes the video loop.
                WeChatRemindActivity.this.mediaPlayer.start();
            }
        });
    }

    @Override
    public void initDataBeforeView() {
        presenter = new WeChatRemindPresenter(this);
        mediaPlayer = new MediaPlayer();
        // Creates the player that findView configures, so this step must run before findView.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }


    @Override
    public void initListener() {
        ViewClickHelper.bindClick(wechatButton, this);
    }

    @Override
    public void initDataAfterView() {
        // Reads the "wechat_remind_tip" value from ConfigManager into tipText.
        tipText = ConfigManager.getInstance().getValue(AppContextHelper.getContext(), "wechat_remind_tip");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.cl_f8f8f8)
                .navigationBarEnable(false)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        titleView
                .setBackgroundColorRes(R.color.cl_f8f8f8)
                .setCenterText(getString(R.string.str_duia_d_me_wechat_remind), R.color.cl_333333)
                .setLeftIcon(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wechat_btn) {
            presenter.switchRemind();
        }
    }

    @Override
    public void setRemindEnabled(boolean enabled) {
        remindEnabled = enabled;
        if (enabled) {
            // Reports a task completion for the current user each time the reminder is set to
            // enabled, including repeat calls.
            ReuseCoreApi.completeTasks(LoginHelper.getInstance().getUserId(), 5, 0);
        }
        // The label names the opposite action: it reads "close study reminder" while enabled and
        // "open study reminder" while disabled.
        wechatButton.setText(enabled ? "关闭学习提醒" : "开启学习提醒");
    }

    @Override
    public void showCloseRemindDialog() {
        TwoBtContentDialog.newInstance(false, false, Gravity.CENTER)
                .setRightAction("取消")
                .setLeftAction("关闭")
                .setContent("关闭后示例公众号将不再为\n您推送学习消息提醒")
                .setLeftListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the left "close" button reaches the presenter; the right "cancel"
                        // button just dismisses the dialog.
                        presenter.closeRemind("1");
                    }
                })
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showFollowDialog() {
        TwoBtTitleDialog.getInstance(false, false, Gravity.CENTER)
                .setActionType(2)
                .setActionLeftTv("取消")
                .setActionRightTv("去关注")
                .setTitleTv("关注示例公众号后即可开通\n学习提醒")
                .setOnRightClickListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginXCXHelper.Companion.goXCX_GZ();
                    }
                })
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog == null) {
            // The dialog is created once and reused on later calls.
            progressDialog = new ProgressDialog();
        }
        progressDialog.setBackCancelable(false);
        progressDialog.show(getSupportFragmentManager(), "progressDialog");
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void toggleRemind() {
        // Flips only the local state and button label, without a presenter call.
        setRemindEnabled(!remindEnabled);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, so events are only
        // received while the activity is visible.
        EventBusHelper.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
        if (mediaPlayer != null) {
            // stop() is only valid on a prepared player, so it is guarded by prepared; release()
            // frees the player in either case.
            if (prepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            surfaceReady = true;
            // After a pause the player is already prepared or preparing, so only the first surface
            // triggers prepareAsync.
            if (!wasPaused) {
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e2) {
            android.util.Log.e("WeChatRemindActivity", "e2:" + e2.toString());
        }
        // A recreated surface must be attached to the player again before playback can show.
        mediaPlayer.setDisplay(holder);
        if (wasPaused) {
            wasPaused = false;
            if (prepared) {
                // Seeks to the player's current position before restarting playback on the new
                // surface.
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
                mediaPlayer.start();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Setting the flag even before preparation stops onPrepared from autostarting while
            // the activity is in the background.
            wasPaused = true;
            if (prepared) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the reminder state on each resume, so changes made elsewhere, such as following
        // the account, are shown.
        presenter.loadRemindState();
    }

}
