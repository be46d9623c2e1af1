/*
 * Static helpers that call AiClassApi endpoints built by ServiceGenerator, move the work off the
 * main thread, and hand results to callbacks supplied by the caller. The class-list methods also
 * compare each fresh list with the copy held in AiClassFrameHelper. When the list has changed,
 * they save it as JSON through ImageLoader under a suffix key and update the helper's state. The
 * WeChat push runs as a chain of two requests: it fetches an access token, then posts the template
 * with that token. Both subscriptions can be registered in a CompositeDisposable passed by the
 * caller, so they can be cancelled together.
 */
package com.evdanix.ai_class.api;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.evdanix.ai_class.entity.ClassListTmpBean;
import com.evdanix.ai_class.entity.FeedbackBean;
import com.evdanix.ai_class.entity.MengKeLiveInfo;
import com.evdanix.ai_class.entity.OpenWeChatPushTemplateResult;
import com.evdanix.ai_class.entity.ProUpParamBean;
import com.evdanix.ai_class.entity.PushTemplate;
import com.evdanix.ai_class.hepler.DBHelper;
import com.evdanix.mock.entity.AIMockStatisticRequestEntity;
import com.evdanix.mock.utils.AppConfig;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.RollCardInfoEntity;
import com.evdanix.module_frame.ai_class.SchoolInfoBean;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.ImageLoader;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import appinfo.AppInfo2;
import session.UserSession;
import callback.CallBackListener;

public class ReuseAiClassApi {

  /**
   * A pair of status strings, "0" for the open name and "1" for the close name. No method in this
   * class reads them.
   */
  public static String WECHAT_REMIND_STATUS_OPEN = "0";
  public static String WECHAT_REMIND_STATUS_CLOSE = "1";

  /**
   * Reports every outcome through the listener, always with the same numeric code and false.
   * Transport errors and server-side exceptions both go to noNetCallBack. A non-empty processed
   * list goes to successCallBack. A null or empty response goes to noDataCallBack.
   */
  public static void getClassesByNet(CallBackListener imagePathHelper) {
    DBHelper.getInstance();
    // The second argument is false here, while getPastList passes true and stores its result as
    // the past list. This method instead stores into the work list.
    ServiceGenerator.getService(AiClassApi.class)
        .getClassList((int) UserSession.getUserId(), false)
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<ClassListTmpBean>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // The listener cannot tell a network failure from a server exception, because both
            // call the same method with the same arguments.
            imagePathHelper.noNetCallBack(16715793, false);
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            imagePathHelper.noNetCallBack(16715793, false);
          }

