package networkhealth

/**
 * The network's total consumption: download and upload in megabytes, or empty when there is no
 * data.
 */
sealed class NetworkConsumptionDomainState {
    data class Consumption(
        val downloadInMbs: Long,
        val uploadInMbs: Long
    ) : NetworkConsumptionDomainState()

    object Empty : NetworkConsumptionDomainState()
}
