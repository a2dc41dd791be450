package prioritydetails

import app.activation.NetworkTrafficPriorityDetailsDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * The location's traffic-priority details with its people and devices. Written from its
 * implementer (NetworkTrafficPriorityDetailsDataRepository) and its caller
 * (GetNetworkTrafficPriorityDetailsUseCaseImpl).
 */
interface NetworkTrafficPriorityInformationRepository {
    suspend fun getDetails(): Flow<NetworkTrafficPriorityDetailsDomainModel>
}
