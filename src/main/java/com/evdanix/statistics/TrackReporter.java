/*
 * Reports user and viewing events to a tracking service. Most methods gather their fields into a
 * map, adding optional strings only when TextUtils.isEmpty is false and optional numbers only
 * within a stated range. They then enqueue the matching call on an API fetched anew from
 * TrackApiFactory.createTrackApi for each event; addLiveContact passes separate arguments instead
 * of a map. Every method except addStartup adds a source of "ANDRIOD_" followed by
 * TrackConfig.source. Outcomes are only logged, so callers learn nothing of success and nothing is
 * retried here.
 */
package com.evdanix.statistics;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.evdanix.f.tracking.TrackApiFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 打点工具类
 */
public class TrackReporter {

    /**
     * userId and source are always sent; each other field is added only when it is neither null
     * nor empty, so passing null leaves it out. For example, with only a mobile set, the map holds
     * userId, mobile and source.
     */
    public static void addRegistration(int userId, String mobile, String email, String trueName, String nickName, String area, String education, String profession, String qq, String regLocation) {
        Map<String, Object> tracksMap = new HashMap<>();
        tracksMap.put("userId", userId);//用户id
        if (!TextUtils.isEmpty(mobile)) {
            tracksMap.put("mobile", mobile);//手机号
        }
        if (!TextUtils.isEmpty(email)) {
            tracksMap.put("email", email);//邮箱号
        }
        if (!TextUtils.isEmpty(trueName)) {
            tracksMap.put("trueName", trueName);//真实姓名
        }
        if (!TextUtils.isEmpty(nickName)) {
            tracksMap.put("nickName", nickName);//昵称
        }
        if (!TextUtils.isEmpty(area)) {
            tracksMap.put("area", area);//地区
        }
        if (!TextUtils.isEmpty(education)) {
            tracksMap.put("education", education);//学历
        }
        if (!TextUtils.isEmpty(profession)) {
            tracksMap.put("profession", profession);//职业
        }
        if (!TextUtils.isEmpty(qq)) {
            tracksMap.put("qq", qq);//qq
        }
        if (!TextUtils.isEmpty(regLocation)) {
            tracksMap.put("regLocation", regLocation);//注册地点
        }
        // With TrackConfig.source set to "app" the value is "ANDRIOD_app"; the prefix is sent even
        // when source is empty.
        tracksMap.put("source", "ANDRIOD_" + TrackConfig.source);//渠道来源
        TrackApiFactory.createTrackApi().addRegister(tracksMap).enqueue(new Callback() {

            // Retrofit calls onResponse for any HTTP reply, error statuses included, and onFailure
            // only when no reply arrives; in both cases only a tag is logged, at error level.
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("regAdd", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("regAdd", "onFailure");
            }
        });
    }

