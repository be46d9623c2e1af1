/*
 * Converts between text holding emoji names such as emoji_12 and displayable text. buildSpannable
 * strips the [# #] markers and has replaceEmojiWithImages lay an ImageSpan over each name that
 * matches a drawable field; encodeEmojiTags wraps bare names in those markers. The drawable id is
 * found by reflection on KjbLibResource.DrawableRes2, using the matched text as the field name.
 */
package com.evdanix.duiba.kjb_lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtils {

	public static void replaceEmojiWithImages(Context context, SpannableString spannableString, Pattern pattern, int start) throws SecurityException, NoSuchFieldException, NumberFormatException, IllegalArgumentException, IllegalAccessException {
		Matcher matcher = pattern.matcher(spannableString);
		// Each call replaces at most one name. Matches before start were handled by earlier calls
		// and are skipped, the first later match gets its span, the rest of the text goes to a
		// recursive call starting at its end, and the break then ends this loop; recursion depth
		// grows by one per emoji.
		while (matcher.find()) {
			String key = matcher.group();

			// 返回第一字符的位置
			int matcherStart = matcher.start();
			if (matcherStart < start) {
				continue;
			}
			String suffix = key.substring(key.length() - 2, key.length());
			// 通过反射按表情名查找图片资源
			Class drawable = KjbLibResource.DrawableRes2.class;
			// The matched text is used as a field name in DrawableRes2. A name with no such field
			// is skipped, and the remaining matches are still replaced.
			Field field;
			try {
				field = drawable.getDeclaredField(key);
			} catch (NoSuchFieldException e) {
				continue;
			}
			// The static field's value is read and parsed as an int; a zero id means no usable
			// drawable, and that name is left as text.
			int resourceId = Integer.parseInt(field.get(null).toString());

			if (resourceId == 0) {
				continue;
			}
			Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resourceId);
			ImageSpan imageSpan = new ImageSpan(context, bitmap);
			// 计算该图片名字的长度，也就是要替换的字符串的长度
			int end = matcherStart + key.length();

			// 将该图片替换字符串中规定的位置中
			spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			if (end < spannableString.length()) {
				// 如果整个字符串还未验证完，则继续。。
				//表情转换后, 按照新的合适的索引开始寻找表情符号
				replaceEmojiWithImages(context, spannableString, pattern, end);
			}
			break;
		}
	}



	/**
	 * 去掉表情标记 [# #]，并将表情名替换为图片
	 * @param context
	 * @param str
	 * @return 带表情图片的 SpannableString
	 */
	public static SpannableString buildSpannable(Context context, String str) {
		// Markers are removed first; the names themselves stay in the text and the span only draws
		// over them.
		str = str.replaceAll("\\[#", "").replaceAll("#\\]", "");
		SpannableString spannableString2 = new SpannableString(str);
		// Matches "emoji_" plus one to three digits, ignoring case, though the field lookup uses
		// the matched text exactly; "emoji_1234" matches only "emoji_123".
		String reg = "emoji_[0-9]{1,3}";
		Pattern pattern = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
		try {
			replaceEmojiWithImages(context, spannableString2, pattern, 0);
		} catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}
		return spannableString2;
	}




	/**
	 * 给字符串中的表情名加上 [# #] 标记
	 */
	public static String encodeEmojiTags(String emoji) {
		StringBuffer emojiSB = new StringBuffer(emoji);
		String reg = "emoji_[0-9]{1,3}";
		if (!TextUtils.isEmpty(emoji)) {
			Matcher matcherRecord = Pattern.compile(reg).matcher(emoji);
			int index = 0;
			while (matcherRecord.find()) {
				// Matcher positions refer to the original string, while emojiSB grows by four
				// characters per wrapped name, so index shifts them: in "a emoji_1 b emoji_22" the
				// second match at 12..20 is replaced at 16..24.
				String emoji2 = "[#" + emojiSB.substring(matcherRecord.start() + index, matcherRecord.end() + index) + "#]";
				emojiSB.replace(matcherRecord.start() + index, matcherRecord.end() + index, emoji2);
				// 每次替换后多出 "[#" 和 "#]" 四个字符
				index = index + 4;
			}

		}
		return emojiSB.toString();
	}

}
