/*
 * Static entry points through which other modules reach forum features: start-up settings, push
 * flags and tags, voice-playback globals, HTTP calls from ForumHttpServer returned as RxJava
 * Observables, fragment factories and screen navigation. The class has no fields; each method
 * forwards to a companion object, a singleton or an Intent. Calls that return an Observable only
 * build the request, so nothing is sent until the caller subscribes.
 */
package com.evdanix.duiba.luntan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.evdanix.duiabang.mainpage.ui.maintabfragments.CollectExerciseFragment;
import com.evdanix.duiabang.mainpage.ui.maintabfragments.CollectNewsFragment;
import com.evdanix.duiabang.mainpage.ui.maintabfragments.CollectPostFragment;
import com.evdanix.duiabang.mainpage.ui.maintabfragments.CollectRadioFragment;
import com.evdanix.duiabang.webivew.promotion.PromotionWebviewActivity;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.duiba.base_core.global.config.CustomerServiceHelper;
import com.evdanix.duiba.base_core.global.config.PushHelper;
import com.evdanix.duiba.base_core.global.config.SkuHelper;
import com.evdanix.duiba.duiabang_core.ShowBigImage.ShowImageArrayActivity;
import com.evdanix.duiba.luntan.forumhome.ForumHomeActivity;
import com.evdanix.duiba.luntan.forumhome.view.ForumHomePageFragment;
import com.evdanix.duiba.luntan.http.ForumHttpServer;
import com.evdanix.duiba.luntan.reply.MyReplyActivity;
import com.evdanix.duiba.luntan.reply.view.MyReplyFragment;
import com.evdanix.duiba.luntan.sendtopic.ui.activity.SendTopicActivity;
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity;
import com.evdanix.duiba.luntan.topiclist.ui.activity.OtherPersionPageActivity;
import com.evdanix.duiba.luntan.topiclist.ui.activity.WebActivity;
import com.evdanix.duiba.luntan.topiclist.ui.collect.MyCollectActivity;
import com.evdanix.duiba.luntan.topiclist.ui.collect.fragment.MyCollectFragment;
import com.evdanix.duiba.luntan.topiclist.ui.post.MyPostTopicActivity;
import com.evdanix.duiba.luntan.topiclist.ui.post.fragment.PostFragment;
import com.evdanix.duiba.luntan.topiclist.view.FiltrateSearchResultActivity;
import com.evdanix.duiba.luntan.topiclist.view.FiltrateSearchResultFragment;
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView;
import com.evdanix.duiba.luntan.topicsearch.SearchTopicActivity;
import com.evdanix.duiba.luntan.voiceplay.Voiceplayconst;
import com.evdanix.duiba.luntan.voiceplay.view.VoicePlayActivity;
import com.evdanix.luntan_export.bean.LTBaseModle;

import appinfo.AppInfo2;
import session.UserSession;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Set;

/**
 * 说明：论坛模块的应用流程路由
 */
public class LunTanAppUtils {
    /**
     * 初始化论坛的应用context
     */
    public static void ininApplication(Context mAppContext) {
        // After the context is stored, the sku check adjusts global switches: only sku 24 turns
        // off the customer-service entry and sets group id 5, while other skus keep whatever
        // defaults those helpers already hold.
        ApplicationHelper.Companion.setMAppContext(mAppContext);
        int skuId = AppInfo2.getSkuId();
        if(skuId == 24) {//该sku不显示咨询的入口
            CustomerServiceHelper.IS_NEAD_CUSTOMER_SERVICE = false;
            SkuHelper.INSTANCE.setGROUP_ID(5);
        }
    }

    /** 判断是否已经收到话题被回复的推送*/
    public static boolean getIsReceiverTopicReplyPush (){
        return PushHelper.Companion.getIS_RECEIVER_TOPIC_REPLY_PUSH();
    }

    /** 接受回复话题的Jpush tag*/
    public static Set<String> getTopicReplyJPushTags(){
        return PushHelper.Companion.getTopicReplyJPushTags();
    }

    /** 接受精华话题的Jpush tag*/
    public static Set<String> getQualityTopicJpushTag(){
       return PushHelper.Companion.getQualityTopicJpushTag();
    }

    /** 设置当前播放的URL*/
    public static void setCurrentUrl(String url) {
        Voiceplayconst.INSTANCE.setPLAYING_URL(url);
    }

