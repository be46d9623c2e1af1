package com.evdanix.ai_class.hepler;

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
}
