package com.evdanix.qbank.net

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.ExportPdfVo
import com.evdanix.qbank.bean.HomeWorkEntity
import com.evdanix.qbank.bean.KTBaseModle
import com.evdanix.qbank.bean.MockConfig
import com.evdanix.qbank.bean.PapersBrushEntity
import com.evdanix.qbank.bean.QbankShareContentVo
import com.evdanix.qbank.bean.QbankToolsEntity
import com.evdanix.qbank.bean.QuestionRecordEntity
import com.evdanix.qbank.bean.SubjectVo
import com.evdanix.qbank.bean.answer.CollectEntity
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.bean.answer.SingleSubmitEntity
import com.evdanix.qbank.bean.answer.SubmitEntity
import com.evdanix.qbank.bean.answer.VideoEntity
import com.evdanix.qbank.bean.answer.WrongTopicNewsetEntity
import com.evdanix.qbank.bean.chapter.TestChapterEntity
import com.evdanix.qbank.bean.home.ChapterProgressEntity
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.bean.home.HomeExamInfosEntity
import com.evdanix.qbank.bean.home.HomeModelInfoEntity
import com.evdanix.qbank.bean.home.HomePointsUpdateEntity
import com.evdanix.qbank.bean.home.HomeSubjectEntity
import com.evdanix.qbank.bean.home.HomeUserInfoEntity
import com.evdanix.qbank.bean.home.TikuPeakConcurrentUsers
import com.evdanix.qbank.bean.list.PapersEntity
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.bean.special.SpecialListEntity
import com.evdanix.qbank.bean.training.QbankTopicTrainingEntity
import com.evdanix.qbank_transfer.bean.AiInfoEntity
import com.evdanix.qbank_transfer.bean.ReportPopEntity
import com.evdanix.tool_core.net.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface QbankBaseService {
  /**
   * 广告数据
   */
  @POST("desk/get/describe")
  fun getDescribe(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<HomeDescribeEntity?>?>

  /**
   * 广告关闭次数 埋点
   */
  @POST("/desk/close/count")
  fun closeDescribe(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<String?>?>

  @POST("subject/titleTypes")
  fun getTopicTrainingData(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<QbankTopicTrainingEntity?>?>

  /**
   * 首页考试信息
   */
  @POST("subject/examinfos")
  fun getExamInfos(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ArrayList<HomeExamInfosEntity?>?>?>

  /**
   * 首页模块信息
   */
  @POST("subject/modelandfalseinfos")
  fun getModelInfos(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ArrayList<HomeModelInfoEntity?>?>?>

  @POST("points/update")
  fun getPointsUpdate(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<HomePointsUpdateEntity?>?>

  /**
   * 个人信息
   */
  @POST("subject/userinfo")
  fun getUserInfo(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<HomeUserInfoEntity?>?>

  /**
   * 获取开启模拟考信息
   */
  @POST("/openMock/getState")
  @FormUrlEncoded
  fun openMockGetState(@Field("skuId") skuId: Int): Observable<KTBaseModle<MockConfig?>?>

  @POST("/subject/model/point")
  fun getModelPointData(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<Boolean?>?>

  @POST("papers/list")
  fun getPapersList(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<PapersEntity?>?>

  /**
   * 考试知识点列表
   */
  @POST("papers/points")
  fun getTestingPoints(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ArrayList<TestingPointsEntity?>?>?>

  /**
   * 获取试卷题目列表
   */
  @POST("titles/titles")
  fun getPaper(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<PaperEntity?>?>

  /**
   * This uses the same endpoint and response type as getPaper; only the leading "/" differs.
   */
  @POST("/titles/titles")
  fun getTitles(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<PaperEntity?>?>

  @POST("/titles/marked")
  fun titlesMarked(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<String?>?>
  /**
   * 获取历史试卷信息
   */
  @POST("records/didList")
  fun getRecordsData(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<List<QuestionRecordEntity?>?>?>

  /**
   * This is the same endpoint as getRecordsData, but Gson maps the response onto the
   * qbank_transfer record type.
   */
  @POST("records/didList")
  fun getRecordsDataTransfer(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<List<com.evdanix.qbank_transfer.bean.QuestionRecordEntity>?>?>
  /**
   * 提交试卷
   */
  @POST("titles/submits")
  fun submits(@Body submitEntity: SubmitEntity): Observable<BaseModle<PaperEntity?>?>

  /**
   * 获取章节练习题目列表
   */
  @POST("papers/chapters")
  fun getTestChapter(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ArrayList<TestChapterEntity?>?>?>

  /**
   * 获取简答列表
   */
  @POST("papers/homework/list")
  fun gethomeWorkList(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<List<HomeWorkEntity?>?>?>

  @POST("titles/statistic")
  fun getWrongSet(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ArrayList<TestingPointsEntity?>?>?>

  /**
   * This submits a single answer and returns the updated PaperEntity.
   */
  @POST("titles/singleSubmits")
  fun singleSubmits(@Body singleSubmitEntity: SingleSubmitEntity): Observable<BaseModle<PaperEntity?>?>

  /**
   * 删除错题集
   */
  @POST("titles/del")
  fun delWrongSet(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<String?>?>

  /**
   * 删除简答
   */
  @POST("titles/homework/del")
  fun homeworkDel(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<String?>?>

  @POST("titles/collect")
  fun collect(@Body collectEntity: CollectEntity): Observable<BaseModle<Any?>?>

  /**
   * 错题集的最新的接口
   */
  @POST("titles/do_titles")
  fun getNewsetData(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<WrongTopicNewsetEntity?>?>

  @POST("subject/getIsVipBySku")
  fun getIsVipBySku(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<Boolean?>?>
  /**
   * 获取专项职业列表信息
   */
  @POST("papers/specials")
  fun getSpecials(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ArrayList<SpecialListEntity?>?>?>

  @POST("/feed/back")
  fun correctWrong(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<String?>?>

  @POST("/papers/brush")
  fun getBrush(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<PapersBrushEntity?>?>
  /**
   * 获取视频地址
   */
  @GET("/cc/getVideo/{videoId}")
  fun getVideoUrl(@Path("videoId") videoId: String): Observable<BaseModle<List<VideoEntity?>?>?>
  /**
   * 获取报告
   */
  @POST("reports/reports")
  fun getReports(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ReportEntity?>?>

  @POST("/papers/cities")
  fun getPapersCities(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<PapersEntity?>?>
  /**
   * 获取报告弹窗提示情况
   */
  @POST("reports/reports_pop")
  fun getReportsPop(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ReportPopEntity?>?>

  @POST("subject/list")
  fun getHomeSubjectList(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ArrayList<HomeSubjectEntity?>?>?>
  /**
   * 同步答题数据
   */
  @POST("/syncData")
  fun getSyncData(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<String?>?>
  /**
   * ai数据
   */
  @POST("points/ai/info")
  fun getAiInfo(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<List<AiInfoEntity>?>?>
  /**
   * 根据商品id获取商品状态
   */
  @POST("commodity/commodityStatus")
  @FormUrlEncoded
  fun commodityStatus(@Field("comId") comId: Long): Observable<BaseModel<Int>>

  /**
   * This is the same endpoint as getHomeSubjectList, parsed as a non-null list of SubjectVo.
   */
  @POST("subject/list")
  fun getSubjectList(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<List<SubjectVo>>>

  @POST("titles/resetDoTitle")
  fun resetDoTitle(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<String>>

  @POST("titles/txjxTitles")
  fun gettxjxTitles(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<PaperEntity?>?>

  /**
   * This is identical to gettxjxTitles apart from the capital letter in the name.
   */
  @POST("titles/txjxTitles")
  fun getTxjxTitles(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<PaperEntity?>?>

  @POST("papers/titleprogress/points")
  fun getPointsTitleprogress(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ChapterProgressEntity?>?>

  @POST("papers/titleprogress/chapters")
  fun getChaptersTitleprogress(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<ChapterProgressEntity?>?>


  @POST("subject/tools")
  fun tools(@Body jsonMap: HashMap<String,Any>): Observable<BaseModle<List<QbankToolsEntity?>?>?>

  /**
   * This call and commodityStatus use tool_core's BaseModel rather than BaseModle. The fields are
   * sent form-encoded, not as a JSON body.
   */
  @FormUrlEncoded
  @POST("video/getTikuPeakConcurrentUsers")
  fun getTikuPeakConcurrentUsers(@Field("skuId") skuId:Long):Observable<BaseModel<TikuPeakConcurrentUsers>>

  /**
   * The response is parsed straight into QbankShareContentVo, with no BaseModle wrapper.
   */
  @POST("appShare/findCommonShareList")
  @FormUrlEncoded
  fun findCommonShareList(@Field("appType")appType:Int, @Field("shareTypeId")shareTypeId:Int): Observable<QbankShareContentVo>

  /**
   * pdf导出
   */
  @POST("/pdf")
  fun exportPdf(@Body jsonMap: HashMap<String, Any>):Observable<BaseModle<ExportPdfVo?>?>

  @POST("/pdf/homework")
  fun exportHomeWorkPdf(@Body jsonMap: HashMap<String, Any>):Observable<BaseModle<ExportPdfVo?>?>
}
