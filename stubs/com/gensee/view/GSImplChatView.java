/*
 * Stand-in for the Gensee SDK's GSImplChatView (com.gensee.view, vendor live-class SDK, not
 * served): the room's public chat view a live player is given; a plain vertical list here.
 */
package com.gensee.view;

import android.content.Context;
import android.widget.LinearLayout;

public class GSImplChatView extends LinearLayout {
    public GSImplChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
