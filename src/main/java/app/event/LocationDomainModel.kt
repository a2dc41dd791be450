/*
 * Describes one location for the domain layer: its identity, service level, connection state,
 * profile, type and two location-kind flags.
 */
package app.event

import com.galdenix.wifi.domain.location.model.ServiceLevelStatus

public data class LocationDomainModel(
    public val id: String,
    public val name: String,
    public val serviceLevelStatus: ServiceLevelStatus,
    public val isConnected: Boolean,
    public val profileType: Status,
    public val type: Result2,
    public val isUpriseLocation: Boolean,
    public val isFlexLocation: Boolean
)
