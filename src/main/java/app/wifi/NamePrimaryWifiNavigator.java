/*
 * Declares a single callback that takes a NamePrimaryWifiFragment.
 */
package app.wifi;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NamePrimaryWifiFragment;

public interface NamePrimaryWifiNavigator {
    void openNamePrimaryWifi(NamePrimaryWifiFragment fragment);
}
