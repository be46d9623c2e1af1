/*
 * Modal dialog screen that shows a chat nickname for the user to confirm. onCreate binds the views
 * and reads the USERID and LIVEID extras, requests the starting nickname from the server with
 * them, and then attaches the button listeners. Confirming sends the shown name and uuid back to
 * the caller with result code 777. The change button works only after a uuid has been set, and
 * only the handler's 514 branch sets one.
 */
package com.evdanix.living_sdk.living;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.api.ServerApi;
import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.http.ApiCallBack;
import com.evdanix.living_sdk.living.http.ServerHandler;

/**
 * use:聊天昵称确认弹窗
 */
public class ChatNameDialogActivity extends Activity {
    private TextView tv_name,tv_change,tv_refuse,tv_positive;
    /**
     * The same field is reused by the refuse and confirm listeners.
     */
    private Intent intent;
    /**
     * Both ids default to -1 when the starting intent lacks the extra.
     */
    private int liveId,userId;
    private String nickName,uuid;
    private Context ctx;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LivingRes.Layout2.living_name_dialog);
        ctx = this;

        intiView();
    }

    /**
     * The ids have to be read before initData runs, because its request uses them.
     */
    private void intiView() {

        tv_name = (TextView) findViewById(LivingRes.Id2.tv_name);
        tv_change = (TextView) findViewById(LivingRes.Id2.tv_change);
        tv_refuse = (TextView) findViewById(LivingRes.Id2.tv_refuse);
        tv_positive = (TextView) findViewById(LivingRes.Id2.tv_positive);
        userId = getIntent().getIntExtra("USERID", -1);
        liveId = getIntent().getIntExtra("LIVEID", -1);

        initData();

        initView();
    }

    private void initData() {
        ServerApi api = new ServerApi();
        // The nickname on screen is replaced only when resInfo passes the LivingUtils.isNull
        // check; a failure leaves the screen unchanged without any message.
        api.liveOnlineStartNew(userId, liveId, 1, new ApiCallBack<BaseModle<String>>(ctx) {
            @Override
            public void onSuccess(BaseModle<String> res) {
                String resInfo = res.getResInfo();
                if(!LivingUtils.isNull(resInfo)) {

                    nickName=resInfo;
                    tv_name.setText(nickName);
                }
            }


            @Override
            public void onFailure() {

            }

            @Override
            public void onException(BaseModle modle) {
                LivingToast.showToast(ctx,modle.getStateInfo(),Toast.LENGTH_SHORT);
            }
        });
    }

    private void initView() {
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a uuid a tap does nothing at all, and only the handler's 514 branch
                // below assigns uuid.
                if(uuid!=null) {
                    ServerApi api = new ServerApi();
                    api.changeLiveNickname(uuid, new ApiCallBack<BaseModle<String>>(ctx) {
                        @Override
                        public void onSuccess(BaseModle<String> res) {
                            String resInfo = res.getResInfo();
                            if(!LivingUtils.isNull(resInfo)) {

                                nickName=resInfo;
                                tv_name.setText(nickName);
                            }
                        }


                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onException(BaseModle modle) {
                            LivingToast.showToast(ctx,modle.getStateInfo(),Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        });

        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts an activity through an implicit action and does not finish this screen or
                // set a result.
                intent = new Intent();
                intent.setAction("com.evdanix.duiaapp");
                startActivity(intent);
            }
        });

        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name comes from the TextView, so if no nickname ever arrived it is whatever
                // text the layout started with.
                String name = tv_name.getText().toString();
                intent = new Intent(ChatNameDialogActivity.this,LivingSDKActivity.class);
                intent.putExtra("NickName", name);
                intent.putExtra("UUID", uuid);
                // The caller must check for result code 777 to read the NickName and UUID extras;
                // UUID may be null.
                setResult(777,intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so this screen can be left only through the refuse or confirm
        // buttons.
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * For message 514 with state 0, both the nickname and uuid are updated; for 1281 with state 0,
     * only the nickname is updated; any other message or non-zero state changes nothing.
     */
    private Handler handler = new ServerHandler() {

        @Override
        public void onSuccess(int what, Bundle obj) {
            super.onSuccess(what, obj);
            int code = obj.getInt("state");
            switch (what){
                case 514:
                    if(code == 0){
                        nickName = obj.getString("nickName");
                        uuid= obj.getString("uuid");
                        tv_name.setText(nickName);
                    }
                    break;
                case 1281:
                    if(code == 0){
                        nickName = obj.getString("nickName");
                        tv_name.setText(nickName);
                    }
                    break;
            }
        }

        @Override
        public void onException(int what, String desc) {
            super.onException(what, desc);
            LivingToast.showToast(ctx, desc, Toast.LENGTH_SHORT);
        }
        @Override
        public void onFail(String desc) {
            super.onFail(desc);
            LivingToast.showToast(ctx, desc, Toast.LENGTH_SHORT);
        }
    };

}
