/*
 * Copies a domain host-address request into the data model field by field. Only the event type is
 * translated, and it goes by position in a fixed list rather than by name. The domain kind's
 * distance from First is the list index, so the two enums' orders must stay aligned.
 */
package requestmapper

import app.dorreren.DomainEventType
import app.security.model2.ModifyHostAddressRequestDataModel
import app.security.model2.SecurityEventTypeDataModel
import torrenix.ModifyHostAddressRequestDomainModel

/**
 * The host address request of the domain as the data source takes it
 * (torrenix.data.repository.HostAddressesDataRepository). The event kinds First..Seventeenth are the
 * data kinds in their listed order; any other is Unspecified.
 */
class HostAddressRequestDomainToDataMapper {

    /**
     * Example: First gives index 0, which is Unspecified; the kind three places after First gives
     * index 3, which is Adult. A kind before First gives a negative index, and one past the
     * seventeenth gives an index beyond the list. getOrNull turns both into null, so both become
     * Unspecified.
     */
    fun map(request: ModifyHostAddressRequestDomainModel) = ModifyHostAddressRequestDataModel(
        dataContext = request.dataContext,
        listType = request.listType,
        hostAddress = request.hostAddress,
        hostAddressType = request.hostAddressType,
        eventType = eventTypes.getOrNull(request.eventType.ordinal - DomainEventType.First.ordinal)
            ?: SecurityEventTypeDataModel.Unspecified.INSTANCE,
        source = request.source,
    )

    /**
     * Seventeen entries, indexes 0 to 16; inserting or reordering one shifts every later mapping.
     */
    private val eventTypes: List<SecurityEventTypeDataModel> = listOf(
        SecurityEventTypeDataModel.Unspecified.INSTANCE, SecurityEventTypeDataModel.WorkAppropriate.INSTANCE,
        SecurityEventTypeDataModel.AdBlocking.INSTANCE, SecurityEventTypeDataModel.Adult.INSTANCE,
        SecurityEventTypeDataModel.Adolescent.INSTANCE, SecurityEventTypeDataModel.KidsAndTeenagers.INSTANCE,
        SecurityEventTypeDataModel.Teenagers.INSTANCE, SecurityEventTypeDataModel.Kids.INSTANCE,
        SecurityEventTypeDataModel.SecureAndProtect.INSTANCE, SecurityEventTypeDataModel.IotProtect.INSTANCE,
        SecurityEventTypeDataModel.IotProtectBlacklistedRollback.INSTANCE, SecurityEventTypeDataModel.IotProtectWhitelistedAnomaly.INSTANCE,
        SecurityEventTypeDataModel.IotProtectBlacklistedAnomaly.INSTANCE, SecurityEventTypeDataModel.AnomalyRolledback.INSTANCE,
        SecurityEventTypeDataModel.Anomaly.INSTANCE, SecurityEventTypeDataModel.InboundIpBlocked.INSTANCE,
        SecurityEventTypeDataModel.OutboundIpBlocked.INSTANCE,
    )
}
