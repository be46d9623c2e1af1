/*
 * A ClassBaseFragment with no header: its header height is 0, it has no header view, it ignores
 * offset changes and it reports fragment type 1.
 */
package com.evdanix.ai_class.ui_new.course.view.other;

import android.view.View;

import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseFragment;

public class OtherFragment extends ClassBaseFragment {

    @Override
    protected void applyOffset(float offset) {
    }

    @Override
    protected int getFragmentType() {
        return 1;
    }

    @Override
    protected int getHeaderHeight() {
        return 0;
    }

    @Override
    protected View getHeaderView() {
        return null;
    }
}
