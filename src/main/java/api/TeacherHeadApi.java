package api;

import com.evdanix.module_frame.wulivideo.TeacherHeadEntity;
import com.evdanix.tool_core.net.BaseModel;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The teacher picture of the teacher-says entry (per SKU). */
public interface TeacherHeadApi {
    @FormUrlEncoded
    @POST("smallVideo/getTeacherHead")
    Observable<BaseModel<TeacherHeadEntity>> getTeacherHead(@Field("skuId") int skuId);
}
