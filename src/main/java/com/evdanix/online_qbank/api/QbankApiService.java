package com.evdanix.online_qbank.api;

import com.evdanix.online_qbank.bean.OnlineGetCollectionsBean;
import com.evdanix.online_qbank.bean.OnlineGetDBVersionBean;
import com.evdanix.online_qbank.bean.OnlineGetErrorsBean;
import com.evdanix.online_qbank.bean.OnlineGetHomeWorkBean;
import com.evdanix.online_qbank.bean.OnlineGetPaperBean;
import com.evdanix.online_qbank.bean.OnlineGetTitlesBean;
import com.evdanix.online_qbank.bean.OnlineGetUserpapersBean;
import com.evdanix.online_qbank.bean.OnlineHttpBean;
import com.evdanix.online_qbank.bean.OnlineUpTime;
import com.evdanix.online_qbank.bean.OnlineUploadErrorsBean;
import com.evdanix.online_qbank.bean.OnlineUploadUserPapersBean;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 题库Api Service
 */
public interface QbankApiService {
	/**
	 * 获取数据库版本
	 */
	@POST("duiaAppTiku/getDBVersion")
	@FormUrlEncoded
	Call<OnlineGetDBVersionBean> getDbVersion(@Field("skuId") int skuId);

	/** The same request, under the name the home screen calls. */
	@POST("duiaAppTiku/getDBVersion")
	@FormUrlEncoded
	Call<OnlineGetDBVersionBean> getDBVersion(@Field("skuId") int skuId);

	/**
	 * 获取作业
	 */
	@POST("duiaAppTiku/getHomeWork")
	@FormUrlEncoded
	Call<OnlineGetHomeWorkBean> getHomeWork(@Field("userId") int userId,
			@Field("skuId") int skuId);

	/** The same request, under the name the homework list calls. */
	@POST("duiaAppTiku/getHomeWork")
	@FormUrlEncoded
	Call<OnlineGetHomeWorkBean> fetchHomework(@Field("userId") int userId,
			@Field("skuId") int skuId);

	/**
	 * 获取试卷详情
	 * 
	 * @return OnlineGetPaperBean
	 */
	@POST("duiaAppTiku/getPaper")
	@FormUrlEncoded
	Call<OnlineGetPaperBean> getPaper(@Field("userId") int userId,
			@Field("skuId") int skuId, @Field("paperId") int paperId);

	/**
	 * 获取收藏
	 * 
	 * @return OnlineGetCollectionsBean
	 */
	@POST("duiaAppTiku/getCollections")
	@FormUrlEncoded
	Call<OnlineGetCollectionsBean> getCollections(@Field("userId") int userId,
			@Field("skuId") int skuId, @Field("lastSyncTime") long lastSyncTime);

	/**
	 * 获取个人做题记录
	 * 
	 * @return OnlineGetUserpapersBean
	 */
	@POST("duiaAppTiku/queryUserPaperAndAnswerAndAItem")
	@FormUrlEncoded
	Call<OnlineGetUserpapersBean> getUserPapers(@Field("userId") int userId,
			@Field("skuId") int skuId, @Field("lastSyncTime") long lastSyncTime, @Field("paperSize") int paperSize);

	
	/**
	 * 根据题目的id 获取题目的信息
	 * @param userId    用户的id
	 * @param skuId     skuId
	 * @param titleIds   题目id
	 * @return  OnlineGetTitlesBean
	 */
	@POST("duiaAppTiku/getTitles")
	@FormUrlEncoded
	Call<OnlineGetTitlesBean> getTitles(@Field("userId") int userId,@Field("skuId") int skuId,@Field("titleIds") String titleIds);
	
	
	/**
	 * 收藏 与取消 收藏
	 * @return OnlineHttpBean
	 */
	@POST("duiaAppTiku/updateCancelCollectByStatus")
	@FormUrlEncoded
	Call<OnlineHttpBean> updateCollectStatus(@Field("userId") int userId,
			@Field("titleIds") String titleIds, @Field("source") String source,
			@Field("status") int status);
	
	
	  
	 /**
     * 上传个人做题记录
     * @return OnlineUploadUserPapersBean
     */
	@Headers("Content-Type: application/json;charset=UTF-8") 
	@POST("duiaAppTiku/uploadUserpapers")
	Call<OnlineUploadUserPapersBean> uploadUserPapers(@Body HashMap<String, Object> map);
	
	
	
	

	/**
	 * 获取试卷更新时间
	 * 
	 * @param paperId
	 *            试卷id
	 * @return BaseModle<OnlineUpTime>
	 */
	@POST("duiaAppTiku/getPaperUpdateTime")
	@FormUrlEncoded
	Call<BaseModle<OnlineUpTime>> getPaperUpdateTime(
			@Field("paperId") int paperId);

	/** The same request, under the name the answer screen calls. */
	@POST("duiaAppTiku/getPaperUpdateTime")
	@FormUrlEncoded
	Call<BaseModle<OnlineUpTime>> getUpdateTime(
			@Field("paperId") int paperId);

	
	
	/**
	 * 获取错题
	 * 
	 * @return OnlineGetErrorsBean
	 */
	@POST("duiaAppTiku/getErrors")
	@FormUrlEncoded
	Call<OnlineGetErrorsBean> getErrors(@Field("userId") int userId,
			@Field("skuId") int skuId, @Field("lastSyncTime") long lastSyncTime);

	/**
	 * 上传错题
	 * 
	 * @return OnlineUploadErrorsBean
	 */
	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("duiaAppTiku/uploadErrors")
	Call<OnlineUploadErrorsBean> uploadErrors(
			@Body HashMap<String, Object> map);
	
	
	
}
