/*
 * Builds the data model for creating a named person. It combines the domain model with an email
 * supplied separately through MapperInput.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.CreatePersonWithNameDataModel
import person.domain.CreatePersonWithNameDomainModel

class PersonWithAccessPermissionMapper :
    DataMapper<PersonWithAccessPermissionMapper.MapperInput, CreatePersonWithNameDataModel>() {

    data class MapperInput(
        val person: CreatePersonWithNameDomainModel,
        val personEmail: String,
    )

    /**
     * The email comes from personEmail rather than the person model. The domain imageUrl is stored
     * as imageId.
     */
    override fun mapToData(input: MapperInput) =
        CreatePersonWithNameDataModel(
            name = input.person.name,
            email = input.personEmail,
            imageId = input.person.imageUrl,
        )
}
