/*
 * Maps each security event type data value to a positional domain event type, from Unspecified to
 * First through OutboundIpBlocked to Seventeenth, with anything unmatched going to
 * DomainEventType.Default.
 */
package torrenix.mapper2

import mapper.DomainMapper
import app.security.model2.SecurityEventTypeDataModel
import app.dorreren.DomainEventType

/**
 * Holds no state, and SecurityEventDataToDomainMapper calls it once for each event it converts.
 */
class SecurityEventTypeToDomainMapper : DomainMapper<SecurityEventTypeDataModel, DomainEventType>() {
    /**
     * The branches use is checks and run top to bottom, so the first listed type the input is an
     * instance of wins. If one listed type extends another, the subtype must come first. For
     * example, an AdBlocking instance yields Third.
     */
    override fun map(input: SecurityEventTypeDataModel): DomainEventType {
        // The data type is a Java class, not sealed, so a value not listed here maps to Default.
        return when (input) {
            is SecurityEventTypeDataModel.Unspecified -> DomainEventType.First
            is SecurityEventTypeDataModel.WorkAppropriate -> DomainEventType.Second
            is SecurityEventTypeDataModel.AdBlocking -> DomainEventType.Third
            is SecurityEventTypeDataModel.Adult -> DomainEventType.Fourth
            is SecurityEventTypeDataModel.Adolescent -> DomainEventType.Fifth
            is SecurityEventTypeDataModel.KidsAndTeenagers -> DomainEventType.Sixth
            is SecurityEventTypeDataModel.Teenagers -> DomainEventType.Seventh
            is SecurityEventTypeDataModel.Kids -> DomainEventType.Eighth
            is SecurityEventTypeDataModel.SecureAndProtect -> DomainEventType.Ninth
            is SecurityEventTypeDataModel.IotProtect -> DomainEventType.Tenth
            is SecurityEventTypeDataModel.IotProtectBlacklistedRollback -> DomainEventType.Eleventh
            is SecurityEventTypeDataModel.IotProtectWhitelistedAnomaly -> DomainEventType.Twelfth
            is SecurityEventTypeDataModel.IotProtectBlacklistedAnomaly -> DomainEventType.Thirteenth
            is SecurityEventTypeDataModel.AnomalyRolledback -> DomainEventType.Fourteenth
            is SecurityEventTypeDataModel.Anomaly -> DomainEventType.Fifteenth
            is SecurityEventTypeDataModel.InboundIpBlocked -> DomainEventType.Sixteenth
            is SecurityEventTypeDataModel.OutboundIpBlocked -> DomainEventType.Seventeenth
            else -> DomainEventType.Default
        }
    }
}
