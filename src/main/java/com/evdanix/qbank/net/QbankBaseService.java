/*
 * Declares the question bank's Retrofit requests, each returning an RxJava Observable that emits
 * the parsed response. Most of them send a HashMap as the JSON body through @Body and get the data
 * inside BaseModle<T>. A few send form fields through @FormUrlEncoded and @Field, or return
 * KTBaseModle, tool_core's BaseModel or an unwrapped type. Under Retrofit's URL rules, a path that
 * starts with "/" is resolved from the host's root, while the others are appended to the base
 * URL's path. The two therefore reach different addresses when the base URL has a path. Several
 * methods post to the same path and differ only in the type the response is parsed into.
 */
package com.evdanix.qbank.net;

import com.evdanix.qbank.bean.BaseModle;
import com.evdanix.qbank.bean.ExportPdfVo;
import com.evdanix.qbank.bean.HomeWorkEntity;
import com.evdanix.qbank.bean.KTBaseModle;
import com.evdanix.qbank.bean.MockConfig;
import com.evdanix.qbank.bean.PapersBrushEntity;
import com.evdanix.qbank.bean.QbankShareContentVo;
import com.evdanix.qbank.bean.QbankToolsEntity;
import com.evdanix.qbank.bean.QuestionRecordEntity;
import com.evdanix.qbank.bean.SubjectVo;
import com.evdanix.qbank.bean.answer.CollectEntity;
import com.evdanix.qbank.bean.answer.PaperEntity;
import com.evdanix.qbank.bean.answer.SingleSubmitEntity;
import com.evdanix.qbank.bean.answer.SubmitEntity;
import com.evdanix.qbank.bean.answer.VideoEntity;
import com.evdanix.qbank.bean.answer.WrongTopicNewsetEntity;
import com.evdanix.qbank.bean.chapter.TestChapterEntity;
import com.evdanix.qbank.bean.home.ChapterProgressEntity;
import com.evdanix.qbank.bean.home.HomeDescribeEntity;
import com.evdanix.qbank.bean.home.HomeExamInfosEntity;
import com.evdanix.qbank.bean.home.HomeModelInfoEntity;
import com.evdanix.qbank.bean.home.HomePointsUpdateEntity;
import com.evdanix.qbank.bean.home.HomeSubjectEntity;
import com.evdanix.qbank.bean.home.HomeUserInfoEntity;
import com.evdanix.qbank.bean.home.TikuPeakConcurrentUsers;
import com.evdanix.qbank.bean.list.PapersEntity;
import com.evdanix.qbank.bean.points.TestingPointsEntity;
import com.evdanix.qbank.bean.report.ReportEntity;
import com.evdanix.qbank.bean.special.SpecialListEntity;
import com.evdanix.qbank.bean.training.QbankTopicTrainingEntity;
import com.evdanix.qbank_transfer.bean.AiInfoEntity;
import com.evdanix.qbank_transfer.bean.ReportPopEntity;
import com.evdanix.tool_core.net.BaseModel;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit builds the implementation of this interface at run time. With the RxJava2 adapter, a
 * request is sent only when the returned Observable is subscribed, and again on each new
 * subscription.
 */
public interface QbankBaseService {
  /**
   * 广告数据
   */
  /** An error report (纠错) of a question, kept by the question bank. */
  @POST("titles/errorReport")
  Observable<BaseModle<String>> errorReport(@Body HashMap<String, Object> jsonMap);

  /**
   * Posts the caller's map to desk/get/describe and parses the data as HomeDescribeEntity;
   * closeDescribe below counts how often it is closed.
   */
  @POST("desk/get/describe")
  Observable<BaseModle<HomeDescribeEntity>> getDescribe(@Body HashMap<String, Object> jsonMap);

  /**
   * 广告关闭次数 埋点
   */
  @POST("/desk/close/count")
  Observable<BaseModle<String>> closeDescribe(@Body HashMap<String, Object> jsonMap);

  /**
   * The titleTypes result is parsed into one QbankTopicTrainingEntity, not a list, although the
   * path names several types.
   */
  @POST("subject/titleTypes")
  Observable<BaseModle<QbankTopicTrainingEntity>> getTopicTrainingData(@Body HashMap<String, Object> jsonMap);

  /**
   * 首页考试信息
   */
  @POST("subject/examinfos")
  Observable<BaseModle<ArrayList<HomeExamInfosEntity>>> getExamInfos(@Body HashMap<String, Object> jsonMap);

  /**
   * 首页模块信息
   */
  @POST("subject/modelandfalseinfos")
  Observable<BaseModle<ArrayList<HomeModelInfoEntity>>> getModelInfos(@Body HashMap<String, Object> jsonMap);

  /**
   * The points/update data is parsed as a single HomePointsUpdateEntity.
   */
  @POST("points/update")
  Observable<BaseModle<HomePointsUpdateEntity>> getPointsUpdate(@Body HashMap<String, Object> jsonMap);

