package app.connection

import com.plumewifi.plume.R

/**
 * What the wait-for-super-pods screen shows: the wait over without the pods (Idle), or the super pods, LTE ones
 * apart, still coming online with the count of pods not yet connected.
 */
sealed class ConnectionStateModel {

    open fun podsWaitingCount(): Int = 0

    /** The waiting text and its progress bar show while the status label does. */
    open fun showProgress(): Boolean = false

    /** Next is offered once the wait is over. */
    fun isNextEnabled(): Boolean = this is Idle

    /** The firmware-not-ready notice shows once the wait is over without the pods. */
    val firmwareNotReady: Boolean
        get() = this is Idle

    object Idle : ConnectionStateModel()

    data class WaitingForSuperPods(
        val isShowStatusLabel: Boolean,
        val isShowTopProgressBar: Boolean,
        val remainingPodCount: Int,
    ) : ConnectionStateModel() {
        val headerTitleResourceId: Int get() = R.string.waiting_for_telretia_title

        override fun podsWaitingCount(): Int = remainingPodCount

        override fun showProgress(): Boolean = isShowStatusLabel
    }

    data class WaitingForSuperPodsLte(
        val isShowStatusLabel: Boolean,
        val isShowTopProgressBar: Boolean,
        val remainingPodCount: Int,
    ) : ConnectionStateModel() {
        val headerTitleResourceId: Int get() = R.string.waiting_for_telretia_lte_title

        override fun podsWaitingCount(): Int = remainingPodCount

        override fun showProgress(): Boolean = isShowStatusLabel
    }
}
