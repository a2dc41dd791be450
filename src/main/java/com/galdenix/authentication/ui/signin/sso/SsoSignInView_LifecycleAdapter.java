/*
 * Forwards lifecycle events from an owner to the held SsoSignInView: ON_CREATE calls onCreate,
 * ON_PAUSE calls onPauseClearListeners, and every other event does nothing.
 */
package com.galdenix.authentication.ui.signin.sso;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SsoSignInView_LifecycleAdapter implements GeneratedAdapter {
    public final SsoSignInView view;

    public SsoSignInView_LifecycleAdapter(SsoSignInView view) {
        this.view = view;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass is ignored; a logger, when given, must approve each call first, which
        // keeps a method from running twice for one event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                this.view.onCreate();
                return;
            }
            return;
        }
        if (event != Lifecycle.Event.ON_PAUSE) {
            return;
        }
        if (!hasLogger || logger.approveCall("onPauseClearListeners", 1)) {
            this.view.onPauseClearListeners();
        }
    }
}
