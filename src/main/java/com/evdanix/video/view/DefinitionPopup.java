/*
 * Shows a dropdown of labels in a floating window 80 dp wide whose height follows its content. The
 * constructor inflates the layout, backs the list with DefinitionAdapter and hands item clicks
 * straight to the caller's listener; nothing here dismisses the window on a click.
 * setSelectedPosition forwards a new index to the adapter.
 */
package com.evdanix.video.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evdanix.video.ResourceIds.IdRes;
import com.evdanix.video.ResourceIds.LayoutIds;
import com.evdanix.video.ResourceIds.StyleRes;
import com.evdanix.video.utils.DensityUtils;

import java.util.List;

public class DefinitionPopup extends PopupWindow {
    private Context context;
    private ListView listView;
    private DefinitionAdapter adapter;
    private View contentView;

    public DefinitionPopup(Context context, List<String> sources, AdapterView.OnItemClickListener listener, int selectedPosition) {
        super(context);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(LayoutIds.pop_up_definition, null);
        listView = (ListView) contentView.findViewById(IdRes.lv);

        adapter = new DefinitionAdapter(context, sources, selectedPosition);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);

        setContentView(contentView);
        setWidth(DensityUtils.dp2px(context, 80.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the window dismiss it, and the
        // interceptor returns false so it never swallows touches.
        this.setOutsideTouchable(true);
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Semi-transparent black: alpha 0x99 is 153 of 255, about 60 percent.
        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
        this.setAnimationStyle(StyleRes.videopopupAnimation);
    }

    /**
     * 设置选中的清晰度
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
        // Only the stored index changes here; rows take the new color when they are next bound.
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
    }

}
