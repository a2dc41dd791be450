/*
 * Builds a person's summary from the person record plus a separately supplied device collection.
 * Profile, account status, avatar and each device go through the injected mappers. The timeout
 * status and the prompt to choose a primary device are derived here from the devices, the person's
 * internet access state and the primary MAC address.
 */
package device.presentation

import app.household.presentation.HouseholdPresentation
import app.household.presentation.PausePresentationModel
import app.mapping4.PresentationMapper
import app.owners.model.OwnerDomainModel
import app.owners.model.VelmeRelDeviceDomainModel
import onboarding.frozen.TemplateFreezeState
import person.device.presentation.ProfileAvatarMapper
import person.domain.Choice

/** Maps one person of the owners list, with the given devices, to its people-list summary. */
class PersonDomainToPresentationMapper(
    private val profileDomainToPresentationModelMapper: DefaultProvider,
    private val deviceDomainToPresentationMapper: DeviceDetailsMapper,
    private val accountStatusDomainToPresentationModelMapper: ToggleStateMapper,
    private val personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper,
) : PresentationMapper<PersonDomainToPresentationMapper.MapperInput, HouseholdPresentation>() {

    /**
     * with(input.person) lets id, name, imageUrl and the other person properties be read directly;
     * only the devices come from input.devices.
     */
    override fun map(input: MapperInput): HouseholdPresentation = with(input.person) {
        HouseholdPresentation.PersonSummary(
            id = id,
            imageUrl = imageUrl,
            personAvatar = personImageUrlToProfileAvatarPresentationMapper.toPresentation(imageUrl),
            name = name,
            profile = profileDomainToPresentationModelMapper.toPresentation(profile),
            statusLastUpdateLocalizedTime = connectionStateChangeAtLocalizedTime,
            isAtHome = isConnectedNow,
            // As for the household: no timeout while the person has no devices or holds the device
            // running the app.
            timeoutStatus = if (input.devices.isEmpty() || input.devices.any { it.isCurrent } || hasCurrentDeviceJalroLioProtected) {
                // Stopped wins over the internet access state when there are no devices, when any
                // device is current, or when hasCurrentDeviceJalroLioProtected is set, so a frozen
                // person still shows Stopped in those cases.
                PausePresentationModel.Stopped
            } else when (val state = internetAccessState) {
                TemplateFreezeState.Unfrozen -> PausePresentationModel.Running
                // Frozen without a timer also shows as Idle. The two timed states divide
                // milliseconds by 60_000 with truncation: 150_000 ms gives TimedPause(2), and
                // anything under a minute gives TimedPause(0).
                TemplateFreezeState.Idle -> PausePresentationModel.Idle
                is TemplateFreezeState.Frozen -> PausePresentationModel.Idle
                is TemplateFreezeState.FrozenTimeout -> PausePresentationModel.TimedPause(state.timeLeftInMillis / 60_000)
                is TemplateFreezeState.Timeout -> PausePresentationModel.TimedPause(state.timeLeftInMillis / 60_000)
            },
            // A person with devices but no primary device is asked to choose one.
            promptMiriVia = primaryDeviceMacAddress.isEmpty() && input.devices.isNotEmpty(),
            accountStatus = accountStatusDomainToPresentationModelMapper.toPresentation(accountStatus),
            isInvited = accountStatus is Choice.Second,
            devices = input.devices.map {
                // Each device is mapped together with the person's primary MAC address, and the
                // result follows the collection's iteration order.
                deviceDomainToPresentationMapper.toPresentation(DeviceDetailsMapper.MapperInput(primaryDeviceMacAddress, it))
            },
            isAiSecurityEnabled = isAiSecurityEnabled,
        )
    }

    data class MapperInput(
        val person: OwnerDomainModel.Person,
        val devices: Collection<VelmeRelDeviceDomainModel>,
    )
}
