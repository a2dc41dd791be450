package repository

/**
 * Written from its caller (declared nowhere in either tree): DeleteSecurityEventsUseCaseImpl
 * deletes the location's security event data through it. The first commit's implementer,
 * TorreNixDataRepository, names the member clearSecurityData and needs TorreNixRemoteDataSource,
 * whose service call (clearEvents) is in neither tree.
 */
interface ClearSecurityEventsRepository {

    suspend fun deleteSecurityEvents()
}
