/*
 * Turns a Bluetooth scan result into the node domain model, passing its identifier, broadcast data
 * and received signal strength across unchanged.
 */
package node.mapping

import app.bluetooth.model.BluetoothDeviceModel
import mapper.DomainMapper
import onboarding.claim.NodeBluetoothDomainModel

class AccessSettingsMapper : DomainMapper<BluetoothDeviceModel, NodeBluetoothDomainModel>() {

    override fun map(input: BluetoothDeviceModel): NodeBluetoothDomainModel {
        return NodeBluetoothDomainModel(
            deviceIdentifier = input.identifier,
            beaconData = input.broadcastedData,
            signalStrength = input.receivedSignalStrength
        )
    }
}
