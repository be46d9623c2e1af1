/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's text input of a chat (cn.xiaoneng.model.SessionState),
 * which no registry serves: the text and its style as ChatController.sendTextMessage reads them
 * (title the text, priority the font size, subtitle the colour, visible/enabled/pinned italic,
 * bold, underline, muted a message not shown again).
 */
package cn.xiaoneng.model;

public class SessionState {
    public String title = null;
    public int priority = 12;
    public String subtitle = "0x000000";
    public boolean visible = false;
    public boolean enabled = false;
    public boolean pinned = false;
    public boolean muted = false;
}
