/*
 * Sends a sign-in magic link through the email sender and, once the sender returns, records the
 * returned login's user id with the global analytics reporter before handing the login back.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.analytics.globalAnalyticsReporter
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import auth.domain2.PasswordlessLogin

class SendMagicLinkForSignInUseCaseImpl(
    private val magicLinkForSignInEmailSender: MagicLinkForSignInEmailSender,
    coroutineContextProvider: CoroutineDispatchers
) : SendMagicLinkForSignInUseCase(coroutineContextProvider = coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        scope: CoroutineScope
    ): PasswordlessLogin {
        val login = magicLinkForSignInEmailSender.sendMagicLink(request)
        // If sending throws, this line is never reached and no user id is set.
        globalAnalyticsReporter().setUserId(login.userId)
        return login
    }
}
