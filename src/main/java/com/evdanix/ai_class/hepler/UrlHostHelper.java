package com.evdanix.ai_class.hepler;

import android.content.Context;

import com.evdanix.duiba.luntan.util.LunTanAppUtils;
import com.evdanix.tool_core.helper.ApiDomains;

/**
 * The hosts of the AI-class module's requests.
 */
public class UrlHostHelper {

    /**
     * The class API's base URL (the app's main API host of the current environment).
     */
    public static String apiURL() {
        return ApiDomains.getBase();
    }

    /**
     * Opens the community post with this id (the forum's topic detail).
     */
    public static void schemeJumpPastedetail(Context context, int id) {
        LunTanAppUtils.openTopicDetail(context, (long) id, "");
    }
}
