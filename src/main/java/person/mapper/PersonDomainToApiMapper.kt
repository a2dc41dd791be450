/*
 * Builds the API request that creates a person from the creation data model and a deep link. For
 * flex locations the profile and permission are left null. Otherwise the profile mapper supplies
 * the profile, and the permission mapper, given the deep link, supplies the permission.
 */
package person.mapper

import app.person.model.CreatePersonDataModel
import com.galdenix.wifi.data.person.model.CreatePersonApiModel
import com.galdenix.wifi.data.person.model.PermissionApiModel
import util.reflect.DataMapper

class PersonDomainToApiMapper(
    private val profileDataToApiModelMapper: ProfileDataToApiModelMapper,
    private val permissionDataToApiModelMapper: PermissionApiMapper,
) : DataMapper<PersonDomainToApiMapper.MapperInput, CreatePersonApiModel>() {

    /**
     * The permission mapper's result is cast to PermissionApiModel, so a result of any other type
     * throws ClassCastException. Device MAC addresses are copied into a new list.
     */
    override fun mapToData(from: MapperInput): CreatePersonApiModel {
        return CreatePersonApiModel(
            nickname = from.newPerson.name,
            email = from.newPerson.email,
            imageId = from.newPerson.imageId,
            locationId = from.newPerson.locationId,
            profile = if (from.newPerson.isFlexLocation) null
            else profileDataToApiModelMapper.mapToApi(from.newPerson.profile),
            deviceMacAddresses = from.newPerson.deviceMacAddresses.toList(),
            permission = if (from.newPerson.isFlexLocation) null
            else permissionDataToApiModelMapper.toApiModel(
                PermissionApiMapper.MapperInput(
                    permission = from.newPerson.permission,
                    deepLink = from.deepLink
                )
            ) as PermissionApiModel
        )
    }

    /**
     * deepLink is only read when the location is not flex.
     */
    data class MapperInput(
        val newPerson: CreatePersonDataModel,
        val deepLink: String,
    )

}
