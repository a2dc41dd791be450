package app.vlan

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.plumewifi.plume.R

/**
 * The VLAN screen's action to its fixed IP screen, with the addresses set so far (null for none).
 */
data class ActionToVlanFixedIpFragment(val vlanFixedIp: VlanFixedIpUiModel?) : NavDirections {
    override val actionId: Int get() = R.id.action_advancedConfigurationVlanFragment_to_vlanFixedIpFragment
    override val arguments: Bundle get() = Bundle().apply { putParcelable("vlanFixedIp", vlanFixedIp) }
}