    /** 设置当前播放的ID*/
    public static void setPLAYING_ID(String url) {
        Voiceplayconst.INSTANCE.setPLAYING_ID(url);
    }
    /** 打开话题*/
    public static void openTopicDetail (Context context, Long topicId, String title) {
        // The title parameter is not forwarded; the detail screen always receives an empty title
        // from this overload.
        TopicDetailActivity.Companion.open(context,topicId,"");
    }

    /** 打开评论回复页面*/
    public static void openTopicDetailConmmet(Context context, Long topicId, String title) {
        // As with openTopicDetail, the title is dropped and an empty string is passed instead.
        TopicDetailActivity.Companion.openComment(context, topicId, "");
    }
    /** 打开话题用于推荐页面进入*/
    public static void openTopicDetail (Context context, Long topicId, String title,String lableName,Integer position) {
        // Unlike the three-argument overload, this one forwards the title together with the label
        // name and position.
        TopicDetailActivity.Companion.open(context,topicId,title,lableName,position);
    }

    /** 检索论坛主页的请求接口*/
    public static Observable<String> getTop3 (Long skuId,Long userId) {
       // Arguments go to the API in user-then-sku order, the reverse of this method's own
       // parameter order.
       return  ForumHttpServer.Companion.getForumHttpApi().getTopicListMainPageTop3String(userId,skuId);
    }

    public static Observable<String> getHomeTop3 (Long skuId,Long userId) {
       // Here the sku comes first, matching this method's parameters, unlike getTop3.
       return  ForumHttpServer.Companion.getForumHttpApi().getTopicListTopString(skuId, userId);
    }

    public static Observable<String> getFiltrateLabel (Long skuId) {
        return ForumHttpServer.Companion.getForumHttpApi().getTopicListLunTanHomeMainFiltrateLabelString(skuId);
    }

    /** 跳转到标签筛选页*/
    public static void startLableFilterActivity(Activity mContext ,long skuId, String labelId, String filtrateLabelName) {
        // The list screen is opened with the main-page search constant as its source type,
        // together with the chosen label id and name.
        FiltrateSearchResultActivity.Companion.openMe(mContext, IForumListRVView.Companion.getUSE_WHERE_SHE_QU_MAIN_PAGE_SEARCH(), skuId, labelId,filtrateLabelName);
    }

    public static void jumpCollectActivity(Context context) {
        // The collection screen is always opened for the user in the current session.
        MyCollectActivity.Companion.openMe(context, UserSession.getUserId());
    }
	
	/** 开始语音播放页面*/
    public static void startVoicePlayActivity(Context context,String topicId,String voiceUrl, String lableName,Integer isKJS) {
        // Resetting the global playing id happens before the screen opens; the withTopicId variant
        // below leaves that global untouched.
        Voiceplayconst.INSTANCE.setPLAYING_ID("-1");//将播放的全局ID设置为-1。
        VoicePlayActivity.Companion.open(context, isKJS, topicId, voiceUrl, lableName, "not_topic_etail");
    }
    /** 开始语音播放页面*/
    public static void startVoicePlayActivityWithTopicId(Context context,String topicId,String voiceUrl, String lableName,Integer isKJS,Integer topciId) {
        // Both the string topicId and the separate Integer topciId are passed through as given.
        VoicePlayActivity.Companion.openWithTopicId(context, isKJS, topicId, voiceUrl, lableName, topciId);
    }

    /** 我回复的页面*/
    public static void startMyReplyActivity(Context context) {
        // No task flag is set, so the context passed in should be an Activity; jumpMyReplyActivity
        // covers other contexts.
        Intent intent = new Intent(context,  MyReplyActivity.class);
        context.startActivity(intent);
    }

