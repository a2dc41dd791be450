/*
 * Injects dependencies into the device internet speed fragment.
 */
package app.speedtest3;

import com.galdenix.residential.ui.device.DeviceInternetSpeedFragment;

public interface SpeedTestInjector {

    void inject(DeviceInternetSpeedFragment deviceInternetSpeedFragment);

}
