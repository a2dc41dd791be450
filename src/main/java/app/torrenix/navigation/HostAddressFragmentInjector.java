package app.torrenix.navigation;

import com.galdenix.residential.ui.torrenix.HostAddressFragment;

/**
 * Entry point through which the component injects a HostAddressFragment's dependencies.
 */
public interface HostAddressFragmentInjector {
    void inject(HostAddressFragment hostAddressFragment);
}
