package com.evdanix.ai_class.hepler;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.TBookRecordEntity;
import com.evdanix.ai_class.entity.TBookUploadEntity;
import com.google.gson.Gson;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.google.gson.JsonArray;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The reading records of a class's textbooks: kept until uploaded.
 */
public class TBookRecordHelper {
    private static volatile TBookRecordHelper instance;
    private final ReadRecordStore store = new ReadRecordStore("tbook");
    private final AtomicBoolean uploading = new AtomicBoolean(false);

    public static TBookRecordHelper getInstance() {
        if (instance == null) {
            synchronized (TBookRecordHelper.class) {
                if (instance == null) {
                    instance = new TBookRecordHelper();
                }
            }
        }
        return instance;
    }

    public void addRecord(Object record) {
        store.add(record);
    }

    /**
     * Sends the records not yet sent; they are dropped once the server took them. The callbacks
     * (may be null) hear the outcome.
     */
    public void uploadDBClassRecord(int studentId) {
        uploadDBClassRecord(studentId, null);
    }

    public void uploadDBClassRecord(int studentId, final MVPModelCallbacks<String> callbacks) {
        if (!uploading.compareAndSet(false, true)) {
            if (callbacks != null) callbacks.onSuccess(null);
            return;
        }
        final JsonArray pending = store.pending();
        if (pending.size() == 0) {
            uploading.set(false);
            if (callbacks != null) callbacks.onSuccess(null);
            return;
        }
        ServiceGenerator.getCustomService(UrlHostHelper.apiURL(), AiClassApi.class)
                .uploadClassTbookRecord(studentId, pending.toString())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        store.removeSent(pending.size());
                        uploading.set(false);
                        if (callbacks != null) callbacks.onSuccess(s);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        uploading.set(false);
                        if (callbacks != null) callbacks.onException(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        uploading.set(false);
                        if (callbacks != null) callbacks.onError(e);
                    }
                });
    }

    /**
     * The last reading record of a class's textbook kept on the device, or null when it was never
     * read.
     */
    public TBookRecordEntity getRecordById(int classId, int bookId, int studentId) {
        return store.getLast(classId + "_" + studentId + "_" + bookId, TBookRecordEntity.class);
    }

    /** The last reading records of all the textbooks of a class. */
    public List<TBookRecordEntity> getRecordListByClassId(int classId, int studentId) {
        return store.getLastList(classId + "_" + studentId + "_", TBookRecordEntity.class);
    }

    /**
     * Keeps the record as the textbook's last one, queues it and sends what is queued.
     */
    public void uploadRecord(int userId, TBookUploadEntity entity) {
        Gson gson = new Gson();
        TBookRecordEntity record = gson.fromJson(gson.toJson(entity), TBookRecordEntity.class);
        store.putLast(entity.getClassId() + "_" + entity.getStudentId() + "_" + entity.getBookId(), record);
        store.add(entity);
        uploadDBClassRecord(entity.getStudentId());
    }
}
