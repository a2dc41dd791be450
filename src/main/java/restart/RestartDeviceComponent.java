package restart;

import com.galdenix.wifi.ui.settings.restart.RestartDeviceFragment;

/**
 * Injection hook for the restart device fragment.
 */
public interface RestartDeviceComponent {
    void injectRestartDeviceFragment(RestartDeviceFragment restartDeviceFragment);
}
