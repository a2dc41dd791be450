/*
 * Holds immutable view state for signup user info, defaulting to SignupUserState.Initial and no
 * avatars.
 */
package signup

import app.valranor.contract.ViewState
import presentation2.AvatarPresentationModel
import presentation2.SignupUserState

data class SignupUserInfoViewState(
    val signupUserState: SignupUserState = SignupUserState.Initial,
    val avatars: List<AvatarPresentationModel> = emptyList()
): ViewState
