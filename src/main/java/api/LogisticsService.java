/*
 * Retrofit endpoints for the special area's mailed-material logistics, each a form-encoded POST
 * answered as a ResultBean Observable.
 */
package api;

import com.evdanix.specialarea.model.bean.ResultBean;
import com.evdanix.specialarea.model.bean.UserLogsticsBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 特色专区：资料邮寄物流
 */
public interface LogisticsService {

    /**
     * 删除（隐藏）一条已签收的物流
     */
    @FormUrlEncoded
    @POST("special/logistics/delete")
    Observable<ResultBean<String>> getSpecialText(@Field("id") long id);

    /**
     * Lists the logistics for one subject and product pair.
     */
    @FormUrlEncoded
    @POST("special/logistics/list")
    Observable<ResultBean<UserLogsticsBean>> getUserLogistics(@Field("subjectId") long subjectId, @Field("productId") long productId);
}
