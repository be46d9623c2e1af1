/*
 * Returns the mini program original id for the configured environment name, compared
 * case-insensitively, with the test id for any other name. It also returns a fixed scene number.
 */
package com.evdanix.ssx.robot_chat;

import appconfig.AppConfigManager;

public class RobotChatSceneMapping {

    public static String getOriginalId() {
        if (AppConfigManager.getInstance().getEnvironment().equalsIgnoreCase("release")) {
            return "YOUR_RELEASE_ORIGINAL_ID";
        }
        if (AppConfigManager.getInstance().getEnvironment().equalsIgnoreCase("rdtest")) {
            return "YOUR_RDTEST_ORIGINAL_ID";
        }
        return "YOUR_TEST_ORIGINAL_ID";
    }

    public static int getScene() {
        return 11;
    }
}
