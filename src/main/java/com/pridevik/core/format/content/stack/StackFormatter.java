/*
 * Type of LogConfiguration's stackFormatter field; it declares no methods.
 */
package com.pridevik.core.format.content.stack;

public interface StackFormatter {

}
