package app.cellular.mapping

import app.domain.ActivationFilter
import app.domain.LteLinkState
import app.domain.ServiceOwnerType
import app.domain.SignalStrength
import mapper.DomainMapper
import network.AccessPointNameState
import network.ServiceState

/**
 * Maps [SignalStrength] and link state to [ServiceState].
 */
class CellularConnectionStrengthMapper(
    val cellularConnectionStrengthDataToDomainMapper: SignalStateMapper
) : DomainMapper<Any, ServiceState>() {

    /**
     * The branches are checked in order: a ready link of an available service uses signal strength, time
     * left gives Unknown, and otherwise the access point name decides which NoService is returned.
     */
    override fun map(data: Any): ServiceState {
        return with (data as MapperInput) {
            // The link state is read only after the smart cast to the service-available filter; any
            // other filter, even with a ready link, skips signal mapping.
            if (currentLteState is ActivationFilter.ServiceAvailable && currentLteState.linkState == LteLinkState.LinkReady) {
                cellularConnectionStrengthDataToDomainMapper.map(
                    SignalStateMapper.MapperInput(
                        signalState,
                        isCallSupportedInCloud
                    )
                )
            } else if (remainingTime > 0) {
                // Any positive remaining time means setup is still in progress, so no verdict on
                // the access point is given yet.
                ServiceState.Unknown
            } else if (isAccessPointNotVerified) {
                // The owner flag is set only when the service owner is the CSP customer type.
                ServiceState.NoService(
                    isServiceOwnerCspCustomer = serviceOwner == ServiceOwnerType.CspCustomer,
                    isCallSupportEnabled = isCallSupportedInCloud,
                    accessPointNameStateDomain = AccessPointNameState.NotVerified(accessPointName)
                )
            } else {
                ServiceState.NoService(
                    isServiceOwnerCspCustomer = serviceOwner == ServiceOwnerType.CspCustomer,
                    isCallSupportEnabled = isCallSupportedInCloud,
                    accessPointNameStateDomain = AccessPointNameState.Verified(accessPointName)
                )
            }
        }
    }

    data class MapperInput(
        val remainingTime: Int,
        val currentLteState: ActivationFilter,
        val serviceOwner: ServiceOwnerType,
        val signalState: SignalStrength,
        val isCallSupportedInCloud: Boolean,
        val accessPointName: String,
        val isAccessPointNotVerified: Boolean
    )
}
