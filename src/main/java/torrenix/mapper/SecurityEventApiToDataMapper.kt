/*
 * Routes an API security event to one of five specialised mappers by the ordinal of its event
 * type, and returns the SecurityEvent that mapper builds. The routing table is the only logic
 * here. It depends on the declaration order of the event-type enum, so reordering that enum sends
 * events to a different mapper without any error.
 */
package torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import app.security.model2.SecurityEvent
import torrenix.mapper.SecurityEventMapper as AdBlockingSecurityEventApiToDataMapper
import torrenix.mapper.SecurityEventWithDetailsMapper as AdvancedIotProtectionSecurityEventApiToDataMapper
import torrenix.mapper.SecurityEventSimpleMapper as ContentAccessSecurityEventApiToDataMapper

class SecurityEventApiToDataMapper(
    private val adBlockingSecurityEventApiToDataMapper: AdBlockingSecurityEventApiToDataMapper,
    private val advancedIotProtectionSecurityEventApiToDataMapper: AdvancedIotProtectionSecurityEventApiToDataMapper,
    private val contentAccessSecurityEventApiToDataMapper: ContentAccessSecurityEventApiToDataMapper,
    private val lanreRiaSecurityEventApiToDataMapper: LanreRiaSecurityEventApiToDataMapper,
    private val quarantinedSecurityEventApiToDataMapper: QuarantinedSecurityEventApiToDataMapper
) : DomainMapper<SecurityEventApiModel, SecurityEvent>() {

    // the mapper is chosen by the ordinal of the event type
    override fun map(input: SecurityEventApiModel): SecurityEvent =
        when (input.eventType.ordinal) {
            // Six ordinals share the content-access mapper. Its result is cast to SecurityEvent,
            // so a result of any other type fails here with ClassCastException.
            0, 2, 3, 4, 5, 6 -> contentAccessSecurityEventApiToDataMapper.map(input) as SecurityEvent

            // Only ordinal 1 goes to the ad-blocking mapper, again with a cast to SecurityEvent.
            1 -> adBlockingSecurityEventApiToDataMapper.map(input) as SecurityEvent

            7 -> lanreRiaSecurityEventApiToDataMapper.map(input)

            // These six ordinals go to the quarantined mapper. That mapper dispatches on the
            // ordinal a second time and throws ApiMapperException for any ordinal it has no branch
            // for.
            8, 9, 10, 11, 12, 13 -> quarantinedSecurityEventApiToDataMapper.map(input)

            // Ordinals 14 and 15 use the advanced IoT mapper. Any ordinal above 15 throws
            // NoWhenBranchMatchedException.
            14, 15 -> advancedIotProtectionSecurityEventApiToDataMapper.map(input) as SecurityEvent

            else -> throw NoWhenBranchMatchedException()
        }
}
