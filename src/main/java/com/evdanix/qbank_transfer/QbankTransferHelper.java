/*
 * Forwards page requests and data requests from the host into the question bank by reflection, and
 * hands the bank's answers back to waiting listeners. Every outgoing request goes through call,
 * which invokes a static method of the router or API class by name and returns null when the
 * lookup or the call fails. Data requests first queue their listener in one of four static lists
 * and then fire the request. The matching public on*Success or on*Error method later drains that
 * list and answers each queued listener once. The instance methods wrap these, parsing JSON
 * answers with Gson or passing fragments and flags through.
 */
package com.evdanix.qbank_transfer;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdanix.qbank_transfer.bean.HomeSubjectEntity;
import com.evdanix.qbank_transfer.bean.QuestionRecordEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bridge from the host and the other modules into the question bank. The question bank is reached
 * by class name (QbankRouterHelper, QbankTransferApi), as QbankInitHelper does, and answers the
 * requests it was asked for through the static on* methods that QbankRouterHelper looks up by name.
 */
public class QbankTransferHelper {

    private static final String TAG = "QbankTransferHelper";
    /**
     * Both classes are reached only by name. If either is renamed or moved, every call through it
     * logs a failure and returns null.
     */
    private static final String ROUTER = "com.evdanix.qbank.api.QbankRouterHelper";
    private static final String API = "com.evdanix.qbank.api.QbankTransferApi";

    /**
     * The instance is built lazily under the class lock, and volatile lets the double-checked test
     * in getInstance see a fully built object.
     */
    private static volatile QbankTransferHelper instance;

    /** Listeners of the requests in flight; each is answered once and then dropped. */
    private static final List<QbankServeListener<String>> subjectListeners = new ArrayList<>();
    private static final List<QbankServeListener<String>> brushListeners = new ArrayList<>();
    private static final List<QbankServeListener<String>> userInfoListeners = new ArrayList<>();
    private static final List<QbankServeListener<String>> homeWorkListeners = new ArrayList<>();

    private QbankTransferHelper() {
    }

