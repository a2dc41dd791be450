/*
 * Translates each of the seven connection health values into the domain strength with the same
 * name, one to one, keeping no state.
 */
package app.connection

import com.galdenix.wifi.data.node.model.ConnectionHealthDataModel
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import mapper.DomainMapper

/** Maps a node's connection health onto the domain connection strength of the same name. */
class ConnectionHealthDataModelToDomainMapper : DomainMapper<ConnectionHealthDataModel, ConnectionStrengthType>() {
    /**
     * The when has no else, so the compiler makes it cover every input value; a new health value
     * stops the build until it gets a branch here.
     */
    override fun map(input: ConnectionHealthDataModel): ConnectionStrengthType = when (input) {
        ConnectionHealthDataModel.EXCELLENT -> ConnectionStrengthType.EXCELLENT
        ConnectionHealthDataModel.GOOD -> ConnectionStrengthType.GOOD
        ConnectionHealthDataModel.FAIR -> ConnectionStrengthType.FAIR
        ConnectionHealthDataModel.POOR -> ConnectionStrengthType.POOR
        ConnectionHealthDataModel.CALCULATING -> ConnectionStrengthType.CALCULATING
        ConnectionHealthDataModel.NOT_CONNECTED -> ConnectionStrengthType.NOT_CONNECTED
        ConnectionHealthDataModel.UNKNOWN -> ConnectionStrengthType.UNKNOWN
    }
}
