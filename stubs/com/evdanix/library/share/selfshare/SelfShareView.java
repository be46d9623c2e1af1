/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): the
 * share panel's view with one entry a platform; here an empty panel.
 */
package com.evdanix.library.share.selfshare;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class SelfShareView extends FrameLayout {

    public interface SelfShareListener {
        void onShareItemClick(int type);

        void onCancel();
    }

    public SelfShareView(Context context, List<ShareItem> items, SelfShareListener listener) {
        super(context);
    }

    public View getPortraitView() {
        return this;
    }
}
