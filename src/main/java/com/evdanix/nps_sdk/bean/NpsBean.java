/*
 * Maps one row of the xUtils table NpsBean to a plain object, with each field stored in the column
 * of the same name and id as the primary key. The full constructor fills every column in one call.
 * The no-argument constructor leaves every field at its Java default. The accessors only read or
 * write fields and never check values, so any range a column must keep is up to the callers.
 */
package com.evdanix.nps_sdk.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "NpsBean")
public class NpsBean {
   /**
    * Primary key column. The full constructor sets it explicitly and the no-argument constructor
    * leaves it 0.
    */
   @Column(column = "id")
   @Id
    private int id;
    @Column(column = "appName")
    private String appName;
    @Column(column = "version")
    private String version;
    @Column(column = "versionCode")
    private int versionCode;
    @Column(column = "platform")
    private int platform;
    @Column(column = "appType")
    private int appType;
    @Column(column = "score")
    private int score;
    @Column(column = "userId")
    private int userId;
    /**
     * Stored as a long, like openTimesConfig and useTimeLongConfig. Keep these three long when
     * changing the column types.
     */
    @Column(column = "openTimes")
    private long openTimes;
    @Column(column = "openTimesConfig")
    private long openTimesConfig;
    @Column(column = "useTimeLongConfig")
    private long useTimeLongConfig;
    @Column(column = "versionSymbol")
    private int versionSymbol;
    /**
     * Boolean column isOpen. Its accessors are isOpen() and setOpen(), so the getter has the same
     * name as the field.
     */
    @Column(column = "isOpen")
    private boolean isOpen;
    @Column(column = "environment")
    private int environment;
    /**
     * Boolean column resume, read through isResume().
     */
    @Column(column = "resume")
    private boolean resume;

    /**
     * Copies all fifteen arguments straight into the matching fields, with no validation. Several
     * neighbouring parameters share the type int or long, for example versionCode, platform,
     * appType, score and userId. If two of them are swapped at a call site, the code still
     * compiles and the values land in the wrong columns.
     */
    public NpsBean(int id, String appName, String version, int versionCode, int platform, int appType,
                   int score, int userId, long openTimes, long openTimesConfig, long useTimeLongConfig,
                   int versionSymbol, boolean isOpen,int environment,boolean resume) {
        this.id = id;
        this.appName = appName;
        this.version = version;
        this.versionCode = versionCode;
        this.platform = platform;
        this.appType = appType;
        this.score = score;
        this.userId = userId;
        this.openTimes = openTimes;
        this.openTimesConfig = openTimesConfig;
        this.useTimeLongConfig = useTimeLongConfig;
        this.versionSymbol = versionSymbol;
        this.isOpen = isOpen;
        this.environment = environment;
        this.resume =resume;
    }

    public boolean isResume() {
        return resume;
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Leaves every number at 0, every flag false, and appName and version null until setters or
     * the database fill them.
     */
    public NpsBean(){

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getOpenTimes() {
        return openTimes;
    }

    public void setOpenTimes(long openTimes) {
        this.openTimes = openTimes;
    }

    public long getOpenTimesConfig() {
        return openTimesConfig;
    }

    public void setOpenTimesConfig(long openTimesConfig) {
        this.openTimesConfig = openTimesConfig;
    }

    public long getUseTimeLongConfig() {
        return useTimeLongConfig;
    }

    public void setUseTimeLongConfig(long useTimeLongConfig) {
        this.useTimeLongConfig = useTimeLongConfig;
    }

    public int getVersionSymbol() {
        return versionSymbol;
    }

    public void setVersionSymbol(int versionSymbol) {
        this.versionSymbol = versionSymbol;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Writes the isOpen field. The setter name drops the is prefix that the column name keeps.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }
}
