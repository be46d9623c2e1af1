package com.evdanix.tool_core.base;

/**
 * Hears the text of an input after each change.
 */
public interface TextChangeListener {
    void onTextChanged(CharSequence s);
}
