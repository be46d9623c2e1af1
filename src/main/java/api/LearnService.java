/*
 * Retrofit endpoints of the special area's learning pages. Each one is a form-encoded POST whose
 * fields are the method's arguments, answered as a ResultBean inside an RxJava Observable that
 * sends nothing until it is subscribed.
 */
package api;

import com.evdanix.specialarea.model.bean.ResultBean;
import com.evdanix.specialarea.model.bean.SpecialCompareBean;
import com.evdanix.specialarea.model.bean.SpecialLearnCalendarBean;
import com.evdanix.specialarea.model.bean.SpecialVideoAndQuestionBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 特色专区：学习
 */
public interface LearnService {

    /**
     * startTime and endTime bound the calendar's range and are sent together with the subject and
     * product ids.
     */
    @FormUrlEncoded
    @POST("special/learn/calendar")
    Observable<ResultBean<List<SpecialLearnCalendarBean>>> getLearnCalendar(@Field("subjectId") long subjectId, @Field("productId") long productId,
                                                                           @Field("startTime") long startTime, @Field("endTime") long endTime);

    @FormUrlEncoded
    @POST("special/learn/videoAndQuestion")
    Observable<ResultBean<SpecialVideoAndQuestionBean>> getVideoAndQuestion(@Field("videoId") long videoId, @Field("questionId") long questionId);

    /**
     * Takes the same subject and product pair as the calendar.
     */
    @FormUrlEncoded
    @POST("special/learn/compare")
    Observable<ResultBean<SpecialCompareBean>> getSpecialCompare(@Field("subjectId") long subjectId, @Field("productId") long productId);
}
