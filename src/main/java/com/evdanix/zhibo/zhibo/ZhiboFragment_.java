/*
 * Binds the views for ZhiboFragment and routes their clicks back to its handler methods. In
 * onCreate, this fragment's notifier is installed while init_ registers the fragment as its own
 * listener. In onViewCreated, that notifier fires onViewChanged. onViewChanged looks up each view
 * in the root that onCreateView stored, attaches click listeners, then runs afterViews.
 * onDestroyView clears the root and every bound field, and Builder creates instances carrying
 * their arguments.
 */
package com.evdanix.zhibo.zhibo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.zhibo.R;
import com.evdanix.zhibo.view.CustomViewpager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public final class ZhiboFragment_
  extends ZhiboFragment
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  
  private View contentView_;
  
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration in init_ goes to whichever notifier is current, so this fragment's notifier is
    // installed first. The previous one is restored after super.onCreate returns.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  /**
   * Returns null before onCreateView has stored the root and again after onDestroyView has cleared
   * it, so lookups outside that window find nothing.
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
    // The root from the superclass is kept so internalFindViewById can search it later.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the root and every bound view stops the fragment from holding a view tree that has
    // been torn down, and leaves the fields null until views are bound again.
    contentView_ = null;
    kuaiji_bt_today = null;
    kuaiji_bt_jinqi = null;
    kuaiji_vp = null;
    hengxian1 = null;
    hengxian2 = null;
    kuai_news_img_sdv = null;
  }
  
  private void init_(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super.onViewCreated, so the root is already stored when onViewChanged looks up
    // views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static ZhiboFragment_.Builder builder() {
    return new ZhiboFragment_.Builder();
  }
  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    // A lookup returns null if the layout lacks that id. Each listener below is attached only when
    // its view was found.
    kuaiji_bt_today = ((TextView) hasViews.internalFindViewById(R.id.kuaiji_bt_today));
    kuaiji_bt_jinqi = ((TextView) hasViews.internalFindViewById(R.id.kuaiji_bt_jinqi));
    kuaiji_vp = ((CustomViewpager) hasViews.internalFindViewById(R.id.kuaiji_vp));
    hengxian1 = hasViews.internalFindViewById(R.id.hengxian1);
    hengxian2 = hasViews.internalFindViewById(R.id.hengxian2);
    kuai_news_img_sdv = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.kuai_news_img_sdv));
    if (kuaiji_bt_today != null) {
      kuaiji_bt_today.setOnClickListener(new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
          // The two tracing hooks wrap the call to the fragment's kuaiji_bt_today handler. Enter
          // and exit are paired around it.
          VdsAgent.onClick(this, view);
          NBSEventTraceEngine.onClickEventEnter(view, this);
          ZhiboFragment_.this.kuaiji_bt_today(view);
          NBSEventTraceEngine.onClickEventExit();
        }
      }
      );
    }
    if (kuaiji_bt_jinqi != null) {
      kuaiji_bt_jinqi.setOnClickListener(new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
          VdsAgent.onClick(this, view);
          NBSEventTraceEngine.onClickEventEnter(view, this);
          ZhiboFragment_.this.kuaiji_bt_jinqi(view);
          NBSEventTraceEngine.onClickEventExit();
        }
      }
      );
    }
    if (kuai_news_img_sdv != null) {
      kuai_news_img_sdv.setOnClickListener(new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
          VdsAgent.onClick(this, view);
          NBSEventTraceEngine.onClickEventEnter(view, this);
          ZhiboFragment_.this.kuai_news_img_sdv(view);
          NBSEventTraceEngine.onClickEventExit();
        }
      }
      );
    }
    // Runs after all fields are bound and listeners set, even if some lookups came back null.
    afterViews();
  }
  
  public static class Builder
    extends org.androidannotations.api.builder.FragmentBuilder<ZhiboFragment_.Builder, ZhiboFragment>
  {
    
    @Override
    public ZhiboFragment build() {
      // args is the bundle collected by FragmentBuilder. Setting it before returning makes it
      // reachable through getArguments.
      ZhiboFragment_ fragment_ = new ZhiboFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
    
  }
}
