package duia.living.sdk.core.helper.jump;

import android.content.Context;
import android.content.Intent;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.evdanix.tool_core.helper.ApiDomains;

import duia.living.sdk.core.floatwindow.record.RecordCCKitControl;

/**
 * Sends the live room's requests to the app (login, consult, share, score, report, balance, watch time)
 * as broadcasts to this app; LivingBroadcastReceive relays them to the app's screens.
 */
public class LivingBroadcastElement {

    private static void send(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * @param location where in the room the request was made
     */
    public static void sendBroadcast(Context context, String action, String location) {
        Intent intent = new Intent(action);
        intent.putExtra("location", location);
        send(context, intent);
    }

    /**
     * @param showType   the screen kind asking (live_broadcast, record)
     * @param screenType vertical or horizontal
     */
    public static void sendBroadcast(Context context, String action, String showType, String screenType) {
        Intent intent = new Intent(action);
        intent.putExtra("show_Type", showType);
        intent.putExtra("screen_Type", screenType);
        send(context, intent);
    }

    /**
     * A share of the room (shareType "living" or "record"), with what the app's share reads: the
     * title, sku and class names, the source (2: an open class, 1: a class's live) and the open
     * class's page.
     */
    public static void sendShareBroadcast(Context context, String action, String location, String shareType) {
        Intent intent = new Intent(action);
        intent.putExtra("location", location);
        LivingVodBean bean = LVDataTransfer.getInstance().getLvData();
        boolean open = bean.containAction(1);
        intent.putExtra("share_Type", shareType);
        intent.putExtra("share_Title", bean.title);
        intent.putExtra("skuName", bean.skuName);
        intent.putExtra("className", bean.className);
        intent.putExtra("source", open ? 2 : 1);
        if (open) {
            intent.putExtra("shareUrl", ApiDomains.getWebHost() + "/openinfo/" + bean.skuID + "/" + bean.courseId);
        }
        send(context, intent);
    }

    /**
     * A report of the room's teacher, with the room's data.
     */
    public static void sendBroadcastReport(Context context, String action, String location) {
        Intent intent = new Intent(action);
        intent.putExtra("location", location);
        LivingVodBean bean = LVDataTransfer.getInstance().getLvData();
        intent.putExtra("liveId", bean.liveId);
        intent.putExtra("title", bean.title);
        intent.putExtra("teacherId", bean.teacherId);
        send(context, intent);
    }

    /**
     * The wallet after a red packet was grabbed.
     */
    public static void sendToUserBalanceBroadcast(Context context) {
        send(context, new Intent("to.balance"));
    }

    /**
     * A watch-time tick of the open replay, with what the app's watch record of a class lesson
     * reads: the class, the lesson, the student and the names the replay was opened with, the
     * record's furthest point, the replay's length and where it is now (s, as the record keeps
     * them), and whether it was watched to its end.
     */
    public static void sendWatchTimeBroadcast(Context context, String action) {
        DWReplayPlayer player = RecordCCKitControl.INSTANCE.getPlayer();
        if (player == null) return; // the replay was let go: no point to tell
        Intent intent = new Intent(action);
        LivingVodBean bean = LVDataTransfer.getInstance().getLvData();
        intent.putExtra("classId", bean.classID);
        intent.putExtra("courseId", (int) bean.courseId);
        intent.putExtra("skuId", bean.skuID);
        intent.putExtra("studentId", bean.studentId);
        intent.putExtra("userId", bean.userID);
        intent.putExtra("courseName", bean.courseName);
        intent.putExtra("chapterName", bean.chapterName);
        intent.putExtra("lastMaxProgress", bean.lastMaxProgress);
        long at = player.getCurrentPosition(), length = player.getDuration();
        intent.putExtra("lastVideoLength", (int) (length / 1000));
        intent.putExtra("watchProgress", (int) (at / 1000));
        intent.putExtra("isFinish", length > 0 && at >= length ? 1 : 0);
        send(context, intent);
    }
}
