/*
 * Schedules delayed guide prompts on the bottom menu of a live or recorded class, reading its
 * settings from the LVDataTransfer data bean. startLivingBMC and startRecordBMC follow the same
 * plan, and only when the consult config list is non-empty. A share prompt fires after shareTime
 * seconds, and either a night or a light guide fires after nightTime seconds, chosen by
 * isSkinStatus. Each prompt binds PromptView instances found by id in the given views, then calls
 * startRotation with a BottomMenuControl constant. Only the live share delay is kept, in
 * mTimerShare; every other prompt goes through ThreadPoolHelper.scheduleMainThread and is not
 * stored here.
 */
package duia.living.sdk.core.menu

import android.os.CountDownTimer
import android.view.View
import com.evdanix.tool_core.view.PromptView
import com.evdanix.tool_core.helper.AppContextHelper
import com.tencent.mars.xlog.Log
import duia.living.sdk.R
import duia.living.sdk.chat.widget.DuiaChatInputView
import duia.living.sdk.core.helper.common.ThreadPoolHelper
import duia.living.sdk.core.helper.common.livingSharePreHelper
import duia.living.sdk.core.helper.jump.LVDataTransfer
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl
import duia.living.sdk.living.play.playerkit.DataBuilder
import duia.living.sdk.record.play.playerkit.RecordDataBuilder
import duia.living.sdk.record.play.playerkit.RecordViewBuilder
import duia.living.sdk.record.play.view.DuiaRecordChatView
import java.util.concurrent.TimeUnit

/**
 * des:直播底部导航辅助类，以辅助导航的指示
 */
class BottomMenuControler(private val type:Int) {
    //轮询对象
    var mTimerShare:CountDownTimer? = null

