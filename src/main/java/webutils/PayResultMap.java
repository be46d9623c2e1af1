/*
 * Copies the three known entries of a pay result map into fields, and toString joins them in one
 * line.
 */
package webutils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's result in its map form (payV2): resultStatus, result and memo.
 */
public class PayResultMap {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResultMap(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        // Keys other than the three are ignored, and a key that is absent leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // The order is status, memo, result, each value in braces, for example
        // resultStatus={s};memo={m};result={r}; null fields print as null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
