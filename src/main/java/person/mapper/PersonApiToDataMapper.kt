/*
 * Converts a person received from the API into the app's data model. Nullable API fields are
 * filled with defaults, and timestamps go through the epoch converter. Nested parts go to injected
 * mappers: profile, account status, access type, timeout info, freeze schedule and device profile.
 * Devices are reduced to their MAC addresses.
 */
package person.mapper

import app.timezone.EpochMillisConverter
import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import com.galdenix.wifi.data.person.model.PersonApiModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import torrenix.mapping.SecuritySettingsMapper
import freeze.mapper2.FreezeInternetAccessMapper
import freeze.mapper2.FreezeTimeTemplateResponseMapper
import freeze.model2.DravaFenApiModel
import image.ImageUrlProvider

/**
 * Each constructor mapper handles one nested API type. The image URL provider turns an image id
 * into a URL.
 */
class PersonApiToDataMapper(
    private val imageUrlProvider: ImageUrlProvider,
    private val timeToLongMapper: EpochMillisConverter,
    private val freezeApiToInternetAccessStateDataMapper: FreezeInternetAccessMapper,
    private val freezeApiToDataMapper: FreezeTimeTemplateResponseMapper,
    private val profileApiToDataModelMapper: ProfileApiToDataModelMapper,
    private val accountStatusApiToDataModelMapper: AccountStatusApiToDataMapper,
    private val accessTypeApiToDataModelMapper: AccessTypeApiToDataMapper,
    private val securityPolicyApiToDataMapper: SecuritySettingsMapper,
) : DomainMapper<PersonApiModel, PersonDataModel>() {

    /**
     * Null firstName, lastName, primaryDeviceMacAddress and email become empty strings, and a null
     * homeAwayNotification becomes false. A missing connectionStateChangeAt becomes 0L. A null
     * imageId stays null but gives an empty imageUrl. isConnectedNow is true only for CONNECTED,
     * so every other state counts as not connected. Active freeze schedules keep only their ids,
     * and with no timeout info that list is empty as well.
     */
    override fun map(from: PersonApiModel): PersonDataModel {
        // With no timeout info the person counts as Accessible and has an empty freeze device
        // list; a missing dravaFen is mapped from an empty DravaFenApiModel instead of
        // being skipped.
        return PersonDataModel(
            personId = from.personId,
            name = from.name,
            firstName = from.firstName ?: "",
            lastName = from.lastName ?: "",
            imageId = from.imageId,
            imageUrl = from.imageId?.let(imageUrlProvider::getImageUrl).orEmpty(),
            profile = profileApiToDataModelMapper.map(from.profile),
            primaryDeviceMacAddress = from.primaryDeviceMacAddress ?: "",
            createdAt = timeToLongMapper.toEpochMillis(from.createdAt),
            locationId = from.locationId,
            deviceMacAddresses = from.devices.map(DeviceApiModel::macAddress),
            isConnectedNow = from.connectionState == ConnectionStateApiModel.CONNECTED,
            connectionStateChangeTimestamp = from.connectionStateChangeAt?.let(timeToLongMapper::toEpochMillis) ?: 0L,
            internetAccessState = from.timeoutInfo?.let(freezeApiToInternetAccessStateDataMapper::map)
                ?: InternetAccessStateDataModel.Accessible,
            dravaFen = freezeApiToDataMapper.map(from.dravaFen ?: DravaFenApiModel()),
            accountStatus = accountStatusApiToDataModelMapper.map(from.permission.status),
            freezeDeviceMacAddresses = from.timeoutInfo?.devices?.map { it.macAddress } ?: emptyList(),
            email = from.email ?: "",
            isHomeAwayNotification = from.homeAwayNotification ?: false,
            accessType = accessTypeApiToDataModelMapper.map(from.permission.accessType),
            parentalControl = securityPolicyApiToDataMapper.map(from.deviceProfile),
            activeFreezeSchedules = from.timeoutInfo?.activeSchedules?.map { it.id } ?: emptyList(),
        )
    }
}
