/*
 * Starts the replay or live screen from a LivingVodBean and stores the bean in the LVDataTransfer
 * singleton for those screens to read. The String overloads parse JSON with Gson and pass the
 * result, with the application context, to the Context overloads. Those reset LVDataTransfer
 * first, check the network and required ids where a branch calls for it, fill default watermark
 * text, store the bean and clear the full-screen flag. The replay path picks its intent extras
 * from bits in actionConfig, and closeFloatView separately ends any floating live or replay
 * window.
 */
package duia.living.sdk.core.helper.jump;

import android.content.Context;
import android.content.Intent;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.google.gson.Gson;
import com.tencent.mars.xlog.Log;

import duia.living.sdk.core.floatwindow.living.LivingCCKitControl;
import duia.living.sdk.core.floatwindow.record.RecordCCKitControl;
import duia.living.sdk.core.helper.common.StringUtils;
import duia.living.sdk.core.utils.LivingJumpAppUtils;
import duia.living.sdk.living.play.view.LivingActivity;
import duia.living.sdk.record.play.view.RecordActivity;

import network.NetworkUtils2;

/***
 * 详细说明：直播跳转回放的帮助类
 */
public class LivingVodHelper {

    /***
     * 通过json数据直接跳转到直播回放页面
     */
    public static void jumpLivingHuiFang(String jsonStr) {

        // Malformed or empty JSON only logs the error, and the jump is skipped.
        LivingVodBean livingVodBean = null;
        try {
            Gson gson = new Gson();
            livingVodBean = gson.fromJson(jsonStr, LivingVodBean.class);
        } catch (Exception je) {
            je.printStackTrace();
        }
        if (livingVodBean == null) {
            return;
        }
        jumpLivingHuiFang(AppContextHelper.getContext(), livingVodBean);
    }

    /**
     * This two-argument form always closes the live screen and launches the replay screen.
     */
    public static void jumpLivingHuiFang(Context context, LivingVodBean bean) {
        jumpLivingHuiFang(context, bean, true);
    }

