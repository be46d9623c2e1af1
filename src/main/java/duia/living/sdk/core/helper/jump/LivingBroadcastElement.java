package duia.living.sdk.core.helper.jump;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the live room's requests to the app (login, consult, score, report, balance, watch time)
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
     * A watch-time tick of the open room (live or replay), with the class it belongs to.
     */
    public static void sendWatchTimeBroadcast(Context context, String action) {
        Intent intent = new Intent(action);
        LivingVodBean bean = LVDataTransfer.getInstance().getLvData();
        intent.putExtra("classId", bean.classID);
        intent.putExtra("courseId", bean.courseId);
        intent.putExtra("skuId", bean.skuID);
        send(context, intent);
    }
}