  /**
   * 个人信息
   */
  @POST("subject/userinfo")
  Observable<BaseModle<HomeUserInfoEntity>> getUserInfo(@Body HashMap<String, Object> jsonMap);

  /**
   * 获取开启模拟考信息
   */
  @POST("/openMock/getState")
  @FormUrlEncoded
  Observable<KTBaseModle<MockConfig>> openMockGetState(@Field("skuId") int skuId);

  /**
   * The leading "/" resolves this path from the host root; the data is a bare Boolean.
   */
  @POST("/subject/model/point")
  Observable<BaseModle<Boolean>> getModelPointData(@Body HashMap<String, Object> jsonMap);

  /**
   * getPapersCities below parses its own path into this same PapersEntity, so a change to that
   * type affects both.
   */
  @POST("papers/list")
  Observable<BaseModle<PapersEntity>> getPapersList(@Body HashMap<String, Object> jsonMap);

  /**
   * 考试知识点列表
   */
  @POST("papers/points")
  Observable<BaseModle<ArrayList<TestingPointsEntity>>> getTestingPoints(@Body HashMap<String, Object> jsonMap);

  /**
   * 获取试卷题目列表
   */
  @POST("titles/titles")
  Observable<BaseModle<PaperEntity>> getPaper(@Body HashMap<String, Object> jsonMap);

  /**
   * This uses the same endpoint and response type as getPaper; only the leading "/" differs.
   */
  @POST("/titles/titles")
  Observable<BaseModle<PaperEntity>> getTitles(@Body HashMap<String, Object> jsonMap);

  /**
   * This path is root-resolved, and the data comes back only as a String.
   */
  @POST("/titles/marked")
  Observable<BaseModle<String>> titlesMarked(@Body HashMap<String, Object> jsonMap);
  /**
   * 获取历史试卷信息
   */
  @POST("records/didList")
  Observable<BaseModle<List<QuestionRecordEntity>>> getRecordsData(@Body HashMap<String, Object> jsonMap);

  /**
   * This is the same endpoint as getRecordsData, but Gson maps the response onto the
   * qbank_transfer record type.
   */
  @POST("records/didList")
  Observable<BaseModle<List<com.evdanix.qbank_transfer.bean.QuestionRecordEntity>>> getRecordsDataTransfer(@Body HashMap<String, Object> jsonMap);
  /**
   * 提交试卷
   */
  @POST("titles/submits")
  Observable<BaseModle<PaperEntity>> submits(@Body SubmitEntity submitEntity);

  /**
   * 获取章节练习题目列表
   */
  @POST("papers/chapters")
  Observable<BaseModle<ArrayList<TestChapterEntity>>> getTestChapter(@Body HashMap<String, Object> jsonMap);

  /**
   * 获取简答列表
   */
  @POST("papers/homework/list")
  Observable<BaseModle<List<HomeWorkEntity>>> gethomeWorkList(@Body HashMap<String, Object> jsonMap);

  /**
   * The statistic result is parsed with the same TestingPointsEntity list as getTestingPoints, so
   * both lists share one model.
   */
  @POST("titles/statistic")
  Observable<BaseModle<ArrayList<TestingPointsEntity>>> getWrongSet(@Body HashMap<String, Object> jsonMap);

  /**
   * This submits a single answer and returns the updated PaperEntity.
   */
  @POST("titles/singleSubmits")
  Observable<BaseModle<PaperEntity>> singleSubmits(@Body SingleSubmitEntity singleSubmitEntity);

  /**
   * 删除错题集
   */
  @POST("titles/del")
  Observable<BaseModle<String>> delWrongSet(@Body HashMap<String, Object> jsonMap);

  /**
   * 删除简答
   */
  @POST("titles/homework/del")
  Observable<BaseModle<String>> homeworkDel(@Body HashMap<String, Object> jsonMap);

  /**
   * The body is the CollectEntity itself, so its serialized fields form the JSON. The data is
   * typed Object, leaving its shape to whatever the converter produces.
   */
  @POST("titles/collect")
  Observable<BaseModle<Object>> collect(@Body CollectEntity collectEntity);

  /**
   * 错题集的最新的接口
   */
  @POST("titles/do_titles")
  Observable<BaseModle<WrongTopicNewsetEntity>> getNewsetData(@Body HashMap<String, Object> jsonMap);

  /**
   * The VIP state of a sku comes back as a Boolean in BaseModle; the sku is whatever the caller
   * puts in the map.
   */
  @POST("subject/getIsVipBySku")
  Observable<BaseModle<Boolean>> getIsVipBySku(@Body HashMap<String, Object> jsonMap);
  /**
   * 获取专项职业列表信息
   */
  @POST("papers/specials")
  Observable<BaseModle<ArrayList<SpecialListEntity>>> getSpecials(@Body HashMap<String, Object> jsonMap);

  /**
   * This feedback path is root-resolved and separate from titles/errorReport, which errorReport
   * posts to.
   */
  @POST("/feed/back")
  Observable<BaseModle<String>> correctWrong(@Body HashMap<String, Object> jsonMap);

