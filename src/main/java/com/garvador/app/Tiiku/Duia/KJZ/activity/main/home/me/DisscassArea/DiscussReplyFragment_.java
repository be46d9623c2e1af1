/*
 * Subclass of DiscussReplyFragment that assigns its list view, no-data panel and no-network panel
 * from R.layout.discussreplyfragement. onCreate registers this object on its own
 * OnViewChangedNotifier, and onCreateView inflates the layout when the base returns none.
 * onViewCreated triggers onViewChanged, which assigns the views, makes the no-network panel call
 * rl_nonet_reply and then runs FillFregement. onDestroyView clears the references so nothing holds
 * the old view tree.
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

public final class DiscussReplyFragment_
  extends DiscussReplyFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static DiscussReplyFragmentBuilder builder()
  {
    return new DiscussReplyFragmentBuilder();
  }

  /**
   * Registers with whichever notifier onCreate has made current.
   */
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Gives null when no content view exists, which is the case before onCreateView and after
   * onDestroyView.
   */
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    if (this.contentView_ == null)
      return null;
    return (T) this.contentView_.findViewById(paramInt);
  }

  /**
   * Swaps in this fragment's notifier around init_ and super.onCreate, then puts the previous
   * notifier back, so no other fragment's notifier receives this registration.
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
   * Inflates without attaching to the container; the fragment framework attaches the returned
   * view.
   */
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.contentView_ == null)
      this.contentView_ = paramLayoutInflater.inflate(R.layout.discussreplyfragement, paramViewGroup, false);
    return this.contentView_;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
    this.myListView = null;
    this.rl_postnodata_reply = null;
    this.rl_nonet_reply = null;
  }

  /**
   * The list is looked up under lv_myprepost, the same id DiscussPostFragment_ uses. The click
   * listener is set only if the panel exists in the layout. FillFregement runs last, after every
   * field is assigned.
   */
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.myListView = ((XListView)paramHasViews.internalFindViewById(R.id.lv_myprepost));
    this.rl_postnodata_reply = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_postnodata_reply));
    this.rl_nonet_reply = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.rl_nonet_reply));
    if (this.rl_nonet_reply != null)
      this.rl_nonet_reply.setOnClickListener(new View.OnClickListener()
      {
        @Override
        @Instrumented
        public void onClick(View paramView)
        {
          VdsAgent.onClick(this, paramView);
          NBSEventTraceEngine.onClickEventEnter(paramView, this);
          DiscussReplyFragment_.this.rl_nonet_reply();
          NBSEventTraceEngine.onClickEventExit();
        }
      });
    FillFregement();
  }

  /**
   * Notifies once the view exists, so the lookups in onViewChanged can succeed.
   */
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * build returns the subclass with the builder's argument bundle.
   */
  public static class DiscussReplyFragmentBuilder extends FragmentBuilder<DiscussReplyFragmentBuilder, DiscussReplyFragment>
  {
    @Override
    public DiscussReplyFragment build() {
      DiscussReplyFragment_ fragment_ = new DiscussReplyFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }
}
