/*
 * Loads per-app jump configuration from the guide service and serves it by scene. init serializes
 * appType and sku to JSON, RSA-encrypts it with the embedded public key, Base64- and URL-encodes
 * it, then requests getSkuJumpInfo on an IO thread. The result replaces the static infoBeans list
 * that getConfigBean scans. makeCall builds a new Retrofit client on each call, choosing the base
 * URL from server flags and rewriting some resInfo values to null before Gson parses the response.
 */
package com.evdanix.ssx.robot_chat;

import android.content.Context;
import android.util.Base64;

import com.evdanix.signature.RequestLogInspector;
import com.google.gson.Gson;

import appinfo.AppInfo2;
import sku.SkuHelper2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RobotChatService {

    private RobotChatService() {
    }

    /**
     * Copies the holder's instance into this static field on first use.
     */
    public static RobotChatService getInstance() {
        if (instance == null) {
            instance = RobotChatServiceHolder.getHolder();
        }
        return instance;
    }


    private static final String BASE_RELEASE_URL = "https://guide.api.service.example";

    private static final String BASE_TEST_URL = "http://guide.api.test.service.example";

    private static final String BASE_RDTEST_URL = "http://guide.api.rd.service.example";

    private static final String HOST_NAME = "guide.api.service.example";
    //公钥
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCJGTIkIs1Xb5IWZzIwKSEVXwIYUkcOF29TSGNyWwaMLvm83KPcE5CTkUMa7uW3L47TqEt6M6hdqzMCYauxHzOGHjxFWhz1vuZnjC2liLLYcS3m+8Hb7sTaf+oVljf4reE18wcHku0ZRvh/ZG0xLOXBl2BfycM9TCz0M0pv0XScAwIDAQAB";


    /**
     * Decodes the Base64 key as an X.509 public key and encrypts the UTF-8 bytes in one PKCS#1
     * v1.5 block. Input longer than the modulus length in bytes minus 11 makes doFinal throw.
     * Base64.DEFAULT output contains line breaks.
     */
    public static String encryptWithRSA(String content, String publicKeyBase64) throws Exception {

        byte[] publicKeyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);

        //创建秘钥工厂，类型为RSA
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

        //根据X509EncodedKeySpec创建公钥对象
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));

        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));

        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    private static RobotChatService instance = null;
    /**
     * Replaced wholesale when init succeeds. Until then, or after an empty response, it is an
     * empty list.
     */
    public static List<AppJumpInfoBean> infoBeans = new ArrayList<>();


    public static void init(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appType", AppInfo2.getAppType());
        map.put("sku", SkuHelper2.getSkuId(context));
        String json = new Gson().toJson(map);
        String envelop;
        try {
            envelop = encryptWithRSA(json, PUBLIC_KEY);
            // String.valueOf on the charset yields its name, "UTF-8", for the string-based encode
            // overload.
            String encode = URLEncoder.encode(envelop, String.valueOf(StandardCharsets.UTF_8));
            makeCall()
                    .getSkuJumpInfo(encode, System.currentTimeMillis())
                    .map(new Function<BaseModel<List<AppJumpInfoBean>>, List<AppJumpInfoBean>>() {
                        @Override
                        public List<AppJumpInfoBean> apply(BaseModel<List<AppJumpInfoBean>> listBaseModel) {
                            // A null, missing or empty result maps to a new empty list, since
                            // RxJava 2 does not allow map to emit null.
                            if (listBaseModel == null || listBaseModel.getData() == null || listBaseModel.getData().size() == 0) {
                                return new ArrayList<>();
                            }
                            return listBaseModel.getData();
                        }
                    }).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<List<AppJumpInfoBean>>() {
                                   @Override
                                   public void accept(List<AppJumpInfoBean> infoBeans) {
                                       RobotChatService.infoBeans = infoBeans;
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) {
                                       throwable.printStackTrace();
                                   }
                               }
                    ).isDisposed();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Linear scan that returns the first entry whose scene matches, or null if none does or the
     * list is not yet loaded.
     */
    public AppJumpInfoBean getConfigBean(int scene) {
        for (AppJumpInfoBean bean : infoBeans
        ) {
            if (scene == bean.getScene()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Identity mapping: the event number is used as the scene.
     */
    public int getSceneByEventNumber(int eventNumber) {
        return eventNumber;
    }


    public static RobotChatAPI makeCall() {
        String baseUrl;
        // Reads the bits from 15 up; for example, flags of 3 << 15 give 3 and the test URL. Any
        // value other than 3 or 5, including 0 or a negative result, selects release.
        int serverVersion = AppInfo2.getServerFlags() >> 15;
        switch (serverVersion) {
            case 3:
                baseUrl = BASE_TEST_URL;
                break;
            case 5:
                baseUrl = BASE_RDTEST_URL;
                break;
            default:
                baseUrl = BASE_RELEASE_URL;
                break;
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(new OkHttpClient().
                        newBuilder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Reading the body as a string consumes it, so a new body must be built.
                        // For example, {"resInfo":-1} or {"resInfo":""} becomes {"resInfo":null},
                        // but only when the closing brace directly follows, so Gson sees null in
                        // that field.
                        Response response = chain.proceed(chain.request());
                        ResponseBody body = response.body();
                        String bodyStr = body.string();
                        if (bodyStr.contains("resInfo\":" + -1 + "}")) {
                            bodyStr = bodyStr.replace("resInfo\":" + -1 + "}", "resInfo\":null" + "}");
                        }
                        if (bodyStr.contains("resInfo\":\"\"}")) {
                            bodyStr = bodyStr.replace("resInfo\":\"\"}", "resInfo\":null" + "}");
                        }
                        // The rebuilt body keeps the original content type.
                        ResponseBody newBody = ResponseBody.create(body.contentType(), bodyStr);
                        response = response.newBuilder().body(newBody).build();
                        return response;
                    }
                }).addInterceptor(new RequestLogInspector()).addInterceptor(loggingInterceptor).build())
                .build();

        return retrofit.create(RobotChatAPI.class);
    }

    private static class RobotChatServiceHolder {
        static RobotChatService getHolder() {

            return HOLDER;
        }

        /**
         * Created when the holder class is first initialized, which happens on the first getHolder
         * call.
         */
        private static final RobotChatService HOLDER = new RobotChatService();
    }

}
