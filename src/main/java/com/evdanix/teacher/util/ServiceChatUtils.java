/*
 * Starts customer-service contact in two ways. openServiceChat picks a chat setting id based on
 * the subject, then hands a main bundle and a style bundle to XnChatLauncher. openQQChat first
 * checks with isAppInstalled that the QQ package is present. If it is, openQQChat opens
 * QQChatActivity when the online parameter QQLinkUrl is set, and otherwise sends an mqqwpa
 * ACTION_VIEW intent built from a stored QQ number. Stored values are read through
 * ConfigPreferences, so they come from the shared "config" preferences file.
 */
package com.evdanix.teacher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.video.QQChatActivity;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询工具
 *
 */
public class ServiceChatUtils {
    /**
     * 打开客服
     */
    public static void openServiceChat(int subjectId, String nickName, Context context) {
        // Any subjectId other than 0 or 1 leaves this empty string as the id.
        String xnId = "";
        if (subjectId == 0) {
            // Subject 0 prefers the id saved under "ssx_xiaoneng" and falls back to a fixed id
            // when that value is empty or missing.
            xnId = ConfigPreferences.getString(context, "ssx_xiaoneng", "");
            if (TextUtils.isEmpty(xnId)) {
                xnId = "YOUR_XN_SETTING_ID_1";
            }
        } else if (subjectId == 1) {
            // The empty literal always makes this condition true, so subject 1 always gets its
            // fixed id.
            if (TextUtils.isEmpty("")) {
                xnId = "YOUR_XN_SETTING_ID_2";
            }
        }
        // Two different literals are compared, so the test id is never chosen.
        if ("release".equals("test")) {
            xnId = "YOUR_XN_SETTING_ID_TEST";
        }
        Bundle mMainBundle = new Bundle();
        mMainBundle.putString("xnId", xnId);
        mMainBundle.putString("groupName", nickName);
        // appType is always sent as 8, whatever the subject.
        mMainBundle.putInt("appType", 8);
        Bundle mStyleBundle = new Bundle();
        // The bar colors are resolved from resources at call time, so a context with access to the
        // app's resources is required.
        mStyleBundle.putInt("barlayoutcolor",
                context.getResources().getColor(R.color.maincolor));
        mStyleBundle.putInt("bartitlecolor",
                context.getResources().getColor(R.color.tttt));
        mStyleBundle.putBoolean("bbtvisible", false);
        mStyleBundle.putInt("barbackimg", R.drawable.ssx_back);
        mStyleBundle.putBoolean("baroverimgvisible", false);
        // Only these two bundles are handed to XnChatLauncher. Nothing in this method starts a
        // screen itself.
        XnChatLauncher.setMainParams(mMainBundle);
        XnChatLauncher.setStyleParams(mStyleBundle);
    }

    /**
     * 打开QQ聊天页面
     */
    public static void openQQChat(Context context) {
        // The package name is checked against the full list of installed packages. If QQ is not
        // found, only a short toast is shown.
        boolean isInstall = isAppInstalled(context,
                "com.tencent.mobileqq");
        if (isInstall) {
            //动态配置获取QQ号码
            String QQLinkUrl = ParamManager.getInstance().getParam(context, "QQLinkUrl");
            if (!TextUtils.isEmpty(QQLinkUrl)) {
                Intent intent = new Intent(context, QQChatActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("qqUrl", QQLinkUrl);
                context.startActivity(intent);
            } else {
                // The default number is used only when the key was never saved. A saved empty
                // string instead reaches the fixed fallback further down.
                String qqs = ConfigPreferences.getString(context, "QQ_NUMBER", "123456789");
                LogUtils.e("+++++++++++++++++++++动态QQ号码++++++++++++++++++："+qqs);
                Uri uri;
                if(!TextUtils.isEmpty(qqs)){
                    // The stored number is trimmed before being placed in the uin query parameter.
                    uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+qqs.trim()+"&version=2");
                }else{
                    uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=987654321&version=2");
                }
                // Any failure to start the intent, such as no handler for the mqqwpa scheme, is
                // swallowed with no feedback.
                try {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(uri);
                    context.startActivity(i);
                } catch (Exception e) {
                }
            }
        } else {
            Toast.makeText(context, "安装腾讯QQ客户端方可开始咨询，抱歉", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Flag 0 requests basic package info for every visible installed package.
        List<PackageInfo> pinfos = context.getPackageManager()
                .getInstalledPackages(0);
        ArrayList<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // A null list leaves pName empty, so the method returns false.
        if (pinfos != null) {
            for (int i = 0; i < pinfos.size(); i++) {
                String pn = pinfos.get(i).packageName;
                pName.add(pn);
            }
        }
        // An exact, case-sensitive match on the package name is required.
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
