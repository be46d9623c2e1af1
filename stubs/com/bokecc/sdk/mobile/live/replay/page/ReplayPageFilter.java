// Stand-in for the CC live SDK's replay page filter (com.bokecc.sdk.mobile.live.replay.page.ReplayPageFilter): it names no rule here, so every page is kept.
package com.bokecc.sdk.mobile.live.replay.page;

public interface ReplayPageFilter {
}
