package com.evdanix.qbank.net

import com.evdanix.qbank.bean.EmptyVo
import com.evdanix.qbank.bean.OldQbankBaseModle
import com.evdanix.qbank.bean.recite.AiCollectListVo
import com.evdanix.qbank.bean.recite.AiExampointListVo
import com.evdanix.qbank.bean.recite.ReciteCollectASVo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.HashMap

/**
 * The requests of the old question bank host (RetrofitUtil.oldQbankService): the recite pages'
 * point list, the collected and remembered lists and the collect/remember switches of an entry.
 * The first argument (a time or serial string) goes as the query's serialNum; the parameters as
 * a JSON body.
 */
interface OldQbankService {
    @POST("recite/aiExampointList")
    fun getAiExampointList(@Query("serialNum") serialNum: String, @Body map: HashMap<String, Any>): Observable<OldQbankBaseModle<AiExampointListVo>>

    @POST("recite/lemmaByAppCollect")
    fun getLammaByAppCollect(@Query("serialNum") serialNum: String, @Body map: HashMap<String, Any>): Observable<OldQbankBaseModle<AiCollectListVo>>

    @POST("recite/lemmaByAppRember")
    fun getLammaByAppRember(@Query("serialNum") serialNum: String, @Body map: HashMap<String, Any>): Observable<OldQbankBaseModle<AiCollectListVo>>

    @POST("recite/reciteByAppCollect")
    fun getReciteByAppCollect(@Query("serialNum") serialNum: String?, @Body map: HashMap<String?, Any?>?): Observable<OldQbankBaseModle<ReciteCollectASVo?>>

    @POST("recite/reciteByAppRember")
    fun getReciteByAppRember(@Query("serialNum") serialNum: String?, @Body map: HashMap<String?, Any?>?): Observable<OldQbankBaseModle<ReciteCollectASVo?>>

    @POST("recite/updateLemmaByCollect")
    fun updateLemmaByCollect(@Query("serialNum") serialNum: String?, @Body map: HashMap<String?, Any?>?): Observable<OldQbankBaseModle<EmptyVo?>>

    @POST("recite/updateLemmaByRember")
    fun updateLemmaByRember(@Query("serialNum") serialNum: String?, @Body map: HashMap<String, Any?>?): Observable<OldQbankBaseModle<EmptyVo?>>
}
