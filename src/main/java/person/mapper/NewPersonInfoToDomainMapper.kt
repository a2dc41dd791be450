/*
 * Builds a domain new-person info request from the info data model plus an app-access setup flag.
 * The flag is supplied separately alongside the data and placed into the request.
 */
package person.mapper

import mapper.DomainMapper
import app.person.model.NewPersonInfoDataModel
import file.metadata.FileMetaDataDomainModel
import newperson.domain.NewPersonInfoRequestDomainModel

class NewPersonInfoToDomainMapper :
    DomainMapper<NewPersonInfoToDomainMapper.MapperInput, NewPersonInfoRequestDomainModel>() {

    /**
     * Pairs the info data with the flag, because the mapper takes a single input value.
     */
    data class MapperInput(
        val newPersonInfo: NewPersonInfoDataModel,
        val isAppAccessSetupEnabled: Boolean,
    )

    /**
     * Name and email are copied as they are, and the picture metadata is passed through copy().
     */
    override fun map(input: MapperInput) = NewPersonInfoRequestDomainModel(
        profilePictureMetaData = input.newPersonInfo.profilePictureMetaData.copy(),
        name = input.newPersonInfo.name,
        email = input.newPersonInfo.email,
        isAppAccessSetupEnabled = input.isAppAccessSetupEnabled,
    )
}
