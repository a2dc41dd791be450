package devicedetails;

import com.galdenix.residential.ui.devicedetails.DeviceSignalQualityFragment;

/**
 * Injection hook for the device signal quality fragment.
 */
public interface DeviceSignalQualityInjector {
    void inject(DeviceSignalQualityFragment deviceSignalQualityFragment);
}
