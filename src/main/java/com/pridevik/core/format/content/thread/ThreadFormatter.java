/*
 * Type of LogConfiguration's threadFormatter field; it declares no methods.
 */
package com.pridevik.core.format.content.thread;

public interface ThreadFormatter {

}
