/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat-window parameters (cn.xiaoneng.model.ChatConfig),
 * which no registry serves: the start page's title and url, the window's extra functions, the
 * visitor's note, the ERP parameter, the head picture, how a clicked url is shown (1 inside the
 * SDK), and the goods the chat is about.
 */
package cn.xiaoneng.model;

import java.util.List;

public class ChatConfig {
    public String startPageTitle = null;
    public String startPageUrl = null;
    public List<ComponentInfo> functionSettings = null;
    public String customerContent = null;
    public String erpParam = null;
    public String headUrl = null;
    public String headLocalDir = null;
    public int clickUrlToShowType = 0;
    public GoodsInfo goodsInfo = new GoodsInfo();

    /** The goods the chat is about and how their card is shown. */
    public static class GoodsInfo {
        public int appGoodsInfoType = 0;
        public int clientGoodsInfoType = 0;
        public int clickToShowType = 0;
        public String goodsId = null;
        public String goodsName = null;
        public String goodsPrice = null;
        public String goodsImage = null;
        public String goodsUrl = null;
        public String goodsShowUrl = null;
    }
}
