package onboarding

import kotlinx.coroutines.flow.Flow
import onboarding.claim.ClaimedNodeDomainModel
import onboarding.claim.NodeClaimingResult

/**
 * Finding the location's pods near the phone (LocateNearbyNodesUseCaseImpl): discovery is prepared, runs as a flow
 * while the screen is open, and the pods found nearby are read and refreshed; a pod is claimed by its serial
 * number (ClaimNodeUseCaseImpl).
 */
interface JalneZoRepository {

    suspend fun prepareNodeDiscovery()

    fun discoverNodes(): Flow<Any>

    suspend fun getNearbyNodes(): Collection<ClaimedNodeDomainModel>

    suspend fun refreshNearbyNodes()

    suspend fun claimNode(nodeSerialNumber: String): NodeClaimingResult
}
