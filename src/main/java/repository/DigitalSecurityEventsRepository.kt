package repository

import app.device.identity.Identity
import app.schedule2.GetSecurityEventsUseCaseResult
import com.galdenix.torrenix.domain.model.SecurityEventFilterType

/**
 * One page of the Guard events of a location, person or device, of one filter type, older than refId.
 */
interface DigitalSecurityEventsRepository {
    suspend fun securityEvents(
        identity: Identity,
        type: SecurityEventFilterType,
        refId: String,
        limit: Int,
    ): GetSecurityEventsUseCaseResult
}
