/*
 * Binds the views for JinqiFragment and routes list item clicks to its explistview(position)
 * handler. In onCreate, the fragment registers on its own notifier, which fires in onViewCreated.
 * onViewChanged then looks up two image views and the sticky-header list in the root stored by
 * onCreateView, sets the item listener and runs afterViews. onDestroyView clears the root and
 * those fields, and Builder creates instances with their arguments set.
 */
package com.evdanix.zhibo.zhibo.jinqi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evdanix.zhibo.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class JinqiFragment_
  extends JinqiFragment
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  
  private View contentView_;
  
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // init_ registers on the current notifier, so this fragment's notifier is installed around it
    // and the previous one is restored after super.onCreate.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Without a stored root, before onCreateView or after onDestroyView, every lookup returns
    // null.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the root and bound views keeps references to a destroyed view tree from outliving
    // it.
    contentView_ = null;
    jin_frg_tu = null;
    jin_frg_tu_net = null;
    explistview = null;
  }
  
  private void init_(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged once the root is in place, which binds the views and then calls
    // afterViews.
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    jin_frg_tu = ((ImageView) hasViews.internalFindViewById(R.id.jin_frg_tu));
    jin_frg_tu_net = ((ImageView) hasViews.internalFindViewById(R.id.jin_frg_tu_net));
    // If the list is not found, no item listener is set, but afterViews still runs.
    explistview = ((StickyListHeadersListView) hasViews.internalFindViewById(R.id.explistview));
    if (explistview != null) {
      explistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          VdsAgent.onItemClick(this, parent, view, position, id);
          NBSEventTraceEngine.onItemClickEnter(view, position, this);
          // Only the position reported by the listener is passed on. The view and row id are not
          // used.
          JinqiFragment_.this.explistview(position);
          NBSEventTraceEngine.onItemClickExit();
        }
      }
      );
    }
    afterViews();
  }
  
  public static class Builder
    extends org.androidannotations.api.builder.FragmentBuilder<Builder, JinqiFragment>
  {
    
    @Override
    public JinqiFragment build() {
      JinqiFragment_ fragment_ = new JinqiFragment_();
      // Attaches the arguments gathered by FragmentBuilder before the fragment is returned.
      fragment_.setArguments(args);
      return fragment_;
    }
    
  }
}