    /**
     * @param hasPerMission 为true时先关闭直播页，并在参数校验通过后启动回放页
     */
    public static void jumpLivingHuiFang(Context context, LivingVodBean bean, boolean hasPerMission) {

        // With hasPerMission false, the live screen stays open, no activity starts and the
        // empty-URL checks are skipped. The network check in the 32 and default branches still
        // applies, and the bean is still stored.
        if (hasPerMission)
            LivingJumpAppUtils.shutLivingActivity();
        // The reset happens before any early return, so a failed check leaves LVDataTransfer
        // cleared rather than holding the previous bean.
        LVDataTransfer.getInstance().resetLVData();
        Intent mIntent = new Intent(context.getApplicationContext(), RecordActivity.class);
        //定制
        if (containAction(bean.actionConfig, 32) || containAction(bean.actionConfig, 128)) {
            if (containAction(bean.actionConfig, 32)) {
                mIntent.putExtra("recordRoomId", StringUtils.subStrNull(bean.vodPostChatID).trim());
                mIntent.putExtra("record_playurl", StringUtils.subStrNull(bean.vodPlayUrl).trim());

                if (NetworkUtils2.isNetworkAvailable(context)) {
                    if (hasPerMission && StringUtils.subStrNull(bean.vodPlayUrl).equals("")) {
                        ToastHelper.showToast("回放生成中");
                        return;
                    }
                } else {
                    ToastHelper.showToast("当前网络不可用");
                    return;
                }
            } else {
                // This branch runs no network or empty-URL check.
                mIntent.putExtra("record_playurl", StringUtils.subStrNull(bean.filePath).trim());
                mIntent.putExtra("recordRoomId", StringUtils.subStrNull(bean.vodPostChatID).trim());
            }
        } else if (containAction(bean.actionConfig, 256)) {
            // Like the 128 branch, this one runs no network or empty-value check.
            mIntent.putExtra("record_playurl", StringUtils.subStrNull(bean.filePath).trim());
            mIntent.putExtra("CurrentLiveId", StringUtils.subStrNull(bean.vodccLiveId).trim());
        } else {
            if (NetworkUtils2.isNetworkAvailable(context)) {
                if (hasPerMission) {
                    // Both vodPlayUrl and vodccRecordId must be non-empty, which is stricter than
                    // the 32 branch, where only vodPlayUrl is checked.
                    if (StringUtils.subStrNull(bean.vodPlayUrl).equals("") ||
                            StringUtils.subStrNull(bean.vodccRecordId).equals("")) {
                        ToastHelper.showToast("回放生成中");
                        return;
                    }
                }
                mIntent.putExtra("record_playurl", StringUtils.subStrNull(bean.vodPlayUrl).trim());
                mIntent.putExtra("CurrentLiveId", StringUtils.subStrNull(bean.vodccLiveId).trim());
            } else {
                ToastHelper.showToast("当前网络不可用");
                return;
            }
        }
        if (hasPerMission) {
            // FLAG_ACTIVITY_NEW_TASK is needed because context may be the application context, as
            // it is in the JSON overload.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }
        // In this path the activity is started before the defaults are filled and the bean is
        // stored, so these steps run after startActivity returns.
        if (StringUtils.subStrNull(bean.liveRoomSignature).equals("")) {
            bean.liveRoomSignature = "示例学堂-职业教育直播网校";
        }
        if (StringUtils.subStrNull(bean.teacherName).equals("")) {
            bean.teacherName = "示例学堂老师";
        }
        LVDataTransfer.getInstance().setLvData(bean);
        // Scales lastProgress from seconds to milliseconds, so 90 becomes 90000. The scaling reads
        // and writes through getLvData, so it must stay after setLvData.
        LVDataTransfer.getInstance().getLvData().lastProgress = LVDataTransfer.getInstance().getLvData().lastProgress * 1000;
        LVDataTransfer.getInstance().getForeverData().fullScreenTag = false;
        Log.e(LivingVodHelper.class.getSimpleName(), "jumpLivingSDK:回放参数:" + bean.toString());
    }

    public static void jumpLivingSDK(String jsonStr) {
        LivingVodBean livingVodBean = null;
        try {
            Gson gson = new Gson();
            livingVodBean = gson.fromJson(jsonStr, LivingVodBean.class);
        } catch (Exception je) {
            je.printStackTrace();
        }
        if (livingVodBean == null) {
            return;
        }
        jumpLivingSDK(AppContextHelper.getContext(), livingVodBean);
    }

    /***
     * 跳转直播界面
     */
    public static void jumpLivingSDK(Context context, LivingVodBean bean) {
        // Unlike the replay path, this one always closes the live screen, and it stores the bean
        // before startActivity rather than after.
        LivingJumpAppUtils.shutLivingActivity();
        LVDataTransfer.getInstance().resetLVData();
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastHelper.showMessage("当前网络不可用");
            return;
        }
        // liveId is the only id this path requires; the vod* fields are not checked.
        if (StringUtils.subStrNull(bean.liveId).equals("")) {
            ToastHelper.showMessage("参数错误");
            return;
        }
        if (StringUtils.subStrNull(bean.liveRoomSignature).equals("")) {
            bean.liveRoomSignature = "示例学堂-职业教育直播网校";
        }
        if (StringUtils.subStrNull(bean.teacherName).equals("")) {
            bean.teacherName = "示例学堂老师";
        }
        LVDataTransfer.getInstance().setLvData(bean);
        Intent mIntent = new Intent(context, LivingActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
        Log.e(LivingVodHelper.class.getSimpleName(), "jumpLivingSDK:直播参数:" + bean.toString());
        LVDataTransfer.getInstance().getForeverData().fullScreenTag = false;
    }

    /**
     * Same any-bit test as LivingVodBean.containAction, but on a raw mask, so it can run on a
     * value outside a bean.
     */
    public static boolean containAction(int appConfig, int value) {
        return (appConfig & value) != 0;
    }

    // 关闭浮窗
    public static void closeFloatView() {
        // Each window is closed in its own try block, so an exception from the live control still
        // lets the replay window close.
        try {
            if (LivingCCKitControl.INSTANCE.getFloatView() != null) {
                LivingCCKitControl.INSTANCE.finishLivingActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (RecordCCKitControl.INSTANCE.getFloatView() != null) {
                RecordCCKitControl.INSTANCE.finishRecordActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
