/*
 * Backs a list of papers: each row shows a label "卷" plus its 1-based position, coloured by the
 * highlight flag and the current theme mode. Rows reuse their inflated views through a
 * ChapterItemHolder kept in the view tag. Calling enableHighlight recolours every visible row
 * because getView calls applyStatusColor on each bind.
 */
package com.example.duia.olqbank.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.prefs.ThemeHelper;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.util.ArrayList;

/**
 * 试卷列表适配器
 */
public class ChapterPaperAdapter extends DbBackedListAdapter {

	/**
	 * Set from the constructor's starFlag argument, not from its enabled argument.
	 */
	public boolean enabled;
	/**
	 * Set from the constructor's enabled argument, and later by enableHighlight; read on every
	 * bind by applyStatusColor.
	 */
	public boolean highlighted;
	/**
	 * Holds the mode passed to the constructor; applyStatusColor reads the theme mode from
	 * ThemeHelper instead of this field.
	 */
	public int mode;
	public ChapterChangeListener listener;

	/**
	 * 高亮设置
	 * @param context
	 * @param items
	 * @param enabled
	 * @param mode
	 * @param starFlag
	 */
	public ChapterPaperAdapter(Context context, ArrayList items,
			boolean enabled, int mode, boolean starFlag) {
		super(context, items);
		// The two boolean arguments are stored crosswise: starFlag goes to enabled and enabled
		// goes to highlighted.
		this.enabled = starFlag;
		this.highlighted = enabled;
		this.mode = mode;
	}
	/**
	 * 高亮显示
	 */
	public void enableHighlight() {
		highlighted = true;
		// Redraws the list so that each visible row passes through applyStatusColor again and
		// picks up the highlight colour.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ChapterItemHolder holder;
		// A new row inflates the layout once and caches its two TextViews in the tag. A recycled
		// row only reads that holder back.
		if (convertView == null) {
			holder = new ChapterItemHolder();
			convertView = View.inflate(context, AppResources.LayoutIds.item_olqbank_home_chapter_paper, null);
			holder.status = (TextView) convertView.findViewById(AppResources.IdRes.tv_olqbank_paper_status);
			holder.accuracy=(TextView)convertView.findViewById(AppResources.IdRes.tv_olqbank_accuracy);
			convertView.setTag(holder);
		} else {
			holder = (ChapterItemHolder) convertView.getTag();
		}
		// The label is 1-based, so position 0 shows "卷1".
		holder.status.setText("卷"+(position+1));
		final Paper paper = (Paper) items.get(position);
		// The colour is set on every bind, not only on inflation, so a recycled row never keeps an
		// earlier colour.
		applyStatusColor(holder);

		AsyncTask<View, Integer, Void> task = new AsyncTask<View, Integer, Void>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			protected Void doInBackground(View... params) {
				return null;
			}
			@Override
			protected void onPostExecute(Void aVoid) {
				super.onPostExecute(aVoid);
			}
		};
		View[] params = new View[0];
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
		return convertView;
	}

	public void setListener(ChapterChangeListener listener) {
		this.listener = listener;
	}

	public void applyStatusColor(ChapterItemHolder holder) {
		// The mode is read fresh from ThemeHelper on each call, and this local variable hides the
		// field of the same name. Mode 0 uses one pair of colours and any other value uses the
		// second pair.
		int mode = new ThemeHelper(context).getMode();
		if (highlighted) {
			if (mode==0) {
				holder.status.setTextColor(context.getResources().getColor(AppResources.ColorRes.orange));
			}else{
				holder.status.setTextColor(context.getResources().getColor(AppResources.ColorRes.olqbank_light_blue2));
			}

		} else {
			if (mode==0) {
				holder.status.setTextColor(context.getResources().getColor(AppResources.ColorRes.olqbank_line_normal));
			}else{
				holder.status.setTextColor(context.getResources().getColor(AppResources.ColorRes.olqbank_text3_color_night));
			}
		}
	}

	public class ChapterItemHolder {
		TextView status;
		TextView accuracy;
	}
	public static interface ChapterChangeListener {
		public void onRefresh();
	}

}
