/*
 * Models practice records parsed from JSON. toReplayPracticeList turns a JSON array string into
 * one ReplayStaticPracticeMsg per element. Each record builds its options list, ranking list and
 * Statistic from nested objects, and Statistic in turn builds OptionsStatistic entries, so one
 * parse walks the whole tree from the top down. Scalar fields are read only when their key is
 * present and otherwise keep 0 or null. For a non-null object the JSON constructors create their
 * lists before reading, so callers get empty lists rather than null. Each toString first returns
 * the PatchProxy result when it reports isSupported.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplayStaticPracticeMsg implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int closeTime;
    private String id;

    /**
     * Null only after the no-argument constructor, a null JSON object or setOptions(null);
     * otherwise the JSON constructor sets a list, possibly empty.
     */
    private List<Options> options;

    private String publishTime;

    private List<Ranking> ranking;

    private Statistic statistic;

    private int stopTime;
    private int time;
    private int type;

    /**
     * 构造函数
     */
    public ReplayStaticPracticeMsg() {

    }

    public ReplayStaticPracticeMsg(JSONObject object) {
        // A null object returns before the lists are created, which leaves options and ranking
        // null, unlike the empty lists a non-null object yields.
        if (null == object) return;

        if (object.has("closeTime")) closeTime = object.optInt("closeTime");

        if (object.has("id")) id = object.optString("id");

        // Created before the key check, so a missing "options" key still yields an empty list.
        options = new ArrayList<Options>();
        if (object.has("options")) {
            JSONArray list = object.optJSONArray("options");
            // The null check in the loop condition covers a key whose value is not an array. A
            // JSONException while reading one element is printed, only that element is skipped,
            // and the loop goes on.
            for (int i = 0; null != list && i < list.length(); i++) {
                try {
                    options.add(new Options(((JSONObject) list.get(i))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (object.has("publishTime")) publishTime = object.optString("publishTime");

        // Filled the same way as options: a missing key or a non-array value leaves the list
        // empty, and a failed element read skips only that element.
        ranking = new ArrayList<Ranking>();
        if (object.has("ranking")) {
            JSONArray array = object.optJSONArray("ranking");
            for (int i = 0; null != array && i < array.length(); i++) {
                try {
                    ranking.add(new Ranking(((JSONObject) array.get(i))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A Statistic is built whenever the key exists. If the value is not an object,
        // optJSONObject yields null, and the Statistic keeps zero counts and a null
        // optionsStatistic list.
        if (object.has("statistic")) statistic = new Statistic(object.optJSONObject("statistic"));

        if (object.has("stopTime")) stopTime = object.optInt("stopTime");

        if (object.has("time")) time = object.optInt("time");

        if (object.has("type")) type = object.optInt("type");
    }

    /**
     * Parses JSON array text into records in array order. Invalid text, or an element that is not
     * an object, throws JSONException out of the method, so no partial list is returned. "[]"
     * gives an empty list.
     */
    public static ArrayList<ReplayStaticPracticeMsg> toReplayPracticeList(String content) throws JSONException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 1609, new Class[]{String.class}, ArrayList.class);
        if (patchResult.isSupported) {
            return (ArrayList) patchResult.result;
        } else {
            JSONArray root = new JSONArray(content);
            ArrayList<ReplayStaticPracticeMsg> practicelist = new ArrayList<ReplayStaticPracticeMsg>();

            for (int i = 0; i < root.length(); i++) {
                JSONObject practiceJson = root.getJSONObject(i);
                ReplayStaticPracticeMsg practicemsg = new ReplayStaticPracticeMsg(practiceJson);
                practicelist.add(practicemsg);
            }

            return practicelist;
        }
    }

    public int getCloseTime() {
        return closeTime;
    }

    public String getId() {
        return id;
    }

    public List<Options> getOptions() {
        return options;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<Ranking> getRanking() {
        return ranking;
    }

    public Statistic getStatistic() {
        return statistic;
    }

    public int getStopTime() {
        return stopTime;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCloseTime(int closeTime) {
        this.closeTime = closeTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRanking(List<Ranking> ranking) {
        this.ranking = ranking;
    }

    public void setStatistic(Statistic statistic) {
        this.statistic = statistic;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1610, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            // Nested lists and the statistic print through their own toString methods, e.g.
            // options=[Options{index=0, isCorrect=1}].
            return "ReplayPracticeMsg{" +
                    "closeTime=" + closeTime +
                    ", id='" + id + '\'' +
                    ", options=" + options +
                    ", publishTime='" + publishTime + '\'' +
                    ", ranking=" + ranking +
                    ", statistic=" + statistic +
                    ", stopTime=" + stopTime +
                    ", time=" + time +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * One option entry holding an index and an integer isCorrect flag; both stay 0 when their keys
     * are missing or the object is null.
     */
    public static class Options implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int index;

        private int isCorrect;

        /**
         * 构造函数
         */
        public Options() {

        }

        public Options(JSONObject object) {
            if (null == object) return;

            if (object.has("index")) index = object.optInt("index");

            if (object.has("isCorrect")) isCorrect = object.optInt("isCorrect");
        }

        public int getIndex() {
            return index;
        }

        public int getIsCorrect() {
            return isCorrect;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }

        @Override
        public String toString() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1611, new Class[0], String.class);
            if (patchResult.isSupported) {
                return (String) patchResult.result;
            } else {
                return "Options{" +
                        "index=" + index +
                        ", isCorrect=" + isCorrect +
                        '}';
            }
        }
    }

    /**
     * One ranking row with a user id, a user name and an integer costTime; missing keys leave the
     * strings null and costTime 0.
     */
    public static class Ranking implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int costTime;

        private String userId;

        private String userName;

        /**
         * 构造函数
         */
        public Ranking() {

        }

        public Ranking(JSONObject object) {
            if (null == object) return;

            if (object.has("costTime")) costTime = object.optInt("costTime");

            if (object.has("userId")) userId = object.optString("userId");

            if (object.has("userName")) userName = object.optString("userName");
        }

        public int getCostTime() {
            return costTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCostTime(int costTime) {
            this.costTime = costTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1613, new Class[0], String.class);
            if (patchResult.isSupported) {
                return (String) patchResult.result;
            } else {
                return "Ranking{" +
                        "userId='" + userId + '\'' +
                        ", userName='" + userName + '\'' +
                        ", costTime=" + costTime +
                        '}';
            }
        }
    }

    /**
     * Aggregate counts for a practice record, plus a list of per-option statistics.
     */
    public static class Statistic implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int answerCount;

        private int correctCount;

        private List<OptionsStatistic> optionsStatistic;

        /**
         * 构造函数
         */
        public Statistic() {

        }

        public Statistic(JSONObject object) {
            if (null == object) return;

            if (object.has("answerCount")) answerCount = object.optInt("answerCount");

            if (object.has("correctCount")) correctCount = object.optInt("correctCount");

            // Created before the key check, so an object without "optionsStatistic" still gives an
            // empty list; only a null object leaves it null. An element that fails to read is
            // printed and skipped.
            optionsStatistic = new ArrayList<OptionsStatistic>();
            if (object.has("optionsStatistic")) {
                JSONArray array = object.optJSONArray("optionsStatistic");
                if (null != array) {
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            optionsStatistic.add(new OptionsStatistic(((JSONObject) array.get(i))));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getCorrectCount() {
            return correctCount;
        }

        public List<OptionsStatistic> getOptionsStatistic() {
            return optionsStatistic;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        public void setOptionsStatistic(List<OptionsStatistic> optionsStatistic) {
            this.optionsStatistic = optionsStatistic;
        }

        @Override
        public String toString() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1614, new Class[0], String.class);
            if (patchResult.isSupported) {
                return (String) patchResult.result;
            } else {
                return "Statistic{" +
                        "answerCount=" + answerCount +
                        ", correctCount=" + correctCount +
                        ", optionsStatistic=" + optionsStatistic +
                        '}';
            }
        }
    }

    /**
     * Per-option tally: chooseCount is an int, while choosePercent keeps the string from the JSON
     * with no numeric conversion.
     */
    public static class OptionsStatistic implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int chooseCount;

        private String choosePercent;

        private int index;

        /**
         * 构造函数
         */
        public OptionsStatistic() {

        }

        public OptionsStatistic(JSONObject object) {
            if (null == object) return;

            if (object.has("chooseCount")) chooseCount = object.optInt("chooseCount");

            if (object.has("choosePercent")) choosePercent = object.optString("choosePercent");

            if (object.has("index")) index = object.optInt("index");
        }

        public int getChooseCount() {
            return chooseCount;
        }

        public String getChoosePercent() {
            return choosePercent;
        }

        public int getIndex() {
            return index;
        }

        public void setChooseCount(int chooseCount) {
            this.chooseCount = chooseCount;
        }

        public void setChoosePercent(String choosePercent) {
            this.choosePercent = choosePercent;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public String toString() {
            // Returns the PatchProxy result when it reports isSupported; otherwise it returns text
            // such as OptionsStatistic{index=0, chooseCount=3, choosePercent='30%'}.
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1612, new Class[0], String.class);
            if (patchResult.isSupported) {
                return (String) patchResult.result;
            } else {
                return "OptionsStatistic{" +
                        "index=" + index +
                        ", chooseCount=" + chooseCount +
                        ", choosePercent='" + choosePercent + '\'' +
                        '}';
            }
        }
    }
}
