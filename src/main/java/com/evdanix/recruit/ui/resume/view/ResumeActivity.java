/*
 * Shows the user's resume as sections, opens an editor for each section, replaces the avatar and
 * sends the resume. The activity builds a ResumePresenter with itself as the IResumeView. It
 * requests the cached resume and then the server copy, and draws results through ViewInitUtil. A
 * null EventRefreshBean means a full redraw. EventBus refresh events reload the resume, redraw
 * only the section whose type they carry, then request progress again. The last loaded
 * ResumeDetailBean is kept in bean; the avatar, preview and send actions read it and need basic
 * info with a username.
 */
package com.evdanix.recruit.ui.resume.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evdanix.recruit.R;
import com.evdanix.recruit.RecruitHelper;
import com.evdanix.recruit.entity.ResumeDetailBean;
import com.evdanix.recruit.entity.ResumeEduExperienceBean;
import com.evdanix.recruit.entity.ResumeInfoBean;
import com.evdanix.recruit.entity.ResumeIntroduceBean;
import com.evdanix.recruit.entity.ResumeJobIntensionBean;
import com.evdanix.recruit.entity.ResumeQualiCertBean;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.recruit.ui.resume.other.ClickTagEntity;
import com.evdanix.recruit.ui.resume.other.EventRefreshBean;
import com.evdanix.recruit.ui.resume.other.ResumeImportDialog;
import com.evdanix.recruit.ui.resume.other.SendResumeDialog;
import com.evdanix.recruit.ui.resume.other.UserPhotoEditDialog;
import com.evdanix.recruit.ui.resume.presenter.ResumePresenter;
import com.evdanix.recruit.ui.resume.utils.ResumeUtils;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.PermissionHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.PhotoSelectUtils;
import com.evdanix.tool_core.view.TitleView;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import config.ConfigManager;
import network.NetworkUtils2;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import session.UserSession;

public class ResumeActivity extends DActivity implements IResumeView {

    private TitleView title_view;
    private ResumePresenter presenter;
    private ViewInitUtil viewInitUtil;
    /**
     * The last resume delivered from cache or server. It is null until one arrives, so the click
     * and photo handlers check it for null first.
     */
    private ResumeDetailBean bean;
    /**
     * Completion percentage drawn in the base-info section. It is seeded from the stored progress
     * and replaced by setFinishProgress.
     */
    private int finishProgress = 0;

    public ResumeActivity() {
    }

