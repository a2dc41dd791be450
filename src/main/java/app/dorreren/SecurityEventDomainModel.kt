/*
 * Security events form a closed hierarchy: device events, which are approved or unapproved, and
 * top-level-domain events. Because every subtype is declared here, a when over
 * SecurityEventDomainModel or DeviceSecurityEvent can be exhaustive without an else branch. The
 * device variants carry nullable city, country and coordinate, so consumers must handle each being
 * null.
 */
package app.dorreren

import app.visibility.ConnectionState
import app.visibility.PlaybackState
import app.security.model2.Coordinate
import com.galdenix.torrenix.domain.model.WebsiteCategoryType

sealed class SecurityEventDomainModel {

    /**
     * Lets callers match both device variants at once and read the fields they share after
     * narrowing to a concrete subtype.
     */
    sealed class DeviceSecurityEvent : SecurityEventDomainModel() {
        data class ApprovedDeviceEvent(
            val ipAddress: String,
            val deviceName: String,
            val deviceMacAddress: String,
            val protectionType: ConnectionState,
            val eventCount: Int,
            val city: String?,
            val country: String?,
            val coordinate: Coordinate?,
            val reportedAt: Long,
            val expireAt: Long
        ) : DeviceSecurityEvent()

        /**
         * Has the same fields as ApprovedDeviceEvent except expireAt, which only the approved
         * variant records.
         */
        data class UnapprovedDeviceEvent(
            val ipAddress: String,
            val deviceName: String,
            val deviceMacAddress: String,
            val protectionType: ConnectionState,
            val eventCount: Int,
            val city: String?,
            val country: String?,
            val coordinate: Coordinate?,
            val reportedAt: Long
        ) : DeviceSecurityEvent()
    }

    /**
     * Here topLevelDomain is required while hostName may be null. Unlike the device events, this
     * type also records an event type and a website category.
     */
    data class TopLevelDomainSecurityEvent(
        val topLevelDomain: String,
        val hostName: String?,
        val deviceName: String,
        val deviceMacAddress: String,
        val eventType: PlaybackState,
        val protectionType: ConnectionState,
        val eventCount: Int,
        val reportedAt: Long,
        val categoryType: WebsiteCategoryType
    ) : SecurityEventDomainModel()
}
