package deviceforipreservation;

import com.galdenix.wifi.ui.settings.deviceforipreservation.DeviceForBrareViaFragment;

/**
 * Injection hook for the device for brare via fragment.
 */
public interface DeviceForBrareViaFragmentInjector {
    void injectDeviceForBrareViaFragment(DeviceForBrareViaFragment deviceForBrareViaFragment);
}
