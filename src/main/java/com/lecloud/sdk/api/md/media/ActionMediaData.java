/*
 * Loads the media data for a live activity in two chained requests. requestAction fetches the
 * ActionInfo; when it has no error code, fetchLiveConfig fetches the activity's live configuration
 * and then reports the completed ActionInfo. Both listeners first check isCancelled. Each reported
 * outcome reaches eventListener as event 6003, with a status code in the bundle. The stored
 * actionInfo is shared state: requestLive reads it to pick the HLS flag for the chosen stream, and
 * resetActionInfo replaces it.
 */
package com.lecloud.sdk.api.md.media;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lecloud.sdk.api.md.IActionMediaData;
import com.lecloud.sdk.api.md.request.ActionInfoRequest;
import com.lecloud.sdk.api.md.request.ActivityTimeRequest;
import com.lecloud.sdk.api.md.entity.action.ActionInfo;
import com.lecloud.sdk.api.md.entity.action.ActionLiveConfig;
import com.lecloud.sdk.api.md.entity.action.CoverConfig;
import com.lecloud.sdk.api.md.entity.action.LiveInfo;
import com.lecloud.sdk.http.logutils.LeLog;
import com.lecloud.sdk.http.request.HttpRequest;

public final class ActionMediaData extends BaseMediaData implements IActionMediaData {
    protected ActionInfo actionInfo;
    private HttpRequest.OnResultListener actionListener;
    private HttpRequest.OnResultListener liveListener;
    private boolean playTypeHls;

    public ActionMediaData(Context context) {
        super(context);
    }

    @Override
    public final void requestAction() {
        if (!isCancelled()) {
            resetState();
            ActionInfoRequest actionInfoRequest = new ActionInfoRequest();
            actionInfoRequest.setParams(this.params);
            actionInfoRequest.setContext(this.context);
            // The listener is created once and reused by later calls, so it reads this object's
            // current fields rather than values captured for a single request.
            if (this.actionListener == null) {
                this.actionListener = new HttpRequest.OnResultListener() {
                    @Override
                    public void OnRequestResult(HttpRequest request, Object result) {
                        if (!ActionMediaData.this.isCancelled()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("http_code", request.getStatusCode());
                            if (result != null) {
                                ActionMediaData.this.actionInfo = (ActionInfo) result;
                                // beginTime is copied from the response before the error check, so
                                // it changes even when an error is reported.
                                ActionMediaData.this.beginTime = ActionMediaData.this.actionInfo.getmActivityBeginTime();
                                // With no error code, loading stays on and nothing is reported
                                // until the live-config request returns.
                                if (TextUtils.isEmpty(ActionMediaData.this.actionInfo.getErrCode())) {
                                    ActionMediaData.this.fetchLiveConfig();
                                    return;
                                }
                                // An error code in the response body reports 600003 with that code
                                // and message, and the same values go to reportStats.
                                bundle.putInt("status_code", 600003);
                                bundle.putInt("stats_code", 60);
                                bundle.putString("error_code", ActionMediaData.this.actionInfo.getErrCode());
                                bundle.putString("error_msg", ActionMediaData.this.actionInfo.getErrMsg());
                                reportStats("Action MediaData", request.getStatusCode(), ActionMediaData.this.actionInfo.getErrCode(), ActionMediaData.this.actionInfo.getErrMsg());
                            } else {
                                // A null result reports 600004 with only the HTTP status.
                                reportStats("Action MediaData", request.getStatusCode(), null, null);
                                bundle.putInt("status_code", 600004);
                            }
                            ActionMediaData.this.setLoading(false);
                            if (ActionMediaData.this.eventListener != null) {
                                ActionMediaData.this.eventListener.onMediaDataEvent(6003, bundle);
                            }
                        }
                    }
                };
            }
            actionInfoRequest.setOnResultListener(this.actionListener);
            actionInfoRequest.executeOnPoolExecutor();
        }
    }

    protected final void fetchLiveConfig() {
        ActivityTimeRequest liveRequest = new ActivityTimeRequest();
        liveRequest.setActivityId(this.actionInfo.getActivityId());
        liveRequest.setContext(this.context);
        if (this.liveListener == null) {
            this.liveListener = new HttpRequest.OnResultListener() {
                @Override
                public void OnRequestResult(HttpRequest request, Object result) {
                    boolean z = true;
                    if (!ActionMediaData.this.isCancelled()) {
                        Bundle bundle;
                        ActionMediaData.this.setLoading(false);
                        // A result that is not an ActionLiveConfig leaves the cover config and the
                        // online-people flag unchanged, but 600001 is still reported with the
                        // current actionInfo.
                        if (result != null && (result instanceof ActionLiveConfig)) {
                            ActionLiveConfig actionLiveConfig = (ActionLiveConfig) result;
                            CoverConfig coverConfig = CoverConfig.fromActionLiveConfig(actionLiveConfig);
                            ActionMediaData.this.actionInfo.setCoverConfig(coverConfig);
                            ActionInfo actionInfo = ActionMediaData.this.actionInfo;
                            // Online people are shown only when the person-number status is
                            // exactly 1; any other value clears the flag.
                            if (actionLiveConfig.getPersonNumStatus() != 1) {
                                z = false;
                            }
                            actionInfo.setShowOnlinePeople(z);
                        }
                        if (ActionMediaData.this.eventListener != null) {
                            bundle = new Bundle();
                            bundle.putInt("status_code", 600001);
                            bundle.putParcelable("data", ActionMediaData.this.actionInfo);
                            ActionMediaData.this.eventListener.onMediaDataEvent(6003, bundle);
                        }
                    }
                }
            };
        }
        liveRequest.setOnResultListener(this.liveListener);
        liveRequest.executeOnPoolExecutor();
    }

    @Override
    public final void requestLive(String liveId) {
        // When actionInfo is present, the chosen stream's HLS flag is written to params as
        // "usehls" and kept for getPlayTypeHls. An unknown liveId changes neither, so the previous
        // values remain.
        if (this.actionInfo != null) {
            LiveInfo liveInfo = this.actionInfo.getLiveInfoById(liveId);
            if (liveInfo != null) {
                this.params.putBoolean("usehls", liveInfo.playTypeHls());
                this.playTypeHls = liveInfo.playTypeHls();
            }
        } else {
            // Without actionInfo, the error is only logged and the request still goes ahead with
            // the given liveId.
            LeLog.ePrint("ActionliveMediaData", "切换机位播放 没有活动信息，属于错误操作，接下来按照 所选择的liveId 进行请求播放");
        }
        super.requestLive(liveId);
    }

    @Override
    public final boolean getPlayTypeHls() {
        return this.playTypeHls;
    }

    @Override
    public final void resetActionInfo(ActionInfo actionInfo) {
        // Null is accepted; later requestLive calls then skip the HLS lookup.
        this.actionInfo = actionInfo;
        LeLog.dPrint("ActionliveMediaData", "clone媒资 重新设置ActionInfo is null " + (actionInfo == null));
    }
}
