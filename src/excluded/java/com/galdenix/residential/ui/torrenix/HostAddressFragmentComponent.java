package com.galdenix.residential.ui.torrenix;

/**
 * Injection hook for the host address fragment.
 */
public interface HostAddressFragmentComponent {
    void injectHostAddressFragment(HostAddressFragment hostAddressFragment);
}
