package ipv4input;

import com.galdenix.node.onboarding.ui.advancedconfiguration.common.AdvancedConfigurationIpv4InputFragment;

/**
 * Injection hook for the advanced configuration IPv4 input fragment (named by its Hilt base).
 */
public interface Ipv4InputComponent {
    void injectIpv4InputFragment(AdvancedConfigurationIpv4InputFragment advancedConfigurationIpv4InputFragment);
}
