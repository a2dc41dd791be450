package app.data.mapper

import app.data.api.CreateCustomerRequestApiModel
import app.data.api.CreateCustomerRequestDataModel
import util.reflect.DataMapper

class CreateCustomerRequestApiMapper(
    private val profileAvatarToCreateCustomerRequestPersonApiModelMapper: ProfileAvatarPersonMapper,
    private val locationNameToCustomerLocationDataToApiMapper: LocationProfileTypeApiMapper,
    private val notificationOptionsToCreateCustomerRequestApiModelMapper: DeepLinkProfileTypeMapper
) : DataMapper<CreateCustomerRequestDataModel, CreateCustomerRequestApiModel>() {

    /**
     * The location's country is the input string. Its profile comes from the provider's current
     * profile type, not from this input. The deep link and profile type travel together as a
     * single profile link.
     */
    override fun mapToData(input: CreateCustomerRequestDataModel) = CreateCustomerRequestApiModel(
        email = input.email,
        name = input.name,
        location = locationNameToCustomerLocationDataToApiMapper.mapToApi(input.location),
        profileAvatarResponse = profileAvatarToCreateCustomerRequestPersonApiModelMapper.mapToApi(
            input.profileAvatar
        ),
        profileLink = notificationOptionsToCreateCustomerRequestApiModelMapper.mapToApi(DeepLinkProfileTypeMapper.DeepLinkProfileTypeMapperInput(
            deepLink = input.deepLink,
            profile = input.profileType
        ))
    )
}
