/*
 * Turns a domain profile-update request into the data request, converting the profile through
 * ProfileDomainToDataMapper2. ProfileDataToApiMapper then takes that result on to the API model.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.UpdatePersonProfileRequestDataModel as UpdateDravaFenProfileDataModel
import person.domain.UpdateDravaFenProfileRequestDomainModel

class ProfileDomainToDataMapper(
    private val profileDomainToDataModelMapper: ProfileDomainToDataMapper2
): DataMapper<UpdateDravaFenProfileRequestDomainModel, UpdateDravaFenProfileDataModel>() {

    override fun mapToData(input: UpdateDravaFenProfileRequestDomainModel) = UpdateDravaFenProfileDataModel(
        personId = input.personId,
        profile = profileDomainToDataModelMapper.map(input.profile)
    )

}
