/*
 * Drops a list of chapter names below an anchor view as a focusable popup that closes on an
 * outside touch. Taps go straight to the caller's listener and do not move the mark, so the caller
 * marks the picked chapter through setSelectedIndex.
 */
package popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ChapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter list of a class page, dropped below its header; a tap picks the chapter (the
 * listener is told), the picked one is marked.
 */
public class ChapterPopupWindow extends PopupWindow {

    private final ListView listView;
    private int selectedIndex;

    public ChapterPopupWindow(Activity activity, List<ChapterBean> chapters, AdapterView.OnItemClickListener listener, int selectedIndex) {
        super(LayoutInflater.from(activity).inflate(R.layout.ai_popup_chapter_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background, even a transparent one, is set so that an outside touch can dismiss the
        // popup; some platform versions ignore outside touches without one.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        List<String> names = new ArrayList<>();
        // A null list gives an empty popup.
        if (chapters != null) {
            for (ChapterBean chapter : chapters) {
                names.add(chapter.getChapterName());
            }
        }
        listView = getContentView().findViewById(R.id.lv_chapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.ai_item_chapter_popup, R.id.tv_chapter_name, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row whose position equals selectedIndex gets the selected state, so the mark
                // follows the field rather than the ListView's check state.
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.tv_chapter_name)).setSelected(position == ChapterPopupWindow.this.selectedIndex);
                return view;
            }
        });
        listView.setOnItemClickListener(listener);
        // This runs after setAdapter because setSelectedIndex casts and refreshes the adapter.
        setSelectedIndex(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // Checks the row for the ListView, then redraws every row so getView moves the mark; index
        // 2 marks the third chapter and clears the old one.
        listView.setItemChecked(index, true);
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }

    public void showBelow(View anchor, int x, int y) {
        showAsDropDown(anchor, x, y);
    }

    /**
     * Checking first lets callers close it whether or not it is open.
     */
    public void dismissPopup() {
        if (isShowing()) dismiss();
    }
}
