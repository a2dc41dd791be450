package injection;

import com.galdenix.wifi.ui.devicedetails.UpdateDeviceNicknameFragment;

/**
 * Injection hook for the update device nickname fragment.
 */
public interface UpdateDeviceNicknameFragment_GeneratedInjector {
    void injectUpdateDeviceNicknameFragment(UpdateDeviceNicknameFragment updateDeviceNicknameFragment);
}
