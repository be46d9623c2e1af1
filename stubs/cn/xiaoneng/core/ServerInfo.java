/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's server set of a site (cn.xiaoneng.core.ServerInfo),
 * which no registry serves: what the flash server answers (AppConfig.parseServerInfo) and when.
 */
package cn.xiaoneng.core;

public class ServerInfo {
    public String siteId = null;
    /** The kefu server (t2dstatus), asked for a customer service. */
    public String serverUrl = null;
    /** The chat (Tchat) server's address. */
    public String sessionId = null;
    public String manageServer = null;
    public String trailServer = null;
    public String commentServer = null;
    public String uploadServer = null;
    public int serverType = 1;
    /** When the answer was parsed; 0 while none was. */
    public long timestamp = 0;
}
