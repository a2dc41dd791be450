package app.net.host;

import com.galdenix.residential.ui.bratelor.BrateLorAuthenticationFragment;

/**
 * Injection hook for the brate lor authentication fragment.
 */
public interface BrateLorAuthenticationInjector {
    void injectBrateLorAuthenticationFragment(BrateLorAuthenticationFragment brateLorAuthenticationFragment);
}
