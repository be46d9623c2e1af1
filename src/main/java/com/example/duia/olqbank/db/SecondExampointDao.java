/*
 * Reads and writes per-exam-point diamond counts in the second_exampoint table through USer_DB.
 * Most queries filter by the session's sku code, and several also by its difficulty code, so the
 * session must be set before calling; getSecondExampointIdByDiamond filters by subject and
 * difficulty instead of sku. Read_TikuDB.delInexistence uses the two distinct-id queries and
 * delInexistenceDiamondByExampoint to remove diamond rows whose exam points no longer exist.
 * DbException is printed and swallowed, so readers return 0, an empty list or false instead of
 * throwing.
 */
package com.example.duia.olqbank.db;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.SecondExampoint;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class SecondExampointDao {
    /**
     * Only passed to USer_DB.getDB on each call; no database handle is kept here.
     */
    private Context mContext;

    public SecondExampointDao(Context context) {
        mContext = context;
    }

    //获取钻石数量
    public int getSecondExampointDiamondNumById(int exampoint_id) {
        // Stays 0 when no row matches exam point, session sku and session difficulty, or when the
        // query fails.
        int diamond_num = 0;
        try {
            DbUtils db = USer_DB.getDB(mContext);//数据库对象
            SecondExampoint second_exampoint = db.findFirst(Selector.from(SecondExampoint.class).
                    where("exampoint_id", "=", exampoint_id).and("sku_id", "=", UserSession.getInstance().getSkuCode())
                    .and("diffculty_level", "=", UserSession.getInstance().getDifficultyCode()));
            if (second_exampoint != null) {
                diamond_num = second_exampoint.getDiamond_number();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return diamond_num;
    }

    //获取钻石总数
    public int getDiamondGrossByParentid(int parentid) {
        // Sums diamond_number over all second-level rows under one parent for the session
        // difficulty and sku; ids are concatenated into the SQL, and the result is 0 if the query
        // fails.
        int diamond_Gross = 0;
        Cursor cursor = null;
        try {
            cursor = USer_DB.getDB(mContext).execQuery("SELECT sum(diamond_number) FROM second_exampoint WHERE exampoint_parentid = " + parentid
                    + " and diffculty_level = " + UserSession.getInstance().getDifficultyCode() + " and sku_id = "+
                    UserSession.getInstance().getSkuCode());
            // An aggregate query returns one row, so moveToFirst reads the sum directly.
            if (cursor.moveToFirst()) {
                diamond_Gross = cursor.getInt(0);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
        return diamond_Gross;
    }

    //存钻石
    public void saveDiamondNum(SecondExampoint second_exampoint) {
        // Upsert keyed by exam point id, session sku and the bean's own difficulty, not the
        // session's.
        try {
            SecondExampoint second_exampoint_keep = USer_DB.getDB(mContext).findFirst(Selector.from(SecondExampoint.class)//查询该条件是否存在
                    .where("exampoint_id", "=", second_exampoint.getExampoint_id())
                    .and("sku_id", "=", UserSession.getInstance().getSkuCode())
                    .and("diffculty_level", "=", second_exampoint.getDiffculty_level()));
            // No matching row: the whole bean is inserted.
            if (second_exampoint_keep == null) {
                USer_DB.getDB(mContext).save(second_exampoint);//保存到数据库中
            } else {
                // Existing row: only the diamond_number column is overwritten; other fields of the
                // stored row stay as they were.
                USer_DB.getDB(mContext).update(second_exampoint, WhereBuilder.b("exampoint_id", "=",
                        second_exampoint.getExampoint_id()).and("sku_id", "=", UserSession.getInstance().getSkuCode())
                                .and("diffculty_level", "=",second_exampoint.getDiffculty_level())
                        , "diamond_number");
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按一级ID获取钻石数为3的二级考点数目
     *
     * @param exampoint_parentid 传入一级id
     * @return 二级考点数目
     */
    public int getSecondExampointNumByParentid(int exampoint_parentid) {
        List<SecondExampoint> exampointNumByParentid = null;
        try {
            exampointNumByParentid = USer_DB.getDB(mContext).findAll(
                    Selector.from(SecondExampoint.class).
                            where("exampoint_parentid", "=", exampoint_parentid)
                            .and("diffculty_level", "=", UserSession.getInstance().getDifficultyCode())
                            .and("sku_id", "=", UserSession.getInstance().getSkuCode())
                            .and("diamond_number", "=", 3));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (exampointNumByParentid == null) {
            exampointNumByParentid = new ArrayList<>();
        }
        return exampointNumByParentid.size();
    }

    /**
     * 按二级的id删除钻石
     *
     * @param exampoint_id 二级考点id
     */
    public   void deleteDiamondBySecondExampointId(int exampoint_id) {
        try {
            USer_DB.getDB(mContext).delete(SecondExampoint.class, WhereBuilder.b("exampoint_id", "=", exampoint_id)
                    .and("sku_id", "=", UserSession.getInstance().getSkuCode())
                    .and("diffculty_level", "=", UserSession.getInstance().getDifficultyCode()));
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    //得到钻石的二级考点id
    public List<Integer> getSecondExampointIdByDiamond() {
        // Lists second-level exam points holding 3 diamonds for the session subject and
        // difficulty; this query has no sku filter.
        Cursor cursor = null;
        List<Integer> exampoint_id_list = new ArrayList<>();
        try {
            cursor = USer_DB.getDB(mContext).execQuery("SELECT exampoint_id FROM second_exampoint WHERE diamond_number = 3 "
                    + " AND subject_code = " + UserSession.getInstance().getSubjectCode()+" AND diffculty_level = "+UserSession.getInstance().getDifficultyCode());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    exampoint_id_list.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
        return exampoint_id_list;
    }

    /**
     * 删除指定列的值在id_list中的钻石记录
     *
     * @param id_list 考点id列表
     * @param columnName 比较的列名
     */
    public   boolean delInexistenceDiamondByExampoint(List<Integer> id_list, String columnName) {
        try {
            List<SecondExampoint> second_exampoints =
                    USer_DB.getDB(mContext).findAll(Selector.from(SecondExampoint.class).
                            where(columnName, "in", id_list.toArray()));
            // Deletes the rows just fetched, one entity list rather than a where clause.
            USer_DB.getDB(mContext).deleteAll(second_exampoints);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Distinct second-level exam point ids for the session sku; ids of 0 or below are excluded, so
     * rows without a real exam point are never checked for deletion.
     */
    public   List<Integer> getSecondExampointIdBysku(){
        Cursor cursor = null;
        List<Integer> exampoint_id_list = new ArrayList<>();
        try {
            cursor = USer_DB.getDB(mContext  ).execQuery("SELECT DISTINCT exampoint_id FROM second_exampoint where sku_id = "
                    + UserSession.getInstance().getSkuCode()+" AND exampoint_id > 0 ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    exampoint_id_list.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
        return exampoint_id_list;
    }

    /**
     * Same as above for the parent column, giving the first-level ids that delInexistence checks.
     */
    public  List<Integer> getFirstExampointIdBysku(){
        Cursor cursor = null;
        List<Integer> exampoint_id_list = new ArrayList<>();
        try {
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT exampoint_parentid FROM second_exampoint where sku_id = "
                    + UserSession.getInstance().getSkuCode()+" AND exampoint_parentid > 0 ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    exampoint_id_list.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
        return exampoint_id_list;
    }
}
