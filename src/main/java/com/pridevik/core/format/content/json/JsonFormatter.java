/*
 * Type of LogConfiguration's jsonFormatter field; it declares no methods.
 */
package com.pridevik.core.format.content.json;

public interface JsonFormatter {

}
