/*
 * Subclass of DiscussPostFragment that assigns its view fields and click handler from the inflated
 * layout. onCreate registers this object on its own OnViewChangedNotifier. onCreateView inflates
 * R.layout.discussfragement when the base returns no view. onViewCreated fires the notifier, which
 * calls onViewChanged to look up the four views, wire the rl_nonet click and run FillFregement.
 * onDestroyView clears the view references, so late Handler messages in the base class find null
 * and skip their updates.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.DisscassArea;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DiscussPostFragment_
  extends DiscussPostFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static DiscussPostFragmentBuilder builder()
  {
    return new DiscussPostFragmentBuilder();
  }

  /**
   * Registers with whichever notifier is current, which is why onCreate swaps its own notifier in
   * first.
   */
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Returns null before onCreateView or after onDestroyView, so a lookup made then leaves the
   * field null.
   */
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    if (this.contentView_ == null)
      return null;
    return (T) this.contentView_.findViewById(paramInt);
  }

  /**
   * Makes onViewChangedNotifier_ the current notifier only for init_ and super.onCreate, then
   * restores the previous one, so the registration lands on this fragment's notifier.
   */
  @Override
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  /**
   * Inflates without attaching to the container; the returned view is attached by the fragment
   * framework.
   */
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.contentView_ == null)
      this.contentView_ = paramLayoutInflater.inflate(R.layout.discussfragement, paramViewGroup, false);
    return this.contentView_;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
    this.myListView = null;
    this.loading = null;
    this.rl_postnodata = null;
    this.rl_nonet = null;
  }

  /**
   * The views are assigned before FillFregement, which uses myListView and loading without null
   * checks.
   */
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.myListView = ((XListView)paramHasViews.internalFindViewById(R.id.lv_myprepost));
    this.loading = ((ImageView)paramHasViews.internalFindViewById(R.id.fragement_loading));
    this.rl_postnodata = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_postnodata));
    this.rl_nonet = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_nonet));
    if (this.rl_nonet != null)
      this.rl_nonet.setOnClickListener(new View.OnClickListener()
      {
        @Override
        @Instrumented
        public void onClick(View paramView)
        {
          VdsAgent.onClick(this, paramView);
          NBSEventTraceEngine.onClickEventEnter(paramView, this);
          DiscussPostFragment_.this.rl_nonet();
          NBSEventTraceEngine.onClickEventExit();
        }
      });
    FillFregement();
  }

  /**
   * Notifies only after the view exists, so internalFindViewById can resolve the ids.
   */
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * build always returns the subclass, carrying the arguments collected by the builder.
   */
  public static class DiscussPostFragmentBuilder extends FragmentBuilder<DiscussPostFragmentBuilder, DiscussPostFragment>
  {
    @Override
    public DiscussPostFragment build() {
      DiscussPostFragment_ fragment_ = new DiscussPostFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }
}
