/*
 * Lists exam points and opens a second-level screen for a chosen one. get_exampoints fills the
 * shared exampoints list from ExampointDao2, and update_listview binds that list to
 * lv_olqbank_testing. A position in the list is used to query child points and, only when some
 * exist, to start Online_qbankSecondTestingActivity. The override leaves the advertisement setup
 * empty.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.evdanix.online_qbank.adapter.HomeTestingAdapter;
import com.evdanix.online_qbank.dao.ExampointDao2;
import com.evdanix.online_qbank.ui.Online_qbankSecondTestingActivity;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.ui.fragment.OlqbankTestingFragment;
import com.example.duia.olqbank.view.ToastUtil;

import java.util.ArrayList;

public
class Online_qbankTestingFragment extends OlqbankTestingFragment {
	@Override
    public void onResume() {
        super.onResume();
        
        // initData runs on every resume, not only after first creation.
        initData();
    }
	
	@Override
	public void initAdvertisement(){
	}
	
	
	@Override
	public void getExampointList(int position) {
		ExampointDao2 exampointDao = new ExampointDao2(context);
		// position must be a valid index into exampoints, whose id is used as the parent id. A
		// null or empty child list shows a toast instead of navigating.
		ArrayList<Exampoint> exampointList = (ArrayList<Exampoint>) exampointDao.getExampointByParentid(exampoints.get(position).getId());
		if(exampointList!=null&&exampointList.size()>0){
			jump_OlqbankSecondTestingActivity(position);
		}else{
			ToastUtil.showToast(context, "", Toast.LENGTH_SHORT);
		}
	}
	
	@Override
	public void jump_OlqbankSecondTestingActivity(int position) {
		Intent intent = new Intent(context, Online_qbankSecondTestingActivity.class);
		// The child screen receives the parent's id and name as extras.
		intent.putExtra("exampoint_parent_id", exampoints.get(position).getId());
		intent.putExtra("first_exampoint_name", exampoints.get(position).getName());
		startActivity(intent);
	}
	
	@Override
	public void update_listview() {
		// Builds a new adapter on each call, over the current exampoints list.
		HomeTestingAdapter testingAdapter = new HomeTestingAdapter(context, exampoints);
		lv_olqbank_testing.setAdapter(testingAdapter);
	}
	
	@Override
	public void get_exampoints() {
		ExampointDao2 exampointDao = new ExampointDao2(context);
		exampoints = (ArrayList<Exampoint>) exampointDao.getExampointBySubjectAndDifficulty();
	}
}
