/*
 * Builds the person part of a customer-creation request from a chosen avatar. The avatar is turned
 * into an image id. The profile type label does not come from the input; it comes from the person
 * profile that the accessor returns at call time.
 */
package app.data.mapper

import app.accounttype.AccountTypeLabelMapper
import app.onboarding.domain.AvatarIcon
import app.data.api.CreateCustomerRequestPersonApiModel
import app.data.api.CreateCustomerRequestPersonProfileApiModel
import accessor.PersonProfileAccessorInterface as PersonProfileAccessor
import util.reflect.DataMapper
class ProfileAvatarPersonMapper(
    private val profileAvatarToImageIdMapper: ProfileAvatarToImageIdMapper,
    private val personProfileDataModelToStringMapper: AccountTypeLabelMapper,
    private val personProfileAccessor: PersonProfileAccessor
) : DataMapper<AvatarIcon, CreateCustomerRequestPersonApiModel>() {

    override fun mapToData(input: AvatarIcon) =
        CreateCustomerRequestPersonApiModel(
            imageId = profileAvatarToImageIdMapper.map(input),
            profile = CreateCustomerRequestPersonProfileApiModel(
                type = personProfileDataModelToStringMapper.toLabel(
                    personProfileAccessor.personProfile()
                )
            )
        )
}
