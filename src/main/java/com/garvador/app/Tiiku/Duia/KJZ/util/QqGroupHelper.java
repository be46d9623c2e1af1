package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import utils.ToastUtils;

/**
 * Joins a QQ group by its key through the QQ app; without QQ a short toast says so.
 */
public class QqGroupHelper {

    public static boolean joinQqGroup(Activity activity, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.show(activity, "未安装手机QQ或安装的版本不支持", Toast.LENGTH_SHORT);
            return false;
        }
    }
}
