package network;

import com.evdanix.duiba.base_core.http.HttpUrlUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of lib_common's ApiManager on the classroom (ketang) host that the
 * API environment chooses (HttpUrlUtils.keTang). The host is read once, when the first service
 * is built.
 */
public class ImagePathHelper {
    private final Retrofit retrofit;

    private ImagePathHelper() {
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrlUtils.Companion.getKeTang())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static class InstanceHolder {
        static final ImagePathHelper INSTANCE = new ImagePathHelper();
    }

    public static ImagePathHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
