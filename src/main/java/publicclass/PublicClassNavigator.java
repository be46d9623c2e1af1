/*
 * open chooses between openLive and openReplay by the bean's state. Both build the same
 * APPLivingVodBean from the user, the class and the sku, and set the same action flags. They
 * differ only in the extra replay fields and in which APPLivingVodHelper entry they call. A null
 * bean opens nothing.
 */
package publicclass;

import android.content.Context;

import com.evdanix.module_frame.living.APPLivingVodBean;
import com.evdanix.module_frame.living.APPLivingVodHelper;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;

import session.UserSession;
import sku.SkuHelper2;

/**
 * Opens a public class: the live room while it is on (state 1), its replay once it has ended
 * (state 2), through the live module's bridge. A class that has not started opens nothing.
 */
public class PublicClassNavigator {

    public static void open(Context context, PubicClassBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getStates() == PubicClassBean.CLASS_STATE_IN_CLASS) {
            openLive(context, bean);
        } else if (bean.getStates() == PubicClassBean.CLASS_STATE_FINISHED) {
            openReplay(context, bean);
        }
    }

    public static void openLive(Context context, PubicClassBean bean) {
        APPLivingVodBean vodBean = toVodBean(context, bean);
        // The flags are passed as the live module expects them: operator company 1 adds 64, and
        // any other value adds 32.
        vodBean.setAction(1, 1024);
        vodBean.setAction(bean.getOperatorCompany() == 1 ? 64 : 32);
        APPLivingVodHelper.jumpLivingSDK(vodBean);
    }

    public static void openReplay(Context context, PubicClassBean bean) {
        APPLivingVodBean vodBean = toVodBean(context, bean);
        vodBean.setAction(1, 1024);
        vodBean.setAction(bean.getOperatorCompany() == 1 ? 64 : 32);
        // The replay's play id and chat room, as the open-course screen's navigator passes them.
        vodBean.vodPlayUrl = bean.getRecordRoomId();
        vodBean.vodPostChatID = bean.getLiveId();
        // Both replay fields are set before the jump so the replay entry receives them.
        APPLivingVodHelper.jumpLivingHuiFang(vodBean);
    }

    private static APPLivingVodBean toVodBean(Context context, PubicClassBean bean) {
        APPLivingVodBean vodBean = new APPLivingVodBean();
        vodBean.isLogin = UserSession.isLogin();
        // A guest leaves userID, username and picUrl at the bean's defaults.
        if (vodBean.isLogin) {
            vodBean.userID = UserSession.getUserId();
            vodBean.username = UserSession.userName();
            vodBean.picUrl = UserSession.userHead();
        }
        // The one class id fills id, classID and courseId alike.
        vodBean.id = bean.getId();
        vodBean.classID = bean.getId();
        vodBean.courseId = bean.getId();
        vodBean.liveId = bean.getLiveId();
        vodBean.vodccLiveId = bean.getCcliveId();
        vodBean.vodccRecordId = bean.getCcPlaybackId();
        vodBean.title = bean.getTitle();
        vodBean.teacherName = bean.getTeacherName();
        vodBean.teacherId = bean.getAuthorityUserId();
        vodBean.paperId = bean.getPaperId();
        vodBean.showRedpacket = bean.getRedpackNotice();
        vodBean.startTime = bean.getStartTime();
        vodBean.endTime = bean.getEndTime();
        // The sku id comes from ChannelHelper2 and the sku name from SkuHelper2, both read through
        // the given context.
        vodBean.skuID = ChannelHelper2.getSkuId(context);
        vodBean.skuName = SkuHelper2.getSkuName(context);
        return vodBean;
    }
}
