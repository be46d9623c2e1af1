/*
 * Binds the slide-out menu fragment's views and click handlers as a subclass of
 * SlindingMenuFragment. onCreate registers this fragment with its own OnViewChangedNotifier, and
 * onCreateView keeps the root view so internalFindViewById can search it. onViewCreated fires the
 * notifier, which calls onViewChanged to look up every view field, attach click listeners that
 * delegate to inherited methods of the same names, and finally run initView. onDestroyView clears
 * the root and all bound fields, and the nested builder creates instances with an arguments
 * bundle.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.slindingmenu;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvador.app.Tiiku.Duia.KJZ.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Acts both as the HasViews source that the lookups read from and as the OnViewChangedListener
 * that receives the lookup callback.
 */
public final class SlindingMenuFragment_ extends SlindingMenuFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier holding the listeners registered during onCreate; it is only fired
     * from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view of the fragment; it is null before onCreateView and again after onDestroyView, and
     * internalFindViewById depends on it.
     */
    private View contentView_;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay
     * public and take no parameters; arguments travel through setArguments instead.
     */
    public SlindingMenuFragment_()
    {
    }

    /**
     * Entry point for creating the fragment with arguments; for example, builder().build() yields
     * a SlindingMenuFragment_ with the builder's bundle set.
     */
    public static SlindingMenuFragmentBuilder builder()
    {
        return new SlindingMenuFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        // Returns null instead of throwing when no view exists yet or it has been destroyed, which
        // is why every listener attachment in onViewChanged checks its field for null first.
        if (contentView_ == null)
        {
            return null;
        } else
        {
            // The cast is unchecked because T is erased, so a view of the wrong class at an id
            // surfaces as a ClassCastException at the caller's assignment, not here.
            return (T) contentView_.findViewById(i);
        }
    }

    /**
     * Runs inside onCreate while this fragment's notifier is the current one, so the registration
     * lands on onViewChangedNotifier_; the bundle is not read.
     */
    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Listeners registered in init_ go to this fragment's notifier; the previous one is restored afterwards
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        // Restoring the saved notifier means registrations made later by other components do not
        // land on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The superclass gets the first chance to supply the view; the default layout is inflated
        // only if it returns null.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (contentView_ == null)
        {
            // attachToRoot is false because the fragment system adds the returned view to the
            // container itself, and attaching it here would give the view a parent twice.
            contentView_ = layoutinflater.inflate(R.layout.fragment_slindingmenu, viewgroup, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        // The fields are cleared after super.onDestroyView so the fragment, which can outlive its
        // view, no longer holds destroyed views; onViewChanged rebinds them when a new view is
        // created.
        super.onDestroyView();
        contentView_ = null;
        tv_slindingmenu_cache = null;
        tv_slindingmenu_setting = null;
        tv_slindingmenu_kjb = null;
        tv_slindingmenu_duia = null;
        tv_slindingmenu_about = null;
        tv_slindingmenu_res = null;
        tv_slindingmenu_more = null;
        line_slidingmenu = null;
        tv_slindingmenu_wx = null;
        tv_slindingmenu_zan = null;
        tv_sku1 = null;
        tv_sku2 = null;
        tv_sku3 = null;
        rl_sku = null;
        mSlindingMenuSV = null;
        mSkuSelectRecyclerView = null;
        ll_gwy_selectsku = null;
        tv_gwy_skuname = null;
        tv_select = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup goes through internalFindViewById on the passed HasViews (this fragment), so
        // an id absent from the current layout yields null rather than throwing.
        tv_slindingmenu_cache = (TextView)hasviews.internalFindViewById(R.id.tv_slindingmenu_cache);
        tv_slindingmenu_setting = (TextView)hasviews.internalFindViewById(R.id.tv_slindingmenu_setting);
        tv_slindingmenu_kjb = (TextView)hasviews.internalFindViewById(R.id.tv_slindingmenu_kjb);
        tv_slindingmenu_duia = (TextView)hasviews.internalFindViewById(R.id.tv_slindingmenu_duia);
        tv_slindingmenu_about = (TextView)hasviews.internalFindViewById(R.id.tv_slindingmenu_about);
        tv_slindingmenu_res = (TextView)hasviews.internalFindViewById(R.id.tv_slindingmenu_res);
        tv_slindingmenu_more = (TextView)hasviews.internalFindViewById(R.id.tv_slindingmenu_more);
        // There is no explicit cast here because the generic return type is inferred from the
        // field being assigned.
        line_slidingmenu = hasviews.internalFindViewById(R.id.line_slidingmenu);
        tv_slindingmenu_wx = (TextView)hasviews.internalFindViewById(R.id.tv_slindingmenu_wx);
        tv_slindingmenu_zan = (TextView)hasviews.internalFindViewById(R.id.tv_slindingmenu_zan);
        tv_sku1 = (TextView)hasviews.internalFindViewById(R.id.tv_sku1);
        tv_sku2 = (TextView)hasviews.internalFindViewById(R.id.tv_sku2);
        tv_sku3 = (TextView)hasviews.internalFindViewById(R.id.tv_sku3);
        rl_sku = (RelativeLayout)hasviews.internalFindViewById(R.id.rl_sku);
        mSlindingMenuSV = (ScrollView)hasviews.internalFindViewById(R.id.slindingmenu_sv);
        mSkuSelectRecyclerView = (RecyclerView)hasviews.internalFindViewById(R.id.recycler_slindingmenu);
        ll_gwy_selectsku = (LinearLayout)hasviews.internalFindViewById(R.id.ll_gwy_selectsku);
        tv_gwy_skuname = (TextView)hasviews.internalFindViewById(R.id.tv_gwy_skuname);
        tv_select = (TextView)hasviews.internalFindViewById(R.id.tv_select);
        // Listeners are attached only to views that were found; a missing view silently gets no
        // handler.
        if (rl_sku != null)
        {
            rl_sku.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    // Every handler follows the same pattern: VdsAgent.onClick, then the inherited
                    // action call placed between the NBSEventTraceEngine enter and exit calls.
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // Delegates to the inherited action method that shares the field's name, which
                    // Java allows because fields and methods live in separate namespaces.
                    SlindingMenuFragment_.this.rl_sku();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_slindingmenu_cache != null)
        {
            tv_slindingmenu_cache.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_slindingmenu_cache();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_slindingmenu_setting != null)
        {
            tv_slindingmenu_setting.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_slindingmenu_setting();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_slindingmenu_kjb != null)
        {
            tv_slindingmenu_kjb.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_slindingmenu_kjb();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_slindingmenu_duia != null)
        {
            tv_slindingmenu_duia.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_slindingmenu_duia();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_slindingmenu_about != null)
        {
            tv_slindingmenu_about.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_slindingmenu_about();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_slindingmenu_res != null)
        {
            tv_slindingmenu_res.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_slindingmenu_res();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_slindingmenu_more != null)
        {
            tv_slindingmenu_more.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_slindingmenu_more();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_slindingmenu_wx != null)
        {
            tv_slindingmenu_wx.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_slindingmenu_wx();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_slindingmenu_zan != null)
        {
            tv_slindingmenu_zan.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_slindingmenu_zan();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (ll_gwy_selectsku != null)
        {
            ll_gwy_selectsku.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.ll_gwy_selectsku();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // Each of the three SKU text views gets its own handler, tv_sku1 through tv_sku3, rather
        // than one shared handler with an index.
        if (tv_sku1 != null)
        {
            tv_sku1.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_sku1();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_sku2 != null)
        {
            tv_sku2.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_sku2();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if (tv_sku3 != null)
        {
            tv_sku3.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SlindingMenuFragment_.this.tv_sku3();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // initView runs last, after every field is bound and every listener attached, so it sees
        // the views found in the current layout. It runs again each time the view is re-created.
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Because the notifier fires after super.onViewCreated, the superclass's onViewCreated
        // still sees the view fields unbound: null on first creation and cleared after a rebuild.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The builder is parameterized by its own type so that the argument setters inherited from
     * FragmentBuilder return this builder and can be chained.
     */
    public static class SlindingMenuFragmentBuilder extends FragmentBuilder<SlindingMenuFragmentBuilder, SlindingMenuFragment>
    {

        /**
         * Always instantiates the binding subclass even though the declared return type is the
         * base SlindingMenuFragment; args is the bundle accumulated by FragmentBuilder.
         */
        public SlindingMenuFragment build()
        {
            SlindingMenuFragment slindingmenufragment = new SlindingMenuFragment_();
            slindingmenufragment.setArguments(args);
            return slindingmenufragment;
        }

        public SlindingMenuFragmentBuilder()
        {
        }
    }

}
