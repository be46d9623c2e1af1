/*
 * Builds the area's top section from two parts. The first is an auto-looping banner of video
 * courses with position, chapter, learner and study-progress labels. The second is a LoopPagerView
 * of question-bank cards. init shows a placeholder image, hides the banner and fills three
 * placeholder cards; setVideoList and setQuesttionList replace each part with server data, and
 * clear restores both. Taps on a banner page and on a question card both send a local broadcast
 * with the session sku values and both set SpecialAreaMainFragment.firstStart.
 */
package com.evdanix.specialarea.view.widget.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import util.CouponUtils;
import utils.LoginUtils;
import util.StudyProgress;
import session.UserSession;

import com.bumptech.glide.Glide;
import com.evdanix.specialarea.R;
import com.evdanix.specialarea.model.bean.SpecialVideoAndQuestionBean;
import com.evdanix.specialarea.view.fragment.SpecialAreaMainFragment;
import com.evdanix.specialarea.view.rx.ResultObserver;
import com.evdanix.specialarea.view.widget.LoopPagerView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SpecialMainBannerView extends FrameLayout {
    LoopPagerView viewLoopTagView;
    TextView txtPostion;
    TextView totalChapter;
    TextView learnLocation;
    TextView learnPerson;
    TextView txt_count;
    Banner banner;
    ImageView img_videoDefault;
    Context ctx;
    /**
     * Incremented on each page selection and read in the main-thread callback. For example,
     * selecting pages quickly gives seq 1 and then 2; if the reply for 1 lands afterwards, 1 != 2
     * and it is dropped.
     */
    private int studyRequestSeq;

    public SpecialMainBannerView(@NonNull Context context) {
        super(context);
        this.ctx=context;
        init();
    }

    public SpecialMainBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.ctx=context;
        init();
    }

    public SpecialMainBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ctx=context;
        init();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.special_main_banner_view, null);
        viewLoopTagView = root.findViewById(R.id.view_loopTagView);
        // Turns off the overscroll effect at the pager's edges.
        viewLoopTagView.setOverScrollMode(LoopPagerView.OVER_SCROLL_NEVER);

        txtPostion = root.findViewById(R.id.txt_postion);
        totalChapter = root.findViewById(R.id.tv_total_chapter);
        learnLocation = root.findViewById(R.id.tv_learn_location);
        learnPerson = root.findViewById(R.id.tv_learn_person);
        img_videoDefault = root.findViewById(R.id.img_videoDefault);
        txt_count = root.findViewById(R.id.txt_count);
        banner = (Banner) root.findViewById(R.id.banner);
        addView(root);
        // The view starts empty: the placeholder image is visible and the banner stays hidden
        // until setVideoList receives items.
        img_videoDefault.setVisibility(View.VISIBLE);
        banner.setVisibility(View.GONE);
        setDefaultQuestionData();
    }


    /**
     * A null or empty list restores the three placeholder cards; otherwise the cards are rebuilt
     * in list order, one per resource.
     */
    public void setQuesttionList(List<SpecialVideoAndQuestionBean.ResourceListBean> questtionList, SpecialVideoAndQuestionBean question) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (questtionList == null || questtionList.isEmpty()) {
            setDefaultQuestionData();
            return;
        }
        viewLoopTagView.clear();
        // Placeholders cycle by index mod 3, so the fifth card (i = 4) gets ph_two.
        int[] drawableRes = new int[]{R.mipmap.ph_one, R.mipmap.ph_two, R.mipmap.ph_three};
        for (int i = 0; i < questtionList.size(); i++) {
            SpecialVideoAndQuestionBean.ResourceListBean bean = questtionList.get(i);
            SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean dataBean = null;
            // A null dataBean still yields a visible card, but QuestionTagView ignores taps on it.
            try {
                dataBean = getAsBean(bean, question);
            } catch (Exception e) {
            }
            QuestionTagView questionTagView = new QuestionTagView(getContext());
            // Card width is two thirds of the display width, with integer division first: a width
            // of 1080 gives 360 * 2 = 720, and 1081 also gives 720.
            questionTagView.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth() / 3 * 2, ViewGroup.LayoutParams.MATCH_PARENT));
            // The placeholder must be set before initBean, because initBean reads it when starting
            // the image load.
            questionTagView.setDefaultImg(drawableRes[i % 3]);
            questionTagView.initBean(bean, dataBean);
            viewLoopTagView.add(questionTagView);
        }
    }

    /**
     * Returns the first AsBean whose paperNumber equals the resource's paperId. Returns null when
     * none matches, or when any step throws, for example when tiku or its data is missing.
     */
    public SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean getAsBean(SpecialVideoAndQuestionBean.ResourceListBean bean, SpecialVideoAndQuestionBean question) {
        try {
            int courseId = bean.getPaperId();
            List<SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean> listAs = question.getTiku().getData().getAs();
            for (SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean as : listAs) {
                if (as.getPaperNumber() == courseId) return as;
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Always builds exactly three cards without calling initBean, so they show only their
     * placeholder and ignore taps.
     */
    public void setDefaultQuestionData() {
        viewLoopTagView.clear();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int[] drawableRes = new int[]{R.mipmap.ph_one, R.mipmap.ph_two, R.mipmap.ph_three};
        for (int i = 0; i < 3; i++) {
            QuestionTagView questionTagView = new QuestionTagView(getContext());
            questionTagView.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth() / 3 * 2, ViewGroup.LayoutParams.MATCH_PARENT));
            questionTagView.setDefaultImg(drawableRes[i % 3]);
            viewLoopTagView.add(questionTagView);
        }
    }

    /**
     * Resets the labels and banner the same way as an empty setVideoList, then also restores the
     * placeholder question cards.
     */
    public void clear() {
        txt_count.setText("/0");
        txtPostion.setText("0");
        img_videoDefault.setVisibility(View.VISIBLE);
        banner.setVisibility(View.GONE);
        totalChapter.setText("");
        learnPerson.setText("");
        learnLocation.setText("");
        setDefaultQuestionData();
    }


    public void setVideoList(List<SpecialVideoAndQuestionBean.AppCourseDtosBean> videoList) {
        // For a null or empty list this is the same reset as clear, except that the question cards
        // are left as they are.
        if (videoList == null || videoList.size() == 0) {
            txt_count.setText("/0");
            txtPostion.setText("0");
            img_videoDefault.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            totalChapter.setText("");
            learnPerson.setText("");
            learnLocation.setText("");
            return;
        }
        // The count shows "/N" and the position shows 0 until a page is selected, after which the
        // position shows the 1-based index.
        txt_count.setText("/" + videoList.size());
        txtPostion.setText("0");
        img_videoDefault.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<String>();
        for (SpecialVideoAndQuestionBean.AppCourseDtosBean bean : videoList) {
            // Image order matches videoList, so banner positions can index videoList directly in
            // the page and click listeners.
            list.add(bean.getImage());
        }
        List<String> imgs = list;
        banner.setAdapter(new BannerImageAdapter<String>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, String path, int position, int size) {
                ImageView imageView = holder.imageView;
                Context context = imageView.getContext();
                RequestOptions options = new RequestOptions();
                // Each path is loaded as the base URL plus the path, through the CouponUtils
                // transform, sized to the holder's current width and height, with ph_banner shown
                // until it loads.
                options = options.transform(new CouponUtils(context, 5)).
                        override(imageView.getWidth(), imageView.getHeight())
                        .placeholder(R.drawable.ph_banner);
                Glide.with(context)
                        .load(LoginUtils.getBaseUrl() + path.toString())
                        .apply(options)
                        .into(imageView);
            }
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                txtPostion.setText((position + 1) + "");
                // The chapter and lecture counts come from the course at the selected position.
                totalChapter.setText("共：" + videoList.get(position).getChapterNum() + "章" + videoList.get(position).getLectureNum() + "节");
                learnPerson.setText(videoList.get(position).getStudentNum() + "人学习");
                // The study record is read on an IO thread and the label is updated on the main
                // thread; only the reply for the most recently selected page is shown.
                final int requestSeq = ++studyRequestSeq;
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) {
                        // This runs on an IO thread; an empty study record selects the not-started
                        // text, otherwise the record is appended to the fixed prefix.
                        String currentStudy = requqestCurrentStudy(getContext(), videoList.get(position).getId());
                        emitter.onNext(TextUtils.isEmpty(currentStudy) ? "还没开始学习" : ("学习到" + currentStudy));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver<String>() {
                            @Override
                            public void onNext(String studyText) {
                                super.onNext(studyText);
                                if (requestSeq != studyRequestSeq) return;
                                learnLocation.setText(studyText);
                            }
                        });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // banner 1.x's style 0 (no indicator) is banner 2.x's default: no indicator is set.
        banner.setDatas(imgs);
        banner.isAutoLoop(true);
        //设置轮播时间
        banner.setLoopTime(3500);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The click listener is set after start. Each click indexes videoList by banner position
        // and sends the video broadcast for a non-null course.
        banner.setOnBannerListener(new OnBannerListener<String>() {
            @Override
            public void OnBannerClick(String data, int postion) {
                SpecialVideoAndQuestionBean.AppCourseDtosBean bean = videoList.get(postion);
                if (bean != null) {
                    startVideoIntent(bean);
                }
            }
        });
    }

    /**
     * Uses the same broadcast scheme as a QuestionTagView tap, but with the video action and the
     * course bean as the extra.
     */
    private void startVideoIntent(SpecialVideoAndQuestionBean.AppCourseDtosBean bean) {
        Intent intent = new Intent();
        intent.addCategory(getContext().getPackageName());
        intent.setAction("com.evdanix.specialarea.intent_video");
        intent.putExtra("special_area_extra_video", bean);
        intent.putExtra("special_area_extra_sku", UserSession.getInstance().getSku() + "");
        intent.putExtra("special_area_extra_virtual_sku", UserSession.getInstance().getVirtualSku() + "");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        SpecialAreaMainFragment.firstStart = true;
    }


    /**
     * Returns an empty string when the session has no StudyProgress, otherwise what getLearnRecord
     * gives for the course id. It is called off the main thread from onPageSelected.
     */
    public String requqestCurrentStudy(Context context, int id) {
        StudyProgress studyProgress = UserSession.getInstance().getStudyProgress();
        if (studyProgress != null) {
            return studyProgress.getLearnRecord(context, id);
        } else {
            return "";
        }
    }
}
