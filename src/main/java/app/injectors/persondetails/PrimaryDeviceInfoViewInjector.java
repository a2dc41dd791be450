/*
 * Component interface used by InjectablePrimaryDeviceInfoCardView to fill a
 * PrimaryDeviceInfoView's dependencies.
 */
package app.injectors.persondetails;

import com.galdenix.residential.ui.persondetails.widget.PrimaryDeviceInfoView;

public interface PrimaryDeviceInfoViewInjector {
    void inject(PrimaryDeviceInfoView primaryDeviceInfoView);
}
