package navigation;

import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragment;

/**
 * Injection hook for the advanced configuration fixed ip fragment.
 */
public interface FixedIpComponent {
    void injectFixedIpFragment(AdvancedConfigurationFixedIpFragment advancedConfigurationFixedIpFragment);
}
