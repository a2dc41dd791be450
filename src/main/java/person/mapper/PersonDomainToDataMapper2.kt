/*
 * Converts the domain request for updating a person's email, permission and profile into
 * UpdatePersonEmailAndPermissionDataModel. The id and email are copied directly, while the
 * permission goes through PermissionDomainToDataMapper and the profile through
 * ProfileDomainToDataMapper2.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.PermissionData
import app.person.model.UpdatePersonEmailAndPermissionDataModel as UpdatePersonData
import com.galdenix.wifi.data.person.model.ProfileDataModel
import person.domain.UpdatePersonEmailDigitalSettingsAndPermissionDomainModel

class PersonDomainToDataMapper2(
    private val permissionDomainToDataModelMapper: PermissionDomainToDataMapper,
    private val profileDomainToDataModelMapper: ProfileDomainToDataMapper2
) : DataMapper<UpdatePersonEmailDigitalSettingsAndPermissionDomainModel, UpdatePersonData>() {

    override fun mapToData(input: UpdatePersonEmailDigitalSettingsAndPermissionDomainModel): UpdatePersonData {
        // Only personId, email, permission and profile are read from the input.
        return UpdatePersonData(
            personId = input.personId,
            email = input.email,
            permission = permissionDomainToDataModelMapper.map(input.permission),
            profile = profileDomainToDataModelMapper.map(input.profile)
        )
    }
}
