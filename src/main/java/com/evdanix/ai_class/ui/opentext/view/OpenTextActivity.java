/*
 * Opens a downloaded courseware or textbook PDF from its decrypted local copy, restores the last
 * reading position, and saves and uploads reading progress. initDataBeforeView reads the intent
 * extras, finds the download row by file path and loads the matching server-side record.
 * initDataAfterView makes sure the decrypted file exists, restoreProgress picks the start page and
 * the furthest page, and loadPdf reads the bytes in the background and hands them to PDFView. The
 * page-change listener keeps currentPage and maxProgress current, and onPause writes both to the
 * local database and uploads them. Taps toggle the on-screen controls, which hide themselves after
 * three seconds.
 */
package com.evdanix.ai_class.ui.opentext.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.CoursewareRecordBean;
import com.evdanix.ai_class.entity.TBookRecordEntity;
import com.evdanix.ai_class.entity.TBookUploadEntity;
import com.evdanix.ai_class.hepler.CourseWareRecordHelper;
import com.evdanix.ai_class.hepler.TBookRecordHelper;
import com.evdanix.ai_class.ui.opentext.utils.CopySharePdfManager;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.CoursewareUploadEntity;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import db.AppDatabaseHelper;

import studyrecord.StudyRecordUploader;

import session.UserSession;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.evdanix.tool_core.utils.FileStorageUtil;
import com.evdanix.tool_core.utils.SpHelper;

/**
 * des:加密pdf打开界面
 */

public class OpenTextActivity extends DActivity {
    /**
     * Preference file holding the flag that records whether the first-use guide was dismissed.
     */
    private final String spName = "spname_openbook";
    private final String spFirstKey = "sp_openbook_first";
    /**
     * Set to true when the guide overlay is tapped and read in initView to decide whether to show
     * it again.
     */
    private final String spTipShownKey = "sp_tip_has_show";
    private String filePath;
    /**
     * When this stays 0, no study record is uploaded in initDataBeforeView.
     */
    private int packId;//默认0
    /**
     * Stays -1 when the extra is absent, and initDataBeforeView then falls back to the type stored
     * on the download row.
     */
    private int downType; //0:课件 1:教材
    private PDFView pdfView;
    private ImageButton backButton;
    private ImageView turnButton;
    private ImageView shareButton;
    private View tipView;// 首次使用加密pdf的引导提示蒙板
    /**
     * Holds the pending auto-hide timer from showControls, so that hiding the controls by hand can
     * cancel it.
     */
    private Disposable hideDisposable;

    private TextDownBean downBean;//根据文件路径查询置入的数据库内数据
    private CoursewareRecordBean coursewareRecord;//上次学习记录
    private TBookRecordEntity tbookRecord;//上次学习记录
    /**
     * Furthest page reached; onPageChanged only ever raises it, and onPause uses it for the finish
     * flag.
     */
    private int maxProgress = 0;
    /**
     * Page index reported by PDFView; it is also the default page when the document loads.
     */
    private int currentPage = 0;
    private long bookId;
    /**
     * Only controls whether the share button is shown and hidden with the other controls.
     */
    private boolean isCourseware;
    /**
     * Download address shown in the share panel and copied to the clipboard from there.
     */
    private String downUrl;

    /**
     * Share panel views, handed to CopySharePdfManager, which shows and dismisses them.
     */
    View downShadow;
    RelativeLayout downLayout;
    TextView downUrlText;
    TextView copyText;
    CopySharePdfManager sharePdfManager;
    ClipboardManager clipboardManager;


