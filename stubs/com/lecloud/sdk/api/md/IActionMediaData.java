// Stand-in for the LeCloud SDK's activity (action) live media-data interface (com.lecloud.sdk.api.md.IActionMediaData).
package com.lecloud.sdk.api.md;

import com.lecloud.sdk.api.md.entity.action.ActionInfo;

public interface IActionMediaData {
    void requestAction();

    void requestLive(String liveId);

    boolean getPlayTypeHls();

    void resetActionInfo(ActionInfo actionInfo);
}
