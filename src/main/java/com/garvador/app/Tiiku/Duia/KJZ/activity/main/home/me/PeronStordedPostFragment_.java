/*
 * Subclass of PeronStordedPostFragment that assigns the loading image, the no-data text, the
 * no-network image and the RecyclerView from R.layout.personstoredfragement. onCreate registers
 * this object on its own OnViewChangedNotifier. onCreateView inflates the layout when the base
 * returns none, and onViewCreated fires the notifier. That calls onViewChanged, which assigns the
 * four views, makes a tap on the no-data text call initClick and then runs FillFregement.
 * onDestroyView clears the view references.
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

public final class PeronStordedPostFragment_
  extends PeronStordedPostFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static PeronStordedPostFragmentBuilder builder()
  {
    return new PeronStordedPostFragmentBuilder();
  }

  /**
   * Registration goes to the notifier that onCreate has made current.
   */
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Returns null while no content view is held, so lookups made before inflation or after
   * destruction yield null.
   */
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    if (this.contentView_ == null)
      return null;
    return (T) this.contentView_.findViewById(paramInt);
  }

  /**
   * Installs onViewChangedNotifier_ only for init_ and super.onCreate and then restores the
   * previous notifier, keeping the registration on this fragment's own notifier.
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
   * Falls back to inflating the layout, without attaching it to the container, when the base
   * supplies no view.
   */
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.contentView_ == null)
      this.contentView_ = paramLayoutInflater.inflate(R.layout.personstoredfragement, paramViewGroup, false);
    return this.contentView_;
  }

  /**
   * After this, internalFindViewById returns null and the base class sees null view fields.
   */
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
    this.loading = null;
    this.tv_nodata_stored = null;
    this.iv_nonet_stored = null;
    this.recycler_stored = null;
  }

  /**
   * The tap listener goes on the no-data text, not on the no-network image, and only if that text
   * exists in the layout. FillFregement runs after all four fields are set.
   */
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.loading = ((ImageView)paramHasViews.internalFindViewById(R.id.loading));
    this.tv_nodata_stored = ((TextView)paramHasViews.internalFindViewById(R.id.tv_nodata_stored));
    this.iv_nonet_stored = ((ImageView)paramHasViews.internalFindViewById(R.id.iv_nonet_stored));
    this.recycler_stored = ((RecyclerView)paramHasViews.internalFindViewById(R.id.recycler_stored));
    if (this.tv_nodata_stored != null)
      this.tv_nodata_stored.setOnClickListener(new View.OnClickListener()
      {
        @Override
        @Instrumented
        public void onClick(View paramView)
        {
          VdsAgent.onClick(this, paramView);
          NBSEventTraceEngine.onClickEventEnter(paramView, this);
          PeronStordedPostFragment_.this.initClick();
          NBSEventTraceEngine.onClickEventExit();
        }
      });
    FillFregement();
  }

  /**
   * Notifies after the view is created, so onViewChanged finds the ids in it.
   */
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * build returns the subclass with the arguments collected by the builder.
   */
  public static class PeronStordedPostFragmentBuilder extends FragmentBuilder<PeronStordedPostFragmentBuilder, PeronStordedPostFragment>
  {
    @Override
    public PeronStordedPostFragment build() {
      PeronStordedPostFragment_ fragment_ = new PeronStordedPostFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }
}
