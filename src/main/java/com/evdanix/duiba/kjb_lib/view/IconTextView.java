/*
 * Text view whose typeface is loaded from the asset iconfont/iconfont.ttf by each of its three
 * constructors, so its characters are drawn with that font's glyphs.
 */
package com.evdanix.duiba.kjb_lib.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconTextView extends TextView {

    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIconFontTypeFace(context);
    }


    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconFontTypeFace(context);
    }


    public IconTextView(Context context) {
        super(context);
        setIconFontTypeFace(context);
    }

    private void setIconFontTypeFace(Context context) {

        // A new Typeface object is created from the asset for every instance built.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf"));

    }


}
