/*
 * Forwards lifecycle events from a LifecycleOwner to an HttpLifecycleObserver. callMethods matches
 * each of the six concrete Lifecycle.Event values to the receiver method for that stage, calls it
 * at most once, and then returns.
 */
package com.evdanix.ssx.lib_common.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HttpLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  final HttpLifecycleObserver mReceiver;

  HttpLifecycleObserver_LifecycleAdapter(HttpLifecycleObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // When onAny is true, nothing is called, so only the pass with onAny false reaches the
    // receiver.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With a logger, the call runs only if approveCall accepts this method name, so one logger
      // can stop the same method from running twice for one event. With no logger, every match
      // calls straight through.
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        mReceiver.onCreate(); }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart(); }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume(); }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        mReceiver.onPause(); }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        mReceiver.onStop(); }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy(); }
      return;
    }
  }
}
