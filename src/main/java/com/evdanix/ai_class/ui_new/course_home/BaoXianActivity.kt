/*
 * Hosts a Flutter insurance page inside an Android activity and answers the Dart side's requests
 * over one method channel. onCreate and onNewIntent copy intent extras into the activity's fields.
 * The channel handler registered in initDataBeforeView reads those fields only when a call
 * arrives, so values set after the engine is attached are still reported. Playback requests check
 * finished downloads first, then fetch course info from the network or read a cached response, and
 * jumpToReplay picks a player by playType. The engine is shared through FlutterEngineCache under
 * one key, and onDestroy destroys it and removes that key.
 */
package com.evdanix.ai_class.ui_new.course_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evdanix.ai_class.R
import com.evdanix.ai_class.api.ReuseAiClassApi
import com.evdanix.ai_class.dialog.MyKnowDialog
import com.evdanix.ai_class.entity.MengKeLiveInfo
import com.evdanix.ai_class.hepler.AiClassHelper
import com.evdanix.ai_class.hepler.CourseRecordHelper
import com.evdanix.ai_class.hepler.LivingVodHelperProxy
import com.evdanix.ai_class.hepler.SobotHelper
import com.evdanix.ai_class.hepler.UrlHostHelper
import com.evdanix.duiadown.DuiaDownData
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean
import com.evdanix.module_frame.ai_class.VideoPollingPost
import com.evdanix.module_frame.ai_class.VideoTJByCourseExtrainfoBean
import com.evdanix.textdown.DownTaskEntity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ApiDomains
import com.evdanix.tool_core.helper.CacheHelper
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.NetworkUtils
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.VideoCustomController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import network.NetworkUtils2
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import pay.webview.PayWebActivity
import com.gyf.immersionbar.BarHide
import com.evdanix.videotransfer.callback.ClassVideoCallback
import java.io.File

/**
 *
 * @ Description: 保险
 */
class BaoXianActivity : FlutterActivity() {
    /**
     * Parcelable read from the "classListBean" extra. jumpLiving, jumpPlayback and
     * gotoServiceAgreementDuia check it for null before using it, and initBaoxianInfo adds
     * classTypeId only when it is present.
     */
    var classListBean: ClassListBean? = null
    /**
     * Reread on every new intent. When it equals 1, onNewIntent refreshes only this field and
     * projectType, and leaves the class and insurance fields as they were.
     */
    var h5js = 0
    /**
     * Defaults to 1 when the extra is absent, unlike the other int fields, which default to 0.
     */
    var projectType = 1
    var classType = 0
    /**
     * insureId and periodId are also overwritten by the jumpTransferClass and jumpRebuild calls,
     * so a later initBaoxianInfo reports the values Flutter sent last.
     */
    var insureId = 0
    var periodId = 0
    var skuId = 0
    var classStudentId = 0
    var classId = 0
    var claimStatus = 0
    /**
     * Replaced by a new channel on the same name each time initDataBeforeView runs.
     */
    var methodChannel: MethodChannel? = null
    //视频观看记录
    var videoPollingPost: VideoPollingPost? = null
    /**
     * The activity attaches to the engine returned here, and the channel handler is set up as a
     * side effect of building it.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return initDataBeforeView()
    }

    /**
     * Used as the Dart initial route only when initDataBeforeView has to create a new engine; a
     * cached engine keeps whatever route it was started with.
     */
    override fun getInitialRoute(): String? {
       return "duia_baoxian"
    }
    /**
     * Looks up the engine cached under "duia_baoxian_xn" and creates one only on a miss. The
     * initial route is set before executeDartEntrypoint so the Dart app starts on this page, and
     * the new engine is cached for later hosts. The channel and its handler are attached in both
     * cases, and the engine is returned.
     */
    fun initDataBeforeView(): FlutterEngine {
        Log.e("BaoxianActivity", "通道初始化")
        var flutterEngine =
            FlutterEngineCache.getInstance().get("duia_baoxian_xn")
        Log.e("BaoxianActivity", if (null == flutterEngine) "application初始化的引擎为空了，这里重新设置" else "保险引擎用的是application初始化的")
        if (null == flutterEngine) {
            //初始化FlutterEngine
            flutterEngine = FlutterEngine(this)
            flutterEngine.navigationChannel
                .setInitialRoute(initialRoute)
            flutterEngine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
            )
            //对FlutterEngineCache实现缓存
            FlutterEngineCache.getInstance().put("duia_baoxian_xn", flutterEngine)
        }
        // Runs for both cached and newly created engines, so registration happens on every call.
        AiClassFrameHelper.getInstance().registerBuglyForAudioFlutter(flutterEngine)

