/*
 * Converts presentation exceptions from SSO partner sign-in into UI exceptions. The two
 * SSO-specific subtypes get their own UI exceptions, and the authenticated API error one passes
 * its support contact details along. Every other exception is handed to the general
 * presentation-to-UI mapper.
 */
package app.launch3

import com.galdenix.authentication.ui.signin.model.exception.AuthenticationUiException.AccountNotFoundUiException as SsoAccountNotFoundSignInApiException
import com.galdenix.authentication.ui.signin.model.exception.SsoPartnerAuthenticatedPlumeApiErrorUiException
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.exception.UiException
import com.galdenix.residential.presentation.launch.model.exception.SsoPartnerAuthenticationPlumeApiErrorPresentationException
import app.common.mapper2.UiMapper
import error.mapping.GeneralPresentationToUiExceptionMapper

class SsoPartnerExceptionMapper(
    private val generalPresentationToUiExceptionMapper: GeneralPresentationToUiExceptionMapper
) : UiMapper<PresentationException, UiException>() {

    /**
     * SsoAccountNotFoundSignInApiException is an import alias for AccountNotFoundUiException,
     * referenced as a single object rather than constructed.
     */
    override fun mapInput(input: PresentationException) = when (input) {
        is SsoPartnerAuthenticationPlumeApiErrorPresentationException.SsoPartnerAuthenticatedPlumeApiErrorPresentationException ->
            SsoPartnerAuthenticatedPlumeApiErrorUiException(input.supportContactDetails)
        is SsoPartnerAuthenticationPlumeApiErrorPresentationException.SsoAccountNotFoundPresentationException ->
            SsoAccountNotFoundSignInApiException
        else -> generalPresentationToUiExceptionMapper.map(input)
    }
}
