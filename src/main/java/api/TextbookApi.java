package api;

import com.evdanix.ai_class.entity.TextBookEntity;
import com.evdanix.tool_core.net.BaseModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The textbooks of a class (the textbook page of a class's course home).
 */
public interface TextbookApi {

    /** The textbooks of the learner's class type (type 1: the class's own books). */
    @FormUrlEncoded
    @POST("classes/getTextbooks")
    Observable<BaseModel<List<TextBookEntity>>> getTextbooks(@Field("classStudentId") int classStudentId,
                                                             @Field("classTypeId") int classTypeId,
                                                             @Field("type") int type);
}
