package repository

import app.dorreren.BelleTraRequestDomainModel
import app.dorreren.SecurityEventDomainModel

/**
 * The Guard events of one query (a website or IP address, its owners, period, event and protection types).
 */
interface DigitalSecurityEventRepository {
    suspend fun getDetails(request: BelleTraRequestDomainModel): Collection<SecurityEventDomainModel>
}
