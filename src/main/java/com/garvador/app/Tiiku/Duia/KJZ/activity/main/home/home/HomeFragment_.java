/*
 * Subclass of HomeFragment that supplies the home screen's layout, binds its views to the parent's
 * fields and wires their click handlers. In onCreate it briefly installs its own
 * OnViewChangedNotifier as the static current notifier and registers itself on it. onCreateView
 * keeps the root view in contentView_. onViewCreated then fires the notifier, which calls
 * onViewChanged: there each field is looked up through internalFindViewById, listeners are
 * attached to the views that were found, and initview runs. onDestroyView clears the root and the
 * bound fields so they no longer reference the destroyed hierarchy, and instances are made through
 * the nested builder, which attaches the argument bundle.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.home;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.view.HomeScrollView;
import com.garvador.app.Tiiku.Duia.KJZ.view.fancycoverflow.FancyCoverFlow;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so it can be the view source passed to onViewChanged, and
 * OnViewChangedListener so it receives that call itself; the same instance plays both roles.
 */
public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView. It is null before the view is created and again after
     * onDestroyView, and internalFindViewById searches only beneath it.
     */
    private View contentView_;
    /**
     * Per-instance notifier. It collects the listeners registered while it is the static current
     * notifier during onCreate, and it is fired on each view creation in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that registerOnViewChangedListener in init_, and
        // any registration made during super.onCreate, lands on it rather than on whatever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run between the swap and the restore; it runs before super.onCreate, so the
        // listener is already registered when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so the static slot is left as it was found; without this,
        // later registrations made elsewhere would go into this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * HasViews lookup used by onViewChanged. It returns null before onCreateView, after
     * onDestroyView, and when the id is absent from the hierarchy. The cast to T is unchecked, so
     * a view of the wrong type fails at the cast in the caller, not here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may build its own view, and its result is used when non-null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback inflation of R.layout.fragment_home. attachToRoot is false because the
            // fragment framework adds the returned view to container itself.
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Parent teardown runs first, while the fields are still set, so it can still use them.
        super.onDestroyView();
        // Clearing the root makes internalFindViewById return null until the next onCreateView.
        // The resets below mirror the assignments in onViewChanged, so a field bound there needs a
        // matching reset here. The fragment object can outlive its view, for example on the back
        // stack, and these references would otherwise keep the old hierarchy in memory.
        contentView_ = null;
        ll_exam_and_qa = null;
        ll_ychf = null;
        main_grallery = null;
        rl_examtime = null;
        rl_tab = null;
        elite_title_rl = null;
        rl_ex = null;
        tv_examdays = null;
        tv_exam = null;
        scroll_homefra = null;
        rl_livingmodle = null;
        iv_living = null;
        tv_livingicon = null;
        rl_qtmodle = null;
        tv_qtmodle = null;
        tv_qtmodle_no = null;
        iv_come_on = null;
        rl_kjbmodle = null;
        rl_xnmodle = null;
        cl_home_study = null;
        fl_home_living = null;
        tv_livingicon_s = null;
        iv_living_s = null;
        fl_home_xn = null;
        fl_home_qt = null;
        tv_elite_title = null;
        tv_elite_view = null;
        tv_elite_zan = null;
        tv_elite_comment = null;
        iv_elite = null;
        iv_elite1 = null;
        iv_elite2 = null;
        iv_elite3 = null;
        iv_elite4 = null;
        tv_change = null;
        rl_elite = null;
        iv_elite_loading = null;
        rl_elite_content = null;
        textView = null;
        mAnswerRecycler = null;
        mTeacherTab = null;
        mTeacherBiShiTv = null;
        mTeacherMianShiTv = null;
        mTeacherMandarinTv = null;
        mTeacherViewPager = null;
        mTeacherTabLine2 = null;
        mTeacherTabTabLine = null;
        ll_xnandkjb = null;
        iv_examtimetext = null;
        rl_xnpopwindow = null;
        tv_xnpopwindow = null;
        rl_continue = null;
        tv_continue = null;
        tv_continuetime = null;
        iv_continueclose = null;
        pager = null;
        tv_home_kjjc = null;
        ll_line = null;
        tv_home_cjfg = null;
        lv_ychf_layout = null;
        rl_layout_kjjc = null;
        rl_layout_cjfg = null;
        ll_ad = null;
        rl_ad = null;
        rl_dot = null;
        dotLl = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current. That is only this fragment's own notifier
        // because onCreate calls this inside the swap; called anywhere else, the listener would
        // attach to an unrelated notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The framework calls this after onCreateView returns, so contentView_ is already set when the
     * notifier fires.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated runs before any field is bound, so during it the fields are
        // still null on first creation and after each onDestroyView.
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered in onCreate, passing this fragment as
        // the HasViews source. Because this runs on every view creation, binding and listener
        // wiring repeat whenever the view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment: set arguments on the returned builder, then call
     * build.
     */
    public static HomeFragment_.HomeFragmentBuilder builder() {
        return new HomeFragment_.HomeFragmentBuilder();
    }

    /**
     * Binds in a fixed order: every lookup first, then the listeners, then initview. A lookup
     * yields null when the id is missing from the inflated layout. Each explicit cast throws
     * ClassCastException if the layout view with that id has a different type.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ll_exam_and_qa = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_exam_and_qa));
        ll_ychf = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_ychf));
        main_grallery = ((FancyCoverFlow) hasViews.internalFindViewById(R.id.main_grallery));
        rl_examtime = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_examtime));
        rl_tab = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_tab));
        elite_title_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.elite_title_rl));
        rl_ex = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_ex));
        tv_examdays = ((TextView) hasViews.internalFindViewById(R.id.tv_examdays));
        tv_exam = ((TextView) hasViews.internalFindViewById(R.id.tv_exam));
        scroll_homefra = ((HomeScrollView) hasViews.internalFindViewById(R.id.scroll_homefra));
        rl_livingmodle = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_livingmodle));
        iv_living = ((ImageView) hasViews.internalFindViewById(R.id.iv_living));
        tv_livingicon = ((TextView) hasViews.internalFindViewById(R.id.tv_livingicon));
        rl_qtmodle = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_qtmodle));
        tv_qtmodle = ((TextView) hasViews.internalFindViewById(R.id.tv_qtmodle));
        tv_qtmodle_no = ((TextView) hasViews.internalFindViewById(R.id.tv_qtmodle_no));
        iv_come_on = ((ImageView) hasViews.internalFindViewById(R.id.iv_come_on));
        rl_kjbmodle = ((TextView) hasViews.internalFindViewById(R.id.rl_kjbmodle));
        rl_xnmodle = ((TextView) hasViews.internalFindViewById(R.id.rl_xnmodle));
        cl_home_study = ((LinearLayout) hasViews.internalFindViewById(R.id.cl_home_study));
        fl_home_living = ((RelativeLayout) hasViews.internalFindViewById(R.id.fl_home_living));
        tv_livingicon_s = ((TextView) hasViews.internalFindViewById(R.id.tv_livingicon_s));
        iv_living_s = ((ImageView) hasViews.internalFindViewById(R.id.iv_living_s));
        fl_home_xn = ((TextView) hasViews.internalFindViewById(R.id.fl_home_xn));
        fl_home_qt = ((TextView) hasViews.internalFindViewById(R.id.fl_home_qt));
        tv_elite_title = ((TextView) hasViews.internalFindViewById(R.id.tv_elite_title));
        tv_elite_view = ((TextView) hasViews.internalFindViewById(R.id.tv_elite_view));
        tv_elite_zan = ((TextView) hasViews.internalFindViewById(R.id.tv_elite_zan));
        tv_elite_comment = ((TextView) hasViews.internalFindViewById(R.id.tv_elite_comment));
        iv_elite = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_elite));
        iv_elite1 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_elite1));
        iv_elite2 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_elite2));
        iv_elite3 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_elite3));
        iv_elite4 = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_elite4));
        tv_change = ((TextView) hasViews.internalFindViewById(R.id.tv_change));
        rl_elite = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_elite));
        iv_elite_loading = ((ImageView) hasViews.internalFindViewById(R.id.iv_elite_loading));
        rl_elite_content = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_elite_content));
        textView = ((TextView) hasViews.internalFindViewById(R.id.textView));
        mAnswerRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_homefr));
        mTeacherTab = ((LinearLayout) hasViews.internalFindViewById(R.id.teacher_tab));
        mTeacherBiShiTv = ((TextView) hasViews.internalFindViewById(R.id.teacher_tab_bishi));
        mTeacherMianShiTv = ((TextView) hasViews.internalFindViewById(R.id.teacher_tab_mianshi));
        mTeacherMandarinTv = ((TextView) hasViews.internalFindViewById(R.id.teacher_tab_mandarin));
        mTeacherViewPager = ((ViewPager) hasViews.internalFindViewById(R.id.teacher_tab_viewpager));
        // There is no explicit cast here; the field gets its type from the inferred generic return
        // of internalFindViewById.
        mTeacherTabLine2 = hasViews.internalFindViewById(R.id.teacher_tab_line2);
        mTeacherTabTabLine = ((LinearLayout) hasViews.internalFindViewById(R.id.teacher_tab_tabline));
        ll_xnandkjb = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_xnandkjb));
        iv_examtimetext = ((ImageView) hasViews.internalFindViewById(R.id.iv_examtimetext));
        rl_xnpopwindow = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_xnpopwindow));
        tv_xnpopwindow = ((TextView) hasViews.internalFindViewById(R.id.tv_xnpopwindow));
        rl_continue = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_continue));
        tv_continue = ((TextView) hasViews.internalFindViewById(R.id.tv_continue));
        tv_continuetime = ((TextView) hasViews.internalFindViewById(R.id.tv_continuetime));
        iv_continueclose = ((ImageView) hasViews.internalFindViewById(R.id.iv_continueclose));
        pager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        tv_home_kjjc = ((TextView) hasViews.internalFindViewById(R.id.tv_home_kjjc));
        ll_line = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_line));
        tv_home_cjfg = ((TextView) hasViews.internalFindViewById(R.id.tv_home_cjfg));
        lv_ychf_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.lv_ychf_layout));
        rl_layout_kjjc = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_layout_kjjc));
        rl_layout_cjfg = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_layout_cjfg));
        ll_ad = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_ad));
        rl_ad = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_ad));
        rl_dot = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_dot));
        dotLl = ((LinearLayout) hasViews.internalFindViewById(R.id.dotLl));
        // Listeners are attached only to views that were found, so a layout without a given id
        // simply gets no handler for it. Each handler calls VdsAgent.onClick first, then calls the
        // fragment's method between NBSEventTraceEngine.onClickEventEnter and onClickEventExit.
        // The same shape repeats for every listener below.
        if (tv_change!= null) {
            tv_change.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // HomeFragment_.this is needed because a plain this here would refer to the
                    // anonymous listener.
                    HomeFragment_.this.tv_change();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        // Both rl_livingmodle and fl_home_living, and likewise the qt and xn pairs further down,
        // have their own handler methods rather than a shared one.
        if (rl_livingmodle!= null) {
            rl_livingmodle.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.rl_livingmodle();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (fl_home_living!= null) {
            fl_home_living.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.fl_home_living();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (iv_continueclose!= null) {
            iv_continueclose.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.iv_continueclose();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (rl_continue!= null) {
            rl_continue.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.rl_continue();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (rl_qtmodle!= null) {
            rl_qtmodle.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.rl_qtmodle();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (fl_home_qt!= null) {
            fl_home_qt.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.fl_home_qt();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (rl_kjbmodle!= null) {
            rl_kjbmodle.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.rl_kjbmodle();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (rl_xnmodle!= null) {
            rl_xnmodle.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.rl_xnmodle();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (fl_home_xn!= null) {
            fl_home_xn.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.fl_home_xn();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (rl_examtime!= null) {
            rl_examtime.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.rl_examtime();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (rl_elite!= null) {
            rl_elite.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.rl_elite();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        // The three teacher tab views and the two rl_layout_ views all call teacherTabOnClick with
        // the clicked view, while every other handler takes no argument. That method can tell
        // these five sources apart only through the view it is given.
        if (mTeacherBiShiTv!= null) {
            mTeacherBiShiTv.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.teacherTabOnClick(view);
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (mTeacherMianShiTv!= null) {
            mTeacherMianShiTv.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.teacherTabOnClick(view);
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (mTeacherMandarinTv!= null) {
            mTeacherMandarinTv.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.teacherTabOnClick(view);
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        // Shares teacherTabOnClick with the three tab views above, even though it is not part of
        // the mTeacher group of fields.
        if (rl_layout_kjjc!= null) {
            rl_layout_kjjc.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.teacherTabOnClick(view);
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        if (rl_layout_cjfg!= null) {
            rl_layout_cjfg.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.teacherTabOnClick(view);
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        // Last listener wired; every lookup has already run, so all fields are assigned before any
        // listener can fire.
        if (rl_xnpopwindow!= null) {
            rl_xnpopwindow.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    HomeFragment_.this.rl_xnpopwindow();
                    NBSEventTraceEngine.onClickEventExit();

}
            }
            );
        }
        // Called last, after every lookup and listener above, so it may read any bound field.
        // Fields whose ids are missing from the layout are null at this point.
        initview();
    }

    /**
     * FragmentBuilder takes the builder type itself for fluent chaining and HomeFragment as the
     * declared product. Callers therefore receive the parent type even though a HomeFragment_ is
     * built.
     */
    public static class HomeFragmentBuilder
        extends FragmentBuilder<HomeFragment_.HomeFragmentBuilder, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            // Always instantiates HomeFragment_, the subclass that performs the view binding and
            // listener wiring above.
            HomeFragment_ fragment_ = new HomeFragment_();
            // args is the bundle held by FragmentBuilder. It is set before the fragment is
            // returned, so it is available from getArguments() in the fragment's lifecycle
            // methods.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
