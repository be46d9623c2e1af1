/*
 * Subclass of MeFragment that binds its view fields and click handlers through the
 * AndroidAnnotations HasViews and OnViewChangedListener interfaces. The order is fixed by the
 * lifecycle: onCreate installs this instance's notifier so init_ can register the fragment as a
 * listener, onCreateView supplies the fragment_me root, and onViewCreated fires the notifier,
 * which runs onViewChanged. onViewChanged looks up every id, attaches click listeners whose
 * handlers live in MeFragment and ends with FillViews. onDestroyView nulls the root and the bound
 * fields, and the next view creation binds them again. Each click listener reports the click to
 * the VdsAgent and NBSEventTraceEngine agents around the handler call.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView;
import com.garvador.app.Tiiku.Duia.KJZ.view.HomeScrollView;
import com.garvador.app.Tiiku.Duia.KJZ.view.WrapContentViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeFragment_
    extends MeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView; internalFindViewById searches within it, and it is
     * null outside the view's lifetime.
     */
    private View contentView_;
    /**
     * One notifier per fragment instance, so bindings of two MeFragment_ instances never mix.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MeFragment_ .Builder builder() {
        return new MeFragment_ .Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the registration in init_ lands on it; the previous
        // notifier is restored once super.onCreate returns, so outer code sees the notifier it had
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment with whichever notifier is current, which during onCreate is
        // this instance's own; that is what makes onViewCreated reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Called by onViewChanged after the root exists; any call before onCreateView or after
        // onDestroyView gets null for every id.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes precedence; fragment_me is inflated only when
        // the superclass returns null, and it is not attached to the container here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_me, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs first, so any work it does in onViewCreated happens before the
        // fields are bound.
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, because init_ registered it; the fields and
        // listeners exist only from this point on.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every field bound in onViewChanged is cleared so the destroyed hierarchy is not held;
        // they stay null until the next onViewCreated rebinds them, so code that runs in between
        // has to check for null.
        contentView_ = null;
        mMeScrollView = null;
        person_img = null;
        rltv = null;
        mTvName = null;
        mTvDesc = null;
        mImageRight = null;
        going = null;
        learned_classes_num = null;
        right_subject_num = null;
        knowledge_num = null;
        tv_monday = null;
        tv_tuesday = null;
        tv_wendsday = null;
        tv_thirdsday = null;
        tv_firyday = null;
        tv_saturday = null;
        tv_sunday = null;
        rl_me_kjb_1 = null;
        tv_mypost = null;
        tv_myreply = null;
        tv_storedpost = null;
        up_alllook = null;
        rl_lookall = null;
        reply_reddot = null;
        ll_learn_accounting = null;
        ll_learn = null;
        rl_study1 = null;
        rl_study2 = null;
        rl_study3 = null;
        rl_study4 = null;
        rl_like = null;
        ll_task = null;
        rl_learn1 = null;
        rl_learn2 = null;
        rl_learn3 = null;
        rl_learn4 = null;
        rl_learn5 = null;
        rl_learn6 = null;
        rl_weixin = null;
        mViewPage = null;
        ll_line = null;
        rl_orderlist = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's declared type, so a view under that id of another
        // class throws ClassCastException, while an id missing from the layout just leaves the
        // field null.
        mMeScrollView = ((HomeScrollView) hasViews.internalFindViewById(R.id.me_sv));
        person_img = ((CircleImageView) hasViews.internalFindViewById(R.id.person_img));
        rltv = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_log));
        mTvName = ((TextView) hasViews.internalFindViewById(R.id.click_log));
        mTvDesc = ((TextView) hasViews.internalFindViewById(R.id.center_desc));
        mImageRight = ((ImageView) hasViews.internalFindViewById(R.id.to_log));
        going = ((LinearLayout) hasViews.internalFindViewById(R.id.going));
        learned_classes_num = ((TextView) hasViews.internalFindViewById(R.id.learned_classes_num));
        right_subject_num = ((TextView) hasViews.internalFindViewById(R.id.right_subject_num));
        knowledge_num = ((TextView) hasViews.internalFindViewById(R.id.knowledge_num));
        tv_monday = ((TextView) hasViews.internalFindViewById(R.id.tv_monday));
        tv_tuesday = ((TextView) hasViews.internalFindViewById(R.id.tv_tuesday));
        tv_wendsday = ((TextView) hasViews.internalFindViewById(R.id.tv_wendsday));
        tv_thirdsday = ((TextView) hasViews.internalFindViewById(R.id.tv_thirdsday));
        tv_firyday = ((TextView) hasViews.internalFindViewById(R.id.tv_firyday));
        tv_saturday = ((TextView) hasViews.internalFindViewById(R.id.tv_saturday));
        tv_sunday = ((TextView) hasViews.internalFindViewById(R.id.tv_sunday));
        rl_me_kjb_1 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_me_kjb_1));
        tv_mypost = ((TextView) hasViews.internalFindViewById(R.id.tv_mypost));
        tv_myreply = ((TextView) hasViews.internalFindViewById(R.id.tv_myreply));
        tv_storedpost = ((TextView) hasViews.internalFindViewById(R.id.tv_storedpost));
        up_alllook = ((LinearLayout) hasViews.internalFindViewById(R.id.up_alllook));
        rl_lookall = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_lookall));
        reply_reddot = ((ImageView) hasViews.internalFindViewById(R.id.reply_reddot));
        ll_learn_accounting = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_learn_accounting));
        ll_learn = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_learn));
        rl_study1 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_study1));
        rl_study2 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_study2));
        rl_study3 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_study3));
        rl_study4 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_study4));
        rl_like = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_like));
        ll_task = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_task));
        rl_learn1 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_learn1));
        rl_learn2 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_learn2));
        rl_learn3 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_learn3));
        rl_learn4 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_learn4));
        rl_learn5 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_learn5));
        rl_learn6 = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_learn6));
        rl_weixin = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_weixin));
        mViewPage = ((WrapContentViewPager) hasViews.internalFindViewById(R.id.pager));
        ll_line = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_line));
        rl_orderlist = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_orderlist));
        // These eight views are needed only to attach click listeners, so they stay local
        // variables instead of fields and need no clearing in onDestroyView.
        View view_offline = hasViews.internalFindViewById(R.id.rl_offline);
        View view_setting = hasViews.internalFindViewById(R.id.rl_setting);
        View myreply_parent = hasViews.internalFindViewById(R.id.rl_myreply);
        View notify_parent = hasViews.internalFindViewById(R.id.rl_notify);
        View rl_good_price = hasViews.internalFindViewById(R.id.rl_good_price);
        View rl_feedback = hasViews.internalFindViewById(R.id.rl_feedback);
        View nps_parent = hasViews.internalFindViewById(R.id.rl_nps);
        View about_parent  = hasViews.internalFindViewById(R.id.rl_about);
        // Each listener is attached only when its view exists, so a layout without one of these
        // ids still binds without a NullPointerException.
        if (rl_orderlist != null) {
            rl_orderlist.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The click goes to VdsAgent first, then the NBS trace is entered, the handler
                    // runs, and the trace is exited; the exit call is reached only when the
                    // handler returns normally.
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // All rows from here to rl_like share ViewClick and pass the clicked view, so
                    // that view is the only thing ViewClick receives to tell them apart.
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // rltv is bound from the rl_log id, and the avatar (person_img) and the to_log image below
        // route to the same ViewClick, so several parts of the header reach one handler with
        // different views.
        if (this.rltv != null) {
            this.rltv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // rl_offline and rl_setting exist only as locals, so these listeners are the only
        // reference this class keeps to those rows.
        if (view_offline != null) {
            view_offline.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        // Of the three text views bound above, tv_mypost and tv_storedpost get listeners of their
        // own; replies are clicked through the rl_myreply row further down.
        if (tv_mypost != null) {
            tv_mypost.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (person_img != null) {
            person_img.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (mImageRight != null) {
            mImageRight.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        // myreply_parent is the rl_myreply row, separate from the tv_myreply field bound above,
        // which gets no listener in this method.
        if (myreply_parent != null) {
            myreply_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_storedpost != null) {
            tv_storedpost.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        // Only rl_lookall gets a click listener here; up_alllook is bound as a field but is not
        // made clickable in this method.
        if(rl_lookall != null){
            rl_lookall.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // The notify, feedback, nps and about rows are locals as well, attached here and then held
        // only by the view hierarchy.
        if (notify_parent != null) {
            notify_parent.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        // rl_weixin is a field, so besides routing its clicks to ViewClick it stays reachable from
        // MeFragment until onDestroyView clears it.
        if (rl_weixin != null) {
            rl_weixin.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (rl_good_price != null) {
            rl_good_price.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if(rl_feedback!=null){
            rl_feedback.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if(nps_parent!=null){
            nps_parent.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (about_parent != null) {
            about_parent.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        // rl_like is the last row routed to the shared ViewClick; the rows after it call dedicated
        // methods.
        if(rl_like!=null){
            rl_like.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.ViewClick(view);
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        // From rl_study1 on, each row calls its own no-argument method named after the row instead
        // of ViewClick, so those handlers receive no view and each one fixes its own target.
        if(rl_study1!=null){
            rl_study1.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_study1();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if(rl_study2!=null){
            rl_study2.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_study2();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if(rl_study3!=null){
            rl_study3.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_study3();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if(rl_study4!=null){
            rl_study4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_study4();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // The six rl_learn rows follow the same pattern as rl_study, each calling the MeFragment
        // method of the same name.
        if(rl_learn1!=null){
            rl_learn1.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_learn1();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if(rl_learn2!=null){
            rl_learn2.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_learn2();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if(rl_learn3!=null){
            rl_learn3.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_learn3();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if(rl_learn4!=null){
            rl_learn4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_learn4();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if(rl_learn5!=null){
            rl_learn5.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_learn5();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if(rl_learn6!=null){
            rl_learn6.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MeFragment_.this.rl_learn6();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        // FillViews runs last, after every field is bound and every listener attached, so it can
        // read the fields, which are null only where the layout lacks the id.
        FillViews();
    }

    /**
     * Builder lets callers set arguments before the fragment exists and returns the MeFragment_
     * subclass typed as MeFragment.
     */
    public static class Builder
        extends org.androidannotations.api.builder.FragmentBuilder<MeFragment_ .Builder, MeFragment>
    {

        @Override
        public MeFragment build() {
            // Building MeFragment_ instead of MeFragment is what puts the view binding above in
            // place.
            MeFragment_ fragment_ = new MeFragment_();
            // args carries whatever was set on the builder, so the fragment reads it back through
            // getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
