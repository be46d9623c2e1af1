/*
 * Groups two ORMLite tables of watch progress as static nested classes; the outer class has no
 * fields and only gives them a shared name. PlayStateLectureByUser keeps one row per lecture,
 * tagged with user, dicCodeId, course and chapter. PlayStateChapterByUser keeps one row per
 * chapter with the same tags but no chapter column, since its own id is the chapter. In both
 * tables the primary key is that id alone, so a table holds a single row per lecture or chapter
 * whatever userId is stored in it.
 */
package com.evdanix.video.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Whether a user has finished watching a lecture or a whole chapter. A lecture row's id is the
 * lecture's id, a chapter row's id the chapter's id; isSeeFinish is 1 when finished.
 */
public class PlayState {

    @DatabaseTable(tableName = "PlayStateLectureByUser")
    public static class PlayStateLectureByUser {

        @DatabaseField(id = true)
        private int id;

        /**
         * A plain column and not part of the key, so it does not let two users keep separate rows
         * for the same lecture.
         */
        @DatabaseField
        private int userId;

        @DatabaseField
        private int dicCodeId;

        @DatabaseField
        private int courseId;

        /**
         * Lets all of a chapter's lecture rows be found; the matching chapter row uses this same
         * value as its id.
         */
        @DatabaseField
        private int chapterId;

        /**
         * An int, not a boolean; a new object starts at 0, so a row written without setIsSeeFinish
         * counts as unfinished.
         */
        @DatabaseField
        private int isSeeFinish;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getDicCodeId() {
            return dicCodeId;
        }

        public void setDicCodeId(int dicCodeId) {
            this.dicCodeId = dicCodeId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public int getIsSeeFinish() {
            return isSeeFinish;
        }

        public void setIsSeeFinish(int isSeeFinish) {
            this.isSeeFinish = isSeeFinish;
        }
    }

    @DatabaseTable(tableName = "PlayStateChapterByUser")
    public static class PlayStateChapterByUser {

        /**
         * The chapter's id, which lines this table up with chapterId of the lecture rows.
         */
        @DatabaseField(id = true)
        private int id;

        @DatabaseField
        private int userId;

        @DatabaseField
        private int dicCodeId;

        @DatabaseField
        private int courseId;

        /**
         * Set apart from the lecture rows; nothing here derives it from them.
         */
        @DatabaseField
        private int isSeeFinish;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getDicCodeId() {
            return dicCodeId;
        }

        public void setDicCodeId(int dicCodeId) {
            this.dicCodeId = dicCodeId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getIsSeeFinish() {
            return isSeeFinish;
        }

        public void setIsSeeFinish(int isSeeFinish) {
            this.isSeeFinish = isSeeFinish;
        }
    }
}
