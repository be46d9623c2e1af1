/*
 * Turns stored answer text into option indexes. A single letter A to D becomes 0 to 3, the two
 * judgement words become 0 and 1, and a multi-letter string becomes a set of indexes.
 */
package com.example.duia.olqbank.prefs;

import android.text.TextUtils;

import java.util.HashSet;

/**
 * 用户选择的答案转换成对应的Index
 */
public class AnswerUtils {

    /**
     * 字母 转换成 Index 只适用于只有四个选项的选择题
     * @param letterAnswer
     * @return letterindex 无答案无所选返回 -1
     */
    public static int letterToIndex(String letterAnswer) {
        int letterindex = -1;
        if (!TextUtils.isEmpty(letterAnswer)) {
            // Only an exact one-character uppercase letter matches, so "a", "E" or "AB" all stay
            // -1.
            if (letterAnswer.length() == 1) {
                if ("A".equals(letterAnswer)) {
                    letterindex = 0;
                } else if ("B".equals(letterAnswer)) {
                    letterindex = 1;
                } else if ("C".equals(letterAnswer)) {
                    letterindex = 2;
                } else if ("D".equals(letterAnswer)) {
                    letterindex = 3;
                }
            }
        }
        return letterindex;
    }

    /**
     * 判断 转换成 Index
     * @param judgementAnswer
     * @return judgeindex 无答案无所选返回 -1
     */
    public static int judgementToIndex(String judgementAnswer) {
        int judgeindex = -1;
        if (!TextUtils.isEmpty(judgementAnswer)) {
            // Exact match only; any other text, including text with surrounding spaces, returns
            // -1.
            if ("正确".equals(judgementAnswer)) {
                judgeindex = 0;
            } else if ("错误".equals(judgementAnswer)) {
                judgeindex = 1;
            }
        }
        return judgeindex;
    }

    /**
     * 字母 转换成 HashSet<Integer> 只适用于只有四个选项的多选题
     * @param letterAnswer
     * @return HashSet<Integer>
     */
    public static HashSet<Integer> lettersToIndexSet(String letterAnswer) {

        HashSet<Integer> indexHashSet = new HashSet<>();

        // letterAnswer must not be null, because there is no empty check here; an empty string
        // gives an empty set.
        char[] chars = letterAnswer.toCharArray();
        // Duplicates collapse and other characters are skipped, so "ACAx" yields {0, 2}.
        for (int i = 0; i < chars.length; i++) {
            if ('A' == chars[i]) {
                indexHashSet.add(0);
            } else if ('B' == chars[i]) {
                indexHashSet.add(1);
            } else if ('C' == chars[i]) {
                indexHashSet.add(2);
            } else if ('D' == chars[i]) {
                indexHashSet.add(3);
            }
        }
        return indexHashSet;
    }
}
