/*
 * Holds the data for one class session as public fields, plus a bit mask, actionConfig, whose bits
 * record which room features are enabled. containAction reads the mask, setAction and clearAction
 * change it in place, and resetAction only returns a value. APPLivingVodHelper serializes the
 * whole object with Gson, so every field here and the ones inherited from APPLVDataBase become
 * part of the JSON the other module receives.
 */
package com.evdanix.module_frame.living;

public class APPLivingVodBean extends APPLVDataBase {

    public APPLivingVodBean(){ }

    public String vodPlayUrl;
    public String vodccLiveId;
    public String vodccRecordId;
    public int skuID;
    public int virtualSkuID;
    public String title;
    public int actionConfig ;//直播的权限配置，按位进行验证
    public String skuName;
    public String liveId;//直播间号



    public int id;
    public String startTime;
    public String endTime;
    public int classID;
    public long courseId;
    public String className;
    public String filePath;
    public String play_pass;
    public int studentId;
    public String courseName;
    public String chapterName;
    public int classScheduleId;
    public int classTypeId;
    public String classNo;
    public int lastProgress;
    public int  lastVideoLength;
    public int lastMaxProgress;
    public String teacherId;
    public String paperId;
    /**
     * Non-null defaults that stay in place until a caller overwrites them; while they are
     * non-null, Gson writes them to the JSON even if nothing set them.
     */
    public String teacherName = "星火学堂老师";
    public String liveRoomSignature="星火学堂-职业教育直播网校";

    /*******************其他数据*************************/
    public String liveRecordId = "";
    public int talkType = 1;
    public String vodPostChatID;
    public int courseKind;
    public String groupId = "";//组ID
    public boolean groupSwitch;
    public int showRedpacket = 0;
    public String nextTitle = null;
    public String teacherHeadImg;
    public int type=0;
    public int KJScardinal = 211;

    /**
     * @param action 直播权限
     * @return 为true时代表直播间有此按钮权限
     */
    public boolean containAction(int action) {
        // True when any bit of action is also set, not only when all are: actionConfig 10 (1010)
        // and action 6 (0110) AND to 2, so true; an action of 0 always gives false.
        return ((action & actionConfig) != 0);
    }

    /**
     * 动态清除当前动作
     * @param action
     */
    public int clearAction(int action){

        // Changes the field as well as returning it: the complement keeps every bit except those
        // in action, so actionConfig 10 and action 2 give ~2 & 10 = 8; clearing unset bits leaves
        // the mask unchanged.
        actionConfig= ~action & actionConfig;
        return actionConfig;
    }

    /**
     * 动态添加当前动作权限
     * @param action0
     */
    public void setAction(int...action0){
        // Null only arrives when a caller passes an explicit null array; a call with no arguments
        // gives an empty array and the loop does nothing.
        if(action0==null){
            return;
        }
        for(int i:action0){
            // OR only adds bits, so duplicate or already-set values change nothing; 8 and then 2
            // on a mask of 0 give 10.
            actionConfig|=i;
        }

    }
    /**
     * 返回重置后的动作值
     * @param action 传0
     */
    public int resetAction(int action){

        // Anything ANDed with 0 is 0, so every input returns 0 and actionConfig is untouched; the
        // caller must store the result to change the mask.
        return action&0;
    }

    @Override
    public String toString() {
        // userID, isLogin, username, realname and picUrl are not declared in this class; a new
        // field appears here only if it is added by hand.
        return "APPLivingVodBean{" +
                "userID=" + userID +
                ", isLogin=" + isLogin +
                ", username='" + username + '\'' +
                ", realname='" + realname + '\'' +

                ", picUrl='" + picUrl + '\'' +
                ", vodPlayUrl='" + vodPlayUrl + '\'' +
                ", vodPostChatID='" + vodPostChatID + '\'' +
                ", vodccLiveId='" + vodccLiveId + '\'' +
                ", vodccRecordId='" + vodccRecordId + '\'' +
                ", skuID=" + skuID +
                ", virtualSkuID=" + virtualSkuID +
                ", title='" + title + '\'' +
                ", actionConfig=" + actionConfig +
                ", skuName='" + skuName + '\'' +
                ", liveId='" + liveId + '\'' +
                ", id=" + id +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", classID=" + classID +
                ", courseId=" + courseId +
                ", className='" + className + '\'' +
                ", filePath='" + filePath + '\'' +
                ", play_pass='" + play_pass + '\'' +
                ", studentId=" + studentId +
                ", courseName='" + courseName + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", classScheduleId=" + classScheduleId +
                ", classTypeId=" + classTypeId +
                ", classNo='" + classNo + '\'' +

                ", lastProgress=" + lastProgress +
                ", lastVideoLength=" + lastVideoLength +
                ", lastMaxProgress=" + lastMaxProgress +
                ", teacherId='" + teacherId + '\'' +
                ", paperId='" + paperId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", liveRoomSignature='" + liveRoomSignature + '\'' +
                ", liveRecordId='" + liveRecordId + '\'' +
                ", talkType=" + talkType +
                ", courseKind=" + courseKind +
                ", groupId='" + groupId + '\'' +
                ", groupSwitch=" + groupSwitch +
                ", showRedpacket=" + showRedpacket +
                ", nextTitle='" + nextTitle + '\'' +
                ", teacherHeadImg='" + teacherHeadImg + '\'' +
                ", type=" + type +
                ", KJScardinal=" + KJScardinal +
                '}';
    }
}
