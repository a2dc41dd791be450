package networkmode;

import com.galdenix.wifi.ui.settings.networkmode.NetworkModeFragment;

/**
 * Injection hook for the network mode fragment.
 */
public interface NetworkModeComponent {
    void injectNetworkModeFragment(NetworkModeFragment networkModeFragment);
}
