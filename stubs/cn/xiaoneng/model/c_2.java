/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat parameters (shrunk name cn.xiaoneng.model.c_2),
 * which no registry serves: d the start page's title, e the start page's url, h how a clicked url
 * is shown (1 inside the SDK).
 */
package cn.xiaoneng.model;

public class c_2 {
    public String d;
    public String e;
    public int h;
}
