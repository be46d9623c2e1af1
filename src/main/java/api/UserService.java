/*
 * Retrofit endpoints of the special area's user data. Each is a form-encoded POST that takes a
 * subjectId and productId pair and is answered as a ResultBean Observable.
 */
package api;

import com.evdanix.specialarea.model.bean.ResultBean;
import com.evdanix.specialarea.model.bean.SpecialUserBean;
import com.evdanix.specialarea.model.bean.UserSign;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 特色专区：用户
 */
public interface UserService {

    /**
     * Returns the course names for the pair as plain strings.
     */
    @FormUrlEncoded
    @POST("special/user/courseNames")
    Observable<ResultBean<List<String>>> getCourseNames(@Field("subjectId") long subjectId, @Field("productId") long productId);

    /**
     * Returns the sign data for the pair as one UserSign.
     */
    @FormUrlEncoded
    @POST("special/user/sign")
    Observable<ResultBean<UserSign>> getUserSign(@Field("subjectId") long subjectId, @Field("productId") long productId);

    @FormUrlEncoded
    @POST("special/user/info")
    Observable<ResultBean<SpecialUserBean>> getSpecialUser(@Field("subjectId") long subjectId, @Field("productId") long productId);
}
