/*
 * Exposes forum features through static methods that each look up a public method by name and
 * exact parameter types, invoke it with the Class object as receiver and hand back its result.
 * Most targets are on LunTanAppUtils; one is on a class loaded by name and one is on
 * FlutterPracticeViewPlugin. Every call runs inside a try block that catches Exception. A missing
 * method, a wrong signature, a failed cast or an exception thrown by the target therefore ends in
 * a log line and a null or false result instead of a crash. Callers must check returned fragments,
 * observables and sets for null.
 */
package com.evdanix.luntan_export;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.evdanix.duiba.luntan.practice.FlutterPracticeViewPlugin;
import com.evdanix.duiba.luntan.util.LunTanAppUtils;
import com.evdanix.luntan_export.bean.LTBaseModle;

import io.flutter.embedding.engine.FlutterEngine;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Set;

public class LunTanAppMiddlewareUtils {
    /**
     * Log tag used by every method except createLabelDetailFragment, which logs under its own
     * literal tag.
     */
    private static String Tag = "LunTanAppUtils";
    public static Context context;

    /**
     * getMethod with no parameter types matches only a public, no-argument method of this name. A
     * result that is not a Fragment throws ClassCastException inside the try, which also leaves
     * null.
     */
    public static Fragment createCollectExerciseFragment() {
        Fragment result = null;
        try {
            // For a static target, Method.invoke ignores its first argument, so the Class passed
            // as receiver has no effect. An exception thrown by the target arrives wrapped in
            // InvocationTargetException and is caught below.
            result = (Fragment) LunTanAppUtils.class.getMethod("createCollectExerciseFragment").invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            // The log line carries only the method name, not the exception details.
            Log.e(Tag, "createCollectExerciseFragment失败");
        }
        return result;
    }

