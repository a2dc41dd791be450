package networktraffic.domain.update

import app.activation.UpdateMidaNoRequest

/**
 * Applies a new current traffic priority (person, device or category, with its expiry).
 */
interface UpdateNetworkPriorityRepository {
    suspend fun updatePriority(request: UpdateMidaNoRequest)
}
