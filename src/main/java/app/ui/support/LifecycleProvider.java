package app.ui.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleProvider extends LifecycleOwner {

    /**
     * Same signature as LifecycleOwner.getLifecycle, so a LifecycleOwner can implement this
     * directly.
     */
    Lifecycle getLifecycle();
}
