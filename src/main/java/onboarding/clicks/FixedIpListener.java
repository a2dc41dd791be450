/*
 * Callback that receives a VlanFixedIpFragment to bind to.
 */
package onboarding.clicks;

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.VlanFixedIpFragment;

public interface FixedIpListener {
    void bindFixedIpFragment(VlanFixedIpFragment fragment);
}
