package com.evdanix.tool_core.base;

import android.view.View;

/**
 * Click callback used with ViewClickHelper, which filters repeated taps before calling it.
 */
public interface BaseClickListener {
    void onClick(View view);
}
