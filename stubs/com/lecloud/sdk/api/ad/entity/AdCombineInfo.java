/*
 * Stand-in for the LeCloud player SDK's com.lecloud.sdk.api.ad.entity.AdCombineInfo (vendor SDK, not
 * served): the combined-playlist answer, made from its JSON.
 */
package com.lecloud.sdk.api.ad.entity;

import org.json.JSONObject;

public class AdCombineInfo {
    public String ahs;
    public String muri;

    public AdCombineInfo(JSONObject json) {
    }
}
