/*
 * Turns a raw partner sign-in string into an SSO response with the parser and hands it to
 * SsoAuthenticator. On success it reports SignInSsoEvent and sets the analytics user id to the
 * signed-in customer id.
 */
package com.galdenix.authentication.domain.usecase

import app.analytics.events.SignInSsoEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import partnersignin.PartnerSignInResponseParser

internal class SsoSignInUseCaseImpl(
    private val ssoAuthenticator: SsoAuthenticator,
    private val partnerSignInResponseParser: PartnerSignInResponseParser,
    coroutineContextProvider: CoroutineDispatchers
) : SsoSignInUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        scope: CoroutineScope
    ) {
        val evi = partnerSignInResponseParser.parse(request)
        val signIn = ssoAuthenticator.authenticate(evi)
        // Analytics runs only after authenticate returns; if parsing or authentication throws, no
        // event is reported and no user id is set.
        globalAnalyticsReporter().run {
            report(SignInSsoEvent.instance)
            setUserId(signIn.customerId)
        }
    }
}
