package flexnetworkdi;

import com.galdenix.flex.ui.network.FlexCreatedNetworkFragment;

/**
 * Injection hook for the flex created network fragment.
 */
public interface FlexCreatedNetworkFragment_GeneratedInjector {
    void injectFlexCreatedNetworkFragment(FlexCreatedNetworkFragment flexCreatedNetworkFragment);
}
