/*
 * Sends a saveTake request through ServerApi with the given blackboard id, state and count, but
 * only when a network connection exists. All three callback handlers are empty, so success, error
 * and failure results are discarded.
 */
package com.evdanix.living_sdk.living.ui.control.api;

import android.app.Activity;

import com.evdanix.living_sdk.living.LivingUtils;
import com.evdanix.living_sdk.living.api.ServerApi;
import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.http.ApiCallBack;

/**
 * 类描述：api
 */
public class ServerApiPresenter {

    Activity ctx;

    public ServerApiPresenter(Activity ctx) {
        this.ctx = ctx;
    }

    public void saveTake(int blackboardId,int state,int count){
        // Without a connection nothing is sent and nothing is queued for later.
        if (LivingUtils.hasNetWorkConection(ctx)){
            ServerApi api = new ServerApi();
            // ServerApi takes state and count first, then two fixed values, then the blackboard id
            // last.
            api.saveTake(state,count,300000,1,blackboardId,new ApiCallBack<BaseModle<String>>(ctx) {
                @Override
                public void onSuccess(BaseModle<String> modle) {

                }

                @Override
                public void onException(BaseModle modle) {

                }

                @Override
                public void onFailure() {

                }
            });
        }
    }
}
