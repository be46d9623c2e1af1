/*
 * Stand-in for the Gensee SDK's VodSite (com.gensee.vod, vendor live-class SDK, not served): finds
 * a recording on a site. There is no Gensee site here: the recording of a class is its live id
 * (InitParam.getLiveId, else the number), of a fixed length; parameters naming none are an error
 * (onVodErr 15, not found). Answers come on the main thread.
 */
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VodSite {
    /** The length every recording plays for, in ms. */
    public static final int RECORDING_LENGTH = 45 * 60 * 1000;
    private static final Map<String, Integer> FOUND = new HashMap<>();

    public interface OnVodListener {
        void onChatHistory(String vodId, List<ChatMsg> msgs, int pageIndex, boolean more);

        void onQaHistory(String vodId, List<QAMsg> msgs, int pageIndex, boolean more);

        void onVodErr(int errCode);

        void onVodObject(String vodId);

        void onVodDetail(VodObject vodObject);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVodListener listener;

    public VodSite(Context context) {
    }

    public static void init(Context context, OnTaskRet ret) {
        if (ret != null) ret.onTaskRet(true, 0, "");
    }

    /** The length of a recording found before, or null. */
    public static Integer lengthOf(String vodId) {
        synchronized (FOUND) {
            return vodId == null ? null : FOUND.get(vodId);
        }
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    public void getVodObject(final InitParam param) {
        handler.post(() -> {
            if (listener == null) return;
            String id = param == null ? null : (!TextUtils.isEmpty(param.getLiveId()) ? param.getLiveId() : param.getNumber());
            if (TextUtils.isEmpty(id)) {
                listener.onVodErr(15);
                return;
            }
            synchronized (FOUND) {
                FOUND.put(id, RECORDING_LENGTH);
            }
            listener.onVodObject(id);
            listener.onVodDetail(new VodObject(id, param.getNickName()));
        });
    }
}