    /** 我回复的页面，在新任务中打开*/
    public static void jumpMyReplyActivity(Context context) {
        Intent intent = new Intent(context,  MyReplyActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as the application context; setFlags replaces any flags already on the
        // intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 获取我的回复数量接口请求*/
    public static Observable<LTBaseModle<String>> getMyReplyCountString(Long skuId) {
        return ForumHttpServer.Companion.getForumHttpApi().getMyReplyCountString(skuId);
    }

    /** 获取用户话题相关数量接口请求*/
    public static Observable<String> getUserTopicRelevantNumString(Long skuId) {
        return ForumHttpServer.Companion.getForumHttpApi().getUserTopicRelevantNumString(skuId);
    }

    /** 打开发表话题界面*/
    public static void startSendTopicActivity(Context context) {
        Intent intent = new Intent(context,  SendTopicActivity.class);
        context.startActivity(intent);
    }
    /** 打开发表话题界面ForKJSQA*/
    public static void startSendTopicActivity4KjsQa(Context context) {
        Intent intent = new Intent(context,  SendTopicActivity.class);
        // The only difference from startSendTopicActivity is this boolean extra set to true.
        intent.putExtra("is_kjs_qa_state",true);
        context.startActivity(intent);
    }
    /** 打开我的帖子列表页面*/
    public static void startMyPostTopicActivity(Context context) {
        Intent intent = new Intent(context,  MyPostTopicActivity.class);
        context.startActivity(intent);
    }

    /** 打开我的帖子列表页面，在新任务中打开*/
    public static void jumpMyPostTopicActivity(Context context) {
        Intent intent = new Intent(context,  MyPostTopicActivity.class);
        // Same new-task rule as jumpMyReplyActivity, for callers that hold no Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**跳转图片展示*/
    public static void intentShowImage(Context mContext,ArrayList<String> imageList, int photoIndex) {
        ShowImageArrayActivity.start2(mContext,imageList, photoIndex);
    }

    /**打开论坛首页*/
    public static void startForumHomeActivity (Context context){
        final Intent intent = new Intent(context, ForumHomeActivity.class);
        context.startActivity(intent);
    }

    /**获取用户话题相关数量接口请求ForKJS*/
    public static Observable<String> getUserTopicRelevantNumString4KJS(Long mStuId,Long currentPageType) {
        return ForumHttpServer.Companion.getForumHttpApi().getUserTopicRelevantNumString4KJS(mStuId, currentPageType);
    }

    /**获取Fragment的对象1*/
    public static PostFragment createPostFragment(){
        // Each factory below returns a new fragment instance on every call; none of them caches or
        // reuses one.
        return new PostFragment();
    }
    /**获取Fragment的对象2*/
    public static CollectPostFragment createCollectPostFragment(){
        return new CollectPostFragment();
    }
    /**获取Fragment的对象3*/
    public static CollectNewsFragment createCollectNewsFragment(){
        return new CollectNewsFragment();
    }

    /**获取Fragment的对象4*/
    public static CollectExerciseFragment createCollectExerciseFragment(){
        return new CollectExerciseFragment();
    }

    /**获取Fragment的对象5*/
    public static CollectRadioFragment createCollectRadioFragment(){
        return new CollectRadioFragment();
    }

    /**获取Fragment的对象6*/
    public static MyReplyFragment createMyReplyFragment(){
        return new MyReplyFragment();
    }

    /**获取Fragment的对象6*/
    public static FiltrateSearchResultFragment createLabelDetailFragment(Integer skuId, Long labelId, String lableName){
        // The sku id is an Integer here while most other methods in this class take a Long.
        return FiltrateSearchResultFragment.Companion.newInstance(skuId,labelId,lableName);
    }
    /**获取Fragment的对象6*/
    public static Fragment getMyCollectFragment(){
        // The return type is the base Fragment, so callers see only that type, not
        // MyCollectFragment.
        return new MyCollectFragment();
    }

    /**获取Fragment的对象7*/
    public static ForumHomePageFragment createForumHomePageFragment(){
        return ForumHomePageFragment.Companion.newInstance();
    }

    /**跳转到web页面*/
    public static void jumpToWebActivity(Context context,String headUrl){
        WebActivity.Companion.newInstance(context,headUrl);
    }
    /**打开他人主页*/
    public static void openOtherPersionPageActivity(Context context,Long studentId){
        OtherPersionPageActivity.Companion.open(context, studentId);
    }

    /**跳转到推广web页面*/
    public static void jumpToPromotionWebviewActivity(Context context,String url){
        PromotionWebviewActivity.Companion.startPromotionWeb(context,url);
    }

    /**
     * Overload without the search flag; the three-argument version passes isForumSearch on as
     * well.
     */
    public static void jumpToSearchTopicActivity(Activity context,Integer currentPageType) {
        SearchTopicActivity.Companion.open(context,currentPageType);
    }
    /**跳转到 搜索话题的页面*/
    public static void jumpToSearchTopicActivity(Activity context,Integer currentPageType,Boolean isForumSearch) {
        SearchTopicActivity.Companion.open(context,currentPageType,isForumSearch);
    }

    /**通过deeplink打开发布话题的页面*/
    public static void startTopicSend(Activity context,String title,String content){
        // The intent names no class, so Android resolves it by the data URI; setPackage limits the
        // match to this app, and if no activity here declares that scheme and host, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        // Title and content travel as plain string extras for the receiving activity to read.
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        intent.setData(Uri.parse("duiabang://open.topic.type.choose.activity"));
        context.startActivity(intent);
    }



}
