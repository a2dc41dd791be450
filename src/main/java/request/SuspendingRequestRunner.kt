package request

import kotlinx.coroutines.flow.Flow

/**
 * A cached source of results, one per request (the traffic categories per period). Written from
 * its implementer (IxriNorCategoriesDataSource) and its caller (NetworkTrafficPriorityDetailsDataRepository).
 */
interface SuspendingRequestRunner<REQUEST, RESULT> {
    suspend fun prepare()

    suspend fun release()

    suspend fun get(period: REQUEST): Flow<RESULT>

    suspend fun getCurrent(): Flow<RESULT>

    suspend fun refreshCache()
}
