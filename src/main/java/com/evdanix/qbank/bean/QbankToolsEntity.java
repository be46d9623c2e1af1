/*
 * Serializable holder of a tool's int code and its name, each with a plain getter and setter;
 * toolsCoder reads 0 until set.
 */
package com.evdanix.qbank.bean;

import java.io.Serializable;

/**
 * A tool a question may use (toolsCoder 1 is the calculator).
 */
public class QbankToolsEntity implements Serializable {
    private int toolsCoder;
    private String toolsName;

    public int getToolsCoder() {
        return toolsCoder;
    }

    public void setToolsCoder(int toolsCoder) {
        this.toolsCoder = toolsCoder;
    }

    public String getToolsName() {
        return toolsName;
    }

    public void setToolsName(String toolsName) {
        this.toolsName = toolsName;
    }

}