    /**
     * Follows the same lookup, cast and null-on-failure steps as createCollectExerciseFragment.
     */
    public static Fragment createCollectNewsFragment() {
        Fragment result = null;
        try {
            result = (Fragment) LunTanAppUtils.class.getMethod("createCollectNewsFragment").invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "createCollectNewsFragment失败");
        }
        return result;
    }

    /**
     * Returns null when the target cannot be found or invoked.
     */
    public static Fragment createCollectPostFragment() {
        Fragment result = null;
        try {
            result = (Fragment) LunTanAppUtils.class.getMethod("createCollectPostFragment").invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "createCollectPostFragment失败");
        }
        return result;
    }

    /**
     * A null return here means the lookup, the call or the cast failed.
     */
    public static Fragment createCollectRadioFragment() {
        Fragment result = null;
        try {
            result = (Fragment) LunTanAppUtils.class.getMethod("createCollectRadioFragment").invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "createCollectRadioFragment失败");
        }
        return result;
    }

    /**
     * Same no-argument reflective pattern as the other fragment factories.
     */
    public static Fragment createForumHomePageFragment() {
        Fragment result = null;
        try {
            result = (Fragment) LunTanAppUtils.class.getMethod("createForumHomePageFragment").invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "createForumHomePageFragment失败");
        }
        return result;
    }

    public static Fragment createLabelDetailFragment(Integer tagId, Long userLabelId, String labelName) {
        Fragment result = null;
        try {
            // The lookup uses the boxed types Integer, Long and String, so it matches only a
            // target declared with exactly those types, not one taking int or long. Null arguments
            // pass through to the target unchanged.
            result = (Fragment) LunTanAppUtils.class.getMethod("createLabelDetailFragment",Integer.class, Long.class, String.class).
                    invoke(LunTanAppUtils.class,tagId, userLabelId,labelName);
        } catch (Exception e) {
            // Appends e.getMessage(), so the log shows why the lookup or call failed.
            Log.e("sven", "createLabelDetailFragment失败 : " + e.getMessage());
        }
        return result;
    }

    /**
     * Callers receive null if the reflective call fails.
     */
    public static Fragment createMyReplyFragment() {
        Fragment result = null;
        try {
            result = (Fragment) LunTanAppUtils.class.getMethod("createMyReplyFragment").invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "createMyReplyFragment失败");
        }
        return result;
    }

    /**
     * The fragment is whatever the target returns, cast without further checks.
     */
    public static Fragment createPostFragment() {
        Fragment result = null;
        try {
            result = (Fragment) LunTanAppUtils.class.getMethod("createPostFragment").invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "createPostFragment");
        }
        return result;
    }

    public static Observable<String> getFiltrateLabel(Long userId) {
        Observable<String> result = null;
        try {
            // The cast to Observable<String> is unchecked, so at runtime only Observable is
            // verified. An element of another type would surface later, in the subscriber, not
            // here.
            result = (Observable<String>) LunTanAppUtils.class.getMethod("getFiltrateLabel", Long.class).
                    invoke(LunTanAppUtils.class, userId);
        } catch (Exception e) {
            Log.e(Tag, "getFiltrateLabel失败");
        }
        return result;
    }

    public static Observable<String> getHomeTop3(Long startRange, Long perPageRange) {
        Observable<String> result = null;
        try {
            // Looked up as (Long, Long), so null ranges reach the target unchanged rather than
            // failing at unboxing.
            result = (Observable<String>) LunTanAppUtils.class.getMethod("getHomeTop3", Long.class, Long.class).
                    invoke(LunTanAppUtils.class, startRange, perPageRange);
        } catch (Exception e) {
            Log.e(Tag, "getHomeTop3反射失败");
        }
        return result;
    }

    public static boolean getIsReceiverTopicReplyPush() {
        boolean result = false;
        try {
            // If the target returns null, unboxing the Boolean throws NullPointerException inside
            // the try and the method returns false. For example, Boolean.TRUE gives true and null
            // gives false.
            result = (Boolean) LunTanAppUtils.class.getMethod("getIsReceiverTopicReplyPush").
                    invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "getIsReceiverTopicReplyPush反射失败");
        }
        return result;
    }

    public static Fragment getMyCollectFragment() {
        Fragment result = null;
        try {
            // Null is returned both on failure and when the target itself returns null; the two
            // cases look the same to callers.
            result = (Fragment) LunTanAppUtils.class.getMethod("getMyCollectFragment").
                    invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "getMyCollectFragment失败");
        }
        return result;
    }

    public static Observable<LTBaseModle<String>> getMyReplyCountString(Long userId) {
        Observable<LTBaseModle<String>> result = null;
        try {
            // Only the outer Observable type is checked by the cast; the LTBaseModle<String> type
            // argument is erased at runtime.
            result = (Observable<LTBaseModle<String>>) LunTanAppUtils.class.getMethod("getMyReplyCountString", Long.class).
                    invoke(LunTanAppUtils.class, userId);
        } catch (Exception e) {
            Log.e(Tag, "getMyReplyCountString反射失败");
        }
        return result;
    }

    public static Set<String> getQualityTopicJpushTag() {
        Set<String> result = null;
        try {
            // On failure this yields null, not an empty set, so code that iterates the result must
            // guard against null.
            result = (Set<String>) LunTanAppUtils.class.getMethod("getQualityTopicJpushTag").
                    invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "getQualityTopicJpushTag反射失败");
        }
        return result;
    }

    public static Observable<String> getTop3(Long topicId, Long isInput) {
        Observable<String> result = null;
        try {
            // Both Long arguments are forwarded in order, first topicId and then isInput.
            result = (Observable<String>) LunTanAppUtils.class.getMethod("getTop3", Long.class, Long.class).
                    invoke(LunTanAppUtils.class, topicId, isInput);
        } catch (Exception e) {
            Log.e(Tag, "getTop3失败");
        }
        return result;
    }

    public static Set<String> getTopicReplyJPushTags() {
        Set<String> result = null;
        try {
            // As with getQualityTopicJpushTag, the cast checks only Set, and a failure returns
            // null.
            result = (Set<String>) LunTanAppUtils.class.getMethod("getTopicReplyJPushTags").
                    invoke(LunTanAppUtils.class);
        } catch (Exception e) {
            Log.e(Tag, "getTopicReplyJPushTags反射失败");
        }
        return result;
    }

    public static Observable<String> getUserTopicRelevantNumString(Long userId) {
        Observable<String> result = null;
        try {
            // Single-argument variant, matched against a target taking one Long.
            result = (Observable<String>) LunTanAppUtils.class.getMethod("getUserTopicRelevantNumString", Long.class).
                    invoke(LunTanAppUtils.class, userId);
        } catch (Exception e) {
            Log.e(Tag, "getUserTopicRelevantNumString反射失败");
        }
        return result;
    }

    public static Observable<String> getUserTopicRelevantNumString4KJS(Long userId, Long classId) {
        Observable<String> result = null;
        try {
            // Passes classId as a second Long and resolves to a separate target with the (Long,
            // Long) signature.
            result = (Observable<String>) LunTanAppUtils.class.getMethod("getUserTopicRelevantNumString4KJS", Long.class, Long.class).
                    invoke(LunTanAppUtils.class, userId, classId);
        } catch (Exception e) {
            Log.e(Tag, "getUserTopicRelevantNumString反射失败");
        }
        return result;
    }

    public static void initApplication(Application application) {
        try {
            // The lookup expects a Context parameter; invoke accepts the Application because
            // Application is a Context subclass.
            LunTanAppUtils.class.getMethod("ininApplication",Context.class).invoke(LunTanAppUtils.class,application);
        } catch (Exception e) {
            Log.e(Tag, "initApplication失败");
        }
    }

    /**
     * position is looked up as int.class, as the target declares it; it is autoboxed when passed
     * to invoke.
     */
    public static void intentShowImage(Context context, ArrayList<String> imgArray, int position) {
        try {
            // A null imgArray is passed through to the target, and position is not range-checked
            // here.
            LunTanAppUtils.class.getMethod("intentShowImage",Context.class,ArrayList.class,int.class).invoke(LunTanAppUtils.class,context,imgArray,position);
        } catch (Exception e) {
            Log.e(Tag, "startMyReplyActivity失败");
        }
    }

    public static void jumpCollectActivity(Context context) {
        try {
            // Returns nothing, so a failure shows only in the log.
            LunTanAppUtils.class.getMethod("jumpCollectActivity",Context.class).
                    invoke(LunTanAppUtils.class, context);
        } catch (Exception e) {
            Log.e(Tag, "jumpCollectActivity fail");
        }
    }

    public static void jumpEveryDayPriseListActivity(Context context){
        try {
            // The class is resolved by its fully qualified name at runtime, so this file compiles
            // without it. If it is not on the classpath, ClassNotFoundException is caught and
            // logged.
            Class cls = Class.forName("com.evdanix.everydayprise.EveryDayPriseAppUtils");
            // Raw Class type, so getMethod and invoke run without generic checks. The Class object
            // is passed as receiver, which is ignored for a static target.
            cls.getMethod("startEveryDayPriseListActivity", Context.class).
                    invoke(cls, context);
        } catch (Exception e) {
            Log.e(Tag, "startEveryDayPriseListActivity失败");
        }
    }

    public static void jumpMyPostTopicActivity(Context context) {
        try {
            // Same single-Context navigation pattern as jumpCollectActivity.
            LunTanAppUtils.class.getMethod("jumpMyPostTopicActivity",Context.class).
                    invoke(LunTanAppUtils.class, context);
        } catch (Exception e) {
            Log.e(Tag, "jumpMyPostTopicActivity fail");
        }
    }

    public static void jumpMyReplyActivity(Context context) {
        try {
            // Any Context subclass, such as an Activity, satisfies the Context.class lookup.
            LunTanAppUtils.class.getMethod("jumpMyReplyActivity",Context.class).
                    invoke(LunTanAppUtils.class, context);
        } catch (Exception e) {
            Log.e(Tag, "jumpMyReplyActivity fail");
        }
    }

    public static void jumpToPromotionWebviewActivity(Context context, String url) {
        try {
            // url is forwarded as given, with no validation or null check here.
            LunTanAppUtils.class.getMethod("jumpToPromotionWebviewActivity",Context.class,String.class
                    ).invoke(LunTanAppUtils.class, context, url);
        } catch (Exception e) {
            Log.e(Tag, "jumpToPromotionWebviewActivity失败");
        }
    }

    public static void jumpToSearchTopicActivity(Activity activity, int filter) {
        try {
            // invoke boxes the int filter to Integer, which matches the Integer.class lookup. A
            // target declared with int would not be found by this lookup.
            LunTanAppUtils.class.getMethod("jumpToSearchTopicActivity",Activity.class, Integer.class
            ).invoke(LunTanAppUtils.class, activity, filter);
        } catch (Exception e) {
            Log.e(Tag, "jumpToSearchTopicActivity失败");
        }
    }

    public static void jumpToSearchTopicActivity(Activity activity, int filter,Boolean showBoolean) {
        try {
            // Resolved separately from the two-argument overload by its three-parameter signature.
            // showBoolean may be null and is passed as is.
            LunTanAppUtils.class.getMethod("jumpToSearchTopicActivity",Activity.class, Integer.class,Boolean.class
            ).invoke(LunTanAppUtils.class, activity, filter,showBoolean);
        } catch (Exception e) {
            Log.e(Tag, "jumpToSearchTopicActivity失败");
        }
    }

    public static void jumpToWebActivity(Context context, String url) {
        try {
            // Both arguments are forwarded unchanged; nothing is returned.
            LunTanAppUtils.class.getMethod("jumpToWebActivity",Context.class,String.class
            ).invoke(LunTanAppUtils.class, context, url);
        } catch (Exception e) {
            Log.e(Tag, "jumpToWebActivity失败");
        }
    }

    public static void openOtherPersionPageActivity(Context context, Long userId) {
        try {
            LunTanAppUtils.class.getMethod("openOtherPersionPageActivity",Context.class,Long.class
            ).invoke(LunTanAppUtils.class, context, userId);
        } catch (Exception e) {
            // Logs e.toString(), which includes the exception class name as well as its message.
            Log.e(Tag, "openOtherPersionPageActivity ,e:"+e.toString());
        }
    }

    public static void openTopicDetail(Context context, Long topicId, String topicType) {
        try {
            LunTanAppUtils.class.getMethod("openTopicDetail",Context.class,Long.class
                    ,String.class
            ).invoke(LunTanAppUtils.class, context, topicId,topicType);
        } catch (Exception e) {
            // printStackTrace writes the full trace to standard error before the short log line is
            // written.
            e.printStackTrace();
            Log.e(Tag, "openTopicDetail失败");
        }
    }

    public static void openTopicDetail(Context context, Long topicId, String topicType, String source, Integer topicIndex) {
        try {
            // Five-parameter overload, looked up independently of the three-parameter
            // openTopicDetail. topicIndex is Integer, so null is allowed through.
            LunTanAppUtils.class.getMethod("openTopicDetail",Context.class,Long.class
                    ,String.class,String.class,Integer.class
            ).invoke(LunTanAppUtils.class, context, topicId,topicType,source,topicIndex);
        } catch (Exception e) {
            Log.e(Tag, "openTopicDetail失败");
        }
    }
    public static void openTopicDetailComment(Context context, Long topicId, String topicType) {
        try {
            // Looks up a differently named target that takes the same three parameter types as the
            // three-argument openTopicDetail.
            LunTanAppUtils.class.getMethod("openTopicDetailConmmet",Context.class,Long.class
                    ,String.class
            ).invoke(LunTanAppUtils.class, context, topicId,topicType);
        } catch (Exception e) {
            Log.e(Tag, "openTopicDetailConmmet失败");
        }
    }

    public static void registerNativePlugin(FlutterEngine flutterEngine) {
        try {
            // Reading INSTANCE initializes FlutterPracticeViewPlugin, if that has not already
            // happened, before the reflective lookup runs.
            final FlutterPracticeViewPlugin flutterPracticeViewPlugin = FlutterPracticeViewPlugin.INSTANCE;
            // registerWith is resolved on FlutterPracticeViewPlugin itself, not on LunTanAppUtils,
            // with the engine as its only argument.
            FlutterPracticeViewPlugin.class.getMethod("registerWith", FlutterEngine.class).
                    invoke(FlutterPracticeViewPlugin.class, flutterEngine);

        } catch (Exception e) {
            Log.e(Tag, "registerNativePlugin失败 ,e:"+e.toString());
        }
    }

    public static void setPlayingId(String topicId) {
        try {
            // Forwards topicId to a setter-named target. Nothing is returned, so a failure shows
            // only in the log.
            LunTanAppUtils.class.getMethod("setPLAYING_ID",String.class).
                    invoke(LunTanAppUtils.class, topicId);
        } catch (Exception e) {
            Log.e(Tag, "startVoicePlayActivity失败");
        }
    }

    public static void setVoicePlayUrl(String url) {
        try {
            // Forwards the url to a target whose name differs from this method's own name.
            LunTanAppUtils.class.getMethod("setCurrentUrl",String.class).
                    invoke(LunTanAppUtils.class, url);
        } catch (Exception e) {
            Log.e(Tag, "startVoicePlayActivity失败");
        }
    }

    public static void startForumHomeActivity(Context context) {
        try {
            // Failure is reported only through the log; callers get no signal.
            LunTanAppUtils.class.getMethod("startForumHomeActivity",Context.class).
                    invoke(LunTanAppUtils.class, context);
        } catch (Exception e) {
            Log.e(Tag, "startForumHomeActivity失败");
        }
    }

    public static void startLableFilterActivity(Activity activity,Long userId,String filterLativeTagNames,String filterLativeTagIds) {
        try {
            // userId is looked up as primitive long, so invoke unboxes the Long. A null userId
            // makes invoke throw IllegalArgumentException, which is caught below.
            LunTanAppUtils.class.getMethod("startLableFilterActivity",Activity.class, long.class,
                    String.class,String.class).
                    invoke(LunTanAppUtils.class, activity, userId,filterLativeTagNames,filterLativeTagIds);
        } catch (Exception e) {
            Log.e(Tag, "startLableFilterActivity失败");
        }
    }

    public static void startMyPostTopicActivity(Context context) {
        try {
            // Single-Context forwarding; the method returns void whether or not the call succeeds.
            LunTanAppUtils.class.getMethod("startMyPostTopicActivity",Context.class).
                    invoke(LunTanAppUtils.class, context);
        } catch (Exception e) {
            Log.e(Tag, "startMyPostTopicActivity失败");
        }
    }

    public static void startMyReplyActivity(Context context) {
        try {
            // The Context is passed straight through to the target.
            LunTanAppUtils.class.getMethod("startMyReplyActivity",Context.class).invoke(LunTanAppUtils.class, context);
        } catch (Exception e) {
            Log.e(Tag, "startMyReplyActivity失败");
        }
    }

    public static void startSendTopicActivity(Context context) {
        try {
            // Matched against a target taking exactly one Context parameter.
            LunTanAppUtils.class.getMethod("startSendTopicActivity",Context.class).
                    invoke(LunTanAppUtils.class, context);
        } catch (Exception e) {
            Log.e(Tag, "startSendTopicActivity失败");
        }
    }

    public static void startSendTopicActivity4KjsQa(Context context) {
        try {
            // Resolves to a separate target from startSendTopicActivity, with the same
            // single-Context signature.
            LunTanAppUtils.class.getMethod("startSendTopicActivity4KjsQa",Context.class).
                    invoke(LunTanAppUtils.class, context);
        } catch (Exception e) {
            Log.e(Tag, "startSendTopicActivity失败");
        }
    }

    public static void startTopicSend(Activity activity, String tagId, String tagName) {
        try {
            // tagId is forwarded as a String, not a number, matching the (Activity, String,
            // String) lookup.
            LunTanAppUtils.class.getMethod("startTopicSend",Activity.class,String.class,String.class
            ).invoke(LunTanAppUtils.class, activity, tagId,tagName);
        } catch (Exception e) {
            Log.e(Tag, "startTopicSend失败");
        }
    }

    public static void startVoicePlayActivity(Context context, String url, String title,
                                              String coachName, Integer topicId) {
        try {
            // topicId is an Integer here, while topic ids elsewhere in this class are Long, so
            // callers holding a Long must convert it.
            LunTanAppUtils.class.getMethod("startVoicePlayActivity",Context.class,String.class
                    ,String.class,String.class,Integer.class
            ).invoke(LunTanAppUtils.class, context, url,title,coachName,topicId);
        } catch (Exception e) {
            Log.e(Tag, "startVoicePlayActivity失败");
        }
    }

    public static void startVoicePlayActivityWithTopicId(Context context, String url, String title,
                                                         String coachName, Integer userId, Integer topicId) {
        try {
            // userId comes before topicId, and both are Integer. Because the two cannot be told
            // apart by type, swapping them at the call site would still match the lookup.
            LunTanAppUtils.class.getMethod("startVoicePlayActivityWithTopicId",Context.class,String.class
                    ,String.class,String.class,Integer.class,Integer.class
            ).invoke(LunTanAppUtils.class, context, url,title,coachName,userId,topicId);
        } catch (Exception e) {
            Log.e(Tag, "startVoicePlayActivity失败");
        }
    }
}
