/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's user base (cn.xiaoneng.model.BaseUser), which no
 * registry serves: the fields its visitor and customer-service users (UserInfo2, LevelUserInfo)
 * share.
 */
package cn.xiaoneng.model;

public class BaseUser {
    /** 0 a customer-service user, 1 a visitor with a level. */
    public int type = 0;
    public String userId = null;
    public String userName = null;
    public String userIcon = null;
    public String userIconLocal = null;
    public String userSignature = null;
    /** 1 online, 2 busy, else offline. */
    public int status = 0;
    public int sex = 0;
    public int age = 0;
    /** 1 once the user has connected to the chat server. */
    public int isEnter = 0;
    public boolean isSelf = false;
}
