/*
 * Subclass of PeronpostFragment that assigns the loading image, the no-network image, the no-data
 * text and the RecyclerView from R.layout.personpostfragement. onCreate registers this object on
 * its own OnViewChangedNotifier, and onCreateView inflates the layout when the base returns none.
 * onViewCreated fires the notifier, which calls onViewChanged. That assigns the views, makes a tap
 * on the no-data text call initClick and finally runs FillFregement. onDestroyView clears the
 * references again.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvador.app.Tiiku.Duia.KJZ.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PeronpostFragment_
  extends PeronpostFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static PeronpostFragmentBuilder builder()
  {
    return new PeronpostFragmentBuilder();
  }

  /**
   * Registers with the notifier made current by onCreate.
   */
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Gives null until a content view exists and again after onDestroyView.
   */
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    if (this.contentView_ == null)
      return null;
    return (T) this.contentView_.findViewById(paramInt);
  }

  /**
   * Sets this fragment's notifier as current only around init_ and super.onCreate, then restores
   * the previous one, so the registration goes nowhere else.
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
   * Inflates without attaching to the container, leaving attachment to the fragment framework.
   */
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.contentView_ == null)
      this.contentView_ = paramLayoutInflater.inflate(R.layout.personpostfragement, paramViewGroup, false);
    return this.contentView_;
  }

  /**
   * Drops the content view and every bound view, so nothing from the destroyed view tree is
   * reachable through this fragment.
   */
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
    this.loading = null;
    this.iv_nonet = null;
    this.tv_postnodata = null;
    this.recycler_mypost = null;
  }

  /**
   * The listener is attached to the no-data text, only if present. All four fields are assigned
   * before FillFregement runs.
   */
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.loading = ((ImageView)paramHasViews.internalFindViewById(R.id.loading));
    this.iv_nonet = ((ImageView)paramHasViews.internalFindViewById(R.id.iv_nonet));
    this.tv_postnodata = ((TextView)paramHasViews.internalFindViewById(R.id.tv_postnodata));
    this.recycler_mypost = ((RecyclerView)paramHasViews.internalFindViewById(R.id.recycler_mypost));
    if (this.tv_postnodata != null)
      this.tv_postnodata.setOnClickListener(new View.OnClickListener()
      {
        @Override
        @Instrumented
        public void onClick(View paramView)
        {
          VdsAgent.onClick(this, paramView);
          NBSEventTraceEngine.onClickEventEnter(paramView, this);
          PeronpostFragment_.this.initClick();
          NBSEventTraceEngine.onClickEventExit();
        }
      });
    FillFregement();
  }

  /**
   * Notifies only once the view exists, so the lookups can resolve.
   */
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * build returns the subclass with the builder's arguments.
   */
  public static class PeronpostFragmentBuilder extends FragmentBuilder<PeronpostFragmentBuilder, PeronpostFragment>
  {
    @Override
    public PeronpostFragment build() {
      PeronpostFragment_ fragment_ = new PeronpostFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }
}
