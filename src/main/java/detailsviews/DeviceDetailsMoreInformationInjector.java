package detailsviews;

import com.galdenix.wifi.ui.devicedetails.DeviceDetailsMoreInformationView;
import com.galdenix.wifi.ui.devicedetails.MoreInformationView;

/**
 * Written for the build (the first commit holds the two views, not their Hilt bases): the members of the device card's
 * more-information views.
 */
public interface DeviceDetailsMoreInformationInjector {
    void inject(DeviceDetailsMoreInformationView view);

    void inject(MoreInformationView view);
}
