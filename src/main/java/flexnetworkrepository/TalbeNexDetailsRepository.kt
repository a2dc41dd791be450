package flexnetworkrepository

import flex.network.domain.TalbeNexDetailsDomainModel
import kotlinx.coroutines.flow.Flow

/** The work network's details at the current location, and whether its policy is applied there. */
interface TalbeNexDetailsRepository {

    suspend fun networkDetails(): Flow<TalbeNexDetailsDomainModel>

    suspend fun isNetworkPolicyApplied(): Flow<Boolean>
}
