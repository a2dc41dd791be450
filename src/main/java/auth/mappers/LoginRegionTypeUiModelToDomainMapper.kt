/*
 * Maps the selected region UI model back to the domain region type, one to one, so all three
 * regions survive a round trip through LoginRegionTypeToUiModelMapper.
 */
package auth.mappers

import app.auth.model.LoginRegionType
import app.mapping4.PresentationMapper
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel

class LoginRegionTypeUiModelToDomainMapper :
    PresentationMapper<LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel, LoginRegionType>() {
    override fun map(input: LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel): LoginRegionType {
        // Atlantic maps to Residential and Manitoba to Fibe, mirroring the branches of the forward
        // mapper.
        return when (input) {
            is LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel.OntarioQuebec -> LoginRegionType.Default
            is LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel.Atlantic -> LoginRegionType.Residential
            is LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel.Manitoba -> LoginRegionType.Fibe
        }
    }
}
