/*
 * Declares a Retrofit GET endpoint that fetches a repository list as an unparsed response body,
 * relative to the base URL of the Retrofit instance that creates it.
 */
package com.evdanix.ssx.lib_common.http;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface ApiService {

    @GET("orgs/octokit/repos")
    Observable<ResponseBody> getRepos();
}
