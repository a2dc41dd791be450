package vlanfixedip;

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.VlanFixedIpFragment;

/**
 * Injection hook for the vlan fixed ip fragment.
 */
public interface VlanFixedIpFragmentComponent {
    void inject(VlanFixedIpFragment vlanFixedIpFragment);
}
