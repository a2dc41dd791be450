package app.mapper.input

import person.domain.UpdatePersonDigitalSettingsAndPermissionRequestDomainModel
import person.domain.UpdatePersonEmailDigitalSettingsAndPermissionDomainModel

/**
 * Builds the e-mail update request from MapperInput; the class itself has no fields.
 */
class UpdatePersonEmailDigitalSettingsAndPermissionMapper {
    /**
     * Mapper generic input class.
     */
    data class MapperInput(
        val email: String,
        val updatePersonDigitalSettingsAndPermission: UpdatePersonDigitalSettingsAndPermissionRequestDomainModel
    )

    /** The request with the e-mail the person is invited at (its use case calls it so). */
    operator fun invoke(input: MapperInput) = with(input.updatePersonDigitalSettingsAndPermission) {
        UpdatePersonEmailDigitalSettingsAndPermissionDomainModel(personId, input.email, updateTorreNixSettings, permission, profile)
    }
}
