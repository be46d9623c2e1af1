package duia.living.sdk.living.play.chain.interceptor;

import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingVodBean;
import duia.living.sdk.core.net.LivingRestApi;

/**
 * Reports how far the viewer is in the open room (live or replay) to the server, each polling
 * tick and once more when the room closes. Positions and lengths are in milliseconds, -1 when
 * unknown (a live room has neither).
 */
public class LivingPollingInterceptor {

    /**
     * A progress report of the open room.
     */
    public void requestVideo(long progress, long duration) {
        post(progress, duration, 0);
    }

    /**
     * The last report, when the viewer leaves the room.
     */
    public void finishRequestViedo(long progress, long duration) {
        post(progress, duration, 1);
    }

    private void post(long progress, long duration, int isEnd) {
        LivingVodBean bean = LVDataTransfer.getInstance().getLvData();
        ServiceGenerator.getCustomService(ApiDomains.getApiDomain(), LivingRestApi.class)
                .livingPolling(bean.userID, bean.studentId, bean.skuID, bean.classID, bean.courseId,
                        bean.classScheduleId, bean.liveId, bean.vodccRecordId, progress, duration, isEnd)
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer count) {
                        LoggerHelper.e("livingPolling>>" + count, "", false, "直播统计");
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                    }
                });
    }
}
