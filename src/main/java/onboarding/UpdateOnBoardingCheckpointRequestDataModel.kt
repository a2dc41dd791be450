/*
 * Request payload: an onboarding checkpoint (empty by default) and an optional podsSeenByBle
 * count.
 */
package onboarding

data class UpdateOnBoardingCheckpointRequestDataModel(
    val checkpoint: ViewState = ViewState.EmptyState.instance,
    val podsSeenByBle: Int? = null
)
