/*
 * Adds the AndroidAnnotations view-changed hook to CustomViewpager. A pager created through build
 * gets the same one-time notification on onFinishInflate that an inflated pager gets. No listener
 * fields are bound here, so the notification only gives registered listeners a chance to look up
 * views.
 */
package com.evdanix.zhibo.view;

import android.content.Context;
import android.util.AttributeSet;

public final class CustomViewpager_
  extends CustomViewpager
  implements org.androidannotations.api.view.HasViews
{
  
  /**
   * Guards onFinishInflate so the notifier fires at most once, even if the method is called again.
   */
  private boolean alreadyInflated_ = false;
  
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  public CustomViewpager_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }
  
  /**
   * Used when the pager is created in code rather than inflated from a layout. LayoutInflater
   * would call onFinishInflate itself, so it is called here by hand.
   */
  public static CustomViewpager build(Context context, AttributeSet attrs) {
    CustomViewpager_ instance = new CustomViewpager_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }
  
  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public <T extends android.view.View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
  
  private void init_() {
    // The notifier is swapped in and put straight back, with no registration in between, so
    // nothing is attached to it here.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
}
