/*
 * Saves, looks up and deletes Banner rows through a DbUtils that each call gets from
 * DbHelper.createDbUtils. Every DbException is printed and swallowed. A failed save or delete has
 * no effect the caller can see, and a failed lookup returns null.
 */
package com.evdanix.duiba.kjb_lib.db;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.entity.Banner;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

public class BannerDao {
    public BannerDao() {
    }

    public static void saveBanner(Context context, Banner banner){
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            dbUtils.save(banner);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The id is matched by its absolute value, the same as in deleteBanner, so -7 and 7 both reach
     * the row with id 7. Returns null when no row matches or the query throws.
     */
    public static Banner findBanner(Context context, int bannerId) {
        Banner banner = null;
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            banner = dbUtils.findFirst(Selector.from(Banner.class)
            .where("id", "=", Math.abs(bannerId)));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return banner;
    }

    public static void deleteBanner(Context context, int bannerId){
        try {
            DbUtils dbUtils = DbHelper.createDbUtils(context);
            dbUtils.deleteById(Banner.class, Math.abs(bannerId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
