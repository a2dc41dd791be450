/*
 * Component interface used by InjectableDeviceProfileCardView to fill a DeviceProfileInfoView's
 * dependencies.
 */
package app.injectors.persondetails;

import com.galdenix.residential.ui.persondetails.widget.DeviceProfileInfoView;

public interface DeviceProfileInfoViewInjector {
    void inject(DeviceProfileInfoView deviceProfileInfoView);
}
