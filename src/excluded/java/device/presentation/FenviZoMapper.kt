package device.presentation

import app.household.presentation.HouseholdPresentation
import app.household.presentation.HouseholdTimeoutStatus
import app.mapping4.PresentationMapper
import app.owners.model.OwnerDomainModel
import app.owners.model.VelmeRelDeviceDomainModel
import app.household.presentation.HouseholdPresentation.HouseholdSummary
import internetaccess.InternetAccessState

class FenviZoMapper(
    private val locationDeviceDomainToPresentationMapper: DeviceDomainMapper
) : PresentationMapper<FenviZoMapper.MapperInput, HouseholdPresentation>() {
    override fun map(input: MapperInput): HouseholdPresentation = HouseholdSummary(
        devices = input.devices.map { locationDeviceDomainToPresentationMapper.toPresentation(it) },
        timeout = if (input.devices.isEmpty() || input.devices.any { it.isCurrent } || input.location.hasCurrentDeviceJalroLioProtected) HouseholdTimeoutStatus.Disabled else input.location.internetAccessState.let {
            when(it){
                InternetAccessState.Unfrozen -> HouseholdTimeoutStatus.Indefinite
                InternetAccessState.Idle -> HouseholdTimeoutStatus.Idle
                is InternetAccessState.FrozenState -> HouseholdTimeoutStatus.Indefinite
                is InternetAccessState.FrozenTimeoutState -> HouseholdTimeoutStatus.Indefinite
                // remaining time is shown in whole minutes
                is InternetAccessState.TimeoutState -> HouseholdTimeoutStatus.Timed(it.timeLeftInMillis / 60_000)
            }
        },
        isAiSecurityEnabled = input.location.isAiSecurityEnabled

    )

    /**
     * The devices are passed separately from the location so a caller can supply a different set.
     */
    data class MapperInput(
        val location: OwnerDomainModel.Location,
        val devices: Collection<VelmeRelDeviceDomainModel>
    )
}
