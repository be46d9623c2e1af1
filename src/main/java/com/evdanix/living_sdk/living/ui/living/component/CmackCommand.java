/*
 * Tracks the link-mic state of the live room in one static byte that every caller shares, and
 * turns button clicks into dialogs or player calls. The byte is 0 with no headset, -4 with a
 * headset plugged in, and 31 once connected to the mic. setCmackStatus, changeView, responseDown,
 * resotreStatus and the receiver callbacks move it between these values. Clicks read that state
 * together with the ImageView's tag. The getInstance overload taking a player interface must run
 * before any path that casts mackInterface to IPlayerMainComponentInterface.
 */
package com.evdanix.living_sdk.living.ui.living.component;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import androidx.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.View.DuiaDialogHelper;
import com.evdanix.living_sdk.living.ui.control.EventDuiaSDKMsg;
import com.evdanix.living_sdk.living.ui.control.click.change.ClickChangeCommand;
import com.evdanix.living_sdk.living.ui.living.component.view.DuiaSDKMackBarView;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;

import de.greenrobot.event.EventBus;

/**
 * 麦克风命令
 */
public class CmackCommand extends ClickChangeCommand implements DuiaSDKMackBarView.DuiaSDKMackBarInterface, DuiaLivingInterface.IPluginReceiverInterface {
    /**
     * Created eagerly; getInstance only builds a new one if this public field has been set to null
     * from outside.
     */
    public static CmackCommand cmackCommand = new CmackCommand();
    private static DuiaPlayerInterface.IPlayerComponentInterface mackInterface;
    /**
     * Zero means no headset, negative means headset present, positive means connected to the mic;
     * canClick is true only in the positive state.
     */
    private static byte cmackStatus = 0;
    /**
     * Replaced on every getInstance call and used only to load dialog strings; each dialog itself
     * is attached to the clicked view's Activity.
     */
    private static Context ctx;

    /**
     * Both the context and the player interface are static, so the last caller's values apply to
     * every holder of the singleton.
     */
    public static CmackCommand getInstance(Context context, DuiaPlayerInterface.IPlayerComponentInterface mackInterface) {
        ctx = context;
        if (cmackCommand == null) {
            cmackCommand = new CmackCommand();
        }
        CmackCommand.mackInterface = mackInterface;
        return cmackCommand;
    }

    public static CmackCommand getInstance(Context context) {
        ctx = context;
        if (cmackCommand == null) {
            cmackCommand = new CmackCommand();
        }
        return cmackCommand;
    }

    public boolean canClick() {
        return cmackStatus > 0;
    }

    @Override
    public void clickStatusInit(final View view) {
        // No headset only shows a notice; the state does not change.
        if (cmackStatus == 0) {//没有耳机
            noticeDialog(view);
        } else if (cmackStatus < 0) {//有耳机
            // The tag works as a raised-hand flag: with tag null the first click sets it, shows
            // js_status1 and raises the hand; the next click clears it and withdraws.
            if (((ImageView) view).getTag() == null) {
                ((ImageView) view).setTag("hasMack");
                ((ImageView) view).setImageResource(LivingRes.Drawable2.js_status1);
                ((DuiaPlayerInterface.IPlayerMainComponentInterface) mackInterface).playerHandup(true, false);

            } else {
                ((ImageView) view).setTag(null);
                // Here cmackStatus is negative, so responseDown tells the player the mic was not
                // connected and leaves the state at -4.
                responseDown(view);
            }
        } else {//已连麦
            controDialopg(view);
        }

    }

