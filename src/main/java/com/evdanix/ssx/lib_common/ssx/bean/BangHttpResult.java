/*
 * Adapts a response made of resInfo, state and stateInfo to the HttpResult accessors, so callers
 * read its code, data and message through the common interface.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.evdanix.ssx.lib_common.http.HttpResult;

/**
 * 代表请求后的结果类
 *
 */
public class BangHttpResult<T> extends HttpResult<T> {
    public static int STATE_SUCCESS = 0;
    public static int STATE_FAILURE = 1;
    public static int STATE_EXCEPTION = -1;

    private T resInfo;
    private int state;
    private String stateInfo;

    public T getResInfo() {
        return resInfo;
    }

    public void setResInfo(T resInfo) {
        this.resInfo = resInfo;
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

    @Override
    public String getCode() {
        // Example: state -1 gives code "-1".
        return String.valueOf(state);
    }

    @Override
    public T getData() {
        return resInfo;
    }

    @Override
    public String getMsg() {
        // Maps the numeric state to a fixed Chinese label and ignores stateInfo. Any state other
        // than 0, 1 or -1 gets the unknown-error label.
        if (STATE_SUCCESS == state) {
            return "成功";
        } else if (STATE_FAILURE == state) {
            return "失败";
        } else if (STATE_EXCEPTION == state) {
            return "异常";
        }
        return "未知错误";
    }

    @Override
    public String responseCode() {
        // Only 0 and 1 are recognised, so STATE_EXCEPTION (-1) reports code_unknown rather than a
        // code of its own.
        if (STATE_SUCCESS == state) {
            return "code_success";
        } else if (STATE_FAILURE == state) {
            return "code_error";
        }
        return "code_unknown";
    }
}
