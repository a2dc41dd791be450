package app.mapper.input

import person.domain.UpdatePersonDigitalSettingsAndPermissionRequestDomainModel

/**
 * Only a namespace for MapperInput; the outer class itself has no fields.
 */
class UpdatePersonEmailDigitalSettingsAndPermissionMapper {
    /**
     * Mapper generic input class.
     */
    data class MapperInput(
        val email: String,
        val updatePersonDigitalSettingsAndPermission: UpdatePersonDigitalSettingsAndPermissionRequestDomainModel
    )
}
