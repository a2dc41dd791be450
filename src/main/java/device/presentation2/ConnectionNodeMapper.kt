/*
 * Maps a device's node association to a SteeringTarget.Node, choosing its fields by whether the
 * association is a Parent or a Child. Parent nodes take the nickname and residential-gateway flag.
 * Child nodes take the nickname plus a connection medium, which the injected
 * ConnectionMediumMapper builds from the association's medium and the input's signal strength.
 */
package device.presentation2

import app.device.details.DeviceNodeAssociation
import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import device.presentation.mapper.ConnectionMediumMapper

class ConnectionNodeMapper(
    private val deviceConnectionMediumDomainToPresentationMapper: ConnectionMediumMapper
) : PresentationMapper<ConnectionNodeMapper.MapperInput, SteeringTarget.Node>() {

    override fun map(input: MapperInput): SteeringTarget.Node {
        return when (val nodeAssociation = input.nodeAssociation) {
            is DeviceNodeAssociation.Parent -> {
                SteeringTarget.Node(
                    nickname = nodeAssociation.nickname,
                    isResidentialGateway = nodeAssociation.isResidentialGateway,
                    drawNode = input.drawNode
                )
            }
            is DeviceNodeAssociation.Child -> {
                SteeringTarget.Node(
                    nickname = nodeAssociation.nickname,
                    drawNode = input.drawNode,
                    connectionMedium = deviceConnectionMediumDomainToPresentationMapper.toPresentation(
                        ConnectionMediumMapper.MapperInput(
                            connectionMediumDomainModel = nodeAssociation.connectionMedium,
                            signalStrength = input.signalStrength,
                            drawConnection = input.drawNode
                        )
                    )
                )
            }
        }
    }

    /**
     * signalStrength defaults to EXCELLENT and is read only in the Child branch; the Parent
     * mapping ignores it.
     */
    data class MapperInput(
        val nodeAssociation: DeviceNodeAssociation,
        val signalStrength: ConnectionStrengthType = ConnectionStrengthType.EXCELLENT,
        val drawNode: Boolean
    )

}
