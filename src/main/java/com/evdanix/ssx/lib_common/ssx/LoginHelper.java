package com.evdanix.ssx.lib_common.ssx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * lib_common's account and client-app helper. The share helpers name here the client apps a
 * share goes through: the QQ clients (QQShare, QQZoneShare) and the app a share requires
 * (WechatMomentsShare).
 */
public class LoginHelper {
    private static final List<String> qqPackageNames = new ArrayList<>();
    private static String requiredApp;

    /**
     * Replaces the package names that count as a QQ client.
     */
    public static void setQQPackageNames(String... packageNames) {
        synchronized (qqPackageNames) {
            qqPackageNames.clear();
            Collections.addAll(qqPackageNames, packageNames);
        }
    }

    /**
     * 请求app: names the client app the next share needs.
     */
    public static void requireApp(String packageName) {
        requiredApp = packageName;
    }
}
