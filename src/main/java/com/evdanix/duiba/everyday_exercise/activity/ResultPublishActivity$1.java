package com.evdanix.duiba.everyday_exercise.activity;

import android.content.Context;

import com.evdanix.duiba.everyday_exercise.entity.UserResult;
import com.evdanix.duiba.everyday_exercise.entity.UserScore;
import com.evdanix.duiba.kjb_lib.db.DbHelper;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.api.ToastCallback;
import com.lidroid.xutils.exception.DbException;

class ResultPublishActivity$1 extends ToastCallback<BaseModle<UserScore>> {
    final /* synthetic */ ResultPublishActivity this$0;

    ResultPublishActivity$1(final ResultPublishActivity activity, final Context context) {
        super(context);
        this.this$0 = activity;
    }

    @Override
    public void onDone() {
        this.this$0.dismissProgressDialog();
    }

    @Override
    public void onSuccess(final BaseModle<UserScore> model) {
        // Throws if the response has no resInfo.
        final UserResult userResult = model.getResInfo().getUserResult();
        if (userResult != null) {
            // This call dereferences userResult, so it runs only once the result is known to be present.
            userResult.getUserKv();
            try {
                // Saving is best effort: a database error is only printed and the screen still
                // updates from the response.
                DbHelper.createDbUtils(this.this$0.getApplicationContext()).saveOrUpdate(userResult);
            } catch (DbException ex) {
                ex.printStackTrace();
            }
        }
        this.this$0.dismissProgressDialog();
        this.this$0.userResult = userResult;
        // appState and initData both read the result just assigned, so this order must be kept.
        if (this.this$0.userResult != null) {
            this.this$0.appState = this.this$0.userResult.getAppStatus();
            this.this$0.initData(this.this$0.userResult);
        }
    }
}
