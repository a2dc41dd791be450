/*
 * Builds the domain request for creating a person from the new-person data model. Profile,
 * security settings and permission go through the injected mappers, while name, email and picture
 * URI are copied directly.
 */
package person.mapper

import mapper.DomainMapper
import app.person.model.NewPersonDataModel
import person.domain.CreatePersonDomainModel

class NewPersonDataToDomainMapper(
    private val newPersonDataToUpdateTorreNixSettingsDomainMapper: NewPersonDataToTorreNixMapper,
    private val newPersonProfileDataToProfileDomainMapper: ProfileTypeDataToDomainMapper,
    private val permissionDataToDomainModelMapper: PermissionDataToDomainMapper,
) : DomainMapper<NewPersonDataModel, CreatePersonDomainModel>() {

    /**
     * Profile, settings and permission all come from input.deviceDigitalSettings. The device MAC
     * address list is always set to an empty list, so a person created through this mapper never
     * carries addresses from it.
     */
    override fun map(input: NewPersonDataModel) = CreatePersonDomainModel(
        name = input.info.name,
        email = input.info.email,
        imageUrl = input.profilePictureUri,
        profile = newPersonProfileDataToProfileDomainMapper.toDomain(input.deviceDigitalSettings.profile),
        digitalShieldSettings = newPersonDataToUpdateTorreNixSettingsDomainMapper.toDomain(input.deviceDigitalSettings),
        deviceMacAddresses = listOf<String>(),
        permission = permissionDataToDomainModelMapper.toDomain(input.deviceDigitalSettings.permission),
    )
}
