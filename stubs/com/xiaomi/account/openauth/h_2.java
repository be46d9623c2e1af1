/*
 * Stand-in for the Xiaomi OAuth SDK's authorize result (shrunk name h_2, not served): mac key,
 * code, nonce and whether it failed.
 */
package com.xiaomi.account.openauth;

public class h_2 {
    private String macKey;
    private String code;
    private String nonce;
    private boolean error = true;

    public String a() {
        return macKey;
    }

    public String b() {
        return code;
    }

    public String c() {
        return nonce;
    }

    public boolean d() {
        return error;
    }
}
