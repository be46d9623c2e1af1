/*
 * Stand-in for the LeTV ad SDK's com.letv.ads.bean.AdBean2 (vendor SDK, not served): an ad answer.
 */
package com.letv.ads.bean;

import java.util.ArrayList;

public class AdBean2 {
    public String ac;
    public ArrayList<AdElementMime> adList;
}
