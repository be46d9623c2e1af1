/*
 * Shows the PDF handout for the lecture of the currently playing video as a chapter page,
 * downloading and caching it when needed. createView reuses a weakly held view, binds the child
 * views and calls initData, which reads the user's video info and chapters and then calls
 * loadLectures. loadLectures builds the lecture list, picks the entry whose id matches the
 * activity's video id, and opens a cached or saved file recorded in LectureDao, or falls back to
 * downloadIfOnline. A download writes the file and a LectureNotes record on an io thread, then
 * opens the file on the main thread. The context is always cast to VideoPlayActivity, and release
 * cancels a pending download and frees the PDF view.
 */
package com.evdanix.video.lecture;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdanix.video.ResourceIds;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.base.ChapterPage;
import com.evdanix.video.bean.LectureNotes;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.LectureDao;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.rx.DownloadSubscriber;
import com.evdanix.video.download.rx.DownloadTask;
import com.evdanix.video.handler.ServiceFactory;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.UrlHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LecturePager extends ChapterPage implements OnLoadCompleteListener
        , OnPageChangeListener {

    /**
     * Rebuilt as a new list on each loadLectures call, so entries never carry over between loads.
     */
    public List<Video.Lecture> lectures;
    /**
     * Set by selectLecture, then overwritten in loadLectures when a lecture id matches the video
     * id; if none matches, the earlier value stays and is range-checked before use.
     */
    public int currentIndex = 0;
    /**
     * The activity's video id as read by the last loadLectures; selectLecture compares the
     * activity's current id against it to decide whether to reset the page.
     */
    public String videoId;
    private View pagerView;
    private PDFView pdfView;
    private LinearLayout loadingView;
    private LinearLayout errorView;
    private ImageView errorImage;
    private TextView failText;
    private int chapterId2;
    private UserVideoInfo userVideoInfo2;
    /**
     * Held weakly so the inflated view can be reused across createView calls without this pager
     * alone keeping it alive.
     */
    private WeakReference<View> viewRef = null;
    /**
     * Zero-based page last reported by onPageChanged and passed as the default page whenever a
     * file is opened.
     */
    private int currentPage = 0;
    DownloadTask<ResponseBody> downloadCallback;
    /**
     * Kept so release can unsubscribe an in-flight download.
     */
    private Subscription downloadSubscription;
    /**
     * Recomputed with the same expression just before each download starts.
     */
    String cacheDir = Environment.getExternalStorageDirectory() + "/"
            + "Android/data/" + context.getPackageName() + "/cache/lecture/";

    public LecturePager(Context context) {
        super(context);
    }

    public void selectLecture(int position) {
        // Only a starting value: loadLectures replaces it when a lecture id matches the activity's
        // video id.
        currentIndex = position;
        // A different lecture opens at its first page; the same lecture keeps the page it was on.
        if (!TextUtils.equals(((VideoPlayActivity) context).get_VideoId(), videoId)) {
            currentPage = 0;
        }
        // Frees the document currently shown before another one is loaded into the same view.
        pdfView.recycle();
        loadLectures();
    }

    @Override
    public View createView() {
        // Reuses the earlier view if the weak reference still holds it, otherwise inflates a new
        // one and remembers it.
        pagerView = viewRef == null ? null : viewRef.get();
        if (pagerView == null) {
            pagerView = View.inflate(context, ResourceIds.LayoutIds.viewpager_lecture, null);
            viewRef = new WeakReference<>(pagerView);
        } else {
            // A reused view may still be attached to its old container; a view can have only one
            // parent, so it is detached before being returned for adding again.
            ViewParent parent = pagerView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(pagerView);
            }
        }

        pdfView = (PDFView) pagerView.findViewById(ResourceIds.IdRes.pdfView);
        errorImage = (ImageView) pagerView.findViewById(ResourceIds.IdRes.conn_error_img);
        loadingView = (LinearLayout) pagerView.findViewById(ResourceIds.IdRes.loading);
        errorView = (LinearLayout) pagerView.findViewById(ResourceIds.IdRes.error);
        failText = (TextView) pagerView.findViewById(ResourceIds.IdRes.tv_fail);
        // Runs on every createView, so chapters and lectures are reloaded and the PDF reopened
        // each time the view is built.
        initData();

        return pagerView;
    }

    public void loadLectures() {
        lectures = new ArrayList<>();
        loadingView.setVisibility(View.VISIBLE);
        // For each chapter that has lectures, its first lecture is added once more ahead of the
        // whole list, so that lecture appears twice. A chapter whose lectures list is null is
        // skipped.
        if (userVideoInfo2.isShowChapterName()) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).lectures != null && chapters.get(i).lectures.size() > 0) {
                    lectures.add(chapters.get(i).lectures.get(0));
                }
                if (chapters.get(i).lectures != null) {
                    lectures.addAll(chapters.get(i).lectures);
                }
            }
        } else {
            // Without chapter names the lectures come straight from the video loaded by VideoDao;
            // a null list leaves the page with no lectures.
            Video mVideo = VideoDao.getInstance().loadVideo(context, userVideoInfo2);
            List<Video.Lecture> mLectures = mVideo.getLectures();
            if (mLectures != null) {
                lectures.addAll(mLectures);
            }
        }

        videoId = ((VideoPlayActivity) context).get_VideoId();
        // Matches by comparing the video id with each lecture id as text, e.g. "42" with id 42;
        // the last match wins, so a lecture listed twice resolves to its later copy.
        for (int i = 0; i < lectures.size(); i++) {
            if (videoId.equals(String.valueOf(lectures.get(i).id))) {
                currentIndex = i;
            }
        }
        if (lectures.size() > 0) {
            if (currentIndex < lectures.size()) {
                // The stored notes record decides the source: the cache path when cached, else the
                // save path when saved; a record marked as neither opens nothing.
                LectureNotes notesById = LectureDao.getInstance().getNotesById(context, lectures.get(currentIndex).getId());
                if (notesById != null) {
                    if (notesById.isCache()) {
                        Log.e("NewLecturePager", "cache lecturepath:" + notesById.getCachPath());
                        openPdf(notesById.getCachPath());
                    } else if (notesById.isSave()) {
                        Log.e("NewLecturePager", "save lecturepath:" + notesById.getSavePath());
                        openPdf(notesById.getSavePath());
                    }
                } else {
                    // No record means the handout has never been fetched, so it is downloaded when
                    // a network is available.
                    downloadIfOnline();
                }
            }
        } else {
            // An empty lecture list shows the general error view in place of the PDF.
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
        }
    }

    /**
     * Offline shows the connection-error image and hides the general error view, so a missing
     * network looks different from a missing handout.
     */
    private void downloadIfOnline() {
        if (CommonUtils.isNetworkAvailable(context)) {
            loadingView.setVisibility(View.VISIBLE);
            downloadLecturePdf();
        } else {
            loadingView.setVisibility(View.GONE);
            errorImage.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
        }
    }

    private void downloadLecturePdf() {
        if (!TextUtils.isEmpty(lectures.get(currentIndex).getLectureHandoutsUrl())) {
            String url;
            String lectureHandoutsUrl = lectures.get(currentIndex).getLectureHandoutsUrl();
            // Builds the full URL: with typeFunction 2 the handout path goes through UrlHelper,
            // otherwise it is appended after a host chosen by maxNavigatorCount.
            if (VideoConstants.typeFunction == 2) {
                url = UrlHelper.resolveUrl(lectureHandoutsUrl);
            } else {
                if (VideoConstants.maxNavigatorCount == 3) {
                    url = "http://search.images.example/" + lectureHandoutsUrl;
                } else {
                    url = "http://images.example/" + lectureHandoutsUrl;
                }
            }

            Log.e("NewLecturePager", "getLecturePdf lectureUrl:" + url + " LectureHandoutsUrl:" + lectures.get(currentIndex).getLectureHandoutsUrl());

            cacheDir = Environment.getExternalStorageDirectory() + "/"
                    + "Android/data/" + context.getPackageName() + "/cache/lecture/";

            // Captured as final so the callbacks below use the lecture this download was started
            // for, even if currentIndex changes meanwhile.
            final Video.Lecture lecture = lectures.get(currentIndex);
            Observable<ResponseBody> ob = ServiceFactory.getTuService(context).downloadFile(url);
            // The file is named after the lecture id, e.g. id 17 gives cacheDir plus "17.pdf"; the
            // same path is stored in the notes record and opened on success.
            downloadCallback = new DownloadTask<ResponseBody>(cacheDir, String.valueOf(lectures.get(currentIndex).id) + ".pdf") {
                @Override
                public void onStart() {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSuccess(ResponseBody t) {
                    // Runs on the main thread after the body was already handled in doOnNext, so
                    // the file is opened from its cache path.
                    openDownloadedPdf(t);
                }

                // The lecture is captured when the download starts, so the file that gets opened
                // is the one that was downloaded.
                public void openDownloadedPdf(ResponseBody responseBody) {
                    openPdf(cacheDir + String.valueOf(lecture.id) + ".pdf");
                }

                @Override
                public void onError(Throwable e) {
                    // A failed download hides loading and the connection image and shows the
                    // general error view.
                    Log.e("NewLecturePager", "getLecturePdf onError:" + e.toString());
                    loadingView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    pdfView.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                @Override
                public void onProgress(long progress, long total) {

                }
            };
            // A final copy of the task for use inside the anonymous Action1 below.
            final DownloadTask<ResponseBody> callback = downloadCallback;
            // The request and the saving step both run on io threads so disk and database writes
            // stay off the main thread; results then switch to the main thread, where
            // DownloadSubscriber drives the view-updating callbacks.
            downloadSubscription = ob.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(new Action1<ResponseBody>() {
                        @Override
                        public void call(ResponseBody body) {
                            saveLecturePdf(body);
                        }

                        public void saveLecturePdf(ResponseBody body) {
                            if (body != null) {
                                DownloadTask<ResponseBody> downloadTask = callback;
                                //修改或者添加数据库中的笔记字段
                                downloadTask.saveFile(body);
                                // The record marks the lecture as cached rather than saved, with
                                // the path the task was given, so the next loadLectures opens it
                                // from cache instead of downloading again.
                                LectureNotes notesById = new LectureNotes();
                                notesById.setCache(true);
                                notesById.setSave(false);
                                notesById.setId(lecture.getId());
                                notesById.setCachPath(cacheDir + String.valueOf(lecture.id) + ".pdf");
                                notesById.setChapterid(lecture.getChapterId());
                                notesById.setCourseId(lecture.getCourseId());
                                notesById.setLectureName(lecture.getLectureName());
                                notesById.setUrl(lecture.getLectureHandoutsUrl());

                                LectureDao.getInstance().saveNotes(context, notesById);
                                Log.e("NewLecturePager", "saveLecturePdf: name:" +
                                        notesById.getLectureName() +
                                        " filePath:" + notesById.getCachPath() + " courseId:" +
                                        notesById.getCourseId());

                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownloadSubscriber(downloadCallback));
        } else {
            // A lecture without a handout URL shows the general error view.
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
        }
    }

    private void openPdf(String filePath) {
        // An empty path shows the general error view; a path whose file is gone triggers a fresh
        // download instead.
        if (TextUtils.isEmpty(filePath)) {
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
        } else {
            File file = new File(filePath);
            Log.e("NewLecturePager", "open LecturePdf:file exists:" + file.exists());
            //加载pdf
            if (file.exists()) {
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                errorImage.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                // Opens at currentPage so the same lecture resumes where it was, and registers
                // this pager for page changes and load completion.
                pdfView.fromFile(file)                          //获取文件
                        .defaultPage(currentPage)                           //设置默认展示的页面
                        .onPageChange(this)                                 //页面改变的监听
                        .onRender(renderListener)                           //初次加载的监听
                        .enableAnnotationRendering(true)                    //渲染注释
                        .onLoad(this)                                       //加载完成的监听
                        .load();
            } else {
                downloadIfOnline();
            }
        }
    }

    /**
     * Fits the document to the view width once pages are first rendered.
     */
    private OnRenderListener renderListener = new OnRenderListener() {
        @Override
        public void onInitiallyRendered(int nbPages) {
            pdfView.fitToWidth();//适应宽度
        }

    };

    /*
     * 页面改变的监听
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Saves the page so a later openPdf of the same lecture starts there.
        currentPage = page;
    }

    /**
     * Required by OnLoadCompleteListener; nothing is done when loading finishes.
     */
    @Override
    public void loadComplete(int nbPages) {
    }

    public void initData() {
        chapterId2 = ((VideoPlayActivity) context).chapterId;
        userVideoInfo2 = UserVideoInfoDao.getInstance().getUserVideoInfo(context);
        // The inherited chapter list is emptied and, only when chapter names are shown, replaced
        // by the video's chapters; otherwise it stays empty and loadLectures reads lectures from
        // the video directly.
        chapters.clear();
        if (userVideoInfo2.isShowChapterName()) {
            Video mVideo = VideoDao.getInstance().loadVideo(context, userVideoInfo2);
            chapters = mVideo.getChapters();
        }
        loadLectures();

    }

    public void release() {
        // Stops delivery of a pending download before the PDF view is freed.
        if (downloadSubscription != null) {
            downloadSubscription.unsubscribe();
        }
        pdfView.recycle();
    }

}
