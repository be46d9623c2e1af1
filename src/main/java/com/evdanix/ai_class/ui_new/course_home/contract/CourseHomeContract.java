/*
 * Groups the interfaces for a course home screen split into view and model. IView lists what the
 * screen can be asked to do: show dialogs and entrances, refresh sections, and show or hide a
 * share loading indicator. IModel lists the data requests, and every one except getPageData and
 * destroy returns its result through an MVPModelCallbacks. TD_SUB and TD_CANCEL are the only
 * values allowed by the TD_STATUS annotation, and IfShowDYCallBack passes back a single boolean.
 */
package com.evdanix.ai_class.ui_new.course_home.contract;

import androidx.annotation.IntDef;

import com.evdanix.ai_class.entity.ClassBBSInfoBean;
import com.evdanix.ai_class.entity.ClassLittleInfo;
import com.evdanix.ai_class.entity.ClassServiceAndStatusBean;
import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.ai_class.entity.ExtensionEntranceBean;
import com.evdanix.ai_class.entity.FeedbackBean;
import com.evdanix.ai_class.entity.MockExamPackBean;
import com.evdanix.ai_class.entity.NoticeBean;
import com.evdanix.ai_class.ui_new.course_home.bean.ClassStatusBean;
import com.evdanix.ai_class.ui_new.course_home.bean.InsuranceBean;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public interface CourseHomeContract {
    /**
     * As an interface field this constant is implicitly public static final, so implementers and
     * other classes share this one string value.
     */
    String HIDE_ = "dropout";

    /**
     * Only the methods that take arguments carry data into the view: dialog types, beans, string
     * lists, a service update flag and an open flag; the rest only trigger a screen action.
     */
    interface IView {
        void resetTitleTip();

        void finishActivity();

        void resetTeacherDialogue();

        void resetService();

        void resetBanner();

        void getOtherDialogData();

        void handleFirstDialog(int dialogType);

        void resetSub();

        void showWxUnbindDialog();

        void showLivingRedDialog(ArrayList<String> stringList);

        void jumpInsurance(InsuranceBean insuranceBean);

        void showNewNoticeDialog(NoticeBean noticeBean);

        /**
         * Takes an int that is passed through to the implementation; the contract puts no limit on
         * its range.
         */
        void resetPdf(int updataService);

        void showExtensionDialog();

        void showServiceFeedbackDialog(FeedbackBean feedbackBean);

        void showSwitchClassDialog();

       void showSwitchClassFailDialog();

        void showSwitchClassIcon();

        void showDropoutFailDialog();

        void showDropoutDialog();

        void showRestudyToPayDialog();

        void showRestudyFailDialog();

        void showRestudyDialog();

        void showWxBindDialog();

        void showWxBindEntrance();

        void showExtensionEntrance(boolean isOpen);

        void hideShareLoading();

        void showShareLoading();

        void resetTcp();

        void resetMock();
    }

    /**
     * Both constants are implicitly public static final, and 0 and 1 are the only values TD_STATUS
     * permits.
     */
    int TD_SUB = 0;
    int TD_CANCEL = 1;

    /**
     * SOURCE retention keeps the annotation out of compiled classes, so IntDef checks the values
     * at build time only and adds nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            TD_SUB,
            TD_CANCEL,
    })

    @interface TD_STATUS {

    }

    /**
     * A single-method interface, so a caller can supply it as a lambda that receives one boolean.
     */
    interface IfShowDYCallBack {
        void show(boolean status);
    }

    /**
     * Identifiers are passed as plain numbers: most are long, but saveNotice, getClassStatus and
     * getNewNotice take int, so callers holding long IDs must narrow them for those calls.
     */
    interface IModel {

        void getClassServiceAndStatus(long classId, long userId, long skuId, long subjectId, int classType, MVPModelCallbacks<ClassServiceAndStatusBean> callback);


        /**
         * Unlike the other requests, this one takes no callback, so no result can come back
         * through a parameter of this method.
         */
        void getPageData(long classId, long subjectId, long type, long skuId, long studentId, int loadType);

        void getClassBBS(long studentId, int type, int type2, MVPModelCallbacks<ClassBBSInfoBean> mvpModelCallbacks);


        void getClassLittleInfo(long studentId, MVPModelCallbacks<ClassLittleInfo> mvpModelCallbacks);

        void getNewInsurance(long studentId, MVPModelCallbacks<InsuranceBean> callbacks);

        void saveUserSubscribe(long studentId, int type, long userId, MVPModelCallbacks<String> modelCallbacks);

        /**
         * The raw MVPModelCallbacks here and in getNewNotice carries no result type, so callers
         * get no compile-time type for what comes back.
         */
        void saveNotice(int val, int classId, int userId, int skuId, MVPModelCallbacks callbacks);


        void getClassStatus(int id, MVPModelCallbacks<ClassStatusBean> classStatusCallback);

        void getNewNotice(int classId, int skuId, int userId, int i, MVPModelCallbacks callbacks);


        void getFamousDialogue(long sku, int classId, long id, MVPModelCallbacks<TeacherDialogueBean> callbacks);

        void closeClass(long userId, long studentId, long skuId, long classId, MVPModelCallbacks<String> callbacks);

        void getExtensionEntrance(int isSecond, long userId, MVPModelCallbacks<ExtensionEntranceBean> modelCallbacks);

        void getTextDownBean(long studentId, long skuId, int isSubscribe, MVPModelCallbacks<TextDownBean> callbacks);

        void getClassShortInfo(int isSecond, long userId, long studentId, MVPModelCallbacks<ClassShortInfo> modelCallbacks);

        void getMockList(long classId, long studentId, long sku, MVPModelCallbacks<MockExamPackBean> modelCallbacks);
        /**
         * The only model method that takes neither request data nor a callback.
         */
        void destroy();
    }
}
