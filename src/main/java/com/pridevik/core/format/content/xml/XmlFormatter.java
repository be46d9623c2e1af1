/*
 * Type of LogConfiguration's xmlFormatter field; it declares no methods.
 */
package com.pridevik.core.format.content.xml;

public interface XmlFormatter{
}
