/*
 * Turns the UI choice of which Bluetooth or location services setting to enable into the domain
 * case with the same group and name. The mapping is a fixed one-to-one table with no state or
 * dependencies.
 */
package onboarding.bluetooth

import app.mapping4.PresentationMapper
import com.galdenix.node.onboarding.domain.systemfeatures.model.BluetoothAndLocationServicesEnablementTypeDomainModel
import com.galdenix.node.onboarding.ui.systemfeatures.model.BluetoothAndLocationServicesEnablementTypeUiModel

class BluetoothAndLocationServicesMapper :
    PresentationMapper<BluetoothAndLocationServicesEnablementTypeUiModel, BluetoothAndLocationServicesEnablementTypeDomainModel>() {
    override fun map(input: BluetoothAndLocationServicesEnablementTypeUiModel): BluetoothAndLocationServicesEnablementTypeDomainModel {
        // This `when` is the return expression and has no else branch, so these four branches must
        // cover every UI case. A new UI case will not compile until a branch is added here.
        return when (input) {
            BluetoothAndLocationServicesEnablementTypeUiModel.LocationServices.General -> {
                BluetoothAndLocationServicesEnablementTypeDomainModel.LocationServices.General
            }

            BluetoothAndLocationServicesEnablementTypeUiModel.LocationServices.WifiScanning -> {
                BluetoothAndLocationServicesEnablementTypeDomainModel.LocationServices.WifiScanning
            }

            // Both groups have a General case, so the group prefix is what keeps Bluetooth General
            // apart from LocationServices General.
            BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth.General -> {
                BluetoothAndLocationServicesEnablementTypeDomainModel.Bluetooth.General
            }

            BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth.NodeScanning -> {
                BluetoothAndLocationServicesEnablementTypeDomainModel.Bluetooth.NodeScanning
            }
        }
    }
}
