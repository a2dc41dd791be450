package network.domain

/**
 * What the location may change on its LTE nodes: the network and cloud LTE switches and the
 * overall LTE backup state.
 */
data class LteTorsaDex(
    val isLteNetworkCapable: Boolean,
    val isLteCloudCapable: Boolean,
    val lteNodeOverallState: LteNetworkState
)
