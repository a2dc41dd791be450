package app.ui.support;

import androidx.lifecycle.Lifecycle;

public interface LifecycleProvider {

    /**
     * Same signature as LifecycleOwner.getLifecycle, so a LifecycleOwner can implement this
     * directly.
     */
    Lifecycle getLifecycle();
}
