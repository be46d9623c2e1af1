// Stand-in for Gensee's chat kit chat list adapter: the list is given its messages by notifyData.
package com.gensee.adapter;

import android.content.Context;

import com.gensee.chat.msg.AbsChatMessage;

import java.util.List;

public abstract class AbsChatAdapter extends AbstractAdapter {
    public AbsChatAdapter(Context context) {
        super(context);
    }

    public abstract void notifyData(List<AbsChatMessage> messages);
}
