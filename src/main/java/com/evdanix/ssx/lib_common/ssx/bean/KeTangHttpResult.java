/*
 * Maps a response with state, stateInfo and resInfo onto the HttpResult contract. getCode turns
 * state into a string, getMsg maps it to a fixed word, responseCode maps it to a tracking code,
 * and getData returns resInfo. The codes used here are 0, 1 and -1, which differ from
 * FlashHttpResult's 0, -1 and -100.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.evdanix.ssx.lib_common.http.HttpResult;

public class KeTangHttpResult<T> extends HttpResult<T> {

    /**
     * Non-final statics, so reassigning one changes the code matching for every instance.
     */
    public static int STATE_SUCCESS = 0;//	请求成功
    public static int STATE_FAILURE = 1;//	请求失败
    public static int STATE_EXCEPTION = -1;//	请求异常

    private int state;
    private String stateInfo;
    private T resInfo;

    /**
     * 获取请求返回的业务状态码
     */
    @Override
    public String getCode() {
        // For example, state 1 yields "1".
        return state + "";
    }

    /**
     * 获取请求返回的msg
     */
    @Override
    public String getMsg() {
        // Trace: state 0 gives "成功", 1 gives "失败", -1 gives "异常", and any other value gives
        // "未知错误".
        String content = "";
        if (STATE_SUCCESS == state) {
            content = "成功";
        } else if (STATE_FAILURE == state) {
            content = "失败";
        } else if (STATE_EXCEPTION == state) {
            content = "异常";
        } else {
            content = "未知错误";
        }
        return content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public T getResInfo() {
        return resInfo;
    }

    public void setResInfo(T resInfo) {
        this.resInfo = resInfo;
    }

    /**
     * 返回用于埋点的错误码
     */
    @Override
    public String responseCode() {
        // Only success (0) and failure (1) get specific codes; the exception state -1 yields
        // code_unknown.
        String errorCode = "code_unknown";
        if (STATE_SUCCESS == state) {
            errorCode = "code_success";
        } else {
            if (STATE_FAILURE == state){
                errorCode = "code_error";
            }
        }
        return errorCode;
    }

    @Override
    public T getData() {
        return resInfo;
    }
}
