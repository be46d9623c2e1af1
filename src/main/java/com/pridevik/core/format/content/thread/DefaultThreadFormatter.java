/*
 * Declares no members; Printers.thread returns it as the default thread formatter.
 */
package com.pridevik.core.format.content.thread;

public class DefaultThreadFormatter implements ThreadFormatter {
}