    /**
     * The helper keeps no per-instance state; the instance only gives access to the instance
     * methods further down.
     */
    public static QbankTransferHelper getInstance() {
        if (instance == null) {
            synchronized (QbankTransferHelper.class) {
                if (instance == null) {
                    instance = new QbankTransferHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Finds a method declared on the named class itself with exactly these parameter types, so
     * long.class and Long.class do not match each other. It opens the method even when it is not
     * public and invokes it with a null target, so the target must be static. Any failure, from a
     * missing class to an exception thrown inside the target, is logged and becomes null.
     */
    private static Object call(String className, String name, Class<?>[] types, Object... args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Exception e) {
            Log.e(TAG, "(" + name + ") --->><><><><><><题库->反射失败><><><><><");
            e.printStackTrace();
            return null;
        }
    }

    private static Object router(String name, Class<?>[] types, Object... args) {
        return call(ROUTER, name, types, args);
    }

    private static Object api(String name, Class<?>[] types, Object... args) {
        return call(API, name, types, args);
    }

    /**
     * A null listener is dropped, so the request still goes out but nobody hears its answer.
     */
    private static void add(List<QbankServeListener<String>> list, QbankServeListener<String> listener) {
        if (listener != null) {
            synchronized (list) {
                list.add(listener);
            }
        }
    }

    /**
     * Copies and empties the list under its lock, so the callbacks run outside the lock. A
     * listener can therefore queue a new request from onSuccess without a
     * ConcurrentModificationException, and that new listener waits for the next answer rather than
     * this one.
     */
    private static List<QbankServeListener<String>> drain(List<QbankServeListener<String>> list) {
        synchronized (list) {
            List<QbankServeListener<String>> copy = new ArrayList<>(list);
            list.clear();
            return copy;
        }
    }

    /**
     * Example: two getSubjectData calls queue two listeners, both receive the one string passed to
     * onSubjectDataSuccess, and the list is then empty.
     */
    private static void success(List<QbankServeListener<String>> list, String data) {
        for (QbankServeListener<String> l : drain(list)) {
            l.onSuccess(data);
        }
    }

    private static void error(List<QbankServeListener<String>> list) {
        for (QbankServeListener<String> l : drain(list)) {
            l.onError();
        }
    }

    // ---- pages ----

    public static void toHomePage() {
        router("qbankToHomePage", new Class[0]);
    }

    public static void toHomeAndBetPage() {
        router("qbankToHomeAndBetPage", new Class[0]);
    }

    public static void toRecord() {
        router("qbankToRecord", new Class[0]);
    }

    /**
     * The map goes through as is, and the router method must declare a HashMap parameter for the
     * lookup to match.
     */
    public static void toAnswerPage(HashMap map) {
        router("qbankToAnswerPage", new Class[]{HashMap.class}, map);
    }

    public static void toWrongSet(HashMap map) {
        router("qbankToWrongSet", new Class[]{HashMap.class}, map);
    }

    public static void toCollectSet(HashMap map) {
        router("qbankToCollectSet", new Class[]{HashMap.class}, map);
    }

    public static void toHistory() {
        router("goHistory", new Class[0]);
    }

    public static void toChapterList() {
        router("goChapter", new Class[0]);
    }

    /**
     * The lookup asks for a boxed Long parameter, so the router method must take Long, not long;
     * chapterId is boxed on the way in.
     */
    public static void toChapter(long chapterId) {
        router("goLv2Chapter", new Class[]{Long.class}, chapterId);
    }

    /** Opens a question bank PDF (offline cache); the listener hears that the page was asked for. */
    public static void openQbankPdf(Fragment fragment, String fileName, String filePath, QbankServeListener<String> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileName", fileName);
        map.put("filePath", filePath);
        Object done = router("goOpenPDF", new Class[]{HashMap.class}, map);
        // The listener is answered right away with filePath, whatever the router call returned,
        // including null after a failed lookup.
        if (listener != null) {
            listener.onSuccess(filePath);
        }
    }

    /** Exports the class homework as a PDF; the answer comes back through onHomeWork*. */
    public static void pdfHomework(android.app.Activity activity, String courseIds, String uuids, int classId, HashMap extraData, QbankServeListener<String> listener) {
        add(homeWorkListeners, listener);
        HashMap<String, Object> map = new HashMap<>();
        map.put("activity", activity);
        map.put("courseIds", courseIds);
        map.put("uuids", uuids);
        map.put("classId", classId);
        map.put("extraData", extraData);
        router("pdfHomework", new Class[]{HashMap.class}, map);
    }

    /** The subjects of a sku, as the question bank's JSON. */
    public static void getSubjectData(long skuId, QbankServeListener<String> listener) {
        // The listener is queued before the request goes out, so an answer delivered synchronously
        // inside the router call still reaches it. If the reflective call fails, the listener
        // stays queued until the next subject answer or error.
        add(subjectListeners, listener);
        router("qbankSubjectDataRequest", new Class[]{long.class}, skuId);
    }

    public static void getPapersBrush(long subId, QbankServeListener<String> listener) {
        add(brushListeners, listener);
        router("qbankPapersBrushRequest", new Class[]{long.class}, subId);
    }

    /** The user's question bank summary of a sku and subject, as JSON. */
    public static void getUserInfoOnLine(long skuId, long subId, QbankServeListener<String> listener) {
        add(userInfoListeners, listener);
        router("qbankUserInfoRequest", new Class[]{long.class, long.class}, skuId, subId);
    }

    /**
     * This shares homeWorkListeners with pdfHomework, so a pending export and a pending list
     * request both hear the first onHomeWork answer, whichever request it belongs to.
     */
    public static void getHomeWorkList(int scheduleId, long classId, QbankServeListener<String> listener) {
        add(homeWorkListeners, listener);
        router("getHomeWorkList", new Class[]{int.class, long.class}, scheduleId, classId);
    }

    // ---- answers of QbankRouterHelper (another package), looked up by name: public ----

    public static void onSubjectDataSuccess(String data) {
        // Answers and forgets every listener queued so far for subject data; with none queued it
        // does nothing.
        success(subjectListeners, data);
    }

    public static void onSubjectDataError() {
        error(subjectListeners);
    }

    public static void onBrushSuccess(String data) {
        success(brushListeners, data);
    }

    public static void onBrushError() {
        error(brushListeners);
    }

    public static void onUserInfoSuccess(String data) {
        success(userInfoListeners, data);
    }

    public static void onUserInfoError() {
        error(userInfoListeners);
    }

    public static void onHomeWorkSuccess(String data) {
        success(homeWorkListeners, data);
    }

    public static void onHomeWorkError() {
        error(homeWorkListeners);
    }

    // ---- instance calls ----

    /** The subject list of a sku, parsed. */
    public void getSubjectList(long skuId, final QbankServeListener<ArrayList<HomeSubjectEntity>> listener) {
        getSubjectData(skuId, new QbankServeListener<String>() {
            @Override
            public void onSuccess(String data) {
                // The TypeToken subclass keeps the element type, so items come back as
                // HomeSubjectEntity rather than maps. Gson returns null for null input, and a
                // string that is not an array of subjects makes fromJson throw out of this
                // callback.
                ArrayList<HomeSubjectEntity> list = new Gson().fromJson(data, new TypeToken<ArrayList<HomeSubjectEntity>>() {
                }.getType());
                if (list == null) {
                    listener.onError();
                } else {
                    listener.onSuccess(list);
                }
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void getQuestionRecords(long userId, int page, int size, final QbankServeListener<List<QuestionRecordEntity>> listener) {
        // This adapter is the API's listener, so the API must declare exactly (long, int, int,
        // QbankServeListener) for the lookup to match.
        api("getQuestionRecords", new Class[]{long.class, int.class, int.class, QbankServeListener.class}, userId, page, size,
                new QbankServeListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        List<QuestionRecordEntity> list = new Gson().fromJson(data, new TypeToken<List<QuestionRecordEntity>>() {
                        }.getType());
                        // Unlike getSubjectList, a null parse becomes an empty list and still
                        // counts as success.
                        listener.onSuccess(list == null ? new ArrayList<QuestionRecordEntity>() : list);
                    }

                    @Override
                    public void onError() {
                        listener.onError();
                    }
                });
    }

    /** Deletes wrong questions of the given ids (comma separated). */
    public void deleteWrong(String ids, HashMap<String, Object> map, QbankServeListener<String> listener) {
        // The caller's listener is passed to the API untouched; if the lookup fails it is never
        // called.
        api("deleteWrong", new Class[]{String.class, HashMap.class, QbankServeListener.class}, ids, map, listener);
    }

    /** The answer fragment of a paper, for the video module's question containers. */
    public Fragment getExamFragment(String id, int state, ArrayList<String> examIds) {
        // Returns null when the lookup fails.
        return (Fragment) api("getExamFragment", new Class[]{String.class, int.class, ArrayList.class}, id, state, examIds);
    }

    public Fragment createExamFragment(String id, int state, ArrayList<String> examIds) {
        return getExamFragment(id, state, examIds);
    }

    /** True when the question fragment in this manager took the back press. */
    public boolean handleBackPressed(FragmentManager fragmentManager) {
        Object handled = api("handleBackPressed", new Class[]{FragmentManager.class}, fragmentManager);
        // A null from a failed call, or any non-Boolean result, counts as not taken.
        return handled instanceof Boolean && (Boolean) handled;
    }

    /** The real-exam entry: after the planner check the user goes on to the exam list. */
    public void toApplet() {
        // All three entry points lead to the same history page through toHistory, and none reads
        // any state.
        toHistory();
    }

    public void unlockTransfer() {
        toHistory();
    }

    public void onPlannerDialogClosed() {
        toHistory();
    }

    /** A self-handled item of the mock report's share panel was picked: the bank shows the report's poster. */
    public void onMockReportShared() {
        // The API's return value is ignored, and a failure is only logged, never reported to the
        // caller.
        api("onMockReportShared", new Class[0]);
    }
}
