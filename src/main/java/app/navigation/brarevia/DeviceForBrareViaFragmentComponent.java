/*
 * Injection contract that fills in the dependencies of the device fragment passed to it.
 */
package app.navigation.brarevia;

import com.galdenix.wifi.ui.settings.deviceforipreservation.DeviceForBrareViaFragment;

public interface DeviceForBrareViaFragmentComponent {
    void inject(DeviceForBrareViaFragment deviceForBrareViaFragment);
}
