/*
 * Returns the QQ consultation number for a class. It first reads the online-config parameter
 * "exam_time_select_zixun_qq_" plus the ID, for example "exam_time_select_zixun_qq_3" for ID 3. If
 * that is empty, it reads the string resource of the same name. If no such resource exists, it
 * returns "".
 */
package duia.exem_time_select.util;

import android.content.Context;
import android.text.TextUtils;

import com.evdanix.onlineconfig.a.ParamManager;

import com.evdanix.ssx.app_ssx.R;

import java.lang.reflect.Field;

/**
 * qq咨询服务
 *
 */

public class ZixunQqUtil {

    public static String getZixunQq(Context context, int offlineClassID) {
        String str = ParamManager.getInstance().getParam(context, "exam_time_select_zixun_qq_" + offlineClassID);
        if(TextUtils.isEmpty(str)){
            try {
                Field field = R.string.class.getDeclaredField("exam_time_select_zixun_qq_" + offlineClassID);
                Object obj = field.get(null);
                // The field holds the resource id; it is turned back into an int before the string
                // is loaded.
                str = context.getString(Integer.parseInt(obj.toString()));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                str = "";
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                str = "";
            }
        }
      return str;
    }

}
