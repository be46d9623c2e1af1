/*
 * Factory for the default formatters. Each call returns a new instance, and
 * LogConfiguration.Builder uses these to fill any formatter left unset.
 */
package com.pridevik.core.format;

public class Printers {

    public static com.pridevik.core.format.content.json.JsonFormatter json(){
        return new com.pridevik.core.format.content.json.DefaultJsonFormatter();
    }

    public static com.pridevik.core.format.content.stack.StackFormatter stack(){
        return new com.pridevik.core.format.content.stack.DefaultStackFormatter();
    }

    public static com.pridevik.core.format.content.xml.XmlFormatter xml(){
        return new com.pridevik.core.format.content.xml.DefaultXmlFormatter();
    }

    public static com.pridevik.core.format.content.thread.ThreadFormatter thread(){
        return new com.pridevik.core.format.content.thread.DefaultThreadFormatter();
    }
}
