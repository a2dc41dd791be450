/*
 * Builds the legacy update request for an existing person from the data model. The primary device
 * and email are sent only when they pass checks, and are null otherwise. createdAt milliseconds
 * are turned into a LocalDateTime, and a missing image id becomes an empty string.
 */
package person.mapper

import app.person.model.UpdatePersonRequestLegacyApiModel
import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import com.galdenix.wifi.data.person.model.PersonDataModel
import util.reflect.DataMapper

class PersonWithCoManagerMapper(
    private val longToLocalDateTimeMapper: LongToLocalDateTimeMapper
) : DataMapper<PersonWithCoManagerMapper.MapperInput, UpdatePersonRequestLegacyApiModel>() {

    override fun mapToData(from: MapperInput): UpdatePersonRequestLegacyApiModel {
        // A primary MAC that is not among the assigned devices is sent as null. For example,
        // primary "x" with devices ["a", "b"] gives null, while devices ["x"] keeps "x".
        val isPrimaryDeviceInDevices = from.person.deviceMacAddresses.any {
            it == from.person.primaryDeviceMacAddress
        }
        // Email goes out only when co-manager is enabled and the address is non-empty. Otherwise
        // it is null, even if the person has an email.
        val email = from.person.email.takeIf {
            from.isCoManagerEnabled && it.isNotEmpty()
        }
        return UpdatePersonRequestLegacyApiModel(
            id = from.person.personId,
            nickname = from.person.name,
            imageId = from.person.imageId.orEmpty(),
            primaryDeviceMacAddress = from.person.primaryDeviceMacAddress.takeIf {
                isPrimaryDeviceInDevices
            },
            createdAt = longToLocalDateTimeMapper.toLocalDateTime(from.person.createdAt),
            locationId = from.person.locationId,
            assignedDeviceMacAddresses = from.person.deviceMacAddresses.toList(),
            email = email,
            homeAwayNotification = from.person.isHomeAwayNotification
        )
    }

    data class MapperInput(
        val person: PersonDataModel,
        val isCoManagerEnabled: Boolean,
    )

}
