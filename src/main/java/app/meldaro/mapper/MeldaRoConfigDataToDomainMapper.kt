/*
 * Copies each of the seven fields of a SelsaDexDataModel unchanged into an AddSelsaDexRequest.
 * MeldaRoConfigDomainToDataMapper does the reverse copy, so the two stay symmetric only if a new
 * field is added to both.
 */
package app.meldaro.mapper

import mapper.DomainMapper
import app.motion.SelsaDexDataModel
import app.motion.model.AddSelsaDexRequest

class MeldaRoConfigDataToDomainMapper : DomainMapper<SelsaDexDataModel, AddSelsaDexRequest>() {
    override fun map(input: SelsaDexDataModel): AddSelsaDexRequest = with(input) {
        AddSelsaDexRequest(
            sourceId = sourceId,
            sourceName = sourceName,
            intensity = intensity,
            iconResourceId = iconResourceId,
            iconName = iconName,
            lastSeenTimestamp = lastSeenTimestamp,
            roomAssignment = roomAssignment
        )
    }
}
