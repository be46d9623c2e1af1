/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's visit-trail entry (cn.xiaoneng.model.TrailParams),
 * which no registry serves: the page (title, url) a visitor is on, with its seller and order.
 */
package cn.xiaoneng.model;

public class TrailParams {
    public String title = null;
    public String url = null;
    public String sellerId = null;
    public String orderId = null;
    public String orderPrice = null;
    public String ref = null;
    public String ntalkerParam = null;
    public int isVip = 0;
    public int extraFlag = 0;
}