    @Override
    public void clickStatusActive(final View view) {
        // Same three branches as clickStatusInit, tested in reverse order, so each state behaves
        // the same in both click states.
        if (cmackStatus > 0) {//开启麦克风
            controDialopg(view);
        } else if (cmackStatus < 0) {//有耳机
            if (((ImageView) view).getTag() == null) {
                ((ImageView) view).setTag("hasMack");
                ((ImageView) view).setImageResource(LivingRes.Drawable2.js_status1);
                ((DuiaPlayerInterface.IPlayerMainComponentInterface) mackInterface).playerHandup(true, false);

            } else {
                ((ImageView) view).setTag(null);
                responseDown(view);
            }
        } else {//没有耳机
            noticeDialog(view);
        }
    }

    /****
     * 1 有耳机  2 申请连麦  3 耳机拔出
     * @param status
     */
    public void setCmackStatus(int status) {
        // For example, status 3 while cmackStatus is 31 first turns the mic off through
        // playerOpenMic(false) and then resets to 0; with -4 it only resets.
        switch (status) {
            case 1://有耳机 -4
                cmackStatus = -4;
                break;
            case 2://申请连麦   31麦克风功能
                cmackStatus = 31;
                break;
            case 3://耳机拔出，连麦中则关闭麦克风
                if (cmackStatus > 0) {
                    ((DuiaPlayerInterface.IPlayerMainComponentInterface) mackInterface).playerOpenMic(false);
                }
                cmackStatus = 0;
                break;
            default:
                break;
        }
    }

    @Override
    public void changeView(View view, @DrawableRes int resId) {
        // The drawable picks the state: js_status2 means an application is pending, any other
        // image takes the state from the AudioManager's wired-headset check. The view's context
        // must be an Activity because of the cast.
        if (resId == LivingRes.Drawable2.js_status2) {//申请状态
            cmackStatus = 31;
        } else {
            AudioManager audioManager = (AudioManager) ((Activity) view.getContext()).getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.isWiredHeadsetOn()) {//耳机有插入
                cmackStatus = -4;
            } else {
                cmackStatus = 0;
            }
        }
        ((ImageView) view).setImageResource(resId);
    }

    /*****
     * 点击是否申请下麦按钮
     *
     * @param view
     */
    private void controDialopg(final View view) {
        // OK withdraws through responseDown; cancel leaves the state and image untouched.
        DuiaDialogHelper.createOkCancelDiolag(
                (Activity) view.getContext(),
                "", ctx.getString(LivingRes.StringRes.down_headwear), false, new DuiaDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doOkAction() {
                        responseDown(view);
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }).show();
    }

    /*****
     * 没有插入耳机提示
     *
     * @param view
     */
    private void noticeDialog(final View view) {
        // One-button notice with a null listener, so closing it changes nothing.
        DuiaDialogHelper.showOneButtonDiolag((Activity) view.getContext(), "", ctx.getString(LivingRes.StringRes.headwear), ctx.getString(LivingRes.StringRes.zhidaole), true, null);
    }

    /*****
     * 下耳机处理
     *
     * @param view
     */
    private void responseDown(View view) {
        ((ImageView) view).setImageResource(LivingRes.Drawable2.js_status0);
        ((DuiaPlayerInterface.IPlayerMainComponentInterface) mackInterface).playerHandup(false, cmackStatus > 0 ? true : false);
        // The reset comes after playerHandup so that its second argument still tells whether the
        // mic was connected (state above 0) at the time of withdrawal.
        cmackStatus = -4;
    }

    /**
     * Only the state is reset; the player and the button image are not touched.
     */
    public void resotreStatus() {
        cmackStatus = 0;
    }

    @Override
    public void receiverBussy() {
        // A busy receiver is treated like a headset being plugged in, setting the state to -4.
        setCmackStatus(1);
    }

    @Override
    public void receiverIdle() {
        // Event code 15 is posted first, then status 3 turns the mic off if it was connected and
        // resets the state to 0.
        EventBus.getDefault().post(new EventDuiaSDKMsg(15, null));
        setCmackStatus(3);
    }

    @Override
    public void btnMackBar(View view) {
        // The mic icon in the bar opens the same step-down confirmation as a click while
        // connected.
        controDialopg(view);
    }
}
