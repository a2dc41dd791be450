package torrenix.mapper

import mapper.DomainMapper as DependencyProvider
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import app.security.model2.SecurityEvent

/**
 * Routes each API event to the mapper for its category, keyed on the event type ordinal.
 */
class SecurityEventApiToDataMapper(
    private val adBlockingSecurityEventApiToDataMapper: AdBlockingSecurityEventApiToDataMapper,
    private val advancedIotProtectionSecurityEventApiToDataMapper: AdvancedIotProtectionSecurityEventApiToDataMapper,
    private val contentAccessSecurityEventApiToDataMapper: ContentAccessSecurityEventApiToDataMapper,
    private val lanreRiaSecurityEventApiToDataMapper: LanreRiaSecurityEventApiToDataMapper,
    private val quarantinedSecurityEventApiToDataMapper: QuarantinedSecurityEventApiToDataMapper
) : DependencyProvider<SecurityEvent, SecurityEventApiModel>() {

    // the mapper is chosen by the ordinal of the event type
    override fun map(input: SecurityEventApiModel): SecurityEvent =
        when (input.eventType.ordinal) {
            // Reordering the event type enum silently sends events to the wrong mapper, because
            // matching uses positions rather than names.
            0, 2, 3, 4, 5, 6 -> contentAccessSecurityEventApiToDataMapper.toData(input)

            1 -> adBlockingSecurityEventApiToDataMapper.toData(input)

            7 -> lanreRiaSecurityEventApiToDataMapper.map(input)

            // Ordinal 8 comes here too, but the quarantine mapper has no branch for it and throws.
            8, 9, 10, 11, 12, 13 -> quarantinedSecurityEventApiToDataMapper.map(input)

            // Any ordinal above 15 throws rather than being skipped.
            14, 15 -> advancedIotProtectionSecurityEventApiToDataMapper.toData(input)

            else -> throw NoWhenBranchMatchedException()
        }
}
