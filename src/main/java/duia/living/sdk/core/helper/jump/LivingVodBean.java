/*
 * Carries the parameters for opening the replay screen, adding replay-specific fields to those
 * inherited from LVDataBase. Feature switches are packed into the single actionConfig bit mask:
 * setAction ORs bits in, clearAction ANDs them out, and containAction tests them. LivingVodHelper
 * reads the same mask through its own containAction to choose which URL and extras go to the
 * replay screen. Defaults such as teacherName and liveRoomSignature are set at declaration, and
 * the helper puts those two strings back when they arrive empty.
 */
package duia.living.sdk.core.helper.jump;

/***
 * 详细说明：传递给跳转回放界面的参数
 */
public class LivingVodBean extends LVDataBase {
    public String vodPlayUrl;//回放的播放地址
    public String vodPostChatID;//回放的聊天室号
    public String vodccLiveId;//回放的直播号
    public String vodccRecordId;

    public int skuID;//skuid
    public int virtualSkuID;//小密聊skuID
    public String title;//回放的title
    public int actionConfig;//行为配置支持 1）使用默认用户信息manualLogin= false 2)使用默认聊天室id useLivingChatId=false 3)使用默认liveid useLivingLiveId=false 4)是否使用知识点学习/record 作为回放入口 useRecordForCategory=false
    public String skuName;//商品名称

    public String liveId;//回放的直播号（和vodccLiveId、vodccRecordId配置一个即可）
    public int id;//直播 classTypeId  统计用
    public String startTime;//直播开始时间 classTypeId  统计用
    public String endTime;//直播结束时间 classTypeId  统计用
    public int classID;//classID
    public long courseId;//courseId
    public String className;//监课：课程名称{模考 课程名称}
    public String filePath;//回放的回放地址
    public String play_pass;//回放的密码
    public int studentId;//studentId
    public String courseName;//监课用 课程名称
    public String chapterName;//监课用
    public int classScheduleId;//classScheduleId
    public int classTypeId;//统计用 classTypeId
    public String classNo;//统计用 classNo
    /**
     * LivingVodHelper multiplies the stored data's lastProgress by 1000 after handing over this
     * bean, so the value set here stays in seconds.
     */
    public int lastProgress;//上次播放位置(以s为单位)
    public int lastVideoLength;//上次播放视频总长度(以s为单位)
    public int lastMaxProgress;//允许播放的最大进度
    public String teacherId;//统计用 teacherId

    public String paperId;//水印信息paperId
    /**
     * LivingVodHelper resets this and liveRoomSignature to these same defaults when
     * StringUtils.subStrNull gives an empty string, before the bean is stored.
     */
    public String teacherName = "示例学堂老师";//水印信息lecturer(有默认值)
    public String liveRoomSignature = "示例学堂-职业教育直播网校";//水印信息roomSign(有默认值)
    public String liveRecordId = "";//内容埋点
    public int talkType = 1;//是否为免费回放 1免费 2收费
    public int courseKind;//课程种类id
    public String groupId = "";//群Id
    public boolean groupSwitch;//开关
    public int showRedpacket = 0; //0不显示，1显示
    public String nextTitle = null;//圆桌派特权课上课不显示 ，下节课区域显示的文案内容
    public int type = 0;//是否是FT
    public String teacherHeadImg;//老师头像（非冷发圆桌派回放，老师头像置空）
    public int KJScardinal = 211;//科举模式排名

    /***设置定制状态*/
    public void setAction(int... actions) {
        // A null varargs array, as from setAction((int[]) null), is ignored, and a call with no
        // arguments leaves the mask unchanged. Bits are only added, never removed, so a mask of 32
        // after setAction(128, 256) becomes 416.
        if (actions == null) return;
        for (int action : actions) {
            this.actionConfig |= action;
        }
    }

    /***清除定制状态,返回清除以后的状态*/
    public int clearAction(int action) {
        // The compound assignment both writes the cleared mask back into actionConfig and returns
        // it: 416 with action 128 gives 416 & ~128 = 288. Passing several bits at once clears all
        // of them.
        return this.actionConfig &= ~action;
    }

    /***判断是否配置类似定制*/
    public boolean containAction(int action) {
        // True when any bit of action is set, not only when all are: a mask of 32 checked with 160
        // (32|128) returns true.
        return (actionConfig & action) != 0;
    }

    /***返回重置后的状态值(恒为0)，不修改当前配置*/
    public int resetAction(int action) {
        return action & 0;
    }

    @Override
    public String toString() {
        // userPassWord and play_pass print as *** when set and as null otherwise, so this string
        // can be logged by LivingVodHelper without their values.
        return "LivingVodBean{" +
                "userID=" + userID +
                ", isLogin=" + isLogin +
                ", username='" + username + '\'' +
                ", realname='" + realname + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", userPassWord='" + (userPassWord == null ? null : "***") + '\'' +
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
                ", play_pass='" + (play_pass == null ? null : "***") + '\'' +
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
                ", type=" + type +
                ", teacherHeadImg='" + teacherHeadImg + '\'' +
                ", KJScardinal=" + KJScardinal +
                '}';
    }
}
