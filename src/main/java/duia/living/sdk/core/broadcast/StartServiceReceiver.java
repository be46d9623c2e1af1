/*
 * Listens for Wi-Fi state, Wi-Fi network-state and connectivity broadcasts. The first two kinds
 * are only logged. A connectivity broadcast first sorts the network type into netStatus (1 for
 * Wi-Fi, 2 for mobile), falling back to NetworkUtils when the type is neither. checkNetworkStatus
 * then combines the NetworkInfo state with netStatus to choose a NetStatus for the callback set
 * through setCallBack. netStatus is a field, so it carries over between broadcasts.
 */
package duia.living.sdk.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.utils.NetStatusCallback;
import com.evdanix.tool_core.utils.NetworkUtils;
import com.tencent.mars.xlog.Log;

public class StartServiceReceiver extends BroadcastReceiver {
    NetStatusCallback netWorkStatusCallback;
    /**
     * 0 before any connectivity broadcast, then 1 for Wi-Fi or 2 for mobile; checkNetworkStatus
     * reads it to pick WIFI or MOBILE.
     */
    int netStatus=0;

    /**
     * Until this is called the callback is null; only the connected-and-available path in
     * checkNetworkStatus checks for null, so this must be set before connectivity broadcasts
     * arrive.
     */
    public void setCallBack(NetStatusCallback netWorkStatusCallback) {
        this.netWorkStatusCallback=netWorkStatusCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){
            // A missing extra defaults to 0, which equals WIFI_STATE_DISABLING, so it is logged as
            // disabling.
            int wifistate=intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,0);
            if (wifistate == WifiManager.WIFI_STATE_DISABLED) {
                Log.e("netstatus", "wifi已关闭");
            }
            else if (wifistate == WifiManager.WIFI_STATE_ENABLED) {
                Log.e("netstatus", "wifi已开启");

            }
            else if (wifistate == WifiManager.WIFI_STATE_ENABLING) {
                Log.e("netstatus", "wifi开启中");

            }
            else if (wifistate == WifiManager.WIFI_STATE_DISABLING) {
                Log.e("netstatus", "wifi关闭中");
            }
        }
        // This branch only logs the Wi-Fi connection state and never calls the callback.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())){
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                Log.e("netstatus", "wifi parcelableExtra不为空");
                //获取联网状态的NetWorkInfo对象
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                //获取的State对象则代表着连接成功与否等状态
                NetworkInfo.State state = networkInfo.getState();
                //判断网络是否已经连接
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                if (isConnected) {
                    Log.e("netstatus", "wifi 已连接网络");

                    if (networkInfo.isAvailable()){
                        Log.e("netstatus", "wifi 已连接网络，并且可用");
                    }else {
                        Log.e("netstatus", "wifi 已连接网络，但不可用");
                    }
                } else {
                    Log.e("netstatus", "wifi 未连接网络");
                }
            }else {
                Log.e("netstatus", "wifi parcelableExtra为空");
            }
        }
        // Only the connectivity action reaches the callback; every other action, including the two
        // Wi-Fi actions handled above, falls to the else branch and is logged as not connected.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            Log.e("netstatus","("+"onReceive:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") ---> networkInfo.getType()="+networkInfo.getType());

            // The type decides netStatus: Wi-Fi gives 1 and mobile gives 2; any other type asks
            // NetworkUtils, trying Wi-Fi and then mobile data, and falls back to 1 when neither is
            // up.
            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                Log.e("netstatus", "总网络 连接的是wifi网络");
                netStatus=1;

            }else if(networkInfo.getType()==ConnectivityManager.TYPE_MOBILE ){
                Log.e("netstatus", "总网络 连接的是移动网络");
                netStatus=2;

            }else {
                if (NetworkUtils.isWifiConnected()){
                    Log.e("netstatus","("+"onReceive:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") --->isWifiConnected ");
                    netStatus=1;

                }else if (NetworkUtils.isMobileData(AppContextHelper.getContext())){
                    Log.e("netstatus","("+"onReceive:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") ---> isMobileData");
                    netStatus=2;
                }else {
                    Log.e("netstatus","("+"onReceive:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") ---> null!!!!!");
                    netStatus=1;
                }
            }
            checkNetworkStatus(networkInfo);
        }else {
            Log.e("netstatus","("+"onReceive:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") ---> ！！！！！！网络判断是未连接！！！！！！");

        }
    }

    /**
     * CONNECTED and CONNECTING both count as connected here, unlike the Wi-Fi branch of onReceive,
     * which accepts only CONNECTED.
     */
    private void checkNetworkStatus(NetworkInfo networkInfo) {
        if (null == networkInfo) {
            Log.e("netstatus", "总网络 info为空");
            return;
        }else {
            Log.e("netstatus", "总网络 info非空");
            //获取的State对象则代表着连接成功与否等状态
            NetworkInfo.State state = networkInfo.getState();
            //判断网络是否已经连接
            boolean isConnected = (state == NetworkInfo.State.CONNECTED ||state==NetworkInfo.State.CONNECTING);
            if (isConnected) {
                Log.e("netstatus", "总网络 已连接网络");

                if (networkInfo.isAvailable()){
                    Log.e("netstatus", "总网络 已连接网络，并且可用");
                    if (null!=netWorkStatusCallback){
                        Log.e("netstatus","("+"checkNetworkStatus:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") ---> netWorkStatusCallback!=null  netStatus="+netStatus);
                        // With netStatus 1 the callback gets WIFI and with 2 it gets MOBILE; any
                        // other value also gets WIFI.
                        if (netStatus==1){
                            netWorkStatusCallback.onNetStatusChanged(NetStatusCallback.NetStatus.WIFI);
                        }else if (netStatus==2){
                            netWorkStatusCallback.onNetStatusChanged(NetStatusCallback.NetStatus.MOBILE);
                        }else {
                            Log.e("netstatus","("+"checkNetworkStatus:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") --->netstatus != 1||2 !!!");
                            netWorkStatusCallback.onNetStatusChanged(NetStatusCallback.NetStatus.WIFI);
                        }

                    }else {
                        Log.e("netstatus","("+"checkNetworkStatus:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") ---> netWorkStatusCallback==null  !!!");
                    }
                }else {
                    // Connected but not available is reported as NONE.
                    Log.e("netstatus", "总网络 已连接网络，但不可用");
                    netWorkStatusCallback.onNetStatusChanged(NetStatusCallback.NetStatus.NONE);

                }
            } else {
                // A disconnect is reported as NONE only if NetworkUtils finds neither Wi-Fi nor
                // mobile data up; for example, losing mobile while Wi-Fi is still connected sends
                // no callback at all.
                if(state == NetworkInfo.State.DISCONNECTED ||
                        state==NetworkInfo.State.DISCONNECTING ){
                    if (!NetworkUtils.isWifiConnected() && !NetworkUtils.isMobileData(AppContextHelper.getContext())){
                        netWorkStatusCallback.onNetStatusChanged(NetStatusCallback.NetStatus.NONE);
                        Log.e("netstatus", "总网络 未连接网络");
                    }
                }else {
                    // Any other state, such as SUSPENDED or UNKNOWN, is reported as MOBILE when
                    // netStatus is 2 and as WIFI otherwise.
                    Log.e("netstatus","("+"checkNetworkStatus:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") --->!!!! "+"networkInfo.getState()="+networkInfo.getState());
                    netWorkStatusCallback.onNetStatusChanged(netStatus==2 ? NetStatusCallback.NetStatus.MOBILE : NetStatusCallback.NetStatus.WIFI);
                }
            }
        }
    }
}
