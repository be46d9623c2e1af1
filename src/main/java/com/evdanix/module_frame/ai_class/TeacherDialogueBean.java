/*
 * Carries one session record as a hand-written Parcelable: writeToParcel and the Parcel
 * constructor move 28 fields in one fixed order, and the creator calls that constructor. A copy
 * constructor duplicates the same 28 fields. The two pdf fields take part in neither path, so any
 * value set on them lives only in the instance that received it. All other members are unchecked
 * accessors.
 */
package com.evdanix.module_frame.ai_class;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One session of a class's teacher dialogue (a live talk with a teacher, later its replay): its
 * time, rooms (CC / Gensee), video, slides, the learner's subscription, and the download state of
 * its video (downState) and slides (statePdf) on this device; the live room's pass, signature and
 * teacher id.
 */
public class TeacherDialogueBean implements Parcelable {

    private int id;
    private int classId;
    private String className;
    private String name;
    private String teacherName;
    private int type;
    private int states;
    private int orderNum;
    private String videoId;
    private String ccRoomId;
    private String ccLiveId;
    private String genseeId;
    private String pptUrl;
    private String smallImg;
    /**
     * classDate is a long while classStartTime and classEndTime are strings; nothing here combines
     * them.
     */
    private long classDate;
    private String classStartTime;
    private String classEndTime;
    private int subscribCount;
    /**
     * subscribCount and subscribeStatus are separate values; setting one does not adjust the
     * other.
     */
    private int subscribeStatus;
    private int redpackNotice;
    private int skuId;
    /**
     * downState and statePdf are plain ints set by callers; this class never changes them on its
     * own.
     */
    private int downState;
    private int statePdf;
    // the slides' download url and file on this device (not parcelled: the cache screen reads them again)
    private transient String pdf_down_url;
    /**
     * The transient keyword has no effect on parcelling, which is written by hand. It is
     * writeToParcel that leaves both pdf fields out, and the copy constructor skips them too.
     */
    private transient String pdf_file_path;
    private String fileName;
    /**
     * fileName and filePath, unlike the pdf fields, are parcelled and copied.
     */
    private String filePath;
    private String playPass;
    private int authorityUserId;
    private String liveRoomSignature;

    /**
     * Leaves every field at 0 or null, to be filled through setters.
     */
    public TeacherDialogueBean() {
    }

    /** A copy of the session (the course home list holds copies, so that a changed row is redrawn). */
    public TeacherDialogueBean(TeacherDialogueBean other) {
        // Throws NullPointerException when other is null. Strings are shared by reference, which
        // is enough since they are immutable; otherwise the new object is independent, so setters
        // on it leave the source row untouched. pdf_down_url and pdf_file_path are not copied and
        // stay null.
        id = other.id;
        classId = other.classId;
        className = other.className;
        name = other.name;
        teacherName = other.teacherName;
        type = other.type;
        states = other.states;
        orderNum = other.orderNum;
        videoId = other.videoId;
        ccRoomId = other.ccRoomId;
        ccLiveId = other.ccLiveId;
        genseeId = other.genseeId;
        pptUrl = other.pptUrl;
        smallImg = other.smallImg;
        classDate = other.classDate;
        classStartTime = other.classStartTime;
        classEndTime = other.classEndTime;
        subscribCount = other.subscribCount;
        subscribeStatus = other.subscribeStatus;
        redpackNotice = other.redpackNotice;
        skuId = other.skuId;
        // The copy starts with the same download state as the source and can then be updated on
        // its own.
        downState = other.downState;
        statePdf = other.statePdf;
        fileName = other.fileName;
        filePath = other.filePath;
        playPass = other.playPass;
        authorityUserId = other.authorityUserId;
        liveRoomSignature = other.liveRoomSignature;
    }

