/*
 * Holds speed test results together with the provider name.
 */
package networkhealth

data class NetworkSpeedInformationDomainModel(
    val networkSpeedResults: NetworkSpeedResults,
    val internetServiceProvider: String
) {
    /**
     * The no-argument form gives NoResults and an empty provider name.
     */
    constructor() : this(networkSpeedResults = NetworkSpeedResults.NoResults, internetServiceProvider = "")
}
