/*
 * Declares no members; Printers.stack returns it as the default stack formatter.
 */
package com.pridevik.core.format.content.stack;

public class DefaultStackFormatter implements StackFormatter {
}
