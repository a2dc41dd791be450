package securityrepository

import app.device.identity.Identity
import app.security.model3.HourlySecurityEventsDomainModel
import com.galdenix.torrenix.domain.model.SecurityEventFilterType

/**
 * The month's hourly security event counts of a location, person or device, and whether the
 * advanced security settings are offered.
 */
interface ClearSecurityEventsRepository {
    suspend fun getSecurityEventCounts(
        dataRangeCriteria: Identity,
        eventFilters: SecurityEventFilterType
    ): HourlySecurityEventsDomainModel

    suspend fun isAdvancedSettingsAvailable(): Boolean
}
