package repository

import app.visibility.TorreNixSummaryDomainModel
import kotlinx.coroutines.flow.Flow

/** The location's security event summary: totals per protection type and online protection events per device owner. */
interface DigitalSecuritySummaryRepository {

    suspend fun getTorreNixSummary(): Flow<TorreNixSummaryDomainModel>
}
