/*
 * Turns the fixed IP view state into display values, showing a tap-to-set placeholder string for
 * each empty field and deciding whether saving is allowed.
 */
package app.ui.navigation2

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.advancedconfig.AdvancedConfigurationFixedIpViewState
import com.plumewifi.plume.R

class AdvancedConfigurationFixedIpMapper(private val resources: Resources) :
    UiMapper<AdvancedConfigurationFixedIpViewState, AdvancedConfigurationFixedIpUiModel>() {
    /**
     * ifEmpty replaces only an empty string, while the save check uses isNotBlank, so a field of
     * spaces is shown as it is yet keeps save disabled. Secondary DNS is not required: with the
     * other four fields set and no action in progress, save is enabled.
     */
    override fun mapInput(input: AdvancedConfigurationFixedIpViewState) =
        AdvancedConfigurationFixedIpUiModel(
            staticIp = input.fields.staticIp.ifEmpty { resources.getString(R.string.advanced_configuration_fixed_ip_tap_to_set) },
            subnet = input.fields.subnet.ifEmpty { resources.getString(R.string.advanced_configuration_fixed_ip_subnet_set) },
            gateway = input.fields.gateway.ifEmpty { resources.getString(R.string.advanced_configuration_fixed_ip_gateway_tap_to_set) },
            primaryDns = input.fields.primaryDns.ifEmpty { resources.getString(R.string.advanced_configuration_fixed_ip_primary_dns_tap_to_set) },
            secondaryDns = input.fields.secondaryDns.ifEmpty { resources.getString(R.string.advanced_configuration_fixed_ip_secondary_dns_tap_to_set) },
            isSaveActionEnabled = input.fields.staticIp.isNotBlank() && input.fields.subnet.isNotBlank() && input.fields.gateway.isNotBlank() && input.fields.primaryDns.isNotBlank() && !input.isActionInProgress,
            isProgressBarVisible = input.isActionInProgress,
        )
}
