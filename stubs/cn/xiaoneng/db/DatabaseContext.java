/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's database context (cn.xiaoneng.db.DatabaseContext),
 * which no registry serves: the app's context, under which the SDK keeps its chat database.
 */
package cn.xiaoneng.db;

import android.content.Context;
import android.content.ContextWrapper;

public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base.getApplicationContext());
    }
}
