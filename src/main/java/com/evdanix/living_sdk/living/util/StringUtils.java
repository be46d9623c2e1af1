/*
 * Static string helpers: emptiness tests, stripping of "null" text, case-insensitive equality
 * across several values, and building spanned text with a colour span or HTML styling.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class StringUtils {

	public static boolean isEmpty(String str) {
		// Trims first and ignores case, so "  ", " NULL " and null all count as empty.
		if (str == null || "".equalsIgnoreCase(str.trim())
				|| "null".equalsIgnoreCase(str.trim()))
			return true;
		else
			return false;
	}
	public static int subIntNull(Object obj) {
		if(obj == null){
			// Null becomes a fixed error code instead of throwing; a non-numeric value still
			// throws NumberFormatException.
			return 101010;//错误码
		}else{
			return Integer.parseInt(String.valueOf(obj));
		}
	}

	/** 去掉字符串中的"null"（字符串为空时返回空串） */
	public static String subStrNull(String json) {
		if (TextUtils.isEmpty(json)) {
			return "";
		} else if (json.contains("null")) {
			return json.replace("null", "");
		} else {
			return json;
		}
	}

	/**
	 * True only when every value is non-empty by isEmpty and equal to the first ignoring case:
	 * ("a", "A") gives true, while ("a", null) or ("a", "b") gives false. With no arguments it
	 * returns true.
	 */
	public static boolean isEquals(String... str) {
		String valuestr = null;
		boolean isequals = true;
		for (String string : str) {
			if (isEmpty(string)) {
				isequals = false;
				break;
			} else if (valuestr == null) {
				valuestr = string;
				isequals = true;
				continue;
			}
			if (string.equalsIgnoreCase(valuestr)) {
				isequals = true;
			} else {
				isequals = false;
				break;
			}
			valuestr = string;
		}
		return isequals;
	}
	/**获取字符串中高亮部分
	 *str:展示数据
	 *color:切换颜色
	 *start:起始位置
	 *end:结束位置*/
	public static CharSequence getHighLightText(String str, int color, int start, int end) {
		if (TextUtils.isEmpty(str)) return "";
		// Indices are clamped to the string, so "hello" with start -2 and end 10 colours 0 to 5;
		// start must still not exceed end after clamping.
		if (start < 0) start = 0;
		if (end > str.length()) end = str.length();
		SpannableString spanStr = new SpannableString(str);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
		spanStr.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanStr;
	}
	/**
	 * 获取带有html定义样式的字符串
	 *
	 * @param resId
	 * @param ctx
	 * @return Spanned html字符串
	 */
	public static Spanned getHtmlStyleString(int resId, Context ctx) {
		StringBuilder ans = new StringBuilder();
		// The resource text is inserted unescaped, so any markup it contains is parsed as HTML
		// too.
		ans.append("<a href=\"\"><u><b>").append(ctx.getResources().getString(resId)).append(" </b></u></a>");
		return Html.fromHtml(ans.toString());
	}

	/**
	 * 判断字符串是否为null或全为空白字符
	 *
	 * @param s 待校验字符串
	 * @return {@code true}: 空<br> {@code false}: 不为空
	 */
	public static boolean isSpace(String s) {
		return (s == null || s.trim().length() == 0);
	}
}
