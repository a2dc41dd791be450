/*
 * Declares a single callback that takes a PrimaryWiFiPasswordSelectionFragment.
 */
package app.wifi;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionFragment;

public interface PrimaryWifiPasswordSelectionNavigator {
    void openPrimaryWifiPasswordSelection(PrimaryWiFiPasswordSelectionFragment fragment);
}
