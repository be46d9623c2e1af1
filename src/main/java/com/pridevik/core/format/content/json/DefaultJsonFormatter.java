/*
 * Declares no members; Printers.json returns it as the default JSON formatter.
 */
package com.pridevik.core.format.content.json;

public class DefaultJsonFormatter implements JsonFormatter {
}
