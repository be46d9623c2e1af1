package com.evdanix.ssx.lib_common.ssx;

/**
 * The consult types the screens pass when they open the consult chat; the chat and the consult
 * statistics carry the type as the "action" of where the consult was asked for.
 */
public class ConsultConstants {
    /** A consult from a scene's own entry (home welfare, poster). */
    public static final String sceneParam = "scene";
    public static final String consultType = "consult";
    public static final String CONSULT = "consult";
    public static final String CONSULT_POSITION = "position";
    public static final String CONSULT_ENTRY = "entry";
    public static final String CONSULT_SOURCE = "source";
    /** Forum consults: a topic's ad banner, a collected information post, a reply, the forum home. */
    public static final String TOPIC_AD_CONSULT = "topic_ad";
    public static final String TOPIC_COLLECT_CONSULT = "topic_collect";
    public static final String TOPIC_REPLY_CONSULT = "topic_reply";
    public static final String FORUM_HOME_CONSULT = "forum_home";

    /** Consult types of the app's own entries: course tab, login and register guides, VIP, question bank, live room. */
    public static final String CONSULT_COURSE_TYPE = "course";
    public static final String CONSULT_LOGIN_TYPE = "login";
    public static final String CONSULT_REGISTER_TYPE = "register";
    public static final String CONSULT_VIP_TYPE = "vip";
    public static final String CONSULT_TIKU_TYPE = "tiku";
    public static final String LIVING_CONSULT = "living";
    public static final String CONSULT_TYPE = "consult";
}
