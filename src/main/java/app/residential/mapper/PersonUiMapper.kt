/*
 * Turns one household presentation entry into a list item for the people screen, either a person
 * or the household summary. Both branches map each device through DeviceUiMapper and then order
 * the results with sortPersons. The person branch derives a first name, a status text and colour
 * from the invited and at-home flags, and several visibility flags. The household branch fills its
 * name and type from fixed resource strings.
 */
package app.residential.mapper

import android.content.res.Resources
import app.auth.mapping.AvatarStatePresentationToUiMapper
import app.common.mapper2.UiMapper
import app.devices.ui.DeviceUiModel
import app.devices.ui.HouseholdPersonItem
import app.household.presentation.HouseholdPresentation
import com.plumewifi.plume.R
import java.util.Locale

class PersonUiMapper(
    private val profilePresentationModelToLabelMapper: ProfileTypeLabelMapper,
    private val personTimeoutPresentationToUiModelMapper: AccessStatusUiMapper,
    private val ownerPersonPresentationModelToTimeMapper: PersonStateTextMapper,
    private val devicePresentationToUiModelMapper: DeviceUiMapper,
    private val personAvatarPresentationToUiMapper: AvatarStatePresentationToUiMapper,


    private val resources: Resources
) : UiMapper<PersonUiMapper.MapperInput, HouseholdPersonItem>() {

    override fun mapInput(input: MapperInput): HouseholdPersonItem {
        // The when is the return value: PersonSummary yields a Person item and HouseholdSummary
        // yields a Household item.
        return when (val owner = input.deviceOwnerPresentation) {
            is HouseholdPresentation.PersonSummary -> {
                val devices = mutableListOf<DeviceUiModel>()
                val persons = owner.devices

                // Each device is converted in its given order, and the ordering is applied
                // afterwards.
                persons.forEach { devices.add(devicePresentationToUiModelMapper.map(it)) }

                val orderedDevices = sortPersons(devices)

                // Splits on a plain space or a full-width space and keeps the first piece, so
                // "Alex Kim" becomes "Alex". A name with no space is kept whole, and a leading
                // space gives an empty first name.
                val firstName = owner.name.split(" ", "　")[0]

                val profileLabel = profilePresentationModelToLabelMapper.map(owner.profile)

                // The invited check wins over location. An invited person gets the invited text
                // whatever the at-home flag says. Otherwise the at-home or away template is filled
                // with the time text from PersonStateTextMapper.
                val personStateText =
                    if (owner.isInvited) resources.getString(R.string.people_person_state_invited)
                    else getTimeLabel(
                        if (owner.isAtHome) R.string.people_person_state_at_home_time_label
                        else R.string.people_person_state_not_at_home_time_label, owner
                    )

                // The colour uses the same invited check as the text, so the two always agree.
                val personStateTextColorRes = if (owner.isInvited) R.color.soreX else R.color.secondary

                // Hidden whenever promptMiriVia is set. Otherwise it is shown for invited people,
                // or for people with at least one device.
                val isPersonSateLabelVisible =
                    !owner.promptMiriVia && (owner.isInvited || owner.devices.isNotEmpty())

                val timeoutStatus = personTimeoutPresentationToUiModelMapper.map(owner.timeoutStatus)

                // True only when the person has no devices, which shows the empty-devices content.
                val isAddDeviceBodyLabelVisible = orderedDevices.isEmpty()
                // The caller supplies this count in the mapper input; it is not counted from the
                // devices list here.
                val activeDevices = input.totalConnectedDevicesCount
                val profilePicture = personAvatarPresentationToUiMapper.map(owner.personAvatar)
                HouseholdPersonItem.Person(
                    id = owner.id,
                    imageUrl = owner.imageUrl,
                    name = firstName,
                    type = profileLabel,
                    statusTextColor = personStateTextColorRes,
                    status = personStateText,
                    statusVisibility = isPersonSateLabelVisible,
                    timeoutStatus = timeoutStatus,
                    promptMiriVia = owner.promptMiriVia,
                    devicesEmptyContentVisibility = isAddDeviceBodyLabelVisible,
                    totalConnectedDevicesCount = activeDevices,
                    devices = orderedDevices,
                    personAvatar = profilePicture,
                    typeLabelVisibility = owner.isAiSecurityEnabled
                )
            }
            is HouseholdPresentation.HouseholdSummary -> {
                val devices = mutableListOf<DeviceUiModel>()
                val persons = owner.devices

                persons.forEach { devices.add(devicePresentationToUiModelMapper.map(it)) }

                val orderedDevices = sortPersons(devices)

                // The household item's name slot holds the at-home label string, not a person's
                // name.
                val firstName = resources.getString(R.string.people_person_state_at_home_label)

                val profileLabelText = resources.getString(R.string.people_profile_type_household)

                val timeoutStatus = personTimeoutPresentationToUiModelMapper.map(owner.timeoutStatus)

                val isAddDeviceBodyLabelVisible = orderedDevices.isEmpty()

                // The arguments are positional, so their order must match the Household
                // constructor.
                HouseholdPersonItem.Household(
                    firstName,
                    profileLabelText,
                    timeoutStatus,
                    orderedDevices,
                    owner.isAiSecurityEnabled,
                    isAddDeviceBodyLabelVisible
                )
            }
        }
    }


    /**
     * Formats the chosen template with a single argument, the text that PersonStateTextMapper
     * produces for this person.
     */
    private fun getTimeLabel(resourceId: Int, person: HouseholdPresentation.PersonSummary): String {
        return resources.getString(resourceId, ownerPersonPresentationModelToTimeMapper.map(person))
    }

    /**
     * Compares names case-insensitively under the root locale, so the order does not depend on the
     * device language. For example, "alpha" sorts before "Beta".
     */
    class NameComparator : Comparator<DeviceUiModel> {
        override fun compare(a: DeviceUiModel, b: DeviceUiModel): Int {
            return compareValues(
                a.name.lowercase(Locale.ROOT),
                b.name.lowercase(Locale.ROOT)
            )
        }
    }

    class RankComparator : Comparator<DeviceUiModel> {
        override fun compare(a: DeviceUiModel, b: DeviceUiModel): Int {
            // The arguments are swapped so newer timestamps come first; for example, 300 sorts
            // before 100. compareValues puts null below any value, so with the swap a null
            // timestamp sorts last.
            return compareValues(b.lastConnectedAtTimestamp, a.lastConnectedAtTimestamp)
        }
    }

    // Primary devices first, then online devices by name, then offline devices by most recent connection.
    private fun sortPersons(devices: List<DeviceUiModel>): List<DeviceUiModel> {
        // Primary devices keep their mapped order. The two later filters exclude them, so no
        // device appears twice.
        val primaryDevices = devices.filter { it.primary }
        val onlineDevices =
            devices.filter { it.connectivity == DeviceUiModel.Connectivity.Online && !it.primary }
                .sortedWith(
                    NameComparator()
                )
        val offlineDevices =
            devices.filter { it.connectivity == DeviceUiModel.Connectivity.Offline && !it.primary }
                .sortedWith(
                    RankComparator()
                )

        // Concatenation keeps the groups in order: primary, then online, then offline.
        // DeviceUiMapper sets each device to Online or Offline, so each non-primary device it
        // builds lands in exactly one of the last two lists.
        return primaryDevices + onlineDevices + offlineDevices
    }

    /**
     * Pairs the entry to map with the connected-device count that the Person item shows. The
     * Household branch does not read this count.
     */
    data class MapperInput(
        val deviceOwnerPresentation: HouseholdPresentation,
        val totalConnectedDevicesCount: Int
    )

}
