/*
 * Builds a SelsaDexDataModel from an AddSelsaDexRequest by copying the same seven fields by name,
 * the reverse of MeldaRoConfigDataToDomainMapper. Because the arguments are named, field order
 * does not matter, only that every name matches.
 */
package app.meldaro.mapper

import domainconversion.DomainToDataMapper
import app.motion.SelsaDexDataModel
import app.motion.model.AddSelsaDexRequest

class MeldaRoConfigDomainToDataMapper : DomainToDataMapper<AddSelsaDexRequest, SelsaDexDataModel>() {

    override fun mapToData(input: AddSelsaDexRequest): SelsaDexDataModel =
        with(input) {
            SelsaDexDataModel(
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
