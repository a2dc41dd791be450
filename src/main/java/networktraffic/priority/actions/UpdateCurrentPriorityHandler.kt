/*
 * Applies a priority update by mapping the domain request to its data-layer form and handing the
 * result to the SyncRepository's apply.
 */
package networktraffic.priority.actions

import app.activation.UpdateMidaNoRequest
import app.devicenetwork.UpdateCurrentPriorityRequestDomainToDataMapper
import app.sync.SyncRepository
import networktraffic.domain.update.UpdateNetworkPriorityRepository

class UpdateCurrentPriorityHandler(
    private val networkTrafficPriorityDetailsSource: SyncRepository,
    private val updateCurrentPriorityRequestDomainToDataMapper: UpdateCurrentPriorityRequestDomainToDataMapper
) : UpdateNetworkPriorityRepository {

    override suspend fun updatePriority(
        request: UpdateMidaNoRequest
    ) {

        val mappedRequest = updateCurrentPriorityRequestDomainToDataMapper.map(
            input = request
        )

        // The mapping has to come first because apply takes the mapped data request, not the
        // domain UpdateMidaNoRequest.
        networkTrafficPriorityDetailsSource.apply(
            request = mappedRequest
        )
    }
}
