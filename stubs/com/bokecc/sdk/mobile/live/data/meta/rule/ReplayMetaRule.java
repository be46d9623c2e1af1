// Stand-in for the CC live SDK's replay metadata rule (com.bokecc.sdk.mobile.live.data.meta.rule.ReplayMetaRule): the data files of a replay, read from the rule's JSON.
package com.bokecc.sdk.mobile.live.data.meta.rule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReplayMetaRule extends com.bokecc.sdk.mobile.live.network.replay.bean.ReplayMetaRule {

    /** One data file and the span of the replay (seconds) it covers. */
    public static class ReplayResourceItem {
        public String fileName;
        public String localPath;
        public long startTime;
        public long endTime;
        public boolean fetched;
    }

    /** The global draw file and the pattern of the per-page draw files. */
    public static class ReplayDrawRule {
        public String globalFile;
        public String pageFilePattern;
    }

    private final String prefix;
    private final List<ReplayResourceItem> pageRule;
    private final List<ReplayResourceItem> animationRule;
    private final List<ReplayResourceItem> chatRule;
    private final List<ReplayResourceItem> qaRule;
    private final List<ReplayResourceItem> practiceRule;
    private final List<ReplayResourceItem> broadCastRule;
    private final ReplayDrawRule drawRule = new ReplayDrawRule();

    public ReplayMetaRule(String json) throws JSONException {
        JSONObject rule = new JSONObject(json);
        prefix = rule.optString("prefix");
        pageRule = items(rule, "pageRule");
        animationRule = items(rule, "animationRule");
        chatRule = items(rule, "chatRule");
        qaRule = items(rule, "qaRule");
        practiceRule = items(rule, "practiceRule");
        broadCastRule = items(rule, "broadCastRule");
        JSONObject draw = rule.optJSONObject("drawRule");
        if (draw != null) {
            drawRule.globalFile = draw.optString("globalFile");
            drawRule.pageFilePattern = draw.optString("pageFilePattern");
        }
    }

    private static List<ReplayResourceItem> items(JSONObject rule, String key) {
        List<ReplayResourceItem> list = new ArrayList<ReplayResourceItem>();
        JSONArray array = rule.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            ReplayResourceItem item = new ReplayResourceItem();
            item.fileName = o.optString("fileName");
            item.startTime = o.optLong("startTime");
            item.endTime = o.optLong("endTime");
            list.add(item);
        }
        return list;
    }

    public String getPrefix() {
        return prefix;
    }

    public List<ReplayResourceItem> getPageRule() {
        return pageRule;
    }

    public List<ReplayResourceItem> getAnimationRule() {
        return animationRule;
    }

    public List<ReplayResourceItem> getChatRule() {
        return chatRule;
    }

    public List<ReplayResourceItem> getQaRule() {
        return qaRule;
    }

    public List<ReplayResourceItem> getPracticeRule() {
        return practiceRule;
    }

    public List<ReplayResourceItem> getBroadCastRule() {
        return broadCastRule;
    }

    public ReplayDrawRule getDrawRule() {
        return drawRule;
    }
}
