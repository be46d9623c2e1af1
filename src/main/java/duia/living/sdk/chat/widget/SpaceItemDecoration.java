/*
 * Adds a fixed gap of mSpace below every RecyclerView item; the base call leaves the other sides
 * at zero.
 */
package duia.living.sdk.chat.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 类名         SpaceItemDecoration
 *
 * 描述         空格占位
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is a raw pixel value; no dp conversion is done here.
     */
    int mSpace;

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置底部空格
        outRect.bottom = mSpace;
    }
}
