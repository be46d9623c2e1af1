// Stand-in for Gensee's chat kit chat message: its plain text and its rich (html) text.
package com.gensee.chat.msg;

public abstract class AbsChatMessage {
    private String text;
    private String rich;

    public String getText() {
        return text;
    }

    public String getRich() {
        return rich;
    }
}
