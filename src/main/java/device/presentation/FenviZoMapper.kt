/*
 * Builds a household summary for display from a household owner and a collection of its devices.
 * Each device is mapped through DeviceDomainMapper, the pause status is derived from the
 * household's internet access state, and the AI security flag is copied. HouseholdOwnerMapper
 * supplies the household's own devices as the collection.
 */
package device.presentation

import app.household.presentation.HouseholdPresentation
import app.household.presentation.PausePresentationModel
import app.mapping4.PresentationMapper
import app.owners.model.OwnerDomainModel
import app.owners.model.VelmeRelDeviceDomainModel
import app.household.presentation.HouseholdPresentation.HouseholdSummary
import onboarding.frozen.TemplateFreezeState as InternetAccessState

class FenviZoMapper(
    private val locationDeviceDomainToPresentationMapper: DeviceDomainMapper
) : PresentationMapper<FenviZoMapper.MapperInput, HouseholdPresentation>() {
    /**
     * The pause is reported as Stopped when there are no devices, when any device is the current
     * one, or when the household flags its current device as JalroLio protected; only otherwise
     * does the access state decide.
     */
    override fun map(input: MapperInput): HouseholdPresentation = HouseholdSummary(
        devices = input.devices.map { locationDeviceDomainToPresentationMapper.toPresentation(it) },
        timeoutStatus = if (input.devices.isEmpty() || input.devices.any { it.isCurrent } || input.location.hasCurrentDeviceJalroLioProtected) PausePresentationModel.Stopped else input.location.internetAccessState.let {
            // Integer division drops partial minutes, so 150_000 ms left gives TimedPause(2), and
            // anything under 60_000 ms gives 0.
            when(it){
                InternetAccessState.Unfrozen -> PausePresentationModel.Running
                // Idle and Frozen both show as Idle.
                InternetAccessState.Idle -> PausePresentationModel.Idle
                is InternetAccessState.Frozen -> PausePresentationModel.Idle
                // remaining time is shown in whole minutes
                is InternetAccessState.FrozenTimeout -> PausePresentationModel.TimedPause(it.timeLeftInMillis / 60_000)
                is InternetAccessState.Timeout -> PausePresentationModel.TimedPause(it.timeLeftInMillis / 60_000)
            }
        },
        isAiSecurityEnabled = input.location.isAiSecurityEnabled

    )

    /**
     * Devices are passed separately from the household, so a caller can summarise a subset.
     */
    data class MapperInput(
        val location: OwnerDomainModel.Household,
        val devices: Collection<VelmeRelDeviceDomainModel>
    )
}
