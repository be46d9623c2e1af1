package com.evdanix.tool_core.base;

/**
 * Hears the text of an input after each change (the name the login screens use for
 * {@link TextChangeListener}).
 */
public interface TextChangeCallback extends TextChangeListener {
}
