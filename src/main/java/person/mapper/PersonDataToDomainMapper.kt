/*
 * Builds the domain person-capabilities model from the data model plus the settings and flags
 * carried in PersonDataMapperInput. Each sub-field goes through its own injected mapper for
 * profile, account status and access type. The profile is mapped once, and that result serves both
 * the profile field and the default-profile check, which pairs it with the TorreNix settings.
 */
package person.mapper

import app.domain.security.TorreNixSettingsDomainModel as TorreNixSettings
import app.person.model.PersonCapabilitiesDataModel
import app.person.model2.PersonCapabilitiesDomainModel
import mapper.DomainMapper
import person.domain.ProfileWithTorreNixSettings

class PersonDataToDomainMapper(
    private val profileDataToDomainModelMapper: ProfileDataToDomainMapper,
    private val accountStatusDataToDomainModelMapper: AccountStatusDataToDomainMapper,
    private val accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
    private val checkIsPersonProfileDefaultMapper: CheckIsPersonProfileDefaultMapper
): DomainMapper<PersonDataToDomainMapper.PersonDataMapperInput, PersonCapabilitiesDomainModel>() {

    /**
     * Inside run the capability fields are the receiver, while fields of the wrapper are named
     * through input explicitly.
     */
    override fun map(input: PersonDataMapperInput) = input.personCapabilities.run {
        // Mapped before the constructor so the check below sees the same domain profile that gets
        // stored.
        val mappedProfile = profileDataToDomainModelMapper.map(profile)
        PersonCapabilitiesDomainModel(
            id = id,
            name = name,
            profile = mappedProfile,
            primaryDeviceMacAddress = primaryDeviceMacAddress,
            deviceMacAddresses = deviceMacAddresses,
            accountStatus = accountStatusDataToDomainModelMapper.map(accountStatus),
            email = email,
            accessType = accessTypeDataToDomainModelMapper.map(accessType),
            isDefaultProfile = checkIsPersonProfileDefaultMapper.map(
                ProfileWithTorreNixSettings(
                    profile = mappedProfile,
                    torreNixSettings = input.torreNixSettings
                )
            ),
            isGardeRioEnabled = input.isDefaultProfile,
            isAiSecurityEnabled = input.isActiveProfile
        )
    }

    /**
     * A plain class rather than a data class, so instances compare by identity.
     */
    class PersonDataMapperInput(
        val personCapabilities: PersonCapabilitiesDataModel,
        val torreNixSettings: TorreNixSettings,
        val isDefaultProfile: Boolean,
        val isActiveProfile: Boolean
    )

}
