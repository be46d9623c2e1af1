/*
 * Parses and merges user records like LevelUserInfo, but adds alias, external name, a counter and
 * a user type. parseUser builds an instance whose display name is the first non-blank of
 * externalname, nickname and username, and stores num as the JSON value plus one. mergeUser then
 * copies only non-blank strings and non-negative numbers from an update whose userId is null or
 * matches, and reports whether anything changed. Both methods log and swallow exceptions,
 * returning null or false.
 */
package cn.xiaoneng.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.util.Logger2;

public class UserInfo2 extends BaseUser
{
    /**
     * parseUser never fills alias; only mergeUser copies it, from an update whose value was
     * assigned elsewhere.
     */
    public String alias = null;
    /**
     * parseUser puts the externalname key into userName, not into this field.
     */
    public String externalName = null;
	public String extra = null;
	/**
	 * A new instance starts at -1, which mergeUser never copies; parseUser always overwrites it
	 * with the JSON num plus one.
	 */
	public int num = -1;
	public int userType = 0;
    /**
     * Omits alias, extra, num and userType.
     */
    public String toString()
    {
		String s = "";
		s = s + " uid:" + userId;
		s = s + " status:" + status;
		s = s + " uname:" + userName;
		s = s + " usericon:" + userIcon;
		s = s + " externalname:" + externalName;
        s = s + " usignature:" + userSignature;
        s = s + " isenter:" + isEnter;
        s = s + " sex:" + sex;
        s = s + " age:" + age;
    	return s;
    }
    /**
     * Returns null for null or blank input and on any exception caught below.
     */
    public static UserInfo2 parseUser(String userInfoStr)
    {
        try
        {
            if(userInfoStr==null || userInfoStr.trim().length()==0)
            {
                return null;
            }
            JSONObject json=NBSJSONObjectInstrumentation.init(userInfoStr);
            UserInfo2 info=new UserInfo2();
            info.type = 0;
            if(json.has("userid"))
            {
                info.userId=json.getString("userid");
                // The configured id is the receiver of equals and must be non-null; otherwise the
                // catch makes the parse return null.
                if(AppConfig.getInstance().userId.equals(info.userId))
                {
                    info.isSelf=true;
                }
            }
            // Display name: external name first, then nickname, then username
            if(json.has("externalname"))
            {
                info.userName=json.getString("externalname");
            }
            // Falls back only while the name is still blank, e.g. externalname "  " with nickname
            // "nick" gives "nick"; if every candidate is blank or absent, the last value assigned,
            // possibly blank, remains.
            if(info.userName==null||info.userName.trim().length()==0)
            {
            	if(json.has("nickname"))
            	{
            		info.userName=json.getString("nickname");
            	}
            }
            if(info.userName==null||info.userName.trim().length()==0)
            {
            	if(json.has("username"))
            	{
            		info.userName=json.getString("username");
            	}
            }
            if (json.has("usericon"))
            {
                info.userIcon=json.getString("usericon");
                String picdir=(String)AppConfig.getInstance().getConfigMap().get("xn_pic_dir");
                // Same derivation as in LevelUserInfo: directory plus the text after the last
                // slash.
                info.userIconLocal=picdir+info.userIcon.substring(info.userIcon.lastIndexOf("/")+1);
            }
            if(json.has("signature"))
            {
                String tmpsign=json.getString("signature");
                info.userSignature=tmpsign;
            }
            if(json.has("sex"))
            {
                info.sex=json.getInt("sex");
            }
            if(json.has("age"))
            {
                info.age=json.getInt("age");
            }
            if(json.has("status"))
            {
                info.status=json.getInt("status");
            }
            if(json.has("hasConnTchat"))
            {
                info.isEnter=json.getInt("hasConnTchat");
            }
            
            // optInt gives 0 when num is missing or not numeric, so num becomes 1; a JSON num of 4
            // is stored as 5.
            int num = json.optInt("num", 0);
            info.num=num+1;
            if(json.has("usertype"))
            {
            	info.userType = json.getInt("usertype");
            }
            
            return info;
        }
        catch(Exception err)
        {
            Logger2.e("Exception ",err.toString());
            return null;
        }
    }
    /**
     * Returns true only when currentUser changed. userType and extra are never merged, so an
     * update cannot alter them.
     */
    public static boolean mergeUser(UserInfo2 currentUser,UserInfo2 newUser)
    {
    	boolean ischanged=false;
        try
        {
            if(currentUser==null||newUser==null)
            {
                return false;
            }
            // A null userId in the update skips this check; a different non-null id aborts with no
            // change.
            if(newUser.userId!=null&&(!newUser.userId.equals(currentUser.userId)))
            {
                return false;
            }
            if(newUser.userName!=null&&newUser.userName.trim().length()>0&&(!newUser.userName.equals(currentUser.userName)))
            {
                currentUser.userName=newUser.userName;
                ischanged=true;
            }
            if(newUser.userIcon!=null&&newUser.userIcon.trim().length()>0&&(!newUser.userIcon.equals(currentUser.userIcon)))
            {
                currentUser.userIcon=newUser.userIcon;
                String picdir=(String)AppConfig.getInstance().getConfigMap().get("xn_pic_dir");
                currentUser.userIconLocal=picdir+currentUser.userIcon.substring(currentUser.userIcon.lastIndexOf("/")+1);
                ischanged=true;
            }
            // alias and externalName follow the same non-blank, changed-only rule as the other
            // strings.
            if(newUser.alias!=null&&newUser.alias.trim().length()>0&&(!newUser.alias.equals(currentUser.alias)))
            {
                currentUser.alias=newUser.alias;
                ischanged=true;
            }
            if(newUser.externalName!=null&&newUser.externalName.trim().length()>0&&(!newUser.externalName.equals(currentUser.externalName)))
            {
                currentUser.externalName=newUser.externalName;
                ischanged=true;
            }
            if(newUser.userSignature!=null&&newUser.userSignature.trim().length()>0&&(!newUser.userSignature.equals(currentUser.userSignature)))
            {
                currentUser.userSignature=newUser.userSignature;
                ischanged=true;
            }
            // Negative numbers are never copied; sex is copied only when it is 0 or 1.
            if(currentUser.sex!=newUser.sex&&newUser.sex>=0&&newUser.sex<=1)
            {
                currentUser.sex=newUser.sex;
                ischanged=true;
            }
            if(currentUser.age!=newUser.age&&newUser.age>=0)
            {
                currentUser.age=newUser.age;
                ischanged=true;
            }
            if(currentUser.isEnter!=newUser.isEnter&&newUser.isEnter>=0)
            {
                currentUser.isEnter=newUser.isEnter;
                ischanged=true;
            }
            if(currentUser.status!=newUser.status&&newUser.status>=0)
            {
                currentUser.status=newUser.status;
                ischanged=true;
            }
            // Because parseUser stores the JSON num plus one, a parsed update with no num key
            // carries 1 and resets a current value such as 5 to 1.
            if(currentUser.num!=newUser.num&&newUser.num>=0)
            {
            	currentUser.num=newUser.num;
            	ischanged=true;
            }
            return ischanged;
        }
        catch(Exception err)
        {
            Logger2.e("Exception ",err.toString());
            return false;
        }
        
    }
}
