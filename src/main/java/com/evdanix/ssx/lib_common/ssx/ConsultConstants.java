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
}
