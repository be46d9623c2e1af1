// Stand-in for the CC live SDK's replay metadata rule as its network layer names it (com.bokecc.sdk.mobile.live.network.replay.bean); the rule itself is data.meta.rule.ReplayMetaRule.
package com.bokecc.sdk.mobile.live.network.replay.bean;

public class ReplayMetaRule {
}
