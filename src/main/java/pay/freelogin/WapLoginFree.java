/*
 * Carries the parameters for opening one pay page. A caller such as WapJumpUtils fills only the
 * fields its page needs. getWapUrl then sets urlType, os and appType, and Gson turns the whole
 * object into the data JSON of the free-login URL. By default Gson leaves out String fields that
 * are still null, but it writes every int field, so an unset int reaches the page as 0.
 */
package pay.freelogin;

/**
 * What a pay web page is opened with: the page's url type and the ids and switches it takes.
 * Serialized with Gson into the free-login URL, so field names are the page's parameter names.
 */
public class WapLoginFree {

    private String actId;
    /**
     * Set by the three-argument getWapUrl from PayCreater.appType, which is first raised from 0 to
     * 1, so a page opened through that path gets 1 instead of 0.
     */
    private int appType;
    /**
     * Kept as a String. jumpToBookShop passes its int argument through String.valueOf only when it
     * is not -1, and otherwise leaves the field null and out of the JSON. jumpToBookOrderListSSX
     * puts its bookOrderValue here as given.
     */
    private String bookShop;
    /**
     * Filled only by the sku-and-user jumpToBookDetail, together with sku and userId.
     */
    private String channel;
    private String chapterId;
    private String ci;
    private String classId;
    private String classTypeId;
    private String class_studentId;
    /**
     * jumpToBookOrderListSSX sets this to "0" for the book order list.
     */
    private String closePay;
    /**
     * The goods or book being opened; jumpToGoodsDetail and both jumpToBookDetail methods set it
     * from their comId argument.
     */
    private String comId;
    private String contestId;
    private String courseId;
    /**
     * Like the other int fields, this has no null state, so it is serialized as 0 even when never
     * set.
     */
    private int dayNightChange;
    private int extType;
    /**
     * The book shop overloads without a flash sale id pass "0", so the page gets "0" here rather
     * than the field being omitted.
     */
    private String flashSaleId;
    private String getType;
    private String getTypeValue;
    private String groupId;
    private String halfScreen;
    private String lectureId;
    private String mockName;
    private String nid;
    private String orderId;
    /**
     * The three-argument getWapUrl sets this to 2 before serialization, overwriting any value a
     * caller put here.
     */
    private int os;
    private String paperId;
    private String payNum;
    private String periodId;
    private String promotionId;
    private String share;
    /**
     * The shown callers fill this rather than skuId. jumpToGoodsList and the sku-and-user
     * jumpToBookDetail pass a number through String.valueOf, so jumpToGoodsList(ctx, 12, scene)
     * gives "12". jumpToBookShop passes its String skuId as given.
     */
    private String sku;
    private String skuId;
    /**
     * A tab index as a String. jumpToBookShop(context, "5", scene) goes through the overload with
     * tab 0. It ends with tabType "0", flashSaleId "0", urlType "60" and bookShop left null.
     */
    private String tabType;
    private String type;
    private String uid;
    /**
     * Overwritten by getWapUrl with its urlType argument, which names the page. The shown callers
     * use "1" for the goods list, "2" for goods detail, "43" for book detail, "46" for book orders
     * and "60" as the book shop default.
     */
    private String urlType;
    /**
     * A String, unlike the int userId of WapUserInfo that travels beside it in the URL; the
     * sku-and-user jumpToBookDetail copies its long userId here.
     */
    private String userId;
    private String userPaperId;
    private String version;
    private String voucher;
    private String xnNum;
    private int xnSwitch;
    /**
     * jumpToBookOrderListSSX sets "3" here only when its xnType3 flag is true; otherwise the field
     * stays null and is left out of the JSON.
     */
    private String xn_key;
    private String deviceId;
    private int hasVerify;
    private int platform;
    private int feedback;
    private int msgId;
    private String saId;
    private String cid;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getBookShop() {
        return bookShop;
    }

    public void setBookShop(String bookShop) {
        this.bookShop = bookShop;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(String classTypeId) {
        this.classTypeId = classTypeId;
    }

    public String getClass_studentId() {
        return class_studentId;
    }

    public void setClass_studentId(String class_studentId) {
        this.class_studentId = class_studentId;
    }

    public String getClosePay() {
        return closePay;
    }

    public void setClosePay(String closePay) {
        this.closePay = closePay;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getContestId() {
        return contestId;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getDayNightChange() {
        return dayNightChange;
    }

    public void setDayNightChange(int dayNightChange) {
        this.dayNightChange = dayNightChange;
    }

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    public String getFlashSaleId() {
        return flashSaleId;
    }

    public void setFlashSaleId(String flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public String getGetType() {
        return getType;
    }

    public void setGetType(String getType) {
        this.getType = getType;
    }

    public String getGetTypeValue() {
        return getTypeValue;
    }

    public void setGetTypeValue(String getTypeValue) {
        this.getTypeValue = getTypeValue;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHalfScreen() {
        return halfScreen;
    }

    public void setHalfScreen(String halfScreen) {
        this.halfScreen = halfScreen;
    }

    public String getLectureId() {
        return lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    public String getMockName() {
        return mockName;
    }

    public void setMockName(String mockName) {
        this.mockName = mockName;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getXnNum() {
        return xnNum;
    }

    public void setXnNum(String xnNum) {
        this.xnNum = xnNum;
    }

    public int getXnSwitch() {
        return xnSwitch;
    }

    public void setXnSwitch(int xnSwitch) {
        this.xnSwitch = xnSwitch;
    }

    public String getXn_key() {
        return xn_key;
    }

    public void setXn_key(String xn_key) {
        this.xn_key = xn_key;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getHasVerify() {
        return hasVerify;
    }

    public void setHasVerify(int hasVerify) {
        this.hasVerify = hasVerify;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getFeedback() {
        return feedback;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getSaId() {
        return saId;
    }

    public void setSaId(String saId) {
        this.saId = saId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

}
