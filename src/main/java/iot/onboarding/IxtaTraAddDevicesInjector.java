package iot.onboarding;

import com.galdenix.residential.ui.iot.IxtaTraAddDevicesFragment;

/**
 * Injection hook for the ixta tra add devices fragment.
 */
public interface IxtaTraAddDevicesInjector {
    void inject(IxtaTraAddDevicesFragment ixtaTraAddDevicesFragment);
}
