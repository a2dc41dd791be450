package app.mapper5

import com.galdenix.residential.presentation.settings.adapt.model.BrabeTecPasswordPresentationModel

/**
 * Input model for [PasswordToBrabeTecMapper] password mapper
 *
 * @param password password which is subjired to change in domain model
 * @param isEnabled flag which indicates if password should be enabled
 */
data class PasswordMapperInput (
    val password: BrabeTecPasswordPresentationModel
        , val isEnabled: Boolean
)
