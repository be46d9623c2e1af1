/*
 * Extends VideoListFragment to bind its views by id and wire their clicks. onCreate briefly
 * installs this instance's notifier so that init_ registers the fragment as its listener, then
 * restores the previous notifier. After onCreateView stores the root, onViewCreated fires the
 * notifier. onViewChanged then looks up each view, attaches click listeners that call the method
 * of the same name, and finally calls initview. onDestroyView drops the root and every bound view,
 * and the nested builder creates instances with arguments.
 */
package com.evdanix.teacher.activity.videolist;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public final class VideoListFragment_
        extends VideoListFragment
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Root view returned by the parent's onCreateView. It is null before that and after
     * onDestroyView, and lookups then return null.
     */
    private View contentView_;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ takes no notifier argument and registers with
        // whichever one is installed. The swap must therefore surround init_, and restoring the
        // previous notifier keeps other registrations separate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type only fails at the caller's
        // assignment.
        return ((contentView_ == null)?null:(T) contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared after super so the fragment does not keep the destroyed hierarchy.
        // onViewChanged assigns them again when the next view is created.
        super.onDestroyView();
        contentView_ = null;
        tv_bishi = null;
        tv_mianshi = null;
        tv_putonghua = null;
        ll_line = null;
        vp = null;
        action_bar_back = null;
        iv_zixun = null;
        rl_nonet = null;
        tv_title = null;
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires after super.onViewCreated, so binding sees the finished view.
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    public static VideoListFragmentBuilder builder() {
        return new VideoListFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A lookup returns null when the layout has no such id. Each listener below is only
        // attached when its view was found.
        tv_bishi = ((TextView) hasViews.internalFindViewById(R.id.tv_bishi));
        tv_mianshi = ((TextView) hasViews.internalFindViewById(R.id.tv_mianshi));
        tv_putonghua = ((TextView) hasViews.internalFindViewById(R.id.tv_putonghua));
        ll_line = ((ImageView) hasViews.internalFindViewById(R.id.ll_line));
        vp = ((ViewPager) hasViews.internalFindViewById(R.id.vp));
        action_bar_back = ((LinearLayout) hasViews.internalFindViewById(R.id.action_bar_back));
        iv_zixun = ((ImageView) hasViews.internalFindViewById(R.id.iv_zixun));
        rl_nonet = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_nonet));
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        if (tv_bishi!= null) {
            // Every listener follows the same pattern: it reports the click to VdsAgent, wraps the
            // call to the fragment method with enter and exit tracing, and calls that method in
            // between.
            tv_bishi.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this,view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VideoListFragment_.this.tv_bishi();
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (tv_mianshi!= null) {
            tv_mianshi.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this,view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VideoListFragment_.this.tv_mianshi();
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (tv_putonghua!= null) {
            tv_putonghua.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this,view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VideoListFragment_.this.tv_putonghua();
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (action_bar_back!= null) {
            action_bar_back.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this,view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VideoListFragment_.this.action_bar_back();
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (ll_line!= null) {
            ll_line.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this,view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VideoListFragment_.this.ll_line();
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (iv_zixun!= null) {
            iv_zixun.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this,view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VideoListFragment_.this.iv_zixun();
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        if (rl_nonet!= null) {
            rl_nonet.setOnClickListener(new View.OnClickListener() {


                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this,view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VideoListFragment_.this.rl_nonet();
                    NBSEventTraceEngine.onClickEventExit();
                }

            });
        }
        // initview runs last, after every field is bound and every listener is attached.
        initview();
    }

    public static class VideoListFragmentBuilder
            extends org.androidannotations.api.builder.FragmentBuilder<VideoListFragmentBuilder, VideoListFragment>
    {


        @Override
        public VideoListFragment build() {
            // build returns this subclass rather than the base class, so view binding takes place.
            // args holds whatever was collected through the builder.
            VideoListFragment_ fragment_ = new VideoListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
