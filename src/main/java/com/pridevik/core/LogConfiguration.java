/*
 * Immutable logging settings: a tag and four content formatters, created through Builder. build
 * first fills any formatter left null with the matching Printers default, so every formatter in a
 * built configuration is non-null. The tag starts as "XLog".
 */
package com.pridevik.core;

public class LogConfiguration {
    public final String tag;
    public final com.pridevik.core.format.content.json.JsonFormatter jsonFormatter;
    public final com.pridevik.core.format.content.stack.StackFormatter stackFormatter;
    public final com.pridevik.core.format.content.xml.XmlFormatter xmlFormatter;
    public final com.pridevik.core.format.content.thread.ThreadFormatter threadFormatter;

    /**
     * Package-private, so outside this package instances come only from Builder.build.
     */
    LogConfiguration(Builder builder) {
        this.tag = builder.tag;
        this.jsonFormatter = builder.jsonFormatter;
        this.stackFormatter = builder.stackFormatter;
        this.xmlFormatter = builder.xmlFormatter;
        this.threadFormatter = builder.threadFormatter;
    }

    public static class Builder {

        private String tag = "XLog";
        private com.pridevik.core.format.content.json.JsonFormatter jsonFormatter;
        private com.pridevik.core.format.content.stack.StackFormatter stackFormatter;
        private com.pridevik.core.format.content.xml.XmlFormatter xmlFormatter;
        private com.pridevik.core.format.content.thread.ThreadFormatter threadFormatter;

        public Builder() {
        }

        public LogConfiguration build() {
            fillDefaults();
            return new LogConfiguration(this);
        }

        /**
         * Runs before construction. A second build on the same Builder reuses the formatters the
         * first build created, since they are no longer null.
         */
        private void fillDefaults() {
            if (jsonFormatter == null) {
                jsonFormatter = com.pridevik.core.format.Printers.json();
            }
            if (stackFormatter == null) {
                stackFormatter = com.pridevik.core.format.Printers.stack();
            }
            if (xmlFormatter == null) {
                xmlFormatter = com.pridevik.core.format.Printers.xml();
            }
            if (threadFormatter == null) {
                threadFormatter = com.pridevik.core.format.Printers.thread();
            }
        }
    }
}
