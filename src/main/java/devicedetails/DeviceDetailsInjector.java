package devicedetails;

import com.galdenix.residential.ui.devicedetails.DeviceDetailsFragment;

/**
 * Injection hook for the device details fragment.
 */
public interface DeviceDetailsInjector {
    void inject(DeviceDetailsFragment deviceDetailsFragment);
}
