package com.evdanix.three_in_one.net

import com.evdanix.three_in_one.model.GuideBaseModel
import com.evdanix.three_in_one.model.PersonNumBean
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The unify server: how many people prepare for the exam and made a study plan.
 */
interface UnifyApi {

    @GET("/plan/personNum")
    fun getPersonNum(): Observable<GuideBaseModel<PersonNumBean>>
}
