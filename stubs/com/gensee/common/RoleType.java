/*
 * Stand-in for the Gensee SDK's member roles (com.gensee.common.RoleType, vendor SDK, not served):
 * role bits of a room member; the host and the panelist speak for the class.
 */
package com.gensee.common;

public class RoleType {
    public static final int ROLE_HOST = 1;
    public static final int ROLE_PANELIST = 4;
    public static final int ROLE_ATTENDEE = 8;

    public static boolean isHost(int role) {
        return (role & (ROLE_HOST | ROLE_PANELIST)) != 0;
    }
}
