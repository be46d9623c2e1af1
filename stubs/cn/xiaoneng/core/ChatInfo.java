/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's page-embedded chat (cn.xiaoneng.core.ChatInfo), which
 * no registry serves: the setting and session of the chat a page opened.
 */
package cn.xiaoneng.core;

public class ChatInfo {
    public String settingId = null;
    public String sessionId = null;
}
