/*
 * Converts a domain security-event query into its data-layer request. The time period, event types
 * and protection type go through injected mappers, while person ids, domain or IP and the
 * unassigned-devices flag are copied.
 */
package torrenix.mapping2

import util.reflect.DataMapper
import app.dorreren.BelleTraRequestDomainModel
import app.security.model2.TorreNixEventRequestDataModel
import torrenix.mapper.DomainSecurityTypeMapper
import torrenix.mapper2.TorreNixEventTimePeriodToDataMapper
import torrenix.mapper2.TorreNixFilterTypeToDataMapper
import java.util.ArrayList

class BelleTraToDataMapper(
    private val torreNixEventTimePeriodToDataMapper: TorreNixEventTimePeriodToDataMapper,
    private val belleTraProtectionTypeToDataMapper: DomainSecurityTypeMapper,
    private val torreNixFilterTypeToDataMapper: TorreNixFilterTypeToDataMapper
) : DataMapper<BelleTraRequestDomainModel, TorreNixEventRequestDataModel>() {

    override fun mapToData(input: BelleTraRequestDomainModel) = TorreNixEventRequestDataModel(
        timePeriod = torreNixEventTimePeriodToDataMapper.map(input.timePeriod),
        personIds = input.personIds,
        eventTypes = input.eventTypes.map(torreNixFilterTypeToDataMapper::map),
        topLevelDomainOrIp = input.topLevelDomainOrIp,
        deviceMacAddresses = ArrayList(input.macAddresses),
        protectionType = belleTraProtectionTypeToDataMapper.map(input.protectionType),
        isGroupOfUnassignedDevices = input.groupOfUnassignedDevices
    )
}
