/*
 * Holds product details as public mutable fields and builds the JSON query URL for fetching a
 * product by id. createProductUrl reads the server base from the preference store named by the
 * xn_spname config entry. It then appends the site id, the item, its param and the seller setting,
 * the user id and type=json. Any failure is logged and turned into null.
 */
package cn.xiaoneng.model;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.util.Logger2;
import cn.xiaoneng.util.PrefStore;
import cn.xiaoneng.util.StringUtil;

public class ProductInfo2 {
	public int pageIndex = 0;
	public String settingId = null;
	public String title = null;
	public String summary = null;
	public String url = null;
	public String extraData = null;
	public String category = null;
	public String brand = null;
	public String description = null;
	public String remark = null;
	public String imageUrl = null;
	public int quantity=0;
	public int status=0;
	public int type=0;
	
	public int width;
	public int count;
	public String tag;	//标签
	public int sortOrder;	//排序
	
	public boolean selected = false;

	/**
	 * Returns null when setting is blank or on any error. A blank param becomes empty; id, param
	 * and seller id are URL-encoded before they go into the query.
	 */
	public static String createProductUrl(String setting, String id, String param) {
		//根据商品ID创建商品URL
		try
		{
			Logger2.e("createProductURLByID","settingid="+setting+",goodsid="+id);
	        String s = null;
	        if (setting == null || setting.trim().length() == 0)
	        {
	            return null;
	        }
	        if(param==null||param.trim().length()==0)
	        {
	        	param = "";
	        }
	        PrefStore ps=new PrefStore(AppConfig.getInstance().context,(String)AppConfig.getInstance().getConfigMap().get("xn_spname"));
	        // An unset manageserver yields an empty prefix, so the URL then starts with
	        // "/goodsinfo/api.php?siteid=...".
	        String manageserver=ps.getString("manageserver", "");
	        // siteId and userId are appended without URL encoding, unlike the three values passed
	        // through encodeUrl.
	        s=manageserver+"/goodsinfo/api.php?siteid="+AppConfig.getInstance().siteId
	        		  +"&itemid="+StringUtil.encodeUrl(id)+"&itemparam="+StringUtil.encodeUrl(param)
	        		  +"&sellerid="+StringUtil.encodeUrl(setting)
	        		  +"&user_id="+AppConfig.getInstance().userId
	                  +"&type=json";
	        return s;
		}
		catch(Exception err)
        {
		    Logger2.e(
		                "Exception ",
		                err.toString());
		        
            return null;
        }
	}

}
