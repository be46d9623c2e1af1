/*
 * Feeds an alphabetically sectioned city list, optionally topped by a grid of hot-city buttons.
 * When the name list is non-empty, position 0 is drawn as a header holding three buttons per row,
 * and each button opens the exam-time web page for its city. Every other position is a city row,
 * and only the first city of each initial letter shows the letter heading. cellWidth, computed
 * once in the constructor, sizes each button.
 */
package duia.exem_time_select.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import duia.exem_time_select.ExamTimeNavigator;
import duia.exem_time_select.ResourceIds;
import duia.exem_time_select.entity.HotCrty;

import java.util.List;

/**
 * 
 * Description :城市列表适配器
 */
public class CityListAdapter extends BaseAdapter implements SectionIndexer {
	private List<HotCrty> cities = null;
	private Context context;
	private BaseActivity activity;
    private List<String> cityNames;

    int columnSpacing;
    int containerWidth, cellWidth;

	public CityListAdapter(BaseActivity activity, List<HotCrty> cities, List<String> allCityNames, int columnSpacing,
                           int containerWidth) {
		this.context = activity.getApplicationContext();
		this.activity = activity;
		this.cities = cities;
        this.cityNames = allCityNames;
        this.columnSpacing = columnSpacing;
        this.containerWidth = containerWidth;

        // The 90 and 5 dip values are round-tripped through KjbHelper's conversions: one 90 margin
        // plus six 5 margins (a left and right margin for each of three cells). If the conversions
        // return 90 and 5, the total is 120, so a containerWidth of 360 gives a cellWidth of (360
        // - 120) / 3 = 80.
        int marginWidth = KjbHelper.pxToDip(activity.getApplicationContext(), KjbHelper.dipToPx
                (activity.getApplicationContext(), 90)) + KjbHelper.pxToDip(activity.getApplicationContext(), KjbHelper.dipToPx
                (activity.getApplicationContext(), 5)) * 6;
        cellWidth = (containerWidth - marginWidth) / 3;
	}
	
	@Override
	public int getCount() {
		return this.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HotCrty mContent = cities.get(position);
		ViewHolder viewHolder = new ViewHolder();
		View v;

        if (cityNames != null && cityNames.size() > 0) {
            // Position 0 is taken by the header here, so the city at index 0 of cities is never
            // drawn as a row.
            if (position == 0) {
                v = LayoutInflater.from(context.getApplicationContext()).inflate(ResourceIds.LayoutIds
                        .kjb_exam_time_select_headview, null);
                LinearLayout reCityLayout=(LinearLayout)v.findViewById(ResourceIds.ViewIds.reCttyLayout);

                int cityTotalNum = cityNames.size();
                // This is ceiling division. For example, 7 names give 7 / 3 + 1 = 3 rows.
                int cityRowNum = cityTotalNum % 3 == 0 ? (cityTotalNum / 3) : (cityTotalNum / 3 + 1);
                for (int i = 0; i < cityRowNum; i++) {
                    LinearLayout cityRow = new LinearLayout(context);
                    LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    for (int j = 0; j < 3; j++) {
                        // Each cell gets cellWidth, a height of 30 dip and weight 1, so the three
                        // cells of a row share any leftover width equally.
                        LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(cellWidth, KjbHelper.dipToPx (context,30),1.0f);
                        cParams.setMargins(KjbHelper.dipToPx (context,5), KjbHelper.dipToPx(context,5), KjbHelper.dipToPx(context,5), KjbHelper.dipToPx(context,5));

                        final TextView cityText = new TextView(context);
                        // Cells past the last name stay INVISIBLE rather than GONE. They keep
                        // their space, so a short last row lines up with the full rows above; with
                        // 7 names, the third row has one visible cell and two blank ones.
                        if (i * 3 + j > cityNames.size() - 1) {
                            cityText.setVisibility(View.INVISIBLE);
                        } else {
                            final String cityTxtStr = cityNames.get(i * 3 + j);
                            // Names longer than five characters show their first five followed by
                            // "...". The click handler still passes the full name.
                            if (cityTxtStr.length() > 5) {
                                cityText.setText(cityTxtStr.substring(0, 5) + "...");
                            } else {
                                cityText.setText(cityTxtStr);
                            }

                            cityText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    NBSEventTraceEngine.onClickEventEnter(view, this);
									//跳转到 考试详情
									ExamTimeNavigator.openExamTimeWeb(activity, 1, cityTxtStr);
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                        }
                        cityText.setGravity(Gravity.CENTER);
                        cityText.setBackgroundResource(ResourceIds.Drawable2
                                .kjb_exam_time_select_shape_round_whitebutton);
                        cityText.setLayoutParams(cParams);
                        cityText.setTextColor(context.getResources().getColor(ResourceIds.Color2.kjb_lib_text2));

                        cityRow.addView(cityText);
                    }

                    cityRow.setLayoutParams(rParams);
                    reCityLayout.addView(cityRow);
                }
            }else {
                v = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.kjb_exam_time_select_phone_item_adapter, null);

                viewHolder.titleText = (TextView) v.findViewById(ResourceIds.ViewIds.title);
                viewHolder.catalogText = (TextView) v.findViewById(ResourceIds.ViewIds.catalog);
                viewHolder.topLine = (View) v.findViewById(ResourceIds.ViewIds.topline);
                v.setTag(viewHolder);
                // The section is the character code of the city's first sort letter. The heading
                // appears only when getPositionForSection finds this same position as the first
                // city with that letter.
                int section = getSectionForPosition(position);

                if (position == getPositionForSection(section)) {
                    viewHolder.catalogText.setVisibility(View.VISIBLE);
                    viewHolder.catalogText.setText(mContent.getSortLetters());
                    // topLine is hidden only at a section start; on other rows it keeps its
                    // inflated visibility.
                    viewHolder.topLine.setVisibility(View.GONE);
                } else {
                    viewHolder.catalogText.setVisibility(View.GONE);
                }
                if (position != 0) {
                    viewHolder.titleText.setText(this.cities.get(position).getName());
                }
            }
        }else {
            v = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.kjb_exam_time_select_phone_item_adapter, null);

            viewHolder.titleText = (TextView) v.findViewById(ResourceIds.ViewIds.title);
            viewHolder.topLine = (View) v.findViewById(ResourceIds.ViewIds.topline);
            viewHolder.catalogText = (TextView) v.findViewById(ResourceIds.ViewIds.catalog);
            v.setTag(viewHolder);
            int section = getSectionForPosition(position);

            if (position == getPositionForSection(section)) {
                viewHolder.catalogText.setVisibility(View.VISIBLE);
                viewHolder.topLine.setVisibility(View.GONE);
                viewHolder.catalogText.setText(mContent.getSortLetters());
            } else {
                viewHolder.catalogText.setVisibility(View.GONE);
            }
            viewHolder.titleText.setText(this.cities.get(position).getName());
        }

		return v;
	}

    @Override
	public int getSectionForPosition(int position) {
		// Returns the first sort letter as its char code, as written; e.g. sort letters starting
		// with 'B' give 66.
		return cities.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		// This is a linear scan for the first city whose upper-cased first sort letter equals
		// section; it returns -1 when none matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = cities.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sections are exposed only as character codes through the two methods above; no section
	 * objects are supplied.
	 */
	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * Holds the title, letter heading and divider of one city row; getView attaches it to the row
	 * with setTag.
	 */
	final static class ViewHolder {
		TextView titleText;
		TextView catalogText;
		View topLine;
	}
}
