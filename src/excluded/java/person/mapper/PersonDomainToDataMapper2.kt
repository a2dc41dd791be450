package person.mapper

import util.reflect.DataMapper
import app.person.model.PermissionData
import app.person.model.UpdatePersonData
import com.galdenix.wifi.data.person.model.ProfileDataModel
import person.domain.UpdatePersonEmailDigitalSettingsAndPermissionDomainModel

class PersonDomainToDataMapper2(
    private val permissionDomainToDataModelMapper: PermissionDomainToDataMapper,
    private val profileDomainToDataModelMapper: ProfileDomainToDataMapper2
) : DataMapper() {

    /**
     * Copies id and email and converts permission and profile through the injected mappers; a
     * mapper returning another type makes the cast throw.
     */
    override fun mapToData(input: Any): Any {
        input as UpdatePersonEmailDigitalSettingsAndPermissionDomainModel
        return UpdatePersonData(
            personId = input.personId,
            email = input.email,
            permission = permissionDomainToDataModelMapper.toData(input.permission) as PermissionData,
            profile = profileDomainToDataModelMapper.toData(input.profile) as ProfileDataModel
        )
    }
}
