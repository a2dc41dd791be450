package ipv4input;

import com.galdenix.node.onboarding.ui.advancedconfiguration.common.AdvancedConfigurationIpv4InputFragment;

/**
 * Injection hook for the advanced configuration ipv4 input fragment.
 */
public interface Ipv4InputComponent {
    void injectIpv4InputFragment(AdvancedConfigurationIpv4InputFragment advancedConfigurationIpv4InputFragment);
}
