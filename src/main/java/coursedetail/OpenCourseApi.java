/*
 * Retrofit interface: each method posts a form-encoded body to a relative openClass path, with
 * every @Field sent as one form field, and returns an RxJava Observable of the reply wrapped in
 * BaseModel.
 */
package coursedetail;

import com.evdanix.opencourse.info.model.OpenCourseInfoEntity;
import com.evdanix.tool_core.net.BaseModel;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Open-course endpoints on the app's main API host.
 */
public interface OpenCourseApi {

    @FormUrlEncoded
    @POST("openClass/getOpenCourseInfo")
    Observable<BaseModel<OpenCourseInfoEntity>> getOpenCourseInfo(@Field("courseId") long courseId,
                                                                   @Field("skuId") long skuId);

    /**
     * type 0 subscribes, 1 cancels the subscription.
     */
    @FormUrlEncoded
    @POST("openClass/changeOpenClassNum")
    Observable<BaseModel<String>> changeOpenClassNum(@Field("openClassId") long openClassId,
                                                     @Field("type") int type,
                                                     @Field("userId") long userId);

    /**
     * The red-packet notices of the course's live room.
     */
    @FormUrlEncoded
    @POST("openClass/getLivingRedTitles")
    Observable<BaseModel<ArrayList<String>>> getLivingRedTitles(@Field("openClassId") long openClassId,
                                                                @Field("userId") long userId);
}
