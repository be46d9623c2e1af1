// Stand-in for the LeCloud SDK's APS adapter processor (com.lecloud.sdk.api.ad.core.AdapterProcessor).
package com.lecloud.sdk.api.ad.core;

import android.content.Context;

public interface AdapterProcessor<T> {
    void process(Context context, String arg1, String arg2, T data);
}
