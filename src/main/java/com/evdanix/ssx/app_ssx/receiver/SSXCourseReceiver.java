/*
 * Handles course-module broadcasts by action string. It opens a consult or login page, shows
 * learning-planner dialogs, relays notices through EventBus as CourseNoticeEvent, and posts a
 * fragment switch. For any other action, an integer event type in the COURSE_BUNDLE_NAME bundle
 * picks live or replay, a question-bank subject reset, or the goods detail page. The bundle is
 * read once at the start and is checked for null only in the notice branch and the fallback
 * branch.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils;
import com.evdanix.ssx.app_ssx.utils.ConsultHelper;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import publicclass.PublicClassNavigator;

import sku.SkuHelper2;
import pay.freelogin.WapJumpUtils;

import events.CourseNoticeEvent;
import events.SwitchFragmentEvent;

import org.greenrobot.eventbus.EventBus;

public class SSXCourseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The bundle is fetched before the action check and may be null; only the notice and
        // fallback branches use it.
        Bundle bundle = intent.getBundleExtra("COURSE_BUNDLE_NAME");
        //课程咨询按钮
        if(intent.getAction() == null){
            return;
        }
        if (intent.getAction().equals("COURSE_HOME_CONSULT_ACTION")) {
            ConsultHelper.openConsult(context, ConsultConstants.CONSULT_COURSE_TYPE, "kcysj_courseconsult",
                    "course_index");
            //登陆页
        } else if (intent.getAction().equals("COURSE_LOGIN_ACTION")) {

            // The SKU id is cast to int for the login call.
            LoginHelper.toLogin(context, (int) SkuHelper2.getSkuId(context),
                    "live_index", "c_goods_list");
            //订阅学习规划帮手
        }else if(intent.getAction().equals("COURSE_SUBSCRIBE_LEARNING_PLANNER_ACTION")){
            // The planner dialog shows only when the planner is enabled and the user is logged in;
            // if either fails, nothing happens.
            if (!LoginHelper.isPlannerEnabled(context) || !LoginHelper.isLogin()) {
                return;
            }
            // The two planner actions differ only in the pair of event names passed to the dialog.
            FocusOnLearningPlannerUtils.INSTANCE.showDialog(
                    context,
                    "Pop_up11_pv",
                    "Pop_up11_button");
        }else if(intent.getAction().equals("COURSE_STUDY_IN_CLASS_LP_ACTION")){
            if (!LoginHelper.isPlannerEnabled(context) || !LoginHelper.isLogin()) {
                return;
            }
            FocusOnLearningPlannerUtils.INSTANCE.showDialog(
                    context,
                    "Pop_up13_pv",
                    "Pop_up13_button");
            //通知传递
        } else if (intent.getAction().equals("COURSE_NOTICE_ACTION")) {
            if (bundle != null) {
                // A missing tab index or notice content becomes an empty string.
                String tabIndex = bundle.getString("COURSE_TAB_INDEX", "");
                String noticeContent = bundle.getString("COURSE_NOTICE_CONTENT", "");
                PubicClassBean bean = null;
                ClassListBean listBean = null;
                // If both keys are present, only the public-class JSON is parsed and the AI-class
                // bean stays null. The event is posted even when neither key is present.
                if (bundle.containsKey("COURSE_NOTICE_PUBLIC_CLASS")) {
                    String jsonStr =  bundle.getString("COURSE_NOTICE_PUBLIC_CLASS");
                    Gson gson = new GsonBuilder().create();
                    java.lang.reflect.Type type = new TypeToken<PubicClassBean>() {
                    }.getType();
                    bean = gson.fromJson(jsonStr, type);
                } else if (bundle.containsKey("COURSE_NOTICE_AI_CLASS")) {
                    String jsonStr = bundle.getString("COURSE_NOTICE_AI_CLASS");
                    Gson gson = new GsonBuilder().create();
                    java.lang.reflect.Type type = new TypeToken<ClassListBean>() {
                    }.getType();
                    listBean = gson.fromJson(jsonStr, type);
                }
                EventBus.getDefault().post((new CourseNoticeEvent(tabIndex, noticeContent, bean, listBean)));
            }
        } else if (intent.getAction().equals("COURSE_GO_STUDY_ACTION")) {
            SwitchFragmentEvent switchFragmentEvent = new SwitchFragmentEvent(2, 2);
            EventBus.getDefault().post(switchFragmentEvent);
        } else {
            if (bundle != null) {
                // A missing event type reads as 0, which matches no case, so nothing happens.
                int eventType = bundle.getInt("COURSE_EVENT_TYPE");
                switch (eventType) {
                    //直播消息传递,跳转直播
                    case 1: {
                        String jsonStr = bundle.getString("COURSE_LIVE_EVENT");
                        Gson gson = new GsonBuilder().create();
                        java.lang.reflect.Type type = new TypeToken<PubicClassBean>() {
                        }.getType();
                        PubicClassBean classBean = gson.fromJson(jsonStr, type);
                        if (classBean != null) {
                            // States 1 and 2 open the live page or the replay; any other state, or
                            // a null bean from empty JSON, does nothing.
                            if (classBean.getStates() == 1) {
                                PublicClassNavigator.openLive(context, classBean);
                            } else if (classBean.getStates() == 2) {
                                PublicClassNavigator.openReplay(context, classBean);
                            }
                        }
                        break;
                    }

                    //重置题库科目并跳转题库首页
                    case 5: {
                        // The SKU id is read as an int, default 0, and widened to long. The
                        // subject id is found first because the class lookup needs it. All three
                        // values are cut back to int for the reset, and only then does navigation
                        // go to the question-bank home.
                        long skuId = (long) bundle.getInt("COURSE_CLASS_SKUID", 0);
                        Context appContext = AppContextHelper.getContext();
                        long subjectId = SkuHelper2.subjectId(appContext, skuId);
                        long classId = SkuHelper2.getClassId(appContext, skuId, subjectId);
                        AiClassFrameHelper.getInstance().resetTkSubjectData(Long.valueOf(skuId).intValue(), Long.valueOf(classId).intValue(), Long.valueOf(subjectId).intValue());
                        QbankTransferHelper.toHomeAndBetPage();
                        break;
                    }

                    //跳转到课程详情页
                    case 3:
                        // A missing product id reads as 0 and is passed on as "0".
                        int productId = bundle.getInt("COURSE_JUMP_DETAIL");
                        WapJumpUtils.jumpToGoodsDetail(context, String.valueOf(productId), "goods_list");
                        break;
                }
            }
        }
    }
}
