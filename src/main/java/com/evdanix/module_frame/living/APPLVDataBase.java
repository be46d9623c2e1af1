package com.evdanix.module_frame.living;

import java.io.Serializable;

/**
 * Base of the beans handed to the live module.
 */
public class APPLVDataBase implements Serializable {
    public int userID;
    public boolean isLogin;
    public String username;
    public String realname;
    public String picUrl;
    public String userPassWord;
}
