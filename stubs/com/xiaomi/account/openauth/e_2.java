/*
 * Stand-in for the Xiaomi OAuth SDK's authentication error (shrunk name e_2, not served).
 */
package com.xiaomi.account.openauth;

public class e_2 extends Exception {

    public e_2(String message) {
        super(message);
    }
}
