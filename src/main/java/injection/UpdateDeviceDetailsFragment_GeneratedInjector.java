package injection;

import com.galdenix.wifi.ui.devicedetails.UpdateDeviceDetailsFragment;

/**
 * Injection hook for the update device details fragment.
 */
public interface UpdateDeviceDetailsFragment_GeneratedInjector {
    void injectUpdateDeviceDetailsFragment(UpdateDeviceDetailsFragment updateDeviceDetailsFragment);
}
