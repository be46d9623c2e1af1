/*
 * Refreshes the chat emoji and gift resources when the server's resource version differs from the
 * one stored in preferences. `checkVersion` fetches the version, and on a mismatch `downZip`
 * downloads a zip. A background thread checks every entry path, extracts the zip and then calls
 * `downInfo`, which writes `emoji.json` and `gift.json` and stores the new version. A two-count
 * latch is counted down once for the download outcome and once for the info request. `intercept`
 * starts the check and passes the chain on at once, without waiting for any network result.
 */
package duia.living.sdk.core.helper.init.chain.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.evdanix.tool_core.helper.ApplicationsHelper;
import com.evdanix.tool_core.helper.UrlHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.FileUtils;
import com.evdanix.tool_core.utils.SpUtils;
import com.google.gson.Gson;

import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.net.HttpDownloader;
import duia.living.sdk.core.net.LivingRestApi;
import duia.living.sdk.living.play.bean.EmojiVersionEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChatEmojiInterceptor implements DuiaInterceptor {

    /**
     * The zip, the extracted `imgsource` directory and both JSON files all live under this
     * directory.
     */
    private String filePath = ChatResourceManager.RESOURCE_FILE_PATH;

    /**
     * The count of 2 matches the two outcomes counted here: the download result and the info
     * request result.
     */
    private  CountDownLatch countDownLatch  = new CountDownLatch(2);

    SpUtils spUtils;
    
    /**
     * `spUtils` is created lazily on the "SPNAME_LIVING" preferences, before the asynchronous
     * callback reads it.
     */
    private void checkVersion(){
        if (spUtils == null) {
            spUtils = new SpUtils(ApplicationsHelper.getApplication(), "SPNAME_LIVING");
        }
        // The request is asynchronous, so `checkVersion` returns before any response arrives.
        ServiceGenerator.getCustomService(UrlHelper.getApiUrl(), LivingRestApi.class).
                getGiftAndEmojiVersion(1).compose(RxSchedulers.<EmojiVersionEntity>compose())
        .subscribe(new BaseObserver<EmojiVersionEntity>() {

            @Override
            protected void onSuccess(EmojiVersionEntity emojiVersionEntity) {
                // A null body ends here: nothing is downloaded and the latch is not counted down.
                if(emojiVersionEntity==null){
                    return;
                }
                try {
                    Log.e("表情礼物下载", "版本号接口请求成功 ChatEmojiInterceptor>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    String version = spUtils.getString("SPKEY_EMOJIVERSION");
                    // For example, stored "5" and server "5" skip the download, while an empty
                    // stored value or "4" starts it.
                    if (!TextUtils.isEmpty(version) && version.equals(emojiVersionEntity.getVersion())) {
                        Log.e("表情礼物下载", " 本地版本号一致，不下载ChatEmojiInterceptor>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else {
                        Log.e("表情礼物下载", " 本地版本号不一致，去下载ChatEmojiInterceptor>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        // The entity's URL is relative; `downZip` prefixes it with
                        // `UrlHelper.getFileUrl()`.
                        downZip(emojiVersionEntity, emojiVersionEntity.getUrl());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


        });
    }

    /**
     * 获取下载的资源信息
     */
    private void downInfo(final EmojiVersionEntity emojiVersionEntity) {
        // The info request runs only after the extraction thread finishes without an
        // `IOException`.
        ServiceGenerator.getCustomService(UrlHelper.getApiUrl(), LivingRestApi.class)
                .getGiftAndEmojiInfo(1).compose(RxSchedulers.<List<ChatResourceManager.EmojiInfoEntity>>compose())
                .subscribe(new BaseObserver<List<ChatResourceManager.EmojiInfoEntity>>() {


                    @Override
                    public void onError(Throwable e) {
                        // The latch is also counted down on errors, so it reflects the request's
                        // outcome whether or not it succeeded.
                        super.onError(e);
                        countDownLatch.countDown();
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        countDownLatch.countDown();
                    }

                    @Override
                    protected void onSuccess(List<ChatResourceManager.EmojiInfoEntity> emojiInfos) {
                        Log.e("表情礼物下载", " 下载表情礼物文案完成 - ChatEmojiInterceptor>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        List<ChatResourceManager.EmojiInfoEntity> emojiInfoList = new ArrayList<>();
                        List<ChatResourceManager.EmojiInfoEntity> giftInfList = new ArrayList<>();
                        // Type 1 entries go to the emoji list and type 2 to the gift list; any
                        // other type is dropped.
                        for (ChatResourceManager.EmojiInfoEntity emojiInfo : emojiInfos) {
                            if (1 == emojiInfo.getType()) {
                                emojiInfoList.add(emojiInfo);
                            } else if (2 == emojiInfo.getType()) {
                                giftInfList.add(emojiInfo);
                            }
                        }
                        // An empty list leaves the previous JSON file untouched.
                        if (!emojiInfoList.isEmpty()) {
                            Gson gson = new Gson();
                            String emojiJson = gson.toJson(emojiInfoList);
                            //写入文件
                            FileUtils.writeStringToFile(filePath + File.separator + "emoji.json", emojiJson, false);
                            Log.e("表情礼物下载", " 表情文案存储本地 - ChatEmojiInterceptor>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                        if (!giftInfList.isEmpty()) {
                            Gson gson = new Gson();
                            String giftJson = gson.toJson(giftInfList);
                            //写入文件
                            FileUtils.writeStringToFile(filePath + File.separator + "gift.json", giftJson, false);
                            Log.e("表情礼物下载", " 礼物文案存储本地 - ChatEmojiInterceptor>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            // The version is saved only when gift entries exist, so a response
                            // with emoji entries alone is not recorded and the next check
                            // downloads again.
                            spUtils.putString("SPKEY_EMOJIVERSION", emojiVersionEntity.getVersion());
                        }
                        countDownLatch.countDown();
                    }
                });
    }

    /**
     * 下载并解压表情礼物资源
     */
    private void downZip(final EmojiVersionEntity emojiVersionEntity, String zipPath) {
        if (emojiVersionEntity == null) {
            return;
        }
        if (spUtils == null) {
            spUtils = new SpUtils(ApplicationsHelper.getApplication(), "SPNAME_LIVING");
        }
        // The archive is saved as `imgsource.zip` and extracted into the sibling directory
        // `imgsource`.
        final String filePathi = filePath + File.separator + "imgsource.zip";
        zipPath = UrlHelper.getFileUrl() + zipPath;
        Log.e("表情礼物下载", zipPath + filePathi + "下载表情礼物准备 -  ChatEmojiInterceptor>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        HttpDownloader.get().download(zipPath, filePathi, new HttpDownloader.OnDownloadListener() {
            /**
             * 下载成功
             */
            @Override
            public void onSuccess() {
                // Extraction runs on its own thread so the download callback is not blocked by
                // file I/O.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(filePathi);
                        String tagartFile = filePath + File.separator + "imgsource";
                        try {
                            Log.e("表情礼物下载", "下载表情礼物完成 - 解压 ChatEmojiInterceptor>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            // Entries are checked before extracting, so nothing is written if any
                            // entry would land outside the target. The `IOException` is caught
                            // below, which skips `downInfo` and the version save, so a later start
                            // tries again.
                            checkZipEntries(file, tagartFile);
                            FileUtils.unZip(file, tagartFile);

                            Log.e("表情礼物下载", " 下载表情礼物完成 - 解压完成 - 去下载表情礼物的json文案ChatEmojiInterceptor>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            downInfo(emojiVersionEntity);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // The count happens as soon as the thread starts, so it does not mean the files
                // are extracted yet.
                countDownLatch.countDown();
            }

            /**
             * 下载失败
             */
            @Override
            public void onFailed() {
                countDownLatch.countDown();
            }

            /**
             * 下载进度
             */
            @Override
            public void onDownload(int progress) {
            }
        });
    }

    /**
     * 确认压缩包内所有条目都解压到目标目录之内
     */
    private static void checkZipEntries(File zipFile, String targetDir) throws IOException {
        // Canonical paths resolve `..` segments, so each comparison works on the real location.
        String basePath = new File(targetDir).getCanonicalPath();
        // The trailing separator stops sibling names from matching. For example, with base
        // `/r/imgsource`, the entry `../imgsource2/a` resolves to `/r/imgsource2/a`, which starts
        // with `/r/imgsource` but not with `/r/imgsource/`, so it is rejected.
        String basePrefix = basePath + File.separator;
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                String entryPath = new File(targetDir, name).getCanonicalPath();
                // An entry that resolves to the base directory itself, such as `./`, is accepted.
                if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
                    throw new IOException("Zip entry outside target directory: " + name);
                }
            }
        } finally {
            // The archive is closed in `finally`, so it is released even when an entry is
            // rejected.
            zip.close();
        }
    }

    @Override
    public void intercept(DuiaChain chain, StateMessage stateMessage) {
        // A null message is replaced with a fresh one, which lets `reflectInit` and a chain
        // started with `proceed(null)` call this method.
        if(stateMessage==null){
            stateMessage=new StateMessage();
        }
        stateMessage.setMessage("proceed_获取表情");
        // The chain continues right after the request is sent, so later interceptors run before
        // the emoji resources are refreshed.
        checkVersion();
        if(chain!=null){
            chain.proceed(stateMessage);
        }
    }

    public void reflectInit(){
        // With no chain, only the version check runs and nothing is passed along.
        intercept(null,null);
    }
}
