/*
 * Models sign-in failures as a sealed set of UI exceptions, each case fixing its message resource
 * while all share one dialog title, so a when over them needs no else branch.
 */
package com.galdenix.authentication.ui.signin.model.exception

import androidx.annotation.StringRes
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

/**
 * Subclasses choose only the message resource; the title is fixed here.
 */
sealed class AuthenticationUiException(@StringRes messageResId: Int) :
    UiException(
        titleResId = R.string.unknown_exception_dialog_title,
        messageResId = messageResId
    ) {

    object WrongCredentialsUiException : AuthenticationUiException(
        messageResId = R.string.wrong_credentials_error_message
    )

    object UnauthorizedAccountUiException : AuthenticationUiException(
        messageResId = R.string.account_unauthorized_error_message
    )

    object DisabledAccountUiException : AuthenticationUiException(
        messageResId = R.string.account_disabled_error_message
    )

    /**
     * The only case with state, hence a data class; supportLinks is kept but not passed into the
     * message here.
     */
    data class NoInternetAccountsUiException(val supportLinks: String) : AuthenticationUiException(
        messageResId = R.string.account_not_linked_error_message
    )

    object AccountNotFoundUiException : AuthenticationUiException(
        messageResId = R.string.account_not_exist_in_plume_cloud_error_message
    )

    object LockedAccountUiException : AuthenticationUiException(
        messageResId = R.string.account_locked_error_message
    )

    object AutoSignInForbiddenUiException : AuthenticationUiException(
        messageResId = R.string.account_ip_auto_forbidden_error_message
    )
}
