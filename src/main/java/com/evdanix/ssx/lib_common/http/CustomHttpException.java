/*
 * Exception that carries a string code beside its message so ConsumerHttpException can dispatch on
 * it; getLocalizedMessage returns the code, while getMessage returns the message passed to the
 * constructor.
 */
package com.evdanix.ssx.lib_common.http;

import androidx.annotation.NonNull;

/**
 * 用于自定义终止请求的错误类
 *
 */
public class CustomHttpException extends Exception {
    private String mCode;
    /**
     * 通过指定特定的错误码和错误信息来终止请求
     *
     * @param code 错误code
     * @param msg  错误信息
     */
    public CustomHttpException(@NonNull String code, String msg) {
        super(msg);
        mCode = code;
    }

    @Override
    public String getLocalizedMessage() {
        return mCode;
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
