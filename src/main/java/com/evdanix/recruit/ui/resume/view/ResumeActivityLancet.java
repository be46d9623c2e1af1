/*
 * Records, for each permission result ResumeActivity receives, whether the permission was denied
 * with no further prompting, then hands the result to the activity's original handler.
 * ResumeActivity.onRequestPermissionsResult calls this hook directly. The Lancet annotations also
 * name Activity.onRequestPermissionsResult as an insertion target.
 */
package com.evdanix.recruit.ui.resume.view;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

class ResumeActivityLancet {
    private ResumeActivityLancet() {

    }

    //获取权限申请结果
    @Insert(mayCreateSuper = false, value = "onRequestPermissionsResult")
    @TargetClass(scope = Scope.ALL, value = "android.app.Activity")
    static void onRequestPermissionsResultHook(ResumeActivity resumeActivity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d("requestPermissionsProxy", "onRequestPermissionsResultHook ");
        // shouldShowRequestPermissionRationale needs API 23, so older versions record nothing and
        // go straight to the original handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                //请求前的权限请求次数
                int requestPNum = SPUtils.getInstance("SP_NAME_PERMISSION_REQUEST_NUM").getInt(permission, 0);
                boolean shouldShowRequestPermissionRationale = resumeActivity.shouldShowRequestPermissionRationale(permission);
                //被拒绝且不再询问
                boolean denyAndDontAskAgain = grantResult == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale && requestPNum > 0;
                SPUtils.getInstance("DUIA_PERMISSION_ASK").put(permission, denyAndDontAskAgain);

                Log.d("requestPermissionsProxy", "permission = " + permission + ", grantResult = " + grantResult + ", shouldShowRequestPermissionRationale = " + shouldShowRequestPermissionRationale);
                Log.d("requestPermissionsProxy", "denyAndDontAskAgain = " + denyAndDontAskAgain);
                Log.d("requestPermissionsProxy", "requestPNum = " + requestPNum);
            }
        }

        //执行原代码
        resumeActivity.onRequestPermissionsResultOriginal(requestCode, permissions, grantResults);
    }

}
