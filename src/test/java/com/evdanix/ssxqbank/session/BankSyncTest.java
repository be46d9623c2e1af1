package com.evdanix.ssxqbank.session;

import static org.junit.Assert.assertEquals;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Users;
import com.example.duia.olqbank.db.UserInfo_DB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older bank's session: a signed-in user is kept as the one row of User_info.db. */
@RunWith(RobolectricTestRunner.class)
public class BankSyncTest {

    @Test
    public void savedUserIsTheOnlyRowAndTheSessionsUser() throws Exception {
        BankSync.init(RuntimeEnvironment.getApplication(), true);
        BankSync.saveUser(11, "0");
        BankSync.saveUser(12, "1");
        BankSync.setSkuInfo(4, "教师资格", 2);

        assertEquals(1, UserInfo_DB.getDB(UserSession.getContext()).findAll(Users.class).size());
        assertEquals(12, UserSession.getUserId());
        assertEquals("1", UserSession.getUser().getVip());
        assertEquals(4, UserSession.getUser().getSkuCode());
    }
}
