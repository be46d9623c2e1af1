/*
 * Writes and reads the emotion catalog XML kept under the app's files directory. OperateGiftRes
 * serializes a list into living_emotion.xml inside GIFTPATH, and it turns entries that are not
 * Expression objects into generated Expression records first. parseXml hands the same file name to
 * LivingUtil.parseFromXml. GIFTPATH is computed once, at class load, from LivingUtil.context, so
 * that context must already be set when this class is first touched.
 */
package com.evdanix.living_sdk.living.emotion;

import android.content.Context;

import com.evdanix.living_sdk.living.util.LivingUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class LivingEmotionAssist {
    public static final String GIFT_DIR = "expression/";
    /**
     * Static initialisation dereferences LivingUtil.context; if it is still null, class loading
     * fails.
     */
    public static String GIFTPATH = LivingUtil.context.getFilesDir() + File.separator+"duiaGiftRes";

    /**
     * 写入要显示的礼物
     *
     * @param context
     * @param entries
     */
    public static void OperateGiftRes(Context context, List entries) {
        // The raw List may mix Expression objects with other values; writeXml handles both kinds.
        writeXml(context, entries);
    }

    public static List parseXml(Context context) {
        // LivingEmotionManager casts each returned element to Gift, so the parser must produce
        // that type.
        return LivingUtil.parseFromXml(context,"living_emotion.xml","Emotion");
    }


    private static void writeXml(Context context, List<Expression> listExpression) {
        Expression expression;
        FileOutputStream fileOutStr = null;
        try {
            // FileOutputStream creates neither GIFTPATH nor its parents; if the directory is
            // missing, it throws, the catch below prints the error, and nothing is written. An
            // existing file is truncated.
            File file = new File(GIFTPATH + java.io.File.separator + "living_emotion.xml");
            fileOutStr = new FileOutputStream(file);

            XmlSerializer serEntries = XmlPullParserFactory.newInstance().newSerializer();
            serEntries.setOutput(fileOutStr, "utf-8");
            serEntries.startDocument("utf-8", true);
            serEntries.startTag(null, "LivingEmotion");
            System.getProperty("line.separator");
            serEntries.startTag(null, "Catalog");
            serEntries.attribute(null, "Title", "living_emotion");
            for (int m = 0; m < listExpression.size(); m++) {
                if (!(listExpression.get(m) instanceof Expression)){
                    // A non-Expression entry is rebuilt from its String.valueOf text.
                    // Integer.MAX_VALUE - m serves as its number (m=0 gives 2147483647, m=1 gives
                    // 2147483646), so generated entries stay distinct by position. Its image key
                    // is bracketed, for example value smile gives 【smile】.
                    expression = new Expression(Integer.MAX_VALUE-m, 1, "【" + String.valueOf(listExpression.get(m)) + "】", 1, "" + String.valueOf(listExpression.get(m)), "/expression/" + String.valueOf(listExpression.get(m)), "" + (Integer.MAX_VALUE-m), "" + String.valueOf(listExpression.get(m)));
                }else {
                    expression = listExpression.get(m);
                }
                serEntries.startTag(null, "Emotion");
                serEntries.attribute(null, "id", "" + expression.getId());
                serEntries.attribute(null, "state", "" + expression.getState());
                // A key is wrapped only when it has no 【 yet, so "smile" becomes "【smile】" while
                // "【smile】" is written unchanged and never double-wrapped.
                if (expression.getImgKey().contains("【")){
                    serEntries.attribute(null, "imgKey", expression.getImgKey());
                }else {
                    serEntries.attribute(null, "imgKey", "【" + expression.getImgKey() + "】");
                }
                serEntries.attribute(null, "type", "" + expression.getType());
                serEntries.attribute(null, "fileName", expression.getFileName());
                serEntries.attribute(null, "fileUrl", expression.getFileUrl());
                serEntries.attribute(null, "orderNum", expression.getOrderNum());
                // When no display name is set, imgKeyName falls back to the bracketed imgKey, so
                // the attribute is always present.
                if (expression.getImgKeyName()!=null){
                    if (expression.getImgKey().contains("【")){
                        serEntries.attribute(null, "imgKeyName", expression.getImgKeyName());
                    }else {
                        serEntries.attribute(null, "imgKeyName", "【" + expression.getImgKeyName() + "】");
                    }
                }else {
                    if (expression.getImgKey().contains("【")){
                        serEntries.attribute(null, "imgKeyName", expression.getImgKey());
                    }else {
                        serEntries.attribute(null, "imgKeyName", "【" + expression.getImgKey() + "】");
                    }
                }
                serEntries.endTag(null, "Emotion");
            }

            serEntries.endTag(null, "Catalog");
            serEntries.endTag(null, "LivingEmotion");
            serEntries.endDocument();
            // This close covers the success path; the finally block closes again for the exception
            // path, and a second close on a FileOutputStream does nothing harmful.
            fileOutStr.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutStr != null) {
                try {
                    fileOutStr.close();
                } catch (Exception ignored) {
                }
            }
        }
    }


}
