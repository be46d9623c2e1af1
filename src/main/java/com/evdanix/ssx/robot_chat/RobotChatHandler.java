/*
 * Dispatches calls on a dynamic proxy to the RobotChatCallBack method of the same name, casting
 * the raw argument array to that method's parameter types. Any other method name does nothing, and
 * every call returns null to the proxy's caller.
 */
package com.evdanix.ssx.robot_chat;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class RobotChatHandler implements InvocationHandler {

    private final RobotChatCallBack robotChatCallBack;

    RobotChatHandler(RobotChatCallBack robotChatCallBack) {
        this.robotChatCallBack = robotChatCallBack;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        if (method.getName().equals("login")) {
            robotChatCallBack.login((Bundle) args[0]);
        } else if (method.getName().equals("jumMiniProgram")) {
            // The third argument arrives boxed; casting Object to int unboxes it, and a null there
            // would throw NullPointerException.
            robotChatCallBack.jumMiniProgram((Context) args[0], (String) args[1], (int) args[2]);
        } else if (method.getName().equals("jumStudyMiniProgram")) {
            robotChatCallBack.jumStudyMiniProgram((Context) args[0], (String) args[1], (String) args[2]);
        } else if (method.getName().equals("jumH5")) {
            robotChatCallBack.jumH5((Context) args[0], (String) args[1]);
        }
        return null;
    }
}
