/*
 * Binds one row per exam point. Each row shows an ordinal label from a string array followed by
 * the name, the score, a type label, a difficulty value chosen by the session's difficulty code,
 * and a diamond total loaded off the UI thread. Rows are recycled through a holder kept in the
 * view's tag.
 */
package com.example.duia.olqbank.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.db.SecondExampointDao;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.util.ArrayList;

/**考点列表的适配器*/
public class ExampointAdapter extends DbBackedListAdapter {

	public ExampointAdapter(Context context, ArrayList items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ExampointViewHolder holder;
        if (convertView == null) {
            holder = new ExampointViewHolder();
			// Inflation goes through an overridable method so a subclass can supply a different
			// row layout that has the same ids.
			convertView = inflateItemView();
            holder.testingNameView =  convertView
                    .findViewById(AppResources.id.tv_testing_name);
            holder.diamondNumView = convertView
                    .findViewById(AppResources.id.tv_diamond_num);
            holder.forecastTopicTypeView =  convertView
                    .findViewById(AppResources.id.tv_forecast_topic_type);
            holder.forecastScoreView =  convertView
                    .findViewById(AppResources.id.tv_forecast_score);
            holder.testingNumView =  convertView
                    .findViewById(AppResources.id.tv_testing_num);
            convertView.setTag(holder);
        } else {
            holder = (ExampointViewHolder) convertView.getTag();
        }

		Exampoint exam = (Exampoint) items.get(position);
        // The array is indexed by position, so it needs at least as many entries as there are
        // items.
        String[] olqbank_testing_name = context.getResources().getStringArray(
                AppResources.array.olqbank_testing_num);
        holder.testingNameView
                .setText(olqbank_testing_name[position]+" "+exam.getName());
		holder.forecastScoreView.setText(String.valueOf(exam.getScore()));

		String olqbank_testing_azhishi = getTypeLabel(exam);
            holder.forecastTopicTypeView.setText(olqbank_testing_azhishi);
		setDifficulty(holder, exam);

            // The tag records which exampoint this holder currently shows, for the check in
            // onPostExecute.
            holder.diamondNumView.setTag(exam);
            // A new task is started on every bind, including rebinds of the same row, so each bind
            // makes one database query.
            AsyncTask<View, Integer, Integer> task = new AsyncTask<View, Integer, Integer>() {
                @Override
                protected Integer doInBackground(View... params) {
                    return getDiamondGross(exam.getId());
                }

				@Override
                protected void onPostExecute(Integer diamondGross) {
					// The holder may have been rebound to another row by now, so a late result is
					// only shown if the view still belongs to this exampoint.
					if (holder.diamondNumView.getTag() == exam) {
						holder.diamondNumView.setText(String.valueOf(diamondGross));
					}
                }
            };
            // doInBackground ignores its parameters, so an empty array is passed.
            NBSAsyncTaskInstrumentation.execute(task, new View[0]);
		// The bottom divider is hidden only on the last row, and only when there are more than
		// three rows.
		if(position == items.size()-1 && position>2){
			convertView.findViewById(AppResources.id.line_bottom).setVisibility(View.GONE);
		} else {
			convertView.findViewById(AppResources.id.line_bottom).setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/*设置右侧难易标签的文字及内容*/
	public void setDifficulty(ExampointViewHolder holder, Exampoint exam) {
		// Codes 1, 2 and 3 pick the matching difficulty field. Any other code leaves the view's
		// existing text as it was.
		int age = UserSession.getInstance().getDifficultyCode();
		if (age == 1) {
			holder.testingNumView.setText(exam.getDiffculty_level_1()
					.toString());

		} else if (age == 2) {
			holder.testingNumView.setText(exam.getDiffculty_level_2()
					.toString());

		} else if (age == 3) {
			holder.testingNumView.setText(
					exam.getDiffculty_level_3().toString());
		}
	}

	/*试卷类型标签，超过3个字时换行*/
	public String getTypeLabel(Exampoint exam) {
		// A null or empty type gives "单选题". A type longer than three characters is split after the
		// third one, so "不定项选择题" becomes "不定项\n选择题".
		String olqbank_testing_azhishi = TextUtils.isEmpty(exam
				.getExam_type()) ? "单选题" : (exam
				.getExam_type().length() > 3 ? exam
				.getExam_type().substring(0, 3)
				+ "\n"
				+ exam.getExam_type().substring(3) : exam
				.getExam_type());
		return olqbank_testing_azhishi;
	}

	public View inflateItemView() {
		return View.inflate(context,
                AppResources.layout.item_olqbank_home_testing, null);
	}

	// 钻石数量总和
	public int getDiamondGross(int parentid) {
		// Opens a new DAO on each call. getView calls this from the background thread.
		return new SecondExampointDao(context)
				.getDiamondGrossByParentid(parentid);
	}

    /**题量*/
	public int getTestingNum(int parentid) {
		// Multiplies the number of second-level points by 3, so 4 points give 12.
		return new ExampointDao(context).getSecondExampointNumByParentid(parentid)*3;
	}

	public class ExampointViewHolder {
		public TextView testingNameView;
		public TextView diamondNumView;
		public TextView forecastTopicTypeView;
		public TextView forecastScoreView;
		public TextView testingNumView;
	}

}
