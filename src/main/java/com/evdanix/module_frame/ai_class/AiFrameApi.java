package com.evdanix.module_frame.ai_class;

import com.evdanix.tool_core.net.BaseModel;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The AI-class requests that other modules make through the bridge: a lesson's extra info.
 */
public interface AiFrameApi {

    @FormUrlEncoded
    @POST(com.evdanix.tool_core.net.RestApi.COURSE_EXTRA_INFO)
    Observable<BaseModel<CourseExtraInfoBean>> getCourseExtraInfo(@Field("courseId") int courseId,
                                                                  @Field("classStudentId") int classStudentId,
                                                                  @Field("classTypeId") int classTypeId);
}
