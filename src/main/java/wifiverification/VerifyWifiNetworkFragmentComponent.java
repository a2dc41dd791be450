package wifiverification;

import com.galdenix.node.onboarding.ui.verifywifinetwork.VerifyWifiNetworkFragment;

/**
 * Injection hook for the verify wifi network fragment.
 */
public interface VerifyWifiNetworkFragmentComponent {
    void injectVerifyWifiNetworkFragment(VerifyWifiNetworkFragment verifyWifiNetworkFragment);
}
