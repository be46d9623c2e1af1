package com.evdanix.ai_class.hepler;

import android.content.Context;

import com.evdanix.qbank_transfer.QbankTransferHelper;

import java.util.HashMap;

/**
 * Opens a class's question lists in the question bank's answer page: a paper (by id) of the
 * class's wrong or collected questions, or a practice over them (the lessons' parameters in map).
 */
public class QbankHelper {

    public static void goListAnswer(Context context, int source, int state, String id, int type, HashMap<String, Object> map) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("state", state);
        params.put("id", id);
        params.put("type", type);
        if (map != null) {
            params.put("classInfo", map);
        }
        QbankTransferHelper.toAnswerPage(params);
    }
}
