/*
 * List adapter over collected questions. Each row shows one UserTitleCollect's description with
 * HTML tags removed by QbankNavigation.stripHtmlTags. A new row view is inflated on every getView
 * call rather than reusing the recycled one.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.example.duia.olqbank.bean.UserTitleCollect;

import java.util.List;

public class CollectAdapter extends BaseAdapter {

    private List<UserTitleCollect> items;
    private Context context;
    private String titleType;
    LayoutInflater inflater;


    public CollectAdapter(Context context, List<UserTitleCollect> items, String titleType) {
        this.items = items;
        this.context = context;
        this.titleType = titleType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The items list must be non-null, and its size is the row count.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply the row positions.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Ignores the recycled view. It uses viewGroup only for layout params and does not attach
        // the new row to it.
        view = inflater.inflate(OnlineQbankResources.LayoutResources.collectpaper_item, viewGroup, false);

        TextView title_values = (TextView) view.findViewById(OnlineQbankResources.IdResources.title_values);

        // A null description leaves the text view showing its layout default.
        if (items.get(i).getTitle_des() != null) {
            title_values.setText(QbankNavigation.stripHtmlTags(items.get(i).getTitle_des()));
        }

        return view;
    }

}
