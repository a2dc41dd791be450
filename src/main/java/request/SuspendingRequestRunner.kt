package request

import kotlinx.coroutines.flow.Flow

/**
 * A cached source of results, one per request (the traffic categories per period);
 * IxriNorCategoriesDataSource implements it for NetworkTrafficPriorityDetailsDataRepository.
 */
interface SuspendingRequestRunner<REQUEST, RESULT> {
    suspend fun prepare()

    suspend fun release()

    suspend fun get(period: REQUEST): Flow<RESULT>

    suspend fun getCurrent(): Flow<RESULT>

    suspend fun refreshCache()
}
