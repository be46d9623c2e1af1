/*
 * Stores and reads diamond counts for second-level exampoints. SecondExampoint rows sit in
 * USer_DB, keyed by exampoint_id together with the current user's sku code. saveDiamondNum writes
 * the one row per key that the lookup, sum and count queries read back, and every method except
 * getSecondExampointIdByDiamond repeats the sku filter. getExampointListByParentId reads Exampoint
 * rows from Read_TikuDB instead. Every method catches DbException and prints it, then falls back
 * to 0, null, the rows gathered so far, or no change.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.SecondExampoint;
import com.example.duia.olqbank.db.Read_TikuDB;
import com.example.duia.olqbank.db.SecondExampointDao;
import com.example.duia.olqbank.db.USer_DB;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class SecondExampointDiamondDao extends SecondExampointDao{

	public SecondExampointDiamondDao(Context context) {
		super(context);
	}

	/**
	 * 根据二级考点id 查询该二级考点 有多少道钻石题
	 * @param secondExampointId
	 * @return
	 */
	@Override
	public int getSecondExampointDiamondNumById(int secondExampointId){
		SecondExampoint exampoint = null;
		try {
			// findFirst gives null when no row matches this id and sku, so a point never saved
			// reports 0 diamonds, the same as a failed query.
			exampoint = USer_DB.getDB(UserSession.getContext())
					.findFirst(Selector.from(SecondExampoint.class).where("exampoint_id", "=", secondExampointId).and("sku_id", "=", UserSession.getCurrentUser().getSkuCode()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (exampoint != null) {
			return exampoint.getDiamond_number();
		}
		return 0;
	}

	/**
	 * 根据父考点id  获得参数钻石题的总数量
	 * @return
	 */
	@Override
	public int getDiamondGrossByParentid(int exampointParentid){
		StringBuilder sql = new StringBuilder();
		// The query sums diamond_number over every child row of the parent under the current sku.
		// For example, children holding 1, 3 and 2 give 6.
		sql.append("SELECT sum(")
		.append("diamond_number")
		.append(") FROM ")
		.append("second_exampoint")
		.append(" WHERE ")
		.append("exampoint_parentid")
		.append(" = ")
		.append(exampointParentid)
		.append(" and sku_id = ")
		.append(UserSession.getCurrentUser().getSkuCode());
		Cursor cursor = null;
		int total = 0;
		try {
			cursor = USer_DB.getDB(UserSession.getContext()).execQuery(sql.toString());
			// total stays 0 when no row comes back or when the query throws.
			if (cursor.moveToFirst()) {
				total = cursor.getInt(0) ;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return total;
	}

	/**
	 * 存储钻石数量
	 * @param exampoint
	 */
	@Override
	public  void saveDiamondNum(SecondExampoint exampoint){
		try {
			// The lookup uses the same id-plus-sku key as the update below, so a second save for a
			// point changes its row instead of adding a duplicate.
			SecondExampoint mSecondExampoint = USer_DB.getDB(UserSession.getContext())
					.findFirst(Selector.from(SecondExampoint.class).where("exampoint_id", "=", exampoint.getExampoint_id())
							.and("sku_id","=", UserSession.getCurrentUser().getSkuCode()));
			if (mSecondExampoint == null) {
				USer_DB.getDB(UserSession.getContext()).save(exampoint);
			}else{
				// Only the diamond_number column is written on update, so the other fields of the
				// stored row keep their earlier values.
				USer_DB.getDB(UserSession.getContext()).update(exampoint, WhereBuilder.b("exampoint_id", "=", exampoint.getExampoint_id()).and("sku_id","=", UserSession.getCurrentUser().getSkuCode())
						, "diamond_number");
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据父考点id 查询其下钻石数为3的二级考点数量
	 * @param secondexampontid
	 * @return
	 */
	@Override
	public int getSecondExampointNumByParentid(int secondexampontid){
		List<SecondExampoint> list = null;
		try {
			// The count holds only children with exactly 3 diamonds. Children with 0 to 2
			// diamonds, or any other value, are not counted.
			list = USer_DB.getDB(UserSession.getContext())
					.findAll(Selector.from(SecondExampoint.class).where("exampoint_parentid", "=", secondexampontid)
					.and("sku_id", "=", UserSession.getCurrentUser().getSkuCode())
					.and("diamond_number", "=", 3));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// A failed query is reported as 0 rather than as null.
		if (list == null) {
			list = new ArrayList<>();
		}
		return list.size();
	}

	/**
	 * 根据父考点id 获取本科目，本sku下拥有钻石题的考点列表
	 * @param parent_id
	 * @return
	 */
	public List<Exampoint> getExampointListByParentId(int parent_id){
		List<Exampoint> list = null;
		try {
			// A row qualifies if any one of the three difficulty-level columns is above 0. Rows
			// are sorted by id ascending, and the method returns null when the query fails.
			list = Read_TikuDB.getDB(UserSession.getContext()).findAll(Selector.from(Exampoint.class).where("sku_id", "=", UserSession.getCurrentUser().getSkuCode()).
					and("subject_code", "=", UserSession.getCurrentUser().getSubjectCode()).and("parent_id", "=", parent_id)
					.and(WhereBuilder.b("diffculty_level_2", ">", 0 ).or("diffculty_level_1", ">", 0 ).or("diffculty_level_3", ">", 0 ))
					.orderBy("id", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据考点id删除该考点对应的钻石题
	 * @param exampointid
	 */
	@Override
	public void deleteDiamondBySecondExampointId(int exampointid){
		try {
			// The delete matches both id and sku, so rows for the same exampoint under other skus
			// are kept.
			USer_DB.getDB(UserSession.getContext()).delete(SecondExampoint.class, WhereBuilder.b("exampoint_id", "=", exampointid).and("sku_id", "=", UserSession.getCurrentUser().getSkuCode()));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得本科目下所有钻石数为3的二级考点id
	 * @return
	 */
	@Override
	public  List<Integer> getSecondExampointIdByDiamond(){
		List<Integer> list = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		// Unlike the other queries here, this one filters on the user's subject_code rather than
		// sku_id.
		sql.append("SELECT exampoint_id FROM ")
		.append("second_exampoint")
		.append(" WHERE ")
		.append("diamond_number")
		.append(" = 3 AND subject_code = ")
		.append(UserSession.getCurrentUser().getSubjectCode());
		Cursor cursor = null;
		try {
			cursor = USer_DB.getDB(UserSession.getContext()).execQuery(sql.toString());
			if (cursor != null) {
				// Each row adds one exampoint_id; if the query throws, the ids read so far are
				// returned.
				while(cursor.moveToNext()){
					list.add(cursor.getInt(0));
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

}
