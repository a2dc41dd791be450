package app.vlan

import advancedconfig.VlanFixedIpMapper
import app.common.mapper2.UiMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import vlan.pppoe.TeldaLiaDataMapper
import vlan.state.VlanViewState

/**
 * The VLAN screen's state as it shows it: the VLAN id, the fixed IP and PPPoE values, and Save,
 * which needs a VLAN id and a complete connection (fixed IP or PPPoE) and no save in progress.
 */
class AdvancedConfigurationVlanMapper(
    private val vlanFixedIpMapper: VlanFixedIpMapper,
    private val teldaLiaDataMapper: TeldaLiaDataMapper,
) : UiMapper<VlanViewState, AdvancedConfigurationVlanMapper.VlanUiModel>() {

    override fun mapInput(input: VlanViewState): VlanUiModel {
        val fixedIp = vlanFixedIpMapper.map(input.fixedIp)
        val pppoe = teldaLiaDataMapper.map(input.pppoe)
        val isFixedIpSet = fixedIp.ip.isNotBlank() && fixedIp.subnet.isNotBlank() &&
            fixedIp.gateway.isNotBlank() && fixedIp.primaryDns.isNotBlank()
        val isPppoeSet = pppoe.username.isNotBlank() && pppoe.password.isNotBlank()
        return VlanUiModel(
            vlan = input.vlan,
            fixedIp = fixedIp,
            pppoe = pppoe,
            isSaveButtonEnabled = input.vlan.isNotBlank() && (isFixedIpSet || isPppoeSet) && !input.isActionInProgress,
            isProgressBarVisible = input.isActionInProgress
        )
    }

    data class VlanUiModel(
        val vlan: String,
        val fixedIp: VlanFixedIpUiModel,
        val pppoe: TeldaLiaUiModel,
        val isSaveButtonEnabled: Boolean,
        val isProgressBarVisible: Boolean
    )
}
