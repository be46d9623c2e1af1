package com.evdanix.tool_core.helper;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports the app's usage events to the analytics SDK. An event is a name (the page or place),
 * with an optional value (the entry type, or the name of the sku the class belongs to). The
 * fixed events of the class screens go under their own names.
 */
public class StatisticsHelper {

    public static void onEvent(String event) {
        onEvent(event, null);
    }

    public static void onEvent(String event, String value) {
        if (TextUtils.isEmpty(event)) return;
        if (TextUtils.isEmpty(value)) {
            MobclickAgent.onEvent(AppContextHelper.getContext(), event);
        } else {
            MobclickAgent.onEvent(AppContextHelper.getContext(), event, value);
        }
    }

    public static void recordEvent(String event) {
        onEvent(event, null);
    }

    public static void recordEvent(String event, String value) {
        onEvent(event, value);
    }

    public static void onEventWithValue(String event, String value) {
        onEvent(event, value);
    }

    public static void trackEvent(String event, String value) {
        onEvent(event, value);
    }

    /** A record (replay) opened from the place named by event. */
    public static void trackRecord(String event, String value) {
        onEvent("record_" + event, value);
    }

    /** A living class opened from the place named by event. */
    public static void trackLiving(String event, String value) {
        onEvent("living_" + event, value);
    }

    public static void reportLiving(String event, String value) {
        trackLiving(event, value);
    }

    // ---- the class home's entries, valued with the sku name

    public static void trackVideoClick(String skuName) {
        onEvent("class_video", skuName);
    }

    public static void trackQbankClick(String skuName) {
        onEvent("class_qbank", skuName);
    }

    public static void trackCommunityClick(String skuName) {
        onEvent("class_community", skuName);
    }

    public static void trackTextbookClick(String skuName) {
        onEvent("class_textbook", skuName);
    }

    public static void onTextbookClick(String skuName) {
        trackTextbookClick(skuName);
    }

    // ---- fixed events

    public static void trackDropout() {
        onEvent("class_dropout");
    }

    public static void trackSwitchClass() {
        onEvent("class_switch");
    }

    public static void trackRestudy() {
        onEvent("class_restudy");
    }

    public static void trackShareComplete() {
        onEvent("daka_share_complete");
    }

    public static void onRebuildCourseClosed() {
        onEvent("rebuild_course_closed");
    }

    public static void reportLearningRecord() {
        onEvent("class_learning_record");
    }

    public static void reportGuide() {
        onEvent("class_guide");
    }

    public static void reportClassActivity() {
        onEvent("class_activity");
    }

    public static void reportClassActivityFirst() {
        onEvent("class_activity_first");
    }

    public static void reportInsuranceSigned() {
        onEvent("insurance_signed");
    }

    public static void reportInsuranceCancelled() {
        onEvent("insurance_cancelled");
    }

    public static void trackAgreementDialogShow() {
        onEvent("class_agreement_dialog");
    }

    public static void trackInsuranceDialogShow() {
        onEvent("class_insurance_dialog");
    }
}
