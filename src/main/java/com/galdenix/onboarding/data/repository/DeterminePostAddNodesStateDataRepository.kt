package com.galdenix.onboarding.data.repository

import app.nodes.discovery.AddNodesStatus
import kotlinx.coroutines.flow.first
import na0.GatewayLteRepository
import postadd.DeterminePostAddNodesStateRepository
import postaddmodel.PostAddNodesStateRequest
import nodecontext.AddNodesContext

/**
 * The step after adding pods, by why the pods were added, as its callers send it: during onboarding (the
 * gateway-online screen's Default, the add-pods screen's onboarding context) the membership start (IdleStepB), which
 * itself goes on to the step the pods and their firmware call for; a cellular pod first the wait for its LTE
 * configuration, then (the add-pods screen asks again when the wait ends) the cellular backup offer (IdleStepA) when
 * the gateway is the LTE pod, else the optional move of the LTE pod to the gateway (IdleStepJ, whose screen goes on
 * to the onboarding step the location calls for); any other pod added to a running home back home (IdleStepD).
 */
class DeterminePostAddNodesStateDataRepository(
    private val gatewayLteRepository: GatewayLteRepository,
) : DeterminePostAddNodesStateRepository {
    private var lteConfigurationAwaited = false

    override suspend fun determinePostAddNodesState(request: PostAddNodesStateRequest): AddNodesStatus =
        when (request) {
            PostAddNodesStateRequest.Default -> determinePostAddNodesState(AddNodesContext.Onboarding)
        }

    override suspend fun determinePostAddNodesState(request: AddNodesContext): AddNodesStatus =
        when (request) {
            AddNodesContext.Onboarding -> AddNodesStatus.IdleStepB
            AddNodesContext.CellularNode ->
                if (!lteConfigurationAwaited) AddNodesStatus.WaitingForLteConfiguration(request).also { lteConfigurationAwaited = true }
                else if (gatewayLteRepository.isGatewayLte().first()) AddNodesStatus.IdleStepA
                else AddNodesStatus.IdleStepJ
            AddNodesContext.AnyNode -> AddNodesStatus.IdleStepD
        }
}
