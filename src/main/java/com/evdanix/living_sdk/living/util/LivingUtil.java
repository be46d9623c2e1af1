/*
 * Static helpers covering date and string checks, the soft keyboard, image URL building, gift XML
 * files, zip extraction and a few device queries. The XML helpers assume one layout: a root whose
 * first element child holds the item elements. createSon appends items to that container,
 * modifySon and discardSon edit its direct children, and parseFromXml reads items back by
 * attribute position. Ectract unpacks a zip, taken from a file or from assets, into a folder.
 * getMacStr builds an identifier from the Wi-Fi MAC, falling back to the telephony device id.
 */
package com.evdanix.living_sdk.living.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.cache.disk.core.AppCache;
import com.evdanix.living_sdk.living.emotion.Expression;
import com.evdanix.living_sdk.living.emotion.Gift;
import com.evdanix.living_sdk.living.emotion.LivingEmotionAssist;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;

public class LivingUtil {

	/** 是否支持语音对讲 */
	public static boolean speakInLivingSDK = false;
	public static Context context;
    public static boolean autoClickFlag = false;//自动领取标志，防止多次领取
    public static boolean KeyBoardFlag = false;//记录键盘是否弹出来了
    public static boolean KeyBoardCallBackFlag = false;//是否经过键盘回调标志位

    /**
     * Shared by every getTimeFormat call: both are created on the first call and then reused, with
     * date only reset to the new time.
     */
    private static SimpleDateFormat sf;
	private static Date date;
	private static AppCache mCache;

	/**
	 * Formats epoch milliseconds as year-month-day in the default time zone; for example 0 gives
	 * 1970-01-01 when that zone is UTC.
	 */
	public static String getTimeFormat(long date2) {
		if (date == null) {
			date = new Date(date2);
			sf = new SimpleDateFormat("yyyy-MM-dd");
		} else {
			date.setTime(date2);
		}
		return sf.format(date);
	}

	/**
	 * Counts non-overlapping matches by jumping past each hit: count("aaaa", "aa") finds index 0,
	 * then 2, and returns 2, not 3. Both arguments must be non-null.
	 */
	public static int count(String str, String target) {
		int count = 0, i = 0;
		while ((i = str.indexOf(target, i)) != -1) {
			i = i + target.length();
			count++;
		}
		return count;
	}

	/**
	 * True for null, the empty string and the literal texts "null" and "[]"; a blank string such
	 * as " " counts as present.
	 */
	public static boolean isNull(String str) {
		return str == null || str.length() == 0
				|| "null".equals(str) || str.equals("[]");
	}

