package vlan;

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.AdvancedConfigurationVlanFragment;

/**
 * Injection hook for the advanced configuration vlan fragment.
 */
public interface VlanComponent {
    void injectVlanFragment(AdvancedConfigurationVlanFragment advancedConfigurationVlanFragment);
}
