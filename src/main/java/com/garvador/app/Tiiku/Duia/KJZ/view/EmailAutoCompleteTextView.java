/*
 * Rebuilds its suggestion list on every filtering pass. The part typed before the first "@", or
 * all of it when there is none, is joined to each of the five fixed domains. The new adapter is
 * then set before the platform filters it.
 */
package com.garvador.app.Tiiku.Duia.KJZ.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

/**
 * The account input of the login screens: offers the common mail domains after what is typed
 * before the "@".
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    private static final String[] DOMAINS = {"@qq.com", "@163.com", "@126.com", "@sina.com", "@gmail.com"};

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A threshold of one makes suggestions appear from the first typed character.
        setThreshold(1);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String typed = text.toString();
        int at = typed.indexOf('@');
        String name = at < 0 ? typed : typed.substring(0, at);
        String[] items = new String[DOMAINS.length];
        for (int i = 0; i < DOMAINS.length; i++) {
            items[i] = name + DOMAINS[i];
        }
        // The adapter is replaced before super.performFiltering runs, because that call filters
        // whatever adapter is set at that moment.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, items));
        super.performFiltering(text, keyCode);
    }
}