    /**
     * Sends userId and source always, and address and ip only when non-empty; the map is built
     * fresh per call, so no fields carry over between reports.
     */
    public static void addLogin(int userId, String address, String ip) {
        Map<String, Object> tracksMap = new HashMap<>();
        tracksMap.put("userId", userId);//用户id
        if (!TextUtils.isEmpty(address)) {
            tracksMap.put("address", address);//登录地址
        }
        if (!TextUtils.isEmpty(ip)) {
            tracksMap.put("ip", ip);//请求人ip
        }
        tracksMap.put("source", "ANDRIOD_" + TrackConfig.source);//渠道来源
        TrackApiFactory.createTrackApi().addLogin(tracksMap).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                Log.e("loginAdd", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A failed login report is logged under loginAdd and dropped; the caller is not
                // told.
                Log.e("loginAdd", "onFailure");
            }
        });
    }

    /**
     * liveId, uuid and recordId are put even when null, unlike the optional strings; liveSku and
     * durationSecond are sent with whatever value is passed.
     */
    public static void addLiveLook(int userId, String liveId, String liveName, int liveSku, int teacherId, String teacherName,
                                   String liveTime, int durationSecond, String uuid, String recordId,
                                   String enterTime, String updateTime, int attendanceDuration) {
        Map<String, Object> tracksMap = new HashMap<>();
        tracksMap.put("userId", userId);//用户id
        tracksMap.put("liveId", liveId);//直播id
        if (!TextUtils.isEmpty(liveName)) {
            tracksMap.put("liveName", liveName);//直播名称
        }
        tracksMap.put("liveSku", liveSku);//直播sku
        // A teacherId of 0 or less is treated as absent.
        if (teacherId > 0) {
            tracksMap.put("teacherId", teacherId);//老师id
        }
        if (!TextUtils.isEmpty(teacherName)) {
            tracksMap.put("teacherName", teacherName);//老师姓名
        }
        if (!TextUtils.isEmpty(liveTime)) {
            tracksMap.put("liveTime", liveTime);//直播日期
        }
        tracksMap.put("durationSecond", durationSecond);//时长（秒）
        tracksMap.put("source", "ANDRIOD_" + TrackConfig.source);//渠道来源

        tracksMap.put("uuid", uuid);//客户端自定唯一id
        tracksMap.put("recordId", recordId);//视频流id
        if (!TextUtils.isEmpty(enterTime)) {
            tracksMap.put("enterTime", enterTime);//收看直播开始时间
        }
        if (!TextUtils.isEmpty(updateTime)) {
            tracksMap.put("updateTime", updateTime);//更新直播收看结束时间
        }
        // Sent when zero or more, so 0 is reported while a negative value such as -1 leaves the
        // field out.
        if (attendanceDuration >= 0) {
            tracksMap.put("attendanceDuration", attendanceDuration);//收看时长
        }

        // enqueue returns at once; the callback runs later on Retrofit's callback executor, which
        // on Android is the main thread.
        TrackApiFactory.createTrackApi().addLiveLook(tracksMap).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                Log.e("liveLookAdd", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("liveLookAdd", "onFailure");
            }
        });
    }

    /**
     * Carries the addLiveLook fields plus totalDuration, with lookProgress in place of
     * attendanceDuration, and is enqueued through addReLook.
     */
    public static void addReLook(int userId, String liveId, String liveName, int liveSku, int teacherId, String teacherName,
                                 String liveTime, int durationSecond, String uuid, int totalDuration, String recordId,
                                 String enterTime, String updateTime, int lookProgress) {
        Map<String, Object> tracksMap = new HashMap<>();
        tracksMap.put("userId", userId);//用户id
        tracksMap.put("liveId", liveId);//直播id
        if (!TextUtils.isEmpty(liveName)) {
            tracksMap.put("liveName", liveName);//直播名称
        }
        tracksMap.put("liveSku", liveSku);//直播sku
        if (teacherId > 0) {
            tracksMap.put("teacherId", teacherId);//老师id
        }
        if (!TextUtils.isEmpty(teacherName)) {
            tracksMap.put("teacherName", teacherName);//老师姓名
        }
        if (!TextUtils.isEmpty(liveTime)) {
            tracksMap.put("liveTime", liveTime);//直播日期
        }
        tracksMap.put("durationSecond", durationSecond);//时长（秒）
        tracksMap.put("source", "ANDRIOD_" + TrackConfig.source);//渠道来源

        tracksMap.put("uuid", uuid);//客户端自定唯一id
        tracksMap.put("totalDuration", totalDuration);//视频总时长
        tracksMap.put("recordId", recordId);//视频流id
        if (!TextUtils.isEmpty(enterTime)) {
            tracksMap.put("enterTime", enterTime);//收看直播开始时间
        }
        if (!TextUtils.isEmpty(updateTime)) {
            tracksMap.put("updateTime", updateTime);//更新直播收看结束时间
        }
        // Negative progress is omitted; 0 is sent.
        if (lookProgress >= 0) {
            tracksMap.put("lookProgress", lookProgress);//回看进度
        }

        TrackApiFactory.createTrackApi().addReLook(tracksMap).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                Log.e("addReLook", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("addReLook", "onFailure");
            }
        });
    }

    /**
     * No map is built here: all six values are passed by position, so none can be omitted, and
     * liveId and uuid are forwarded even when null.
     */
    public static void addLiveContact(int userId, String liveId, int liveSku, String uuid, int durationSecond) {
        TrackApiFactory.createTrackApi().addLiveContact(
                userId,//用户id
                liveId,//直播id
                liveSku,//直播sku
                "ANDRIOD_" + TrackConfig.source,//渠道来源
                uuid,//客户端自定唯一id
                durationSecond//时长
        ).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                Log.e("liveContactAdd", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("liveContactAdd", "onFailure");
            }
        });
    }

    /**
     * videoId, videoSku, videoType, durationSecond, totalDuration and recordId are always put.
     * videoName, enterTime and updateTime are added only when non-empty, and lookProgress only
     * when not negative.
     */
    public static void addTrackVideoLook(int userId, String videoId, String videoName, int videoSku, int videoType, int durationSecond,
                                         int totalDuration, String recordId, String enterTime, String updateTime, int lookProgress) {
        Map<String, Object> tracksMap = new HashMap<>();
        tracksMap.put("userId", userId);//用户id
        tracksMap.put("videoId", videoId);//视频id
        if (!TextUtils.isEmpty(videoName)) {
            tracksMap.put("videoName", videoName);//视频名称
        }
        tracksMap.put("videoSku", videoSku);//视频sku
        tracksMap.put("videoType", videoType);//视频类型
        tracksMap.put("durationSecond", durationSecond);//时长（秒）
        tracksMap.put("source", "ANDRIOD_" + TrackConfig.source);//渠道来源
        // totalDuration is sent even when 0 or negative; only lookProgress is range-checked.
        tracksMap.put("totalDuration", totalDuration);//视频总时长
        tracksMap.put("recordId", recordId);//视频流id
        if (!TextUtils.isEmpty(enterTime)) {
            tracksMap.put("enterTime", enterTime);//收看视频开始时间
        }
        if (!TextUtils.isEmpty(updateTime)) {
            tracksMap.put("updateTime", updateTime);//更新视频收看结束时间
        }
        if (lookProgress >= 0) {
            tracksMap.put("lookProgress", lookProgress);//回看进度
        }

        TrackApiFactory.createTrackApi().addVideoLook(tracksMap).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                Log.e("trackVideoLookAdd", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("trackVideoLookAdd", "onFailure");
            }
        });
    }

    /**
     * Only videoName is optional here; the other four values and source are always sent.
     */
    public static void addTrackVideoDownload(int userId, String videoId, String videoName, int videoSku, int videoType) {
        Map<String, Object> tracksMap = new HashMap<>();
        tracksMap.put("userId", userId);//用户id
        tracksMap.put("videoId", videoId);//视频id
        if (!TextUtils.isEmpty(videoName)) {
            tracksMap.put("videoName", videoName);//视频名称
        }
        tracksMap.put("videoSku", videoSku);//视频sku
        tracksMap.put("videoType", videoType);//视频类型
        tracksMap.put("source", "ANDRIOD_" + TrackConfig.source);//渠道来源

        TrackApiFactory.createTrackApi().addVideoDownload(tracksMap).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                Log.e("trackVideoDownloadAdd", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("trackVideoDownloadAdd", "onFailure");
            }
        });
    }

    /**
     * Reports class course attendance keyed by student, class and course ids; these ids are sent
     * unchecked, so an id of 0 is reported as 0.
     */
    public static void addClassCourseLive(int userId, int studentId, int classId, int courseId, int durationSecond, String recordId,
                                          String enterTime, String updateTime, int attendanceDuration) {
        Map<String, Object> tracksMap = new HashMap<>();
        tracksMap.put("userId", userId);//用户id
        tracksMap.put("studentId", studentId);//学生id
        tracksMap.put("classId", classId);//班级id
        tracksMap.put("courseId", courseId);//课程id
        tracksMap.put("durationSecond", durationSecond);//时长（秒）
        tracksMap.put("source", "ANDRIOD_" + TrackConfig.source);//渠道来源
        tracksMap.put("recordId", recordId);//视频流id
        if (!TextUtils.isEmpty(enterTime)) {
            tracksMap.put("enterTime", enterTime);//收看直播开始时间
        }
        if (!TextUtils.isEmpty(updateTime)) {
            tracksMap.put("updateTime", updateTime);//更新直播收看结束时间
        }
        // Same rule as in addLiveLook: 0 is kept and negative values are omitted.
        if (attendanceDuration >= 0) {
            tracksMap.put("attendanceDuration", attendanceDuration);//收看时长
        }

        TrackApiFactory.createTrackApi().addClassCourseLive(tracksMap).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                Log.e("trackClassCourseLiveAdd", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("trackClassCourseLiveAdd", "onFailure");
            }
        });
    }

    /**
     * Mirrors addClassCourseLive with totalDuration added, and with lookProgress (omitted when
     * negative) in place of attendanceDuration.
     */
    public static void addCourseVideoLook(int userId, int studentId, int classId, int courseId, int durationSecond, int totalDuration,
                                          String recordId, String enterTime, String updateTime, int lookProgress) {
        Map<String, Object> tracksMap = new HashMap<>();
        tracksMap.put("userId", userId);//用户id
        tracksMap.put("studentId", studentId);//学生id
        tracksMap.put("classId", classId);//班级id
        tracksMap.put("courseId", courseId);//课程id
        tracksMap.put("durationSecond", durationSecond);//时长（秒）
        tracksMap.put("source", "ANDRIOD_" + TrackConfig.source);//渠道来源
        tracksMap.put("totalDuration", totalDuration);//视频总时长
        tracksMap.put("recordId", recordId);//视频流id
        if (!TextUtils.isEmpty(enterTime)) {
            tracksMap.put("enterTime", enterTime);//收看开始时间
        }
        if (!TextUtils.isEmpty(updateTime)) {
            tracksMap.put("updateTime", updateTime);//更新收看结束时间
        }
        if (lookProgress >= 0) {
            tracksMap.put("lookProgress", lookProgress);//回看进度
        }

        TrackApiFactory.createTrackApi().addClassCourseVideoLook(tracksMap).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                Log.e("CourseVideoLookAdd", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("CourseVideoLookAdd", "onFailure");
            }
        });
    }

    /**
     * Unlike the other events, this one carries no source field; mac and version are put even when
     * null, while the other strings need a non-empty value.
     */
    public static void addStartup(int userId, String mac, String ip, int vip, int sku, String province, String city, String county,
                                  String address, String latitude, String longitude, String mobile, int isask, String resource, String version) {
        Map<String, Object> tracksMap = new HashMap<>();
        tracksMap.put("userId", userId);//用户id
        // mac is whatever the caller passes; this class reads no device address itself.
        tracksMap.put("mac", mac);//mac地址
        if (!TextUtils.isEmpty(ip)) {
            tracksMap.put("ip", ip);//请求人ip
        }
        tracksMap.put("vip", vip);//是否vip用户
        // sku is sent only when positive.
        if (sku > 0) {
            tracksMap.put("sku", sku);//起听sku
        }
        if (!TextUtils.isEmpty(province)) {
            tracksMap.put("province", province);//省名称
        }
        if (!TextUtils.isEmpty(city)) {
            tracksMap.put("city", city);//市名称
        }
        if (!TextUtils.isEmpty(county)) {
            tracksMap.put("county", county);//区县名称
        }
        if (!TextUtils.isEmpty(address)) {
            tracksMap.put("address", address);//地址
        }
        if (!TextUtils.isEmpty(latitude)) {
            tracksMap.put("latitude", latitude);//纬度
        }
        if (!TextUtils.isEmpty(longitude)) {
            tracksMap.put("longitude", longitude);//经度
        }
        if (!TextUtils.isEmpty(mobile)) {
            tracksMap.put("mobile", mobile);//手机号
        }
        // isask is sent when zero or more, so both 0 and 1 reach the server and a negative value
        // omits it.
        if (isask >= 0) {
            tracksMap.put("isask", isask);//是否从APP提问进入起听
        }
        if (!TextUtils.isEmpty(resource)) {
            tracksMap.put("resource", resource);//启听来源
        }
        tracksMap.put("version", version);//版本号

        TrackApiFactory.createTrackApi().addStartup(tracksMap).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                // Only the outcome tag is logged; the response body is never read.
                Log.e("trackStartupAdd", "onResponse");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("trackStartupAdd", "onFailure");
            }
        });
    }
}
