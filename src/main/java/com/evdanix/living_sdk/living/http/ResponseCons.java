package com.evdanix.living_sdk.living.http;

/**
 * 用于帮助获取返回参数类
 *
 */
public class ResponseCons {
	/** 服务器返回数据中状态说明的key **/
	public static final String STATEINFO = "stateInfo";
	/** 服务器返回数据中标志真正提取数据的key **/
	public static final String RESINFO = "resInfo";
	/** 服务器返回数据中标志是否请求成功状态的key **/
	public static final String STATE = "state";
	/** 服务器返回数据中标志正常的数据状态码 **/
	public static final int STATE_SUCCESS = 0;
	/** 先天性的数据错误对应的状态码:如服务没有返回数据或没有返回对应的数据等 **/
	public static final int STATE_EXCEPTION = -1;
	/** 后但性的错误数据对应的状态码 ,如待修改的bug **/
	public static final int STATE_FAIL = 1;
	/** 支付状态，支付成功 **/
	public static final String PAYSTATE_SUCCESS="pay_status_success";
	/** 支付状态，未支付或未支付成功 **/
	public static final String PAYSTATE_NON="pay_status_non";

}
