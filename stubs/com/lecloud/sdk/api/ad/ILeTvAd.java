// Stand-in for the LeCloud SDK's ad player interface (com.lecloud.sdk.api.ad.ILeTvAd): what a player tells its ad controller.
package com.lecloud.sdk.api.ad;

import android.content.Context;
import android.os.Bundle;

public interface ILeTvAd {
    void init(Context context, Bundle bundle) throws Exception;

    void onAdPlayStart();

    void onAdPlayComplete();

    void onAdPlayProgress(int progress);

    void onAdPaused();

    void onAdResumed();

    void adTime(int currentTime);

    void clickAd();

    void getAdData(Bundle bundle);

    void onAdLoadError();
}
