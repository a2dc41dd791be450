/*
 * Represents an SSO partner sign-in error whose message is formatted with support contact details.
 */
package com.galdenix.authentication.ui.signin.model.exception

import android.content.res.Resources
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

data class SsoPartnerAuthenticatedPlumeApiErrorUiException(
    val supportContactDetails: String,
) : UiException(
    titleResId = R.string.unknown_exception_dialog_title,
    messageResId = R.string.sso_error_occurred_sign_in
) {
    /**
     * Formats the message with two arguments in order: supportContactDetails, then the product
     * name resource.
     */
    override fun resolveMessage(resources: Resources): String = resources.getString(
        messageResId,
        supportContactDetails,
        resources.getString(R.string.application_product_name)
    )
}
