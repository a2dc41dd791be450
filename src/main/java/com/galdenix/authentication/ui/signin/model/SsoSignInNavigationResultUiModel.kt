/*
 * Models the results of SSO sign-in navigation: either the account was not found, or an error
 * carrying a flag for its API error kind; @Parcelize generates the parceling code.
 */
package com.galdenix.authentication.ui.signin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SsoSignInNavigationResultUiModel : Parcelable {

    @Parcelize
    object SsoAccountNotFound : SsoSignInNavigationResultUiModel()

    @Parcelize
    data class SsoSignInError(val isPlumeApiError: Boolean) : SsoSignInNavigationResultUiModel()
}
