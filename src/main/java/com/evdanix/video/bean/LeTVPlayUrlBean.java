/*
 * Holds the parsed play-address answer as a tree of plain beans: the top level carries the status
 * code and message, data wraps video_list, and video_list holds up to two VideoUrl entries, each
 * with a main and a first backup address. The accessors do no checks, so any part missing from the
 * answer stays null. Callers must test data, video_list and each VideoUrl before reading an
 * address.
 */
package com.evdanix.video.bean;

/**
 * The Letv cloud's play-address answer: code 0 is success; each video_N entry carries the
 * Base64 of its address in main_url.
 */
public class LeTVPlayUrlBean {

    private int code;

    private String message;

    /**
     * Null when the answer carries no data object; getData hands it back unchanged.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private VideoList video_list;

        public VideoList getVideo_list() {
            return video_list;
        }

        public void setVideo_list(VideoList video_list) {
            this.video_list = video_list;
        }
    }

    /**
     * Only video_1 and video_2 have fields here; any further video_N entries of the answer have
     * nowhere to go.
     */
    public static class VideoList {

        private VideoUrl video_1;

        private VideoUrl video_2;

        public VideoUrl getVideo_1() {
            return video_1;
        }

        public void setVideo_1(VideoUrl video_1) {
            this.video_1 = video_1;
        }

        public VideoUrl getVideo_2() {
            return video_2;
        }

        public void setVideo_2(VideoUrl video_2) {
            this.video_2 = video_2;
        }
    }

    public static class VideoUrl {

        private String main_url;

        /**
         * A second address for the same copy, kept beside main_url; nothing in this bean picks
         * between the two.
         */
        private String backup_url_1;

        public String getMain_url() {
            return main_url;
        }

        public void setMain_url(String main_url) {
            this.main_url = main_url;
        }

        public String getBackup_url_1() {
            return backup_url_1;
        }

        public void setBackup_url_1(String backup_url_1) {
            this.backup_url_1 = backup_url_1;
        }
    }
}
