/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.evdanix.recruit.ui.webview.other;

public class PostResumeEvent {
}
