/*
 * Sends the live-class client's server requests through Retrofit. Each method gets a service
 * interface from RestUtils, builds a Call from the caller's arguments, enqueues it so it runs
 * asynchronously, and returns the same Call so the caller can cancel it. The result arrives only
 * through the supplied callback, and each method returns right after enqueueing. Most methods use
 * getService; getChatKeyWord, downZip and getvodRecordChatData each use a different RestUtils
 * service. The class keeps no state of its own, so one instance can be shared. Because the
 * returned Call has already been enqueued, callers must not execute or enqueue it again; Retrofit
 * allows each Call to run only once.
 */
package com.evdanix.living_sdk.living.api;

import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.chat.vod.VodChatMessage;
import com.evdanix.living_sdk.living.emotion.AttachmentUpdate;
import com.evdanix.living_sdk.living.emotion.Expression;
import com.evdanix.living_sdk.living.http.ApiCallBack;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * @方法说明：网络请求
 */

public class ServerApi {


    /**
     * 自己可以发布公聊
     */
    public Call<BaseModle<String>> pushLiveComment(String content, int liveId, int courseId, int subjectId, int userId, int sort, int from, int type, String nickname, ApiCallBack<BaseModle<String>> callBack){
        // Forwards all nine arguments in the same order the service method declares them.
        Call<BaseModle<String>> call = RestUtils.getService().pushLiveComment(content,liveId,courseId,subjectId,userId,sort,from,type,nickname);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 首次进入修改昵称
     */
    public Call<BaseModle<String>> changeLiveNickname(String nickName, ApiCallBack<BaseModle<String>> callBack){
        Call<BaseModle<String>> call = RestUtils.getService().changeLiveNickname(nickName);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 直播开启  新接口
     */
    public Call<BaseModle<String>> liveOnlineStartNew(int liveId, int subjectId, int userId, ApiCallBack<BaseModle<String>> callBack) {
        // Passes a fixed 1 as the third argument, between subjectId and userId, where
        // liveOnlineStart passes 5.
        Call<BaseModle<String>> call = RestUtils.getService().liveOnlineStartNew(liveId, subjectId, 1, userId);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 直播开启
     */
    public Call<BaseModle<String>> liveOnlineStart(int liveId, int subjectId, int userId, ApiCallBack<BaseModle<String>> callBack) {
        // Same request shape as liveOnlineStartNew, but with the fixed value 5 in the third
        // position.
        Call<BaseModle<String>> call = RestUtils.getService().liveOnlineStart(liveId, subjectId, 5, userId);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取聊天屏蔽词语
     */
    public Call<BaseModle<List<String>>> getChatKeyWord(int type, ApiCallBack<BaseModle<List<String>>> callBack) {
        // The keyword list comes from the cache service rather than getService, so responses may
        // be served from the cache that service applies.
        Call<BaseModle<List<String>>> call =  RestUtils.getCacheService().getChatKeyWord(type);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 直播下课
     *
     * @param timer    播放的时间
     * @param mScreen  屏幕
     * @param student  学习tab
     */
    public Call<BaseModle<String>> liveOnlineEnd(int timer, String mScreen, int student, ApiCallBack<BaseModle<String>> callBack) {
        Call<BaseModle<String>> call = RestUtils.getService().liveOnlineEnd(timer, mScreen, student);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取聊天昵称
     */
    public Call<BaseModle<String>> getLiveNickNameOld(int userId, int from, int item, String device, ApiCallBack<BaseModle<String>> callBack) {
        Call<BaseModle<String>> call = RestUtils.getService().getLiveNickNameOld(userId, from, item, device);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 保存练习题
     */
    public Call<BaseModle<String>> saveTake(int liveId, int subjectId, int userId, int courseType, int api_ts, ApiCallBack<BaseModle<String>> callBack) {
        // Inserts a fixed 1 between courseType and api_ts, so the service method takes one more
        // argument than this method.
        Call<BaseModle<String>> call = RestUtils.getService().saveTake(liveId, subjectId, userId, courseType, 1, api_ts);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 查询是否vip
     */
    public Call<BaseModle<String>> findVipSkusByUserId(int userID, ApiCallBack<BaseModle<String>> callBack) {
        Call<BaseModle<String>> call =RestUtils.getService().findVipSkusByUserId(userID);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 请求老师是否禁言
     *
     */
    public Call<BaseModle<String>> stuckbutton(int from, ApiCallBack<BaseModle<String>> callBack) {
        // Overload chosen by argument count: this one sends only from, and the three-int version
        // below calls a different service method with the same name.
        Call<BaseModle<String>> call =RestUtils.getService().stuckbutton(from);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 请求老师能否使用礼物
     *
     */
    public Call<BaseModle<String>> stuckbutton(int liveId, int classId, int userId, ApiCallBack<BaseModle<String>> callBack) {
        Call<BaseModle<String>> call =  RestUtils.getService().stuckbutton(liveId, classId, userId);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取黑板和管家直播的辅导图
     *
     */
    public Call<BaseModle<String>> controlbuttonbulter(int classId, int subjectId, int from,  ApiCallBack<BaseModle<String>> callBack) {
        Call<BaseModle<String>> call =  RestUtils.getService()
            .controlbuttonbulter(classId, subjectId, from);
        call.enqueue(callBack);
        return call;
    }


    /**
     * 观看老师的课程，没有权限
     */
    public Call<BaseModle<String>> watchTeacherCourse(int userId, ApiCallBack<BaseModle<String>> callBack) {
        Call<BaseModle<String>> call = RestUtils.getService().watchTeacherCourse(userId);
        call.enqueue(callBack);
        return call;
    }


    /**
     * 获取礼物跟表情的版本
     */
    public Call<BaseModle<AttachmentUpdate>> getGiftAndEmotionVersion( ApiCallBack<BaseModle<AttachmentUpdate>> callBack) {
        // The only request argument is the fixed value 1.
        Call<BaseModle<AttachmentUpdate>> call = RestUtils.getService().getGiftAndEmotionVersion(1);
        call.enqueue(callBack);
        return call;
    }



    /**
     * 下载礼物zip包
     */
    public Call<ResponseBody> downZip(String url, Callback<ResponseBody> callback){
        // Uses the download service with the full url and a plain Retrofit Callback, so the caller
        // gets the raw ResponseBody stream instead of a parsed BaseModle.
        Call<ResponseBody> call =  RestUtils.getDownService().downZip(url);
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取礼物跟表情的信息，json
     */
    public Call<BaseModle<List<Expression>>> getEmotionAndGiftInfo(ApiCallBack<BaseModle<List<Expression>>> callback){
        // Sends the same fixed 1 as getGiftAndEmotionVersion and returns the parsed expression
        // list.
        Call<BaseModle<List<Expression>>> call =  RestUtils.getService().getEmotionAndGiftInfo(1);
        call.enqueue(callback);
        return call;
    }

    /**
     * 回放聊天数据
     */
    public Call<BaseModle<VodChatMessage>> getvodRecordChatData(String liveid, String videoid, ApiCallBack<BaseModle<VodChatMessage>> callback){
        // Builds the service with the "appMsg/" path segment instead of using the default service;
        // the live and video ids are sent as strings.
        Call<BaseModle<VodChatMessage>> call =  RestUtils.getEService("appMsg/").getvodRecordChatData(liveid,videoid);
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取这次直播互动玩法的各阶段人数
     */
    public Call<BaseModle<String>> getUserCountForHandUp(int classId, int subjectId, int from, ApiCallBack<BaseModle<String>> callback){
        Call<BaseModle<String>> bean=  RestUtils.getService().getUserCountForHandUp(classId,subjectId,from);
        bean.enqueue(callback);
        return bean;
    }

    /**
     * 用于拉取直播老师的信息
     */
    public Call<BaseModle> getLivingTeacherInfomation(String subjectId, ApiCallBack<BaseModle> callBack){
        // Uses the raw BaseModle type, so the payload is not typed and callers must cast it.
        Call<BaseModle> call =RestUtils.getService().getLivingTeacherInfomation(subjectId);
        call.enqueue(callBack);
        return call;
    }
}
