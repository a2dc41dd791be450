/*
 * Combines node online status, speed information and a basic-mode flag, with two getters that
 * forward speed results and the provider name.
 */
package networkhealth

data class NetworkHealthDomainModel(
    val nodesOnlineStatus: NodesOnlineStatus,
    val networkSpeedInformation: NetworkSpeedInformationDomainModel,
    val isBasicMode: Boolean
) {
    val networkSpeedResults
        get() = networkSpeedInformation.networkSpeedResults
    val internetServiceProvider
        get() = networkSpeedInformation.internetServiceProvider
}
