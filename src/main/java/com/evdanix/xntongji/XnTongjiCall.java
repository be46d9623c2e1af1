package com.evdanix.xntongji;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.evdanix.signature.SignatureUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The statistics client's calls. Each builds the signed track of its action (XnTongjiUtils),
 * keeps the last one and posts it to the statistics server of the environment set at init
 * (XnTongjiConstants.versionCode: 0 test, 1 release, 2 rd). Sending is fire-and-forget.
 */
public class XnTongjiCall {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static String lastTrack;
    private static XnTongjiApi api;
    private static int apiVersion = -1;

    /**
     * A start of the app, with its channel, the start time and the user (-1 or 0 when none).
     */
    public static void startup(Context context, String channel, String startTime, String userId) {
        startup(context, channel, startTime, userId, null);
    }

    /**
     * A start of the app with the answers the user gave at the first start (extendParam).
     */
    public static <T> void startup(Context context, String channel, String startTime, String userId, T extendParam) {
        XnTongjiUtils.setChannel(context, channel);
        ArrayList<SignatureUtils.Param> params = new ArrayList<>();
        params.add(new SignatureUtils.Param("action", "startup"));
        params.add(new SignatureUtils.Param("startTime", startTime));
        params.add(new SignatureUtils.Param("userId", userId));
        lastTrack = XnTongjiUtils.createTrack(context, params, extendParam);
        send(api().startup(body(lastTrack)));
    }

    /**
     * A consultation asked for from a screen (a class's planner, a course consult): the sku, the
     * scene and position it came from, who asked, and the class it is about; type tells the
     * user's answer (1 contact, 2 cancel).
     */
    public static void consultation(Context context, int skuCode, String scene, String position, String action,
                                    String time, String userId, String mobile, String wx, int cplanner,
                                    int classId, String classTitle, int type) {
        ArrayList<SignatureUtils.Param> params = consultParams(context, skuCode, scene, position, action, time, userId, mobile, wx);
        params.add(new SignatureUtils.Param("cplanner", String.valueOf(cplanner)));
        JSONObject extend = new JSONObject();
        extend.put("classId", classId);
        extend.put("classTitle", classTitle);
        extend.put("type", type);
        lastTrack = XnTongjiUtils.createTrack(context, params, extend);
        send(api().consultation(body(lastTrack)));
    }

    /**
     * A consultation left by the user as a contact (a WeChat id) with the cType of where it was
     * left.
     */
    public static void econsultation(Context context, int skuCode, String scene, String position, String time,
                                     String userId, String userName, String wx, int cType) {
        ArrayList<SignatureUtils.Param> params = consultParams(context, skuCode, scene, position, "econsult", time, userId,
                XnTongjiUtils.getMobile(context), wx);
        JSONObject extend = new JSONObject();
        extend.put("cType", cType);
        extend.put("userName", userName);
        XnTongjiUtils.setEconsulte(context, true);
        lastTrack = XnTongjiUtils.createTrack(context, params, extend);
        send(api().consultation(body(lastTrack)));
    }

    /**
     * A registration finished (action rfinish, ...) with the parameters saved by
     * XnTongjiUtils.setRegisterParams; nothing is sent while none are saved.
     */
    public static void register(Context context, String action) {
        String track = XnTongjiUtils.createRegisterTrack(context, action);
        if (track == null) {
            return;
        }
        lastTrack = track;
        send(api().register(body(lastTrack)));
    }

    public static String getLastTrack() {
        return lastTrack;
    }

    private static ArrayList<SignatureUtils.Param> consultParams(Context context, int skuCode, String scene, String position,
                                                                String action, String time, String userId, String mobile, String wx) {
        ArrayList<SignatureUtils.Param> params = new ArrayList<>();
        params.add(new SignatureUtils.Param("skuCode", String.valueOf(skuCode)));
        params.add(new SignatureUtils.Param("scene", scene));
        params.add(new SignatureUtils.Param("position", position));
        params.add(new SignatureUtils.Param("action", action));
        params.add(new SignatureUtils.Param("serialNumber", XnTongjiUtils.getSerialNumber(context, time)));
        params.add(new SignatureUtils.Param("consultTime", time));
        params.add(new SignatureUtils.Param("userId", orNone(userId)));
        params.add(new SignatureUtils.Param("mobile", orNone(mobile)));
        params.add(new SignatureUtils.Param("wx", orNone(wx)));
        return params;
    }

    /** Empty or "0" values are sent as "-1", as the register parameters are. */
    private static String orNone(String value) {
        return TextUtils.isEmpty(value) || "0".equals(value) ? "-1" : value;
    }

    private static RequestBody body(String track) {
        return RequestBody.create(JSON_TYPE, track);
    }

    private static synchronized XnTongjiApi api() {
        int version = XnTongjiConstants.versionCode;
        if (api == null || apiVersion != version) {
            String url;
            switch (version) {
                case 1:
                    url = "https://ai.api.vendor.example/";
                    break;
                case 2:
                    url = "http://ai.api.rd.vendor.example/";
                    break;
                default:
                    url = "http://ai.api.test.vendor.example/";
                    break;
            }
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(XnTongjiApi.class);
            apiVersion = version;
        }
        return api;
    }

    private static void send(Call<ResponseBean> call) {
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
            }
        });
    }
}
