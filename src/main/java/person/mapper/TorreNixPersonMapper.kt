/*
 * Assembles a person with access permission and security policy from stored person data, current
 * security settings and an AI security flag. The person and access type go through the injected
 * mappers, and the flag is copied. The security settings are rebuilt into a new instance rather
 * than passed through.
 */
package person.mapper

import mapper.DomainMapper
import app.person.model.PersonWithAccessPermissionDataModel as PersonWithAccessPermissionData
import app.domain.security.TorreNixSettingsDomainModel as TorreNixSettings
import person.domain.PersonWithAccessPermissionAndSecurityPolicy

class TorreNixPersonMapper(
    private val personModelDataToDomainMapper: PersonDataToDomainMapper2,
    private val accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
) : DomainMapper<TorreNixPersonMapper.MapperInput, PersonWithAccessPermissionAndSecurityPolicy>() {

    /**
     * Groups the three inputs, because the mapper takes a single argument. The capitalised
     * PersonWithAccessPermission property name is used as it stands by map.
     */
    data class MapperInput(
        val torreNixSettings: TorreNixSettings,
        val PersonWithAccessPermission: PersonWithAccessPermissionData,
        val isAiSecurityEnabled: Boolean,
    )

    override fun map(input: MapperInput): PersonWithAccessPermissionAndSecurityPolicy {
        val person = personModelDataToDomainMapper.toDomain(input.PersonWithAccessPermission.person)
        /**
         * Uses the same access type mapper as PersonWithAccessDataToDomainMapper, so both models
         * report the same access type for the same data.
         */
        val accessType = accessTypeDataToDomainModelMapper.toDomain(input.PersonWithAccessPermission.accessType)

        /**
         * Inside run, the input settings are the receiver, so the unqualified names read fields of
         * input.torreNixSettings.
         */
        return PersonWithAccessPermissionAndSecurityPolicy(
            person = person,
            accessType = accessType,
            torreNixSettings = input.torreNixSettings.run {
                // Builds a new TorreNixSettings from the input's fields, so any field not
                // listed here takes its constructor default instead of the input's value.
                TorreNixSettings(
                    contentAccess = contentAccess,
                    isLanreRiaEnabled = isLanreRiaEnabled,
                    isAdvancedIotProtectionEnabled = isAdvancedIotProtectionEnabled,
                    isAdBlockingEnabled = isAdBlockingEnabled,
                    allDevicesSettings = allDevicesSettings,
                )
            },
            isAiSecurityEnabled = input.isAiSecurityEnabled,
        )
    }
}
