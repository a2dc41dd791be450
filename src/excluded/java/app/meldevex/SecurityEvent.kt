/*
 * Models security events as a closed hierarchy: every event carries time, device, host, source,
 * query type, event type and an active flag, and subtypes add a reason, a website category or IP
 * details. Nested sealed groups let callers match either on CategorizedIpEvent or PlainEvent as a
 * whole or on each concrete variant in an exhaustive when. Variants within a group have identical
 * fields, so only the class itself tells them apart.
 */
package app.meldevex

import com.galdenix.torrenix.presentation.torrenix.model.WebsiteCategoryTypePresentation

/**
 * Sealed, so a when used as an expression over SecurityEvent must cover ReasonedDeviceEvent, both
 * categorized reason classes and the two nested groups (or all their variants), and adding a
 * subtype makes such a when fail to compile until it is handled.
 */
sealed class SecurityEvent {
    abstract val eventTime: Long
    abstract val deviceName: String
    abstract val deviceMacAddress: String
    abstract val hostName: String
    abstract val source: String
    abstract val securityEventQueryType: SecurityEventQueryType
    abstract val isActive: Boolean
    abstract val eventType: EthernetPortMode

    /**
     * Adds a reason and a website category to the shared fields.
     */
    data class CategorizedReasonEvent(
        override val eventTime: Long,
        override val deviceName: String,
        override val deviceMacAddress: String,
        override val hostName: String,
        val reason: String,
        val categoryType: WebsiteCategoryTypePresentation,
        override val securityEventQueryType: SecurityEventQueryType,
        override val eventType: EthernetPortMode,
        override val source: String,
        override val isActive: Boolean
    ) : SecurityEvent()

    /**
     * Has exactly the same fields as CategorizedReasonEvent, yet an instance never equals a
     * CategorizedReasonEvent built from the same values, because the generated equals checks the
     * class first.
     */
    data class CategorizedReasonEventAlt(
        override val eventTime: Long,
        override val deviceName: String,
        override val deviceMacAddress: String,
        override val hostName: String,
        val reason: String,
        val categoryType: WebsiteCategoryTypePresentation,
        override val securityEventQueryType: SecurityEventQueryType,
        override val eventType: EthernetPortMode,
        override val source: String,
        override val isActive: Boolean
    ) : SecurityEvent()

    /**
     * Code that needs only the address, score, category or location can match on
     * CategorizedIpEvent and read them through these abstract members without knowing which
     * variant it holds.
     */
    sealed class CategorizedIpEvent : SecurityEvent() {
        abstract val ipAddress: String
        abstract val score: Int
        abstract val categoryType: WebsiteCategoryTypePresentation
        abstract val eventLocation: LoginRequestApiModel

        /**
         * Its fields match CategorizedIpEventVariantB one for one, so the distinction between the
         * two lives only in the class.
         */
        data class CategorizedIpEventVariantA(
            override val eventTime: Long,
            override val deviceName: String,
            override val deviceMacAddress: String,
            override val hostName: String,
            override val ipAddress: String,
            override val score: Int,
            override val categoryType: WebsiteCategoryTypePresentation,
            override val eventLocation: LoginRequestApiModel,
            override val securityEventQueryType: SecurityEventQueryType,
            override val eventType: EthernetPortMode,
            override val source: String,
            override val isActive: Boolean
        ) : CategorizedIpEvent()

        data class CategorizedIpEventVariantB(
            override val eventTime: Long,
            override val deviceName: String,
            override val deviceMacAddress: String,
            override val hostName: String,
            override val ipAddress: String,
            override val score: Int,
            override val categoryType: WebsiteCategoryTypePresentation,
            override val eventLocation: LoginRequestApiModel,
            override val securityEventQueryType: SecurityEventQueryType,
            override val eventType: EthernetPortMode,
            override val source: String,
            override val isActive: Boolean
        ) : CategorizedIpEvent()
    }

    /**
     * Adds no members of its own; its variants differ only by class, so any branching on them has
     * to test the type with is or when.
     */
    sealed class PlainEvent : SecurityEvent() {

        data class PlainEventVariantA(
            override val eventTime: Long,
            override val deviceName: String,
            override val deviceMacAddress: String,
            override val hostName: String,
            override val securityEventQueryType: SecurityEventQueryType,
            override val eventType: EthernetPortMode,
            override val source: String,
            override val isActive: Boolean
        ) : PlainEvent()

        data class PlainEventVariantB(
            override val eventTime: Long,
            override val deviceName: String,
            override val deviceMacAddress: String,
            override val hostName: String,
            override val securityEventQueryType: SecurityEventQueryType,
            override val eventType: EthernetPortMode,
            override val source: String,
            override val isActive: Boolean
        ) : PlainEvent()

        data class PlainEventVariantC(
            override val eventTime: Long,
            override val deviceName: String,
            override val deviceMacAddress: String,
            override val hostName: String,
            override val securityEventQueryType: SecurityEventQueryType,
            override val eventType: EthernetPortMode,
            override val source: String,
            override val isActive: Boolean
        ) : PlainEvent()
    }

    /**
     * Like CategorizedReasonEvent but without a category, so it carries a reason alone.
     */
    data class ReasonedDeviceEvent(
        override val eventTime: Long,
        override val deviceName: String,
        override val deviceMacAddress: String,
        override val hostName: String,
        val reason: String,
        override val securityEventQueryType: SecurityEventQueryType,
        override val eventType: EthernetPortMode,
        override val source: String,
        override val isActive: Boolean
    ) : SecurityEvent()
}
