/*
 * One void callback method that is handed a NetworkProtocolSelectorFragment instance.
 */
package ui.settings.callbacks;

import com.galdenix.wifi.ui.settings.advancedsettings.NetworkProtocolSelectorFragment;

public interface NetworkProtocolSelectorListener {

    void onNetworkProtocolSelector(NetworkProtocolSelectorFragment networkProtocolSelectorFragment);

}
