/*
 * MediaController that swaps its stock progress bar for a SeekBar inflated from video_seekbar. It
 * also shows an extra button layout in the activity's content frame while the controls are
 * visible. The swap reaches the superclass's private fields mRoot, mProgress and mSeekListener by
 * reflection. setAnchorView must run before show, because it also creates buttonView.
 */
package com.example.duia.olqbank.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;

import com.example.res.AppResources;

import java.lang.reflect.Field;

public class MyMediaController extends MediaController {
    private Activity activity;
    private View buttonView;

    public MyMediaController(Activity baseactivity) {
        super(baseactivity);
        this.activity = baseactivity;
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        buttonView = LayoutInflater.from(getContext()).inflate(AppResources.LayoutIds.video_button, null);
        try {
            SeekBar mSeekBar = (SeekBar) LayoutInflater.from(getContext()).inflate(AppResources.LayoutIds.video_seekbar, null);

            Field field = MediaController.class.getDeclaredField("mRoot");
            field.setAccessible(true);
            ViewGroup mRoot = (ViewGroup) field.get(this);
            ViewGroup parent = findSeekBarParent(mRoot);

            // parent is the SeekBar's own parent, so the loop finds the bar's position. If the
            // tree has no SeekBar, parent is null, and the NullPointerException goes to the last
            // catch, which only prints it.
            int index = 1;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view2 = parent.getChildAt(i);
                if (view2 instanceof SeekBar) {
                    index = i;
                    break;
                }
            }
            // Both fields are looked up before the old bar is removed, so a missing field aborts
            // with the stock bar still in place.
            Field field2 = MediaController.class.getDeclaredField("mProgress");
            field2.setAccessible(true);
            Field field3 = MediaController.class.getDeclaredField("mSeekListener");
            field3.setAccessible(true);
            parent.removeViewAt(index);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 lets the new bar take the width its siblings leave free.
            params.weight = 1.0f;
            parent.addView(mSeekBar, index, params);
            // Pointing mProgress at the new bar lets the controller's own progress updates drive
            // it. Reusing mSeekListener keeps the superclass's drag handling.
            field2.set(this, mSeekBar);
            SeekBar.OnSeekBarChangeListener mSeekListener = (SeekBar.OnSeekBarChangeListener) field3.get(this);
            mSeekBar.setOnSeekBarChangeListener(mSeekListener);
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A depth-first search. The first match found is returned.
     */
    private ViewGroup findSeekBarParent(ViewGroup parent) {
        // Returns the parent of the first SeekBar found, or null when the subtree holds none.
        ViewGroup p = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof SeekBar) {
                p = (ViewGroup) child.getParent();
                break;
            } else if (child instanceof ViewGroup) {
                p = findSeekBarParent((ViewGroup) child);
                if (p != null) {
                    break;
                }
            }
        }
        return p;
    }

    @Override
    public void show(int timeout) {
        // The button view is removed before it is re-added, so it is attached exactly once and on
        // top. Adding a view that still has a parent would throw.
        super.show(timeout);
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(buttonView);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(buttonView);
    }

    @Override
    public void hide() {
        super.hide();
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(buttonView);
    }

}
