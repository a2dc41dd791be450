/*
 * Maps an SSO sign-in navigation result from the UI model into the launch model's result type.
 */
package app.launch3

import com.galdenix.authentication.ui.signin.model.SsoSignInNavigationResultUiModel
import app.mapping4.PresentationMapper
import launchmodel.SsoSignInResult

class SsoSignInResultMapper : PresentationMapper<SsoSignInNavigationResultUiModel, SsoSignInResult>() {

    /**
     * The when has no else, so it must cover every case of the input type; an SsoSignInError
     * becomes Success carrying its isPlumeApiError flag.
     */
    override fun map(input: SsoSignInNavigationResultUiModel) =
        when (input) {
            is SsoSignInNavigationResultUiModel.SsoSignInError ->
                SsoSignInResult.Success(input.isPlumeApiError)
            SsoSignInNavigationResultUiModel.SsoAccountNotFound ->
                SsoSignInResult.AccountNotFound
        }
}
