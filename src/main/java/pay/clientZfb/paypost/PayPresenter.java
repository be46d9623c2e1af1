/*
 * Sends form posts to the pay server of the current environment, turns their answers into calls on
 * the pay pages' callbacks, and shares pages through the system chooser. Every request goes
 * through post, which enqueues it on one shared OkHttpClient and parses the body with Gson into a
 * BaseModel of the expected type. It hands the model, or any failure, to an Answer on the main
 * thread. findPayDetails decides which payment to start, the sign methods fetch Alipay's signed
 * order text, and wxWapPayPackage opens the server's page in NormalWebActivity.
 */
package pay.clientZfb.paypost;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdanix.duiba.base_core.http.Constants;
import com.evdanix.tool_core.net.BaseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.CommonUtils;
import pay.webview.NormalWebActivity;
import webbridge.JsReloadListener;

/**
 * The pay pages' requests to the pay server (order details, Alipay signing, WeChat wap payment)
 * and their shares. Answers come back on the main thread.
 */
public class PayPresenter {

    public static final String PATH_ORDER_DETAILS = "pay/orderDetails";
    public static final String PATH_ZFB_SIGN = "pay/zfbSign";
    public static final String PATH_ZFB_HB_SIGN = "pay/zfbHbSign";
    public static final String PATH_WX_WAP = "pay/wxWapPay";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Activity activity;
    private final JsReloadListener reloadListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PayPresenter(Activity activity, JsReloadListener reloadListener) {
        this.activity = activity;
        this.reloadListener = reloadListener;
    }

    public JsReloadListener getReloadListener() {
        return reloadListener;
    }

    /** The pay server of the current environment. */
    public static String getPayHost() {
        // Environment names are compared ignoring case. Anything other than "test" or "rdtest",
        // null included, gets the release host.
        String env = PayCreater.getInstance().api_env;
        if ("test".equalsIgnoreCase(env)) {
            return Constants.INSTANCE.getZFB_NOTIFY_TEST();
        } else if ("rdtest".equalsIgnoreCase(env)) {
            return Constants.INSTANCE.getZFB_NOTIFY_RDTEST();
        }
        return Constants.INSTANCE.getZFB_NOTIFY_RELEASE();
    }

