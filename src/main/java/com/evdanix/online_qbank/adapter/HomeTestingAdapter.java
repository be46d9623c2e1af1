/*
 * Adapts the shared exam-point list for the home testing page. It inflates this module's item
 * layout, shows for each exam point the sum of its three difficulty counts and labels blank exam
 * types with a fixed default. Diamond totals and testing counts are read through this module's
 * DAOs.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evdanix.online_qbank.OnlineQbankResources.LayoutResources;
import com.evdanix.online_qbank.dao.ExampointDao2;
import com.evdanix.online_qbank.dao.SecondExampointDiamondDao;
import com.example.duia.olqbank.adapter.ExampointAdapter;
import com.example.duia.olqbank.bean.Exampoint;

import java.util.ArrayList;

public class HomeTestingAdapter extends ExampointAdapter {

	public HomeTestingAdapter(Context context,
			ArrayList listData) {
		super(context, listData);
	}

	@Override
	public void setDifficulty(ExampointViewHolder holder,Exampoint exampoint) {
		// Example: level counts 2, 0 and 5 put "7" in the testing-number view.
		int num = exampoint.getDiffculty_level_1()+exampoint.getDiffculty_level_2()+exampoint.getDiffculty_level_3();
		holder.testingNumView.setText(String.valueOf(num));
	}
	
	@Override
	public View inflateItemView(){
		return View.inflate(context, LayoutResources.item_online_qbank_home_testing, null);
	}
	
	@Override
	public String getTypeLabel(Exampoint exampoint){
		// An exam type that is null or empty falls back to the fixed label.
		return TextUtils.isEmpty(exampoint.getExam_type())?"选择题":exampoint.getExam_type();
	}

	@Override
	public int getDiamondGross(int secondExampointId) {
		// A new DAO is built on each call from the adapter's context.
		SecondExampointDiamondDao dao = new SecondExampointDiamondDao(context);
		return dao.getDiamondGrossByParentid(secondExampointId);
	}

	@Override
	public int getTestingNum(int exampointId) {
		ExampointDao2 dao = new ExampointDao2(context);
		// Each second-level exam point counts as three tests, so 4 children give 12; the child
		// count only includes children with some difficulty count above zero.
		return dao.getSecondExampointNumByParentid(exampointId)*3;
	}
}