    @Override
    public void findView(View upperView, Bundle savedInstanceState) {
        title_view = (TitleView) FBIA(R.id.title_view);
        // All section drawing goes through viewInitUtil, so it has to exist before a presenter
        // callback draws; changeSendStatus guards against it being null.
        viewInitUtil = new ViewInitUtil(upperView, this, this);
        //初始化顶部布局状态
        title_view.setLeftImage(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                ResumeActivity.this.finish();
            }
        })
                .setMiddleText("完善简历", 18, R.color.cl_333333)
                .setRightText("案例", R.color.recruit_cl_core, 14, 16, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the prompt view before opening the example-resume page in
                        // ResumePreviewActivity.
                        ResumeActivity.this.viewInitUtil.hidePomptView();
                        String rulesUrl = RecruitUtils.jumpToResumeCase();
                        Intent intent = new Intent(ResumeActivity.this, ResumePreviewActivity.class);
                        intent.putExtra("url", rulesUrl);
                        ResumeActivity.this.startActivity(intent);
                    }
                });
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume;
    }

    @Override
    public void importTrainExperience(String date) {
        presenter.saveDate(date);
    }

    @Override
    public void initDataAfterView() {
        // The cached resume is requested before the server copy. Passing null as the event makes
        // the server result a full draw in setResumeInfoToView. Both calls need presenter from
        // initDataBeforeView.
        presenter.getResumeInfoFromCache((int) UserSession.getUserId());
        presenter.getResumeInfo((int) UserSession.getUserId(), null);
    }

    @Override
    public void initDataBeforeView() {
        presenter = new ResumePresenter(this);
        // A null or non-numeric stored progress makes valueOf throw, and the exception is
        // swallowed. finishProgress then stays 0, which is one of the conditions isFirstToResume
        // checks.
        try{
            finishProgress = Integer.valueOf(UserInfoHelper.getResumeProgress(this,null));
        }catch (Exception e){}
        // The photo helper has to exist before an avatar click or onActivityResult reaches it.
        initLQRPhoto();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View upperView, Bundle savedInstanceState) {
        // The send button shows only when the config value is exactly "1". A missing, empty or
        // other value hides it; for example, "0" gives isVisible 1 and View.GONE.
        String v457_fast_recruit_activity = ConfigManager.getInstance().getConfig(this, "v457_fast_recruit_activity");
        int isVisible = 0;
        if(CommonUtils2.hasText(v457_fast_recruit_activity)){
            isVisible = v457_fast_recruit_activity.equals("1")?0:1;
        }else{
            isVisible = 1;
        }
        if(isVisible==0) {
            viewInitUtil.setSendVisOrGone(View.VISIBLE);
        }else {
            viewInitUtil.setSendVisOrGone(View.GONE);
        }
    }

    PhotoSelectUtils mLqrPhotoSelectUtils;

    private void initLQRPhoto() {
        // When the helper delivers a photo file, it is uploaded or just displayed, depending on
        // network and loaded basic info.
        mLqrPhotoSelectUtils = new PhotoSelectUtils(this, new PhotoSelectUtils.Callback() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                try {
                    // Uploads only when online and the loaded basic info has a username. Otherwise
                    // the file is decoded and only shown in the header image.
                    if (NetworkUtils2.isConnected(AppContextHelper.getContext())) {
                        if (bean != null && bean.getResumeInfo() != null && CommonUtils2.hasText(bean.getResumeInfo().getUsername())) {
                            presenter.uploadHeadPic(bean.getResumeInfo(), outputFile, (int) UserSession.getUserId());
                        } else {
                            viewInitUtil.setHeaderImage(BitmapFactory.decodeFile(outputFile.getAbsolutePath()));
                        }
                    } else {
                        viewInitUtil.setHeaderImage(BitmapFactory.decodeFile(outputFile.getAbsolutePath()));
                    }
                } catch (Exception e) {
                    // Any exception from decoding or upload is printed and dropped, so the
                    // callback cannot crash the screen.
                    e.printStackTrace();
                }
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        // Changing the avatar needs basic info with a username and a network connection. Dialog
        // position 0 asks for the camera permission and takes a photo; position 1 asks for storage
        // access and opens the gallery.
        if (v.getId() == R.id.sdv_touxiang) {
            if (bean != null && bean.getResumeInfo() != null && CommonUtils2.hasText(bean.getResumeInfo().getUsername())) {
                if (CommonUtils2.isNetConnected()) {
                    UserPhotoEditDialog userPhotoEditDialog = new UserPhotoEditDialog(this, R.style.UIKit_Dialog_Fixed);
                    userPhotoEditDialog.setOnPositionClickListener(new UserPhotoEditDialog.OnPositionClickListener() {
                        @Override
                        public void onClick(int position) {
                            if (position == 0) {
                                PermissionHelper.requestPermissions(ResumeActivity.this, new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void success() {
                                        clickCameraBt();
                                    }

                                    @Override
                                    public void fail(List<String> deniedPermissions) {
                                        ToastHelper.showToast("权限获取失败");
                                    }
                                }, Manifest.permission.CAMERA);
                            } else if (position == 1) {
                                PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void success() {
                                        clickPicsBt();
                                    }

                                    @Override
                                    public void fail(List<String> deniedPermissions) {
                                        ToastHelper.showToast("权限获取失败");
                                    }
                                });
                            }
                        }
                    });
                    userPhotoEditDialog.show();
                } else {
                    ToastHelper.showToast(AppContextHelper.getContext().getString(R.string.net_error_tip));
                }
            } else {
                ToastHelper.showToast("请先填写基本信息");
            }


        } else if (v.getId() == R.id.rl_preview) {
            if (bean != null && bean.getResumeInfo() != null && CommonUtils2.hasText(bean.getResumeInfo().getUsername())) {
                // Preview also needs a username. isShowDownload true is passed only on this path,
                // not for the example page opened from the title bar.
                String userRuler = RecruitUtils.getResumePreviewUrl();
                Intent intent = new Intent(this, ResumePreviewActivity.class);
                intent.putExtra("url", userRuler);
                intent.putExtra("isShowDownload",true);
                startActivity(intent);
            } else {
                ToastHelper.showMessage("请填写基本信息后预览");
            }
        } else if (v.getId() == R.id.rl_baseinfo) {
            Intent intent = new Intent(this, ResumeBaseInfoActivity.class);
            // Existing basic info goes to the editor as JSON under "date". Without it, the editor
            // opens empty.
            if (bean != null && bean.getResumeInfo() != null) {
                intent.putExtra("date", new Gson().toJson(bean.getResumeInfo()));
            }
            startActivity(intent);
        } else if (v.getId() == R.id.ll_job_intention) {
            // wherefrom "resume" is sent here and also when editing an existing intention from
            // rl_job_intention.
            Intent intent = new Intent(this, ResumePurposeActivity.class).putExtra("wherefrom", "resume");
            startActivity(intent);
        } else if (v.getId() == R.id.ll_work_experience) {
            Intent intent = new Intent(this, ResumeExperienceActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_edu_experience) {
            Intent intent = new Intent(this, ResumeEducationActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_train_experience) {
            Intent intent = new Intent(this, ResumeTrainActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_certificate) {
            Intent intent = new Intent(this, ResumeCertificateActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_introduction) {
            Intent intent = new Intent(this, ResumeSelfActivity.class);
            // A resumeId of 0 is treated as absent and is not passed.
            if (bean != null && bean.getResumeInfo() != null && bean.getResumeInfo().getResumeId() != 0) {
                intent.putExtra("resumeId", bean.getResumeInfo().getResumeId());
            }
            startActivity(intent);
        } else if (v.getId() == R.id.rl_item_work_content) {
            // Work and training rows share this id and carry a ClickTagEntity tag. Type 0 opens
            // the work editor and 1 the training editor; any other type, or a missing tag, does
            // nothing.
            ClickTagEntity getTagEntity = (ClickTagEntity) v.getTag();
            if (getTagEntity == null) {
                return;
            }
            switch (getTagEntity.getType()) {
                case 0:
                    Intent intent0 = new Intent(this, ResumeExperienceActivity.class);
                    intent0.putExtra("date", getTagEntity.getWorkExperienceBean());
                    startActivity(intent0);
                    break;
                case 1:
                    Intent intent1 = new Intent(this, ResumeTrainActivity.class);
                    intent1.putExtra("date", getTagEntity.getTrainExperienceBean());
                    startActivity(intent1);
                    break;
            }
        } else if (v.getId() == R.id.rl_introduce_layout) {
            // Existing entries reach their editor through the clicked view's tag, passed under
            // "date". A null tag opens nothing.
            ResumeIntroduceBean introduceBean = (ResumeIntroduceBean) v.getTag();
            if (introduceBean != null) {
                Intent intent = new Intent(this, ResumeSelfActivity.class);
                intent.putExtra("date", introduceBean);
                startActivity(intent);
            }

        } else if (v.getId() == R.id.rl_job_intention) {
            ResumeJobIntensionBean jobIntensionBean = (ResumeJobIntensionBean) v.getTag();
            if (jobIntensionBean != null) {
                Intent intent = new Intent(this, ResumePurposeActivity.class);
                intent.putExtra("date", jobIntensionBean);
                intent.putExtra("wherefrom", "resume");
                startActivity(intent);
            }
        } else if (v.getId() == R.id.rl_edu_experience) {
            ResumeEduExperienceBean EduExperienceBean = (ResumeEduExperienceBean) v.getTag();
            if (EduExperienceBean == null) {
                return;
            }
            Intent intent = new Intent(this, ResumeEducationActivity.class);
            intent.putExtra("date", EduExperienceBean);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_certificate) {
            ResumeQualiCertBean resumeQualiCertBean = (ResumeQualiCertBean) v.getTag();
            if (resumeQualiCertBean == null) {
                return;
            }
            Intent intent = new Intent(this, ResumeCertificateActivity.class);
            intent.putExtra("date", resumeQualiCertBean);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_import_train) {
            // The current training entries, or null before a resume loads, go to the callback
            // registered on RecruitHelper. It returns the classes that can be imported, and an
            // empty result shows a toast instead of the dialog.
            List<ResumeTrainExperienceBean> trainExperienceBeans = null;
            if (bean != null) {
                trainExperienceBeans = bean.getResumeTrainExperience();
            }
            List<ResumeTrainExperienceBean> allCheckClass = RecruitHelper.getInstance().getCallBack().getDuiaFinishClass(trainExperienceBeans);
            if (CommonUtils2.isNotEmpty(allCheckClass)) {
                ResumeImportDialog chooseDialog = new ResumeImportDialog();
                chooseDialog.setParams(this, this, allCheckClass).show(getSupportFragmentManager(), "");
            } else {
                ToastHelper.showMessage("暂无可同步班级");
            }

        } else if (v.getId() == R.id.tv_send_resume) {
            // Sending is refused offline, and while the button text reads "已发送", which the toast
            // presents as the seven-day limit. Otherwise the request goes out only when a resume
            // with basic info is loaded.
            if (!NetworkUtils2.isConnected(this)) {
                ToastHelper.showToast("网络连接失败，请检查后重试");
                return;
            }
            if (viewInitUtil.tv_send_resume.getText().toString().equals("已发送")) {
                ToastHelper.showToast("7天内不可重复发送简历");
                return;
            }
            if (presenter != null) {
                if (bean != null && bean.getResumeInfo() != null) {
                    presenter.completeResumeRemind((int) UserSession.getUserId(), bean.getResumeInfo().getResumeId());
                }
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so camera and gallery results reach the PhotoSelectUtils callback set in
        // initLQRPhoto.
        mLqrPhotoSelectUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.removeView();
    }


    /**
     * EventBus delivers refresh events on the main thread, and priority 1 ranks this subscriber
     * above lower-priority ones for the same event. A non-null event becomes the rb that selects a
     * partial redraw.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onItemClick(EventRefreshBean rb) {
        if (rb != null) {
            presenter.getResumeInfo((int) UserSession.getUserId(), rb);
        }
    }

    @Override
    public void setResumeInfoToView(ResumeDetailBean bean, EventRefreshBean rb) {
        // The send status is requested for each server delivery before the field is replaced and
        // the view is drawn.
        presenter.getSendStatus((int) UserSession.getUserId(),bean.getResumeInfo().getResumeId());
        this.bean = bean;
        // Runs on each server delivery. The per-user shown mark it saves keeps the import dialog
        // from opening again once it has been offered.
        isFirstToResume();
        //只有在第一次加载Acttivity的时候全部界面初始化,之后就是局部刷新
        if (rb == null) {
            viewInitUtil.initResume(bean, finishProgress);
        } else {
            // Marks that a section was reloaded, so a later progress of 100 or more shows the
            // congratulation toast. Types 0 to 6 map to base info, job intention, work, education,
            // training, certificate and introduction. Any other type redraws nothing but still
            // refreshes progress.
            isBackToOther = true;
            switch (rb.getType()) {
                case 0:
                    viewInitUtil.initResumeBaseInfo(bean.getResumeInfo(), finishProgress);
                    break;
                case 1:
                    viewInitUtil.initJobIntention(bean.getResumeJobIntension());
                    break;
                case 2:
                    viewInitUtil.initWorkExperience(bean.getResumeWorkExperience());
                    break;
                case 3:
                    viewInitUtil.initEduExperience(bean.getResumeEduExperience());
                    break;
                case 4:
                    viewInitUtil.initTrainExperience(bean.getResumeTrainExperience());
                    break;
                case 5:
                    viewInitUtil.initQualiCert(bean.getResumeQualiCert());
                    break;
                case 6:
                    viewInitUtil.initIntroduce(bean.getResumeIntroduce());
                    break;
            }
            //刷新完毕后,获取完成进度
            presenter.getFinishProgress((int) UserSession.getUserId(), bean.getResumeInfo());
        }

    }


    @Override
    public void setCacheResumeInfoToView(ResumeDetailBean bean) {
        // Cached data always gets a full draw. Offline, the send button state comes from the
        // locally stored sent flag, because no server status request happens on this path.
        this.bean = bean;
        viewInitUtil.initResume(bean, finishProgress);
        if (!NetworkUtils2.isConnected(this)) {
            changeSendStatus(RecruitUtils.getResumeSentState());
        }
    }

    /**
     * Stays false through the initial full draw, so reaching 100 on first load shows no toast.
     */
    private boolean isBackToOther = false;

    @Override
    public void setFinishProgress(int progress, ResumeInfoBean resumeInfo) {
        // Progress also redraws the base-info section. For example, 100 after a section reload
        // (isBackToOther true) shows the toast, while 100 before any reload does not.
        finishProgress = progress;
        viewInitUtil.initResumeBaseInfo(resumeInfo, finishProgress);
        if (progress >= 100 && isBackToOther) {
            ToastHelper.showToast("恭喜你，简历完善成功!");
        }
    }

    @Override
    public void setHeadPic(ResumeInfoBean resumeInfo) {
        String headPic = RecruitUtils.getPicUrl(resumeInfo.getPicUrl());
        // String.replace rewrites every occurrence of "//r" in the built URL to "/r" before the
        // image is shown.
        headPic = headPic.replace("//r", "/r");
        ToastHelper.showMessage("修改成功");
        viewInitUtil.setHeaderImage(headPic);
        // Progress is requested again after the avatar changes, and setFinishProgress redraws base
        // info with it.
        presenter.getFinishProgress((int) UserSession.getUserId(), resumeInfo);


    }

    private void isFirstToResume() {
        int userId = (int) UserSession.getUserId();
        boolean isShowResume = UserInfoHelper.isFirstShowResumeImport(AppContextHelper.getContext(), userId);
        // The import dialog is considered only when online, with finishProgress 0 and the per-user
        // first-show check true. The shown mark is saved only once a non-empty class list is
        // found, just before the dialog opens.
        if (NetworkUtils2.isConnected(this) && finishProgress == 0 && isShowResume) {
            List<ResumeTrainExperienceBean> trainExperienceBeans = null;
            List<ResumeTrainExperienceBean> allCheckClass = ResumeUtils.getAllFinishClass(trainExperienceBeans);
            if (CommonUtils2.isNotEmpty(allCheckClass)) {
                UserInfoHelper.setResumeImportShown(AppContextHelper.getContext(), userId);
                ResumeImportDialog chooseDialog = new ResumeImportDialog();
                chooseDialog.setParams(this, this, allCheckClass).show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results pass through ResumeActivityLancet, which records the denial state and
        // then calls onRequestPermissionsResultOriginal.
        ResumeActivityLancet.onRequestPermissionsResultHook(this, requestCode, permissions, grantResults);
    }

    final void onRequestPermissionsResultOriginal(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 10001 with its first permission granted takes the photo. An empty
        // grantResults, which Android delivers when the request is interrupted, is skipped by the
        // length check.
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLqrPhotoSelectUtils.takePhoto();
            }
        }
    }

    @Override
    public void changeSendStatus(boolean status) {
        // A call that arrives before findView has created viewInitUtil is ignored.
        if(viewInitUtil!= null) {
            viewInitUtil.changeSendStatus(status);
        }
    }

    @Override
    public void sendResumeCallback(boolean status) {
        // On success, changeSendStatus(false) updates the button and SendResumeDialog is shown. On
        // failure, nothing changes.
        if (status) {
            viewInitUtil.changeSendStatus(false);
            SendResumeDialog.getInstance().show(this.getSupportFragmentManager(), null);
        }
    }

    /**
     * 调用系统相机拍照
     */
    public void clickCameraBt() {
        try {
            // Helper exceptions are printed and dropped, so a failed camera launch leaves the
            // screen running.
            mLqrPhotoSelectUtils.takePhoto();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从相册选取照片
     */
    public void clickPicsBt() {
        try {
            // As with the camera, a failure to open the gallery is printed and dropped.
            mLqrPhotoSelectUtils.selectPhoto();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