    @Override
    public void initDataBeforeView() {
        Intent intent = getIntent();
        if (intent != null) {
            filePath = intent.getStringExtra("filePath");
            packId = intent.getIntExtra("packId", 0);
            downType = intent.getIntExtra("downType", -1);
        }

        //根据filePath唯一地去查询数据库内的一条下载记录
        List<TextDownBean> downBeanList = AppDatabaseHelper.getInstance().getDaoSession()
                .getTextDownBeanDao()
                .queryBuilder()
                .where(TextDownBeanDao.Properties.Filepath.eq(filePath))
                .build()
                .list();
        // Only the first matching row is used when several rows share the same path.
        if (!(downBeanList == null || downBeanList.isEmpty())) {
            downBean = downBeanList.get(0);
        }
        if (downBean != null) {
            //downType为课件时，为0，教材为1，-1未获取到，尝试从downbean去取
            if (downType < 0) {
                downType = downBean.getDownType();
            }
            // Download address, course id and record lookups all need the row, so they stay empty
            // when no row matches.
            downUrl = downBean.getDownUrl();
            Log.e(tag,">>>>>>>>>>>课件教程下载地址"+downUrl);
            bookId = downBean.getCourseId();
            //根据课件或教材的classid去获取上传记录
            if (downType == 0) {
                // Record lookup by class, course id cast to int, and the current student.
                coursewareRecord = CourseWareRecordHelper.getInstance()
                        .getRecordById(downBean.getClassId(), (int) downBean.getCourseId(), (int) UserSession.getStudentId());
            } else {
                tbookRecord = TBookRecordHelper.getInstance()
                        .getRecordById(downBean.getClassId(), (int) bookId, (int) UserSession.getStudentId());
            }
        }
        // Only type 0 counts as courseware; textbook (1) and an unresolved -1 both take the
        // textbook path.
        if (downType == 0) {
            isCourseware = true;
        }else {
            isCourseware = false;
        }

        //学习记录
        if (packId != 0) {
            // packId can only be non-zero when the intent was present, so the intent is not null
            // here.
            int classId = intent.getIntExtra("classId", 0);
            // With no download row, subject 0 is uploaded.
            int subId = downBean != null ? downBean.getSubjectId() : 0;
            //上传记录
            StudyRecordUploader.uploadStudyRecord(packId, subId, "", classId, "");
        }
    }



    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_classdown_activity_open_textbook_new;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        pdfView = (PDFView) findViewById(R.id.pdfView);
        backButton = (ImageButton) findViewById(R.id.ib_pdf_back);
        turnButton = (ImageView) FBIA(R.id.iv_turn);
        shareButton = (ImageView) FBIA(R.id.iv_share);
        tipView = FBIA(R.id.iv_tip);
        downShadow = FBIA(R.id.v_down_shadow);
        downLayout = (RelativeLayout) FBIA(R.id.rl_down_layout);
        downUrlText = (TextView) FBIA(R.id.tv_downurl);
        copyText = (TextView) FBIA(R.id.tv_copy);
        // Used by the copy action in onClick.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    public void initListener() {
        // All five clickable views are routed to onClick in this activity.
        ViewClickHelper.setOnClick(backButton, this);
        ViewClickHelper.setOnClick(turnButton, this);
        ViewClickHelper.setOnClick(shareButton, this);
        ViewClickHelper.setOnClick(tipView, this);
        ViewClickHelper.setOnClick(copyText, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        //判断是否显示引导页
        if (!new SpHelper(this, spName).getBoolean(spTipShownKey, false)) {
            tipView.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initDataAfterView() {
        File file = null;
        if (!TextUtils.isEmpty(filePath)) {
            // The decrypted copy lives at a path derived from the source path, so an existing copy
            // is reused without decrypting again.
            String cachPath = FileStorageUtil.getDecryptedPath(filePath);
            file = new File(cachPath);
            //存在源文件但没有解密文件,就进行解密操作
            File fileTemp = new File(filePath);
            // Decryption runs on the calling thread, and the file check below only happens after
            // it has finished.
            if (!file.exists() && fileTemp.exists()) {
                FileStorageUtil.decryptFile(filePath);
            }
        }

        // A missing or zero-length decrypted file, for example one left empty by a failed
        // decryption, counts as absent, and the download row is removed.
        if (file == null || !file.exists() || file.length() <= 0) {
            ToastHelper.showMessage("讲义不存在");
            //删除这条脏数据
            if (downBean != null) {
                AppDatabaseHelper.getInstance().getDaoSession()
                        .getTextDownBeanDao()
                        .delete(downBean);
            }

        } else {
            // Any exception, such as a parse failure in restoreProgress, is swallowed, and the PDF
            // is then never loaded.
            try {
                restoreProgress(file);
            } catch (Throwable throwable) {

            }
        }
    }

    private void restoreProgress(File file) {
        //判断是否有必要进行进度恢复
        if (downBean != null) {
            // The furthest page comes from the courseware record, else the textbook record, else
            // the local row. For example, a textbook record with progress 5 and maxProgress "12"
            // gives 12, while progress -1 gives 0 and ignores the string.
            int curMaxProgress;
            int curProgress;
            if (coursewareRecord != null) {
                //课件
                curMaxProgress = coursewareRecord.getProgress();
                if (curMaxProgress < 0) {
                    curMaxProgress = 0;
                } else if (tbookRecord != null && !TextUtils.isEmpty(tbookRecord.getMaxProgress()))
                    curMaxProgress = Integer.parseInt(tbookRecord.getMaxProgress());
            } else if (tbookRecord != null) {
                //教材
                curMaxProgress = tbookRecord.getProgress();
                if (curMaxProgress < 0) {
                    curMaxProgress = 0;
                } else if (!TextUtils.isEmpty(tbookRecord.getMaxProgress()))
                    curMaxProgress = Integer.parseInt(tbookRecord.getMaxProgress());
            } else {
                //本地库
                curMaxProgress = downBean.getLastProgress();
                if (curMaxProgress < 0) {
                    curMaxProgress = 0;
                }
            }

            this.maxProgress = curMaxProgress;

            // The start page follows the same priority but is taken unclamped from each source's
            // current progress.
            if (coursewareRecord != null) {
                curProgress = coursewareRecord.getProgress();
            } else if (tbookRecord != null) {
                curProgress = tbookRecord.getProgress();
            } else {
                curProgress = downBean.getCurrentProgress();
            }
            this.currentPage = curProgress;
        }

        // Also runs with no download row, and the document then opens at page 0.
        loadPdf(file);
    }

    /**
     * Shows the controls and schedules them to hide after three seconds.
     */
    private void showControls() {
        backButton.setVisibility(View.VISIBLE);
        turnButton.setVisibility(View.VISIBLE);
        if(isCourseware){
            shareButton.setVisibility(View.VISIBLE);
        }

        // The disposable is kept so that a tap in dispatchTouchEvent can cancel this timer.
        ViewClickHelper.delay(TimeUnit.SECONDS, 3L, new ViewClickHelper.DelayDisposableListener() {
            @Override
            public void getDisposable(Disposable disposable) {
                hideDisposable = disposable;
            }
        }, new DelayCallback() {
            @Override
            public void onDelay(Long aLong) {
                // When the controls were already hidden by a tap, the timer does nothing.
                if (backButton != null && backButton.getVisibility() == View.VISIBLE) {
                    backButton.setVisibility(View.GONE);
                    turnButton.setVisibility(View.GONE);
                    if(isCourseware){
                        shareButton.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void loadPdf(final File file) {
        // The whole file is read into memory off the main thread, and onPostExecute builds the
        // viewer on the main thread.
        new AsyncTask<Void, Integer, byte[]>() {
            @Override
            protected byte[] doInBackground(Void... params) {
                return FileStorageUtil.readBytes(file);
            }

            @Override
            protected void onPostExecute(byte[] bytes) {
                super.onPostExecute(bytes);
                // Null bytes mean the read failed, and only a toast is shown.
                if (bytes != null) {
                    // Opens at the page restored by restoreProgress and wires the three listeners
                    // defined at the end of this class.
                    pdfView.fromBytes(bytes)
                            .defaultPage(currentPage)//默认页
                            .enableAnnotationRendering(true)//内容
                            .onRender(renderListener)//监听渲染状态
                            .onLoad(loadCompleteListener)//监听加载完成
                            .onPageChange(pageChangeListener)//监听页面切换
                            .scrollHandle(new DefaultScrollHandle(OpenTextActivity.this))
                            .load();
                } else {
                    ToastHelper.showMessage("文件打开失败");
                }
            }
        }.execute();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //判断当前屏幕状态
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换至竖屏
            turnButton.setImageResource(R.drawable.ai_v4_6_7_ic_pdf_turn_v);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换至横屏
            turnButton.setImageResource(R.drawable.ai_v4_6_7_ic_pdf_turn_h);
        }
    }

    @Override
    public void onBackPressed() {
        // An open share panel is closed. Handling then stops for this press.
        if(sharePdfManager != null && sharePdfManager.isShow()){
            sharePdfManager.dismiss();
            return;
        }
        // While the guide overlay is visible, back only shows the controls and neither leaves nor
        // hides the guide.
        if (tipView.isShown()) {
            showControls();
        } else {
            // In landscape, the first back press rotates to portrait and a second press leaves.
            if (getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                super.onBackPressed();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The back button follows the same rule as the system back key: it rotates out of
        // landscape before finishing.
        if (v.getId() == R.id.ib_pdf_back) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        }else if( v.getId() == R.id.iv_share){
            // The panel text is set from the download address each time, and a new manager is
            // created on every tap.
            downUrlText.setText(downUrl);
            sharePdfManager = new CopySharePdfManager(downShadow, downLayout);
            sharePdfManager.show();

        } else if (v.getId() == R.id.iv_turn) {
            // Toggles between portrait and landscape; any other orientation value leaves it
            // unchanged.
            if (getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (v.getId() == R.id.iv_tip) {
            // Persisting the flag keeps the guide from appearing on later openings.
            new SpHelper(this, spName).putBoolean(spTipShownKey, true);
            tipView.setVisibility(View.GONE);
        }else if(v.getId() == R.id.tv_copy ){
            // Copies whatever the address view currently shows, which is the download address once
            // the share panel has been opened.
            ClipData textCd = ClipData.newPlainText("text", downUrlText.getText());
            clipboardManager.setPrimaryClip(textCd);
            ToastHelper.showShortMessage("复制成功");
            if(sharePdfManager != null){
                sharePdfManager.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the viewer's document and rendering resources.
        if (pdfView != null) {
            pdfView.recycle();
        }
        try {
            // Only requests a collection; both branches ask the runtime to collect.
            if (Build.VERSION.SDK_INT > 21) {
                Runtime.getRuntime().gc();
            } else {
                System.gc();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 页面pause生命周期进行进度上传
     */
    @Override
    public void onPause() {
        super.onPause();
        // Saves only when a download row exists. The local row stores both values, so
        // restoreProgress can fall back to them when no server record is found.
        if (downBean != null) {
            //本地存储当前页码
            downBean.setLastProgress(maxProgress);
            downBean.setCurrentProgress(currentPage);
            AppDatabaseHelper.getInstance()
                    .getDaoSession()
                    .getTextDownBeanDao()
                    .insertOrReplace(downBean);
            //更新当前浏览进度至服务器
            //课件
            if (downType == 0) {
                CoursewareUploadEntity uploadEntity = new CoursewareUploadEntity();
                uploadEntity.setClassId(downBean.getClassId());
                uploadEntity.setClassScheduleCourseId((int) downBean.getCourseId());
                uploadEntity.setProgress(currentPage);
                uploadEntity.setStudentId((int) UserSession.getStudentId());
                uploadEntity.setTotalLenght(downBean.getTotalPages());
                // The document counts as finished when the furthest page is within 2 of the total.
                // For example, with 50 pages, 48 counts as finished and 47 does not; with a total
                // still 0, values 0 to 2 count as finished.
                if (Math.abs(maxProgress - downBean.getTotalPages()) <= 2) {
                    uploadEntity.setIsFinish(1);
                } else {
                    uploadEntity.setIsFinish(0);
                }
                CourseWareRecordHelper.getInstance()
                        .uploadRecord((int) UserSession.getUserId(), uploadEntity,
                                downBean.getCourseName(), downBean.getLessonName());

            } else {
                //教材
                TBookUploadEntity uploadEntity = new TBookUploadEntity();
                uploadEntity.setProgress(currentPage);
                uploadEntity.setStudentId((int) UserSession.getStudentId());
                uploadEntity.setTotalLenght(downBean.getTotalPages());
                if (Math.abs(maxProgress - downBean.getTotalPages()) <= 2) {
                    uploadEntity.setIsFinish(1);
                } else {
                    uploadEntity.setIsFinish(0);
                }
                // Class type and number are added only when the class is found.
                ClassListBean byId = AiClassFrameHelper.findClassById(downBean.getClassId());
                if (byId != null) {
                    uploadEntity.setClassTypeName(byId.getClassTypeTitle());
                    uploadEntity.setClassTypeId(byId.getClassTypeId());
                    uploadEntity.setClassNo(byId.getClassNo());
                }

                uploadEntity.setStudyPackId(packId);
                uploadEntity.setBookName(downBean.getBookName());
                uploadEntity.setClassId(downBean.getClassId());
                uploadEntity.setStudyTbookId((int) bookId);
                uploadEntity.setBookId((int) bookId);
                uploadEntity.setUpdateTime(TimeHelper.getCurrentTime());
                // Sent as a string, the same form restoreProgress parses back with
                // Integer.parseInt.
                uploadEntity.setMaxProgress("" + maxProgress);
                TBookRecordHelper.getInstance()
                        .uploadRecord((int) UserSession.getUserId(), uploadEntity);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //禁止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press and release that move no more than 20 pixels on each axis count as a tap. For
        // example, down at (100,100) and up at (115,90) is a tap, while up at (100,130) is a drag
        // and is ignored.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            upX = ev.getX();
            upY = ev.getY();
            if ((Math.abs(downY - upY) > 20) || (Math.abs(downX - upX) > 20)) {
            } else {
                // A tap toggles the controls: hidden ones are shown with a new timer, and visible
                // ones are hidden at once.
                if(backButton.getVisibility() == View.GONE){
                    showControls();
                }else if(backButton.getVisibility() == View.VISIBLE){
                    // Cancels the pending auto-hide so that it does not act on controls the tap
                    // just hid.
                    if(hideDisposable != null) {
                        hideDisposable.dispose();
                        hideDisposable = null;
                    }
                    backButton.setVisibility(View.GONE);
                    turnButton.setVisibility(View.GONE);
                    if(isCourseware){
                        shareButton.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The event is always passed on, so PDFView still scrolls and zooms.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Coordinates of the last press and release, used for tap detection.
     */
    float downX = 0;
    float upX = 0;
    float downY = 0;
    float upY = 0;
    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageChanged(int page, int pageCount) {
            currentPage = page;
            // Moving back to earlier pages never lowers the furthest page.
            if (page > maxProgress) {
                maxProgress = page;
            }
        }
    };
    private OnLoadCompleteListener loadCompleteListener = new OnLoadCompleteListener() {
        @Override
        public void loadComplete(int nbPages) {
            // The page count is stored only while the row has none, so it is written once per
            // download.
            if (downBean != null && downBean.getTotalPages() <= 0) {
                //把总页码存至本地数据库
                downBean.setTotalPages(nbPages);
                AppDatabaseHelper.getInstance().getDaoSession()
                        .getTextDownBeanDao()
                        .insertOrReplace(downBean);
            }
        }
    };
    private OnRenderListener renderListener = new OnRenderListener() {
        @Override
        public void onInitiallyRendered(int nbPages) {
            // After the first render, fits the page width while staying on the restored page.
            pdfView.fitToWidth(currentPage);
        }
    };
}
