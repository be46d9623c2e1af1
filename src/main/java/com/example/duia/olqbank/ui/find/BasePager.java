package com.example.duia.olqbank.ui.find;

import android.content.Context;
import android.view.View;

public abstract class BasePager {
    public Context context;
    public View view;
    /** The view a subclass's createView inflates (the same view getView returns). */
    public View rootView;

    /**
     * createView runs inside this constructor before any subclass field initialisers. A subclass's
     * createView therefore sees those fields as null or zero.
     */
    public BasePager(Context context) {
        this.context = context;
        view = createView();
    }

    public abstract View createView();

    public View getView() {
        return view;
    }

    public abstract void loadData();

    public void onShow() {
    }

    /** Reloads the pager's lists in place; pagers with lists override it. */
    public void refresh() {
    }
}
