/*
 * Posts one lecture-study record to the server and reports success back on a caller-supplied
 * Handler. submitStudyRecord sends the four ints as string body parameters to the
 * studyCourseLecture URL through ApiClient. On success it logs the response and sends the prepared
 * message, with what set to 5 and the bundle attached, to the handler.
 */
package com.evdanix.video.config;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evdanix.video.handler.ApiClient;
import com.evdanix.video.handler.MessageCallback;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

/**
 * Description: 讲座学习的接口操作功能类
 */
public class LectureStudyApi {

    /**
     * 作用：提交用户学习讲座的记录
     */
    public void submitStudyRecord(int userId, int courseId, int lectureId, int studyState, final Handler anHandler) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", String.valueOf(userId));
        params.addBodyParameter("courseId", String.valueOf(courseId));
        params.addBodyParameter("lectureId", String.valueOf(lectureId));
        params.addBodyParameter("studyState", String.valueOf(studyState));
        // Message and bundle are final so the anonymous callback can use them; both are also
        // handed to MessageCallback's constructor.
        final Message message = new Message();
        final Bundle bundle = new Bundle();
        message.what = 5;
        ApiClient.getInstance().post(ApiClient.getInstance().buildUrl("studyCourseLecture"), params, new MessageCallback(message, bundle, anHandler) {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.e("观看视频时记录学习人数++++++++++++++++++++++++++++"+ responseInfo.result);
                message.setData(bundle);
                anHandler.sendMessage(message);
            }
        });
    }
}
