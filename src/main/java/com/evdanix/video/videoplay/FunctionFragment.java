/*
 * Builds the row in code. show() clears it, adds one equal-width button per entry up to three,
 * then adds a "more" button when entries remain. setData, setConsultNum and onCreateView each call
 * show(), so the row reflects the latest list and count. Before the view exists, show() returns at
 * once and onCreateView catches up.
 */
package com.evdanix.video.videoplay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanix.video.bean.NavigatEntity;
import com.evdanix.video.view.FunctionPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's function buttons (course configs of type 2: download, complain, share, consult):
 * the first three in a row, the rest behind "more" in a FunctionPopupWindow. A tap goes to
 * FunctionItemClickListener; the consult (classify 2) button shows the consult count.
 */
public class FunctionFragment extends Fragment {
    private static final int SHOWN = 3;

    /**
     * Entry order sets the layout: indices 0 to 2 get buttons, and 3 onward go to the popup.
     */
    final List<NavigatEntity> list = new ArrayList<>();
    private LinearLayout row;
    private FunctionPopupWindow morePop;
    private int consultNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        show();
        return row;
    }

    public void setData(List<NavigatEntity> entities) {
        // entities must not be null, or addAll throws after the list has already been cleared.
        list.clear();
        list.addAll(entities);
        show();
    }

    public void setConsultNum(int consultNum) {
        this.consultNum = consultNum;
        show();
    }

    public void dissmissPop() {
        if (morePop != null && morePop.isShowing()) {
            morePop.dismiss();
        }
    }

    private void show() {
        if (row == null) return;
        row.removeAllViews();
        final FunctionItemClickListener listener = new FunctionItemClickListener(this);
        for (int i = 0; i < list.size() && i < SHOWN; i++) {
            final int position = i;
            NavigatEntity entity = list.get(i);
            TextView button = new TextView(row.getContext());
            String title = entity.getTitle() == null ? "" : entity.getTitle();
            // With title "Ask" and consultNum 5 the text reads "Ask(5)"; a count of 0 shows the
            // bare title.
            button.setText(entity.getClassify() == 2 && consultNum > 0 ? title + "(" + consultNum + ")" : title);
            // setPadding takes pixels, so this spacing is not scaled by screen density.
            button.setPadding(24, 16, 24, 16);
            // The index passed is the entry's position in list, captured for each button.
            button.setOnClickListener(v -> listener.onItemClick(v, position));
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (list.size() > SHOWN) {
            TextView more = new TextView(row.getContext());
            more.setText("更多");
            more.setPadding(24, 16, 24, 16);
            more.setOnClickListener(v -> {
                // A new popup is made on each tap and holds a copy of entries 3 onward, so a later
                // setData does not change one already shown; morePop keeps only the latest popup
                // for dissmissPop.
                morePop = new FunctionPopupWindow(getActivity(), new ArrayList<>(list.subList(SHOWN, list.size())));
                morePop.showAsDropDown(v);
            });
            row.addView(more);
        }
    }
}