    /** Asks for the order's payment and starts Alipay or WeChat by its channel. */
    public void findPayDetails(String orderId, String voucherNo, boolean isBookPay, final PayDetailsCallBack callBack) {
        // FormBody.Builder.add takes no null, so a missing order id is sent as an empty string;
        // isBook is sent as "1" or "0".
        FormBody.Builder form = new FormBody.Builder()
                .add("orderId", orderId == null ? "" : orderId)
                .add("isBook", isBookPay ? "1" : "0")
                .add("appType", String.valueOf(PayCreater.getInstance().appType));
        // voucherNo is sent only when CommonUtils.checkString accepts it.
        if (CommonUtils.checkString(voucherNo)) {
            form.add("voucherNo", voucherNo);
        }
        // The anonymous TypeToken keeps the generic BaseModel<PayListEntity> type that erasure
        // would drop, so Gson fills resInfo as a PayListEntity.
        Type type = new TypeToken<BaseModel<PayListEntity>>() {
        }.getType();
        this.<PayListEntity>post(PATH_ORDER_DETAILS, form, type, new Answer<PayListEntity>() {
            @Override
            public void onModel(BaseModel<PayListEntity> model) {
                // A non-zero state and a missing entity both go to postException with the whole
                // model.
                if (model.getState() != 0 || model.getResInfo() == null) {
                    callBack.postException(model);
                    return;
                }
                PayListEntity entity = model.getResInfo();
                // The paid check comes first, so a paid order reports faileCallZfbPay even when
                // its channel is WeChat. Otherwise payType 2 starts WeChat with the pay number,
                // and every other payType, 1 or not, goes to Alipay.
                if (entity.getStatus() == 1) {
                    callBack.faileCallZfbPay(entity);
                } else if (entity.getPayType() == PayListEntity.PAY_TYPE_WX) {
                    callBack.callwxPay(entity.getPayNum());
                } else {
                    callBack.successCallZfbPay(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.postErro(e);
            }
        });
    }

    public void getZFBPayInfo(String payNum, ZfbSignInfoCallBack callBack) {
        sign(PATH_ZFB_SIGN, new FormBody.Builder().add("payNum", payNum == null ? "" : payNum), callBack);
    }

    public void getZFBHbPayInfo(String payNum, String hbFqNum, ZfbSignInfoCallBack callBack) {
        sign(PATH_ZFB_HB_SIGN, new FormBody.Builder().add("payNum", payNum == null ? "" : payNum)
                .add("hbFqNum", hbFqNum == null ? "" : hbFqNum), callBack);
    }

    private void sign(String path, FormBody.Builder form, final ZfbSignInfoCallBack callBack) {
        Type type = new TypeToken<BaseModel<String>>() {
        }.getType();
        this.<String>post(path, form, type, new Answer<String>() {
            @Override
            public void onModel(BaseModel<String> model) {
                // Only state 0 with a non-blank signed string reaches callBack.success. Refusals
                // and network errors are only logged, and the callback gets no call.
                if (model.getState() == 0 && CommonUtils.checkString(model.getResInfo())) {
                    callBack.success(model.getResInfo());
                } else {
                    Log.d("payment", "sign refused: " + model);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("payment", "sign failed", e);
            }
        });
    }

    /** WeChat's wap payment: the server gives the page that hands the order to WeChat. */
    public void wxWapPayPackage(String orderNo, boolean isBookPay) {
        FormBody.Builder form = new FormBody.Builder().add("payNum", orderNo == null ? "" : orderNo)
                .add("isBook", isBookPay ? "1" : "0");
        Type type = new TypeToken<BaseModel<String>>() {
        }.getType();
        this.<String>post(PATH_WX_WAP, form, type, new Answer<String>() {
            @Override
            public void onModel(BaseModel<String> model) {
                // The page opens only on state 0 with a non-blank URL; otherwise nothing happens
                // on screen.
                if (model.getState() == 0 && CommonUtils.checkString(model.getResInfo())) {
                    Intent intent = new Intent(activity, NormalWebActivity.class);
                    intent.putExtra("url", model.getResInfo());
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("payment", "wx wap pay failed", e);
            }
        });
    }

    /** Shares a purchase page (title, link, image) through the apps that take text. */
    public void sharePurchase(int type, String title, String url, String img, String comId) {
        share(title, url);
    }

    /** Shares the commodity the page describes (JSON with txTitle/txContent/txUrl). */
    public void shareCommodityInfo(String value) {
        if (!CommonUtils.checkString(value)) {
            return;
        }
        try {
            // A value that starts with a quote is a JSON string wrapping the JSON object, so it is
            // unwrapped first. Any parse failure, including a null entity, is logged and nothing
            // is shared.
            String json = value.startsWith("\"") ? JSON.parseObject(value, String.class) : value;
            ShareContentEntity entity = JSON.parseObject(json, ShareContentEntity.class);
            share(entity.getTxTitle(), entity.getTxUrl());
        } catch (Exception e) {
            Log.d("payment", "share info unreadable", e);
        }
    }

    private void share(String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Null parts drop out: title "A" and url "u" give "A u", and a null title gives just "u".
        intent.putExtra(Intent.EXTRA_TEXT, (title == null ? "" : title + " ") + (url == null ? "" : url));
        activity.startActivity(Intent.createChooser(intent, title));
    }

    interface Answer<T> {
        void onModel(BaseModel<T> model);

        void onError(Throwable e);
    }

    private <T> void post(String path, FormBody.Builder form, final Type type, final Answer<T> answer) {
        Request request = new Request.Builder().url(getPayHost() + path).post(form.build()).build();
        // enqueue runs its callbacks on OkHttp's threads, so each result is posted to mainHandler
        // before it reaches the caller.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Gson gives null for an empty body. That case, and any read or parse error,
                    // is thrown here and routed through onFailure, with non-IO exceptions wrapped,
                    // so answer.onError is the single error path.
                    final BaseModel<T> model = new Gson().fromJson(response.body().string(), type);
                    if (model == null) {
                        throw new IOException("empty answer (" + response.code() + ")");
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            answer.onModel(model);
                        }
                    });
                } catch (final Exception e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                } finally {
                    // The response is closed in every case, after its body has been read.
                    response.close();
                }
            }
        });
    }
}
