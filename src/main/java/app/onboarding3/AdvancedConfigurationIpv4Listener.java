/*
 * Callback that receives the IPv4 input fragment of the advanced configuration screen.
 */
package app.onboarding3;

import com.galdenix.node.onboarding.ui.advancedconfiguration.common.AdvancedConfigurationIpv4InputFragment;

public interface AdvancedConfigurationIpv4Listener {
    void configure(AdvancedConfigurationIpv4InputFragment input);
}
