/*
 * Maps the account type picked in the selector back to its domain type, reversing
 * LoginAccountTypeToUiModelMapper for Fibe, Business and Wireless.
 */
package auth.mappers

import app.auth.model.LoginAccountType
import app.mapping4.PresentationMapper
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel

class LoginAccountTypeUiModelToDomainMapper :
    PresentationMapper<LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel, LoginAccountType>() {
    override fun map(input: LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel): LoginAccountType {
        // Uses type checks because the UI models are created as new instances. None yields
        // Business, so, for example, Residential goes to None and comes back as Business.
        return when (input) {
            is LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.Business -> LoginAccountType.Business
            is LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.CentralResidential -> LoginAccountType.Wireless
            is LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.Manitoba -> LoginAccountType.Fibe
            is LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.None -> LoginAccountType.Business
        }
    }
}
