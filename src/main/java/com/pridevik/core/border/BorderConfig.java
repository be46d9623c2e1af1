/*
 * Immutable border settings built through Builder: a show flag, horizontal and vertical
 * characters, and a maximum length. The defaults are no border, '═', '║' and 100, and only
 * showBorder can be changed here.
 */
package com.pridevik.core.border;

public class BorderConfig {

    public final boolean showBorder;
    public final char horizontalChar;
    public final char verticalChar;
    public final int maxLength;

    /**
     * Package-private; instances come from Builder.build.
     */
    BorderConfig(Builder builder) {
        this.showBorder = builder.showBorder;
        this.horizontalChar = builder.horizontalChar;
        this.verticalChar = builder.verticalChar;
        this.maxLength = builder.maxLength;
    }

    public static class Builder {
        private boolean showBorder = false;
        private char horizontalChar = '═';
        private char verticalChar = '║';
        private int maxLength = 100;

        public Builder setShowBorder(boolean showBorder) {
            this.showBorder = showBorder;
            return this;
        }

        public BorderConfig build() {
            return new BorderConfig(this);
        }
    }

}
