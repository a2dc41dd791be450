/*
 * Defines the presentation-level errors for single sign-on partner authentication: one for an
 * account that is not found, and one that carries support contact details as a string.
 */
package com.galdenix.residential.presentation.launch.model.exception

import com.galdenix.common.presentation.internal.exception.PresentationException

sealed class SsoPartnerAuthenticationPlumeApiErrorPresentationException : PresentationException() {
    class SsoAccountNotFoundPresentationException : SsoPartnerAuthenticationPlumeApiErrorPresentationException()

    data class SsoPartnerAuthenticatedPlumeApiErrorPresentationException(
        val supportContactDetails: String
    ) : SsoPartnerAuthenticationPlumeApiErrorPresentationException()
}
