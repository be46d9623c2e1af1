package com.evdanix.ssx.app_ssx.utils;

import android.content.Context;

import com.evdanix.qbank.api.AppInfo;
import com.evdanix.qbank_transfer.QbankTransferHelper;

import java.util.HashMap;

/**
 * The Me tab's question entries: answer records, wrong questions and collected questions of the
 * question bank's current subject.
 */
public class QuestionHelper {

    public static void openRecord(Context context) {
        QbankTransferHelper.toRecord();
    }

    public static void openWrongQuestions(Context context) {
        QbankTransferHelper.toWrongSet(subjectArgs());
    }

    public static void openCollection(Context context) {
        QbankTransferHelper.toCollectSet(subjectArgs());
    }

    // type 0: the sets of one subject, mId its id
    private static HashMap<String, Object> subjectArgs() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mId", AppInfo.INSTANCE.getSubjectId());
        map.put("type", 0);
        return map;
    }
}
