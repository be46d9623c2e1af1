package com.evdanix.ssx.lib_common.ssx.bean;

/**
 * The answers a user gave at the first start, sent with the start statistics (XnTongjiCall.startup)
 * as its extendParam: "-1" for a question not asked; is_first_examination 1 yes, 2 no.
 */
public class XnTongjiStartBean {
    public String gender;
    public String age_group;
    public String occupation;
    public String provinces;
    public String city;
    public String zone;
    public String town;
    public String is_first_examination;
}
