/*
 * One-method contract that receives a DevicesSelectorView instance to inject.
 */
package ui.selector;

import com.galdenix.common.ui.deviceselector.DevicesSelectorView;

public interface DevicesSelectorInjector {
    void injectDevicesSelectorView(DevicesSelectorView devicesSelectorView);
}
