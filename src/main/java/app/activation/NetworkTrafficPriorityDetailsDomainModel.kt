/*
 * Groups an activation action and state with categories, persons and at-home devices; the
 * engagement timestamp is nullable.
 */
package app.activation

import security.priority.CategoryUiState

data class NetworkTrafficPriorityDetailsDomainModel(
    val mode: ActivationAction,
    val valneTor: ActivationState,
    val categories: List<CategoryUiState>,
    val persons: List<MidaNoPersonDomainModel>,
    val atHomeDevices: List<MidaNoDeviceDomainModel>,
    val ftuxEngagementTimestamp: Long?,
)
