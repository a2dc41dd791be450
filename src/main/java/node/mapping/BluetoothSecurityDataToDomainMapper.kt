/*
 * Converts Bluetooth pairing security data from the data layer into the domain model, passing the
 * pairing token and pairing PIN through field by field.
 */
package node.mapping

import app.onboarding.model.BluetoothSecurityDataModel
import mapper.DomainMapper
import onboarding.claim.BluetoothSecurityDomainModel

internal class BluetoothSecurityDataToDomainMapper constructor() :
    DomainMapper<BluetoothSecurityDataModel, BluetoothSecurityDomainModel>() {
    override fun map(
        input: BluetoothSecurityDataModel
    ): BluetoothSecurityDomainModel {
        return BluetoothSecurityDomainModel(
            blePairingToken = input.blePairingToken,
            blePairingPin = input.blePairingPin
        )
    }
}
