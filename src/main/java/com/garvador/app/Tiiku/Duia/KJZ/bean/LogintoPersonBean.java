package com.garvador.app.Tiiku.Duia.KJZ.bean;

/**
 * Event posted when a screen hands back to the person page after signing in (or leaving the
 * discussion area): whether a user is signed in, and which tab of the page to show.
 */
public class LogintoPersonBean {
    private boolean islogin;
    private int currentindex;

    public boolean isIslogin() {
        return islogin;
    }

    public void setIslogin(boolean islogin) {
        this.islogin = islogin;
    }

    public int getCurrentindex() {
        return currentindex;
    }

    public void setCurrentindex(int currentindex) {
        this.currentindex = currentindex;
    }
}
