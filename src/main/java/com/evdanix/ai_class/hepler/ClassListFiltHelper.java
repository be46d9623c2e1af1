/*
 * Decides whether a class must be blocked before a student enters it, and shows the dialogs that
 * send the user to fix the cause. A per-user fill flag lives in one shared instance and in
 * SharePreHelper. getRollFillByNet fetches the flag from the server, setIsRollFill saves it, and
 * getIsRollFill reloads it when it is unknown or when the signed-in user changes. isNeedIntercept
 * combines that flag with per-class inputs to pick a status code and writes a per-class intercept
 * status, which isNeedInterceptByNet later reads back. The show methods build dialogs whose
 * buttons open web pages or activities.
 */
package com.evdanix.ai_class.hepler;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.FiltStatusBean;
import com.evdanix.ai_class.entity.RollIsFillBean;
import com.evdanix.ai_class.view.AiClassSafeDialog;
import com.evdanix.ai_class.view.AiTwoBtTitleContentDialog;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.tencent.mars.xlog.Log;

import appinfo.AppInfo2;
import session.UserSession;

import callback.CallBackListener;
import share.ShareLoadingView;

import pay.freelogin.NewWapLoginUrlUtil;
import pay.webview.PayWebActivity;

import popup.AppManager;

/**
 * 拦截逻辑的帮助类
 */
public class ClassListFiltHelper {

    /**
     * Set only inside getInstance; volatile is what lets the double-checked lock there publish a
     * fully built object to other threads.
     */
    volatile private static ClassListFiltHelper mInstance = null;

    /**
     * Returns the instance without creating it; the success path of getRollFillByNet checks it
     * before storing the flag.
     */
    static ClassListFiltHelper peekInstance() {
        return mInstance;
    }

    /**
     * User the cached flag belongs to; getIsRollFill compares it with the session user to detect
     * an account switch.
     */
    private long userId;
    /**
     * Fill flag: -1 means not yet known, 0 is read by isNeedIntercept as roll filled but agreement
     * unsigned, and other values as filled and signed.
     */
    private int isRollFill = -1;
    /**
     * Time in ms of the last accepted getRollFillByNet call, used for its one-second debounce.
     */
    private long noRepeatTime;

    private ClassListFiltHelper() {
    }

