/*
 * Translates a network service state into a service status, handing the nested access point name
 * state of the no-service case to the injected AccessPointNameToPresentationMapper.
 */
package accesspoint.mapping

import app.accesspoint.ServiceStatus
import app.mapping4.PresentationMapper
import network.ServiceState

/**
 * A mapper to map [ServiceState] to [ServiceStatus]
 */
class ConnectionStateToPresentationMapper(
    private val accessPointNameToPresentationMapper: AccessPointNameToPresentationMapper,
) : PresentationMapper<ServiceState, ServiceStatus>() {

    /**
     * Only NoService and NoSignal carry fields: both pass on the call-support flag, and NoService
     * also passes the owner flag and access point name presentation.
     */
    override fun map(input: ServiceState): ServiceStatus {
        // Without an else branch, any new ServiceState subtype must get a branch here before this
        // compiles.
        return when (input) {
            ServiceState.Loading -> ServiceStatus.Ready
            ServiceState.Unavailable -> ServiceStatus.Checking
            ServiceState.Ready -> ServiceStatus.Initializing
            ServiceState.Searching -> ServiceStatus.Failed
            is ServiceState.NoService -> ServiceStatus.NotActive(
                isServiceOwnerCspCustomer = input.isServiceOwnerCspCustomer,
                isCallSupportEnabled = input.isCallSupportEnabled,
                currentAccessPointNamePresentation = accessPointNameToPresentationMapper.toPresentation(input.accessPointNameStateDomain),
            )
            ServiceState.Unknown -> ServiceStatus.Unavailable
            is ServiceState.NoSignal -> ServiceStatus.NoSignal(isCallSupportEnabled = input.isCallSupportEnabled)
        }
    }

}
