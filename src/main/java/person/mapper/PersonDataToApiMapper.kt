/*
 * Assembles the API request that updates a person's email, permission and profile. The permission
 * goes through PermissionApiMapper together with the deep link, and the profile goes through
 * ProfileDataToApiModelMapper. Both results come back as Any and are cast to their API model
 * types.
 */
package person.mapper

import com.galdenix.wifi.data.person.model.PermissionApiModel
import com.galdenix.wifi.data.person.model.UpdatePersonEmailAndPermissionRequestApiModel
import com.galdenix.wifi.data.person.model.ProfileApiModel
import app.person.model.UpdatePersonEmailAndPermissionDataModel as UpdatePersonData
import util.reflect.ApiModelMapper

class PersonDataToApiMapper(
    private val permissionDataToApiMapper: PermissionApiMapper,
    private val profileDataToApiMapper: ProfileDataToApiModelMapper
) : ApiModelMapper() {

    data class MapperInput(
        val updatePerson: UpdatePersonData,
        val deepLink: String
    )

    override fun mapToData(input: Any): Any {
        input as MapperInput
        val updatePerson = input.updatePerson
        /**
         * These casts throw ClassCastException if either injected mapper returns some other type,
         * and a MapperInput of the wrong type fails at the cast above.
         */
        return UpdatePersonEmailAndPermissionRequestApiModel(
            id = updatePerson.personId,
            email = updatePerson.email,
            permission = permissionDataToApiMapper.toApiModel(PermissionApiMapper.MapperInput(updatePerson.permission, input.deepLink)) as PermissionApiModel,
            profile = profileDataToApiMapper.toApiModel(input.updatePerson.profile) as ProfileApiModel
        )
    }
}
