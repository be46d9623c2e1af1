/*
 * Holds one recommended app's package name, icon, name and introduction, set once through the
 * constructor; with no setters it doesn't change after creation.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

/**
 * 产品推荐列表中的一个应用: 包名、图标、名称、简介
 */
public class DuiaApp {

    private String appPackageName;
    private int appIcon;
    private String appName;
    private String appIntroduce;

    /**
     * Stores the arguments in the order given; none is checked for null.
     */
    public DuiaApp(String appPackageName, int appIcon, String appName, String appIntroduce) {
        this.appPackageName = appPackageName;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appIntroduce = appIntroduce;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIntroduce() {
        return appIntroduce;
    }
}
