/*
 * A closed set of service statuses: five of them carry no data, NoService adds owner, call-support
 * and access point details, and NoSignal adds only call support.
 */
package network

sealed class ServiceState {
    object Ready : ServiceState()
    object Loading : ServiceState()
    object Unavailable : ServiceState()
    object Unknown : ServiceState()
    object Searching : ServiceState()

    data class NoService(
        val isServiceOwnerCspCustomer: Boolean,
        val isCallSupportEnabled: Boolean,
        val accessPointNameStateDomain: AccessPointNameState
    ) : ServiceState()

    data class NoSignal(val isCallSupportEnabled: Boolean) : ServiceState()
}
