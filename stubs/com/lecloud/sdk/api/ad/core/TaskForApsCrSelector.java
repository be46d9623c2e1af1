// Stand-in for the LeCloud SDK's APS task selector (com.lecloud.sdk.api.ad.core.TaskForApsCrSelector).
package com.lecloud.sdk.api.ad.core;

public interface TaskForApsCrSelector {
}