    public static ClassListFiltHelper getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (ClassListFiltHelper.class) {
                if (mInstance == null) {
                    mInstance = new ClassListFiltHelper();
                    // Binds the instance to the user signed in at creation and loads that user's
                    // saved flag, or -1 if none is saved.
                    mInstance.userId = UserSession.getUserId();
                    mInstance.isRollFill = SharePreHelper.getClassFillTip(mInstance.userId, -1);
                }
            }
        }
        return mInstance;
    }


    public void getRollFillByNet(final CallBackListener callBackListener, final ShareLoadingView callBack) {
        //防止重复点击
        if (System.currentTimeMillis() - noRepeatTime < 1000) {
            // Example: a call at 10000 ms after one accepted at 9600 ms is dropped (400 < 1000)
            // without showing loading or calling back; only accepted calls move the timestamp, so
            // rapid repeats do not extend the window.
            Log.e("LG", "getRollFillByNet防止重复点击");
            return;
        } else {
            noRepeatTime = System.currentTimeMillis();
        }
        // Each outcome path below hides this loading view again.
        if (callBack != null) {
            callBack.showShareLoading();
        }
        //判断是否有学生
        if (UserSession.getStudentId() == 0) {
            Log.e("LG", "学生id为0，studentId == 0有问题");
            // With no student id the flag is not queried; after the id lookup succeeds the flag is
            // reset to unknown and the page refreshes. On no network or no data the loading view
            // is hidden and the caller is told.
            AiClassFrameHelper.getInstance().getStduentIdByNet(new CallBackListener() {
                @Override
                public void successCallBack(Object o, int code, boolean isFromServer) {
                    if (callBack != null) {
                        callBack.hideShareLoading();
                    }
                    // -1 is not written to preferences, so the next getIsRollFill reloads the
                    // stored value for the current user.
                    ClassListFiltHelper.this.setIsRollFill(-1);
                    //刷新页面
                    if (callBackListener != null) {
                        callBackListener.successCallBack(null, 0, false);
                    }
                }

                // Failures of the id lookup are passed on to callBackListener, unlike the flag
                // request below, which only shows a toast.
                @Override
                public void noNetCallBack(int code, boolean isFromServer) {
                    if (callBack != null) {
                        callBack.hideShareLoading();
                    }
                    if (callBackListener != null) {
                        callBackListener.noNetCallBack(code, isFromServer);
                    }
                }

                @Override
                public void noDataCallBack(int code, boolean isFromServer) {
                    if (callBack != null) {
                        callBack.hideShareLoading();
                    }
                    if (callBackListener != null) {
                        callBackListener.noDataCallBack(code, isFromServer);
                    }
                }
            });
        } else {
            // Transport errors and server exceptions are handled alike: hide loading and toast,
            // without calling callBackListener, so the caller gets no refresh signal.
            ServiceGenerator.getService(AiClassApi.class)
                    .rollIsFill((int) UserSession.getStudentId())
                    .compose(RxSchedulers.<RollIsFillBean>compose())
                    .subscribe(new BaseObserver<RollIsFillBean>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (callBack != null) {
                                callBack.hideShareLoading();
                            }
                            ToastHelper.showToast("网络不给力，请检查网络设置");
                        }

                        @Override
                        protected void onException(BaseModel baseModel) {
                            super.onException(baseModel);
                            if (callBack != null) {
                                callBack.hideShareLoading();
                            }
                            ToastHelper.showToast("网络不给力，请检查网络设置");
                        }

                        @Override
                        protected void onSuccess(RollIsFillBean rollIsFillBean) {
                            if (callBack != null) {
                                callBack.hideShareLoading();
                            }
                            if (rollIsFillBean != null && peekInstance() != null) {
                                // A negative server value is stored as 0, so -1 never comes from
                                // the network; for example, fill -2 is saved as 0 and
                                // isNeedIntercept then returns 2 for it.
                                if (rollIsFillBean.getFill() < 0) {
                                    setIsRollFill(0);
                                } else {
                                    setIsRollFill(rollIsFillBean.getFill());
                                }

                                //刷新页面
                                if (callBackListener != null) {
                                    callBackListener.successCallBack(null, 0, false);
                                }
                            } else {
                                // A null body counts as failure: toast only, no page refresh.
                                ToastHelper.showToast("网络不给力，请检查网络设置");
                            }
                        }
                    });
        }


    }

    /**
     * 获取当前用户是否填写学籍表
     */
    public int getIsRollFill() {
        // While the flag is unknown, it is read from preferences on each call, so a value saved
        // after a reset is picked up.
        if (isRollFill == -1) {
            isRollFill = SharePreHelper.getClassFillTip(userId, -1);
        }
        // If another user has signed in since the last read, rebinds to that user and loads their
        // own saved flag, so one account's flag is not returned for another.
        if (userId != UserSession.getUserId()) {
            userId = UserSession.getUserId();
            isRollFill = SharePreHelper.getClassFillTip(userId, -1);
        }
        return isRollFill;
    }

    public void setIsRollFill(int isRollFill) {
        // -1 only clears the in-memory value and is never persisted, so the saved flag survives a
        // reset.
        if (isRollFill != -1) {
            SharePreHelper.setClassFillTip(userId, isRollFill);
        }
        this.isRollFill = isRollFill;
    }

    /**
     * 是否需要拦截，本地
     * fillFlag 0 网络请求 Fill 是否需要填写学籍表
     *
     * @param kind                  0  网络请求 kind 正式课1  测试课2
     * @param isNeedInsuranceStatus 主课 0  网络请求，支线1  不要保险2  已经有保险3
     *                              <p>
     *                              0 什么都不需要
     *                              1 需要学籍表（最高拦截）
     *                              2 开课协议2
     *                              3 学籍状态还未知
     *                              4 保险3
     *                              5 购买1年保险1
     *                              6 保险2
     */
    public int isNeedIntercept(int classId, int fillFlag, int kind, int isNeedInsuranceStatus, int remainMonth) {
        // Starts at 3 (status still unknown) and keeps that value only on the isRollFill == -1
        // branch; this method reads the field directly rather than through getIsRollFill.
        int interceptStatusReturn = 3;
        // fillFlag 0 takes priority over every other input, including the cached flag.
        if (fillFlag == 0) {
            //需要填写学籍
            interceptStatusReturn = 1;
            SharePreHelper.setClassInterceptStatus(classId, 1);
        } else if (isRollFill == 0) {
            //学生已经填写了学籍表,但是没有签订开课协议
            interceptStatusReturn = 2;
            SharePreHelper.setClassInterceptStatus(classId, 2);
        } else if (isRollFill == -1) {
            //还没请求就放行，后面再请求
            SharePreHelper.setClassInterceptStatus(classId, 2);
        } else {
            //学生已经填写了学籍表,已经签订开课协议
            //正式课
            if (remainMonth <= 0 && kind == 1) {
                // Examples with isRollFill 1 and kind 1: remainMonth 0 with status 2 gives 4,
                // status 1 gives 5, and any other status gives 0; remainMonth 3 gives 6 whatever
                // the status. A kind other than 1 gives 0.
                if (isNeedInsuranceStatus == 2) {
                    interceptStatusReturn = 4;
                } else if (isNeedInsuranceStatus == 1) {
                    interceptStatusReturn = 5;
                } else {
                    interceptStatusReturn = 0;
                }
                // Stores 3 for results 4 and 5; a result of 0 from this branch is overwritten with
                // 0 by the check at the end.
                SharePreHelper.setClassInterceptStatus(classId, 3);
            } else if (remainMonth > 0 && kind == 1) {
                //保险
                interceptStatusReturn = 6;
                SharePreHelper.setClassInterceptStatus(classId, 3);
            } else {
                interceptStatusReturn = 0;
            }
        }

        // Every path that returns 0 ends by storing 0, so isNeedInterceptByNet then reports no
        // interception for that class.
        if (interceptStatusReturn == 0) {
            SharePreHelper.setClassInterceptStatus(classId, 0);
        }
        return interceptStatusReturn;

    }

    /**
     * 是否需要拦截，先用这里看看，
     */
    public boolean isNeedInterceptByNet(int classId) {
        // A class with no saved status reads as 27, which is above zero, so it counts as
        // intercepted until isNeedIntercept stores a value; of the values stored there, only 0
        // lets the class through.
        int netStatus = SharePreHelper.getClassInterceptStatus(classId, 27);
        return netStatus > 0;
    }

    /**
     * 获取当前班级的拦截状态
     */
    public void getFiltStatusByNet(int classId, final CallBackListener<FiltStatusBean> callBackListener, final ShareLoadingView callBack) {
        // Unlike getRollFillByNet, there is no debounce and no student check; a non-null bean goes
        // to callBackListener unchanged, and failures only show a toast.
        if (callBack != null) {
            callBack.showShareLoading();
        }
        ServiceGenerator.getService(AiClassApi.class)
                .getFiltStatus(classId)
                .compose(RxSchedulers.<FiltStatusBean>compose())
                .subscribe(new BaseObserver<FiltStatusBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callBack != null) {
                            callBack.hideShareLoading();
                        }
                        ToastHelper.showToast("网络不给力，请检查网络设置");
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        if (callBack != null) {
                            callBack.hideShareLoading();
                        }
                        ToastHelper.showToast("网络不给力，请检查网络设置");

                    }

                    @Override
                    protected void onSuccess(FiltStatusBean filtStatusBean) {
                        if (callBack != null) {
                            callBack.hideShareLoading();
                        }
                        if (filtStatusBean != null) {
                            if (callBackListener != null) {
                                callBackListener.successCallBack(filtStatusBean, 0, false);
                            }
                        } else {
                            ToastHelper.showToast("网络不给力，请检查网络设置");
                        }
                    }
                });
    }

    /**
     * 展示弹出窗---课程开课
     */
    public void showClassOpenTip(final Context context, final long classStudentId, FragmentManager childFragmentManager) {
        // The three dialog methods below follow one pattern: AppManager.getInstance().onDialogShow() runs after show(),
        // and the dismiss listener runs AppManager.getInstance().onDialogDismiss(), so every shown dialog is matched by
        // one m() call.
        final AiTwoBtTitleContentDialog aiTwoBtTitleContentDialog = AiTwoBtTitleContentDialog.create(true, true, Gravity.CENTER);
        aiTwoBtTitleContentDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppManager.getInstance().onDialogDismiss();
            }
        });
        aiTwoBtTitleContentDialog.setTitle("课程未激活")
                .setContentGravity(Gravity.CENTER)
                .setContent("请阅读《课程开课协议》同意后\n课程将被激活").setLeftText("取消").setRightText("立即前往")
                .setRightTextColor(R.color.cl_e1bb69)
                .setRightClickListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context
                        // passed in is not an Activity.
                        Intent intent = new Intent(context, PayWebActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Example: classStudentId 88 gives
                        // "...courseactivation?classStudentId=88&os=2&appType=" followed by the
                        // value of AppInfo2.getAppType().
                        intent.putExtra("url", NewWapLoginUrlUtil.getBaseUrl("muc") + "courseactivation?classStudentId="
                                + classStudentId + "&os=" + 2 + "&appType=" + AppInfo2.getAppType());
                        context.startActivity(intent);
                    }
                })
                .show(childFragmentManager, null);
        AppManager.getInstance().onDialogShow();

    }

    /**
     * 展示弹出窗
     */
    public void showRollCardTip(final Context context, FragmentManager childFragmentManager) {
        // Same dialog setup as showClassOpenTip with different texts; the right button opens the
        // student roll form.
        final AiTwoBtTitleContentDialog aiTwoBtTitleContentDialog = AiTwoBtTitleContentDialog.create(true, true, Gravity.CENTER);
        aiTwoBtTitleContentDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppManager.getInstance().onDialogDismiss();
            }
        });
        aiTwoBtTitleContentDialog.setTitle("学籍信息未完善")
                .setContentGravity(Gravity.CENTER)
                .setContent("请完善信息，方便老师为你提供\n更好的学习服务").setLeftText("取消").setRightText("立即前往")
                .setRightTextColor(R.color.cl_e1bb69)
                .setRightClickListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target activity is named by a string, so this class has no
                        // compile-time link to it, and renaming that activity breaks this only at
                        // runtime.
                        Intent intent = new Intent().setClassName(context, "com.evdanix.ai_class.ui_new.rollcard.view.RollForClassActivity");
                        context.startActivity(intent);
                    }
                })
                .show(childFragmentManager, null);
        AppManager.getInstance().onDialogShow();

    }

    /**
     * Shows the course agreement dialog with texts from string resources; the sign button passes
     * the three ids as decimal strings to UrlHostHelper.jumpToAgreement.
     */
    public void showXieYiTip(final Context context, final long classId, final long orderId, final long classStudentId, FragmentManager childFragmentManager) {

        final AiTwoBtTitleContentDialog aiTwoBtTitleContentDialog = AiTwoBtTitleContentDialog.create(true, true, Gravity.CENTER);
        aiTwoBtTitleContentDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppManager.getInstance().onDialogDismiss();
            }
        });
        aiTwoBtTitleContentDialog.setTitle(context.getString(R.string.ai_class_dialog_protocol)).setContentGravity(Gravity.CENTER)
                .setContent(context.getString(R.string.ai_class_dialog_protocol_content))
                .setLeftText(context.getString(R.string.ai_class_dialog_no_sign)).setRightText(context.getString(R.string.ai_class_dialog_sign))
                .setRightTextColor(R.color.cl_e1bb69)
                .setRightClickListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlHostHelper.jumpToAgreement(context, classId + "", orderId + "", classStudentId + "");
                    }
                })
                .show(childFragmentManager, null);
        AppManager.getInstance().onDialogShow();
        // Tracked as soon as the dialog is shown, whether or not the user taps anything.
        StatisticsHelper.trackAgreementDialogShow();
    }

    /**
     * Shows the service guarantee dialog with both guarantee items visible; sign opens the
     * insurance page, and the privilege link opens a page for the class, with classId narrowed to
     * int.
     */
    public void showBaoXianTip(final Context context, final long classId, final long orderId, final long classStudentId, FragmentManager childFragmentManager) {
        final AiClassSafeDialog aiClassSafeDialog = AiClassSafeDialog.create(true, true, Gravity.CENTER);
        aiClassSafeDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppManager.getInstance().onDialogDismiss();
            }
        });
        aiClassSafeDialog.setTitle("服务保障协议").setContent(context.getString(R.string.ai_class_dialog_baoxian_content)).setFirstGuarantee("选考期").setSecondGuarantee("休学").showFirstGuarantee(true).showSecondGuarantee(true).setSignClickListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {
                UrlHostHelper.jumpToInsurance(context, classId + "", orderId + "", classStudentId + "");
            }
        }).setPrivilegeClickListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {
                UrlHostHelper.jumpToPrivilegeWap(context, 3, (int) classId, classStudentId);
            }
        }).show(childFragmentManager, null);
        // The show is tracked once per call, as with the agreement dialog.
        AppManager.getInstance().onDialogShow();
        StatisticsHelper.trackInsuranceDialogShow();
    }

}
