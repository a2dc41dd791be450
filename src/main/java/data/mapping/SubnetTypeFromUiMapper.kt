/*
 * Maps each UI subnet choice to the domain Subnet. The three fixed choices map one to one, Custom
 * keeps only its label, and NotAvailable becomes NoSubnet.
 */
package data.mapping

import app.mapping4.PresentationMapper
import app.subnet.Subnet
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel

class SubnetTypeFromUiMapper : PresentationMapper<SubnetTypeUiModel, Subnet>() {

    override fun map(model: SubnetTypeUiModel): Subnet {
        return when (model) {
            SubnetTypeUiModel.Subnet10 -> Subnet.PrivateClassA
            SubnetTypeUiModel.Subnet172 -> Subnet.PrivateClassB
            SubnetTypeUiModel.Subnet192 -> Subnet.PrivateClassC
            is SubnetTypeUiModel.Custom -> Subnet.Custom(model.label)
            SubnetTypeUiModel.NotAvailable -> Subnet.NoSubnet
        }
    }
}
