package vlanmapper

import advancedconfig.VlanFixedIpReverseMapper
import app.mapping4.PresentationMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import vlan.TeldaLiaPresentationModel
import vlan.VlanConfig

/**
 * The VLAN screen's values as the view model saves them: the VLAN id with the connection set on the screen (PPPoE
 * when its user name and password are set, else a fixed IP when its address is set, else none).
 */
class VlanConfigurationUiToPresentationMapper(
    private val vlanFixedIpReverseMapper: VlanFixedIpReverseMapper,
) : PresentationMapper<VlanConfigurationUiToPresentationMapper.VlanConfigurationUiModel, VlanConfig>() {

    override fun map(input: VlanConfigurationUiModel): VlanConfig = when {
        input.pppoe.username.isNotBlank() && input.pppoe.password.isNotBlank() ->
            VlanConfig.Pppoe(input.vlan, TeldaLiaPresentationModel(input.pppoe.username, input.pppoe.password))
        input.fixedIp.ip.isNotBlank() -> VlanConfig.FixedIp(input.vlan, vlanFixedIpReverseMapper.map(input.fixedIp))
        else -> VlanConfig.Dhcp(input.vlan)
    }

    data class VlanConfigurationUiModel(
        val vlan: String,
        val fixedIp: VlanFixedIpUiModel,
        val pppoe: TeldaLiaUiModel
    )
}
