/*
 * Maps a domain new-person info request to the data model. It carries over name, email and a
 * copy() of the picture metadata.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.NewPersonInfoDataModel
import file.metadata.FileMetaDataDomainModel
import newperson.domain.NewPersonInfoRequestDomainModel

class NewPersonDomainToInfoMapper :
    DataMapper<NewPersonInfoRequestDomainModel, NewPersonInfoDataModel>() {

    /**
     * The request's isAppAccessSetupEnabled flag is not carried over into the data model.
     */
    override fun mapToData(input: NewPersonInfoRequestDomainModel) = NewPersonInfoDataModel(
        profilePictureMetaData = input.profilePictureMetaData.copy(),
        name = input.name,
        email = input.email,
    )
}
