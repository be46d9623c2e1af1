/*
 * Holds one row of the TEXT_DOWN_BEAN table plus three list-only fields, with plain getters and
 * setters that TextDownBeanDao calls to bind and read each stored column. Reading progress is kept
 * in two pairs: readPage with readState, which setCurrentProgress moves together, and lastProgress
 * with totalPages, which are set on their own. The no-argument constructor is the one the DAO uses
 * before it fills every stored field from a cursor.
 */
package com.evdanix.textdown;

/**
 * A downloaded (or downloading) text file of the offline cache: courseware (downType 0, 1 textbook,
 * 2 mock-exam, 3 exchange PDF, 4/5 question-bank PDF, 6 teacher courseware) of a class, its file,
 * downState (1 when the file is complete), where the learner read to (readState -1 never opened)
 * and the key of its download task (TextDownTaskInfo).
 */
public class TextDownBean {

    /**
     * Row key, null until the bean is first inserted. TextDownBeanDao then writes back the row id
     * SQLite assigned (for example 7), so a null id means the bean has never been saved.
     */
    private Long id;
    private int classId;
    private int classtype;
    private long courseId;
    private int chapterId;
    private String chapterName;
    private int downState;
    private int downType;
    private String filepath;
    private String fileName;
    private String title;
    private String coverUrl;
    private int packId;
    /**
     * The -1 start applies only to beans built in code. A bean read from the table takes whatever
     * READ_STATE holds, so -1 survives a save and reload. Besides setReadState, setCurrentProgress
     * is the only method here that changes it.
     */
    private int readState = -1;
    /**
     * Also exposed as currentProgress. It is separate from lastProgress, and no method here keeps
     * the two in step.
     */
    private int readPage;
    private String extraInfo;
    /**
     * Stored in a NOT NULL integer column, so an unset size is saved as 0, not NULL.
     */
    private long fileSize;
    /**
     * Links this bean to its TextDownTaskInfo row through that row's TASK_KEY text. When this is
     * null, the bean's TASK_KEY column is left NULL.
     */
    private String taskKey;
    private int skuId;
    // the reader's furthest page, the document's pages, where it was downloaded from, and the
    // subject, lesson and book it belongs to (the PDF reader, OpenTextActivity)
    private int lastProgress;
    private int totalPages;
    private String downUrl;
    private int subjectId;
    private String courseName;
    private String lessonName;
    private String bookName;

    /** Selection in an edit list (1 checked); not stored. */
    private int checkState;
    /** Set on the first item of a chapter group in a list (its chapter's name and id); not stored. */
    private String groupName;
    /**
     * Like groupName, no DAO column backs it, so it is 0 on every bean loaded from the table until
     * a list sets it.
     */
    private int groupId;

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Leaves every field at its default: readState -1, other numbers 0, strings null.
     * TextDownBeanDao.readEntity creates beans with it and then overwrites each stored field.
     */
    public TextDownBean() {
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
    public int getClasstype() {
        return classtype;
    }

    public void setClasstype(int classtype) {
        this.classtype = classtype;
    }
    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }
    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }
    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    public int getPackId() {
        return packId;
    }

    public void setPackId(int packId) {
        this.packId = packId;
    }
    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }
    public int getReadPage() {
        return readPage;
    }

    public void setReadPage(int readPage) {
        this.readPage = readPage;
    }
    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    /**
     * Set by the reader on its own. getCurrentProgress and setCurrentProgress neither read nor
     * write it.
     */
    public int getLastProgress() {
        return lastProgress;
    }

    public void setLastProgress(int lastProgress) {
        this.lastProgress = lastProgress;
    }

    /**
     * Page count of the document, 0 until something sets it. Rows upgraded to schema 3 also read 0
     * here, through the column's DEFAULT 0.
     */
    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /** The page the learner read to (readPage); saving one marks the file opened. */
    public int getCurrentProgress() {
        return readPage;
    }

    /**
     * Writes the page into readPage and lifts readState from any negative value to 0, leaving 0 or
     * higher as it is. On a new bean (readState -1), setCurrentProgress(5) gives readPage 5 and
     * readState 0, while a bean at readState 2 keeps 2. The page is stored as given, without
     * comparing it to totalPages.
     */
    public void setCurrentProgress(int currentProgress) {
        this.readPage = currentProgress;
        if (readState < 0) {
            readState = 0;
        }
    }
}
