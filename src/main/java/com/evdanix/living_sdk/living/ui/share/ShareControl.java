/*
 * Decides, from extras on the launching intent, whether to open the share screen or to start a
 * countdown that ends in a server call. startShareBiz must run first: it stores the callback,
 * reads the live id and the lesson_lessonescape flag, and creates the ShareBiz kept in the static
 * field that saveShareStatus later uses. The timer and the server presenter are each created at
 * most once per instance.
 */
package com.evdanix.living_sdk.living.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evdanix.living_sdk.living.ShareActivity;
import com.evdanix.living_sdk.living.ui.control.api.ServerApiPresenter;
import com.evdanix.living_sdk.living.util.TimeCount;

public class ShareControl {
    Activity ctx;
    /**
     * Static, so every ShareControl shares it, and each ifToShare call replaces it.
     */
    public static ShareBiz shareBiz;
    Intent intent;
    ServerApiPresenter api;
    TimeCount trapeCount;
    int lessonEscape;
    ShareCallBack shareCallBack;
    public int liveId;

    public ShareControl(Activity context, Intent intent) {
        this.ctx = context;
        this.intent = intent;
    }

    /**
     * 开启逃单统计
     */
    public void startShareBiz(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
        // A missing LIVEID gives -1, which finalToShareBiz then checks as the string "-1".
        liveId = intent.getIntExtra("LIVEID", -1);
        lessonEscape = intent.getIntExtra("lesson_lessonescape", 0);
        ifToShare();
    }

    private void ifToShare() {
        shareBiz = new ShareBiz(ctx);
        // A flag of 1 skips the share check; any other value, including the default 0, goes
        // through finalToShareBiz.
        if (lessonEscape == 1) {
            newStartTrapeCount();
        } else {
            finalToShareBiz();
        }
    }


    private void finalToShareBiz() {
        // Share is offered only when no saved record is for this live id; otherwise the callback
        // gets false and the timer starts.
        if (shareBiz.ifShouldShare(0, liveId + "")) {
            toShare();
        } else {

            shareCallBack.isShareIng(false);
            newStartTrapeCount();
        }
    }

    /***
     * 逃单判断
     */
    public void newStartTrapeCount() {
        // The null check keeps repeated calls from creating and starting a second timer.
        if (trapeCount == null) {
            trapeCount = new TimeCount(5 * 60 * 1000, 1000);
            trapeCount.setOnTimeFinish(new TimeCount.onTimeListener() {
                @Override
                public void itsTimeToDo(int where) {
                    // Creating api here also acts as a guard, so saveTake is sent at most once,
                    // with 0 for a missing course or student id.
                    if (api == null) {
                        api = new ServerApiPresenter(ctx);
                        api.saveTake(0, intent.getIntExtra("COURSE_ID", 0), intent.getIntExtra("STUDENT_ID", 0));
                    }
                }
            }, 2);
            trapeCount.start();
        }
    }

    private void toShare() {
        liveId = intent.getIntExtra("LIVEID", -1);
        String url = intent.getStringExtra("URL_ADDRESS");
        String title = intent.getStringExtra("TITLE");
        String inClassTitle = intent.getStringExtra("ClassName");
        int skuId = intent.getIntExtra("skuId", -1);
        String skuName = intent.getStringExtra("skuName");
        Intent intent2 = new Intent(ctx, ShareActivity.class);
        // A non-empty TITLE extra replaces ClassName as the title passed to the share screen.
        if (!TextUtils.isEmpty(title)) {
            inClassTitle = title;
        }
        // The callback hears that a share is in progress before the share screen is launched.
        shareCallBack.isShareIng(true);
        intent2.putExtra("URL_ADDRESS", url);
        intent2.putExtra("TITLE", inClassTitle);
        intent2.putExtra("skuId", skuId);
        intent2.putExtra("wherefrom", "RecordPlayActivity");
        intent2.putExtra("skuName", skuName);
        // Started for a result with request code 5555, which ctx receives in onActivityResult.
        ctx.startActivityForResult(intent2, 5555);
    }

    /**
     * Needs startShareBiz to have run first, since it uses the static shareBiz created there.
     */
    public void saveShareStatus(int role) {
        shareBiz.saveShareStatus(role);
    }

    /**
     * 是否分享
     */
    public interface ShareCallBack {
        void isShareIng(boolean way);
    }
}