        // The channel name must match the one used on the Dart side, or calls from Flutter will
        // not reach this handler.
        methodChannel = MethodChannel(
            flutterEngine.dartExecutor?.binaryMessenger!!, "com.evdanix.baoxian/bxChannel")
        // Arguments are parsed with fastjson only when they are non-empty as text; otherwise
        // jsonObject stays null and each branch handles that itself. The method name picks a
        // branch in this if-else chain. Only initBaoxianInfo, getAppinfo, getUserInfo and
        // getSystemTime reply through result.success, each sending a JSON string built with Gson.
        methodChannel?.setMethodCallHandler { methodCall, result ->
            var jsonObject: JSONObject? = null
            if (methodCall.arguments != null && !TextUtils.isEmpty(methodCall.arguments.toString())) {
                jsonObject = JSON.parseObject(methodCall.arguments.toString())
            }
            // Sets a white status bar with dark font. whiteBarFontImmersionBar below differs only
            // in using a transparent bar color.
            if (methodCall.method == "blackBarFontImmersionBar") {
                ImmersionBar.with(this)
                    ?.fitsSystemWindows(false)
                    ?.statusBarDarkFont(true)
                    ?.transparentStatusBar()
                    ?.statusBarColor(R.color.white)
                    ?.hideBar(BarHide.FLAG_SHOW_BAR)
                    ?.init()
            } else if (methodCall.method == "whiteBarFontImmersionBar") {
                ImmersionBar.with(this)
                    ?.fitsSystemWindows(false)
                    ?.statusBarDarkFont(true)
                    ?.transparentStatusBar()
                    ?.statusBarColor(R.color.transparent)
                    ?.hideBar(BarHide.FLAG_SHOW_BAR)
                    ?.init()
            } else if (methodCall.method == "initBaoxianInfo") {
                // Sends the activity's current fields to Flutter. studentId is read from
                // UserSession at call time rather than from the intent.
                val map = HashMap<String, Any>()
                map["classId"] = classId
                map["insureId"] = insureId
                map["periodId"] = periodId
                map["studentId"] = UserSession.getStudentId()
                map["classStudentId"] = classStudentId
                map["skuId"] = skuId
                map["classType"] = classType
                map["claimStatus"] = claimStatus
                map["projectType"] = projectType
                if (classListBean != null) {
                    // Only this key depends on classListBean, so Flutter receives the map without
                    // classTypeId when no bean was passed.
                    map["classTypeId"] = classListBean!!.getClassTypeId()
                    Log.e(
                        "BaoXianActivity",
                        "classTypeId:" + classListBean!!.getClassTypeId() + " userId:" + UserSession.getUserId()
                    )
                }
                val gson = Gson()
                result.success(gson.toJson(map))
            } else if (methodCall.method == "getAppinfo") {
                val map = HashMap<String, Any>()
                // Device and build details for the Dart side. api_env turns the
                // AppInfo2.getApiEnv() code into "test", "rdtest" or "release", and any code other
                // than the two listed maps to "release".
                map["appVersion"] = AppInfo2.getAppVersion()
                map["signtoken"] = AppInfo2.getDeviceId()
                map["appType"] = AppInfo2.getAppType()
                //区分开发环境
                map["api_env"] =if (AppInfo2.getApiEnv() == 127474) "test" else if (AppInfo2.getApiEnv() == 193010) "rdtest" else "release"
                // Always reported as 0 on this platform.
                map["isIPad"] = 0
                val gson = Gson()
                result.success(gson.toJson(map))
            } else if (methodCall.method == "getUserInfo") {
                val map = HashMap<String, Any>()
                map["userId"] = UserSession.getUserId()
                map["username"] = UserSession.getUserName()
                map["picUrl"] = UserSession.getPicUrl()
                // Taken from SkuHelper2 for this context rather than from the session.
                map["vipLev"] = SkuHelper2.isVipSku(this)
                Log.e("flutterjson-user", Gson().toJson(map).toString())
                val gson = Gson()
                result.success(gson.toJson(map).toString())
            } else if (methodCall.method == "jumpLiving") {
                //点击直播
                var classCourseId: Long? = null
                // fastjson's getLong returns null for a missing key, so a missing id falls into
                // the parameter-error toast below.
                if (jsonObject != null) classCourseId = jsonObject.getLong("classCourseId")
                // A missing or zero course id, or no classListBean, stops here with a toast and
                // sends no request.
                if (null == classCourseId || classCourseId == 0L || classListBean == null) {
                    ToastHelper.showToast("保险跳直播参数错误")
                } else {
                    // The request uses classStudentId and classTypeId from classListBean, not the
                    // activity's classStudentId field.
                    AiClassFrameHelper.getCourseExtraInfo(
                        classCourseId.toInt(),
                        classListBean!!.getClassStudentId(),
                        classListBean!!.getClassTypeId(),
                        object :
                            MVPModelCallbacks<CourseExtraInfoBean?> {
                            override fun onSuccess(courseExtraInfoBean: CourseExtraInfoBean?) {
                                //这里都要判断
                                val classType = courseExtraInfoBean?.classType
                                // Interview classes stop with a toast when the course type is 2.
                                // Otherwise they go to the chapter live page, using the bean's
                                // classId held in a local that shadows the field.
                                if ("INTERVIEW_CLASS".equals(classType, ignoreCase = true)) {  //面试项目
                                    if (courseExtraInfoBean?.type == 2) {
                                        ToastHelper.showToast("请到官网上课")
                                        return
                                    }
                                    //都照样处理
                                    val classId = classListBean!!.getClassId()
                                    LivingVodHelperProxy.toMNChapterLiving(
                                        classId, classListBean!!.getTodayCourseId(),
                                        courseExtraInfoBean
                                    )
                                } else {
                                    // Outside the interview branch, classId is the activity field
                                    // and is passed for both class id arguments. skuId is the
                                    // field from the intent.
                                    if (classListBean != null && null != courseExtraInfoBean) {
                                        AiClassFrameHelper.playCourseLiving(
                                            false,
                                            classId,
                                            classId,
                                            classListBean!!.getTodayCourseId(),
                                            classListBean!!.getClassTypeTitle(),
                                            courseExtraInfoBean.scheduleChapterName,
                                            courseExtraInfoBean.scheduleLectureName,
                                            courseExtraInfoBean.startTime,
                                            courseExtraInfoBean.endTime,
                                            java.lang.String.valueOf(classListBean!!.getClassTypeId()),
                                            classListBean!!.getClassChat() == 1,
                                            classListBean!!.getRedpackNotice(),
                                            courseExtraInfoBean.type,
                                            courseExtraInfoBean, skuId
                                        )
                                    }
                                }
                            }

                            // onError and onException show the same retry toast.
                            override fun onError(e: Throwable) {
                                ToastHelper.showToast("数据获取失败，请点击重试")
                            }

                            override fun onException(content: BaseModel<CourseExtraInfoBean?>?) {
                                ToastHelper.showToast("数据获取失败，请点击重试")
                            }
                        })
                }
            } else if (methodCall.method == "jumpPlayback") {
                // All three values stay null when there are no arguments. Only classCourseId is
                // checked; the names are passed on as they are.
                var classCourseId: Long? = null
                var courseName: String? = null
                var chapterName: String? = null
                if (jsonObject != null) classCourseId = jsonObject.getLong("classCourseId")
                if (jsonObject != null) courseName = jsonObject.getString("courseName")
                if (jsonObject != null) chapterName = jsonObject.getString("chapterName")
                //点击回放
                if (null == classCourseId || classCourseId == 0L || classListBean == null) {
                    ToastHelper.showToast("保险跳回放参数错误")
                } else {
                    var downBean: DownTaskEntity? = null
                    // Scans every download task and keeps the first one whose course id matches
                    // and whose class id equals this activity's classId as text. For example,
                    // classId 12 matches only a task whose class id is "12".
                    val map = DuiaDownData.getDownTasks().values.iterator()
                    while (map.hasNext()) {
                        val next = map.next()
                        if (next.getCourseId() == classCourseId && next.getClassID() == classId.toString()) {
                            downBean = next
                            break
                        }
                    }
                    // A finished download plays locally. Type 30 goes to the cached audio player,
                    // type 99 goes to playVideoOffline, and every other type is handled as a
                    // record or m3u8 download.
                    if (downBean != null) {
                        //如果有已经下载好的则去本地播放
                        if (downBean.getDownType() == 30) {
                            //音频章节播放
                                 AiClassHelper.playAudioCache(classListBean!!.getClassId(),
                                    classCourseId,downBean.getCustomJson(),classListBean!!.getSkuId().toLong(),
                                     downBean.getClassName()
                                    ,downBean.getChapterId(),downBean.getChapterName(),downBean.getChapterOrder(),
                                     downBean.getVideo_videoLength(),
                                     downBean.getFileName()
                                )


                        } else if (downBean.getDownType() == 99) {
                            // The whole task entity is handed over, so the offline player reads
                            // all of its details from it.
                            AiClassHelper.playVideoOffline(downBean)
                        } else {
                            val record: String
                            var dataFormat: Int //dataFormat 0:record格式  1:m3u8格式  2:读取本地的record
                            if (downBean.getDownType() == 20) { //M3U8
                                record = downBean.getFilePath()
                                dataFormat = 1
                            } else {
                                // Points at the record.xml file itself. For example, a path ending
                                // in "/course/123" becomes ".../course/123/record.xml", while a
                                // path that already contains "record.xml" is used unchanged.
                                record = if (downBean.getFilePath().contains("record.xml")) {
                                    downBean.getFilePath()
                                } else {
                                    downBean.getFilePath() + File.separator + "record.xml"
                                }
                                dataFormat = 2
                            }
                            // A classArg1 value of 2 marks the record as an MC order for the
                            // player.
                            val isMCOrder = downBean.getClassArg1() == 2
                            // Every argument comes from the download task rather than the
                            // activity. The course info is rebuilt from the task's custom JSON,
                            // and the task's skuId text is parsed as an int.
                            AiClassFrameHelper.playCourseRecord(
                                isMCOrder,
                                downBean.getClassID().toInt(),
                                downBean.getClassID().toInt(),
                                downBean.getCourseId().toInt(),
                                downBean.getClassName(),
                                downBean.getChapterName(),
                                downBean.getCourseName(),
                                null,
                                null,
                                downBean.getColumn2(), true, dataFormat, true, record,
                                Gson().fromJson(
                                    downBean.getCustomJson(),
                                    CourseExtraInfoBean::class.java
                                ), Integer.parseInt(downBean.getSkuId()), null
                            )
                        }
                    } else {
                        // When NetworkUtils.isNetworkAvailable() is true, the course info is fetched over the network.
                        // Otherwise it is read only from the cache entry keyed by the same path
                        // and parameters, and a cache miss ends in the failure toast.
                        if (NetworkUtils.isNetworkAvailable()) { //国外的接口
                            // A null bean from a successful call is treated like a failure and
                            // shows the retry toast.
                            AiClassFrameHelper.getCourseExtraInfo(
                                classCourseId.toInt(),
                                classListBean!!.getClassStudentId(),
                                classListBean!!.getClassTypeId(),
                                object :
                                    MVPModelCallbacks<CourseExtraInfoBean?> {
                                    override fun onSuccess(courseExtraInfoBean: CourseExtraInfoBean?) {
                                        if (null != courseExtraInfoBean) {
                                            jumpToReplay(
                                                classCourseId,
                                                courseExtraInfoBean,
                                                courseName,
                                                chapterName
                                            )
                                        } else {
                                            ToastHelper.showToast("数据获取失败，请点击重试")
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        ToastHelper.showToast("数据获取失败，请点击重试")
                                    }

                                    override fun onException(content: BaseModel<CourseExtraInfoBean?>?) {
                                        ToastHelper.showToast("数据获取失败，请点击重试")
                                    }
                                })
                        } else {         //国内的模拟
                            // Rebuilds the same request path and parameters so
                            // CacheHelper.getCacheKey produces the key that an earlier network
                            // response was stored under.
                            val path = ApiDomains.getBaseUrl() + "classes/course/extraInfo"
                            val params: MutableMap<String, String> = HashMap()
                            params["courseId"] = classCourseId.toString()
                            params["classStudentId"] = classStudentId.toString()
                            params["classTypeId"] = java.lang.String.valueOf(classListBean?.getClassTypeId())
                            val renderUrl = CacheHelper.getCacheKey(path, params)
                            val jsonCache = CacheHelper.readCache(renderUrl)
                            // The anonymous TypeToken subclass keeps the generic
                            // BaseModel<CourseExtraInfoBean> type at runtime, so Gson can build
                            // the nested resInfo object.
                            val modelType: TypeToken<BaseModel<CourseExtraInfoBean>> =
                                object : TypeToken<BaseModel<CourseExtraInfoBean>>() {

                            }
                            val modelType1 = modelType.getType()
                            val baseModel =
                                Gson().fromJson<BaseModel<CourseExtraInfoBean>>(jsonCache, modelType1)
                            // A missing or empty cache entry gives no model, so this case ends in
                            // the retry toast.
                            if (baseModel != null && baseModel.getResInfo() != null) {

                                jumpToReplay(
                                    classCourseId,
                                    baseModel.getResInfo()!!,
                                    courseName,
                                    chapterName
                                )
                            } else {
                                ToastHelper.showToast("数据获取失败，请点击重试")
                            }
                        }
                    }
                }
            } else if (methodCall.method == "jumpBusinessPointsQQ") {
                //联系商务
                Log.e("BaoXianActivity", "classListBean?.hasService" + classListBean?.getHasService())
                // The network is checked before anything else. A hasService value of 1 opens
                // support through SobotHelper with the class schedule id, and every other value,
                // including a null bean, shows the not-enabled toast.
                if (!NetworkUtils2.isNetworkAvailable(this)) {
                    ToastHelper.showToast(getString(R.string.ai_str_duia_d_net_error_tip))
                } else if (classListBean?.getHasService() == 1) {
                    SobotHelper.serviceByNet(
                        this,
                        15855875,
                        skuId.toLong(),
                        null,
                        classListBean!!.getClassScheduleId().toString()
                    )
                } else {
                    ToastHelper.showToast("暂未开通教务服务")
                }

            } else if (methodCall.method == "jumpTransferClass") {
                //修改insureId、periodId
                val courseId: Int? = jsonObject?.getIntValue("courseId")
                insureId = jsonObject?.getIntValue("insureId")!!
                periodId = jsonObject?.getIntValue("periodId")!!
                Log.e("flutter", "insureId:$insureId  periodId:$periodId")
                //转班
                if (courseId == null) {

                } else {
                    // Mode 1 is sent for a class transfer; jumpRebuild sends mode 2 with otherwise
                    // identical arguments.
                    UrlHostHelper.jumpToPrivilegeWapNew(
                        this
                        , 1
                        , classId
                        , classStudentId.toLong()
                        , classListBean!!.getClassTypeId()
                        , periodId
                        , courseId
                    )

                }
            } else if (methodCall.method == "jumpRebuild") {
                //修改insureId、periodId
                val courseId: Int? = jsonObject?.getIntValue("courseId")
                // Same parsing and field update as jumpTransferClass.
                insureId = jsonObject?.getIntValue("insureId")!!
                periodId = jsonObject?.getIntValue("periodId")!!
                Log.e("flutter", "insureId:$insureId  periodId:$periodId")
                //重新构建
                if (courseId == null) {

                } else {
                    // Mode 2 is used for the rebuild request.
                    UrlHostHelper.jumpToPrivilegeWapNew(
                        this
                        , 2
                        , classId
                        , classStudentId.toLong()
                        , classListBean!!.getClassTypeId()
                        , periodId
                        , courseId
                    )

                }
            } else if (methodCall.method == "jumpDownApp") {
            } else if (methodCall.method == "showToast") {
                // Shows nothing when there are no arguments or no "message" key.
                var msg: String? = null
                if (jsonObject != null) msg = jsonObject.getString("message")
                if (msg != null) ToastHelper.showToast(msg)
            } else if (methodCall.method == "exitflutter") {
                // Closing the page ends this activity; the cached engine is handled in onDestroy.
                finish()
            } else if (methodCall.method == "gotoServiceAgreementDuia") {
                //E校服务协议
                if (classListBean != null) {
                    // Runs only when classListBean exists. The order id and hasService come from
                    // the bean, and the other ids come from the activity fields.
                    UrlHostHelper.jumpToUpInsurance(
                        this,
                        classId.toString(),
                        classListBean?.getOrderId().toString(),
                        classStudentId.toString(),
                        skuId.toString(),
                        classListBean?.getHasService()!!
                    )
                }
            } else if (methodCall.method == "getSystemTime") {
                //获取系统时间
                val map = HashMap<String, Any>()
                // The time comes from TimeHelper and is returned to Flutter as {"time": ...} in
                // JSON.
                map["time"] = TimeHelper.getCurrentTime()
                val gson1 = Gson()
                val s = gson1.toJson(map)
                result.success(s)
            } else if (methodCall.method == "jumpDelayServiceH5") {
                //跳转到山西延期服务H5

                var intent = Intent(AppContextHelper.getContext(), PayWebActivity::class.java)
                // The host is chosen with the same AppInfo2.getApiEnv() values as api_env in getAppinfo,
                // so both must be kept in step.
                val host =
                    if (AppInfo2.getApiEnv() == 193010) {
                        "https://rd.service.example/postpone"
                    } else if (AppInfo2.getApiEnv() == 127474) {
                        "https://test.service.example/postpone"
                    } else {
                        " https://service.example/postpone"
                    }


                // Builds the query from the activity fields and the bean. For example, classId 5,
                // classStudentId 7, classTypeId 3, skuId 2 and hasService 1 give
                // "?classId=5&classStudentId=7&classTypeId=3&skuId=2&hasService=1&appType=…&os=2".
                intent.putExtra(
                    "url",
                    host + "?classId=${classId}&classStudentId=${classStudentId}&classTypeId=${classListBean!!.getClassTypeId()}&" +
                            "skuId=${skuId}&hasService=${classListBean!!.getHasService()}&appType=${AppInfo2.getAppType()}&os=2"
                )
                // The intent was created from the application context, and the flag starts the
                // page in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else if (methodCall.method == "showPassDelayServiceDialog") {
                //展示已过自动延长服务时间弹窗
                var showTime: Long? = null
                // showTime is a timestamp that is formatted as yyyy.MM.dd for the dialog text.
                if (jsonObject != null) showTime = jsonObject.getLong("showTime")
                Log.e("BaoXianActivity", "showTime$showTime")
                // The dialog is obtained with two false flags and centered gravity, then its delay
                // date is set before it is shown.
                val myKnowDialog = MyKnowDialog.getInstance(false, false, Gravity.CENTER)
                myKnowDialog?.apply {
                    setDelayTime(DateUtils2.formatDate(showTime!!, "yyyy.MM.dd"))
                }
                myKnowDialog?.showDialog()


            }
        }
        return flutterEngine
    }

