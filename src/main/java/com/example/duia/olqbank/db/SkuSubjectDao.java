/*
 * Reads sku and subject rows from the per-sku tiku databases that Read_TikuDB.getDB opens for the
 * session sku. getSubjectBySku temporarily switches the session sku for each configured sku so
 * each lookup reads that sku's file, then switches it back; the other queries use the session sku
 * as it stands.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.example.res.AppResources;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.SkuSubject;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class SkuSubjectDao {
	private Context mContext;

	public SkuSubjectDao(Context context){
		mContext = context;
	}

	/**
	 * Returns one subject list per configured sku, in the order of the resource array; each getDB
	 * call reopens the handle because the sku in the file name changes.
	 */
	public List<List<SkuSubject>> getSubjectBySku(){
		List<List<SkuSubject>> subject_sku_list = new ArrayList<List<SkuSubject>>();
		try {
			List<SkuSubject> sku_list = getSubArraylist();
			int sku_current = UserSession.getInstance().getSkuCode();
			for (int i = 0; i < sku_list.size(); i++) {
				// Must be set before getDB, which derives the file name from the session sku.
				UserSession.getInstance().setSkuCode(sku_list.get(i).getSku());
				List<SkuSubject> skuSubjectlist = Read_TikuDB.getDB(mContext).findAll(Selector.from(SkuSubject.class).
						where("sku", "=", sku_list.get(i).getSku()));
				subject_sku_list.add(skuSubjectlist);
			}
			UserSession.getInstance().setSkuCode(sku_current);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return subject_sku_list;
	}

	public List<SkuSubject> getSkuSubjectlist(){
		try {
			List<SkuSubject> list = null;
			list = Read_TikuDB.getDB(mContext).findAll(Selector.from(SkuSubject.class).
					where("sku", "=", UserSession.getInstance().getSkuCode()).orderBy("subject_code", false));
			return list;
		}catch (Exception e){
			e.printStackTrace();
		}
		return new ArrayList<>();
	}

	//按科目ID查询sku_subject
	public SkuSubject getSkuSubjectBySubjectId (int subject_id){
		// Searches only the currently open sku's file and returns the first match or null.
		try {
			SkuSubject skuSubject = Read_TikuDB.getDB(mContext).findFirst(Selector.from(SkuSubject.class).where("subject_code", "=", subject_id));
			return skuSubject;
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds placeholder entries from resources only, pairing names and ids by index, so the name
	 * array must be at least as long as the id array.
	 */
	public List<SkuSubject> getSubArraylist(){
		List<SkuSubject> subList = new ArrayList<SkuSubject>();
		String[] sku_name_arr = mContext.getResources().getStringArray(AppResources.OlqbankResources.olqbank_sku_name);
		int[] sku_arr = mContext.getResources().getIntArray(AppResources.OlqbankResources.olqbank_sku);
		for(int i=0;i<sku_arr.length;i++){
			// Only the sku id and name are meaningful; the other fields are zero or empty.
			subList.add(new SkuSubject(0, sku_arr[i], sku_name_arr[i],0,""));
		}
		return subList;
	}
}
