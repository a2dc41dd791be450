package wifinetwork;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NamePrimaryWifiFragment;

/**
 * Injection hook for the name primary wifi fragment.
 */
public interface NamePrimaryWifiFragment_GeneratedInjector {
    void openNamePrimaryWifi(NamePrimaryWifiFragment namePrimaryWifiFragment);
}