    /**
     * 直播所用
     * 分享轮询
     */
    fun startLivingBMC(bottomChatView: View, mDataBuilder: DataBuilder, view_chatinput: DuiaChatInputView) {
        // Cancels a share countdown left from an earlier call, so two live share prompts are not
        // pending at once. The night and light tasks scheduled below are not held in any field, so
        // a repeat call does not cancel them.
        if (mTimerShare != null) {
            mTimerShare?.cancel()
        }
        // All three guides hang on this gate: a null config or an empty appLiveConsultConfigs list
        // schedules nothing.
        if (null != mDataBuilder.livingConfigEntity && mDataBuilder.livingConfigEntity!!.appLiveConsultConfigs.size > 0) {
            //分享入口
            if (LVDataTransfer.getInstance().dataBean.function != null) {
                val function = LVDataTransfer.getInstance().dataBean.function
                // The share guide needs share in function; a null function skips it, and the night
                // and light guides are still checked.
                if (function.contains("share")) {
                    // Both values must be non-zero to enable the guide, but only shareTime sets
                    // the delay; shareContinueTime is checked here and not used further.
                    if (LVDataTransfer.getInstance().dataBean.shareTime != 0 && LVDataTransfer.getInstance().dataBean.shareContinueTime != 0) {
                        // Counts down shareTime seconds in one-second steps; for example,
                        // shareTime 30 gives 30 * 1000 = 30000 ms before onFinish.
                        mTimerShare = object : CountDownTimer(LVDataTransfer.getInstance().dataBean.shareTime.toLong() * 1000, 1000) {
                            // Left empty because only the end of the countdown matters.
                            override fun onTick(millisUntilFinished: Long) {}
                            // The view lookup runs when the countdown ends, so bottomChatView must
                            // hold pv_guide_shareJF at that moment or the non-null cast throws.
                            override fun onFinish() {
                                //设置sharepromt
                                view_chatinput?.bmc_layout?.setShareProomptView(bottomChatView.findViewById(R.id.pv_guide_shareJF) as PromptView)
                                // The prompt view is set before the rotation starts, so the SHARE
                                // rotation has its view to show.
                                view_chatinput?.bmc_layout?.startRotation(BottomMenuControl.SHARE)
                            }
                        }
                        // Nothing is counted until start is called; the timer is kept in
                        // mTimerShare so the next call can cancel it.
                        mTimerShare?.start()
                    }
                }
            }

            //夜间模式引导
            if (!livingSharePreHelper.getLivingIfShowGuideNight(AppContextHelper.getContext())) {
                // The night guide is for isSkinStatus true and the light guide below is for false,
                // so one call schedules at most one of them. Each is also skipped when
                // livingSharePreHelper returns true for its flag.
                if (LVDataTransfer.getInstance().dataBean.isSkinStatus) {//夜间模式
                    if (LVDataTransfer.getInstance().dataBean.function != null) {
                        val function = LVDataTransfer.getInstance().dataBean.function
                        if (function.contains("night")) {
                            // nightTime is the delay in seconds for both the night and the light
                            // guide; zero disables them.
                            if (LVDataTransfer.getInstance().dataBean.nightTime != 0) {
                                val function1 = LVDataTransfer.getInstance().dataBean.function
                                if (function1.contains("night")) {
                                    // The block runs on the main thread after nightTime seconds;
                                    // for example, nightTime 60 delays it by one minute. The safe
                                    // call skips scheduling when getInstance gives null.
                                    ThreadPoolHelper.getInstance()?.scheduleMainThread(
                                            {
                                                // Binds the tonight and tolight prompts, then starts
                                                // the TONIGHT rotation. Both lookups run when the
                                                // task fires, not when it is scheduled.
                                                view_chatinput?.bmc_layout?.setNightLightProomptView(bottomChatView.findViewById(R.id.pv_guide_tonight) as PromptView,bottomChatView.findViewById(R.id.pv_guide_tolight) as PromptView)
                                                view_chatinput?.bmc_layout?.startRotation(BottomMenuControl.TONIGHT)
                                            }, LVDataTransfer.getInstance().dataBean.nightTime.toLong(), TimeUnit.SECONDS)

                                }
                            }
                        }
                    }
                }
            }

            //日间模式引导
            if (!livingSharePreHelper.getLivingIfShowGuideLight(AppContextHelper.getContext())) {
                // Light guide branch, taken only when isSkinStatus is false; it reuses the night
                // function flag and nightTime delay.
                if (!LVDataTransfer.getInstance().dataBean.isSkinStatus) {//日间模式
                    if (LVDataTransfer.getInstance().dataBean.function != null) {
                        val function = LVDataTransfer.getInstance().dataBean.function
                        if (function.contains("night")) {
                            if (LVDataTransfer.getInstance().dataBean.nightTime != 0) {
                                val function1 = LVDataTransfer.getInstance().dataBean.function
                                if (function1.contains("night")) {
                                    ThreadPoolHelper.getInstance()?.scheduleMainThread(
                                            {
                                                // Hands pv_guide_tolight to both prompt slots before
                                                // starting the TOLIGHT rotation.
                                                view_chatinput?.bmc_layout?.setNightLightProomptView(bottomChatView.findViewById(R.id.pv_guide_tolight) as PromptView,bottomChatView.findViewById(R.id.pv_guide_tolight) as PromptView)
                                                view_chatinput?.bmc_layout?.startRotation(BottomMenuControl.TOLIGHT)
                                            }, LVDataTransfer.getInstance().dataBean.nightTime.toLong(), TimeUnit.SECONDS)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 录播所用
     * 分享轮询
     */
    fun startRecordBMC(recordChatView: DuiaRecordChatView, dataBuilder: RecordDataBuilder, viewBuilder: RecordViewBuilder) {
        // Same gate as the live path, read from the record builder's configEntity. No cancel step
        // comes first, because this method keeps no timer.
        if (null!=dataBuilder.configEntity&&dataBuilder.configEntity!!.appLiveConsultConfigs.size > 0) {
            // 分享按钮控制控制
            Log.e("底部导航", "onRecordFuntionSuccess>> 分享设置0" + Thread.currentThread().stackTrace[2].getLineNumber())
            if (null != LVDataTransfer.getInstance().dataBean.function) {
                val function = LVDataTransfer.getInstance().dataBean.function
                if (function.contains("share")) {
                    Log.e("底部导航", "onRecordFuntionSuccess>> 分享设置1" + Thread.currentThread().stackTrace[2].getLineNumber())
                    // Unlike the live path, the share delay here is a ThreadPoolHelper task in
                    // seconds rather than a CountDownTimer, so this class cannot cancel it.
                    if (LVDataTransfer.getInstance().dataBean.shareTime != 0 && LVDataTransfer.getInstance().dataBean.shareContinueTime != 0) {
                        Log.e("底部导航", "onRecordFuntionSuccess>> 分享设置2" + Thread.currentThread().stackTrace[2].getLineNumber())
                        ThreadPoolHelper.getInstance()?.scheduleMainThread(
                                {
                                    // Record prompts are looked up in recordChatView.rightView and
                                    // driven through viewBuilder.vodBottomMenu; a null
                                    // vodBottomMenu skips both calls.
                                    viewBuilder.vodBottomMenu?.setShareProomptView(recordChatView.rightView.findViewById(R.id.pv_vod_guide_shareJF) as PromptView)
                                    viewBuilder.vodBottomMenu?.startRotation(BottomMenuControl.SHARE)
                                }, LVDataTransfer.getInstance().dataBean.shareTime.toLong(), TimeUnit.SECONDS)
                    }
                }

            }

            //夜间模式引导
            if (!livingSharePreHelper.getLivingIfShowGuideNight(AppContextHelper.getContext())) {
                // Mirrors the live night guide, with the pv_vod_guide ids and the same preference
                // flag and nightTime delay.
                if (LVDataTransfer.getInstance().dataBean.isSkinStatus) {//夜间模式
                    if (LVDataTransfer.getInstance().dataBean.function != null) {
                        val function = LVDataTransfer.getInstance().dataBean.function
                        if (function.contains("night")) {
                            Log.e("底部导航", "onRecordFuntionSuccess>> 夜间模式设置0" + Thread.currentThread().stackTrace[2].getLineNumber())
                            if (LVDataTransfer.getInstance().dataBean.nightTime != 0) {
                                val function1 = LVDataTransfer.getInstance().dataBean.function
                                if (function1.contains("night")) {
                                    Log.e("底部导航", "onRecordFuntionSuccess>> 夜间模式设置1" + Thread.currentThread().stackTrace[2].getLineNumber())
                                    ThreadPoolHelper.getInstance()?.scheduleMainThread(
                                            {
                                                // The lookups run when the task fires, so rightView
                                                // must then contain both vod prompt ids or the
                                                // non-null casts throw.
                                                viewBuilder.vodBottomMenu?.setNightLightProomptView(recordChatView.rightView.findViewById(R.id.pv_vod_guide_tonight) as PromptView,recordChatView.rightView.findViewById(R.id.pv_vod_guide_tolight) as PromptView)
                                                viewBuilder.vodBottomMenu?.startRotation(BottomMenuControl.TONIGHT)
                                            }, LVDataTransfer.getInstance().dataBean.nightTime.toLong(), TimeUnit.SECONDS)

                                }
                            }
                        }
                    }
                }
            }

            //日间模式引导
            if (!livingSharePreHelper.getLivingIfShowGuideLight(AppContextHelper.getContext())) {
                // Light guide for the recorded class, only when isSkinStatus is false; it is
                // skipped once the light preference flag returns true.
                if (!LVDataTransfer.getInstance().dataBean.isSkinStatus) {//日间模式
                    if (LVDataTransfer.getInstance().dataBean.function != null) {
                        val function = LVDataTransfer.getInstance().dataBean.function
                        if (function.contains("night")) {
                            Log.e("底部导航", "onRecordFuntionSuccess>> 夜间模式设置0" + Thread.currentThread().stackTrace[2].getLineNumber())
                            if (LVDataTransfer.getInstance().dataBean.nightTime != 0) {
                                val function1 = LVDataTransfer.getInstance().dataBean.function
                                if (function1.contains("night")) {
                                    Log.e("底部导航", "onRecordFuntionSuccess>> 夜间模式设置1" + Thread.currentThread().stackTrace[2].getLineNumber())
                                    ThreadPoolHelper.getInstance()?.scheduleMainThread(
                                            {
                                                // Hands pv_vod_guide_tolight to both prompt slots,
                                                // then starts the TOLIGHT rotation on the vod bottom
                                                // menu.
                                                viewBuilder.vodBottomMenu?.setNightLightProomptView(recordChatView.rightView.findViewById(R.id.pv_vod_guide_tolight) as PromptView,recordChatView.rightView.findViewById(R.id.pv_vod_guide_tolight) as PromptView)
                                                viewBuilder.vodBottomMenu?.startRotation(BottomMenuControl.TOLIGHT)
                                            }, LVDataTransfer.getInstance().dataBean.nightTime.toLong(), TimeUnit.SECONDS)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
