package duia.living.sdk.skin.listener;

import android.view.View;

import java.util.List;

import duia.living.sdk.skin.attr.DynamicAttr;

/**
 * A screen that takes views made in code into its skin changes.
 */
public interface IDynamicNewView {
    void dynamicAddView(View view, List<DynamicAttr> pDAttrs);
}
