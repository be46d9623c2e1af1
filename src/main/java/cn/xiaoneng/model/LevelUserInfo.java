/*
 * Builds and updates a user record that adds a level number to BaseUser. parseUser turns a JSON
 * string into a new instance, copying only the keys present and marking it as self when its userid
 * equals the configured user id. mergeUser folds such a parsed copy into an existing record,
 * overwriting only the fields the update carries with usable values, and reports whether anything
 * changed. Both methods log and swallow every exception, returning null or false instead.
 */
package cn.xiaoneng.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.util.Logger2;

public class LevelUserInfo extends BaseUser
{
    public int level = 0;
    /**
     * Space-separated label:value pairs for logging; null strings print as the text null.
     */
    public String toString()
    {
        String s = "";
        s = s + " uid:" + userId;
        s = s + " status:" + status;
        s = s + " uname:" + userName;
        s = s + " usericon:" + userIcon;
        s = s + " usignature:" + userSignature;
        s = s + " isenter:" + isEnter;
        s = s + " level:" + level;
        s = s + " sex:" + sex;
        s = s + " age:" + age;
        return s;
    }
    /**
     * Returns null for null or blank input, and also on any JSON or other exception because the
     * catch absorbs it. Fields whose keys are absent keep the values the new object starts with.
     */
    public static LevelUserInfo parseUser(String userInfoStr)
    {
        try
        {
            if(userInfoStr==null || userInfoStr.trim().length()==0)
            {
                return null;
            }
            Logger2.d("createUser","userinfostr="+userInfoStr);
            JSONObject json=NBSJSONObjectInstrumentation.init(userInfoStr);
            LevelUserInfo info=new LevelUserInfo();
            // Set to 1 here, distinct from the 0 that UserInfo2.parseUser sets.
            info.type = 1;
            if(json.has("userid"))
            {
                info.userId=json.getString("userid");
                // The configured id is the receiver of equals, so it must be non-null; a null one
                // lands in the catch and the whole parse returns null.
                if(AppConfig.getInstance().userId.equals(info.userId))
                {
                    info.isSelf=true;
                }
            }
            if(json.has("username"))
            {
                info.userName=json.getString("username");
            }
            if (json.has("usericon"))
            {
                info.userIcon=json.getString("usericon");
                String picdir=(String)AppConfig.getInstance().getConfigMap().get("xn_pic_dir");
                info.userIconLocal=picdir+info.userIcon.substring(info.userIcon.lastIndexOf("/")+1);
            }
            if(json.has("signature"))
            {
                info.userSignature=json.getString("signature");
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
                // The entered flag comes from the hasConnTchat key.
                info.isEnter=json.getInt("hasConnTchat");
            }
            if(json.has("level"))
            {
                info.level=json.getInt("level");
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
     * Returns true only when at least one field of currentUser was overwritten; newUser itself is
     * never modified.
     */
    public static boolean mergeUser(LevelUserInfo currentUser,LevelUserInfo newUser)
    {
        boolean ischanged=false;
        try
        {
            if(currentUser==null||newUser==null)
            {
                return false;
            }
            // A null userId in the update skips this identity check, so an id-less update merges
            // into any user; a different id leaves currentUser untouched.
            if(newUser.userId!=null&&(!newUser.userId.equals(currentUser.userId)))
            {
                return false;
            }
            // Strings are copied only when non-blank and different, so a blank value in the update
            // never erases a known one.
            if(newUser.userName!=null&&newUser.userName.trim().length()>0&&(!newUser.userName.equals(currentUser.userName)))
            {
                currentUser.userName=newUser.userName;
                ischanged=true;
            }
            if(newUser.userIcon!=null&&newUser.userIcon.trim().length()>0&&(!newUser.userIcon.equals(currentUser.userIcon)))
            {
                currentUser.userIcon=newUser.userIcon;
                String picdir=(String)AppConfig.getInstance().getConfigMap().get("xn_pic_dir");
                // Recomputed the same way as in parseUser so userIconLocal stays in step with
                // userIcon.
                currentUser.userIconLocal=picdir+currentUser.userIcon.substring(currentUser.userIcon.lastIndexOf("/")+1);
                ischanged=true;
            }
            if(newUser.userSignature!=null&&newUser.userSignature.trim().length()>0&&(!newUser.userSignature.equals(currentUser.userSignature)))
            {
                currentUser.userSignature=newUser.userSignature;
                ischanged=true;
            }
            // A negative number is never copied, and sex is copied only when it is 0 or 1; e.g.
            // newUser.sex = 2 leaves the current value alone.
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
            // parseUser leaves level at 0 when the key is missing, so a parsed update without
            // level resets a known level such as 5 to 0.
            if(currentUser.level!=newUser.level&&newUser.level>=0)
            {
                currentUser.level=newUser.level;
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
