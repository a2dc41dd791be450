/*
 * Copies a node data model into the node details model field by field, renaming several fields on
 * the way.
 */
package wifi.node.mapping

import com.galdenix.wifi.data.node.model.NodeDataModel
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel

class NodeModelMapper {

    /**
     * The renames include isOnline to isConnected, connectedDevicesCount to totalConnectedDevices,
     * connectionStrength to connectionHealth and connectionHealthScore to healthScore. devices and
     * deviceNodeAssociations are turned into lists with toList.
     */
    operator fun invoke(input: NodeDataModel) = NodeDetailsDataModel(
        id = input.id,
        serialNumber = input.serialNumber,
        isConnected = input.isOnline,
        model = input.model,
        name = input.name,
        nickname = input.nickname,
        totalConnectedDevices = input.connectedDevicesCount,
        connectionHealth = input.connectionStrength,
        connectionStateChangedAt = input.connectionStateChangeAt,
        healthScore = input.connectionHealthScore,
        firmwareVersion = input.firmwareVersion,
        ipAddress = input.ipAddress,
        publicIpAddress = input.publicIpAddress,
        ethernetMacAddress1 = input.ethernet1MacAddress,
        ethernetMacAddress2 = input.ethernet2MacAddress,
        radioMacAddress24 = input.radioMac24,
        radioMacAddress50U = input.radioMacAddress50U,
        radioMacAddress50L = input.radioMacAddress50L,
        radioMacAddress50 = input.radioMacAddress50,
        radioMacAddress60 = input.radioMacAddress60,
        devices = input.devices.toList(),
        nodeAssociation = input.deviceNodeAssociations.toList(),
        isResidentialGateway = input.isResidentialGateway,
        isGateway = input.isGateway,
        ethernetLan = input.ethernetLan,
        capabilities = input.capabilities,
    )

    companion object {
        // Returns the element unchanged when it is not null. A null throws NullPointerException
        // naming the index, so index 3 gives the message "at index 3".
        @JvmStatic
        fun checkElementNotNull(element: Any?, index: Int): Any {
            if (element == null) {
                throw NullPointerException("at index $index")
            }
            return element
        }
    }
}
