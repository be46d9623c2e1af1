/*
 * Carries a single close flag, which stays false until setClose is called.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

public class CloseSLBean {
    private boolean isClose;
    public boolean isClose() {
        return isClose;
    }
    public void setClose(boolean close) {
        this.isClose = close;
    }
}
