/*
 * Models one answer message in a replay, built from a JSON object in which id, content, time,
 * userName and userId are required and the other fields are optional. Instances are ordered by
 * their integer time, both through compareTo and by acting as a Comparator. So a list can be
 * sorted with Collections.sort(list) or with list.sort(someMsg). getUserRoleString maps the
 * numeric role to a text label, and toString prints a summary of the main fields.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayStaticAnswerMsg implements Comparator<ReplayStaticAnswerMsg>, Comparable<ReplayStaticAnswerMsg>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 回答id
     */
    private String id;
    /**
     * 回答内容
     */
    private String content;
    /**
     * 回答时间
     */
    private int time;
    /**
     * 回答用户名
     */
    private String userName;
    /**
     * 回答用户id
     */
    private String userId;
    /**
     * 回答用户角色
     */
    private int userRole;
    /**
     * 回答用户头像
     */
    private String userAvatar;
    /**
     * 1为私聊
     */
    private int isPrivate;
    /**
     * 分组id
     */
    private String groupId = "";
    /**
     * 触发时间
     */
    private String triggerTime;

    /**
     * 构造函数
     */
    public ReplayStaticAnswerMsg() {

    }

    /**
     * 构造函数
     *
     * @param object
     * @throws JSONException
     */
    public ReplayStaticAnswerMsg(JSONObject object) throws JSONException {
        // getString and getInt throw JSONException when any of these five keys is missing or
        // cannot be converted, so the object is never built without them. A null object throws
        // NullPointerException here.
        id = object.getString("id"); // 回答id
        content = object.getString("content"); // 回答内容
        time = object.getInt("time"); // 回答时间
        userName = object.getString("userName"); // 回答用户名
        userId = object.getString("userId"); // 回答用户id

        // Optional keys are read only when present. Otherwise userAvatar and triggerTime stay
        // null, userRole and isPrivate stay 0, and groupId keeps its initial value.
        if (object.has("userAvatar")) {
            userAvatar = object.getString("userAvatar"); // 回答用户头像
        }
        if (object.has("userRole")) {
            userRole = object.getInt("userRole"); // 回答用户角色
        }
        if (object.has("groupId")) {
            groupId = object.getString("groupId"); // 分组id
        }

        if (object.has("isPrivate")) {
            isPrivate = object.getInt("isPrivate"); // isPrivate==1为私聊
        }
        if (object.has("triggerTime")) {
            triggerTime = object.getString("triggerTime"); // 触发时间
        }
    }

    @Override
    public int compare(ReplayStaticAnswerMsg o1, ReplayStaticAnswerMsg o2) {
        // If PatchProxy reports isSupported, its boxed Integer is returned instead of comparing
        // times.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 1591, new Class[]{ReplayStaticAnswerMsg.class, ReplayStaticAnswerMsg.class}, Integer.TYPE);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        } else {
            // Times are boxed so that equal values return 0 directly; otherwise Integer.compareTo
            // gives -1 or 1, e.g. times 5 and 9 give -1.
            Integer integer1 = o1.getTime();
            Integer integer2 = o2.getTime();
            return integer1.equals(integer2) ? 0 : integer1.compareTo(integer2);
        }
    }

    @Override
    public int compareTo(ReplayStaticAnswerMsg another) {
        // Orders by subtracting times: time 5 against 9 gives -4, so the earlier answer sorts
        // first.
        return time - another.time;
    }

    public String getContent() {
        return content;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public int getTime() {
        return time;
    }

    public String getTriggerTime() {
        return triggerTime;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRole() {
        return userRole;
    }

    /**
     * 获取用户角色
     *
     * @return 用户角色
     */
    public String getUserRoleString() {
        // Maps roles 1 to 4 to fixed labels; 0 (the value when "userRole" is absent) and any other
        // number give "unknow".
        if (userRole == 1) {
            return "publisher";
        } else if (userRole == 2) {
            return "teacher";
        } else if (userRole == 3) {
            return "host";
        } else if (userRole == 4) {
            return "student";
        } else {
            return "unknow";
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTriggerTime(String triggerTime) {
        this.triggerTime = triggerTime;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    @Override
    public String toString() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1592, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            // The summary covers content, time, user name, user id, role and the private flag; id,
            // avatar, groupId and triggerTime are not printed.
            return "回答{" +
                    "content='" + content + '\'' +
                    ", time=" + time +
                    ", userName='" + userName + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userRole=" + userRole +
                    ", isPrivate=" + isPrivate +
                    '}';
        }
    }
}
