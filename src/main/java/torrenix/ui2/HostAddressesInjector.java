package torrenix.ui2;

import com.galdenix.wifi.ui.torrenix.HostAddressesFragment;

/**
 * Injection hook for the host addresses fragment.
 */
public interface HostAddressesInjector {
    void injectHostAddressesFragment(HostAddressesFragment hostAddressesFragment);
}
