package prioritydetails

import app.activation.NetworkTrafficPriorityDetailsDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * The location's traffic-priority details with its people and devices
 * (NetworkTrafficPriorityDetailsDataRepository implements it for
 * GetNetworkTrafficPriorityDetailsUseCaseImpl).
 */
interface NetworkTrafficPriorityInformationRepository {
    suspend fun getDetails(): Flow<NetworkTrafficPriorityDetailsDomainModel>
}
