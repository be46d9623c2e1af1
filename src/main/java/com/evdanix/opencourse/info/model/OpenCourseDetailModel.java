/*
 * Fetches an open course's details and changes a class's subscription count over the network, then
 * hands each result to a ModelCallBack. Each method gets an OpenCourseApi service, applies
 * RxSchedulers.compose and subscribes a BaseObserver. On success the observer calls
 * successCallBack with the payload, 0 and false. Both failure paths call noNetCallBack(0,false). A
 * null callback is allowed: the request still runs and its result is dropped.
 */
package com.evdanix.opencourse.info.model;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import callback.ModelCallBack;

import coursedetail.IOpenCourseDetailModel;
import coursedetail.OpenCourseApi;

import session.UserSession;

public class OpenCourseDetailModel implements IOpenCourseDetailModel {

    /**
     * Sends both ids as given and passes the parsed OpenCourseInfoEntity straight to the callback,
     * with no checks on the payload.
     */
    @Override
    public void getOpenCourseInfoByNet(long courseId,long skuId,ModelCallBack callBack) {
        ServiceGenerator.getService(OpenCourseApi.class)
                .getOpenCourseInfo(courseId,skuId)
                .compose(RxSchedulers.<OpenCourseInfoEntity>compose())
                .subscribe(new BaseObserver<OpenCourseInfoEntity>() {
                    @Override
                    protected void onSuccess(OpenCourseInfoEntity openCourseInfoEntity) {
                        if(callBack!=null){
                            callBack.successCallBack(openCourseInfoEntity,0,false);
                        }
                    }

                    @Override
                    protected void onException(BaseModel e) {
                        // The server-reported exception path and the transport error path below
                        // give the same noNetCallBack(0,false), so the callback cannot tell them
                        // apart.
                        super.onException(e);
                        if(callBack!=null){
                            callBack.noNetCallBack(0,false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(callBack!=null){
                            callBack.noNetCallBack(0,false);
                        }
                    }
                });
    }

    @Override
    public void changeOpenClassNum(long opentClassId, int type, ModelCallBack callBack) {
        // The user id is read from UserSession when the request is built, so it belongs to whoever
        // is logged in at the time of the call. The raw String response goes to the callback
        // unparsed.
        ServiceGenerator.getService(OpenCourseApi.class).changeOpenClassNum(opentClassId,type,UserSession.getUserId())
                .compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String str) {
                        if(callBack!=null){
                            callBack.successCallBack(str,0,false);
                        }
                    }

                    @Override
                    protected void onException(BaseModel e) {
                        super.onException(e);
                        if(callBack!=null){
                            callBack.noNetCallBack(0,false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(callBack!=null){
                            callBack.noNetCallBack(0,false);
                        }
                    }
                });
    }
}
