/*
 * Static helpers that turn a caller's arguments into Intents and hand each one straight to the
 * given Context, Activity or Fragment. Most methods start one of the library's screens with the
 * extras that screen reads. A second group sends broadcasts whose action is the running app's
 * package name plus a fixed suffix, some with no extras and some carrying a nested Bundle. One
 * method checks which activity is in front. No state is kept between calls, and the extra keys are
 * the contract with the receiving side, so a key changed here must also change where it is read.
 */
package com.evdanix.duiba.kjb_lib.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.evdanix.duiba.kjb_lib.activity.CategoryListActivity;
import com.evdanix.duiba.kjb_lib.activity.CustomTopicActivity;
import com.evdanix.duiba.kjb_lib.activity.HeCenterActivity;
import com.evdanix.duiba.kjb_lib.activity.LunTanHomeActivity;
import com.evdanix.duiba.kjb_lib.activity.NewsDetailActivity;
import com.evdanix.duiba.kjb_lib.activity.SendTopicActivity;
import com.evdanix.duiba.kjb_lib.activity.ShowImageArrayActivity;
import com.evdanix.duiba.kjb_lib.activity.ShowLocalPicListActivity;
import com.evdanix.duiba.kjb_lib.activity.TopicListActivity;
import com.evdanix.duiba.kjb_lib.activity.VideoForAskActivity;
import com.evdanix.duiba.kjb_lib.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 路由跳转
 */
public class ActivityNavigator {
	
	/**
	 * @Description:启动论坛首页
	 * @param context
	 * @param id  首页模块类型，可省略
	 */
	public static void startLunTanHome(Context context, int... id){
		// The vararg ids travel as an int[] extra under "HomeCatesDataTypes".
		Intent intent = new Intent(context, LunTanHomeActivity.class);
		// With no ids passed, or a null array, the extra is left out entirely, so the home screen
		// sees the key as absent rather than as an empty array.
		if(id!= null && id.length > 0)
		intent.putExtra("HomeCatesDataTypes", id);
		context.startActivity(intent);
	}
	
