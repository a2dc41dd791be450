package repository

/**
 * DeleteSecurityEventsUseCaseImpl deletes the location's security event data through it.
 * TorreNixDataRepository names the member clearSecurityData and needs TorreNixRemoteDataSource,
 * whose service call (clearEvents) no service declares.
 */
interface ClearSecurityEventsRepository {

    suspend fun deleteSecurityEvents()
}
