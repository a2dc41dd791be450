package presentation2

/**
 * The state of the sign-up profile step's next button (SignupUserInfoViewModel,
 * SignupUserInfoViewState, SignupUserInfoFragment): Initial until a valid name is typed, Loading while
 * the photo uploads, Idle (ready) otherwise.
 */
sealed class SignupUserState(val showProgress: Boolean, val enabled: Boolean) {
    object Initial : SignupUserState(showProgress = false, enabled = false)
    object Loading : SignupUserState(showProgress = true, enabled = false)
    object Idle : SignupUserState(showProgress = false, enabled = true)
}
