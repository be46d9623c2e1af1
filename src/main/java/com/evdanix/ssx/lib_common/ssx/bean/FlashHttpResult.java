/*
 * Maps a response with code, message and data onto the HttpResult contract. getCode turns code
 * into a string, getMsg maps it to a fixed word, responseCode maps it to a tracking code, and
 * getData returns data. The State, StateInfo and ResInfo accessors are aliases over the same three
 * fields.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.evdanix.ssx.lib_common.http.HttpResult;

public class FlashHttpResult<T> extends HttpResult<T> {

    /**
     * With no initializer this is 0. All three constants are non-final statics, so reassigning one
     * changes matching for every instance.
     */
    public static int STATE_SUCCESS;//	请求成功
    public static int STATE_FAILURE = -1;//	请求失败
    public static int STATE_EXCEPTION = -100;//	请求异常

    private int code;
    private String message;
    private T data;

    /**
     * 获取请求返回的业务状态码
     */
    @Override
    public String getCode() {
        // For example, code -100 yields "-100".
        return code + "";
    }

    /**
     * 获取请求返回的msg
     */
    @Override
    public String getMsg() {
        // Trace: code 0 gives "成功", -1 gives "失败", -100 gives "异常", and any other value, such as
        // 7, gives "未知错误".
        String content = "";
        if (STATE_SUCCESS == code) {
            content = "成功";
        } else if (STATE_FAILURE == code) {
            content = "失败";
        } else if (STATE_EXCEPTION == code) {
            content = "异常";
        } else {
            content = "未知错误";
        }
        return content;
    }

    public int getState() {
        return code;
    }

    public void setState(int state) {
        this.code = state;
    }

    public String getStateInfo() {
        return message;
    }

    public void setStateInfo(String stateInfo) {
        this.message = stateInfo;
    }

    public T getResInfo() {
        return data;
    }

    public void setResInfo(T resInfo) {
        this.data = resInfo;
    }

    /**
     * 返回用于埋点的错误码
     */
    @Override
    public String responseCode() {
        // Only success (0) and failure (-1) get specific codes; an exception code of -100 falls
        // through to code_unknown like any unlisted value.
        String errorCode = "code_unknown";
        if (STATE_SUCCESS == code) {
            errorCode = "code_success";
        } else {
            if (STATE_FAILURE == code){
                errorCode = "code_error";
            }
        }
        return errorCode;
    }

    @Override
    public T getData() {
        return data;
    }
}
