/*
 * Supplies the query parameters and API path for a combined ad request and turns the raw response
 * text into an AdCombineInfo. buildUrlParameter, getApiPath and parseData are overrides of
 * BaseAdRequest; the three setters and clearAtlValue fill the fields that buildUrlParameter copies
 * into the query map.
 */
package com.lecloud.sdk.api.ad.request;

import com.lecloud.sdk.api.ad.entity.AdCombineInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdCombineRequest extends BaseAdRequest {
    private String ahlValue;
    private String vlValue;
    private String atlValue;

    public final void setVlValue(String vlValue) {
        this.vlValue = vlValue;
    }

    public final void setAhlValue(String ahlValue) {
        this.ahlValue = ahlValue;
    }

    public final void clearAtlValue() {
        this.atlValue = null;
    }

    @Override
    public final Map<String, String> buildUrlParameter() {
        Map<String, String> params = new HashMap();
        params.put("ahl", this.ahlValue);
        params.put("vl", this.vlValue);
        // Values that were never set go into the map as null.
        params.put("atl", this.atlValue);
        return params;
    }

    @Override
    public final String getApiPath() {
        return "m3u8api/";
    }

    /**
     * Expects the response as a String. Null data, or text that fails to parse as JSON, yields
     * null after the parse error is printed. Data of any other type fails the cast.
     */
    private static AdCombineInfo parseCombineInfo(Object data) {
        AdCombineInfo adCombineInfo = null;
        if (data != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = NBSJSONObjectInstrumentation.init((String) data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                adCombineInfo = new AdCombineInfo(jsonObject);
            }
        }
        return adCombineInfo;
    }

    @Override
    public final Object parseData(Object data) {
        return parseCombineInfo(data);
    }
}
