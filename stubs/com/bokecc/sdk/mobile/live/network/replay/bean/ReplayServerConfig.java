// Stand-in for the CC live SDK's replay server config as the rule address request answers it (com.bokecc.sdk.mobile.live.network.replay.bean).
package com.bokecc.sdk.mobile.live.network.replay.bean;

public class ReplayServerConfig extends com.bokecc.sdk.mobile.live.data.meta.rule.ReplayServerConfig {
}