	/**
	 * @Description:启动分类列表界面
	 * @param context
	 */
	public static void startCategoryList(Context context){
		Intent intent = new Intent(context, CategoryListActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * @Description:启动图片浏览本地列表
	 * @param context
	 */
	public static void startLocalPicList(Context context,ArrayList<String> imageURLs,int indexIn){
		Intent intent = new Intent(context, ShowLocalPicListActivity.class);
		// The list and the start index use the same two keys as startImageArray.
		intent.putStringArrayListExtra("imgUriArray",imageURLs);
		intent.putExtra("vagerIndex",indexIn);
		// Starting an activity from a non-Activity Context such as an Application or Service needs
		// FLAG_ACTIVITY_NEW_TASK, because there is no current task to join; an Activity context
		// starts it in that Activity's task.
		if(!(context instanceof Activity))
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 启动 ta的空间
	 * */
	public static void startHeCenter(Context context,
			int IntValue, String StringValue, String StringValue02) {
		Intent intent = new Intent(context, HeCenterActivity.class);
		// The three values are nested in a Bundle stored under the key "bundle", not set as
		// top-level extras, so the receiver must first fetch that Bundle.
		Bundle bundle = new Bundle();// 创建Bundle对象,
		bundle.putInt("intValue", IntValue);
		bundle.putString("stringValue", StringValue);// 用上面的参数
		bundle.putString("stringValue02", StringValue02);// 用上面的参数
		intent.putExtra("bundle", bundle);
		context.startActivity(intent);
	}

	/**
	 * 启动话题详情页
	 * 
	 * @param intValueId 话题ID
	 * @param isPingLun 区分话题和评论
	 * @param paperIdLiao 试卷id
	 * @param howManyQuestions 题目数量
	 * @param topiIsBaoBan 是否为豹笨话题
	 */
	public static void startNewsDetail(Context context,
			int intValueId, boolean isPingLun, int paperIdLiao, int howManyQuestions,int topiIsBaoBan) {
		// Five flat extras; topiIsBaoBan is passed as an int, not a boolean, under the key
		// "topiIsBaoban".
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra("topicId", intValueId);
		intent.putExtra("HowManyQuestions", howManyQuestions);
		intent.putExtra("paperIdLiao", paperIdLiao);
		intent.putExtra("isPingLun", isPingLun);//区分话题和评论
		intent.putExtra("topiIsBaoban", topiIsBaoBan);
		context.startActivity(intent);
	}

	public static void startImageArray(Context context,ArrayList<String> imageURLs,int indexIn){
		// Same extras as startLocalPicList, but this method adds no NEW_TASK flag, so it relies on
		// being given an Activity context.
		Intent intent = new Intent(context, ShowImageArrayActivity.class);
		intent.putStringArrayListExtra("imgUriArray",imageURLs);
		intent.putExtra("vagerIndex",indexIn);
		context.startActivity(intent);
	}
	
	/**
	 * note: 视频界面
	 * 
	 * @param context
	 *            上下文
	 * @param videoUrl
	 *            播放视频地址
	 */
	public static void startVideoForAsk(Context context, String videoUrl) {
		Intent intent = new Intent(context, VideoForAskActivity.class);
		// The URL is passed on as given under "video_url"; nothing here checks it.
		intent.putExtra("video_url", videoUrl);
		context.startActivity(intent);
	}
	
	/**
	 * note: 要加载web的地址，标题
	 * 
	 * @param Context
	 *            上下文
	 * @param Url
	 *            路径
	 * @param titleStrIn
	 *            要显示标题
	 * @param IsBaoBan ,
	 *            是否是在为豹笨
	 * @param rightBarStrIn ,右标的文字
	 */
	public static void startWebView(Context Context, String Url,
			String titleStrIn, boolean IsBaoBan, String rightBarStrIn, String duiaStartUserNma, String hisImageString, String shareUrl) {
		Intent intent = new Intent(Context, WebViewActivity.class);
		// All seven values go into one Bundle under "bundle"; the share and user fields may be
		// null and are stored as null.
		Bundle bundle = new Bundle();
		bundle.putString("wevViewUrl", Url);
		bundle.putString("titleStr", titleStrIn);
		// 是否是属于豹笨
		bundle.putBoolean("IsBaoBan", IsBaoBan);
		// 是否右标其文字
		bundle.putString("rightBarStr", rightBarStrIn);
		
		bundle.putString("duiaStarUserName", duiaStartUserNma);
		bundle.putString("duiaStarUserImgUrl", hisImageString);
		bundle.putString("shareUrl", shareUrl);
		intent.putExtra("bundle", bundle);
		
		// Same NEW_TASK rule as startLocalPicList, so this one can be called from a Service or
		// Application context.
		if(!(Context instanceof Activity))
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Context.startActivity(intent);
	}
	
	//判断某个界面是否在前台
	public static boolean isTopActivity(Context context ,String packageName, String className) {
		// Stays false when the task list is null or empty.
		boolean backValue = false;
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the front task is requested; on recent Android versions getRunningTasks reports
		// just the caller's own tasks, so other apps' activities are not seen.
		List<ActivityManager.RunningTaskInfo> runningTack = mActivityManager.getRunningTasks(1);
		if(runningTack != null && runningTack.size() > 0){
			String pacageName = runningTack.get(0).topActivity.getPackageName();
			String baseClassName =  runningTack.get(0).topActivity.getClassName();
			Log.e("isNotifiOpenClass", "pacageName = " + pacageName);
			// The top activity's fully qualified name is split on dots and only the last segment
			// is compared, so className must be the simple name: "com.example.ui.MainActivity"
			// yields "MainActivity".
			String[] baseClassNameArray = baseClassName.split("\\.");
			Log.e("isNotifiOpenClass", "baseClassNameArray[end] = " + baseClassNameArray[baseClassNameArray.length - 1]);
			// TextUtils.equals treats two nulls as equal and compares case-sensitively.
			if(TextUtils.equals(pacageName, packageName) && TextUtils.equals(baseClassNameArray[baseClassNameArray.length - 1], className))
				backValue = true;
		}
		return backValue;
	}
	
	/**
	 * 发送分享的广播
	 */
	public static void sendShareBroadcast(Context context,String shareTitle,String shareUrl,String shareTitleImgUrl,String shareText){
		 // An implicit broadcast identified by its action; because the action starts with the
		 // running app's package name, each host app gets its own action string, e.g.
		 // "com.example.app.kjb.share".
		 Intent intent = new Intent();  
	        intent.setAction(context.getPackageName() + ".kjb.share");  
	        	// The four share fields go inside a nested Bundle under "bundle", the same layout
	        	// several start methods use.
	        	Bundle bundle = new Bundle();
	        bundle.putString("shareTitle", shareTitle);
	        bundle.putString("shareUrl", shareUrl);
	        bundle.putString("shareTitleImgUrl", shareTitleImgUrl); 
	        bundle.putString("shareText", shareText);
	        intent.putExtra("bundle",bundle);
	        context.sendBroadcast(intent);  
	}
	
	/**
	 * 开启直播间之前动作的广播
	 * @param context
	 */
	public static void sendLivingBroadcast(Context context,String LivingState,String LivingID,int classId,int currentTeacherId,boolean isSkuVip,String currentTeacherImgURL,String title){
		Intent intent = new Intent();  
		// The action is derived from the package name and ".kjb.livingsdk" through
		// StringUtils2.concat, while the other broadcasts use plain string concatenation.
		intent.setAction(StringUtils2.concat(context.getPackageName(),".kjb.livingsdk"));
		Bundle bundle = new Bundle();
		// The key LivingSDK_StartTime carries the LivingState argument.
		bundle.putString("LivingSDK_StartTime",LivingState);
		bundle.putString("LivingSDK_liveId",LivingID);
		bundle.putInt("LivingSDK_classId", classId);
		bundle.putInt("LivingSDK_teacherId", currentTeacherId);
		bundle.putBoolean("LivingSDK_isSkuVip", isSkuVip);
		bundle.putString("LivingSDK_teacher_img", currentTeacherImgURL);
		bundle.putString("LivingSDK_title", title);
		intent.putExtra("bundle",bundle);
		context.sendBroadcast(intent);
	}
	/**
	 * 打开小能客服通道
	 * @param context
	 */
	public static void sendXiaonengBroadcast(Context context){
		Intent intent = new Intent();  
		// No extras: the action alone tells the receiver what to do.
		intent.setAction(context.getPackageName() + ".kjb.xiaoneng");
		context.sendBroadcast(intent);
	}

	/**
	 * 该界面登录
	 * @param context
	 */
	public static void sendLoginBroadcast(Context context){
		Intent intent = new Intent();  
		intent.setAction(context.getPackageName() + ".kjb.login");
		context.sendBroadcast(intent);
	}
	
	/**
	 * 重启该应用
	 * @param context
	 */
	public static void sendRestartAppBroadcast(Context context){
		Intent intent = new Intent();  
		intent.setAction(context.getPackageName() + ".kjb.restartApp");
		context.sendBroadcast(intent);
	}
	/**
	 * 话题发送界面
	 * @param context
	 */
	public static void startSendTopic(Context context, int categoryId){
		Intent intent = new Intent(context,SendTopicActivity.class);
		intent.putExtra("category", categoryId);
		context.startActivity(intent);
	}
	
	/**
	 * 以 startActivityForResult 启动话题发送界面
	 * @param activity
	 * @param categoryId
	 */
	public static void startSendTopicForResult(Activity activity, int categoryId){
		Intent intent = new Intent(activity,SendTopicActivity.class);
		intent.putExtra("category", categoryId);
		// Request code 1000 is shared with startSendTopicForFragment, so the caller's
		// onActivityResult must match on it.
		activity.startActivityForResult(intent, 1000);
	}
	
	/**
	 * @Description:在Fragment中以 startActivityForResult 启动话题发送界面
	 * @param context
	 * @param categoryId
	 */
	public static void startSendTopicForFragment(Context context, Fragment fragment, int categoryId){
		Intent intent = new Intent(context,SendTopicActivity.class);
		intent.putExtra("category", categoryId);
		// Launching through the Fragment routes the result to that Fragment's onActivityResult
		// rather than the host Activity's; context only serves to build the Intent.
		fragment.startActivityForResult(intent, 1000);
	}
	
	
	/**
	 * @Description:社区圈，其下的话题列表界面
	 * @param context
	 * @param categoryID 用户点击过得 style/ cateId
	 */
	public static void startTopicList(Context context, int categoryID){
		Intent intent = new Intent(context,TopicListActivity.class);
		intent.putExtra("categoryID",categoryID);
		context.startActivity(intent);
	}
	
	/**
	 * @Description:发送 CallWarFirstActivity 的广播
	 * @param context
	 */
	public static void sendCallWarBroadcast(Context context){
		Intent intent = new Intent();  
        // Like the other action-only broadcasts, the action is the package name plus a suffix
        // naming a screen; sending it starts nothing directly, only a receiver for that action can
        // react.
        intent.setAction(context.getPackageName() + ".kjb.CallWarFirstActivity");  
        context.sendBroadcast(intent);
	}
	
	/**
	 * @Description:发送 ExamTimeActivity 的广播
	 * @param context
	 */
	public static void sendExamTimeBroadcast(Context context){
		Intent intent = new Intent();  
        intent.setAction(context.getPackageName() + ".kjb.ExamTimeActivity");  
        context.sendBroadcast(intent);
	}
	
	/**
	 * 自定义话题
	 * @param cxt
	 * @param bannerId
	 * @param title
	 */
	public static void startCustomTopic(Context cxt,int bannerId,String title){
		// Banner id and title are nested under "bundle", with the title under "titleStr", the same
		// key startWebView uses.
		Intent intent = new Intent(cxt, CustomTopicActivity.class);
		Bundle bundle= new Bundle();
		bundle.putInt("bannerId",bannerId);
		bundle.putString("titleStr", title);
		intent.putExtra("bundle", bundle);
		cxt.startActivity(intent); 
	}
}
