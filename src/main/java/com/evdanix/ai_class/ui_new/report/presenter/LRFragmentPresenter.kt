/*
 * Loads four kinds of learning-report records for a class into an ILearnReportFragmentView, and
 * routes taps on those records to playback, live, audio or answer pages. getRecordData picks a
 * loader by type: course records come from CourseRecordHelper, homework comes from the cache and
 * then the network, question-bank history is paged from the network or read from the cache when
 * offline, and video history is read from local records after an optional remote download. Each
 * loader either sends a non-empty list to view.updateRecord along with decoration from
 * model.getVideoItemDecoration, or shows the empty view when online and the error view when
 * offline. The fields tikuIndex, isHomeworData and isTikuData carry paging and cache-hit state
 * from a call into its asynchronous callbacks. The extra-info methods fetch a CourseExtraInfoBean
 * online, or read it from the cache offline, before navigating.
 */
package com.evdanix.ai_class.ui_new.report.presenter

import com.evdanix.ai_class.entity.ClassLearnHWBean
import com.evdanix.ai_class.entity.ClassLearnHWorkBean
import com.evdanix.ai_class.entity.ClassLearnTkuBean
import com.evdanix.ai_class.entity.VideoRecordingBean
import com.evdanix.ai_class.hepler.AiClassHelper
import com.evdanix.ai_class.hepler.CourseRecordHelper
import com.evdanix.ai_class.hepler.LivingVodHelperProxy
import com.evdanix.ai_class.ui_new.report.model.LRFragmentModel
import com.evdanix.ai_class.ui_new.report.view.ILearnReportFragmentView
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean
import com.evdanix.qbank_transfer.QbankTag.QBankPaperSource
import com.evdanix.tool_core.helper.ApiDomains
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.CacheHelper
import com.evdanix.tool_core.helper.StatisticsHelper
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.NetworkUtils
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.callback.UploadCallback
import com.evdanix.videotransfer.entity.UploadBean
import com.evdanix.videotransfer.entity.VideoCustomController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import network.NetworkUtils2
import sku.SkuHelper2
import session.UserSession

/**
 * Every result goes to the view given to the constructor; nothing in this class replaces or clears
 * it.
 */
class LRFragmentPresenter {

    var model = LRFragmentModel()

    var view : ILearnReportFragmentView

    /**
     * Decoration keyed by Int from model.getVideoItemDecoration. The course and video loaders
     * replace it with each new non-empty result. The homework and question-bank loaders send their
     * decoration straight to the view without storing it here.
     */
    var map = HashMap<Int,String>()

    /**
     * Page number of the most recent question-bank request, starting at 1; getTikuData advances it
     * and rolls it back.
     */
    var tikuIndex = 1
    /**
     * Set true once the homework cache yields a non-empty list, so that later network callbacks
     * keep the cached rows instead of switching to the empty or error view.
     */
    var isHomeworData = false
    /**
     * The offline question-bank cache sets this true when it yields rows; the online empty and
     * failure callbacks check it before showing the empty or error view.
     */
    var isTikuData = false

    constructor(view: ILearnReportFragmentView){
        this.view = view
    }

    /**
     * The type argument is only passed back to view.updateRecord. An empty list, an error and an
     * exception all end the same way: the empty view when the network is available, the error view
     * otherwise.
     */
    private fun getCourseData(type: Int,classId :Int){
        CourseRecordHelper.getInstance().getCourseRecordRefresh(object : MVPModelCallbacks<List<VideoRecordingBean>>{
            override fun onSuccess(t: List<VideoRecordingBean>) {
                if(view == null) return
                if(CommonUtils2.isNotEmpty(t)){
                    map.clear()
                    map = model.getVideoItemDecoration(t)
                    view.updateRecord(t,type,false,false)
                    view.updateItemDera(map)
                }else{
                    if(NetworkUtils.isNetworkAvailable()){
                        view.emptyView()
                    }else{
                        view.errorView()
                    }
                }
            }

            override fun onError(e: Throwable) {
                if(view == null) return
                if(NetworkUtils.isNetworkAvailable()){
                    view.emptyView()
                }else{
                    view.errorView()
                }
            }

            override fun onException(model: BaseModel<List<VideoRecordingBean>>) {
                if(view == null) return
                if(NetworkUtils.isNetworkAvailable()){
                    view.emptyView()
                }else{
                    view.errorView()
                }
            }

        },classId)
    }


