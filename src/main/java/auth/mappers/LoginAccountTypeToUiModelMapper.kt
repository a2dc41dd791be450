/*
 * Maps each domain login account type to the selector UI model shown for it. The when covers all
 * five types without an else, so a new type needs a branch here.
 */
package auth.mappers

import app.auth.model.LoginAccountType
import app.common.mapper2.UiMapper
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel

class LoginAccountTypeToUiModelMapper :
    UiMapper<LoginAccountType, LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel>() {
    override fun mapInput(input: LoginAccountType): LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel {
        return when (input) {
            // Each branch constructs a new instance, so every call returns a fresh UI model.
            LoginAccountType.Fibe -> LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.Manitoba()
            LoginAccountType.Business -> LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.Business()
            LoginAccountType.Wireless -> LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.CentralResidential()
            // Other and Residential both become None. In the reverse mapper None turns into
            // Business, so neither of them round-trips.
            LoginAccountType.Other -> LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.None()
            LoginAccountType.Residential -> LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.None()
        }
    }
}
