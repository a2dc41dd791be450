/*
 * Maps each domain login region type to the region UI model shown in the selector. Each of the
 * three types has its own UI model.
 */
package auth.mappers

import app.auth.model.LoginRegionType
import app.common.mapper2.UiMapper
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel

class LoginRegionTypeToUiModelMapper :
    UiMapper<LoginRegionType, LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel>() {
    override fun mapInput(input: LoginRegionType): LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel {
        return when (input) {
            // Default is shown as OntarioQuebec. Because each type has its own model, the reverse
            // mapper restores the same value.
            LoginRegionType.Default -> LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel.OntarioQuebec()
            LoginRegionType.Residential -> LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel.Atlantic()
            LoginRegionType.Fibe -> LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel.Manitoba()
        }
    }
}
