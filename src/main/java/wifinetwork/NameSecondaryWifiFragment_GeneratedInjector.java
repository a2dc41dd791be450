package wifinetwork;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NameSecondaryWifiFragment;

/**
 * Injection hook for the name secondary wifi fragment.
 */
public interface NameSecondaryWifiFragment_GeneratedInjector {
    void openNameSecondaryWifi(NameSecondaryWifiFragment nameSecondaryWifiFragment);
}
