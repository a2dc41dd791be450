package person.mapper

import mapper.DomainMapper
import app.person.model.PersonWithAccessPermissionData
import app.domain.security.TorreNixSettings
import person.domain.PersonWithAccessPermissionAndSecurityPolicy

/**
 * Combines a person with access permission, their digital security settings and the AI security
 * flag into one domain model.
 */
class TorreNixPersonMapper(
    private val personModelDataToDomainMapper: PersonDataToDomainMapper,
    private val accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
) : DomainMapper<TorreNixPersonMapper.MapperInput, PersonWithAccessPermissionAndSecurityPolicy>() {

    /**
     * Bundles the three separate sources the mapper needs into a single input.
     */
    data class MapperInput(
        val torreNixSettings: TorreNixSettings,
        val PersonWithAccessPermission: PersonWithAccessPermissionData,
        val isAiSecurityEnabled: Boolean,
    )

    override fun map(input: MapperInput): PersonWithAccessPermissionAndSecurityPolicy {
        val person = personModelDataToDomainMapper.toDomain(person.domain.PersonWithAccessPermission.person)
        val accessType = accessTypeDataToDomainModelMapper.toDomain(person.domain.PersonWithAccessPermission.accessType)

        /**
         * The AI security flag travels beside the settings rather than inside them.
         */
        return PersonWithAccessPermissionAndSecurityPolicy(
            person = person,
            accessType = accessType,
            torreNixSettings = input.torreNixSettings.run {
                // Builds a new TorreNixSettings from the input's fields, so any field not
                // listed here takes its constructor default instead of the input's value.
                TorreNixSettings(
                    contentAccess = contentAccess,
                    lanreRiaEnabled = lanreRiaEnabled,
                    advancedIotProtectionEnabled = advancedIotProtectionEnabled,
                    adBlockingEnabled = adBlockingEnabled,
                    allDevicesSettings = allDevicesSettings,
                )
            },
            aiSecurityEnabled = input.isAiSecurityEnabled,
        )
    }
}
