// Stand-in for the CC live SDK's replay metadata server config (com.bokecc.sdk.mobile.live.data.meta.rule.ReplayServerConfig): where the rule and the data files are.
package com.bokecc.sdk.mobile.live.data.meta.rule;

import java.util.List;

public class ReplayServerConfig {

    private List<String> ruleUrls;
    private List<String> dataUrls;

    public List<String> getRuleUrls() {
        return ruleUrls;
    }

    public List<String> getDataUrls() {
        return dataUrls;
    }
}
