/*
 * Models security events as a closed type tree: every event carries six base fields, and subtypes
 * add a reason, a count, or an IP address with its location. Because the tree is sealed, a `when`
 * over a SecurityEvent can cover every case without an else branch. Several subtypes have
 * identical fields and differ only in their class, so callers tell them apart by type checks, not
 * by contents. None of these classes overrides equals or hashCode, so two events are equal only
 * when they are the same instance.
 */
package app.security.model2

import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import app.security.model2.EventLocationData as EventLocation

/**
 * Takes the six shared fields positionally in this order, and every subtype below forwards them
 * unchanged.
 */
public sealed class SecurityEvent(
    public val timestamp: Long,
    public val deviceMacAddress: String,
    public val topLevelDomainName: String,
    public val queryType: SecurityEventQueryType,
    public val eventType: SecurityEventTypeDataModel,
    public val source: String
) {

    /**
     * Adds a reason, which sits between topLevelDomainName and queryType in the argument list, so
     * positional callers must keep that order.
     */
    public class ReasonedSecurityEvent(timestamp: Long, deviceMacAddress: String, topLevelDomainName: String, public val reason: String, queryType: SecurityEventQueryType, eventType: SecurityEventTypeDataModel, source: String) : SecurityEvent(timestamp, deviceMacAddress, topLevelDomainName, queryType, eventType, source)

    /**
     * Has the same fields and argument order as CountedSecurityEvent, so only the class tells the
     * two apart.
     */
    public class ReasonedCountedSecurityEvent(timestamp: Long, deviceMacAddress: String, topLevelDomainName: String, public val reason: String, public val count: Int, queryType: SecurityEventQueryType, eventType: SecurityEventTypeDataModel, source: String) : SecurityEvent(timestamp, deviceMacAddress, topLevelDomainName, queryType, eventType, source)

    /**
     * Sealed middle level that adds an IP address, a count and a location; a branch on this type
     * covers both of its subclasses.
     */
    public sealed class LocatedIpSecurityEvent(
        timestamp: Long,
        deviceMacAddress: String,
        topLevelDomainName: String,
        public val ipAddress: String,
        public val count: Int,
        public val eventLocation: EventLocation,
        queryType: SecurityEventQueryType,
        eventType: SecurityEventTypeDataModel,
        source: String
    ) : SecurityEvent(timestamp, deviceMacAddress, topLevelDomainName, queryType, eventType, source) {

        /**
         * Adds nothing and passes all nine arguments straight to the parent, so being a distinct
         * class is its only difference from LocatedIpEventSecond.
         */
        class LocatedIpEventFirst : LocatedIpSecurityEvent {

            constructor(
                timestamp: Long,
                deviceMacAddress: String,
                topLevelDomainName: String,
                ipAddress: String,
                count: Int,
                eventLocation: EventLocation,
                queryType: SecurityEventQueryType,
                eventType: SecurityEventTypeDataModel,
                source: String
            ) : super(
                timestamp,
                deviceMacAddress,
                topLevelDomainName,
                ipAddress,
                count,
                eventLocation,
                queryType,
                eventType,
                source
            ) {
            }
        }

        /**
         * Field-for-field twin of LocatedIpEventFirst; code must test the concrete class to tell
         * the two apart.
         */
        class LocatedIpEventSecond : LocatedIpSecurityEvent {

            constructor(
                timestamp: Long,
                deviceMacAddress: String,
                topLevelDomainName: String,
                ipAddress: String,
                count: Int,
                eventLocation: EventLocation,
                queryType: SecurityEventQueryType,
                eventType: SecurityEventTypeDataModel,
                source: String
            ) : super(
                timestamp,
                deviceMacAddress,
                topLevelDomainName,
                ipAddress,
                count,
                eventLocation,
                queryType,
                eventType,
                source
            ) {
            }
        }
    }

    /**
     * Has the same reason and count fields as ReasonedCountedSecurityEvent but forms a separate
     * branch of the sealed tree.
     */
    public class CountedSecurityEvent(timestamp: Long, deviceMacAddress: String, topLevelDomainName: String, public val reason: String, public val count: Int, queryType: SecurityEventQueryType, eventType: SecurityEventTypeDataModel, source: String) : SecurityEvent(timestamp, deviceMacAddress, topLevelDomainName, queryType, eventType, source)

    /**
     * Sealed middle level with no fields of its own; it only groups the three domain subclasses
     * below.
     */
    public sealed class DomainSecurityEvent(timestamp: Long, deviceMacAddress: String, topLevelDomainName: String, queryType: SecurityEventQueryType, eventType: SecurityEventTypeDataModel, source: String) : SecurityEvent(timestamp, deviceMacAddress, topLevelDomainName, queryType, eventType, source) {

        /**
         * The constructor takes fullyQualifiedDomainName and passes it into the parent's
         * topLevelDomainName slot, so the full name is read back through topLevelDomainName.
         */
        public class DomainEventFirst : DomainSecurityEvent {

            constructor(
                timestamp: Long,
                deviceMacAddress: String,
                fullyQualifiedDomainName: String,
                queryType: SecurityEventQueryType,
                eventType: SecurityEventTypeDataModel,
                source: String
            ) : super(
                timestamp,
                deviceMacAddress,
                fullyQualifiedDomainName,
                queryType,
                eventType,
                source
            ) {
            }
        }

        /**
         * Built exactly like DomainEventFirst, including storing the full domain name in
         * topLevelDomainName.
         */
        public class DomainEventSecond : DomainSecurityEvent {

            constructor(
                timestamp: Long,
                deviceMacAddress: String,
                fullyQualifiedDomainName: String,
                queryType: SecurityEventQueryType,
                eventType: SecurityEventTypeDataModel,
                source: String
            ) : super(
                timestamp,
                deviceMacAddress,
                fullyQualifiedDomainName,
                queryType,
                eventType,
                source
            ) {
            }
        }

        /**
         * Third identical domain variant; only its class separates it from the other two.
         */
        public class DomainEventThird : DomainSecurityEvent {

            constructor(
                timestamp: Long,
                deviceMacAddress: String,
                fullyQualifiedDomainName: String,
                queryType: SecurityEventQueryType,
                eventType: SecurityEventTypeDataModel,
                source: String
            ) : super(
                timestamp,
                deviceMacAddress,
                fullyQualifiedDomainName,
                queryType,
                eventType,
                source
            ) {
            }
        }
    }
}