    /**
     * Reads in exactly the order writeToParcel writes: same fields, same types, same sequence. A
     * field added, moved or retyped on one side only shifts every later read, giving wrong values
     * or an exception. readString returns null where a null was written, so null strings survive
     * the trip.
     */
    protected TeacherDialogueBean(Parcel in) {
        id = in.readInt();
        classId = in.readInt();
        className = in.readString();
        name = in.readString();
        teacherName = in.readString();
        type = in.readInt();
        states = in.readInt();
        orderNum = in.readInt();
        videoId = in.readString();
        ccRoomId = in.readString();
        ccLiveId = in.readString();
        genseeId = in.readString();
        pptUrl = in.readString();
        smallImg = in.readString();
        // The only long in the sequence; reading it with readInt would misalign every field after
        // it.
        classDate = in.readLong();
        classStartTime = in.readString();
        classEndTime = in.readString();
        subscribCount = in.readInt();
        subscribeStatus = in.readInt();
        redpackNotice = in.readInt();
        skuId = in.readInt();
        downState = in.readInt();
        statePdf = in.readInt();
        fileName = in.readString();
        filePath = in.readString();
        playPass = in.readString();
        authorityUserId = in.readInt();
        // Last of the 28 reads; new fields go after it here and after the matching write.
        liveRoomSignature = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First of 28 writes, mirrored one for one by the Parcel constructor; flags is not
        // consulted.
        dest.writeInt(id);
        dest.writeInt(classId);
        dest.writeString(className);
        dest.writeString(name);
        dest.writeString(teacherName);
        dest.writeInt(type);
        dest.writeInt(states);
        dest.writeInt(orderNum);
        dest.writeString(videoId);
        dest.writeString(ccRoomId);
        dest.writeString(ccLiveId);
        dest.writeString(genseeId);
        dest.writeString(pptUrl);
        dest.writeString(smallImg);
        dest.writeLong(classDate);
        dest.writeString(classStartTime);
        dest.writeString(classEndTime);
        dest.writeInt(subscribCount);
        dest.writeInt(subscribeStatus);
        dest.writeInt(redpackNotice);
        dest.writeInt(skuId);
        dest.writeInt(downState);
        dest.writeInt(statePdf);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(playPass);
        dest.writeInt(authorityUserId);
        // The pdf fields are not written, so a bean rebuilt from the parcel has them null.
        dest.writeString(liveRoomSignature);
    }

    @Override
    public int describeContents() {
        // 0 because only ints, longs and strings are written, with no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; it delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<TeacherDialogueBean> CREATOR = new Creator<TeacherDialogueBean>() {
        @Override
        public TeacherDialogueBean createFromParcel(Parcel in) {
            return new TeacherDialogueBean(in);
        }

        @Override
        public TeacherDialogueBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new TeacherDialogueBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCcRoomId() {
        return ccRoomId;
    }

    public void setCcRoomId(String ccRoomId) {
        this.ccRoomId = ccRoomId;
    }

    public String getCcLiveId() {
        return ccLiveId;
    }

    public void setCcLiveId(String ccLiveId) {
        this.ccLiveId = ccLiveId;
    }

    public String getGenseeId() {
        return genseeId;
    }

    public void setGenseeId(String genseeId) {
        this.genseeId = genseeId;
    }

    public String getPptUrl() {
        return pptUrl;
    }

    public void setPptUrl(String pptUrl) {
        this.pptUrl = pptUrl;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public long getClassDate() {
        return classDate;
    }

    public void setClassDate(long classDate) {
        this.classDate = classDate;
    }

    public String getClassStartTime() {
        return classStartTime;
    }

    public void setClassStartTime(String classStartTime) {
        this.classStartTime = classStartTime;
    }

    public String getClassEndTime() {
        return classEndTime;
    }

    public void setClassEndTime(String classEndTime) {
        this.classEndTime = classEndTime;
    }

    public int getSubscribCount() {
        return subscribCount;
    }

    public void setSubscribCount(int subscribCount) {
        this.subscribCount = subscribCount;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public int getRedpackNotice() {
        return redpackNotice;
    }

    public void setRedpackNotice(int redpackNotice) {
        this.redpackNotice = redpackNotice;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public int getStatePdf() {
        return statePdf;
    }

    public void setStatePdf(int statePdf) {
        this.statePdf = statePdf;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPlayPass() {
        return playPass;
    }

    public void setPlayPass(String playPass) {
        this.playPass = playPass;
    }

    public int getAuthorityUserId() {
        return authorityUserId;
    }

    public void setAuthorityUserId(int authorityUserId) {
        this.authorityUserId = authorityUserId;
    }

    public String getLiveRoomSignature() {
        return liveRoomSignature;
    }

    public void setLiveRoomSignature(String liveRoomSignature) {
        this.liveRoomSignature = liveRoomSignature;
    }

    public String getPdf_down_url() {
        return pdf_down_url;
    }

    /**
     * Stored only on this instance: a parcel round trip or a copy through the copy constructor
     * yields null here.
     */
    public void setPdf_down_url(String pdf_down_url) {
        this.pdf_down_url = pdf_down_url;
    }

    public String getPdf_file_path() {
        return pdf_file_path;
    }

    /**
     * Like pdf_down_url, kept on this instance alone and dropped by both parcelling and copying.
     */
    public void setPdf_file_path(String pdf_file_path) {
        this.pdf_file_path = pdf_file_path;
    }
}
