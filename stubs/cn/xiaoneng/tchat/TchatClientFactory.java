/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat-connection factory
 * (cn.xiaoneng.tchat.TchatClientFactory), which no registry serves.
 */
package cn.xiaoneng.tchat;

public class TchatClientFactory {

    public static TchatClient create(String clientKey, String accountId, String appKey, String serverAddress,
                                     String endPoint, String sessionId, TchatCallback callback) {
        return new TchatClient(clientKey, accountId, appKey, serverAddress, endPoint, sessionId, callback);
    }
}
