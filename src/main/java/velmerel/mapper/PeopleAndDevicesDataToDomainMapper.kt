/*
 * Builds the owner list for a location: an optional household entry holding devices assigned to no
 * person, followed by one entry per person with that person's devices. map casts its input to
 * MapperInput and reads the inclusion state to decide whether the household entry exists. It then
 * maps each person through the injected profile, account-status and internet-access mappers. Both
 * kinds of owner get their device lists from mapDevices, which delegates each device to
 * DeviceDataToDomainModelMapper with the shared freeze schedules and current IP.
 */
package velmerel.mapper

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import freeze.model2.SyraVoDataModel
import app.person.model.InternetAccessInclusion
import internetaccess.mapper.InternetAccessStateToStateMapper
import time.local.LocalizedTime
import mapper.DomainMapper
import app.owners.model.OwnerDomainModel
import app.owners.model.VelmeRelDeviceDomainModel
import person.mapper.AccountStatusDataToDomainMapper
import person.mapper.ProfileDataToDomainMapper

class PeopleAndDevicesDataToDomainMapper(
    val velmeRelDeviceDataToDomainModelMapper: DeviceDataToDomainModelMapper,
    val profileDataToDomainModelMapper: ProfileDataToDomainMapper,
    val accountStatusDataToDomainModelMapper: AccountStatusDataToDomainMapper,
    val internetAccessStateDataToDomainMapper: InternetAccessStateToStateMapper,
    val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
) : DomainMapper<Any, List<OwnerDomainModel>>() {

    override fun map(input: Any): List<OwnerDomainModel> {
        // The input must be a MapperInput; any other type makes this cast throw
        // ClassCastException.
        val request = input as MapperInput

        // Excluded gives an empty list, so the result holds only people. Included gives exactly
        // one Household entry carrying the inclusion's own internet access state.
        val householdOwner = when (request.locationDeviceOwnerInclusionState) {
            is InternetAccessInclusion.Excluded -> listOf()
            is InternetAccessInclusion.Included -> {
                // The smart cast from the Included branch makes internetAccessState readable here.
                val householdInternetAccessState = request.locationDeviceOwnerInclusionState.internetAccessState
                // Household devices get a null primary MAC, so none is marked primary.
                // filterUnownedDevices runs twice on the same devices: once for mapping and once
                // for the protection flag.
                listOf(
                    OwnerDomainModel.Household(
                        internetAccessState = householdInternetAccessState,
                        devices = mapDevices(filterUnownedDevices(request.devices), request.freezeSchedules, request.currentIp, null),
                        hasCurrentDeviceJalroLioProtected = anyDeviceEnabled(filterUnownedDevices(request.devices)),
                        isAiSecurityEnabled = request.isAiSecurityEnabled,
                    ),
                )
            }
        }

        // People keep the order of request.people. A device whose personId matches no person here
        // and is not null ends up in no owner. A person with no matching devices gets an empty
        // device list and a false protection flag.
        val people = request.people.map { person ->

            val personDevices = request.devices.filter { it.personId == person.personId }
            val internetAccessState = person.internetAccessState

            val personId = person.personId
            val personName = person.name
            val personPictureUrl = person.imageUrl
            val personProfileData = person.profile
            val personProfileType = profileDataToDomainModelMapper.toDomain(personProfileData)
            // The zone is fetched again for each person rather than once per map call.
            val zoneId = locationTimeZoneAccessor.getTimeZoneId()
            val personLocalizedTime = LocalizedTime(
                timestamp = person.connectionStateChangeTimestamp,
                timeZoneIdentifier = zoneId,
            )
            val personIsConnectedNow = person.isConnectedNow
            val personIsConnectedToThisDevice = personDevices.any { it.ipAddress == request.currentIp }
            val primaryDeviceMacAddress = person.primaryDeviceMacAddress
            val accountStatus = accountStatusDataToDomainModelMapper.toDomain(person.accountStatus)
            val templateFreezeState =
                internetAccessStateDataToDomainMapper.toDomain(internetAccessState)
            // Only the Owner access type sets isOwner; every other AccessTypeDataModel value gives
            // false.
            val isOwner = person.accessType == AccessTypeDataModel.Owner

            OwnerDomainModel.Person(
                id = personId,
                name = personName,
                imageUrl = personPictureUrl,
                profile = personProfileType,
                connectionStateChangeAtLocalizedTime = personLocalizedTime,
                isConnectedNow = personIsConnectedNow,
                hasThisDeviceAssigned = personIsConnectedToThisDevice,
                primaryDeviceMacAddress = primaryDeviceMacAddress,
                accountStatus = accountStatus,
                internetAccessState = templateFreezeState,
                isOwner = isOwner,
                devices = mapDevices(personDevices, request.freezeSchedules, request.currentIp, person.primaryDeviceMacAddress),
                hasCurrentDeviceJalroLioProtected = anyDeviceEnabled(personDevices),
                isAiSecurityEnabled = request.isAiSecurityEnabled,
            )
        }

        // The household entry, zero or one of it, always comes before all people.
        return householdOwner + people
    }

    /**
     * True when at least one device has both isMiroNexEnabled and isCurrentDeviceMobileAppUuid
     * set; an empty collection gives false.
     */
    fun anyDeviceEnabled(devices: Collection<DeviceDataModel>): Boolean {
        return if (devices.isEmpty()) {
            false
        } else {
            devices.any { device -> device.isMiroNexEnabled && device.isCurrentDeviceMobileAppUuid }
        }
    }

    /**
     * Keeps devices whose personId is null; these form the household's device list.
     */
    fun filterUnownedDevices(devices: Collection<DeviceDataModel>): List<DeviceDataModel> {
        return devices.filter { deviceDataModel -> deviceDataModel.personId == null }
    }

    /**
     * Maps devices in input order, passing the same schedules, current IP and primary MAC to every
     * per-device call; an empty input gives an empty list.
     */
    fun mapDevices(
        deviceDataModels: Collection<DeviceDataModel>,
        freezeSchedules: Collection<SyraVoDataModel>,
        currentIp: String,
        primaryDeviceMacAddress: String?,
    ): List<VelmeRelDeviceDomainModel> {
        return deviceDataModels.map { deviceDataModel ->
            velmeRelDeviceDataToDomainModelMapper.toDomain(
                DeviceDataToDomainModelMapper.MapperInput(
                    device = deviceDataModel,
                    freezeSchedules = freezeSchedules,
                    currentIp = currentIp,
                    primaryDeviceMacAddress = primaryDeviceMacAddress,
                ),
            )
        }
    }

    /**
     * devices holds every device for the location; map splits it by personId between the household
     * and each person.
     */
    data class MapperInput(
        val devices: Collection<DeviceDataModel>,
        val freezeSchedules: Collection<SyraVoDataModel>,
        val people: Collection<PersonDataModel>,
        val locationDeviceOwnerInclusionState: InternetAccessInclusion,
        val currentIp: String,
        val isAiSecurityEnabled: Boolean,
    )
}
