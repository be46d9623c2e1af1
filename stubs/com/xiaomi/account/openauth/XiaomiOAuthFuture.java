/*
 * Stand-in for the Xiaomi OAuth SDK's XiaomiOAuthFuture (not served): with no Xiaomi account
 * service here the request is always cancelled.
 */
package com.xiaomi.account.openauth;

import android.accounts.OperationCanceledException;

import java.io.IOException;

public class XiaomiOAuthFuture<V> {

    public V getResult() throws OperationCanceledException, IOException, XMAuthericationException {
        throw new OperationCanceledException("no Xiaomi account service");
    }
}