    /**
     * Keeps the engine alive when the activity detaches from it. onDestroy destroys the cached
     * engine explicitly instead.
     */
    override fun shouldDestroyEngineWithHost(): Boolean {
        return false
    }

    /**
     * The superclass call attaches the engine, which registers the channel. The extras are read
     * after that, which works because the handler reads the fields only when Flutter calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        h5js = intent.getIntExtra("h5js", 0)
        projectType = intent.getIntExtra("projectType", 1)
        classType = intent.getIntExtra("classType", 0)
        insureId = intent.getIntExtra("insureId", 0)
        periodId = intent.getIntExtra("periodId", 0)
        skuId = intent.getIntExtra("skuId", 0)
        classStudentId = intent.getIntExtra("classStudentId", 0)
        classId = intent.getIntExtra("classId", 0)
        claimStatus = intent.getIntExtra("claimStatus", 0)
        // The result is null when the extra is absent, which switches off the bean-dependent
        // branches.
        classListBean = intent.getParcelableExtra("classListBean")
        Log.e("BaoXianActivity", "h5js  onCreate")
    }

    /**
     * When h5js is 1, only h5js and projectType change. For example, a new intent with h5js=1 and
     * classId=9 leaves classId at its earlier value.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        h5js = intent.getIntExtra("h5js", 0)
        projectType = intent.getIntExtra("projectType", 1)
        Log.e("BaoXianActivity", "h5jszzzzh5js$h5js")
        if (h5js == 1) {

        } else {
            classType = intent.getIntExtra("classType", 0)
            insureId = intent.getIntExtra("insureId", 0)
            periodId = intent.getIntExtra("periodId", 0)
            skuId = intent.getIntExtra("skuId", 0)
            classStudentId = intent.getIntExtra("classStudentId", 0)
            classId = intent.getIntExtra("classId", 0)
            claimStatus = intent.getIntExtra("claimStatus", 0)
            classListBean = intent.getParcelableExtra("classListBean")
        }
    }


    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
        Log.e("BaoxianActivity", "onFlutterUiDisplayed 第一帧初始化好")
    }



    /**
     * 沉浸式
     */
    fun initImmersionBar() {
        // Uses the same settings as the whiteBarFontImmersionBar channel call: a transparent bar
        // with dark font.
        ImmersionBar.with(this)
            ?.fitsSystemWindows(false)
            ?.statusBarDarkFont(true)
            ?.transparentStatusBar()
            ?.statusBarColor(R.color.transparent)
            ?.hideBar(BarHide.FLAG_SHOW_BAR)
            ?.init()
    }

