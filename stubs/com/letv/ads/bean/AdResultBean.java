// Stand-in for the LeTV ad SDK's ad result (com.letv.ads.bean.AdResultBean): the list of ad elements an ad request returns.
package com.letv.ads.bean;

import java.util.ArrayList;

public class AdResultBean {
    public ArrayList<AdElementMime> adList;
}
