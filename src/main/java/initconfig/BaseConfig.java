package initconfig;

import android.content.Context;

import com.evdanix.duiavideomiddle.dao.SQLiteHelper;

import videoinit.VideoInit;

/**
 * The video module's base set-up: opens its database (watch records and lectures).
 */
public class BaseConfig implements VideoInit.Config {

    @Override
    public void init(Context context, boolean debug) {
        SQLiteHelper.getHelper(context);
    }
}
