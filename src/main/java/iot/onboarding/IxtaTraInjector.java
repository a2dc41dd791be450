package iot.onboarding;

import com.galdenix.residential.ui.iot.IxtaTraFragment;

/**
 * Injection hook for the ixta tra fragment.
 */
public interface IxtaTraInjector {
    void inject(IxtaTraFragment ixtaTraFragment);
}
