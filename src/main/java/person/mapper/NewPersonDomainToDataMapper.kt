/*
 * Builds the data model for creating a person from the domain model plus the location context. The
 * image, profile and permission parts go to injected mappers, and the rest is copied. The location
 * id and flex flag come from the caller's MapperInput, not from the domain model.
 */
package person.mapper

import app.filestack.FilestackUrlParser
import util.reflect.DataMapper
import app.person.model.CreatePersonDataModel
import person.domain.CreatePersonDomainModel

class NewPersonDomainToDataMapper(
    private val imageUrlToImageIdMapper: FilestackUrlParser,
    private val profileDomainToDataModelMapper: ProfileDomainToDataMapper2,
    private val permissionDomainToDataModelMapper: PermissionDomainToDataMapper
) : DataMapper<NewPersonDomainToDataMapper.MapperInput, CreatePersonDataModel>() {

    /**
     * The image URL is reduced to a file id by the URL parser. Name, email and the MAC address
     * list are copied as given.
     */
    override fun mapToData(from: MapperInput): CreatePersonDataModel {
        return CreatePersonDataModel(
            name = from.newPerson.name,
            email = from.newPerson.email,
            imageId = imageUrlToImageIdMapper.extractFileId(from.newPerson.imageUrl),
            locationId = from.locationId,
            profile = profileDomainToDataModelMapper.mapToData(from.newPerson.profile),
            deviceMacAddresses = from.newPerson.deviceMacAddresses,
            permission = permissionDomainToDataModelMapper.mapToData(from.newPerson.permission),
            isFlexLocation = from.isFlexLocation
        )
    }

    /**
     * Wraps the new person with the location id, which may be null, and the flex flag supplied by
     * the caller.
     */
    data class MapperInput(
        val newPerson: CreatePersonDomainModel,
        val locationId: String?,
        val isFlexLocation: Boolean,
    )

}
