/*
 * Subclass of PersonPostBean that holds an Android Context: getInstance_ builds a new instance on
 * every call, and rebind swaps the Context and reruns init_, which does nothing.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import android.content.Context;

public final class PersonPostBean_
        extends PersonPostBean
{

    private Context context_;

    private PersonPostBean_(Context context) {
        context_ = context;
        init_();
    }

    public static PersonPostBean_ getInstance_(Context context) {
        return new PersonPostBean_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
