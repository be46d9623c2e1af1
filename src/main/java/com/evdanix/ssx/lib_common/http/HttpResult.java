/*
 * Abstract response envelope that FunctionRespRowData reads: responseCode() decides success
 * against CODE_SUCCESS, while getCode() and getMsg() become the CustomHttpException for failures.
 */
package com.evdanix.ssx.lib_common.http;

public abstract class HttpResult<T> {
    public final static String CODE_SUCCESS = "code_success";
    public final static String CODE_ERROR = "code_error";
    public final static String CODE_UNKNOWN = "code_unknown";
    public final static String CODE_DATA_ERROR = "code_data_error";

    public abstract String getCode();

    public abstract String getMsg();
    public abstract T getData();
    public abstract String responseCode();
}