	/**
	 * 打开键盘
	 * @param context
	 * @param view
	 */
	public static void WeakKeyDialogShow(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	/**
	 * 输入法消失方法
	 * @param context
	 */
	public static void WeakKeyDialogHide(Context context,View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	/**
	 * 输入法消失方法
	 * @param context
	 */
	public static void WeakKeyDialogHide(Activity context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus() is dereferenced without a check, so an activity with no focused view
		// throws here; hiddenInput checks for that first.
		imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	public static String getHttpUrl(String string) {
		if (!string.startsWith("http://") && !string.startsWith("https://")) {
			string = "http://img.example/" + string;
			try {
				string = URLEncoder.encode(string, "utf-8");
				string = string.replaceAll("\\+", "%20");
			} catch (UnsupportedEncodingException e) {
				// utf-8 总是可用
			}
			string = string.replaceAll("%3A", ":");
			string = string.replaceAll("%2F", "/");
		}
		return string;
	}

	/** 是否是 meizu手机 */
	public static boolean isMeiZuPhone() {
		// Compares the device brand with one fixed brand name, ignoring case.
		if (Build.BRAND.equalsIgnoreCase("meizu")) {
			return true;
		} else {
			return false;
		}
	}

	/** 去掉字符串中的"null"（字符串为空时返回空串） */
	public static String subStrNull(String json) {
		// Deletes every occurrence of the text "null", also inside words: {"a":null} becomes
		// {"a":} and "nullable" becomes "able".
		if (TextUtils.isEmpty(json)) {
			return "";
		} else if (json.contains("null")){
			return json.replace("null", "");
		}else{
			return json;
		}
	}

	/**
	 * 解析礼物的xml
	 * @param context
	 * @param path
	 * @param id
	 * @return
	 */
	public static List parseFromXml(Context context, String path, String id){
		// Reads the file at LivingEmotionAssist.GIFTPATH plus path and builds one Gift for each
		// element whose tag name equals id, at any depth. Attributes are taken by position, 0 to 7
		// as id, state, imgKey, type, fileName, fileUrl, orderNum and imgKeyName, which is the
		// order createSon sets them in. On any exception the stack trace is printed and the gifts
		// collected so far are returned.
		List list = new ArrayList();
		InputStream in = null;
		try {
			in =  new FileInputStream(LivingEmotionAssist.GIFTPATH+ File.separator+path);
			//解析xml的工具类
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			Gift gift = null;
			int type = parser.getEventType();

			while(type != XmlPullParser.END_DOCUMENT){
				switch (type) {
					case XmlPullParser.START_TAG:
						if (id.equals(parser.getName())) {
							//读取节点的属性值
							gift =new Gift();
							gift.setId(Integer.parseInt(parser.getAttributeValue(0)));
							gift.setState(Integer.parseInt(parser.getAttributeValue(1)));
							gift.setImgKey(parser.getAttributeValue(2));
							gift.setType(Integer.parseInt(parser.getAttributeValue(3)));
							gift.setFileName(parser.getAttributeValue(4));
							gift.setFileUrl(parser.getAttributeValue(5));
							gift.setOrderNum(parser.getAttributeValue(6));
							gift.setImgKeyName(parser.getAttributeValue(7));
						}
						break;
					case XmlPullParser.END_TAG:
						if(id.equals(parser.getName())){
							// A gift is added only when its end tag arrives, so an element still
							// open when a parse error occurs is not returned.
							list.add(gift);
							gift = null;
						}
						break;
				}
				type = parser.next();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();//关闭数据流
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}
	/**获得子节点和子节点的数量*/
	public static void getFamilyMemebers(String result){

		try {

			// Parses the file at the path result and only logs how many Gift elements it contains;
			// nothing is returned and failures are just printed.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringElementContentWhitespace(true);
			DocumentBuilder builder;
			builder = factory.newDocumentBuilder();
			Document document;
			document = builder.parse(new File(result));

			NodeList sonlist = document.getElementsByTagName("Gift");//获得所有Gift节点
			for (int i = 0; i < sonlist.getLength(); i++) {
				Element son = (Element) sonlist.item(i);
				if(son == null){
					break;
				}
			}
			Log.e("90909","sonlist==="+String.valueOf(sonlist.getLength()));

		}  catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 获取子节点的数量
	 * @param result
	 * @return
	 */
	public static int getXmlChildCount(String result,String lable){
		// Counts elements named lable anywhere in the document, not only direct children of the
		// root. Returns 0 both when none exist and when the file cannot be read or parsed.
		int nodeCount=0;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringElementContentWhitespace(true);
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
			Document document;
			document = builder.parse(new File(result));
			NodeList sonlist = document.getElementsByTagName(lable);//获得指定标签名的所有节点
			nodeCount = sonlist.getLength();
		} catch (Exception e) {

		}
		return nodeCount;

	}

	/**修改xml属性和节点*/
	public static void modifySon(String result,Gift g){
		// Looks only at direct element children of the root's first element child. Each one whose
		// id attribute equals g's id gets a fixed replacement id, and then the whole document is
		// written back over the same file. If the root has no element child, son is null, the
		// resulting exception is printed and the file is left as it was.
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringElementContentWhitespace(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new File(result));
			Element root = document.getDocumentElement();//获得根节点
			// Uses the root's first element child, skipping any whitespace text before it.
			Element  son = firstChildElement(root);//获得根节点的第一个子节点
			NodeList list = son.getChildNodes();
			for(int i=0;i<list.getLength();i++){
				if(list.item(i).getNodeType() != Node.ELEMENT_NODE){
					continue;
				}
				Element n  = (Element) list.item(i);
				// getAttribute returns a String, so it is compared with g.getId() as text.
				if(n.getAttribute("id").equals(g.getId()+"")){
					n.setAttribute("id", "11111");
				}

			}
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer t = tf.newTransformer();
			t.transform(new DOMSource(document), new StreamResult(new File(result)));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**删除节点和属性*/

	public static void discardSon(String result,Gift g){
		// Removes every direct child of the root's first element child whose id equals g's id,
		// then overwrites the file with the edited document; a parse failure leaves the file
		// untouched.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringElementContentWhitespace(true);
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
			Document document = builder.parse(new File(result));
			Element root = document.getDocumentElement();//获得根节点
			Element son = firstChildElement(root);//获得根节点的第一个子节点
			NodeList list = son.getChildNodes();
			for(int i=0;i<list.getLength();i++){
				if(list.item(i).getNodeType() != Node.ELEMENT_NODE){
					continue;
				}
				Element n  = (Element) list.item(i);
				if(n.getAttribute("id").equals(g.getId()+"")){
					// Removing from the live NodeList shifts later nodes down one index, so the
					// index is stepped back to check the node that moved into place.
					son.removeChild(list.item(i));
					i--;
				}
			}
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer t = tf.newTransformer();
			t.transform(new DOMSource(document), new StreamResult(new File(result)));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 创建新的子节点
	 * @param result	param1 文件路径
	 * @param g			param2 xml数据实体
	 * @param type		param3 节点名称
	 */
	public static void createSon(String result,Expression g,String type){
		// Appends a new element named type, with attributes taken from g, to the root's first
		// element child and rewrites the file.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Whitespace is kept here, so text nodes may appear before the gift container.
		factory.setIgnoringElementContentWhitespace(false);
		DocumentBuilder builder;
		try {
			File f = new File(result);
			builder = factory.newDocumentBuilder();
			Document document = builder.parse(f);
			Element root = document.getDocumentElement();//获得根节点
			Element emt = (Element) document.createElement(type);//创建新节点
			//通过setAttribute给新的元素添有属性
			emt.setAttribute("id", g.getId()+"");
			emt.setAttribute("state", g.getState()+"");
			// imgKey is stored wrapped in 【】 unless it already contains 【, so "smile" becomes
			// "【smile】". A null imgKey throws here and the file is not written.
			if(g.getImgKey().contains("【")){
				emt.setAttribute("imgKey", g.getImgKey());
			}else{
				emt.setAttribute("imgKey", "【"+g.getImgKey()+"】");
			}

			emt.setAttribute("type", g.getType()+"");
			emt.setAttribute("fileName", g.getFileName());
			emt.setAttribute("fileUrl", g.getFileUrl());
			emt.setAttribute("orderNum", g.getOrderNum()+"");
			// imgKeyName falls back to imgKey when it is absent. In both branches the choice to
			// add brackets is made from imgKey, not from imgKeyName.
			if(g.getImgKeyName()!=null){
				if(g.getImgKey().contains("【")){
					emt.setAttribute("imgKeyName", g.getImgKeyName());
				}else{
					emt.setAttribute("imgKeyName", "【"+g.getImgKeyName()+"】");
				}
			}else{
				if(g.getImgKey().contains("【")){
					emt.setAttribute("imgKeyName", g.getImgKey());
				}else{
					emt.setAttribute("imgKeyName", "【"+g.getImgKey()+"】");
				}
			}
			// firstChildElement skips the whitespace text nodes kept by the parser setting above;
			// taking getFirstChild directly could yield a text node instead of the container.
			firstChildElement(root).appendChild(emt);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer t = tf.newTransformer();
			t.transform(new DOMSource(document), new StreamResult(new File(result)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Evaluates express as XPath relative to source and returns the first matching node, or null
	 * when nothing matches or the expression is invalid.
	 */
	public static Node selectSingleNode(String express, Element source) {
		Node result;
		XPathFactory xpathFactory = XPathFactory.newInstance();
		XPath xpath = xpathFactory.newXPath();
		try {
			result = (Node) xpath.evaluate(express, source,
					XPathConstants.NODE);
			return result;
		} catch (XPathExpressionException e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * param1：上下文对象 param2：文件路径名 param3：文件夹路径 param4+param5：assets中的文件路径 param6：未使用
	 */
	public static ArrayList Ectract(Context context, String zipFileString, String outPathString, String assetsDir, String zip, String dataFile) {
		// When zipFileString does not exist, the archive is read from assets at assetsDir + zip
		// instead. Each entry is written under outPathString, and the returned list holds the bare
		// file names, not the paths, of the extracted files. The zip at zipFileString is deleted
		// in the finally block whenever it exists, even if extraction stopped partway. IO errors
		// are printed and the names gathered so far are returned.
		File f=new File(zipFileString);
		ArrayList arrName=new ArrayList();
		InputStream open = null;
		ZipInputStream inZip = null;
		try {
			if(!f.exists()){
				AssetManager am = context.getResources().getAssets();
				context.getAssets().list("expression");
				open = am.open(assetsDir+zip);
			}else{
				open=new FileInputStream(zipFileString);
			}
			inZip = new ZipInputStream(open);
			ZipEntry zipEntry=null;
			while((zipEntry = inZip.getNextEntry())!=null){
				outPathString.substring(0, outPathString.length()-1);
				// The folder is created from outPathString with its last character dropped, so a
				// path ending in a separator such as "/data/out/" yields "/data/out".
				String dir=outPathString.substring(0, outPathString.length()-1);
				File file=new File(dir);
				if(!file.exists()){
					file.mkdirs();
				}
				File filepath=null;
				if(!f.exists()){
					filepath=new File(outPathString+File.separator+zipEntry.getName());//assets解压出来的文件
				}else{
					filepath=new File(outPathString+File.separator+zipEntry.getName());//data解压出来的文件
				}
				// Entries whose canonical path falls outside outPathString, for example a name
				// like "../x", are skipped without being written.
				if(!isInsideDir(new File(outPathString), filepath)){
					inZip.closeEntry();
					continue;
				}
				if(zipEntry.isDirectory()){
					if(!filepath.exists()){
						filepath.mkdirs();
					}
					inZip.closeEntry();

				}else{
					if(!filepath.exists()){
						filepath.createNewFile();
					}
					FileOutputStream out = new FileOutputStream(filepath);
					try {
					// The name is added before copying, so if the copy fails the partly written
					// file's name is still in the returned list.
					arrName.add(filepath.getName());
					// Copies in 256-byte chunks; read returns -1 at the end of the current entry,
					// not at the end of the archive.
					byte[] b=new byte[256];
					int len = 0;
					//读到尾为-1
					while((len=inZip.read(b))!=-1){
						//写数据
						out.write(b, 0, len);
					}
					inZip.closeEntry();
					} finally {
						out.close();
					}
				}
			}
			open.close();
			inZip.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				// Closing the ZipInputStream also closes the stream it wraps, so open is closed
				// directly only when the zip stream was never created.
				if(inZip != null){
					inZip.close();
				}else if(open != null){
					open.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(f.exists()){
				f.delete();
			}
		}
		return arrName;
	}

	/**
	 * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator on
	 * the prefix keeps a sibling such as "/data/output" from matching the base "/data/out".
	 */
	private static boolean isInsideDir(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	/**
	 * Returns the first child that is an element, skipping text and comment nodes, or null when
	 * there is none.
	 */
	private static Element firstChildElement(Element parent) {
		Node n = parent.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}
	/**判断微信客户端是否存在*/
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package for one fixed package name and returns true at the first
        // match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
	/**获取状态栏高度*/
    public static int getStatusHeight(Context context){

        // Reads the status_bar_height field of the platform's internal dimen class by reflection
        // to get a resource id, then converts that dimension to pixels. Any failure along the way
        // leaves the result at -1.
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**隐藏键盘*/
	public static void hiddenInput(Activity act) {
        // Hides the keyboard only when a view has focus and the input method is active. Unlike
        // WeakKeyDialogHide(Activity), it does nothing instead of failing when nothing is focused.
        if(act.getCurrentFocus() != null && ((InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()){
            ((InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
	}
	//判断系统版本，进行适配
	private static boolean checkIssdk() {
		// Build.VERSION.SDK is a string; if it does not parse, the level stays 0 and the method
		// returns false. Only API level 23 gives true.
		int osBanbenNumber = 0;//系统版本号
		try {
			osBanbenNumber = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}
		if (osBanbenNumber == 23) {// 仅 Android 6.0
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 获取唯一标示符
	 * @param context
	 * @return
	 */
	public static String getMacStr(Context context){
		// Starts from the Wi-Fi MAC, retried up to three times. On API level 23 that value is
		// always replaced by the telephony device id. On other levels the device id is used only
		// when no MAC was found, so the result can still be null.
		String macStr=getMacFromDevice(context,3);//获取唯一标示
		if(checkIssdk()){
			macStr=((TelephonyManager)context.getApplicationContext().
					getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		if(macStr==null||TextUtils.isEmpty(macStr)){
			macStr=((TelephonyManager)context.getApplicationContext().
					getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		return macStr;
	}
	/**
	 * 尝试重试次数，获取mac
	 *
	 * @param context
	 * @param tryCount 重试次数
	 * @return
	 */
	private static String getMacFromDevice(Context context, int tryCount) {
		// Reads the MAC once. If none is found, it turns Wi-Fi on when it is off and reads again
		// up to tryCount times, sleeping 100 ms before every retry after the first. With tryCount
		// 3 that is at most four reads and 200 ms of sleep. Wi-Fi is switched back off only if
		// this call switched it on.
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		String result = tryGetMAC(wm);
		// tryGetMAC returns null when there is no MAC, so the retry runs for null or an empty
		// string.
		if (result == null || "".equals(result)) {
			boolean open = tryOpenMAC(wm);
			for (int i = 0; i < tryCount; i++) {
				if (i != 0) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				result = tryGetMAC(wm);
				if (result != null && !"".equals(result)) {
					break;
				}

			}
			if (open) {
				tryCloseMAC(wm);
			}

		}
		return result;
	}

	/***
	 * 关闭WLAN
	 */
	private static void tryCloseMAC(WifiManager wm) {
		wm.setWifiEnabled(false);
	}

	/**
	 * 启用WLAN
	 *
	 * @param wm
	 * @return
	 */
	private static boolean tryOpenMAC(WifiManager wm) {
		boolean open;
		int state = wm.getWifiState();
		// Enabled or enabling counts as already on, so false is returned and the caller will not
		// turn Wi-Fi off afterwards.
		if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING) {
			open = false;
		} else {
			wm.setWifiEnabled(true);
			open = true;
		}
		return open;
	}

	/***
	 * MAC地址获取
	 *
	 * @param wm
	 * @return
	 */
	private static String tryGetMAC(WifiManager wm) {
		String ret = null;
		WifiInfo info = wm.getConnectionInfo();
		if (info != null && info.getMacAddress() != null) {
			// Normalises the address by removing colons and uppercasing, so "aa:bb:cc:dd:ee:ff"
			// becomes "AABBCCDDEEFF".
			ret = info.getMacAddress().replaceAll(":", "").trim().toUpperCase();
		}
		return ret;

	}
}
