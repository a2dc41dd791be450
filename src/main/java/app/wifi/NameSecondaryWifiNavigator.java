/*
 * Declares a single callback that takes a NameSecondaryWifiFragment.
 */
package app.wifi;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NameSecondaryWifiFragment;

public interface NameSecondaryWifiNavigator {
    void openNameSecondaryWifi(NameSecondaryWifiFragment fragment);
}
