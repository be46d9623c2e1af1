/*
 * Builds the one Retrofit instance shared by every caller and hands out ExamCityApi proxies from
 * it. The instance is created lazily under a class lock. The base URL comes from the context of
 * the first caller only; later contexts do not change it. Requests pass through the Stetho network
 * interceptor and then through the sign and log application interceptors.
 */
package duia.exem_time_select.network;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.net.LogInterceptor;
import com.evdanix.net.SignInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;

    public static ExamCityApi createApi(Context context) {

        // The lock ensures that two threads calling at first use still build only one Retrofit.
        synchronized (RetrofitClient.class) {
            if (retrofit == null) {
                Gson gson = new GsonBuilder().create();
                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(new StethoInterceptor())
                        .addInterceptor(new SignInterceptor())
                        .addInterceptor(new LogInterceptor())
                        .build();
                retrofit = new Retrofit.Builder()
                        .baseUrl(getBaseUrl(context))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
            // Each call returns a fresh proxy, but every proxy shares the same client and base
            // URL.
            return retrofit.create(ExamCityApi.class);
        }
    }

    public static String getBaseUrl(Context context){
        String Env;
        StringBuffer stringBuffer = new StringBuffer();
        // Outside the other-app case the environment is fixed to "release", whatever the helper
        // would report.
        if(KjbHelper.isOtherApp(context)){
            Env = KjbHelper.getApiEnv(context);
        }else {
            Env = "release";
        }
        // "test" and "rdtest" each select their own host. "release" and any other value, such as
        // "staging", both select the release host.
        if (Env.equals("test")) {
            stringBuffer.append("http://api.test.example/app/");
        } else if (Env.equals("rdtest")) {
            stringBuffer.append("http://api.rd.example/app/");
        } else if (Env.equals("release")) {
            stringBuffer.append("http://api.example/app/");
        } else {
            stringBuffer.append("http://api.example/app/");
        }
        return stringBuffer.toString();
    }
}
