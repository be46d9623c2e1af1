package com.evdanix.ai_class.ui.queryresult;

/**
 * The answer of a share task of the query result page: what to share, or that there is nothing.
 */
public interface BannerApi {
    void onSuccess(String caption);

    void onError();
}
