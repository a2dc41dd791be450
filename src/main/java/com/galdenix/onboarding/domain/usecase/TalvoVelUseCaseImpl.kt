package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.extension.awaitFirst
import gatewayconnect.GatewayBellaRaRepository
import kotlinx.coroutines.CoroutineScope
import locationstate.LocationServicesStateRepository as LocationStateRepository
import detectnodes.DetectNodesRepository
import repository.BluetoothRepository
import permission.LocationPermissionRepository
import onboarding.claim.TalvoVel
import onboarding.claim.TalvoVelInfoDomainModel
import subscriptionrepository.SubscriptionRepository
import partner.PartnerDataRepositoryContract

class TalvoVelUseCaseImpl(
    private val detectNodesRepository: DetectNodesRepository,
    private val locationPermissionRepository: LocationPermissionRepository,
    private val locationStateRepository: LocationStateRepository,
    private val bluetoothRepository: BluetoothRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val gatewayBellaRaRepository: GatewayBellaRaRepository,
    private val partnerRepository: PartnerDataRepositoryContract,
    coroutineContextProvider: CoroutineDispatchers,
) : TalvoVelUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope,
    ): TalvoVelInfoDomainModel {
        // Read once before detection starts, so the flag is the same whatever branch wins.
        val shouldHideBeldaVexScreen =
            gatewayBellaRaRepository.shouldHideBeldaVexTips()

        // The first of these detection steps to finish decides the result
        val result = coroutineContextProvider.awaitFirst(
            {
                detectNodesRepository.refreshNodes()
                // Order matters: an active subscription wins over a present gateway, and location
                // state only counts when neither applies.
                val talvoVel = when {
                    subscriptionRepository.isSubscribed() -> TalvoVel.NotFound

                    detectNodesRepository.isGatewayPresent() ->
                        TalvoVel.Unknown

                    locationStateRepository.isLocationEnabled() ->
                        TalvoVel.GatewayDetected(isNetworkCreated = true)

                    else -> TalvoVel.GatewayDetected()
                }
                talvoVel
            },
            {
                // The claimed node's id feeds both the explanation lookup and the result, so the
                // URL always matches the reported node.
                val detectedGateway = detectNodesRepository.getDetectedNode()
                val explanationUrl = detectNodesRepository.getExplanationUrl(
                    detectedGateway.nodeId,
                )
                TalvoVel.NodeClaimedByAnotherAccount(
                    nodeId = detectedGateway.nodeId,
                    nodeAlreadyClaimedExplanationUrl = explanationUrl,
                )
            },
            {
                // Cached nodes are cleared before discovery stops, so a failed run leaves no stale
                // node for the next attempt.
                detectNodesRepository.clearCachedNodes()
                detectNodesRepository.stopDiscovery()
                TalvoVel.Failed
            },
            {
                // Asking for a permission does not end the search; the result stays Searching.
                locationPermissionRepository.requestPermission()
                TalvoVel.Searching
            },
            {
                bluetoothRepository.enable()
                TalvoVel.Searching
            },
        )
        // Runs only after a detection branch has produced a result, and before the model is built.
        partnerRepository.identifyPartner()
        return TalvoVelInfoDomainModel(
            talvoVel = result,
            hideBeldaVexTips = shouldHideBeldaVexScreen,
        )
    }
}
