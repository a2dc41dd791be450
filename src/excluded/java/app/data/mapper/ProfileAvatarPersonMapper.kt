package app.data.mapper

import app.accounttype.AccountTypeLabelMapper
import app.onboarding.domain.AvatarIcon
import app.data.api.CreateCustomerRequestPersonApiModel
import app.data.api.CreateCustomerRequestPersonProfileApiModel
import accessor.PersonProfileAccessor
import util.reflect.DataMapper
internal class ProfileAvatarPersonMapper(
    private val profileAvatarToImageIdMapper: ProfileAvatarToImageIdMapper,
    private val personProfileDataModelToStringMapper: AccountTypeLabelMapper,
    private val personProfileAccessor: PersonProfileAccessor
) : DataMapper<AvatarIcon, CreateCustomerRequestPersonApiModel>() {

    /**
     * The avatar icon becomes an image id.
     */
    override fun mapToData(input: AvatarIcon) =
        CreateCustomerRequestPersonApiModel(
            profileAvatar = profileAvatarToImageIdMapper.map(input),
            profile = CreateCustomerRequestPersonProfileApiModel(
                person = personProfileDataModelToStringMapper.toLabel(
                    personProfileAccessor.getPersonProfile()
                )
            )
        )
}
