/*
 * Lists the navigation targets of the reset-password flow; the confirmation target carries the
 * email address that `ResetPasswordViewModel` submitted.
 */
package com.galdenix.authentication.presentation.resetpassword

import app.common.navigation.PresentationDestination

sealed class ResetPasswordDestination : PresentationDestination {
    object Default : ResetPasswordDestination()
    data class ResetPasswordConfirmation(
        val email: String
    ) : ResetPasswordDestination()
}
