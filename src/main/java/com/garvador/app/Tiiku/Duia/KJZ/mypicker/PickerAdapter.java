/*
 * Contract a picker view uses to observe data changes and to get its item count, its item views,
 * and a drop-down view that takes no position.
 */
package com.garvador.app.Tiiku.Duia.KJZ.mypicker;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface PickerAdapter {
    void registerDataSetObserver(DataSetObserver observer);
    void unregisterDataSetObserver(DataSetObserver observer);
    int getCount();
    View getDropDownView(View convertView, ViewGroup parent);
    View getView(int position, View convertView, ViewGroup parent);
}
