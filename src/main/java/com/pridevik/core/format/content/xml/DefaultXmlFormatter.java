/*
 * Declares no members; Printers.xml returns it as the default XML formatter.
 */
package com.pridevik.core.format.content.xml;

public class DefaultXmlFormatter implements XmlFormatter {
}