          @Override
          protected void onSuccess(ClassListTmpBean classTmpList) {
            List<ClassListBean> classList = null;
            if (classTmpList != null && CommonUtils2.isNotEmpty(classTmpList.getClassList())) {
              // The raw list is reshaped by handleCustomClassList, and this step can still leave
              // it empty. That is why it is checked again on the next line.
              classList = AiClassFrameHelper.getInstance().handleCustomClassList(
                  classTmpList.getClassList());
              if (CommonUtils2.isNotEmpty(classList)) {
                List<ClassListBean> dbClassList = AiClassFrameHelper.getInstance().getWorkLists();
                // Persists only when nothing is cached or the lists differ. List.equals compares
                // elements in order, so whether a save happens depends on how ClassListBean
                // defines equals.
                if (!CommonUtils2.isNotEmpty(dbClassList) || !dbClassList.equals(classList)) {
                  // Writes under the "_work" key. getClassesByNetOld uses "" and getPastList uses
                  // "_past", so the three caches stay separate.
                  ImageLoader.save(AppContextHelper.getContext(), new Gson().toJson(classList),
                      "_work");
                  AiClassFrameHelper.getInstance().setWorkLists(classList);
                  // Runs after setWorkLists, so the no-argument setClassLists sees the new work
                  // list.
                  AiClassFrameHelper.getInstance().setClassLists();
                }
                // Called whether or not the list changed. The return skips the clearing steps
                // below.
                imagePathHelper.successCallBack(classList, 16715793,
                    false);
                return;
              }
            }
            // Reached for a null response, an empty raw list, or an empty processed list. It
            // clears the work list but, unlike the old path, does not call ImageLoader.clear.
            AiClassFrameHelper.getInstance().setWorkLists(null);
            AiClassFrameHelper.getInstance().setClassLists();
            imagePathHelper.noDataCallBack(16715793, false);
          }
        });
  }

  /**
   * Uses the one-argument getClassList overload and allows a null callbacks object on every path.
   * Any empty result clears the helper's class list and the ImageLoader cache, then reports
   * success with null rather than an error.
   */
  public static void getClassesByNetOld(MVPModelCallbacks mvpModelCallbacks) {
    ServiceGenerator.getService(AiClassApi.class)
        .getClassList((int) UserSession.getUserId())
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<ClassListTmpBean>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (mvpModelCallbacks != null) {
              mvpModelCallbacks.onError(e);
            }
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            if (mvpModelCallbacks != null) {
              mvpModelCallbacks.onException(baseModel);
            }
          }

          @Override
          protected void onSuccess(ClassListTmpBean classTmpList) {
            List<ClassListBean> classList = null;
            if (classTmpList != null) {
              if (CommonUtils2.isNotEmpty(classTmpList.getClassList())) {
                classList = AiClassFrameHelper.getInstance()
                    .handleCustomClassList(classTmpList.getClassList());
                if (CommonUtils2.isNotEmpty(classList)) {
                  // Compares against the static AiClassFrameHelper.getClassList rather than the
                  // work list that getClassesByNet uses.
                  List<ClassListBean> dbClassList = AiClassFrameHelper.getClassList();
                  if (!CommonUtils2.isNotEmpty(dbClassList) || !dbClassList.equals(classList)) {
                    ImageLoader.save(AppContextHelper.getContext(), new Gson().toJson(classList),
                        "");
                    // Stores through the one-argument setClassLists, not the work/past pair
                    // followed by the no-argument call.
                    AiClassFrameHelper.getInstance().setClassLists(classList);
                  }
                  if (mvpModelCallbacks != null) {
                    mvpModelCallbacks.onSuccess(classList);
                  }
                } else {
                  // The three clearing branches are identical. They cover an empty processed list,
                  // an empty raw list and a null response.
                  AiClassFrameHelper.getInstance().setClassLists(null);
                  ImageLoader.clear(AppContextHelper.getContext());
                  if (mvpModelCallbacks != null) {
                    mvpModelCallbacks.onSuccess(null);
                  }
                }
              } else {
                AiClassFrameHelper.getInstance().setClassLists(null);
                ImageLoader.clear(AppContextHelper.getContext());
                if (mvpModelCallbacks != null) {
                  mvpModelCallbacks.onSuccess(null);
                }
              }
            } else {
              AiClassFrameHelper.getInstance().setClassLists(null);
              ImageLoader.clear(AppContextHelper.getContext());
              if (mvpModelCallbacks != null) {
                mvpModelCallbacks.onSuccess(null);
              }
            }
          }
        });
  }

  /**
   * The callback must not be null, because every path calls it directly. The onSubscribe override
   * only calls super.
   */
  public static void getMengKeLiveInfo(long startCourseId, String liveType,
      final MVPModelCallbacks<MengKeLiveInfo> callback) {
    ServiceGenerator.getService(AiClassApi.class).getMengKeLiveInfo(startCourseId, liveType)
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<MengKeLiveInfo>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            callback.onError(e);
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            callback.onException(baseModel);
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
          }

          @Override
          protected void onSuccess(MengKeLiveInfo mengKeLiveInfo) {
            callback.onSuccess(mengKeLiveInfo);
          }
        });
  }

  /**
   * Requests the list with the flag set to true and keeps the result as the helper's past list.
   * The caller receives the response object itself, with its class list replaced.
   */
  public static void getPastList(final MVPModelCallbacks<ClassListTmpBean> callback) {
    ServiceGenerator.getService(AiClassApi.class)
        .getClassList((int) UserSession.getUserId(), true)
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<ClassListTmpBean>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (callback != null) {
              callback.onError(e);
            }
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            if (callback != null) {
              callback.onException(baseModel);
            }
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
          }

          @Override
          protected void onSuccess(ClassListTmpBean classTmpList) {

            // Starts as an empty list, so when the raw list is empty the callback still gets a
            // bean whose list is empty rather than null.
            List<ClassListBean> classList = new ArrayList<>();
            if (classTmpList != null) {
              if (CommonUtils2.isNotEmpty(classTmpList.getClassList())) {
                classList = AiClassFrameHelper.getInstance()
                    .handleCustomClassList(classTmpList.getClassList());
                if (CommonUtils2.isNotEmpty(classList)) {
                  List<ClassListBean> past = AiClassFrameHelper.getInstance().getPastLists();
                  // Same compare-then-save rule as the work list, here against getPastLists and
                  // the "_past" key.
                  if (!CommonUtils2.isNotEmpty(past) || !past.equals(classList)) {
                    ImageLoader.save(AppContextHelper.getContext(), new Gson().toJson(classList),
                        "_past");
                    AiClassFrameHelper.getInstance().setPastLists(classList);
                    AiClassFrameHelper.getInstance().setClassLists();
                  }
                } else {
                  AiClassFrameHelper.getInstance().setPastLists(null);
                  AiClassFrameHelper.getInstance().setClassLists();
                }
              } else {
                AiClassFrameHelper.getInstance().setPastLists(null);
                AiClassFrameHelper.getInstance().setClassLists();
              }
              if (callback != null) {
                // Changes the response object before handing it on. For example, 3 raw classes
                // processed down to 2 reach the callback as a bean holding those 2. This only
                // happens when a callback exists, so with no callback the bean keeps its raw list.
                classTmpList.setClassList(classList);
                callback.onSuccess(classTmpList);
              }
            } else {
              AiClassFrameHelper.getInstance().setPastLists(null);
              AiClassFrameHelper.getInstance().setClassLists();
              if (callback != null) {
                // A null response still counts as success, with null.
                callback.onSuccess(null);
              }
            }
          }
        });
  }

  /**
   * Forwards the result only when it is non-empty and not "0". On the other path a toast is shown
   * and the callback is never called, so the caller gets no reply.
   */
  public static void getPayInfo(String userId, final MVPModelCallbacks<String> callback) {
    ServiceGenerator.getService(AiClassApi.class).getPayInfo(userId)
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<String>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            callback.onError(e);
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            callback.onException(baseModel);
          }

          @Override
          protected void onSuccess(String result) {
            if (CommonUtils2.isNotEmpty(result) && !"0".equals(result)) {
              callback.onSuccess(result);
            } else {
              ToastHelper.show("没有带分期支付订单");
            }
          }
        });
  }

  /**
   * Passes straight through: errors, exceptions and the bean go to the callback unchanged. The
   * callback must be non-null.
   */
  public static void getProUpParam(final MVPModelCallbacks<ProUpParamBean> callback) {
    ServiceGenerator.getService(AiClassApi.class)
        .getProUpParam(UserSession.getUserId())
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<ProUpParamBean>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            callback.onError(e);
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            callback.onException(baseModel);
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
          }

          @Override
          protected void onSuccess(ProUpParamBean proUpParamBean) {
            callback.onSuccess(proUpParamBean);
          }
        });
  }

  /**
   * Errors and exceptions stop at the BaseObserver base methods and are not forwarded. The caller
   * hears back only when a non-null bean arrives and the callbacks object is non-null.
   */
  public static void getServiceFeedback(final MVPModelCallbacks<FeedbackBean> mvpModelCallbacks) {
    ServiceGenerator.getService(AiClassApi.class)
        .getServiceFeedback(UserSession.getUserId())
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<FeedbackBean>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
          }

          @Override
          protected void onSuccess(FeedbackBean feedbackBean) {
            if (feedbackBean != null && mvpModelCallbacks != null) {
              mvpModelCallbacks.onSuccess(feedbackBean);
            }
          }
        });
  }

  /**
   * Uses the raw MVPModelCallbacks type, so the SchoolInfoBean it delivers is not type-checked for
   * the caller.
   */
  public static void getStudentName(final MVPModelCallbacks callbacks) {

    ServiceGenerator.getService(AiClassApi.class)
        .getStudentName(UserSession.getUserId())
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<RollCardInfoEntity>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            callbacks.onError(e);
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            callbacks.onException(baseModel);
          }

          @Override
          protected void onSuccess(RollCardInfoEntity rollCardInfoEntity) {

            // Updates AiClassFrameHelper before the callback fires, so the caller's success
            // handler already sees the new state. The entity is not checked for null before use.
            AiClassFrameHelper.getInstance().updateUseByRollCardInfo(rollCardInfoEntity);

            callbacks.onSuccess(new SchoolInfoBean(rollCardInfoEntity));
          }
        });
  }

  /**
   * Goes through getAIService instead of getService. The request entity is turned into parameters
   * by AppConfig.toRequestParams before sending.
   */
  public static void mockAIStatistic(AIMockStatisticRequestEntity param,
      final MVPModelCallbacks<String> callback) {
    ServiceGenerator.getAIService(AiClassApi.class)
        .mockAiStatistic(AppConfig.toRequestParams(param))
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<String>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (callback != null) {
              callback.onError(e);
            }
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            if (callback != null) {
              callback.onException(baseModel);
            }
          }

          @Override
          protected void onSuccess(String result) {
            if (callback != null) {
              callback.onSuccess(result);
            }
          }
        });
  }

  /**
   * The token request goes through getAlwaysReleaseService and is keyed by AppInfo2.getAppId().
   * The template is posted only after a non-empty token arrives.
   */
  public static void pushWeChatMessage(final PushTemplate pushTemplate,
      final MVPModelCallbacks<OpenWeChatPushTemplateResult> callbacks,
      @Nullable final CompositeDisposable disposable) {
    ServiceGenerator.getAlwaysReleaseService(AiClassApi.class)
        .getAccessToken(AppInfo2.getAppId())
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<String>() {
          @Override
          protected void onSuccess(String accessToken) {
            if (CommonUtils2.isNotEmpty(accessToken)) {
              pushWeChatTemplateWithToken(accessToken, pushTemplate, callbacks, disposable);
            } else {
              // An empty token is reported as onException with a null model. Any callbacks
              // implementation must therefore accept null there.
              callbacks.onException(null);
            }
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // The token subscription is added to the caller's container, when one is given, so
            // disposing it also cancels this first step.
            if (disposable != null) {
              disposable.add(d);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            callbacks.onError(e);
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            callbacks.onException(baseModel);
          }
        });
  }

  /**
   * Package-visible pass-through to the private pushWeChatTemplate, so other classes in this
   * package can skip the token step when they already hold a token.
   */
  static void pushWeChatTemplateWithToken(final String accessToken, final PushTemplate pushTemplate,
      final MVPModelCallbacks<OpenWeChatPushTemplateResult> callbacks,
      final CompositeDisposable disposable) {
    pushWeChatTemplate(accessToken, pushTemplate, callbacks, disposable);
  }

  /**
   * CheckResult is suppressed because the Disposable returned by subscribe is ignored. Tracking
   * happens instead through the onSubscribe consumer at the end.
   */
  @SuppressLint("CheckResult")
  private static void pushWeChatTemplate(String accessToken, PushTemplate pushTemplate,
      final MVPModelCallbacks<OpenWeChatPushTemplateResult> callbacks,
      @Nullable final CompositeDisposable mDisposable) {
    // Uses explicit io and main-thread schedulers and plain consumers instead of
    // RxSchedulers.compose and BaseObserver. Errors reach the callbacks as raw Throwables, and
    // onException is never called on this step.
    ServiceGenerator.getWeChatApiService(AiClassApi.class)
        .pushTemplate(accessToken, pushTemplate)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<OpenWeChatPushTemplateResult>() {
          @Override
          public void accept(OpenWeChatPushTemplateResult openWeChatPushTemplateResult)
              throws Exception {
            callbacks.onSuccess(openWeChatPushTemplateResult);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            callbacks.onError(throwable);
          }
        }, new Action() {
          // Nothing to do on completion, because the single result has already been delivered
          // through onSuccess.
          @Override
          public void run() throws Exception {

          }
        }, new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            // Adds the push subscription to the same container as the token request, so one
            // dispose cancels whichever step is running.
            if (mDisposable != null) {
              mDisposable.add(disposable);
            }
          }
        });
  }

  /**
   * Sends the evaluation scores and the suggestion without a callback. Success, error and
   * exception are all handled only by the BaseObserver defaults, and the Boolean result is
   * discarded.
   */
  public static void saveServiceEvaluate(int serviceAttitude, int replyEfficiency,
      int overallSatisfaction, String suggest) {
    ServiceGenerator.getService(AiClassApi.class)
        .saveServiceEvaluate(UserSession.getUserId(), serviceAttitude,
            replyEfficiency,
            overallSatisfaction, suggest)
        .compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<Boolean>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
          }

          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
          }

          @Override
          protected void onSuccess(Boolean result) {

          }
        });
  }
}
