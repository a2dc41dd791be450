package app.subnet

import app.valranor.contract.ErrorState
import subnet.IpAddressV4 as FeatureConfigurationOutput

/**
 * Actions for the subnet screen: save a new configuration or discard changes.
 */
sealed class SubnetAction : ErrorState() {
    data class ConfirmSave(val newSubnet: FeatureConfigurationOutput) : SubnetAction()
    object Discard : SubnetAction()
}
