// Stand-in for Gensee's chat kit emoji resources: the kit's emoji images are not here, so the map is empty.
package com.gensee.chat.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.Map;

public class SpanResource {
    public static Map<String, Drawable> getBrowMap(Context context) {
        return Collections.emptyMap();
    }
}
