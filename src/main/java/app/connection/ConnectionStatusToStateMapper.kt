/*
 * Translates the super pod boot state into the connection UI state, carrying the remaining pod
 * count through for both the super pod wait and the super pod LTE wait.
 */
package app.connection

import app.pods.SuperPodsBootState
import app.common.mapper2.UiMapper

class ConnectionStatusToStateMapper : UiMapper<SuperPodsBootState, ConnectionStateModel>() {
    override fun mapInput(input: SuperPodsBootState): ConnectionStateModel = when (input) {
        is SuperPodsBootState.Idle -> ConnectionStateModel.Idle
        is SuperPodsBootState.WaitingForSuperPodsToBoot -> {
            // The two flags never both hold: with 3 pods still booting, the status label shows the
            // count, and at 0 only the top progress bar shows.
            ConnectionStateModel.WaitingForSuperPods(
                isShowStatusLabel = input.remainingPodsCount != 0,
                isShowTopProgressBar = input.remainingPodsCount == 0,
                remainingPodCount = input.remainingPodsCount
            )
        }
        is SuperPodsBootState.WaitingForSuperPodsLteToBoot -> {
            ConnectionStateModel.WaitingForSuperPodsLte(
                isShowStatusLabel = input.remainingPodsCount != 0,
                isShowTopProgressBar = input.remainingPodsCount == 0,
                remainingPodCount = input.remainingPodsCount
            )
        }
        // The Java state class is not sealed, so the when needs an else; it has no other subclass.
        else -> ConnectionStateModel.Idle
    }
}
