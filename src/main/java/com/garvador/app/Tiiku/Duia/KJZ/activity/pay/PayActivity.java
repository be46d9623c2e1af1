/*
 * Offers two payment buttons that each submit the same fixed order through RetrofitClients' order
 * service. On a response whose state is 0, each path continues to a payment step. The Alipay path
 * builds an AlipayTask from the returned order and hands it this activity's handler, whose case 1
 * turns a result string into a toast. The WeChat path passes the order id to onOrderIdReceived.
 * Clicks reach the pay methods through RxView streams set up in setupLayout, not through onClick.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding.view.RxView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.http.RetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.OrderForGoods;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import payment.alipay.AlipayTask;
import payment.alipay.PayConfig;
import pay.clientZfb.PayResultString;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

import rx.functions.Action1;

@NBSInstrumented
public class PayActivity extends BaseActivity implements TraceFieldInterface {
    private Button zfbButton;
    private Button wxButton;
    private PayReq payReq;
    private IWXAPI wxApi = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * showToast runs there. The handler is passed to AlipayTask in payWithAlipay. Case 1 casts
     * msg.obj to String, so any sender of what 1 must put a String in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 9000: success, 8000: result pending confirmation, 6001: cancelled
                    PayResultString payResult = new PayResultString((String) msg.obj);
                    String resultStatus = payResult.resultStatus;
                    // TextUtils.equals accepts null, so a null resultStatus matches none of the
                    // three codes and ends in the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            showToast("支付取消");
                        } else {
                            showToast("支付失败");
                        }
                    }
                    break;
                case 2:
                    // String concatenation prints a null obj as "null" after the prefix.
                    showToast("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_pay);
        zfbButton = (Button) findViewById(R.id.zfb);
        wxButton = (Button) findViewById(R.id.wx);
        // throttleFirst passes the first click and drops the rest for two seconds. Taps at 0 s, 1
        // s and 2.5 s start payments only at 0 s and 2.5 s, so a double tap cannot submit two
        // orders.
        RxView.clicks(zfbButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        payWithAlipay();
                    }
                });
        RxView.clicks(wxButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        payWithWechat();
                    }
                });
    }

    @Override
    public void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("");
        payReq = new PayReq();
    }

    @Override
    public void findViews() {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    public void payWithAlipay() {
        // The call is asynchronous. Both pay methods send the same two order arguments, so each
        // tap creates a new order request.
        RetrofitClients.getOrderService().submitOrder("7201054","2876").enqueue(new retrofit2.Callback<BaseModle<OrderForGoods>>() {
            @Override
            public void onResponse(Call<BaseModle<OrderForGoods>> call, Response<BaseModle<OrderForGoods>> response) {
                // Only a non-null body with state 0 proceeds. A failed HTTP response, a null body
                // or any other state ends silently with no toast.
                if (response != null && response.body() != null && response.body().getState() == 0) {
                    showToast("成功");
                    // The seller and public keys come from string resources. The name, description
                    // and pay number come from the returned order, and the amount is the fixed
                    // string "0.01".
                    new AlipayTask(PayActivity.this,
                            PayConfig.Merchant.duia,
                            handler,
                            getResources().getString(R.string.private_seller),
                            getResources().getString(R.string.public_zfb),
                            response.body().getResInfo().getProgramName(),
                            response.body().getResInfo().getDescription(),
                            "0.01",
                            response.body().getResInfo().getPayNum(),
                            "http://api.sectest.example/");
                }
            }

            @Override
            public void onFailure(Call<BaseModle<OrderForGoods>> call, Throwable t) {
            }
        });
    }

    public void payWithWechat() {
        RetrofitClients.getOrderService().submitOrder("7201054","2876").enqueue(new retrofit2.Callback<BaseModle<OrderForGoods>>() {
            @Override
            public void onResponse(Call<BaseModle<OrderForGoods>> call, Response<BaseModle<OrderForGoods>> response) {
                if (response != null && response.body() != null && response.body().getState() == 0) {
                    showToast("成功");
                    // Only the order id is forwarded; anything further on the WeChat path is left
                    // to onOrderIdReceived.
                    onOrderIdReceived(response.body().getResInfo().getId());
                }
            }

            @Override
            public void onFailure(Call<BaseModle<OrderForGoods>> call, Throwable t) {
            }
        });
    }

    public void onOrderIdReceived(int id) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same page name in onResume and onPause, so renaming one
        // requires renaming the other.
        MobclickAgent.onPageStart("支付页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("支付页面");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each NBS hook notifies the agent before calling super, so the agent sees the transition
        // before the base class handles it.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
        super.onStop();
    }
}
