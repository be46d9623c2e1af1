/*
 * Contract through which the mock exam code reaches the host app: PDF viewing records are fetched,
 * deleted and uploaded, content is shared, and navigation to mini programs, goods lists, live
 * lessons and recorded lessons is requested. MockHelper holds a single implementation, set by init
 * and returned by getMockCallBack.
 */
package com.evdanix.module_frame.mock;

public interface MockCallBack {
    MockPdfRecordBean getPdfRecord(int classId, int groupId, int vid);

    /**
     * 删除PDF记录
     *
     * @param mUnique
     * @param classId
     * @param studentId
     * @param chapterName
     * @param courseName
     */
    void delRecord(String mUnique, int classId,int studentId,String chapterName,String courseName);

    /**
     * 上传PDF观看记录
     *
     * @param record
     * @param sound
     */
    void uploadRecord(MockPdfUploadEntity record,String sound,String pic);

    void shareMoment(String title);
    void shareWeChat(String title);

    void mockToXcx(String contents);
    void jumpToGoodsList();

    boolean hasClassBySku(long realType);

    void trackLookOnlineMaterialAdd(int classId,int skuId,String name,int itemId,String todo);


    boolean hideShareDialog();

    void resetTkSkuInfo();

    boolean isWXAppInstalled();

    /**
     * Overload of shareWeChat(String), so an implementation must handle both forms; this one is
     * driven by two int codes instead of a title.
     */
    void shareWeChat(int contentType, int shareType);

    boolean isShowBaoBan();

    int getMockHistoryPosterViewPosition();

    void toMockLiving( String contentId, String name, int imgFileUrl, long classScheduleCouserId, int skuName, String labelName, String classRemark, String teacherName, String className, int state, String cdType, String termId, int studyTime, int listenCardNum, int p);



    /**
     * 跳转录播
     */
    void toMockRecord(String liveId, String courseName, int classId, long classScheduleCouserId, int skuId, String labelName, String classRemark, String teacherName, String className, String liveCcId, String viewerId, int state, String imgFileUrl, String itemsCodeName, int p);

}
