/*
 * Stand-in for the LeTV ad SDK's com.letv.ads.bean.AdBean2 (vendor SDK, not served): an ad answer,
 * an AdResultBean with its ac.
 */
package com.letv.ads.bean;

public class AdBean2 extends AdResultBean {
    public String ac;
}
