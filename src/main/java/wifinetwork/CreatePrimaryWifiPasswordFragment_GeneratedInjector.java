package wifinetwork;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.CreatePrimaryWifiPasswordFragment;

/**
 * Injection hook for the create primary wifi password fragment.
 */
public interface CreatePrimaryWifiPasswordFragment_GeneratedInjector {
    void openCreatePrimaryWifiPassword(CreatePrimaryWifiPasswordFragment createPrimaryWifiPasswordFragment);
}
