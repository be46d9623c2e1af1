/*
 * Stand-in for the network-identity SDK's request parameters (cn.wh.auth.bean.WParams).
 */
package cn.wh.auth.bean;

public class WParams {
    public final String appId;
    public final String appKey;
    public final String bizSeq;
    public final int type;

    public WParams(String appId, String appKey, String bizSeq, int type) {
        this.appId = appId;
        this.appKey = appKey;
        this.bizSeq = bizSeq;
        this.type = type;
    }
}
