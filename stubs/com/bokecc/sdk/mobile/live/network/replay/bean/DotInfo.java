// Stand-in for the CC live SDK's replay dot (marker) info (com.bokecc.sdk.mobile.live.network.replay.bean.DotInfo).
package com.bokecc.sdk.mobile.live.network.replay.bean;

public class DotInfo {
}
