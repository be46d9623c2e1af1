package com.evdanix.teacher.db;

import android.content.Context;

import com.evdanix.teacher.bean.PonitPraise;
import com.evdanix.video.db.GenericOrmDao;

import java.util.List;

/**
 * The interview videos' praises the user gave, kept in the video database (GenericOrmDao), one row
 * a praise, read back per sku and user.
 */
public class PraiseDao {

    private static PraiseDao instance;

    public static synchronized PraiseDao getInstance() {
        if (instance == null) {
            instance = new PraiseDao();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void savePraise(PonitPraise praise, Context context) {
        GenericOrmDao.getInstance().createOrUpdateEntity(praise, context);
    }

    /** The praises of this sku and user; an empty list when there are none. */
    @SuppressWarnings("unchecked")
    public List<PonitPraise> queryPraises(int skuId, int userId, Context context) {
        return GenericOrmDao.getInstance().queryByTwoFields(PonitPraise.class, "skuId", skuId, "userId", userId, context);
    }
}
