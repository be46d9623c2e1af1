/*
 * Behaves like LinearLayoutManager, except that an IndexOutOfBoundsException thrown while children
 * are laid out is caught and its stack trace printed, so the app keeps running.
 */
package duia.living.sdk.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
 * 类名         RecyclerViewNoBugLinearLayoutManager
 *
 * 描述         重写onLayoutChildren方法,catch住布局过程中抛出的
 *              java.lang.IndexOutOfBoundsException: Inconsistency detected.
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {
    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    public RecyclerViewNoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public RecyclerViewNoBugLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the exception is caught, this layout pass stops partway, so the list may show
            // stale or partial rows until the next layout.
            super.onLayoutChildren(recycler, state);
        } catch  (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
