/*
 * Subclass of PersonReplyFragment that assigns the loading image, the no-network image, the
 * RecyclerView and the no-data text from R.layout.personreplyfragement. onCreate registers this
 * object on its own OnViewChangedNotifier, and onCreateView inflates the layout when the base
 * supplies none. onViewCreated fires the notifier, which calls onViewChanged to assign the views
 * and run FillFregement; unlike its sibling fragments, it wires no click handler. onDestroyView
 * clears the references.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvador.app.Tiiku.Duia.KJZ.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonReplyFragment_
  extends PersonReplyFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static PersonReplyFragmentBuilder builder()
  {
    return new PersonReplyFragmentBuilder();
  }

  /**
   * Registers with whichever notifier onCreate has installed.
   */
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Returns null when no content view is held.
   */
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    if (this.contentView_ == null)
      return null;
    return (T) this.contentView_.findViewById(paramInt);
  }

  /**
   * Makes this fragment's notifier current only for init_ and super.onCreate, then restores the
   * previous notifier.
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
   * Inflates without attaching to the container when the base returns no view.
   */
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.contentView_ == null)
      this.contentView_ = paramLayoutInflater.inflate(R.layout.personreplyfragement, paramViewGroup, false);
    return this.contentView_;
  }

  /**
   * Clears the content view and the four view fields together.
   */
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
    this.loading = null;
    this.iv_nonet_reply = null;
    this.recycler_reply = null;
    this.tv_replynodata_reply = null;
  }

  /**
   * Assigns all four views, then calls FillFregement; no listener is set here.
   */
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.loading = ((ImageView)paramHasViews.internalFindViewById(R.id.loading));
    this.iv_nonet_reply = ((ImageView)paramHasViews.internalFindViewById(R.id.iv_nonet_reply));
    this.recycler_reply = ((RecyclerView)paramHasViews.internalFindViewById(R.id.recycler_reply));
    this.tv_replynodata_reply = ((TextView)paramHasViews.internalFindViewById(R.id.tv_replynodata_reply));
    FillFregement();
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * build returns the subclass with the builder's arguments.
   */
  public static class PersonReplyFragmentBuilder extends FragmentBuilder<PersonReplyFragmentBuilder, PersonReplyFragment>
  {
    @Override
    public PersonReplyFragment build() {
      PersonReplyFragment_ fragment_ = new PersonReplyFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }
}
