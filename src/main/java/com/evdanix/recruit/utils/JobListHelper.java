/*
 * Lazily loads a two-level job list, where each parent entry holds child entries, and caches it in
 * a singleton. The downloaded job JSON file is tried first, and the bundled job.json asset is the
 * fallback. Each public method loads the list on first use while the cache is null. It then maps
 * between ids, names and list positions, or flattens the tree into name lists. Nothing refreshes
 * the cache once it has loaded.
 */
package com.evdanix.recruit.utils;

import com.evdanix.tool_core.entity.SelectorJobEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.utils.BannerApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mars.xlog.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能简介: 职位
 */

public class JobListHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile JobListHelper mInstance;

    /**
     * Shared cache for every lookup; null means not loaded yet or every source failed, so each
     * public method retries loading while it stays null.
     */
    private List<SelectorJobEntity> date;

    private JobListHelper() {
    }

    public static JobListHelper getInstance() {
        if (mInstance == null) {
            synchronized (JobListHelper.class) {
                if (mInstance == null) {
                    mInstance = new JobListHelper();
                }
            }
        }
        return mInstance;
    }

    //获取职位列表数据(本地解析)
    private List<SelectorJobEntity> getJobListByFile() {
        Gson gson = new Gson();
        // Cleared first so a parse failure cannot leave an older list in place.
        date = null;
        if (BannerApi.isFileExists(BannerApi.getJobJsonPath())) {
            try {
                date = gson.fromJson(BannerApi.readFile(BannerApi.getJobJsonPath(), null), new TypeToken<List<SelectorJobEntity>>() {
                }.getType());
            } catch (Exception e) {
                Log.e("ReuseCoreApi", "解析getJobListByFile文件出现异常");
                // A file that fails to parse is deleted, so later loads go straight to the asset.
                BannerApi.deleteFile(BannerApi.getJobJsonPath());
                date = null;
            }
        }

        if (date == null) {
            try {
                // 从assets目录下读取
                InputStream is = AppContextHelper.getContext().getAssets().open("job.json");

                int length = is.available();

                // 创建byte数组
                byte[] buffer = new byte[length];

                // 将文件中的数据读到byte数组中
                is.read(buffer);
                is.close();
                String resultString = new String(buffer, "UTF-8");
                date = gson.fromJson(resultString, new TypeToken<List<SelectorJobEntity>>() {
                }.getType());
            } catch (Exception e) {
                Log.e("LG", "job assets解析map文件出现异常");
            }
        }

        return date;
    }

    /**
     * Returns {parentName, childName} for the ids, or null if no data loaded. Unmatched slots stay
     * null: a matching pid with an unknown cid gives {name, null}, and an unknown pid gives {null,
     * null}.
     */
    public String[] getDateById(int pid, int cid) {
        if (date == null) getJobListByFile();
        if (date == null) return null;

        String[] dates = new String[2];

        for (SelectorJobEntity jobEntity : date) {
            if (jobEntity.getId() == pid) {
                dates[0] = jobEntity.getName();
                List<SelectorJobEntity.JobEntity> data = jobEntity.getDatas();
                for (SelectorJobEntity.JobEntity datum : data) {
                    if (datum.getId() == cid) {
                        dates[1] = datum.getName();
                        return dates;
                    }
                }
                return dates;
            }
        }
        return dates;
    }

    /**
     * Reverse of getDateById: names in, {parentId, childId} out. Unmatched slots stay 0, and the
     * result is null only when no data loaded.
     */
    public int[] getId(String parent, String child) {
        if (date == null) getJobListByFile();
        if (date == null) return null;

        int[] id = new int[2];

        for (SelectorJobEntity jobEntity : date) {
            if (jobEntity.getName().equals(parent)) {
                id[0] = jobEntity.getId();
                List<SelectorJobEntity.JobEntity> data = jobEntity.getDatas();
                for (SelectorJobEntity.JobEntity datum : data) {
                    if (datum.getName().equals(child)) {
                        id[1] = datum.getId();
                        return id;
                    }
                }
                return id;
            }
        }
        return id;
    }

    /**
     * Returns list positions rather than ids, never null: {0, 0} when no data loaded. The child
     * search runs inside every parent visited, not only the one matching pid. The early return
     * needs both positions to be non-zero, so a match at position 0 keeps scanning to the end.
     * Example: pid at parent 2 with cid at position 3 there returns {2, 3} during pass 2.
     */
    public int[] getIndexById(int pid, int cid) {
        int[] index = new int[]{0, 0};
        if (date == null) getJobListByFile();
        if (date == null)
            return index;
        for (int i = 0; i < date.size(); i++) {
            SelectorJobEntity jobEntity = date.get(i);
            if (jobEntity.getId() == pid) {
                index[0] = i;
            }
            List<SelectorJobEntity.JobEntity> data = jobEntity.getDatas();
            for (int j = 0; j < data.size(); j++) {
                SelectorJobEntity.JobEntity datum = data.get(j);
                if (datum.getId() == cid) {
                    index[1] = j;
                    break;
                }
            }
            if (index[0] != 0 && index[1] != 0) {
                return index;
            }
        }
        return index;
    }


    /**
     * Returns a two-element list: the parent names, then a list of child-name lists aligned with
     * them by index. It returns null only when no data loaded.
     */
    public List<Object> getStrings() {
        if (date == null) getJobListByFile();
        if (date == null) return null;
        List<String> parent = new ArrayList<>();
        List<List<String>> children = new ArrayList<>();
        for (SelectorJobEntity jobEntity : date) {
            parent.add(jobEntity.getName());
            List<String> child = new ArrayList<>();
            List<SelectorJobEntity.JobEntity> data = jobEntity.getDatas();
            for (SelectorJobEntity.JobEntity datum : data) {
                child.add(datum.getName());
            }
            children.add(child);
        }

        List<Object> reslut = new ArrayList<>();
        reslut.add(parent);
        reslut.add(children);
        return reslut;
    }
}
