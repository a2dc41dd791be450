/*
 * Forwards lifecycle events from a LiveFitnessActivityCardView to its onDestroy() method only.
 */
package com.galdenix.personalwellbeing.ui.home.widgets;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LiveFitnessActivityCardView_LifecycleAdapter implements GeneratedAdapter {
    public final LiveFitnessActivityCardView mReceiver;

    public LiveFitnessActivityCardView_LifecycleAdapter(LiveFitnessActivityCardView liveFitnessActivityCardView) {
        this.mReceiver = liveFitnessActivityCardView;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // The any-event pass is ignored, so onDestroy() runs only from the ON_DESTROY pass.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always happens. With one, it happens only if the logger
            // approves, which skips a repeat call.
            if (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1)) {
                this.mReceiver.onDestroy();
            }
        }
    }
}
