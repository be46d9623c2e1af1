/*
 * Dialog that shows a list of title strings as lines in one text view and closes when either the
 * clickable area or the root layout is tapped. The titles come from setTitles before showing, or
 * from the saved Bundle under "title" after recreation. onActivityCreated fills the text once the
 * view exists. onSaveInstanceState writes the list back only when it is not empty.
 */
package com.evdanix.tool_core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.ArrayList;

public class CourseLivingRedDialog extends BaseDialogHelper implements BaseClickListener {
    private ArrayList<String> titleList;

    public static CourseLivingRedDialog newInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        CourseLivingRedDialog fragment = new CourseLivingRedDialog();
        fragment.setCanceledBack(canceledBack);
        fragment.setCanceledOnTouchOutside(true);
        fragment.setGravity(gravity);
        return fragment;
    }

    /**
     * Stores the list reference; the text view is filled from it only in onActivityCreated, so it
     * has to be set before the dialog is shown.
     */
    public CourseLivingRedDialog setTitles(ArrayList<String> title) {
        this.titleList = title;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.tc_dialog_banji_living_red, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            titleList = savedInstanceState.getStringArrayList("title");
        }
        View rootView = getView();
        if (rootView != null) {
            TextView contentTv = rootView.findViewById(R.id.tv_content);

            //处理内容
            if (CommonUtils2.isListNotEmpty(titleList)) {
                // Each title is followed by a newline, the last one included: ["A", "B"] becomes
                // "A\nB\n". An empty or missing list leaves the layout's own text in place.
                StringBuilder builder = new StringBuilder();
                for (String title : titleList) {
                    builder.append(title).append("\n");
                }
                contentTv.setText(builder.toString());
            }
            //监听
            ViewClickHelper.bind(rootView.findViewById(R.id.v_click), this);
            ViewClickHelper.bind(rootView.findViewById(R.id.cl_root), this);
        }
    }

    @Override
    public void onClick(View view) {
        // Both bound views close the dialog; any other id is ignored.
        if (view.getId() == R.id.v_click || view.getId() == R.id.cl_root) {
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (CommonUtils2.isListNotEmpty(titleList)) {
            outState.putStringArrayList("title", titleList);
        }
    }
}
