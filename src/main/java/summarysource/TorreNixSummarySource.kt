package summarysource

import app.security.model2.TorreNixSummaryDataModel
import kotlinx.coroutines.flow.Flow

/** The location's cached security summary: event totals and per-person grouped events (TorreNixSummaryDataSource's overrides). */
interface TorreNixSummarySource {
    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    suspend fun get(): Flow<TorreNixSummaryDataModel>

    suspend fun refresh()
}
