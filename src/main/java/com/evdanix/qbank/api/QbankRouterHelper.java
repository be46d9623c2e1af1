/*
 * Opens question-bank screens and runs the module's network requests, using only static methods
 * that take primitives or loosely typed HashMaps. Navigation methods build Intents on the context
 * from AppContextProvider, put FLAG_ACTIVITY_NEW_TASK on the first or only Intent, and start one
 * screen or a stacked sequence, reading required and optional keys from the map. Request methods
 * send a parameter map through RetrofitUtil's service on the io scheduler and handle the
 * NetResource on the Android main thread, where status 1 counts as success, 0 as failure, and any
 * other status is ignored. Results go back either through a reflective call to a same-named static
 * method on QbankTransferHelper or as a LiveEventBus post, where a JSON string means success and
 * an empty string means failure. Shared inputs are the AppInfo and UserInfo singletons (subject
 * id, sku code, user id); subject lists are also cached in SPUtils.
 */
package com.evdanix.qbank.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.evdanix.qbank.bean.ExportPdfVo;
import com.evdanix.qbank.bean.HomeWorkEntity;
import com.evdanix.qbank.bean.PapersBrushEntity;
import com.evdanix.qbank.bean.answer.PaperEntity;
import com.evdanix.qbank.bean.chapter.TestChapterEntity;
import com.evdanix.qbank.bean.home.HomeExamInfosEntity;
import com.evdanix.qbank.bean.home.HomeSubjectEntity;
import com.evdanix.qbank.bean.home.HomeUserInfoEntity;
import com.evdanix.qbank.bean.list.PapersEntity;
import com.evdanix.qbank.bean.special.SpecialListEntity;
import com.evdanix.qbank.net.NetCallback;
import com.evdanix.qbank.net.NetResource;
import com.evdanix.qbank.net.RetrofitUtil;
import com.evdanix.qbank.ui.chapter.QbankLv2ChapterActivity;
import com.evdanix.qbank.ui.home.QBankHomeSelectSubjectActivity;
import com.evdanix.qbank.ui.home.QbankHomeNActivity;
import com.evdanix.qbank.ui.list.QbankBetActivity;
import com.evdanix.qbank.ui.list.QbankHistoryActivity;
import com.evdanix.qbank.ui.list.QbankPSCListActivity;
import com.evdanix.qbank.ui.wrongset.QbankCollectSetActivity;
import com.evdanix.qbank.ui.wrongset.QbankQuestionRecordActivity;
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity;
import com.evdanix.qbank.utils.AppContextProvider;
import com.evdanix.qbank.utils.ExportPdfUtils;
import com.evdanix.qbank.utils.OpenPdfActivity;
import com.evdanix.qbank_transfer.LoginStateChecker;
import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mars.xlog.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作用：路由工具类
 */
public class QbankRouterHelper {


    /**
     * Chooses the start screen from the selected subject: an id above 0, such as 5, opens
     * QbankHomeNActivity, while 0 or a negative id opens the subject picker instead.
     */
    public static void qbankToHomePage() {
        Context mContext = AppContextProvider.getContext();
        Intent[] intents = new Intent[1];
        Intent intent;
        if (AppInfo.INSTANCE.getSubjectId() > 0) {
            intent = new Intent(mContext, QbankHomeNActivity.class);
        } else {
            intent = new Intent(mContext, QBankHomeSelectSubjectActivity.class);
        }
        intents[0] = intent;
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through a plain Context rather
        // than an Activity, which Android rejects without a new task.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intents[0]);
    }


