/*
 * Prepares teacher info and the emotion and gift resources when the request is an
 * InitPlayStartParam. It starts two asynchronous server calls. One fetches teacher details and
 * posts them once per urlAddress as an EventBus message. The other compares the server's resource
 * version with the one stored in the database and, if it differs, runs getZip and then
 * updateEmpressRes to download, unpack and rebuild the resource files. Every request reloads the
 * expression assets and is passed on down the chain.
 */
package com.evdanix.living_sdk.living.ui.living.chain;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CloseUtils;
import com.app.cache.disk.core.AppCache;
import com.evdanix.living_sdk.living.api.ServerApi;
import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.emotion.AttachmentUpdate;
import com.evdanix.living_sdk.living.emotion.Expression;
import com.evdanix.living_sdk.living.emotion.LivingEmotionAssist;
import com.evdanix.living_sdk.living.emotion.LivingExpressionAssist;
import com.evdanix.living_sdk.living.http.ApiCallBack;
import com.evdanix.living_sdk.living.ui.control.EventDuiaSDKMsg;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;
import com.evdanix.living_sdk.living.util.DB;
import com.evdanix.living_sdk.living.util.LivingUtil;
import com.evdanix.living_sdk.living.util.SPUtils;
import com.lidroid.xutils.exception.DbException;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmotionFilter implements DuiaLivingInterface.FunctionFilter {

    private Context context;
    private String urlAddress;
    private final int CASTING = 0;
    private final int LIVING = 1;
    AppCache mCache;

    public EmotionFilter(Context context, String urlAddress) {
        this.context = context;
        this.urlAddress = urlAddress;
        mCache = AppCache.getInstance(context);
    }

    @Override
    public void doFilter(PlayerRequest request, PlayerResponse response, KitFilterChain chain) {
        if (request instanceof InitPlayStartParam){
            int liveId = ((InitPlayStartParam) request).getLiveId();
            getLivingTeacherInfomation(liveId);
            getGiftAndEmotionVersion();
        }
        // Runs at once, without waiting for the network calls started above, so it reads whatever
        // resources are on disk at this moment.
        LivingExpressionAssist.reload(LivingUtil.context);
        chain.doFilter(request, response, chain);
    }

    private void getLivingTeacherInfomation(int liveId) {
        new ServerApi().getLivingTeacherInfomation(liveId+"", new ApiCallBack<BaseModle>(context) {
            @Override
            public void onSuccess(BaseModle response) {
                // Copies title, talks and imgUrl into a new map only when each key is present.
                Map<Object, Object> teacherInfos = (Map<Object, Object>) response.getResInfo();
                if (teacherInfos!=null){
                    final HashMap<Object, Object> teachers = new HashMap<Object,Object>();
                    if (teacherInfos.containsKey("title") && teacherInfos.get("title") != null)
                        teachers.put("title",teacherInfos.get("title"));
                    if (teacherInfos.containsKey("talks")){
                        String json = (String) teacherInfos.get("talks");
                        if (!TextUtils.isEmpty(json)){
                            JSONObject jsonObject = JSON.parseObject(json);
                            // The array size comes from LivingUtil.count(json, ":"). Slot i is
                            // filled from the key "talk"+(i+1), so slot 0 holds talk1, and any
                            // missing key leaves its slot null.
                            String[] talks = new String[LivingUtil.count(json, ":")];
                            for (int i = 0; i < talks.length; i++) {
                                if (jsonObject.getString("talk" + (i + 1)) != null)
                                talks[i]=jsonObject.getString("talk" + (i + 1));
                            }
                            teachers.put("talks",talks);
                        }
                    }
                    if(teacherInfos.containsKey("imgUrl") && teacherInfos.get("imgUrl") != null)
                        teachers.put("imgUrl",teacherInfos.get("imgUrl").toString());
                    // An empty stored value, whether null or "", means this urlAddress has not
                    // been handled yet. The marker is written at once, so the event is scheduled
                    // only once until CheckChatFilter clears the store.
                    if (TextUtils.isEmpty(new SPUtils(context,"record_lession").getString("record_lession_key"+urlAddress))){
                        new SPUtils(context,"record_lession").putString("record_lession_key"+urlAddress,urlAddress);
                        // Handler() binds to the calling thread's Looper and throws on a thread
                        // without one. The message is posted after 2500 ms with code 13, and only
                        // if at least one field was copied into the map.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (teachers!=null && teachers.size()>0){
                                    EventBus.getDefault().post(new EventDuiaSDKMsg(13,teachers));
                                }
                            }
                        },2500);
                    }
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onException(BaseModle response) {

            }
        });
    }

    private void getGiftAndEmotionVersion() {
        new ServerApi().getGiftAndEmotionVersion(new ApiCallBack<BaseModle<AttachmentUpdate>>(context) {
            @Override
            public void onSuccess(BaseModle<AttachmentUpdate> response) {
                AttachmentUpdate attachmentUpdate = response.getResInfo();
                AttachmentUpdate update;
                try {
                    // The first stored AttachmentUpdate row serves as the local version record.
                    List<AttachmentUpdate> updates = DB.getDB(context).findAll(AttachmentUpdate.class);
                    update = (updates != null && !updates.isEmpty()) ? updates.get(0) : null;
                    if (update != null) {
                        // When the versions differ, for example stored "3" and server "4", the
                        // stored row's id is copied over so saveOrUpdate overwrites that row
                        // instead of adding a new one. When the versions match, nothing happens.
                        if (!update.getVersion().equals(attachmentUpdate.getVersion())) { // 新的压缩包
                            attachmentUpdate.setId(update.getId());
                            // The new version is saved before the download starts, so a later
                            // check that sees the same version does not start another download.
                            DB.getDB(context).saveOrUpdate(attachmentUpdate);
                            getZip(attachmentUpdate.getUrl());
                        }
                    }else {//第一次DB无update缓存数据
                        if(attachmentUpdate!=null) {
                            DB.getDB(context).saveOrUpdate(attachmentUpdate);
                            getZip(attachmentUpdate.getUrl());
                        }
                    }
                } catch (DbException e) {
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onException(BaseModle response) {

            }
        });
    }

    /**
     * Streams the response into GIFTPATH/expression.zip, unpacks it with LivingUtil.Ectract using
     * paths under EXPRESSIONPATH, and then refreshes the resource metadata.
     */
    private void getZip(String url) {
        new ServerApi().downZip(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                FileOutputStream fos = null;
                BufferedInputStream bis = null;
                try {
                    if (response.body() != null) {
                        InputStream is = response.body().byteStream();
                        File file = new File(LivingEmotionAssist.GIFTPATH);
                        if (!file.exists()) {
                            // mkdirs also creates any missing parent directories.
                            file.mkdirs();
                        }
                        File fileN = new File(file, "expression.zip");
                        // Opening the stream replaces any earlier expression.zip.
                        fos = new FileOutputStream(fileN);
                        bis = new BufferedInputStream(is);
                        byte[] buffer = new byte[1024];
                        int len;
                        // read returns -1 at end of stream, and each chunk of up to 1024 bytes is
                        // written as it arrives.
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            fos.flush();
                        }
                        // The streams are closed before unpacking so the zip is complete on disk.
                        // The finally block closes them again quietly on the exception path.
                        fos.close();
                        bis.close();
                        is.close();
                        LivingUtil.Ectract(context, LivingExpressionAssist.EXPRESSIONPATH + "expression.zip", LivingExpressionAssist.EXPRESSIONPATH + "expression/", "expression/", "expression.zip", "/expression/");
                        updateEmpressRes();
                    }
                } catch (Exception e) {
                    // Any failure, whether writing or unpacking, is printed, and updateEmpressRes
                    // is then skipped.
                    e.printStackTrace();
                } finally {
                    CloseUtils.closeIOQuietly(fos, bis);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

            }
        });
    }


    /**
     * Deletes the old gift and emotion XML files, then splits the server list by type: 2 goes to
     * gifts, 1 to emotions, and any other type is dropped. For example, types [1,2,1,3] give two
     * emotions and one gift. Each non-empty list is passed separately to OperateGiftRes.
     */
    private void updateEmpressRes() {
        new ServerApi().getEmotionAndGiftInfo(new ApiCallBack<BaseModle<List<Expression>>>(context) {
            @Override
            public void onSuccess(BaseModle<List<Expression>> response) {
                List<Expression> list = response.getResInfo();
                // 删除旧表情和礼物资源文件
                File gift_xml = new File(LivingExpressionAssist.EXPRESSIONPATH + "living_gift.xml");// 礼物
                // isFile already implies the file exists, so only an existing regular file is
                // deleted.
                if (gift_xml.isFile() && gift_xml.exists()) {
                    gift_xml.delete();
                }
                File emotion_xml = new File(LivingExpressionAssist.EXPRESSIONPATH + "living_emotion.xml");// 表情
                if (emotion_xml.isFile() && emotion_xml.exists()) {
                    emotion_xml.delete();
                }
                List<Expression> emotionList = new ArrayList<Expression>();
                List<Expression> giftList =  new ArrayList<Expression>();
                for (Expression e : list) {
                    if (e.getType() == 2)
                        giftList.add(e);
                    else if (e.getType() == 1)
                        emotionList.add(e);
                }
                if (emotionList.size() > 0) {
                    LivingEmotionAssist.OperateGiftRes(context, emotionList);
                }
                if (giftList.size() > 0) {
                    LivingEmotionAssist.OperateGiftRes(context, giftList);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onException(BaseModle response) {

            }
        });
    }

}
