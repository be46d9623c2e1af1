package navigation;

import com.evdanix.module_frame.living.APPLivingVodBean;
import com.evdanix.module_frame.living.APPLivingVodHelper;
import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.tool_core.helper.AppContextHelper;

import session.UserSession;
import sku.SkuHelper2;

/**
 * Takes an open class into the live module: the live room while it is on, its replay once it has
 * one.
 */
public class LiveNavigatorProvider {

    public interface LiveNavigator {
        /**
         * Enters the class's room: its replay when the class is over or is a past session, the
         * live room while it is on.
         */
        void enterRoom(OpenClassesEntity entity);

        /**
         * Opens the class as its state says, like enterRoom.
         */
        void openReplay(OpenClassesEntity entity);
    }

    private static final LiveNavigatorProvider INSTANCE = new LiveNavigatorProvider();

    private final LiveNavigator navigator = new LiveNavigator() {
        @Override
        public void enterRoom(OpenClassesEntity entity) {
            open(entity);
        }

        @Override
        public void openReplay(OpenClassesEntity entity) {
            open(entity);
        }
    };

    public static LiveNavigatorProvider getInstance() {
        return INSTANCE;
    }

    public LiveNavigator getNavigator() {
        return navigator;
    }

    private static void open(OpenClassesEntity entity) {
        APPLivingVodBean bean = new APPLivingVodBean();
        bean.setAction(1, 1024);
        // 1: the room is on the customised (Gensee) service; else CC.
        bean.setAction(entity.getOperatorCompany() == 1 ? 64 : 32);
        bean.isLogin = UserSession.isLogin();
        if (bean.isLogin) {
            bean.userID = UserSession.getUserId();
            bean.username = UserSession.userName();
            bean.picUrl = UserSession.userHead();
        }
        bean.id = entity.getId();
        bean.classID = entity.getId();
        bean.courseId = entity.getId();
        bean.title = entity.getTitle();
        bean.liveId = entity.getLiveId();
        bean.startTime = entity.getStartTime();
        bean.endTime = entity.getEndTime();
        bean.teacherName = entity.getTeacherName();
        bean.teacherId = entity.getAuthorityUserId();
        bean.paperId = entity.getPaperId();
        bean.showRedpacket = entity.getRedpackNotice();
        long skuId = entity.getSkuId() > 0 ? entity.getSkuId() : SkuHelper2.getSkuId(AppContextHelper.getContext());
        bean.skuID = (int) skuId;
        bean.skuName = SkuHelper2.getSkuName(AppContextHelper.getContext());
        if (entity.getStates() == 1) {
            APPLivingVodHelper.jumpLivingSDK(bean);
        } else {
            bean.vodPlayUrl = entity.getRecordRoomId();
            bean.vodPostChatID = entity.getLiveId();
            bean.vodccLiveId = entity.getCcliveId();
            bean.vodccRecordId = entity.getCcPlaybackId();
            APPLivingVodHelper.jumpLivingHuiFang(bean);
        }
    }
}