    /**
     * Builds a back stack of screens and starts them in one call, so the last Intent is shown and
     * Back walks down through the earlier ones.
     */
    public static void qbankToHomeAndBetPage() {
        Context mContext = AppContextProvider.getContext();
        Intent[] intents;
        // A logged-in user gets the bet page at the bottom of the stack; otherwise the home page
        // sits under it so Back leads home.
        if (LoginStateChecker.getInstance(AppContextHelper.getContext()).check()) {
            Intent betIntent = new Intent(mContext, QbankBetActivity.class);
            // Only the first Intent in the array carries the new-task flag; startActivities opens
            // the task with it and stacks the later Intents on top.
            betIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (AppInfo.INSTANCE.getSubjectId() > 0) {
                //已经选中科目
                intents = new Intent[]{
                        betIntent
                };
            } else {
                //没有选中科目
                Intent intent = new Intent(mContext, QBankHomeSelectSubjectActivity.class);
                intent.putExtra("isBack2Home", false);
                // The subject picker goes last so it is shown first; once it is closed, the bet
                // page underneath becomes visible.
                intents = new Intent[]{
                        betIntent, intent
                };
            }
        } else {
            // Not logged in: with a subject the stack is home then bet, and without one it is
            // home, bet, picker, so three screens are pushed.
            Intent homeIntent = new Intent(mContext, QbankHomeNActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent betIntent = new Intent(mContext, QbankBetActivity.class);
            if (AppInfo.INSTANCE.getSubjectId() > 0) {
                //已经选中科目
                intents = new Intent[]{
                        homeIntent, betIntent
                };
            } else {
                //没有选中科目
                Intent intent = new Intent(mContext, QBankHomeSelectSubjectActivity.class);
                intent.putExtra("isBack2Home", false);
                intents = new Intent[]{
                        homeIntent, betIntent, intent
                };
            }
        }
        // The array order is the back-stack order, from bottom to top, with the final element in
        // front.
        mContext.startActivities(intents);
    }

    @SuppressWarnings("ALL")
    public static void qbankToWrongSet(HashMap map) {
        Context context = AppContextProvider.getContext();
        Bundle bundle = new Bundle();
        if (map.get("classInfo") != null) {
            HashMap classInfo = (HashMap) map.get("classInfo");
            bundle.putSerializable("info", classInfo);
        }
        // Values are parsed from their string form, so 12, 12L or "12" all work, but "12.0" throws
        // NumberFormatException and a missing key throws NullPointerException.
        bundle.putLong("mId", Long.parseLong(map.get("mId").toString()));
        bundle.putInt("type", Integer.parseInt(map.get("type").toString()));
        Intent wrongIntent = new Intent(context, QbankWrongTopicSetActivity.class);
        wrongIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        wrongIntent.putExtras(bundle);
        context.startActivity(wrongIntent);
    }

    public static void qbankToRecord() {
        Context mContext = AppContextProvider.getContext();
        Intent recordIntent = new Intent(mContext, QbankQuestionRecordActivity.class);
        recordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(recordIntent);
    }

    @SuppressWarnings("ALL")
    public static void qbankToCollectSet(HashMap map) {
        Context context = AppContextProvider.getContext();
        Bundle bundle = new Bundle();
        if (map.get("classInfo") != null) {
            HashMap classInfo = (HashMap) map.get("classInfo");
            bundle.putSerializable("info", classInfo);
        }
        bundle.putLong("mId", Long.parseLong(map.get("mId").toString()));
        bundle.putInt("type", Integer.parseInt(map.get("type").toString()));
        Intent collectIntent = new Intent(context, QbankCollectSetActivity.class);
        collectIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        collectIntent.putExtras(bundle);
        context.startActivity(collectIntent);
    }

    @SuppressWarnings("ALL")
    public static void qbankToAnswerPage(HashMap map) {
        int reportOrRank = 0;
        // The key must exist and be non-null; otherwise reportOrRank stays 0.
        if (map.containsKey("reportOrRank") && map.get("reportOrRank") != null) {
            reportOrRank = Integer.parseInt(map.get("reportOrRank").toString());
        }
        boolean examinationed = true;
        if (map.containsKey("examinationed") && map.get("examinationed") != null) {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or "1"
            // yield false. A missing key keeps the default true.
            examinationed = Boolean.parseBoolean(map.get("examinationed").toString());
        }
        HashMap defaultClassInfo = new HashMap();
        HashMap defaultTxjxMap = new HashMap();//题型教学专用
        // "source" has no fallback: a missing value throws NullPointerException, and a non-integer
        // string throws NumberFormatException.
        int source = Integer.parseInt(map.get("source").toString());//来源
        String id = map.get("id") == null ? null : map.get("id").toString();//试卷id
        String userPaperId = map.get("userPaperId") == null ? null : map.get("userPaperId").toString();
        String classifyId = map.get("classifyId") == null ? null : map.get("classifyId").toString();
        // Absent numeric keys become -1 and absent string keys become null before they reach the
        // builder. For example, {source:24, state:0, id:"88"} gives examId -1 and mockType -1.
        long examId = map.get("examId") == null ? -1 : Long.parseLong(map.get("examId").toString());
        int mockType = map.get("mockType") == null ? -1 : Integer.parseInt(map.get("mockType").toString());
        int classId = map.get("classId") == null ? -1 : Integer.parseInt(map.get("classId").toString());
        long examGameEndTime = map.get("examGameEndTime") == null ? -1 : Long.parseLong(map.get("examGameEndTime").toString());
        String paperName = map.get("paperName") == null ? null : map.get("paperName").toString();
        int workClass = map.get("workClass") == null ? -1 : Integer.parseInt(map.get("workClass").toString());
        int type = map.get("type") == null ? -1 : Integer.parseInt(map.get("type").toString());
        // "state" is required just like "source"; both go into the QbankSkipApi constructor rather
        // than through a setter.
        int state = Integer.parseInt(map.get("state").toString());//试卷状态
        int topicId = map.get("topicId") == null ? -1 : Integer.parseInt(map.get("topicId").toString());
        // Unlike the other optional ints, a missing is3in1 defaults to 0, not -1.
        int is3in1 = map.get("is3in1") == null ? 0 : Integer.parseInt(map.get("is3in1").toString());
        // An empty map replaces an absent classInfo or txjxMap, so the builder never gets null for
        // either; a non-HashMap value would throw ClassCastException.
        HashMap classInfo = map.get("classInfo") == null ? defaultClassInfo : (HashMap) map.get("classInfo");
        HashMap txjxMap = map.get("txjxMap") == null ? defaultTxjxMap : (HashMap) map.get("txjxMap");

        // Every parsed value, including the defaults, is handed to the builder, and goToAnswer
        // performs the navigation.
        new QbankSkipApi(AppContextProvider.getContext(), source, state)
                .setId(id)
                .setUserPaperId(userPaperId)
                .setExamId(examId)
                .setMockType(mockType)
                .setClassId(classId)
                .setClassInfo(classInfo)
                .setClassifyId(classifyId)
                .setTxjxMap(txjxMap)
                .setExamGameEndTime(examGameEndTime)
                .setPaperName(paperName)
                .setWorkClass(workClass)
                .setType(type)
                .setTopicId(topicId)
                .set3in1(is3in1)
                .setReportOrRankType(reportOrRank)
                .setExaminationed(examinationed)
                .goToAnswer();
    }

    /**
     * Fetches the subject list for a sku and hands the result back to QbankTransferHelper.
     */
    public static void qbankSubjectDataRequest(long skuId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        RetrofitUtil.INSTANCE.getService().getHomeSubjectList(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<ArrayList<HomeSubjectEntity>>() {
                    @Override
                    public void onResponse(NetResource<ArrayList<HomeSubjectEntity>> response) {
                        switch (response.getStatus()) {
                            case 1:
                                // The success callback runs before the cache write, so code
                                // reading the cache from inside that callback still sees the
                                // previous value.
                                requestSubjectDataSuccess(new Gson().toJson(response.getData()));
                                //缓存
                                SPUtils.getInstance("qbank-setting")
                                        .put("qbank_transfer_subject_data_" + skuId, new Gson().toJson(response.getData()));
                                break;
                            // Status 0 falls through to default, which does nothing more. Any
                            // status other than 0 or 1 produces no callback at all.
                            case 0:
                                requestSubjectDataError();
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 作用：获取科目返回
     */
    static void requestSubjectDataError() {
        try {
            Method method;
            // getDeclaredMethod looks the name up on QbankTransferHelper only, with no parameters;
            // a rename there shows up as a logged exception at run time, not as a compile error.
            method = QbankTransferHelper.class.getDeclaredMethod("onSubjectDataError");
            // For a static method the receiver argument is ignored, so passing the Class object
            // works; any lookup or invocation failure is caught below.
            method.invoke(QbankTransferHelper.class);
        } catch (Exception e) {
            // Failures are only logged, and the caller gets no signal, so a missing handler fails
            // silently apart from this log line.
            Log.e("QbankRouterHelper", "(requestSubjectDataError:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><题库->获取科目数据失败反射失败><><><><><");
            e.printStackTrace();
        }
    }

    /**
     * 作用：获取科目返回
     */
    @SuppressWarnings("ALL")
    static void requestSubjectDataSuccess(String data) {
        try {
            Method method;
            // The success handler must take exactly one String parameter; the data arrives as the
            // JSON re-serialized from the response.
            method = QbankTransferHelper.class.getDeclaredMethod("onSubjectDataSuccess", String.class);
            method.invoke(QbankTransferHelper.class, data);
        } catch (Exception e) {
            Log.e("QbankRouterHelper", "(requestSubjectDataSuccess:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><题库->获取科目数据成功反射失败><><><><><");
            e.printStackTrace();
        }
    }

    /**
     * Requests brush data for a subject id and reports the outcome through onBrushSuccess or
     * onBrushError on QbankTransferHelper.
     */
    public static void qbankPapersBrushRequest(long subId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subId", subId);
        RetrofitUtil.INSTANCE.getService().getBrush(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<PapersBrushEntity>() {
                    @Override
                    public void onResponse(NetResource<PapersBrushEntity> response) {
                        switch (response.getStatus()) {
                            case 1:
                                // The typed PapersBrushEntity is turned back into JSON, so the
                                // receiver can parse it without depending on this module's
                                // classes.
                                requestPapersBrushSuccess(new Gson().toJson(response.getData()));
                                break;
                            case 0:
                                requestPapersBrushError();
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 作用：获取刷刷题返回
     */
    static void requestPapersBrushError() {
        try {
            Method method;
            method = QbankTransferHelper.class.getDeclaredMethod("onBrushError");
            method.invoke(QbankTransferHelper.class);
        } catch (Exception e) {
            Log.e("QbankRouterHelper", "(requestPapersBrushError:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><题库->获取刷刷题失败反射失败><><><><><");
            e.printStackTrace();
        }

    }

    /**
     * 作用：获取刷刷题返回
     */
    @SuppressWarnings("ALL")
    static void requestPapersBrushSuccess(String data) {
        try {
            Method method;
            method = QbankTransferHelper.class.getDeclaredMethod("onBrushSuccess", String.class);
            method.invoke(QbankTransferHelper.class, data);
        } catch (Exception e) {
            Log.e("QbankRouterHelper", "(requestPapersBrushSuccess:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><题库->获取刷刷题成功反射失败><><><><><");
            e.printStackTrace();
        }
    }

    /**
     * Sends both skuId and subId; the result goes to onUserInfoSuccess or onUserInfoError on
     * QbankTransferHelper.
     */
    public static void qbankUserInfoRequest(long skuId, long subId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("subId", subId);
        RetrofitUtil.INSTANCE.getService().getUserInfo(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<HomeUserInfoEntity>() {
                    @Override
                    public void onResponse(NetResource<HomeUserInfoEntity> response) {
                        switch (response.getStatus()) {
                            case 1:
                                onUserInfoSuccess(new Gson().toJson(response.getData()));
                                break;
                            case 0:
                                onUserInfoError();
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 作用：获取用户信息成功
     */
    static void onUserInfoSuccess(String data) {
        try {
            Method method;
            // The JSON handed over is Gson's serialization of HomeUserInfoEntity, so it carries
            // that class's field names.
            method = QbankTransferHelper.class.getDeclaredMethod("onUserInfoSuccess", String.class);
            method.invoke(QbankTransferHelper.class, data);
        } catch (Exception e) {
            Log.e("QbankRouterHelper", "(requestPapersBrushSuccess:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><题库->获取用户信息成功反射失败><><><><><");
            e.printStackTrace();
        }
    }


    /**
     * 作用：获取用户信息失败
     */
    static void onUserInfoError() {
        try {
            Method method;
            method = QbankTransferHelper.class.getDeclaredMethod("onUserInfoError");
            method.invoke(QbankTransferHelper.class);
        } catch (Exception e) {
            Log.e("QbankRouterHelper", "(requestPapersBrushError:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><题库->获取用户信息失败反射失败><><><><><");
            e.printStackTrace();
        }
    }

    /**
     * 作用：家庭作业
     */
    @SuppressWarnings("ALL")
    public static void getHomeWorkList(int scheduleId, long classId) {
        // Fetches homework for a schedule and class; the list comes back as JSON through
        // onHomeWorkSuccess, or onHomeWorkError is called on status 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("scheduleId", scheduleId);
        map.put("classId", classId);
        RetrofitUtil.INSTANCE.getService().gethomeWorkList(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<List<HomeWorkEntity>>() {
                    @Override
                    public void onResponse(NetResource<List<HomeWorkEntity>> response) {
                        switch (response.getStatus()) {
                            case 1:
                                onHomeWorkSuccess(new Gson().toJson(response.getData()));
                                break;
                            case 0:
                                onHomeWorkError();
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 作用：跳转答题
     */
    @SuppressWarnings("ALL")
    public static void getQrCodePaper(HashMap map) {
        // The map must carry the calling Activity under "activity" and the scanned paper JSON
        // under "pjson"; other value types throw ClassCastException.
        Activity activity = (Activity) map.get("activity");
        String paper = (String) map.get("pjson");
        // The anonymous TypeToken subclass supplies the target type, so the JSON is parsed into an
        // ExportPdfVo.
        ExportPdfVo pdfVo = new Gson().fromJson(paper, new TypeToken<ExportPdfVo>() {
        }.getType());
        // The paper's owner must equal the logged-in user; on a mismatch the activity is told and
        // no request is sent.
        if (pdfVo.getUserId() != UserInfo.INSTANCE.getUserId()) {
            ExportPdfUtils.onUserMismatch(activity);
            return;
        }

        // endDateTime is compared with System.currentTimeMillis, so it must be epoch milliseconds;
        // a time already in the past stops here.
        if (pdfVo.getEndDateTime() < System.currentTimeMillis()) {
            ExportPdfUtils.onPaperExpired(activity);
            return;
        }

        HashMap<String, Object> pmap = new HashMap<>();
        // The user paper id from the scanned JSON is sent with fixed modelType and type values; 24
        // is also the source passed to QbankSkipApi below.
        pmap.put("id", pdfVo.getUserPaperId());
        pmap.put("modelType", 2);
        pmap.put("type", 24);
        RetrofitUtil.INSTANCE.getService().getPaper(pmap)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<PaperEntity>() {
                    @Override
                    public void onResponse(NetResource<PaperEntity> response) {
                        switch (response.getStatus()) {
                            case 1:
                                // "success" is posted as soon as status is 1, even when the data
                                // turns out null or its status leads to no navigation.
                                LiveEventBus.get("LiveEventBus-qrcodepager-result").post("success");
                                if (response.getData() == null) {
                                    return;
                                }
                                // The paper status becomes QbankSkipApi's state: 0, 2 and 100 each
                                // open the answer flow with that state and source 24, and any
                                // other value opens nothing.
                                if (response.getData().getStatus() != -1 && response.getData().getStatus() == 0) {
                                    new QbankSkipApi(AppContextProvider.getContext(), 24, 0)
                                            .setUserPaperId(response.getData().getUserPaperId()).goToAnswer();
                                } else if (response.getData().getStatus() == 2) {
                                    new QbankSkipApi(AppContextProvider.getContext(), 24, 2)
                                            .setUserPaperId(response.getData().getUserPaperId()).goToAnswer();
                                } else if (response.getData().getStatus() == 100) {
                                    new QbankSkipApi(AppContextProvider.getContext(), 24, 100)
                                            .setUserPaperId(response.getData().getUserPaperId()).goToAnswer();
                                }
                                break;
                            case 0:
                                // An empty string on the same key signals failure, so listeners
                                // tell the two outcomes apart by "success" versus "".
                                LiveEventBus.get("LiveEventBus-qrcodepager-result").post("");
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 作用：家庭作业pdf
     */
    @SuppressWarnings("ALL")
    public static void pdfHomework(HashMap map) {
        // Exports homework as a PDF. "courseIds" and "leNumIds" are copied only when present,
        // while "attendClassId" is always copied, even as null.
        HashMap<String, Object> pmap = new HashMap<>();
        if (map.get("courseIds") != null) {
            pmap.put("courseIds", map.get("courseIds"));
        }
        if (map.get("leNumIds") != null) {
            pmap.put("leNumIds", map.get("leNumIds"));
        }
        pmap.put("attendClassId", map.get("attendClassId"));
        RetrofitUtil.INSTANCE.getService().exportHomeWorkPdf(pmap)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<ExportPdfVo>() {
                    @Override
                    public void onResponse(NetResource<ExportPdfVo> response) {
                        switch (response.getStatus()) {
                            case 1:
                                // On success the caller's Activity, the returned ExportPdfVo and
                                // the optional "extraData" map go to ExportPdfUtils; nothing is
                                // posted on the event key in this branch.
                                ExportPdfUtils.onExportSuccess((Activity) map.get("activity"), response.getData(), (HashMap) map.get("extraData"));
                                break;
                            case 0:
                                // Failure notifies the Activity and also posts "" on the
                                // pdfhomework key, so both UI paths hear about it.
                                ExportPdfUtils.onExportFailed((Activity) map.get("activity"));
                                LiveEventBus.get("LiveEventBus-pdfhomework-result").post("");
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 作用：获取专项列表
     */
    @SuppressWarnings("ALL")
    public static void getSpecials(int productId) {
        HashMap<String, Object> pmap = new HashMap<>(2);
        // Only a positive id adds a specialId filter; 0 or a negative id requests the subject's
        // full list, using only subId.
        if (productId > 0) {
            pmap.put("specialId", productId);
        }
        pmap.put("subId", AppInfo.INSTANCE.getSubjectId());
        RetrofitUtil.INSTANCE.getService().getSpecials(pmap)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<ArrayList<SpecialListEntity>>() {
                    @Override
                    public void onResponse(NetResource<ArrayList<SpecialListEntity>> response) {
                        switch (response.getStatus()) {
                            case 1:
                                // The list is posted as a JSON string on the getSpecials key; a
                                // listener must parse it and treat "" as failure.
                                LiveEventBus.get("LiveEventBus-getSpecials-result").post(new Gson().toJson(response.getData()));
                                break;
                            case 0:
                                LiveEventBus.get("LiveEventBus-getSpecials-result").post("");
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 作用：获取考试信息
     */
    @SuppressWarnings("ALL")
    public static void getExamInfos() {
        HashMap<String, Object> pmap = new HashMap<>(2);
        // Both parameters come from AppInfo, so they reflect whatever sku and subject are selected
        // when the call is made.
        pmap.put("skuId", AppInfo.INSTANCE.getSkuCode());
        pmap.put("subId", AppInfo.INSTANCE.getSubjectId());
        RetrofitUtil.INSTANCE.getService().getExamInfos(pmap)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<ArrayList<HomeExamInfosEntity>>() {
                    @Override
                    public void onResponse(NetResource<ArrayList<HomeExamInfosEntity>> response) {
                        switch (response.getStatus()) {
                            case 1:
                                LiveEventBus.get("LiveEventBus-getExamInfos-result").post(new Gson().toJson(response.getData()));
                                break;
                            case 0:
                                LiveEventBus.get("LiveEventBus-getExamInfos-result").post("");
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 作用：获取章节内容
     */
    public static void getTestChapter(int productId) {
        HashMap<String, Object> pmap = new HashMap<>(2);
        // Works like getSpecials: a positive id adds chapterId, and AppInfo's subject id is always
        // sent.
        if (productId > 0) {
            pmap.put("chapterId", productId);
        }
        pmap.put("subId", AppInfo.INSTANCE.getSubjectId());
        RetrofitUtil.INSTANCE.getService().getTestChapter(pmap)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<ArrayList<TestChapterEntity>>() {
                    @Override
                    public void onResponse(NetResource<ArrayList<TestChapterEntity>> response) {
                        switch (response.getStatus()) {
                            case 1:
                                LiveEventBus.get("LiveEventBus-getTestChapter-result").post(new Gson().toJson(response.getData()));
                                break;
                            case 0:
                                LiveEventBus.get("LiveEventBus-getTestChapter-result").post("");
                            default:
                                break;
                        }
                    }
                });
    }


    /**
     * 作用：获取试卷列表
     */
    public static void getPapersList(HashMap map) {

        // The caller's map is sent as the query parameters without any checks or defaults added
        // here.
        RetrofitUtil.INSTANCE.getService().getPapersList(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCallback<PapersEntity>() {
                    @Override
                    public void onResponse(NetResource<PapersEntity> response) {
                        switch (response.getStatus()) {
                            case 1:
                                LiveEventBus.get("LiveEventBus-getPapersList-result").post(new Gson().toJson(response.getData()));
                                break;
                            case 0:
                                LiveEventBus.get("LiveEventBus-getPapersList-result").post("");
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 作用：跳转记忆练习
     */
    public static void goReciteActivity(HashMap map) {
        Context mContext = AppContextProvider.getContext();
        Intent reciteintent = new Intent(mContext, com.evdanix.qbank.ui.recite.QbankReciteActivity.class);
        // "aiPointIds" must be a String or null; a null is stored as a null extra rather than
        // throwing.
        reciteintent.putExtra("QBANK_AI_POINT_IDS",(String) map.get("aiPointIds"));
        reciteintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(reciteintent);
    }

    public static void initQBank() {
        // Delegates to ImagePathHelper.init, which is the only setup this helper performs.
        ImagePathHelper.init();
    }

    /**
     * 作用：获取家庭作业成功
     */
    static void onHomeWorkSuccess(String data) {
        try {
            Method method;
            // Same reflective pattern as the other handlers; it needs a static
            // onHomeWorkSuccess(String) on QbankTransferHelper.
            method = QbankTransferHelper.class.getDeclaredMethod("onHomeWorkSuccess", String.class);
            method.invoke(QbankTransferHelper.class, data);
        } catch (Exception e) {
            Log.e("QbankRouterHelper", "(requestPapersBrushSuccess:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><题库->获取家庭作业成功反射失败><><><><><");
            e.printStackTrace();
        }
    }

    /**
     * 作用：获取家庭作业失败
     */
    static void onHomeWorkError() {
        try {
            Method method;
            // The error handler takes no parameters, so it is looked up with no argument types.
            method = QbankTransferHelper.class.getDeclaredMethod("onHomeWorkError");
            method.invoke(QbankTransferHelper.class);
        } catch (Exception e) {
            Log.e("QbankRouterHelper", "(requestPapersBrushError:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><题库->获取家庭作业失败反射失败><><><><><");
            e.printStackTrace();
        }
    }

    public static void goLv2Chapter(Long chapterId) {
        Context mContext = AppContextProvider.getContext();
        Intent reciteintent = new Intent(mContext, QbankLv2ChapterActivity.class);
        // The boxed Long resolves to the Serializable overload of putExtra, with no unboxing, so a
        // null chapterId does not throw here.
        reciteintent.putExtra("chapterId", chapterId);
        reciteintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(reciteintent);
    }

    public static void goHistory() {
        Context mContext = AppContextProvider.getContext();
        // Opens the history list with no extras.
        Intent reciteintent = new Intent(mContext, QbankHistoryActivity.class);
        reciteintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(reciteintent);
    }

    @SuppressWarnings("ALL")
    public static void goOpenPDF(HashMap map) {
        Context mContext = AppContextProvider.getContext();
        Intent pdfIntent = new Intent(mContext, OpenPdfActivity.class);
        // Both values must be Strings; they are passed unchanged to OpenPdfActivity as "filePath"
        // and "fileName".
        pdfIntent.putExtra("filePath", (String) map.get("filePath"));
        pdfIntent.putExtra("fileName", (String) map.get("fileName"));
        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(pdfIntent);
    }

    public static void goChapter() {
        Context mContext = AppContextProvider.getContext();
        Intent chapterIntent = new Intent(mContext, QbankPSCListActivity.class);
        // QbankPSCListActivity receives the fixed "code" value 2 as its only extra.
        chapterIntent.putExtra("code", 2);
        chapterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(chapterIntent);
    }
}
