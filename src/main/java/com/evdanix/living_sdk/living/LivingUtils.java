package com.evdanix.living_sdk.living;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * Helpers of the older live room.
 */
public class LivingUtils {
    private static final Pattern WEB_ADDRESS = Pattern.compile(
            "(?i)(https?://|www\\.)\\S+|\\b[a-z0-9-]+(\\.[a-z0-9-]+)*\\.(com|cn|net|org|cc|top|xyz)\\b");

    /**
     * Whether a chat message carries a web address (a link posted into the room's chat); such
     * messages are kept out of the chat.
     */
    public static boolean checkChatByNet(String msg) {
        return msg != null && WEB_ADDRESS.matcher(msg).find();
    }

    /** The ways a user reaches customer service. */
    public interface DUIA_CHAT_TYPE {
        String XIAONENG = "xiaoneng";
        String QQ = "qq";
    }

    public static boolean hasNetWorkConection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** The real screen size with the system bars: 0 the width, else the height. */
    public static int getDpi(Activity activity, int which) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return which == 0 ? metrics.widthPixels : metrics.heightPixels;
    }

    /** The customer service the host chose ("duia_chat_type" of the room's settings), xiaoneng unless set. */
    public static String getDuiaChatType(Context context) {
        return context.getSharedPreferences("NAME_SHARED", Context.MODE_PRIVATE).getString("duia_chat_type", DUIA_CHAT_TYPE.XIAONENG);
    }

    /** Asks the host app (the action it gave as "diff_pacage") to open customer service with this contact. */
    public static void xiaonengSendBroadcast(Context context, String action, String chatId, int skuId, int height, String teacherImg) {
        if (isNull(action)) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("XIAONENG_ID", chatId);
        intent.putExtra("skuId", skuId);
        intent.putExtra("height", height);
        intent.putExtra("TEACHER_IMG", teacherImg);
        context.sendBroadcast(intent);
    }

    /** Opens a QQ chat with the number; false when QQ can't be opened. */
    public static boolean joinQQ(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The times (ms, as text) in ascending order of their numbers. */
    public static ArrayList<String> insertAsc2(ArrayList<String> times) {
        Collections.sort(times, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(Long.parseLong(a), Long.parseLong(b));
            }
        });
        return times;
    }
}
