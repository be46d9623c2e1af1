/*
 * Converts AMap search coordinates into map-model coordinates and opens a location in an installed
 * external map app through URI intents. jumpToMap ties the pieces together: it asks isAvilible
 * whether the Gaode package is installed, then the Baidu one, and calls the matching jump method,
 * or shows a toast when neither is present.
 */
package com.evdanix.recruit.ui.map.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.evdanix.tool_core.helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图相关工具：坐标转换及跳转到第三方地图应用
 */
public class AMapUtil {
    /**
     * Package names that isAvilible looks for among the installed apps to choose which external
     * map to open.
     */
    public static final String GAODE_MAP = "com.autonavi.minimap";
    public static final String BAIDU_MAP = "com.baidu.BaiduMap";

    public static LatLng convertToLatLng(LatLonPoint latLonPoint){
        return new LatLng(latLonPoint.getLatitude(),latLonPoint.getLongitude());
    }
    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName ：应用包名
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packageManager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从packageInfos中将包名逐一取出，压入packageNames中
        if (packageInfos != null) {
            // Collects every installed package name; if getInstalledPackages returns null the list
            // stays empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * 跳转到百度地图
     */
    public static void jumpToBaiduMap(Context context,double mLat,double mLng){
        Intent intent = new Intent();
        // No action is set here; the coordinates use Java's default double formatting, e.g. 39.9
        // and 116.4 give location=39.9,116.4.
        intent.setData(Uri.parse("baidumap://map/geocoder?location=" + mLat + "," + mLng));
        context.startActivity(intent);
    }

    /**
     * 跳转到高德地图
     */
    public static void jumpToGaodeMap(Context context,double mLat,double mLng){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Latitude and longitude go into separate lat and lon query parameters, unlike the single
        // comma-joined location value in the Baidu URI.
        intent.setData(Uri.parse("androidamap://viewReGeo?sourceApplication=示例应用&lat="
                + mLat + "&lon=" + mLng + "&dev=0"));
        context.startActivity(intent);
    }

    /**
     * 打开地图
     */
    public static void jumpToMap(Context context,double mLat,double mLng){
        // Gaode is checked first, so when both apps are installed Gaode is opened and Baidu is
        // tried only when Gaode is absent.
        if (AMapUtil.isAvilible(context, GAODE_MAP)) {
            jumpToGaodeMap(context,mLat,mLng);
        } else {
            if (AMapUtil.isAvilible(context, BAIDU_MAP)) {
                jumpToBaiduMap(context,mLat,mLng);
            }else {
                ToastHelper.showToast("请安装高德地图或百度地图");
            }
        }
    }
}
