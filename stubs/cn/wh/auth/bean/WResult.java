/*
 * Stand-in for the network-identity SDK's authorization result.
 */
package cn.wh.auth.bean;

public class WResult {
    public final String resultCode;
    public final String resultDesc;
    public final ResultData resultData;

    public WResult(String resultCode, String resultDesc, ResultData resultData) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.resultData = resultData;
    }

    public static class ResultData {
        public String idCardAuthData = "";
        public String certPwdData = "";
        public String extrasData = "";
    }

    @Override
    public String toString() {
        return "WResult{" + resultCode + ", " + resultDesc + "}";
    }
}
