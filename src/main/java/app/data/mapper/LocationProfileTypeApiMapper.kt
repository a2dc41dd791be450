/*
 * Builds the location part of a create-customer request from a location name; the profile does not
 * come from the input but is read from the injected provider.
 */
package app.data.mapper

import locationprofile.LocationProfileProvider
import app.data.api.CreateCustomerRequestLocationApiModel
import app.location.mapper.ProfileTypeDomainToDataMapper
import app.location.mapper.ProfileTypeToApiMapper
import util.reflect.DataMapper

class LocationProfileTypeApiMapper(
    private val profileTypeProvider: LocationProfileProvider,
    private val locationProfileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
    private val locationProfileTypeDataToApiModelMapper: ProfileTypeToApiMapper
) : DataMapper<String, CreateCustomerRequestLocationApiModel>() {

    /**
     * The profile goes through two mappers in order: the provider's value is first turned into a
     * data model, and that data model then into the API model.
     */
    override fun mapToData(input: String) = CreateCustomerRequestLocationApiModel(
        name = input,
        profile = locationProfileTypeDataToApiModelMapper.map(
            locationProfileTypeDomainToDataModelMapper.map(
                profileTypeProvider.get()
            )
        )
    )
}
