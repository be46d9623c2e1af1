package com.evdanix.tool_core.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evdanix.tool_core.entity.UpdateAgreeEntity;
import com.google.gson.Gson;

/**
 * Keeps the user's state in SharedPreferences; here the privacy consent: whether the user agreed,
 * the effective date of the agreement agreed to, and the latest agreement update from the server.
 */
public class UserInfoHelper {
    private static final String PREFS = "tool_core_user_info";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_EFFECTIVE_DATE = "privacy_effective_date";
    private static final String KEY_UPDATE_AGREE_JSON = "update_agree_json";
    private static final String KEY_HYPER_LINK = "update_agree_hyper_link";

    private static SharedPreferences prefs() {
        return AppContextHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyAgreed() {
        return prefs().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean(KEY_PRIVACY_AGREED, agreed).apply();
    }

    /**
     * Effective date of the agreement the user agreed to; 0 when none was recorded.
     */
    public static long getEffectiveDate() {
        return prefs().getLong(KEY_EFFECTIVE_DATE, 0L);
    }

    public static void setEffectiveDate(long effectiveDate) {
        prefs().edit().putLong(KEY_EFFECTIVE_DATE, effectiveDate).apply();
    }

    /**
     * The last agreement update received from the server as JSON, or null when there is none.
     */
    public static String getUpdateAgreeJson() {
        return prefs().getString(KEY_UPDATE_AGREE_JSON, null);
    }

    public static void setUpdateAgreeJson(String json) {
        prefs().edit().putString(KEY_UPDATE_AGREE_JSON, json).apply();
    }

    /**
     * Whether the server's agreement texts are shown with their own links.
     */
    public static boolean isHyperLinkEnabled() {
        return prefs().getBoolean(KEY_HYPER_LINK, true);
    }

    public static void setHyperLinkEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_HYPER_LINK, enabled).apply();
    }

    /**
     * True when the server published an agreement that is newer than the one the user agreed
     * to. A malformed stored update throws.
     */
    public static boolean needPrivacyUpdate() {
        String json = getUpdateAgreeJson();
        if (TextUtils.isEmpty(json)) return false;
        UpdateAgreeEntity entity = new Gson().fromJson(json, UpdateAgreeEntity.class);
        return entity != null && entity.getEffectiveDate() > getEffectiveDate();
    }
}