  /**
   * This root-resolved path returns a single PapersBrushEntity.
   */
  @POST("/papers/brush")
  Observable<BaseModle<PapersBrushEntity>> getBrush(@Body HashMap<String, Object> jsonMap);
  /**
   * 获取视频地址
   */
  @GET("/cc/getVideo/{videoId}")
  Observable<BaseModle<List<VideoEntity>>> getVideoUrl(@Path("videoId") String videoId);
  /**
   * 获取报告
   */
  @POST("reports/reports")
  Observable<BaseModle<ReportEntity>> getReports(@Body HashMap<String, Object> jsonMap);

  /**
   * This root-resolved path returns the same PapersEntity as getPapersList.
   */
  @POST("/papers/cities")
  Observable<BaseModle<PapersEntity>> getPapersCities(@Body HashMap<String, Object> jsonMap);
  /**
   * 获取报告弹窗提示情况
   */
  @POST("reports/reports_pop")
  Observable<BaseModle<ReportPopEntity>> getReportsPop(@Body HashMap<String, Object> jsonMap);

  /**
   * getSubjectList posts to this same subject/list path but parses the data as a List of
   * SubjectVo.
   */
  @POST("subject/list")
  Observable<BaseModle<ArrayList<HomeSubjectEntity>>> getHomeSubjectList(@Body HashMap<String, Object> jsonMap);
  /**
   * 同步答题数据
   */
  @POST("/syncData")
  Observable<BaseModle<String>> getSyncData(@Body HashMap<String, Object> jsonMap);
  /**
   * ai数据
   */
  @POST("points/ai/info")
  Observable<BaseModle<List<AiInfoEntity>>> getAiInfo(@Body HashMap<String, Object> jsonMap);
  /**
   * 根据商品id获取商品状态
   */
  @POST("commodity/commodityStatus")
  @FormUrlEncoded
  Observable<BaseModel<Integer>> commodityStatus(@Field("comId") long comId);

  /**
   * This is the same endpoint as getHomeSubjectList, parsed as a non-null list of SubjectVo.
   */
  @POST("subject/list")
  Observable<BaseModle<List<SubjectVo>>> getSubjectList(@Body HashMap<String, Object> jsonMap);

  /**
   * Resetting the done titles returns only a String in BaseModle.
   */
  @POST("titles/resetDoTitle")
  Observable<BaseModle<String>> resetDoTitle(@Body HashMap<String, Object> jsonMap);

  /**
   * The result is parsed into the same PaperEntity as getPaper and submits.
   */
  @POST("titles/txjxTitles")
  Observable<BaseModle<PaperEntity>> gettxjxTitles(@Body HashMap<String, Object> jsonMap);

  /**
   * This is identical to gettxjxTitles apart from the capital letter in the name.
   */
  @POST("titles/txjxTitles")
  Observable<BaseModle<PaperEntity>> getTxjxTitles(@Body HashMap<String, Object> jsonMap);

  /**
   * This uses the same ChapterProgressEntity as getChaptersTitleprogress; the two differ only in
   * the points or chapters path.
   */
  @POST("papers/titleprogress/points")
  Observable<BaseModle<ChapterProgressEntity>> getPointsTitleprogress(@Body HashMap<String, Object> jsonMap);

  @POST("papers/titleprogress/chapters")
  Observable<BaseModle<ChapterProgressEntity>> getChaptersTitleprogress(@Body HashMap<String, Object> jsonMap);


  /**
   * The tools list of subject/tools comes back as QbankToolsEntity items.
   */
  @POST("subject/tools")
  Observable<BaseModle<List<QbankToolsEntity>>> tools(@Body HashMap<String, Object> jsonMap);

  /**
   * This call and commodityStatus use tool_core's BaseModel rather than BaseModle. The fields are
   * sent form-encoded, not as a JSON body.
   */
  @FormUrlEncoded
  @POST("video/getTikuPeakConcurrentUsers")
  Observable<BaseModel<TikuPeakConcurrentUsers>> getTikuPeakConcurrentUsers(@Field("skuId") long skuId);

  /**
   * The response is parsed straight into QbankShareContentVo, with no BaseModle wrapper.
   */
  @POST("appShare/findCommonShareList")
  @FormUrlEncoded
  Observable<QbankShareContentVo> findCommonShareList(@Field("appType") int appType, @Field("shareTypeId") int shareTypeId);

  /**
   * pdf导出
   */
  @POST("/pdf")
  Observable<BaseModle<ExportPdfVo>> exportPdf(@Body HashMap<String, Object> jsonMap);

  /**
   * This root-resolved path returns the same ExportPdfVo as exportPdf, for the short-answer PDF.
   */
  @POST("/pdf/homework")
  Observable<BaseModle<ExportPdfVo>> exportHomeWorkPdf(@Body HashMap<String, Object> jsonMap);
}
