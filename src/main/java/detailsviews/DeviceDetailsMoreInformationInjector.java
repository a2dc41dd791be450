package detailsviews;

import com.galdenix.wifi.ui.devicedetails.DeviceDetailsMoreInformationView;
import com.galdenix.wifi.ui.devicedetails.MoreInformationView;

/** The members of the device card's more-information views. */
public interface DeviceDetailsMoreInformationInjector {
    void inject(DeviceDetailsMoreInformationView view);

    void inject(MoreInformationView view);
}
