package live;

import android.content.Context;

import com.android.duia.courses.model.PublicClassBean;
import com.android.duia.courses.uitls.JumpOpenFreeLiving;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;
import com.google.gson.Gson;

/**
 * Opens a home page public class in the live SDK: a live class goes through the courses module's
 * public class jump, which reads the same fields under the courses bean; an ended one opens its replay.
 */
public class LiveRoomHelper {

    public static void enterLive(Context context, PubicClassBean bean) {
        JumpOpenFreeLiving.INSTANCE.jump2Living(context, toCourseBean(bean));
    }

    public static void enterReplay(Context context, PubicClassBean bean) {
        publicclass.PublicClassNavigator.openReplay(context, bean);
    }

    private static PublicClassBean toCourseBean(PubicClassBean bean) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(bean), PublicClassBean.class);
    }
}
