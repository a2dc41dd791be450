package wifinetwork;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionFragment;

/**
 * Injection hook for the primary wi fi password selection fragment.
 */
public interface PrimaryWiFiPasswordSelectionFragment_GeneratedInjector {
    void openPrimaryWifiPasswordSelection(PrimaryWiFiPasswordSelectionFragment primaryWiFiPasswordSelectionFragment);
}
