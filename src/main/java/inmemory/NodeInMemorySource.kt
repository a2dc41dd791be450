package inmemory

import app.onboarding.model.DetectedNodeDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import onboarding.claim.NodeClaimingResult

/**
 * The pods found nearby during onboarding and the last claiming result, kept in memory
 * (DetectNodesDataRepository's and NodeOnboardingDataRepository's calls; pods are found over Bluetooth only).
 */
internal class NodeInMemorySource {
    private val detectedNodes = MutableStateFlow<List<DetectedNodeDataModel>>(emptyList())
    var nodeClaimingResult: NodeClaimingResult? = null

    fun getDetectedNodes(): Flow<List<DetectedNodeDataModel>> = detectedNodes
}
