package com.evdanix.module_frame.ai_class;

import com.evdanix.tool_core.net.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Reports how long a class video has been watched (the player's clock, in seconds) together with
 * the lesson it belongs to; failures are dropped, the next report carries the time again.
 */
public class VideoPollingPost {

    interface PollingApi {
        @FormUrlEncoded
        @POST("video/polling")
        Observable<ResponseBody> post(@Field("classId") int classId, @Field("courseId") long courseId,
                                      @Field("lectureId") int lectureId, @Field("videoType") int videoType,
                                      @Field("watchTime") long watchTime, @Field("maxProgress") int maxProgress);
    }

    public void requestVideo(long clockTimeS, VideoTJByCourseExtrainfoBean bean) {
        if (bean == null) {
            return;
        }
        ServiceGenerator.getAIService(PollingApi.class)
                .post(bean.getClassId(), bean.getCourseId(), bean.getLectureId(), bean.getVideoType(), clockTimeS, bean.getMaxProgress())
                .subscribeOn(Schedulers.io())
                .subscribe(body -> body.close(), Throwable::printStackTrace);
    }
}