    /**
     * The activity is closed after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Page start and resume are reported here and matched by page end and pause in onPause
        // under the same page name.
        MobclickAgent.onPageStart("BaoXianActivity")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("BaoXianActivity")
        MobclickAgent.onPause(this)
    }
    /**
     * Destroys the shared engine and removes its key, so the next launch makes initDataBeforeView
     * create and cache a fresh engine.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(FlutterEngineCache.getInstance().get("duia_baoxian_xn")!=null){
            FlutterEngineCache.getInstance().get("duia_baoxian_xn")?.destroy()
        }
        FlutterEngineCache.getInstance().remove("duia_baoxian_xn")
    }
    /**
     * type = 1       //1、直播 2、录播 3、辅导 4、直播属性 5、试听类直播 6、适配器ios音频回放 7、适配器Android音频回放')
     * liveType = 1   //0: 未开播 1: 直播中
     *
     * playType(回放类型)：  1为直播2为录播3为回放4为辅导5为试听类直播6为IOS音频7为Android音频
     * custom:null(playType>3),直播独有的(playType<=2),回放独有的(playType>=6)
     */
    fun jumpToReplay(courseId: Long, extraInfoBean: CourseExtraInfoBean, courseName: String?, chapterName: String?) {
        // playType 1 or 3 goes to the record player with live schedule data. There is no local
        // record, so the local flag is false and the path is null.
        if (extraInfoBean.playType == 3 || extraInfoBean.playType == 1) {  //直播
            AiClassFrameHelper.playCourseRecord(
                false,
                classId,
                classId,
                courseId.toInt(),
                classListBean?.getClassTypeTitle(),
                extraInfoBean.scheduleChapterName,
                extraInfoBean.scheduleLectureName,
                extraInfoBean.startTime,
                extraInfoBean.endTime,
                classListBean?.getClassTypeId()?.toString(),
                classListBean?.getClassChat() == 1,
                extraInfoBean.type, false, null, extraInfoBean, skuId, null)
        }else if (extraInfoBean.playType == 2 || extraInfoBean.playType == 6) {  //录播
            // A duration of zero or less falls back to 120. For example, 0 gives 120 and 30 stays
            // 30.
            val timePeriod: Int =
                if (extraInfoBean.getDataTransmissionDuration() <= 0) 120 else extraInfoBean.getDataTransmissionDuration()
            //这里配置
            VideoTransferHelper.getInstance().setClassVideoTongjiCallback(
                timePeriod
            , object : ClassVideoCallback { override fun onTongjiV1Listener(customJson: String, playTime: Long, customPlaySpeed: Int, duiaAliyunTranFormId: Int) {
                // One VideoPollingPost is created lazily and reused by every later callback for as
                // long as the activity lives.
                if (videoPollingPost == null) {
                    videoPollingPost = VideoPollingPost()
                }
                // Each callback parses the custom JSON back into a VideoTJByCourseExtrainfoBean
                // and posts the play time with it.
                videoPollingPost?.requestVideo(playTime,
                        Gson().fromJson(
                        customJson,
                        VideoTJByCourseExtrainfoBean::class.java))
            } })
            // Looks up saved progress by class, course and the session's student id. With no
            // record, progress, length and maximum stay 0, so playback starts from the beginning.
            val courseRecordBean =
                CourseRecordHelper.getInstance()
                    .getRecordById(classId, courseId, UserSession.getStudentId().toInt())
            var progress = 0
            var videoLength = 0
            var maxProgress = 0
            if (courseRecordBean != null) {
                progress = courseRecordBean.progress
                videoLength = courseRecordBean.videoLength
                maxProgress = courseRecordBean.maxProgress
            }
            // The record's videoLength is multiplied by 1000 here, so 90 becomes 90000, while
            // VideoCustomController below receives the unscaled 90. courseLectureId must parse as
            // an int.
            val courseCustomBean = VideoTJByCourseExtrainfoBean(
                -1,
                courseName, chapterName, classId,
                0, //0代表直播
                courseId,
                Integer.parseInt(extraInfoBean.courseLectureId),
                extraInfoBean.getType(),
                videoLength * 1000,
                maxProgress,
                extraInfoBean
            )
            // The custom bean is passed as JSON and comes back as the customJson of the callback
            // registered above.
            VideoTransferHelper.getInstance().gotoVideoPlay(
                VideoCustomController(
                    courseId.toInt(),
                    extraInfoBean.scheduleLectureName,
                    videoLength,
                    progress,
                    1,
                    extraInfoBean.courseLectureId,
                    "",
                    Gson().toJson(courseCustomBean)
                )
            )
        } else if (extraInfoBean.playType == 7) {  //音频
            // The audio list is set before the audio page opens, since that page reads from it.
            AiClassHelper.setClassAudioList(extraInfoBean,classId, courseId)
            AiClassFrameHelper.getInstance().jumpAudioPage(this)
        } else if (extraInfoBean.playType == 5) { //试听类直播
            // Errors and exceptions from this request are ignored, so only a successful response
            // produces a player or a toast.
            ReuseAiClassApi.getMengKeLiveInfo(
                UserSession.getUserId().toLong(),
                extraInfoBean.courseLectureId,
                object :
                    MVPModelCallbacks<MengKeLiveInfo?> {
                    override fun onError(e: Throwable) {}
                    override fun onException(content: BaseModel<MengKeLiveInfo?>?) {}
                    override fun onSuccess(mengKeLiveInfo: MengKeLiveInfo?) {
                        if (mengKeLiveInfo != null) {
                            try {
                                // The player activity is looked up by name through reflection. If
                                // the class is not in the app, the exception is printed and
                                // nothing opens.
                                val c =
                                    Class.forName("com.aliyun.vodplayerview.activity.DuiaAliyunPalyerActivity")
                                val intent = Intent(this@BaoXianActivity, c)
                                intent.putExtra("vid", mengKeLiveInfo.vid)
                                intent.putExtra("playAuth", mengKeLiveInfo.playauth)
                                intent.putExtra("classId", classId)
                                intent.putExtra("courseId", courseId.toInt())
                                intent.putExtra(
                                    "lectureId",
                                    Integer.parseInt(extraInfoBean.courseLectureId)
                                )
                                intent.putExtra(
                                    "chapterId",
                                    extraInfoBean.scheduleChapterId
                                )
                                startActivity(intent)
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            // A successful response without live info shows a no-course-info
                            // toast.
                            ToastHelper.showToast("无课程信息")
                        }
                    }
                })
        }
    }
}
