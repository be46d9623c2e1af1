/*
 * Actions the app implements so the customer service module can ask it to log in, open a web page
 * or open mini programs; RobotChatHandler forwards proxied calls onto them.
 */
package com.evdanix.ssx.robot_chat;

import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface RobotChatCallBack {
    void jumMiniProgram(@NotNull Context context, @NotNull String originalId, int version);
    void login(@NotNull Bundle bundle);
    void jumH5(@NotNull Context context, @NotNull String url);
    void jumStudyMiniProgram(@NotNull Context context, @NotNull String originalId, @NotNull String params);
}
