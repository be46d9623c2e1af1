/*
 * Splits Alipay's raw result string on ";" and reads the text between "key={" and the last "}" of
 * each part into resultStatus, result and memo. A null input leaves all three null.
 */
package pay.clientZfb;

/**
 * Alipay's result in its string form: "resultStatus={9000};result={...};memo={...}".
 */
public class PayResultString {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResultString(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // "resultStatus" is tested before "result" because it also starts with "result" and
            // would otherwise fill result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        // A part with no "key={", or no closing brace after it, yields "". For example,
        // "memo={abc}" gives "abc".
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
