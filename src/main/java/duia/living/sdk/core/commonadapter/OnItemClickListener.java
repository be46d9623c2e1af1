package duia.living.sdk.core.commonadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Clicks on the rows of a CommonAdapter.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
