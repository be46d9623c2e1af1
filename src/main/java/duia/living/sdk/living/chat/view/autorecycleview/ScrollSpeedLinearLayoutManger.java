/*
 * LinearLayoutManager whose smooth scrolls run at a speed chosen by its setters. Each setter
 * stores density times a factor in MILLISECONDS_PER_INCH. The scroller built in
 * smoothScrollToPosition divides by density again, so the factor acts as milliseconds per pixel,
 * and a larger factor scrolls slower.
 */
package duia.living.sdk.living.chat.view.autorecycleview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可调节平滑滚动速度的LinearLayoutManager
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Starts unscaled by density, so before any setter runs a scroll takes 0.03 divided by density
     * milliseconds per pixel.
     */
    private float MILLISECONDS_PER_INCH = 0.03f;

    private Context contxt;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.contxt = context;
    }


    /**
     * Merge batches use 1.5, or 0.7 when more than 50 items arrive; without merge the factor is
     * 0.03.
     */
    public void setSpeedFast(boolean top, int commingSize,boolean ismerge) {
        float com = 1.5f;
        if(ismerge){
            if(commingSize>50){
                com = 0.7f;
            }
        }else{
            com = 0.03f;
        }



        Log.e("AutoPoll", "当前速度是:" + com);
        MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * com;
    }

    /**
     * Between 2 and 9 new items use 0.5, and any other count uses 0.8. For example, density 3 with
     * 5 items stores 1.5, giving 0.5 ms per pixel.
     */
    public void setSpeedSlow(int commingSize) {
        float com = 0.8f;

        if (commingSize > 1 && commingSize < 10) {
            com = 0.5f;
        }

        MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * com;
    }



    /**
     * Always uses 0.08; the arguments are ignored.
     */
    public void setSpeedVFast(boolean top, int commingSize,boolean ismerge ) {
        float com = 0.08f;

        MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * com;

    }


    /**
     * The state argument is ignored. Any exception from starting the scroll is printed and the
     * scroll is dropped.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
                        return MILLISECONDS_PER_INCH / displayMetrics.density;
                    }
                };
        Log.e("AutoPoll", "run smoothScrollToPosition position" + position);
        try {
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
