/*
 * Converts a three-part connection status from data to domain form. It destructures each part and
 * converts its link state with the injected ConnectionStatusMapper, while detail values pass
 * through unchanged.
 */
package app.mapping5

import mapper.DomainMapper
import connectiondomain.ConnectionPart
import connectiondomain.ConnectionStatus
import connectiondata.ConnectionStatusData

class ConnectionInfoMapper(private val connectionStatusDataToDomainMapper: ConnectionStatusMapper) :
    DomainMapper<ConnectionStatusData, ConnectionStatus>() {

    override fun map(input: ConnectionStatusData): ConnectionStatus {
        // Destructuring follows the component order of the data classes: primary and secondary
        // give detail then state, and tertiary gives only its state.
        val (primary, secondary, tertiary) = input
        val (primaryDetail, primaryState) = primary
        val (secondaryDetail, secondaryState) = secondary
        val (tertiaryState) = tertiary

        return ConnectionStatus(
            ConnectionPart.Primary(
                primaryDetail,
                connectionStatusDataToDomainMapper.toDomain(primaryState)
            ),
            ConnectionPart.Secondary(
                secondaryDetail,
                connectionStatusDataToDomainMapper.toDomain(secondaryState)
            ),
            ConnectionPart.Tertiary(connectionStatusDataToDomainMapper.toDomain(tertiaryState))
        )
    }
}
