// Stand-in for the CC live SDK's replay play URL info (com.bokecc.sdk.mobile.live.replay.pojo.ReplayUrlInfo).
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayUrlInfo {
}
