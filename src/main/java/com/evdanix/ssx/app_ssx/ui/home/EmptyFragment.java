/*
 * Shows a fixed placeholder layout, supplying only its layout resource to the base fragment.
 */
package com.evdanix.ssx.app_ssx.ui.home;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ui.base.BaseFragment;

public class EmptyFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.ssx_fragment_empty_size;
    }

}
