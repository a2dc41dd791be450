/*
 * Routes lifecycle events to a LiveMotionGraph: resume, pause and destroy each call one graph
 * method, and every other event is ignored.
 */
package com.galdenix.wifi.ui.meldaro.livemotion.graph;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LiveMotionGraph_LifecycleAdapter implements GeneratedAdapter {
  public final LiveMotionGraph graph;

  public LiveMotionGraph_LifecycleAdapter(final LiveMotionGraph graph) {
    this.graph = graph;
  }

  @Override
  public final void callMethods(final LifecycleOwner owner, final Event event, final boolean onAny,
      final MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The any-event pass dispatches nothing; only the specific events below are handled.
    if (onAny) {
      return;
    }
    if (event == Event.ON_RESUME) {
      // With a logger, approveCall gates the call so the same method is not invoked twice for one
      // event; without a logger the call always runs.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        graph.onResume();
      }
      return;
    }
    if (event == Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPaused", 1)) {
        graph.onPaused();
      }
      return;
    }
    if (event == Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("cleanUp", 1)) {
        graph.cleanUp();
      }
      return;
    }
  }
}
