/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat-connection callback (cn.xiaoneng.tchat.TchatCallback),
 * which no registry serves: the connection's state (0 down, 1 connecting, 2 up), what the chat
 * server pushes, and the server's acknowledgement of what was published.
 */
package cn.xiaoneng.tchat;

public interface TchatCallback {

    void onConnectStatus(int status);

    void onPublish(String message);

    void onPublishACK(boolean result, String message);
}
