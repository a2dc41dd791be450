/*
 * Declares a single callback that takes a CreatePrimaryWifiPasswordFragment.
 */
package app.wifi;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.CreatePrimaryWifiPasswordFragment;

public interface CreatePrimaryWifiPasswordNavigator {
    void openCreatePrimaryWifiPassword(CreatePrimaryWifiPasswordFragment fragment);
}
