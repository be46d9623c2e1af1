/*
 * Generated subclass that binds the fragment's views and its retry click. onCreate registers it
 * with its own OnViewChangedNotifier. onCreateView inflates the layout when the superclass returns
 * none, and onViewCreated then fires the notifier, so onViewChanged looks up the three views,
 * wires the click and calls FillFregement. onDestroyView clears those fields, which is why the
 * base class checks them for null.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.DisscassArea;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.view.XListView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiscussStordedPostFragment_
    extends DiscussStordedPostFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so the registration lands in this
        // fragment's own notifier; the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which leaves the matching
        // fields null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching to the container, since the fragment manager adds the
            // returned view itself.
            contentView_ = inflater.inflate(R.layout.discussstoredfragement, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        myListView = null;
        rl_postnodata_store = null;
        rl_nonet_store = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DiscussStordedPostFragmentBuilder builder() {
        return new DiscussStordedPostFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        myListView = ((XListView) hasViews.internalFindViewById(R.id.lv_myprepost));
        rl_postnodata_store = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_postnodata_store));
        rl_nonet_store = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_nonet_store));
        // The click is wired only when the panel exists in the layout; each click runs
        // rl_nonet_store between the analytics enter and exit calls.
        if (rl_nonet_store != null) {
            rl_nonet_store.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    DiscussStordedPostFragment_.this.rl_nonet_store();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // Runs last, after all three fields are assigned, because FillFregement uses myListView.
        FillFregement();
    }

    public static class DiscussStordedPostFragmentBuilder
        extends FragmentBuilder<DiscussStordedPostFragmentBuilder, DiscussStordedPostFragment>
    {


        @Override
        public DiscussStordedPostFragment build() {
            DiscussStordedPostFragment_ fragment_ = new DiscussStordedPostFragment_();
            // Copies whatever arguments the builder collected onto the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
