/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat message type (cn.xiaoneng.message.Message2),
 * which no registry serves: the first-commit BaseMessage under the name the session, the router
 * and the text and voice messages use.
 */
package cn.xiaoneng.message;

public abstract class Message2 extends BaseMessage {
}
