package com.evdanix.teacher.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evdanix.teacher.bean.PonitPraise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The interview videos' praises are kept in the video database per sku and user. */
@RunWith(RobolectricTestRunner.class)
public class PraiseDaoTest {

    private static PonitPraise praise(int skuId, int userId, int position) {
        PonitPraise praise = new PonitPraise();
        praise.setPoint(true);
        praise.setSkuId(skuId);
        praise.setUserId(userId);
        praise.setPosition(position);
        return praise;
    }

    @Test
    public void praisesAreReadBackForTheirSkuAndUserOnly() {
        Application app = RuntimeEnvironment.getApplication();
        PraiseDao dao = PraiseDao.getInstance();
        dao.savePraise(praise(118, 7001, 2), app);
        dao.savePraise(praise(118, 7001, 5), app);
        dao.savePraise(praise(118, 7002, 1), app);
        dao.savePraise(praise(119, 7001, 3), app);

        List<PonitPraise> mine = dao.queryPraises(118, 7001, app);
        assertEquals(2, mine.size());
        assertTrue(mine.stream().anyMatch(p -> p.getPosition() == 2));
        assertTrue(mine.stream().anyMatch(p -> p.getPosition() == 5));
        assertTrue(dao.queryPraises(120, 7001, app).isEmpty());
    }
}
