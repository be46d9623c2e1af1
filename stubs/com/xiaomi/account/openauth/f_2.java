/*
 * Stand-in for the Xiaomi OAuth SDK's request future (shrunk name f_2, not served): with no Xiaomi
 * account service here the request is always cancelled.
 */
package com.xiaomi.account.openauth;

import android.accounts.OperationCanceledException;

import java.io.IOException;

public class f_2<V> {

    public V a() throws OperationCanceledException, IOException, e_2 {
        throw new OperationCanceledException("no Xiaomi account service");
    }
}
