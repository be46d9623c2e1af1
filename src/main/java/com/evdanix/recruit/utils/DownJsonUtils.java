/*
 * Downloads a JSON file from the API base URL plus the relative URL in a CityVersion, writes it
 * over the local path chosen by the type constant, and stores the entry's version only once that
 * write succeeds. The Retrofit call runs through enqueue, so DownJsonFile returns before any of
 * this happens. writeResponseBodyToDisk does the streaming to disk. For the map file, the saved
 * copy is read back and parsed with Gson, and it is deleted if parsing throws.
 */
package com.evdanix.recruit.utils;

import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.entity.CityVersion;
import com.evdanix.recruit.entity.MapJsonEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.utils.BannerApi;
import com.google.gson.Gson;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownJsonUtils {

    /**
     * Used only as switch keys in DownJsonFile, so any two distinct values would do; MAP_JSON
     * selects the map file path and version.
     */
    public static final int MAP_JSON = 7938;
    public static final int CITY = 7937;

    /**
     * The CityVersion supplies both the relative download URL and the version to record. A type
     * matching neither constant leaves path as "" and matches no case in the second switch, so no
     * version is saved.
     */
    public static void DownJsonFile(final CityVersion date, final int type) {
        // A fresh Retrofit instance is built on every call with no converter, so the endpoint's
        // body arrives as a raw ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiDomains.getApiBaseUrl())
                .build();
        RestRecruitApi repo = retrofit.create(RestRecruitApi.class);
        Call<ResponseBody> call = repo.downloadFile(date.getUrl());
        Log.e("LG", "下载map文件地址:" + ApiDomains.getApiBaseUrl() + date.getUrl());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a successful HTTP status reaches the write; any other status just logs.
                if (response.isSuccessful()) {
                    String path = "";
                    switch (type) {
                        case CITY:
                            path = BannerApi.getCityJsonPath();
                            break;
                        case MAP_JSON:
                            path = BannerApi.getMapJsonPath();
                            break;
                    }

                    // The version is saved only if the whole body reached disk, so a failed write
                    // leaves the previously stored version untouched.
                    if (writeResponseBodyToDisk(response.body(), path)) {
                        switch (type) {
                            case CITY:
                                UserInfoHelper.setCityVersion(AppContextHelper.getContext(), date.getVersion());
                                break;
                            case MAP_JSON:
                                UserInfoHelper.setMapJsonVersion(AppContextHelper.getContext(), date.getVersion());
                                // Reading the file back catches a corrupt download; deleting it
                                // makes MapJsonHelper fall back to its bundled asset instead of
                                // parsing a bad file.
                                try {
                                    Gson gson = new Gson();
                                    MapJsonEntity str = gson.fromJson(BannerApi.readFile(BannerApi.getMapJsonPath(), null), MapJsonEntity.class);
                                    Log.e("LG", "下载的文件的:" + str.toString());
                                } catch (Exception e) {
                                    Log.e("LG", "本地解析map文件出现异常");
                                    BannerApi.deleteFile(BannerApi.getMapJsonPath());
                                }

                                break;
                        }
                    }
                } else {
                    Log.e("LG", "Json download failed：" + response.isSuccessful());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("LG", "Json download failed error:" + t.getMessage());
            }
        });
    }

    /**
     * Returns true only after every byte is copied and flushed. Any exception, including one
     * thrown while closing the streams in finally, ends in the outer catch and returns false.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String path) {
        try {
            File futureStudioIconFile = new File(path);
            // An existing file is deleted first, so the new content replaces it instead of being
            // appended.
            if (futureStudioIconFile.exists()) futureStudioIconFile.delete();
            futureStudioIconFile.createNewFile();
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    // A read of -1 marks end of stream; otherwise only the first read bytes of the
                    // 4096-byte buffer are written.
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (Exception e) {
                Log.e("LG", "json文件写入本地失败");
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            Log.e("LG", "json文件写入本地失败");
            return false;
        }
    }
}
