package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils2 {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetConnected(Context context) {
        return isNetworkConnected(context);
    }

    /** 当前连接是否是 WiFi */
    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A SKU switch: the app's online parameters are fetched anew (ConfigManager.clear).
     */
    public static void onSkuChanged(Context context) {
        if (context != null) {
            config.ConfigManager.getInstance().clear(context);
        }
    }

    /** Whether the connection in use is wifi (isWifi under the name the short videos use). */
    public static boolean isWifiConnected(Context context) {
        return isWifi(context);
    }

    /** Tells the user that the network is not there (a retry that found no connection). */
    public static void showNetworkTip(Context context) {
        if (context != null) {
            android.widget.Toast.makeText(context, isNetworkAvailable(context) ? "加载失败，请稍后重试" : "网络不给力，请检查网络设置",
                    android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
