package com.evdanix.qbank.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.evdanix.qbank.bean.BaseModle;
import com.evdanix.qbank.net.RetrofitUtil;
import com.evdanix.qbank.ui.report.QbankPosterShareActivity;
import com.evdanix.qbank.utils.AppContextProvider;
import com.evdanix.qbank.videoanswer.QbankVideoAnswerFragment;
import com.evdanix.qbank.videoanswer.QbankVideoReportFragment;
import com.evdanix.qbank_transfer.QbankServeListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The question bank's answers to QbankTransferHelper's instance calls (reached by class name): each
 * runs the request and hands the answer's data to the listener as JSON, or onError when the request
 * or its envelope failed.
 */
public class QbankTransferApi {

    private static void answer(BaseModle<?> modle, QbankServeListener<String> listener) {
        if (modle != null && modle.isSuccess()) {
            listener.onSuccess(new Gson().toJson(modle.getData()));
        } else {
            listener.onError();
        }
    }

    /** The user's answer records, one page (page 0 and 1 are both the first page). */
    @SuppressLint("CheckResult")
    static void getQuestionRecords(long userId, int page, int size, QbankServeListener<String> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNum", Math.max(page, 1));
        map.put("pageSize", size);
        RetrofitUtil.INSTANCE.getService().getRecordsDataTransfer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modle -> answer(modle, listener), e -> listener.onError());
    }

    /** Takes the wrong questions of the given papers (ids comma separated) out of the wrong set. */
    @SuppressLint("CheckResult")
    static void deleteWrong(String ids, HashMap<String, Object> map, QbankServeListener<String> listener) {
        HashMap<String, Object> params = map == null ? new HashMap<>() : new HashMap<>(map);
        params.put("ids", ids);
        RetrofitUtil.INSTANCE.getService().homeworkDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modle -> answer(modle, listener), e -> listener.onError());
    }

    /**
     * The video answer page of a paper for the video module's question containers: id is the paper
     * (state -1, not done yet) or the user's paper, examIds the papers of the lesson's exam points.
     */
    static Fragment getExamFragment(String id, int state, ArrayList<String> examIds) {
        return QbankVideoAnswerFragment.Companion.newInstance(id, state, examIds, true);
    }

    /** A self-handled item of the mock report's share panel: the report's poster, to look at and save. */
    static void onMockReportShared() {
        Context context = AppContextProvider.getContext();
        Intent intent = new Intent(context, QbankPosterShareActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Back in a question container: the answer page that shows gets ready to close (it saves an
     * unfinished paper first), the report page closes; true when one of them took the press.
     */
    static boolean handleBackPressed(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isHidden()) {
                continue;
            }
            if (fragment instanceof QbankVideoAnswerFragment) {
                ((QbankVideoAnswerFragment) fragment).readyClose();
                return true;
            }
            if (fragment instanceof QbankVideoReportFragment) {
                ((QbankVideoReportFragment) fragment).thisClose();
                return true;
            }
        }
        return false;
    }
}
