package injection;

import com.galdenix.wifi.ui.cellular.LteNetworkUpdateApnFragment;

/**
 * Injection hook for the lte network update apn fragment.
 */
public interface LteNetworkUpdateApnFragmentInjector {
    void injectLteNetworkUpdateApnFragment(LteNetworkUpdateApnFragment lteNetworkUpdateApnFragment);
}
