/*
 * Static entry points to the offline download system, all going through the download manager
 * singleton and the shared app Context. initDown must run before the other calls, and it sets up
 * both database helpers before the manager.
 */
package com.evdanix.duia_offline;

import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.NetworkWatcher;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

public class OfflineHelper {
    /**初始化下载
     */
    public static void initDown(){
        // Any exception from the three init calls is printed and swallowed, and the init steps
        // after the failing call are skipped.
        try{
            AppDatabaseHelper.init();
            TextDownQueryHelper.init();
            //初始化离线下载
            DuiaDownManager.getInstance().init(AppContextHelper.getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 网络变化
     */
    public static void downNetChange(){
        DuiaDownManager.getInstance()
                .onNetChange(NetworkWatcher.getInstance().netType);
    }

    /**下载销毁
     */
    public static void downDestroy(){
        DuiaDownManager.getInstance().destroy(AppContextHelper.getContext());
    }

    /**
     * 更改是否允许自动下载
     */
    public static void changeAllowDownAuto( boolean allowDownAuto){
        DuiaDownManager.getInstance()
                .setAllowDownAuto(AppContextHelper.getContext(),allowDownAuto);
    }
    /**
     * 更改是否允许234G网络下载
     */
    public static void changeAllow234GDown(boolean allow234GDown){
        DuiaDownManager.getInstance()
                .setAllow234GDown(AppContextHelper.getContext(),allow234GDown);
    }
}
