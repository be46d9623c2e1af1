/*
 * Declares the contract for the recruitment home screen: a Model that loads ads, job list pages,
 * the fast-signup flag, the title badge count and the newest speech from cache or network, and a
 * View that the screen implements to show selectors, lists, wait masks and empty or offline
 * states. The int constants are type tags that travel back with each callback result, so a
 * receiver can tell which request answered.
 */
package com.evdanix.recruit.ui.home.contract;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.entity.RecruitAdEntity;
import com.evdanix.recruit.entity.RecruitJobEntity;
import com.evdanix.recruit.entity.RecruitNewestEntity;
import com.evdanix.recruit.entity.SelectorDemandEntity;
import com.evdanix.tool_core.entity.SelectorJobEntity;

import java.util.List;

/**
 * 功能描述：首页约束器
 */
public interface IRecruitContract {

    /**
     * The model passes Recruit_AD, Recruit_RED, Recruit_List, Recruit_FAST, Recruit_SPEECH and
     * Recruit_PRAISE_SPEECH as the type argument with results of the matching request.
     */
    int Banner_Close = 16716033;
    int Recruit_AD = 11473153;
    int Recruit_RED = 11473155;
    int Recruit_List = 11473154;
    int Recruit_item = 16716034;
    int Recruit_FAST = 11473156;
    int Recruit_SWITCH = 11473157;
    int Recruit_SPEECH = 11473158;
    int Recruit_PRAISE_SPEECH = 11473159;

    /**
     * Sent as the len parameter of every job list request, next to the page index idx.
     */
    int RECRUIT_LENG = 10;

    /**
     * Cache and network variants answer through the same callbacks; the isCache flag they pass
     * back tells the two sources apart.
     */
    interface Model {
        //首页广告
        void getADByCache(DataCallBack back);
        void getADByNet(DataCallBack back);

        //招聘列表
        void getListByCache(long cityId, long sc, long s, int coms, int sal, int idx, String keyword, RecruitListCallBack back);
        /**
         * Filter arguments follow the order city, position, status, coms sort and sal sort, then
         * the page index and keyword; in the model, -1 marks an unset filter and leaves that
         * parameter out of the request.
         */
        void getListByNet(long cityId, long sc, long s, int coms, int sal, int idx, String keyword, RecruitListCallBack back);

        //是否展示快速报名
        void getNeedShowFastRecruitByNet(long id, DataCallBack back);

        //报名快速报名信息
        void postFastRecruitNotipByNet(long id, long adTostationID);

        //招聘标题小红点
        void getTitleRed(DataCallBack back);

        /**
         * 最新话术
         *
         * @param ele 借口参数
         * @param cb  回调
         */
        void getNewestApp(long ele, DataCallBack cb);

        /**
         * 话术点赞
         * @param id 最新话术id
         * @param like 点赞量
         * @param onlyLookId 该字段为职位小图标、话术对应的职位id
         * @param apptype app类型
         * @param cb 回调
         */
        void praiseApp(int apptype, long id, int like, long onlyLookId, DataCallBack cb);
    }

    interface View {
        /**
         * 选择岗位/语言学科
         *
         * @param ids         传递id
         * @param jobEntities 选择列表
         */
        void showJobSelector(int ids, List<SelectorJobEntity> jobEntities);

        /**
         * 选择岗位request异常
         */
        void showJobSelectorError();

        /**
         * 其他筛选条件
         *
         * @param demandEntities1 首页
         * @param demandEntities2 详情
         */
        void showDemandSelector(List<SelectorDemandEntity> demandEntities1, List<SelectorDemandEntity> demandEntities2);

        /**
         * 判断是否选择了数据，依次：岗位，地区，详情，T+【招聘，方式，发布】
         *
         * @return true是新选择了，返回true
         */
        boolean judgeChoose(long city, long sc, long stt, int size, int sal);

        //遮罩
        void showWait();

        void hideWait();

        void showFastRecruitDialog();

        //快速报名无数据
        void noFastRecruitDialogByNet();

        //数据处理
        void noDate();

        void noNet();

        void noList(int type);
        void resetTitleRightRed(int num);

        void resetList(List<RecruitJobEntity> result, boolean needScrollToTop);
        void cancelLoadMore(int type, int idx, boolean isLoadMore);
        void resetAD(List<RecruitAdEntity> result);
        //更新话术切换
        void restSpeechView(RecruitNewestEntity recruitNewestEntity);
        //更新喜欢
        void restSpeechGoodView(int like);
    }
}
