/*
 * Keeps the currently selected sku, subject and difficulty codes and names in one process-wide
 * instance, caching each value in a field backed by PrefsUtil. Each getter reads preferences only
 * while its field is still unset (0 for codes, empty for names), falling back to defaults of 1, 1
 * and 2 for the codes and to fixed names for the names. Each setter updates the field and writes
 * the preference at once.
 */
package com.example.duia.olqbank.bean;

import android.content.Context;
import android.text.TextUtils;

import com.example.duia.olqbank.prefs.PrefsUtil;

public class VersionInfo {

    private int skuCode;
    private int subjectCode;
    private int difficultyCode;
    private String skuName;
    private String subjectName;
    private String difficultyName;

    private static VersionInfo versionInfo = null;

    /**
     * Holds the context from the first getInstance call; contexts passed later are ignored because
     * the instance already exists.
     */
    private Context mContext;

    private VersionInfo(Context context) {
        mContext = context;
    }

    public static VersionInfo getInstance(Context context) {
        if (versionInfo == null) {
            versionInfo = new VersionInfo(context);
        }
        return versionInfo;
    }

    public int getSkuCode() {
        // 0 also means not-loaded, so after setSkuCode(0) every call goes back to preferences and
        // reads the stored 0.
        if (skuCode == 0) {
            skuCode = PrefsUtil.get(mContext, "skuCode", 1);
        }
        return skuCode;
    }

    public void setSkuCode(int skuCode) {
        this.skuCode = skuCode;
        PrefsUtil.put(mContext, "skuCode", skuCode);
    }

    public int getSubjectCode() {
        if (subjectCode == 0) {
            subjectCode = PrefsUtil.get(mContext, "subjectCode", 1);
        }
        return subjectCode;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
        PrefsUtil.put(mContext, "subjectCode", subjectCode);
    }

    public int getDifficultyCode() {
        if (difficultyCode == 0) {
            // The difficulty preference keys start with a capital D, unlike skuCode and
            // subjectCode, so each getter and setter must use the same spelling.
            difficultyCode = PrefsUtil.get(mContext, "DifficultyCode", 2);
        }
        return difficultyCode;
    }

    public void setDifficultyCode(int difficultyCode) {
        this.difficultyCode = difficultyCode;
        PrefsUtil.put(mContext, "DifficultyCode", difficultyCode);
    }

    public String getSkuName() {
        if (TextUtils.isEmpty(skuName)) {
            skuName = PrefsUtil.get(mContext, "skuName", "");
        }
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
        PrefsUtil.put(mContext, "skuName", skuName);
    }

    public String getSubjectName() {
        if (TextUtils.isEmpty(subjectName)) {
            subjectName = PrefsUtil.get(mContext, "subjectName", "幼儿综合素质");
        }
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        PrefsUtil.put(mContext, "subjectName", subjectName);
    }

    public String getDifficultyName() {
        if (TextUtils.isEmpty(difficultyName)) {
            difficultyName = PrefsUtil.get(mContext, "DifficultyName", "达标级");
        }
        return difficultyName;
    }

    public void setDifficultyName(String difficultyName) {
        this.difficultyName = difficultyName;
        PrefsUtil.put(mContext, "DifficultyName", difficultyName);
    }
}
