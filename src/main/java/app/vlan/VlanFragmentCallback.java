/*
 * Callback that onVlanFragment hands an AdvancedConfigurationVlanFragment instance.
 */
package app.vlan;

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.AdvancedConfigurationVlanFragment;

public interface VlanFragmentCallback {
    void onVlanFragment(AdvancedConfigurationVlanFragment fragment);
}
