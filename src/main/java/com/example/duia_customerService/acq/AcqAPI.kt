package com.example.duia_customerService.acq

import com.example.duia_customerService.base.BasicModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The acquisition-link service: the link (mini-program path) a user is led to from a position and
 * scene, signed by AcqLinkUtil.createCommonParam.
 */
interface AcqAPI {
    @POST("api/acq/link")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun gatherAcqLink(@Body body: RequestBody): Observable<BasicModel<String>>
}