    /**
     * Shows cached homework first and then, when online, requests fresh rows. The network result
     * replaces what is on screen only if it is non-empty; otherwise cached rows stay and only a
     * cache miss falls through to the empty or error view.
     */
    private fun getHomeworkData(bean :ClassListBean,type: Int){
        val appUrl = "${ApiDomains.getBaseUrl()}tiku/homework/list"
        val paramsMap = HashMap<String, String>()
        paramsMap["userId"] = UserSession.getUserId().toString()
        paramsMap["studentId"] = UserSession.getStudentId().toString()
        paramsMap["skuId"] = bean.skuId.toString()
        // When checkStr rejects baseScheduleUuid, "-1" is sent instead; the network request
        // further down applies the same rule, so both use the same schedule value.
        val scheduleSerialNum = if (CommonUtils2.checkStr(bean.baseScheduleUuid)) bean.baseScheduleUuid else "-1"
        paramsMap["scheduleSerialNum"] = scheduleSerialNum
        paramsMap["classStudentId"] = bean.classStudentId.toString()
        paramsMap["classId"] = bean.classId.toString()
        // The cache key is derived from the URL and these six parameters, so changing any
        // parameter name or value reads a different cache entry.
        val urlSigned = CacheHelper.getCacheKey(appUrl, paramsMap)
        val dataStr = CacheHelper.readCache(urlSigned)
        var respData: BaseModel<ClassLearnHWBean>? = null

        // Gson returns null for a null string, which the check below treats as having no cache.
        respData =  Gson().fromJson(dataStr, object : TypeToken<BaseModel<ClassLearnHWBean>?>() {}.type)
        // Reset on every call, so a cache hit from an earlier call cannot suppress the empty or
        // error view for this one.
        isHomeworData = false

        if(respData != null && respData.resInfo != null) {

            // The cached payload passes through model.homeworkList to become rows, while the
            // network callback receives rows directly.
            val list = model.homeworkList(respData.resInfo)
            if(view == null) return
            if(CommonUtils2.isNotEmpty(list)){
                isHomeworData = true
                view.updateRecord(list,type,false,false)
                val decoration = model.getVideoItemDecoration(list)
                view.updateItemDera(decoration)
            }else{
                if(NetworkUtils.isNetworkAvailable()){
                    view.emptyView()
                }else{
                    view.errorView()
                }
            }
        }

        if(NetworkUtils.isNetworkAvailable()){
            // classScheduleId is sent with the network request but is not part of the cache key
            // built above.
            model.getHomeWorkRecord(UserSession.getUserId(), UserSession.getStudentId(), bean.skuId, if (CommonUtils2.checkStr(bean.baseScheduleUuid)) bean.baseScheduleUuid else "-1",
                bean.classStudentId, bean.classId, bean.classScheduleId,object :MVPModelCallbacks<List<ClassLearnHWorkBean>>{
                    override fun onSuccess(t: List<ClassLearnHWorkBean>?) {
                        if(view == null) return
                        // A non-empty network list is shown whether or not cached rows were
                        // already displayed; here the decoration is sent before the rows.
                        if(t != null && t.size > 0){
                            val itemDecoration = model.getVideoItemDecoration(t)
                            view.updateItemDera(itemDecoration)
                            view.updateRecord(t,type,false,false)
                        }else{
                            //网络的缓存方式，如果缓存读的数据为空，在没读到网络数据的情况也需要显示没抓数据或者无网络的页面
                            if (!isHomeworData!!) {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    view.emptyView()
                                } else {
                                    view.errorView()
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable?) {
                        if (!isHomeworData!!) {
                            if (NetworkUtils.isNetworkAvailable()) {
                                view.emptyView()
                            } else {
                                view.errorView()
                            }
                        }
                    }

                    override fun onException(model: BaseModel<List<ClassLearnHWorkBean>>?) {
                        if(view == null) return
                        if (!isHomeworData!!) {
                            if (NetworkUtils.isNetworkAvailable()) {
                                view.emptyView()
                            } else {
                                view.errorView()
                            }
                        }
                    }

                })
        }else{
            // Offline, a cache that did not parse leads to the error view here. A cache that
            // parsed but had no resInfo changes nothing on screen.
            if(respData == null){
                view.errorView()
            }

        }
    }

    /**
     * Pages are 10 rows. A refresh resets tikuIndex to 1; each load-more first advances it, so the
     * second page requests index 2. The index is advanced before the request and is rolled back
     * if the request fails.
     */
    private fun getTikuData(bean: ClassListBean,type: Int,isLoadMore: Boolean){
        // The URL and parameter map only build the offline cache key; the online request passes
        // the same sku, user, size and page to model.getTikuRecord separately.
        val appUrl = "${ApiDomains.getBaseUrl()}tiku/recordOfDoing"
        val paramsMap = HashMap<String, String>()
        paramsMap["userId"] = UserSession.getUserId().toString()
        paramsMap["skuId"] = bean.skuId.toString()
        paramsMap["limit"] = 10.toString()///每页大小
        if(isLoadMore){
            tikuIndex += 1
            paramsMap["pageIndex"] = tikuIndex.toString()///当前页
        }else{
            tikuIndex = 1
            paramsMap["pageIndex"] = 1.toString()///首页
        }



        // Online, only the network is queried. The cache is read only when offline, so isTikuData
        // is set true only by the offline path and is cleared here.
        if(NetworkUtils.isNetworkAvailable()){
            isTikuData = false
            // Requests 10 rows of page tikuIndex. For example, the third load-more after a refresh
            // asks for page 4.
            model.getTikuRecord(bean.skuId,UserSession.getUserId(),10,tikuIndex,object : MVPModelCallbacks<List<ClassLearnTkuBean>>{
                override fun onSuccess(t: List<ClassLearnTkuBean>?) {
                    if(view == null) return
                    if(t != null && t.size > 0){
                        // isLoadMore is forwarded as the fourth argument, so the view gets back
                        // the same flag the call was made with.
                        view.updateRecord(t,type,false,isLoadMore)
                        val decoration = model.getVideoItemDecoration(t)
                        view.updateItemDera(decoration)
                    }else{
                        // isTikuData is only ever set true in the offline branch and is cleared
                        // before this online request.
                        if(!isTikuData){
                            if(NetworkUtils.isNetworkAvailable()) {
                                if (isLoadMore) {
                                    // An empty page during load-more goes through updateRecord
                                    // with both flags true, with null replaced by an empty list;
                                    // the empty view is used only for an empty first page.
                                    // tikuIndex keeps its advanced value here, because only
                                    // failures roll it back.
                                    view.updateRecord(t ?: emptyList<ClassLearnTkuBean>(),type,true,true)
                                }else{
                                    view.emptyView()
                                }
                            }else{
                                view.errorView()
                            }
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    // Rolled back before the view check, so a later load-more asks for the same
                    // page again. For example, a failed request for page 3 sets the index back to
                    // 2, and the next load-more asks for 3.
                    if(isLoadMore) tikuIndex -= 1
                    if(view == null) return
                    if(!isTikuData){
                        if(NetworkUtils.isNetworkAvailable()) {
                            view.emptyView()
                        }else{
                            view.errorView()
                        }
                    }
                }

                override fun onException(model: BaseModel<List<ClassLearnTkuBean>>?) {
                    if(isLoadMore) tikuIndex -= 1
                    if(view == null) return
                    if(!isTikuData){
                        if(NetworkUtils.isNetworkAvailable()) {
                            view.emptyView()
                        }else{
                            view.errorView()
                        }
                    }
                }
            })
        }else{
            // The key includes pageIndex, so each cached page has its own entry.
            val urlSigned = CacheHelper.getCacheKey(appUrl, paramsMap)
            val dataStr = CacheHelper.readCache(urlSigned)
            var respData: BaseModel<List<ClassLearnTkuBean>>? = null

            respData =  Gson().fromJson(dataStr, object : TypeToken<BaseModel<List<ClassLearnTkuBean>>?>() {}.type)
            isTikuData = false
            if(respData != null && respData.resInfo != null) {

                val list = respData.resInfo
                if(view == null) return
                if(CommonUtils2.isNotEmpty(list)){
                    isTikuData = true
                    // Cached rows are sent with false as the fourth argument even during
                    // load-more.
                    view.updateRecord(list,type,false,false)
                    val decoration = model.getVideoItemDecoration(list)
                    view.updateItemDera(decoration)
                }else{
                    if(isLoadMore){
                        // An empty cached page during load-more passes true as the third flag and
                        // false as the fourth; the online path passes true for both.
                        view.updateRecord(list,type,true,false)
                    }else{
                        view.emptyView()
                    }
                }
            }else{
                // A cache miss during load-more undoes the advance, the same as a failed online
                // request.
                if(isLoadMore) tikuIndex -= 1
                if(view == null) return
                view.errorView()
            }
        }


    }

    /**
     * When connected, the remote history is downloaded before the local records are read, so the
     * list includes the synced entries. On a download error or an unsuccessful completion the
     * local records are still shown.
     */
    private fun getVideoData(bean: ClassListBean,type: Int){
        // Starts empty; on every path it is replaced by model.getVideoRecord before
        // conductVideoData reads it.
        var list :List<Any>? = ArrayList()
        // Connectivity is checked here with NetworkUtils2 and the application context, while
        // conductVideoData uses NetworkUtils to choose between the empty view and the error view.
        if (NetworkUtils2.isNetworkConnected(AppContextHelper.getContext())) {
            // Called with null as the first argument. Whichever of onCompleted or onError fires,
            // the local records for the sku are then read and shown.
            VideoTransferHelper.getInstance().downloadVideoHistory(null,object :UploadCallback{
                override fun onCompleted(isSuccess: Boolean) {
                    if (isSuccess) {
                        list = model.getVideoRecord(bean.skuId)
                        conductVideoData(list,bean.skuId,type)
                    } else {
                        list = model.getVideoRecord(bean.skuId)
                        conductVideoData(list,bean.skuId,type)
                    }
                }

                override fun onError(throwable: Throwable) {
                    list = model.getVideoRecord(bean.skuId)
                    conductVideoData(list,bean.skuId,type)
                }
            })
        } else {
            list = model.getVideoRecord(bean.skuId)
            conductVideoData(list,bean.skuId,type)
        }
    }

    /**
     * Dispatches on type: 0 course records, 1 homework, 2 video history, 3 question-bank history;
     * any other value does nothing. isLoadMore affects only type 3, the only paged loader.
     */
    fun getRecordData(type: Int,classBean: ClassListBean,isLoadMore :Boolean){
        when(type){
            0->{
                getCourseData(type,classBean.classId)
            }
            1->{
                getHomeworkData(classBean,type)

            }
            2->{
                getVideoData(classBean,type)
            }
            3->{
                getTikuData(classBean,type,isLoadMore)
            }
        }
    }

    /**
     * Shared final step for video records. The decoration is stored in map before the view is
     * updated, so map holds the last non-empty list from either the course or the video loader.
     */
    private fun conductVideoData(list: List<Any>?, skuId :Int, type: Int){
        if(list != null && list.size > 0) {
            map.clear()
            val decoration = model.getVideoItemDecoration(list)
            map = decoration
            view.updateRecord(list, type, false,false)
            view.updateItemDera(decoration)
        }else{
            if(NetworkUtils.isNetworkAvailable()){
                view.emptyView()
            }else{
                view.errorView()
            }

        }
    }

    /**
     * Opens playback of the lecture identified by the upload's courseId and lectureId, then
     * records a statistics event.
     */
    fun jumpToPlayVideo(history: UploadBean, position: Int) {

        val mVideoCustomController = VideoCustomController(history.courseId, history.lectureId, 0, 1)
        VideoTransferHelper.getInstance().gotoVideoPlay(mVideoCustomController)
        StatisticsHelper.trackEvent("视频历史", null)
    }

    /**
     * Opens the answer page for a homework paper. userPaperId fills two argument positions, and
     * the sku's menu id is passed as a string. findCourseType must return non-null for classId,
     * otherwise the !! throws NullPointerException.
     */
    fun jumpToQbank(bean: ClassLearnHWorkBean,classId :Int,skuId: Int){
        val findCourseType = com.evdanix.ai_class.hepler.AiClassHelper.findCourseType(classId)
        val currentPaperSubId = skuId.let {
            AiClassFrameHelper.getInstance().getMenuIdBySkuId(it)
        }

        AiClassFrameHelper.getInstance().toAnswerPage(QBankPaperSource.QBANK_SOURCE_JTZY, bean.status, bean.userPaperId,
            bean.userPaperId, -1, 1, classId, null as String?, "" + currentPaperSubId, -1, "", findCourseType!!)
    }

    /**
     * Same navigation for a question-bank record, except that the paper type, status, mock id and
     * report time come from the record, and the menu id comes from the record's own skuId.
     */
    fun jumpToQbank(bean: ClassLearnTkuBean,classId: Int){
        val findCourseType = com.evdanix.ai_class.hepler.AiClassHelper.findCourseType(classId)
        AiClassFrameHelper.getInstance().toAnswerPage(bean.paperType, bean.doStatus, bean.doUserPaperId, bean.doUserPaperId, bean.mockId, 1,
            classId, null as String?, "" + AiClassFrameHelper.getInstance().getMenuIdBySkuId(bean.skuId), bean.reportTime, "", findCourseType!!)

    }


    /**
     * 获取课程扩展信息，用于跳转直播或回放
     *
     */
    fun getCourseExtraInfo(bean : VideoRecordingBean,classStudentId: Int,classTypeId: Int){
        // Online, the course is identified by classScheduleCourseId. Offline, the cache key is
        // built from the same field, so both paths look up the same record.
        if(NetworkUtils.isNetworkAvailable()) {
            // classScheduleCourseId!! throws if the field is null, so the online path requires it.
            AiClassFrameHelper.getCourseExtraInfo(bean.classScheduleCourseId!!.toInt(), classStudentId, classTypeId, object :
                    MVPModelCallbacks<CourseExtraInfoBean> {
                override fun onSuccess(extra: CourseExtraInfoBean) {

                    jumpToLivingRoRecordNew(extra, bean)

                }

                override fun onError(e: Throwable) {
                    ToastHelper.showToast("获取数据失败")

                    // jumpToLivingRoRecordNew acts only when both arguments are non-null, so after
                    // the toast this call navigates nowhere.
                    jumpToLivingRoRecordNew(null, null)
                }

                override fun onException(baseModel: BaseModel<CourseExtraInfoBean>) {
                    // State -2 shows the server's stateInfo when checkStr accepts it, and
                    // otherwise a fixed service-period message; any other state shows the generic
                    // failure toast.
                    if (baseModel.state == -2) {
                        if (CommonUtils2.checkStr(baseModel.stateInfo)) {
                            ToastHelper.showToast(baseModel.stateInfo)
                        } else {
                            ToastHelper.showToast("该内容所在班级已过服务期")
                        }
                    } else {
                        ToastHelper.showToast("获取数据失败")
                    }

                            jumpToLivingRoRecordNew(null, null)
                }
            })
        } else {
            val appUrl = "${ApiDomains.getBaseUrl()}classes/course/extraInfo"
            val paramsMap = HashMap<String, String>()
            // When classScheduleCourseId is null this produces the text "null" as courseId, and
            // that text becomes part of the cache key.
            paramsMap["courseId"] = "" + bean.classScheduleCourseId?.toInt().toString();
            paramsMap["classStudentId"] = "" + classStudentId;
            paramsMap["classTypeId"] = "" + classTypeId;


            val urlSigned = CacheHelper.getCacheKey(appUrl, paramsMap)
            val dataStr = CacheHelper.readCache(urlSigned)

            var respData: BaseModel<CourseExtraInfoBean>? = null

            respData =  Gson().fromJson(dataStr, object : TypeToken<BaseModel<CourseExtraInfoBean>?>() {}.type)

            // A cache hit navigates the same way an online success does; otherwise a retry warning
            // is shown and nothing is opened.
            if(respData != null && respData.resInfo != null){
                jumpToLivingRoRecordNew(respData?.resInfo,bean)
            }else{
                ToastHelper.showWarning("数据获取失败，请点击重试")
            }

        }
    }




    /**
     * 获取课程扩展信息，用于跳转AI题库答题
     *
     */
    fun getQBankExtraInfo(bean : ClassLearnHWorkBean,classStudentId: Int,classTypeId: Int,classBean: ClassListBean){
        // Unlike getCourseExtraInfo, a failure here only shows a toast and makes no follow-up
        // navigation call.
        if(NetworkUtils.isNetworkAvailable()) {
            // Online, the lecture is identified by currentLectureId. The offline cache lookup
            // below uses the same id.
            AiClassFrameHelper.getCourseExtraInfo(bean.currentLectureId.toInt(), classStudentId, classTypeId, object : MVPModelCallbacks<CourseExtraInfoBean> {
                override fun onSuccess(extra: CourseExtraInfoBean) {

                    jumpToAIQBank(bean,extra,classBean)

                }

                override fun onError(e: Throwable) {
                    ToastHelper.showToast("获取数据失败")


                }

                override fun onException(baseModel: BaseModel<CourseExtraInfoBean>) {
                    if (baseModel.state == -2) {
                        if (CommonUtils2.checkStr(baseModel.stateInfo)) {
                            ToastHelper.showToast(baseModel.stateInfo)
                        } else {
                            ToastHelper.showToast("该内容所在班级已过服务期")
                        }
                    } else {
                        ToastHelper.showToast("获取数据失败")
                    }
                }
            })
        } else {
            val appUrl = "${ApiDomains.getBaseUrl()}classes/course/extraInfo"
            val paramsMap = HashMap<String, String>()
            // currentLectureId is converted with toInt before being turned into a string, matching
            // the id sent online.
            paramsMap["courseId"] = "" + bean.currentLectureId.toInt();
            paramsMap["classStudentId"] = "" + classStudentId;
            paramsMap["classTypeId"] = "" + classTypeId;


            val urlSigned = CacheHelper.getCacheKey(appUrl, paramsMap)
            val dataStr = CacheHelper.readCache(urlSigned)

            var respData: BaseModel<CourseExtraInfoBean>? = null

            respData =  Gson().fromJson(dataStr, object : TypeToken<BaseModel<CourseExtraInfoBean>?>() {}.type)

            if(respData != null && respData.resInfo != null){
                // A cache hit opens the AI question bank with the cached extra info, just as an
                // online success does.
                jumpToAIQBank(bean,respData?.resInfo!!,classBean)
            }else{
                ToastHelper.showWarning("数据获取失败，请点击重试")
            }

        }
    }

    /**
     * Routes a tapped course record by extra.type and by time. Type 95 loads the audio list and
     * opens the audio page; types 99 and 96 play the recording. Any other type becomes replay or
     * live, depending on whether the session's end time has passed.
     */
    fun jumpToLivingRoRecordNew(
        extra: CourseExtraInfoBean?,
        it: VideoRecordingBean?
    ) {
        if (extra != null && it != null) {
            if (extra.type == 95)    {//音频课
                AiClassHelper.setClassAudioList(extra,it)
                AiClassFrameHelper.getInstance()
                    .jumpAudioPage(AppContextHelper.getContext());
            } else if (extra.type == 99 || extra.type == 96) { //点视频录
                AiClassHelper.playVideoByRecord(it, extra);
            } else {
                // classDate and endTime are joined with a space and parsed with the pattern
                // yyyy-MM-dd HH:mm. For example, an end time of 20:00 on classDate takes the
                // replay branch once now is later than that moment, and the live branch before it.
                val endTime = DateUtils2.parseTime(extra.classDate + " " + extra.endTime, "yyyy-MM-dd HH:mm");
                if (endTime < TimeHelper.now()) {//回访
                    // Replay is refused only when a video bean parsed from extra.extra exists and
                    // has status 0; if there is no bean, playback still goes ahead.
                    if (AiClassHelper.getVideoBean(extra.extra) != null && AiClassHelper.getVideoBean(extra.extra).status == 0) {
                        ToastHelper.showWarning("本节课不支持回放");
                    } else {
                        // If the class is not found, a default ClassListBean is used, so
                        // classTypeId, classChat and skuId come from that bean's defaults.
                        var clsBean = AiClassFrameHelper.findClassById(it.classId)
                        if(clsBean == null){
                            clsBean = ClassListBean()
                        }
                        // classId fills two arguments; classScheduleCourseId!! throws if the field
                        // is null.
                        AiClassFrameHelper.playCourseRecord(it.type == 2,
                            it.classId,
                            it.classId,
                            it.classScheduleCourseId!!.toInt(),
                            it.title,
                            it.chapterName,
                            it.courseName,
                            null,
                            null,
                            clsBean.classTypeId.toString(),
                            clsBean.classChat == 1,
                            extra.type,
                            false,
                            null,
                            extra,
                            clsBean.skuId,
                            null)
                    }

                } else {//直播
                    //处理迷你直播
                    if ("INTERVIEW_CLASS" == extra.classType) {   //面试课
                        // For interview classes, extra.type 2 only shows a warning; every other
                        // type goes through LivingVodHelperProxy.toMNChapterLiving.
                        if (extra.type == 2) {
                            ToastHelper.showWarning("请到官网上课")
                        } else {
                            LivingVodHelperProxy.toMNChapterLiving(
                                it.classId, it.classScheduleCourseId!!.toInt(), extra
                            )
                        }
                    } else {
                        // Falls back to a default ClassListBean when the class is not found, the
                        // same as in the replay branch.
                        var clsBean = AiClassFrameHelper.findClassById(it.classId)
                        if(clsBean == null){
                            clsBean = ClassListBean()
                        }
                        // The live call also passes redpackNotice, which the replay call does not
                        // take.
                        AiClassFrameHelper.playCourseLiving(it.type == 2,
                            it.classId,
                            it.classId,
                            it.classScheduleCourseId!!.toInt(),
                            it.title,
                            it.chapterName,
                            it.courseName,
                            null,
                            null,
                            clsBean.classTypeId.toString(),
                            clsBean.classChat == 1,
                            clsBean.redpackNotice,
                            extra.type,
                            extra,
                            clsBean.skuId)
                    }

                }
            }
        }
    }

    /**
     * Prepares question-bank state for the class's sku, then opens the answer page with the AI
     * paper source.
     */
    fun jumpToAIQBank(
        bean: ClassLearnHWorkBean,
        info: CourseExtraInfoBean,
        classBean: ClassListBean
    ) {
        // findCourseType!! throws if no course type is found for the class id.
        val findCourseType = AiClassHelper.findCourseType(classBean.classId)
        var qBankParams: Map<String, Any>?= null
        // The params map comes from the extra info, the class and the lecture id. It is later cast
        // to HashMap, so any other Map implementation would throw ClassCastException at that cast.
        qBankParams = AiClassHelper.getQBankParamsMap(info, classBean, bean.currentLectureId.toString())

        //AI 中 调用qbankApi之前需重置 skuId,subjectId,subjectName
        val subjectId = SkuHelper2.getSubjectId(
            AppContextHelper.getContext(),
            classBean.getSkuId()
        )
        // The subject id and name passed below come from SkuHelper2 for the same sku that is reset
        // here.
        AiClassFrameHelper.getInstance().resetTkSkuInfo(classBean.getSkuId())
        AiClassFrameHelper.getInstance().resetTkSubjectData(
            classBean.getSkuId(),
            SkuHelper2.getSubjectName(
                AppContextHelper.getContext(),
                classBean.getSkuId(),
                subjectId
            ), subjectId.toInt()
        )
        // Exam point ids derived from info.examPoints fill the third argument, the position where
        // jumpToQbank passes userPaperId.
        AiClassFrameHelper.getInstance().toAnswerPage(
            QBankPaperSource.QBANK_SOURCE_AI,
            bean.status,
            AiClassHelper.getExamPointIds(info.examPoints),
            bean.userPaperId,
            -1,
            -1,
            classBean.getClassId(),
            qBankParams as HashMap<String, Any>,
            null,
            -1,
            "",
            findCourseType!!
        )
    }

}
