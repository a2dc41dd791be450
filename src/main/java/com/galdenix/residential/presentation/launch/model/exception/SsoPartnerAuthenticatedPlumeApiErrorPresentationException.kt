/*
 * A presentation exception that carries support contact details as a single string for this error
 * case.
 */
package com.galdenix.residential.presentation.launch.model.exception

import com.galdenix.common.presentation.internal.exception.PresentationException

data class SsoPartnerAuthenticatedPlumeApiErrorPresentationException(
    val supportContactDetails: String
) : PresentationException()
