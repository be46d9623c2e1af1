/*
 * Binds one row per paper, showing its name, the question count and the answer time, then loads
 * the user's progress record for that paper off the UI thread to fill in a status label. Rows are
 * recycled through a holder kept in the view's tag.
 */
package com.example.duia.olqbank.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.util.ArrayList;

/**
 * 试卷列表的适配器
 */
public class PaperAdapter extends DbBackedListAdapter {

	/**
	 * Returns a new DAO on each call. getView creates its own DAO inside the task instead.
	 */
	public Userpaper_Dao getUserpaperDao() {
		return new Userpaper_Dao(context);
	}

	public PaperAdapter(Context context, ArrayList items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        PaperViewHolder holder;
        if (convertView == null) {
            holder = new PaperViewHolder();
            convertView = View.inflate(context, AppResources.layout.item_olqbank_home_topic,
                    null);
            holder.paperNameView =convertView.findViewById(AppResources.id.tv_olqbank_paper_name);
            holder.statusView =  convertView.findViewById(AppResources.id.tv_olqbank_status);
            holder.titleNumView = convertView
                    .findViewById(AppResources.id.tv_olqbank_title_num);
            holder.timeView = convertView
                    .findViewById(AppResources.id.tv_olqbank_time);
            convertView.setTag(holder);
        } else {
            holder = (PaperViewHolder) convertView.getTag();
        }

		Paper paper = (Paper) items.get(position);
		holder.paperNameView.setText(paper.getName());
		// Renders as "本卷共N题", where N is the paper's total count.
		holder.titleNumView.setText("本卷共"+paper.getTotalcount()+"题");
		holder.timeView.setText(paper.getAnswer_date() + " '");
		// The tag identifies the paper this holder shows, for the check in onPostExecute.
		holder.statusView.setTag(paper);

		// The status lookup runs off the UI thread. Its result is written only if the holder
		// still shows this paper when the task finishes.
		AsyncTask<View, Integer, Userpaper> task = new AsyncTask<View, Integer, Userpaper>() {
			@Override
			protected Userpaper doInBackground(View... params) {
				return new Userpaper_Dao(context).findone_nan_pId(paper.getId());

			}

            @Override
            protected void onPostExecute(Userpaper result) {
                if (holder.statusView.getTag() != paper) {
                    return;
                }
                // Status 1 shows 暂停, 2 shows 已做 and 3 shows 查看笔记, while a missing record shows 未做.
                // Any other status leaves the previous text in place.
                if (result != null) {
                    if (result.getStatus() == 1) {
                        holder.statusView.setText("暂停");
                    } else if (result.getStatus() == 2) {
                        holder.statusView.setText("已做");
                    } else if (result.getStatus() == 3) {
                        holder.statusView.setText("查看笔记");
                    }

                } else {
                    holder.statusView.setText("未做");
                }
            }
        };
		// doInBackground ignores its parameters, so an empty array is passed.
		NBSAsyncTaskInstrumentation.execute(task, new View[0]);
		return convertView;
	}

	/**
	 * Stored in the row view's tag so that recycled rows reuse the looked-up views.
	 */
	class PaperViewHolder {
		TextView paperNameView;
		TextView statusView;
		TextView titleNumView;
		TextView timeView;
	}

}
