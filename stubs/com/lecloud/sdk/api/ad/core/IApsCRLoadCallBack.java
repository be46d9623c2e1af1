// Stand-in for the LeCloud SDK's APS load callback (com.lecloud.sdk.api.ad.core.IApsCRLoadCallBack).
package com.lecloud.sdk.api.ad.core;

import java.util.Map;

public interface IApsCRLoadCallBack {
    void onTaskSelectorsLoaded(Map<String, TaskForApsCrSelector> map);

    void onAdapterProcessorsLoaded(Map<String, AdapterProcessor<Object>> adapterProcessorList);
}
