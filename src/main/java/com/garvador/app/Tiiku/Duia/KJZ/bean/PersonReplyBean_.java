/*
 * Subclass of PersonReplyBean that holds an Android Context: getInstance_ builds a new instance on
 * every call, and rebind swaps the Context and reruns init_, which does nothing.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import android.content.Context;

public final class PersonReplyBean_
        extends PersonReplyBean
{

    private Context context_;

    private PersonReplyBean_(Context context) {
        context_ = context;
        init_();
    }

    public static PersonReplyBean_ getInstance_(Context context) {
        return new PersonReplyBean_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
