/*
 * Builds the domain view of a detected node. Its processing status goes through
 * DetectedNodeStateMapper and its optional Bluetooth security data through
 * BluetoothSecurityDataToDomainMapper.
 */
package node.mapping

import app.onboarding.model.DetectedNodeDataModel
import mapper.DomainMapper
import onboarding.claim.DetectedNodeDomainModel

internal class DetectedNodeMapper constructor(
    val detectedNodeStateDataToDomainMapper: DetectedNodeStateMapper,
    val bluetoothSecurityDataToDomainMapper: BluetoothSecurityDataToDomainMapper
) : DomainMapper<DetectedNodeDataModel, DetectedNodeDomainModel>() {
    override fun map(input: DetectedNodeDataModel): DetectedNodeDomainModel {
        // A null bleSecurityInformation stays null, because the safe call skips the security
        // mapper. The input's signal strength and nickname are not passed.
        return DetectedNodeDomainModel(
            nodeId = input.nodeId,
            status = detectedNodeStateDataToDomainMapper
                .toDomain(input.status),
            bluetoothDeviceIdentifier = input.bluetoothDeviceIdentifier,
            bleSecurityInformation = input.bleSecurityInformation
                ?.let {
                    bluetoothSecurityDataToDomainMapper.toDomain(
                        it
                    )
                }
        )
    }
}
