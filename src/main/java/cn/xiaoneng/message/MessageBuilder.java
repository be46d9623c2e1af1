/*
 * Builds the XML-like strings for each outgoing message kind: text, image, voice, file, and
 * several type 5 variants told apart by a nested msgtype element (consult, product, page,
 * language, evaluation). Each method fills one fixed template through chained StringBuilder.append
 * calls and returns the result. No method reads or changes shared state, so callers reach them
 * through the lazily created object from getInstance. Arguments are appended as given, so a null
 * String argument appears as the text null.
 */
package cn.xiaoneng.message;

import cn.xiaoneng.util.StringUtil;

public class MessageBuilder {
	/**
	 * Holds the shared builder; getInstance creates it on first use and returns that same object
	 * while this field stays set.
	 */
	public static MessageBuilder instance = null;
	public static MessageBuilder getInstance() {
		if(instance == null) instance = new MessageBuilder();
		return instance;
	}
	/**
	 * The style flags go through append(boolean), so they appear as true or false. The parameter
	 * blod fills the bold attribute, and text becomes the element body.
	 */
	public String formatTextMessage(String msgid, String text, int fontSize, String color, boolean italic, boolean blod, boolean underline) {
		StringBuilder msg = new StringBuilder();;
		msg.append("<msg type=\"1\" msgid=\"").append(msgid).append("\" fontsize=\"").append(fontSize).append("\" color=\"").append(color)
		.append("\" italic=\"").append(italic).append("\" bold=\"").append(blod).append("\" underline=\"").append(underline).append("\">")
		.append(text).append("</msg>");
		return msg.toString();
	}
	/**
	 * The body is a fixed Chinese label. The image details travel only in the attributes, with
	 * sourceurl written last.
	 */
	public String formatImageMessage(String msgid, String url, String sourceurl, int emotion, String oldfile, String size, String extension) {
		StringBuilder msg = new StringBuilder();;
		msg.append("<msg type=\"2\" msgid=\"").append(msgid).append("\" url=\"").append(url)
		.append("\" emotion=\"").append(emotion).append("\" oldfile=\"").append(oldfile)
		.append("\" size=\"").append(size).append("\" extension=\"").append(extension).append("\" sourceurl=\"").append(sourceurl).append("\">")
		.append("图片消息").append("</msg>");
		return msg.toString();
	}
	/**
	 * Unlike the other templates, msgid is the last attribute here. The url, sourceurl, size and
	 * length attributes carry the same names that parseReceivedVoice looks up.
	 */
	public String formatVoiceMessage(String msgid, String url, String sourceurl, String size, int length) {
		StringBuilder msg = new StringBuilder();;
		msg.append("<msg type=\"6\" url=\"").append(url)
		.append("\" size=\"").append(size).append("\" length=\"").append(length).append("\" sourceurl=\"").append(sourceurl)
		.append("\" msgid=\"").append(msgid).append("\">")
		.append("语音消息").append("</msg>");
		return msg.toString();
	}
	/**
	 * Wraps consultType in a one-element JSON array inside content, with an empty remarks field;
	 * consultType A yields {"consulttypes":["A"],"remarks":""}.
	 */
	public String formatConsultMessage(String msgid, String consultType) {
		StringBuilder msg = new StringBuilder();;
		msg.append("<msg type=\"5\" msgid=\"").append(msgid).append("\">").append("<msgtype>").append("4").append("</msgtype>")
		.append("<content>").append("{\"consulttypes\":[\"").append(consultType).append("\"],\"remarks\":\"\"}</content>")
		.append("</msg>");
		return msg.toString();
	}
	/**
	 * Type 5 with nested msgtype 5; the product URL is the text of the productInfoURL element.
	 */
	public String formatProductMessage(String msgid, String url) {
		StringBuilder msg = new StringBuilder();;
		msg.append("<msg type=\"5\" msgid=\"").append(msgid).append("\">").append("<msgtype>").append("5").append("</msgtype>")
		.append("<productInfoURL>").append(url).append("</productInfoURL></msg>");
		return msg.toString();
	}
	/**
	 * userlevel is written as a decimal int, and the sences argument fills an element of the same
	 * name.
	 */
	public String formatPageMessage(String msgid, String parentpagetitle, String parentpageurl, int userlevel, String sences) {
		StringBuilder msg = new StringBuilder();;
		msg.append("<msg type=\"5\" msgid=\"").append(msgid).append("\">").append("<msgtype>").append("2").append("</msgtype>")
		.append("<parentpagetitle>").append(parentpagetitle).append("</parentpagetitle>")
		.append("<parentpageurl>").append(parentpageurl).append("</parentpageurl>")
		.append("<userlevel>").append(userlevel).append("</userlevel>")
		.append("<sences>").append(sences).append("</sences></msg>");
		return msg.toString();
	}
	/**
	 * The language is followed by a fixed suffix, so language en yields the param text
	 * en|lang=zh-CN.
	 */
	public String formatLanguageMessage(String msgid, String language) {
		StringBuilder msg = new StringBuilder();;
		msg.append("<msg type=\"5\" msgid=\"").append(msgid).append("\">").append("<msgtype>").append("7").append("</msgtype>")
		.append("<param>").append(language).append("|lang=zh-CN").append("</param></msg>");
		return msg.toString();
	}
	/**
	 * oldfile appears twice, as an attribute and as the element body.
	 */
	public String formatFileMessage(String msgid, String url, String oldfile, String size, String extension) {
		StringBuilder msg = new StringBuilder();;
		msg.append("<msg type=\"4\" msgid=\"").append(msgid).append("\" url=\"").append(url).append("\" oldfile=\"").append(oldfile)
		.append("\" size=\"").append(size).append("\" extension=\"").append(extension).append("\">").append(oldfile).append("</msg>");
		return msg.toString();
	}
	/**
	 * The evaluate element holds a three-entry JSON array. score and solved are written as quoted
	 * strings next to the labels StringUtil returns for them, so score 5 and solved 1 give value
	 * entries "5" and "1". suggestion becomes a plain string value.
	 */
	public String formatEvaluateMessage(String msgid, int score, int solved, String suggestion) {
		StringBuilder msg = new StringBuilder();;
		msg.append("<msg type=\"5\" msgid=\"").append(msgid).append("\">").append("<msgtype>").append("3").append("</msgtype>")
		.append("<evaluate>")
		.append("[{\"name\":\"evaluation\",\"title\":\"感谢您的支持，请对我的服务进行评价\",\"value\":{\"value\":\"").append(score).append("\",\"text\":\"").append(StringUtil.evaluationText(score)).append("\"}},")
		.append("{\"name\":\"problem\",\"title\":\"是否解决问题\",\"value\":{\"value\":\"").append(solved).append("\",\"text\":\"").append(StringUtil.solvedText(solved)).append("\"}},")
		.append("{\"name\":\"proposal\",\"title\":\"建议\",\"value\":\"").append(suggestion).append("\"}]")
		.append("</evaluate></msg>");
		return msg.toString();
	}
}
