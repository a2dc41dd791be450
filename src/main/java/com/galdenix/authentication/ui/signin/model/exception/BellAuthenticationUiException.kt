/*
 * Defines the sign-in errors shown to the user, all under one generic dialog title.
 */
package com.galdenix.authentication.ui.signin.model.exception

import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

/**
 * Each subclass passes only its message resource; the title is always
 * unknown_exception_dialog_title.
 */
sealed class BellAuthenticationUiException(messageId: Int) : UiException(
    titleResId = R.string.unknown_exception_dialog_title, messageResId = messageId
) {
    class WrongCredentials : BellAuthenticationUiException(R.string.bell_wrong_credentials_error_message)
    class DisabledAccount : BellAuthenticationUiException(R.string.bell_account_disabled_error_message)
    class LockedAccount : BellAuthenticationUiException(R.string.bell_account_locked_error_message)
    class UnauthorizedAccount : BellAuthenticationUiException(R.string.bell_account_unauthorized_error_message)
    class NotFoundInPlumeCloud : BellAuthenticationUiException(R.string.bell_account_not_exist_in_plume_cloud_error_message)
    /**
     * The supportLinks value is held on the instance but not passed to the base class, and as a
     * data class it compares by value, unlike the other subclasses.
     */
    data class NoInternetAccounts(val supportLinks: String) : BellAuthenticationUiException(R.string.bell_account_not_linked_error_message)
}
