/*
 * Stand-in for the Xiaomi OAuth SDK's XiaomiOAuthResults (not served): mac key, code, nonce (c(),
 * under its shrunk name) and whether it failed.
 */
package com.xiaomi.account.openauth;

public class XiaomiOAuthResults {
    private String macKey;
    private String code;
    private String nonce;
    private boolean error = true;

    public String getMacKey() {
        return macKey;
    }

    public String getCode() {
        return code;
    }

    public String c() {
        return nonce;
    }

    public boolean hasError() {
        return error;
    }
}
