/*
 * Builds the create-customer API request from its data model: email and name pass through, while
 * location, person and notification options are each produced by one of the injected mappers.
 */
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
     * The location mapper gets only the location name and takes its profile from its own provider,
     * not from input.profileType; deepLink and profileType go together to the notification options
     * mapper, wrapped in its MapperInput.
     */
    override fun mapToData(input: CreateCustomerRequestDataModel) = CreateCustomerRequestApiModel(
        email = input.email,
        name = input.name,
        location = locationNameToCustomerLocationDataToApiMapper.map(input.location),
        person = profileAvatarToCreateCustomerRequestPersonApiModelMapper.map(
            input.profileAvatar
        ),
        notificationOptions = notificationOptionsToCreateCustomerRequestApiModelMapper.map(DeepLinkProfileTypeMapper.MapperInput(
            deepLink = input.deepLink,
            profileType = input.profileType
        ))
    )
}
