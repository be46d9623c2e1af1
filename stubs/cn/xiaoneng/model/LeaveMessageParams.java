/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's leave-message form (cn.xiaoneng.model.LeaveMessageParams),
 * which no registry serves: what the visitor fills in and the page it was left from.
 */
package cn.xiaoneng.model;

public class LeaveMessageParams {
    public String name = null;
    public String tel = null;
    public String email = null;
    public String content = null;
    public String pageTitle = null;
    public String pageUrl = null;
}
