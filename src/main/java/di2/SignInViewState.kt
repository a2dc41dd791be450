/*
 * Immutable snapshot of the sign-in screen's state. Every field has a default, so
 * SignInViewState() is the starting state and changes are made with copy.
 */
package di2

import app.valranor.contract.ViewState
import app.auth.model.AuthState
import app.auth.model.LoginAccountType
import app.auth.model.LoginRegionType

/**
 * Starts with sign-in disabled, back enabled, authentication Failed and an empty region list.
 */
data class SignInViewState(
    val enableSignInAction: Boolean = false,
    val showOverlay: Boolean = false,
    val enableBackAction: Boolean = true,
    val usePasswordLogin: Boolean = false,
    val authenticationMethod: AuthState = AuthState.Failed,
    val isAutoSignInMethodEnabled: Boolean = false,
    val selectedLoginAccountType: LoginAccountType = LoginAccountType.Fibe,
    val selectedLoginRegionType: LoginRegionType = LoginRegionType.Default,
    val loginRegionType: Collection<LoginRegionType> = emptyList(),
    val isLoading: Boolean = false,
    val isStorageAutoSignin: Boolean = false
) : ViewState
